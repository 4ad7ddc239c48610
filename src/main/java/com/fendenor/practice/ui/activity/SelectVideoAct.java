/*
 * Shows recommended videos in a two-column grid, lets the user pick one and returns its details to
 * the calling screen. getData posts the page number to the server; on success it either replaces
 * or extends the list, clears every selection and hands the list to the adapter. onItemClick marks
 * the tapped item and copies its fields, and the select button either asks for a pick or returns
 * those fields with result code 291. Pull-to-refresh resets to page 1, and load-more advances the
 * page before fetching.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.adapter.SelectVideoAdapter;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.SelectVideoBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频作品
 */

public class SelectVideoAct extends BaseActivity implements OnItemViewClickListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.tv_select) TextView tvSelect;
    @BindView(R.id.select_recycler) RecyclerView selectRecycler;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

    private SelectVideoAdapter adapter;
    private List<SelectVideoBean> list = new ArrayList<>();
    /**
     * Previous pick; it starts at 0, so the first tap clears the flag on item 0 before marking the
     * new one.
     */
    private int mSelectedPos;
    /**
     * -1 is the "nothing picked" value checked by the select button.
     */
    private int videoId = -1;

    /**
     * Copied from the picked item in onItemClick and sent back as intent extras; they only matter
     * while videoId is not -1.
     */
    private String cover, userName, majorName, videoName, className;

    /**
     * Page number sent as "p", starting at 1.
     */
    private int page = 1;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_select_video);
    }

    @Override
    protected void initData() {
        getData(true);
        adapter = new SelectVideoAdapter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // With data loaded, each cell takes 1 of the 2 columns; while the adapter holds no data,
        // any position asked for takes both columns, so a single row fills the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getDatas().size() > 0 ? 1 : 2;
            }
        });
        selectRecycler.setLayoutManager(manager);
        selectRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.back, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_select:
                // -1 marks that no item is picked; onItemClick sets videoId and each data load
                // resets it.
                if (videoId == -1) {
                    RxToast.normal("请选择一个视频");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cover", cover);
                    intent.putExtra("userName", userName);
                    intent.putExtra("majorName", majorName);
                    intent.putExtra("videoName", videoName);
                    intent.putExtra("className", className);
                    intent.putExtra("videoId", videoId);
                    // The caller has to check for result code 291 and read these six extra keys;
                    // videoId is sent as an int.
                    setResult(291, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * isRefresh true replaces the list with the page just fetched; false appends that page to what
     * is already shown.
     */
    private void getData(boolean isRefresh) {
        // Each request asks for 10 items of page "p", identified by the stored token and uid.
        new XUtils.Builder()
                .addUrl("index/video/recommend_video_list")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("p", page)
                .addParamenter("each", "10")
                .build()
                .Post(new OnJsonCallback<String>() {

                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String message, String result) {
                        if (isRefresh) {
                            // A refresh assigns a new list object, so the list used by onItemClick
                            // is whatever the last success produced.
                            list = FastJsonUtils.<SelectVideoBean>getResultList(result, SelectVideoBean.class);
                            refreshLayout.finishRefresh();
                        } else {
                            list.addAll(FastJsonUtils.<SelectVideoBean>getResultList(result, SelectVideoBean.class));
                            refreshLayout.finishLoadMore();
                        }
                        // Every item, including earlier pages, is reset to unselected, and videoId
                        // is reset so a new pick is required.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        videoId = -1;
                        adapter.setDatas(list);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // A failure only shows the message and stops whichever refresh or
                        // load-more indicator is running; the list and selection are left as they
                        // were.
                        RxToast.normal(message);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        RxToast.normal(message);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onLoadFinished() {
                        // Closes the progress dialog opened in onStartLoad.
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int mSelectedPos, int data) {
        // the previous position may no longer exist after a refresh shortened the list
        if (this.mSelectedPos < list.size()) {
            list.get(this.mSelectedPos).setSelect(false);
        }
        adapter.notifyDataSetChanged();
        this.mSelectedPos = mSelectedPos;
        list.get(this.mSelectedPos).setSelect(true);
        adapter.notifyDataSetChanged();
        // These copies are what the select button later puts into the result intent.
        cover = list.get(this.mSelectedPos).getCover();
        userName = list.get(this.mSelectedPos).getUser_name();
        majorName = list.get(this.mSelectedPos).getMajor_name();
        videoName = list.get(this.mSelectedPos).getVideo_name();
        className = list.get(this.mSelectedPos).getClass_name();
        videoId = list.get(this.mSelectedPos).getVideo_id();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page so the reply replaces the list.
        page = 1;
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, e.g. from 1 to 2, so the reply brings the next 10
        // items to append.
        page += 1;
        getData(false);
    }
}
