/*
 * Shows the signed-in user's uploaded accompaniment list with pull-to-refresh and paged load-more,
 * lets each row be edited or deleted, and lets the user pick one local audio file to start a new
 * upload. initData wires the adapter and the refresh listeners, then getData posts a page request
 * with the stored uid and token, and each successful response is merged into the shared data list
 * and pushed to the adapter. The fields page and bean tie refresh and load-more together: refresh
 * resets page to 1, and load-more only advances while page is below bean.last_page. Editing a row
 * and picking a file both open PerfectMusicInfoAct, with an "id" or a "path" extra respectively.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.BanzouListResult;
import com.fendenor.practice.ui.adapter.BanzouAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class UploadAccomAct extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tv_num_tip)
    TextView tv_num_tip;

    /**
     * Last parsed list response, whose last_page bounds load-more; it is replaced on every
     * successful getData and stays null until the first one parses.
     */
    BanzouListResult bean;
    BanzouAdapter banzouAdapter;
    /**
     * Rows shown by the adapter: cleared on refresh, appended to on load-more, and shrunk by del.
     */
    List<BanzouListResult.BanzouBean> data;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_upload_accom);
    }

    String path;
    @Override
    protected void initData() {
        mLayoutStatusView = multipleStatusView;
        path = getIntent().getStringExtra("path");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        banzouAdapter = new BanzouAdapter(R.layout.item_banzou_update, data);
        recyclerView.setAdapter(banzouAdapter);
        /*
         * 删除或者编辑
         * */
        banzouAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the tv_edit child opens the editor; a click on any other child view falls
            // through to del(position).
            if (view.getId()==R.id.tv_edit){
                Intent intent = new Intent(this, PerfectMusicInfoAct.class);
                // The editor is opened with the row's music_id here, while onActivityResult opens
                // the same screen with a file path instead.
                intent.putExtra("id",data.get(position).music_id);
                startActivity(intent);
            }else {
                del(position);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Refresh restarts from page 1, so getData(true) replaces the list instead of
            // appending to it.
            page = 1;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            Log.i("khw", "-xx-> " + (bean == null ? 0 : bean.last_page));
            // If the first load failed or returned no data, bean stays null and load-more just
            // finishes.
            if (bean != null && page < bean.last_page) {
                // Example: with last_page 3, load-more requests page 2 and then page 3, and a
                // further pull takes the else branch and only stops the spinner.
                page += 1;
                getData(false);
            } else {
                refreshLayout1.finishLoadMore();
            }
        });
        data = new ArrayList<>();
        // The first load runs as a refresh, so it clears data and finishes the refresh indicator.
        getData(true);
    }


    /*
     * 删除伴奏
     * @param position 下标
     * */
    private void del(int position) {
        // Posts the delete for the row's music_id; the row is removed locally only on success, so
        // a failed call leaves the list unchanged and shows the error state instead.
        new XUtils.Builder()
                .addUrl("index/music/music_del")
                .addParamenter("uid" , SPUtils.getUid())
                .addParamenter("token" , SPUtils.getToken())
                .addParamenter("music_id" , data.get(position).music_id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {showProgress("加载中");}
                    @Override
                    protected void onLoadSuccess(String code, String json) {
                        // Uses the position captured at click time as an index into data, then
                        // redraws the whole list.
                        data.remove(position);
                        banzouAdapter.notifyDataSetChanged();
                    }
                    @Override
                    protected void onLoadError(String message) {showError(message);}
                    @Override
                    protected void onFaild(String code, String message) {showError(message);}
                    @Override
                    protected void onLoadFinished() {dismissProgress();}
                });
    }

    /**
     * page is raised by load-more and reset by refresh; it is sent with each, the page size.
     */
    private int page = 1;
    private int each = 20;
    /*
     * 获取音乐列表
     * */
    private void getData(boolean isRefresh) {
        // Requests one page of the user's music list, using the current page and each; isRefresh
        // decides whether the result replaces or extends data and which indicator gets finished.
        new XUtils.Builder()
                .addUrl("index/music/t_my_music_lists")
                .addParamenter("uid" , SPUtils.getUid())
                .addParamenter("token" , SPUtils.getToken())
                .addParamenter("page" , page)
                .addParamenter("each" , each)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {showProgress("加载中");}
                    @Override
                    protected void onLoadSuccess(String code, String json) {
                         // bean is overwritten here so that the load-more listener reads the
                         // latest last_page.
                         bean = FastJsonUtils.getResult(json, BanzouListResult.class);
                        // A response with no data list leaves the screen as it was but still
                        // finishes the refresh indicators.
                        if (bean != null && bean.data!=null) {
                            multipleStatusView.showContent();
                            if (isRefresh) {
                                data.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            data.addAll(bean.data);
                            // setNewData receives the same list instance that was mutated just
                            // above.
                            banzouAdapter.setNewData(data);
                            // Example: a refresh that returns an empty list clears data, so size
                            // is 0 and the empty view replaces the content view shown a few lines
                            // earlier.
                            if (data.size() == 0) {
                                multipleStatusView.showEmpty();
                            }else {
                                // The count covers every loaded row; after two full pages of 20 it
                                // reads 40.
                                tv_num_tip.setText("共有"+data.size()+"首伴奏");
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                    @Override
                    protected void onLoadError(String message) {showError(message);}
                    @Override
                    protected void onFaild(String code, String message) {showError(message);}
                    @Override
                    protected void onLoadFinished() {dismissProgress();}
                });
    }

    /**
     * Failure path shared by both requests: it shows the error view, toasts the message and stops
     * both the refresh and the load-more indicators, because either one may be running.
     */
    private void showError(String message) {
        multipleStatusView.showError();
        RxToast.normal(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /*
     * 1，关闭伴奏界面
     * 2，选择本地音乐
     * */
    @OnClick({R.id.title_left , R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_choose:
                // Opens the picker with one file at most, filtered by the listed extensions and
                // starting at primary storage; request code 3 is the value onActivityResult
                // checks.
                new LFilePicker()
                        .withActivity(this)
                        .withRequestCode(3)
                        .withTitle("选择本地音乐")
                        .withFileFilter(new String[]{".wav", ".mp3", ".midi", ".wma", ".mp4"})
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withMaxNum(1)
                        .withMutilyMode(false)
                        .start();
                break;
        }
    }

    /*
     * 返回选择的音乐结果
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only a confirmed pick from the picker started with request
        // code 3 is handled.
        if ((resultCode == -1) && (requestCode == 3)) {
            // The picker returns its selection as a string list under Constant.RESULT_INFO;
            // because the maximum is one file, only the first entry is used.
            List<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
            if (list != null && list.size() > 0) {
                Log.i("khw", "--> " + list.get(0));
                Intent intent = new Intent(this, PerfectMusicInfoAct.class);
                intent.putExtra("path",list.get(0));
                startActivity(intent);
            }
        }
    }
}
