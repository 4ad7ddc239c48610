/*
 * Lists teachers filtered by search_type, with pull-to-refresh, paging, opening a profile on tap,
 * and a follow toggle on each row. getData sends one of two requests, chosen by index: 0 fetches a
 * page of the teacher list and 1 toggles follow for one uid. Both requests add uid and token. The
 * fields page, bean (the last list response, which supplies last_page), lists and
 * currentFollowPostion are shared between the listeners and the callbacks. initView sets up the
 * adapter and listeners, and initData starts the first list load.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.TeacherBeanInSearchResult;
import com.fendenor.practice.model.bean.TeacherBeanInStuSearch;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.fendenor.practice.ui.adapter.CommonListAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * MultipleStatusView+SmartRefresh+Base 模板
 */
public class PopularyFrag extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    CommonListAdapter adapter;
    /**
     * 教练列表接口返回
     */
    TeacherBeanInSearchResult bean;
    /**
     * Backs the adapter and the click lookups. setSearchList can swap it for another list.
     */
    List<TeacherBeanInStuSearch> lists;
    /**
     * The row whose follow button was last tapped. The follow success callback flips this row, so
     * a second tap before the first response comes back redirects that response to the newer row.
     */
    int currentFollowPostion;

    public static PopularyFrag newInstance(Bundle args) {
        PopularyFrag fragment = new PopularyFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_populary, container, false);
    }

    @Override
    protected void initData() {
        // The first load uses page's starting value of 1.
        getData(true, 0, "");
    }

    @Override
    protected void initView() {
        lists = new ArrayList<>();
        mLayoutStatusView = multipleStatusView;
        // Without arguments the type is 1. With arguments but no "search_type" key, Bundle.getInt
        // returns 0.
        search_type = getArguments() == null ? 1 : getArguments().getInt("search_type");
        adapter = new CommonListAdapter<>(R.layout.item_teacher_rank, lists, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData(true, 0, "");
        });
        // A tap on a child view inside a row sends the follow request for that row's uid.
        // isRefresh is passed but the follow path does not use it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentFollowPostion = position;
            getData(true, 1, lists.get(position).uid);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(requireActivity(), ScanInfoAct.class);
            intent.putExtra("uid", lists.get(position).uid);
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 together with isRefresh true makes the success callback replace
            // the rows.
            page = 1;
            getData(true, 0, "");
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with last_page 4, page 2 becomes 3 and is loaded as an append, while page 4
            // just closes the footer. A null bean means no list response has arrived yet.
            if (bean != null && page < bean.last_page) {
                page++;
                getData(false, 0, "");
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    int search_type = 1;
    private int page = 1;
    /**
     * Page size sent as "each" on list requests.
     */
    private int each = 10;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @param isRefresh true 刷新 false 加载更多
     * @param index     0 教练列表 1 关注接口
     * @param followUid 关注接口的 f_uid
     */
    private void getData(boolean isRefresh, int index, String followUid) {
        XUtils.Builder builder = new XUtils.Builder();
        // Only list requests send paging and search_type. Follow requests send only the target uid
        // as f_uid.
        if (index == 0) {
            builder.addUrl("index/user/search_teacher_tlist")
                    .addParamenter("search_type", search_type)
                    .addParamenter("each", each)
                    .addParamenter("page", page);
        } else {
            builder.addUrl("index/user/follow")
                    .addParamenter("f_uid", followUid);
        }
        builder.addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken());
        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {

                if (index == 0) {
                    // bean is replaced only by list responses. If parsing fails or data is
                    // missing, the rows, the status view and the indicators are left unchanged.
                    bean = FastJsonUtils.getResult(data, TeacherBeanInSearchResult.class);
                    if (bean != null && bean.data != null) {
                        multipleStatusView.showContent();
                        // A refresh clears the rows and closes the header. A load-more keeps them
                        // and closes the footer. Either way the new page is appended after this.
                        if (isRefresh) {
                            lists.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        lists.addAll(bean.data);
                        adapter.setNewData(lists);
                        // The content view is shown first and then swapped for the empty view if
                        // no rows have been gathered.
                        if (lists.size() == 0) {
                            multipleStatusView.showEmpty();
                        }
                    }
                } else if (index == 1) {
                    // Flips the follow flag: 1 becomes 0 because 1+1 equals 2, and 0 becomes 1.
                    // Any other value also becomes 1.
                    lists.get(currentFollowPostion).is_follow = lists.get(currentFollowPostion).is_follow + 1 == 2 ? 0 : 1;
                    adapter.notifyItemChanged(currentFollowPostion);
                }

            }

            @Override
            protected void onLoadError(String msg) {
                // index is passed through so that only list requests close the refresh and
                // load-more indicators.
                showError(msg, index);
            }

            @Override
            protected void onFaild(String msg, String reason) {
                showError(reason, index);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * The message is toasted for both request types. The error layout is shown only when lists is
     * null, which cannot happen once initView has run.
     */
    private void showError(String msg, int type) {
        RxToast.normal(msg);
        if (type == 0) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (lists == null) {
                multipleStatusView.showError();
            }
        }

    }

    /**
     * Replaces the list reference, so later taps and list loads work on the supplied list.
     */
    public void setSearchList(List<TeacherBeanInStuSearch> search) {
        lists = search;
        adapter.setNewData(lists);
    }


    /**
     * Reloads with the current page value, without resetting it. Example: if page is 3, the rows
     * are replaced by page 3 alone.
     */
    public void update() {
        getData(true, 0, "");
    }
}
