/*
 * Shows a paged list of the videos liked by look_uid. initData builds the adapter over mData,
 * wires tap, refresh and load-more, and then loads page 1. getData posts the request, and its
 * callback either replaces mData on refresh or appends to it on load-more, updating lastPage from
 * each response. The listeners and the callback all share page, lastPage and mData.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActLikeBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ChildVideoBean;
import com.fendenor.practice.model.bean.ChildVideoPageBean;
import com.fendenor.practice.ui.adapter.LikeAdapter;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos liked by the user of the "look_uid" extra ("mine": the signed-in user's own).
 */
public class LikeAct extends BaseActivity {
    private ActLikeBinding binding;
    private LikeAdapter mAdapter;
    private List<ChildVideoBean> mData = new ArrayList<>();
    private String look_uid;
    /**
     * page is 1-based and sent as is, and each is the page size, 10 rows per request.
     */
    private int page = 1, each = 10;
    /**
     * Last page reported by the server; load-more stops there.
     */
    private int lastPage = 1;

    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_like);
        binding.title.setVm(new BaseVM(this));
    }

    @Override
    protected void initData() {
        look_uid = getIntent().getStringExtra("look_uid");
        binding.title.tvTitle.setText(getIntent().getBooleanExtra("mine", false) ? "我的喜欢" : "TA的喜欢");
        mAdapter = new LikeAdapter(R.layout.item_like_video, mData);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        // The position indexes mData directly, which works because the adapter was given this same
        // list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, VideoPlayerAct.class);
            intent.putExtra("index", 5);
            intent.putExtra("vid", mData.get(position).getVideo_id());
            intent.putExtra("look_uid", look_uid);
            startActivity(intent);
        });
        binding.refreshLayout.setOnRefreshListener(layout -> {
            // Setting page back to 1 before the request makes a pull-down always reload from the
            // first page, whatever was loaded before.
            page = 1;
            getData(true);
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            // For example, with lastPage 3, page 2 moves to 3 and loads, while at page 3 no
            // request is sent and the footer is closed at once.
            if (page < lastPage) {
                page++;
                getData(false);
            } else {
                layout.finishLoadMore();
            }
        });
        getData(true);
    }

    private void getData(boolean isRefresh) {
        new XUtils.Builder().addUrl("index/video/video_lists_all")
                .addParamenter("type", "likes")
                .addParamenter("look_uid", look_uid)
                .addParamenter("each", each)
                .addParamenter("page", page)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                ChildVideoPageBean bean = FastJsonUtils.getResult(data, ChildVideoPageBean.class);
                if (bean == null || bean.getData() == null) return;
                // This is taken from every response, so a refresh can lower it if the list on the
                // server has shrunk.
                lastPage = bean.getLast_page();
                // A refresh clears the list before adding, so page 1 replaces the old rows, while
                // load-more keeps them and appends.
                if (isRefresh) {
                    mData.clear();
                }
                mData.addAll(bean.getData());
                // setNewData receives mData itself, so the adapter and this activity keep working
                // on one shared list.
                mAdapter.setNewData(mData);
                // The empty view appears only when nothing at all is loaded, not when a later page
                // comes back empty.
                if (mData.isEmpty()) {
                    mAdapter.setEmptyView(LayoutInflater.from(LikeAct.this).inflate(R.layout.empty_no_news, null, false));
                }
            }

            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onLoadFinished() {
                // Stops both the refresh and the load-more indicators together, because this
                // callback does not know which gesture started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                dismissProgress();
            }
        });
    }
}
