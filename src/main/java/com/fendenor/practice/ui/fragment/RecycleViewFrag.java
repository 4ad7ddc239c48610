/*
 * Shows a paged exercise log. The endpoint is chosen by the "index" argument, and the adapter is
 * supplied through the arguments as a Serializable. initView reads the arguments, then sets up the
 * adapter and the refresh and load-more listeners, but only when an adapter was supplied. initData
 * creates the row list and requests page 1. Each successful response is stored in bean, whose
 * current_page and last_page decide the next page to request. Rows are replaced on refresh and
 * appended on load-more.
 */
package com.fendenor.practice.ui.fragment;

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
import com.fendenor.practice.model.bean.ExerciseLogResultBean;
import com.fendenor.practice.ui.adapter.RecycleViewFragAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;

/**
 * MultipleStatusView+SmartRefresh+Base 模板
 */
public class RecycleViewFrag extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Assigned only when the arguments contain a RecycleViewFragAdapter. Otherwise the list, its
     * layout manager and both listeners are never set up.
     */
    RecycleViewFragAdapter adapter;
    /**
     * The last response that parsed with data. Load-more derives the next page from it.
     */
    ExerciseLogResultBean bean;
    /**
     * Rows gathered across loaded pages. The adapter gets this list on each success.
     */
    ArrayList<ExerciseLogResultBean.ExerciseListLogBean> data;

    public static RecycleViewFrag newInstance(Bundle args) {
        RecycleViewFrag fragment = new RecycleViewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_recycleview, container, false);
    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        // Loads page 1 as a refresh, so the list is cleared before the rows are added.
        getData(true, 1);
    }

    @Override
    protected void initView() {
        mLayoutStatusView = multipleStatusView;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, which selects the journal_lists
            // endpoint.
            index = bundle.getInt("index");
            Object objectAdapter = bundle.getSerializable("adapter");
            if (objectAdapter instanceof RecycleViewFragAdapter) {
                adapter = (RecycleViewFragAdapter) bundle.getSerializable("adapter");
            }
            if (adapter != null) {
                adapter.setIndex(index);
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                recyclerView.setAdapter(adapter);
                refreshLayout.setOnRefreshListener(refreshLayout -> {
                    getData(true, 1);
                });
                refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    if (bean != null) {
                        // Example: with current_page 2 and last_page 5, page 3 is requested and
                        // appended. Once current_page reaches last_page, the footer is simply
                        // closed.
                        if (bean.current_page < bean.last_page) {
                            getData(false, bean.current_page + 1);
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                });
            }
        }

    }

    /**
     * Selects the endpoint in getData: 0 for journal_lists, 1 for journal_month_lists. Any other
     * value adds no URL.
     */
    int index = 0;


    private void getData(boolean isRefresh, int page) {
        XUtils.Builder builder = new XUtils.Builder();
        switch (index) {
            case 0:
                builder.addUrl("index/journal/journal_lists");
                break;
            case 1:
                builder.addUrl("index/journal/journal_month_lists");
                break;
        }
        builder.addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("each", 10)
                .addParamenter("page", page);
        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("正在加载，请稍后");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                // The callback parameter named data hides the field, so the field is reached below
                // as RecycleViewFrag.this.data.
                ExerciseLogResultBean tempBean = FastJsonUtils.getResult(data, ExerciseLogResultBean.class);
                // An unparsable response or missing data only closes the indicators. The previous
                // bean and rows are kept.
                if (tempBean == null || tempBean.data == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                bean = tempBean;
                multipleStatusView.showContent();
                if (isRefresh) {
                    RecycleViewFrag.this.data.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                RecycleViewFrag.this.data.addAll(bean.data);
                RecycleViewFrag.this.adapter.setNewData(RecycleViewFrag.this.data);
                // The content view is shown first and then swapped for the empty view when no rows
                // have been gathered.
                if (RecycleViewFrag.this.data.size() == 0) {
                    multipleStatusView.showEmpty();
                }
            }

            @Override
            protected void onLoadError(String msg) {
                showError(msg);
            }

            @Override
            protected void onFaild(String msg, String reason) {
                showError(reason);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Shows the error layout even if rows are already on screen, and closes both the refresh and
     * load-more indicators.
     */
    private void showError(String msg) {
        multipleStatusView.showError();
        RxToast.normal(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private int page = 1;

}
