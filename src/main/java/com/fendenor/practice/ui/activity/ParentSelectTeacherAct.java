/*
 * Lets a parent pick a teacher for a child from a two-column grid loaded from
 * "index/user/son_teacher_list", and returns the choice to the calling screen. setLayoutId builds
 * the data-bound layout and an adapter over mData. initData sets the title, loads the list and
 * installs the tap handler. A tap puts the chosen teacher's uid, major id and name into a result
 * intent with result code 1, then finishes. An empty refresh shows an empty-state view instead of
 * teachers.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActParentSelectTeacherBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.TeacherListBean;
import com.fendenor.practice.ui.adapter.SelectorTeacherAdapter;
import com.fendenor.practice.ui.widget.ItemDivider;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长为子女选择老师
 */
public class ParentSelectTeacherAct extends BaseActivity {
    private ActParentSelectTeacherBinding binding;
    /**
     * Backing list handed to the adapter at construction; a successful refresh replaces its
     * contents in place.
     */
    private List<TeacherListBean> mData = new ArrayList<>();
    private SelectorTeacherAdapter mAdapter;

    private String sonUid;

    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_parent_select_teacher);
        binding.title.setVm(new BaseVM(this));
        if (mAdapter == null) {
            mAdapter = new SelectorTeacherAdapter(R.layout.item_select_teacher, mData);
        }
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvList.setAdapter(mAdapter);
        // Cells are separated by white dividers 16dp wide, converted to pixels for the current
        // screen density.
        binding.rvList.addItemDecoration(new ItemDivider()
                .setDividerColor(ContextCompat.getColor(this, R.color.color_white))
                .setDividerWith(ConvertUtils.dp2px(16)));
    }

    @Override
    protected void initData() {
        binding.title.tvTitle.setText("选择老师");
        sonUid = getIntent().getStringExtra("son_uid");
        loadData(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads these three extras from the result; position indexes mData, the
                // same list the adapter shows.
                intent.putExtra("teacher_uid", mData.get(position).getUid());
                intent.putExtra("major_t_id", mData.get(position).getMajor_id());
                intent.putExtra("teacher_name", mData.get(position).getName());
                // Result code 1 is used rather than RESULT_OK (which is -1), so the caller must
                // check for 1.
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * With isRefresh true the response replaces the list; with false it is appended through the
     * adapter.
     */
    private void loadData(boolean isRefresh) {
        // The child uid is read from the "son_uid" extra and sent as look_uid.
        XUtils.Builder builder = new XUtils.Builder()
                .addParamenter("look_uid", getIntent().getStringExtra("son_uid"))
                .addUrl("index/user/son_teacher_list");
        builder.build().UpLoadFile(new OnJsonCallback<String>() {

            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String json, String msg) {
                // Parses msg as a JSON array of TeacherListBean.
                List<TeacherListBean> tempList = FastJsonUtils.getResultList(msg, TeacherListBean.class);
                if (isRefresh) {
                    // With zero teachers the old data is left in place and only the empty view is
                    // set; BaseQuickAdapter shows that view while it has no items.
                    if (tempList.size() > 0) {
                        mData.clear();
                        mData.addAll(tempList);
                        mAdapter.setNewData(mData);
                    } else {
                        // Inflated with no parent and not attached, since the adapter places it
                        // itself.
                        View mEmptyView = LayoutInflater.from(ParentSelectTeacherAct.this).inflate(R.layout.empty_no_news, null, false);
                        mAdapter.setEmptyView(mEmptyView);
                    }
                } else {
                    mAdapter.addData(tempList);
                }
            }

            @Override
            protected void onLoadError(String ex) {
                RxToast.normal(ex);
            }

            @Override
            protected void onFaild(String json, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
                // Redraws the grid when the request ends, alongside closing the progress dialog.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
