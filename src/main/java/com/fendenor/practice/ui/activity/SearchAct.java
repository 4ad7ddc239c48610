/*
 * Lets the user type or pick a search term and returns it to the calling activity as the "search"
 * extra, with result code 1. initData sets up the input, loads past searches from RecordsDao into
 * the list, and asks the server for hot words, which it shows as tappable labels. Tapping a past
 * search or a label only fills the input. The search button saves a new non-blank term before
 * returning, and the clear button empties both the stored history and the shown history.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.db.RecordsDao;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.ui.adapter.SearchRecordsAdapter;
import com.fendenor.practice.ui.view.LabelsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchAct extends BaseActivity implements OnItemViewClickListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.et_text)
  EditText editText;
  @BindView(R.id.iv_del)
  ImageView ivDel;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_clear)
  TextView tvClear;
  @BindView(R.id.labels)
  LabelsView labels;
  @BindView(R.id.tv_record_title)
  TextView tvRecordTitle;
  private SearchRecordsAdapter recordsAdapter;
  private RecordsDao recordsDao;
  /**
   * Label texts. The server's hot words replace this whole array when they arrive, and the label
   * click handler indexes into whatever array is current at that moment. This class never passes
   * the starting values to the labels view.
   */
  private String[] items = {
          "弹拨乐器", "音乐", "表演管弦乐专业学生",
          "说相声","吉他","最近热门", "民族舞" };
  /**
   * Past searches shown in the list. Positions in this list match the adapter positions that
   * onItemClick receives.
   */
  private List<String> recordList = new ArrayList<>();

  @Override
  protected void setLayoutId() {
    setContentView(R.layout.act_search);
  }

  @Override
  protected void initData() {
    // The back arrow closes the screen without setting a result.
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // 设置输入框变化监听
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 判断内容是否为空
        if (TextUtils.isEmpty(s.toString())) {
          // The clear icon shows only while the field holds text. INVISIBLE keeps its space in the
          // layout, so the row doesn't shift.
          ivDel.setVisibility(View.INVISIBLE);
        } else {
          ivDel.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // 监听 清除输入框内容
    ivDel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText.setText("");
      }
    });

    // The record store and the adapter are created here, so anything that uses them must run after
    // initData.
    recordsDao = new RecordsDao(this);
    recordsAdapter = new SearchRecordsAdapter(this, this);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(recordsAdapter);

    // History is loaded once when the screen opens. The clear button and the history title appear
    // only when there is at least one record.
    if (recordsDao.getRecordsList().size() > 0) {
      recordList.addAll(recordsDao.getRecordsList());
    }
    if (recordList.size() > 0) {
      recordsAdapter.setDatas(recordList);
      tvClear.setVisibility(View.VISIBLE);
      tvRecordTitle.setVisibility(View.VISIBLE);
    }

    // Hot words load asynchronously, and this class sets no labels until the reply arrives.
    loadHotData();

    // 搜索标签监听事件
    labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
      @Override
      public void onLabelClick(TextView label, Object data, int position) {
        // position indexes items; it lines up with the labels because both come from the same
        // reply.
        editText.setText(items[position]);
      }
    });
  }

  /**
   * Posts with no parameters. Failure, error, start and finish do nothing, so a failed load leaves
   * the labels unset and shows no message.
   */
  private void loadHotData() {
    new XUtils.Builder()
        .addUrl("index/index/hot_words")
        .build()
        .Post(new OnJsonCallback<String>() {


          @Override
          protected void onLoadSuccess(String code, String json) {
            // This trims the first and last two characters and splits on "\",\"", so it expects a
            // flat JSON string array like ["a","b"] and yields a, b; any other shape gives wrong
            // labels, and a reply shorter than four characters, such as [], gives no labels.
            items = json.length() < 4 ? new String[0] : json.substring(2,json.length() - 2).split("\",\"");
            // A list copy of the new items goes to the labels view, and each label's text is read
            // back from it by position.
            List<String> list = new ArrayList<>();
            Collections.addAll(list, items);
            labels.setLabels(list, new LabelsView.LabelTextProvider<String>() {
              @Override
              public CharSequence getLabelText(TextView label, int position, String data) {
                return list.get(position);
              }
            });
          }

          @Override
          protected void onFaild(String code, String msg) {

          }

          @Override
          protected void onLoadError(String msg) {

          }

          @Override
          protected void onLoadFinished() {

          }

          @Override
          protected void onStartLoad() {

          }
        });
  }

  @OnClick({R.id.tv_search, R.id.tv_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_search:
        // 把内容加入数据库
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
          if (!recordsDao.isHasRecord(editText.getText().toString().trim())) {
            recordsDao.addRecords(editText.getText().toString().trim());
          }
        }
        Intent intent = new Intent();
        intent.putExtra("search", "" + editText.getText().toString().trim());
        // The caller receives result code 1 with the trimmed text under "search".
        setResult(1, intent);
        finish();
        break;
      case R.id.tv_clear:
        // 清除数据库
        recordList.clear();
        recordsDao.deleteAllRecords();

        recordsAdapter.notifyDataSetChanged();
        tvClear.setVisibility(View.GONE);
        tvRecordTitle.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void onItemClick(View view, int position, int type) {
    // Fills the input with the tapped history entry without searching; the user still has to press
    // search.
    editText.setText(recordList.get(position));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, then the fields and click handlers are bound to this activity's
    // views.
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
