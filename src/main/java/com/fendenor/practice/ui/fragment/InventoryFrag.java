/*
 * Displays one of three paged record lists, chosen by the int "index" argument: 0 for recharge
 * records, 1 for experience records and 2 for PK records. initView reads the type and attaches the
 * matching adapter along with the refresh and load-more listeners, and initData starts the first
 * load. Each loader posts page and each to its endpoint. On success it adopts the server's page
 * number, then replaces or appends items. onPageLoadFailed is shared by all three loaders: it
 * reports the error and undoes a failed load-more's page increment. currentPage, lastPage and each
 * are shared across types, while each type has its own data list and adapter.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonPageCallback;
import com.fendenor.practice.databinding.FragInventoryBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.GrowUpBean;
import com.fendenor.practice.model.bean.OrderListBean;
import com.fendenor.practice.model.bean.PkActivityBean;
import com.fendenor.practice.ui.activity.PKDetailsAct;
import com.fendenor.practice.ui.adapter.ActivitiesAdapter;
import com.fendenor.practice.ui.adapter.GrowUpAdapter;
import com.fendenor.practice.ui.adapter.InventoryAdapter;
import com.fendenor.practice.ui.widget.ItemDivider;
import com.fendenor.practice.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryFrag extends BaseFragment {
    /**
     * Data for type 0; initView replaces it with a new list before it may create mAdapter over it.
     */
    private ArrayList<OrderListBean> mData = new ArrayList<>();
    private InventoryAdapter mAdapter;
    private GrowUpAdapter gAdapter;
    private List<GrowUpBean> gData = new ArrayList<>();
    private FragInventoryBinding binding;
    /**
     * Page to request next; overwritten by the page number in each successful response.
     */
    private int currentPage = 1;
    private int lastPage = 1;
    private int each = 20;
    /**
     * Set from the "index" argument. Values other than 0, 1 or 2 match no switch case, so no
     * adapter is attached and nothing loads.
     */
    private int type;
    private ActivitiesAdapter aAdapter;
    private List<PkActivityBean> aData = new ArrayList<>();

    /**
     * The bundle must contain the int "index", because initView reads it without checking that
     * arguments exist.
     */
    public static InventoryFrag newInstance(Bundle bundle) {
        InventoryFrag f = new InventoryFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView and every loader reach rvList and refreshLayout through this binding, so it has
        // to be set before they run.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_inventory, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The click listener is attached only if aAdapter exists at this point, which requires
        // type 2 and an earlier initView. The handler reads aData at the clicked position, so
        // aData must be the list the adapter displays.
        if (aAdapter != null) {
            aAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PkActivityBean pkActivityBean = aData.get(position);
                    Intent intent = new Intent(getContext(), PKDetailsAct.class);
                    intent.putExtra("pk_id", pkActivityBean.getPk_id());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }
        // The first load passes isRefresh true, so the list is cleared and the refresh indicator
        // is finished afterwards.
        switch (type) {
            case 0:
                loadData(true);
                break;
            case 1:
                loadChangeDate(true);
                break;
            case 2:
                loadPkDate(true);
                break;
        }
    }

    @Override
    protected void initView() {
        // Assigned before the type switch so that a newly created InventoryAdapter wraps this new
        // list.
        mData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        type = getArguments().getInt("index");
        switch (type) {
            case 0:
                // An existing adapter is reused, so a repeated initView keeps the earlier adapter
                // and its data list.
                if (mAdapter == null)
                    mAdapter = new InventoryAdapter(R.layout.item_inventory, mData);
                binding.rvList.setLayoutManager(linearLayoutManager);
                binding.rvList.setAdapter(mAdapter);
                break;
            case 1:
                if (gAdapter == null)
                    gAdapter = new GrowUpAdapter(R.layout.item_inventory, gData);
                binding.rvList.setLayoutManager(linearLayoutManager);
                binding.rvList.setAdapter(gAdapter);
                break;
            case 2:
                if (aAdapter == null)
                    aAdapter = new ActivitiesAdapter(R.layout.item_activities, aData);
                binding.rvList.setLayoutManager(linearLayoutManager);
                binding.rvList.setAdapter(aAdapter);
                break;
        }
        // Adds a 0.5dp divider in color_999 between rows for whichever adapter was attached.
        binding.rvList.addItemDecoration(new ItemDivider().setDividerColor(ContextCompat.getColor(getContext(), R.color.color_999))
                .setDividerWith(ConvertUtils.dp2px(0.5f)));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh sends page 0 with isRefresh true; the success handler then replaces
                // currentPage with the server's page value.
                currentPage = 0;
                switch (type) {
                    case 0:
                        loadData(true);
                        break;
                    case 1:
                        loadChangeDate(true);
                        break;
                    case 2:
                        loadPkDate(true);
                        break;
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request; if the request fails,
                // onPageLoadFailed decrements it again.
                currentPage += 1;
                switch (type) {
                    case 0:
                        loadData(false);
                        break;
                    case 1:
                        loadChangeDate(false);
                        break;
                    case 2:
                        loadPkDate(false);
                        break;
                }
            }
        });
    }

    /**
     * Loads PK records into aData through aAdapter. On refresh, an empty result shows the
     * empty_no_news view instead of new data; on load-more, results are appended through the
     * adapter.
     */
    private void loadPkDate(final boolean isRefresh) {
        new XUtils.Builder()
                .addParamenter("page", currentPage)
                .addParamenter("each", each)
                .addUrl("index/member/pk_record")
                .build()
                .Post(new OnJsonPageCallback<String>() {

                    @Override
                    protected void onLoadSuccess(String code, int page, int lastPage, String data) {
                        List<PkActivityBean> resultList = FastJsonUtils.getResultList(data, PkActivityBean.class);
                        // Adopting the server's page keeps the next load-more increment in step
                        // with the page actually returned.
                        currentPage = page;
                        InventoryFrag.this.lastPage = lastPage;
                        if (isRefresh) {
                            aData.clear();
                            if (resultList.size() > 0) {
                                aData.addAll(resultList);
                                aAdapter.setNewData(aData);
                            } else {
                                // Empty refresh: aData has already been cleared, and the
                                // empty_no_news layout becomes the adapter's empty view.
                                aAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_news, null, false));
                            }
                            binding.refreshLayout.finishRefresh();
                        } else {
                            aAdapter.addData(resultList);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadFinished() {

                    }

                    // Errors and failures show the message and end the refresh or load-more
                    // indicator.
                    @Override
                    protected void onLoadError(String message) {
                        onPageLoadFailed(isRefresh, message);
                    }

                    @Override
                    protected void onFaild(String message) {
                        onPageLoadFailed(isRefresh, message);
                    }
                });
    }

    /**
     * Same flow as loadPkDate, but for experience records, using gData and gAdapter with the
     * experience_record endpoint.
     */
    private void loadChangeDate(final boolean isRefresh) {
        new XUtils.Builder()
                .addParamenter("page", currentPage)
                .addParamenter("each", each)
                .addUrl("index/member/experience_record")
                .build()
                .Post(new OnJsonPageCallback<String>() {

                    @Override
                    protected void onLoadSuccess(String code, int page, int lastPage, String data) {
                        List<GrowUpBean> resultList = FastJsonUtils.getResultList(data, GrowUpBean.class);
                        currentPage = page;
                        InventoryFrag.this.lastPage = lastPage;
                        if (isRefresh) {
                            gData.clear();
                            if (resultList.size() > 0) {
                                gData.addAll(resultList);
                                gAdapter.setNewData(gData);
                            } else {
                                gAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_news, null, false));
                            }
                            binding.refreshLayout.finishRefresh();
                        } else {
                            gAdapter.addData(resultList);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadFinished() {

                    }

                    @Override
                    protected void onLoadError(String message) {
                        onPageLoadFailed(isRefresh, message);
                    }

                    @Override
                    protected void onFaild(String message) {
                        onPageLoadFailed(isRefresh, message);
                    }
                });
    }

    /**
     * Same flow for recharge records, using mData and mAdapter with the recharge_record endpoint;
     * only the endpoint, the bean type and the list differ.
     */
    private void loadData(final boolean isRefresh) {
        new XUtils.Builder()
                .addParamenter("page", currentPage)
                .addParamenter("each", each)
                .addUrl("index/member/recharge_record")
                .build()
                .Post(new OnJsonPageCallback<String>() {

                    @Override
                    protected void onLoadSuccess(String code, int page, int lastPage, String data) {
                        List<OrderListBean> resultList = FastJsonUtils.getResultList(data, OrderListBean.class);
                        currentPage = page;
                        InventoryFrag.this.lastPage = lastPage;
                        if (isRefresh) {
                            mData.clear();
                            if (resultList.size() > 0) {
                                mData.addAll(resultList);
                                mAdapter.setNewData(mData);
                            } else {
                                mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_no_news, null, false));
                            }
                            binding.refreshLayout.finishRefresh();
                        } else {
                            mAdapter.addData(resultList);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadFinished() {

                    }

                    @Override
                    protected void onLoadError(String message) {
                        onPageLoadFailed(isRefresh, message);
                    }

                    @Override
                    protected void onFaild(String message) {
                        onPageLoadFailed(isRefresh, message);
                    }
                });
    }

    /**
     * Common failure path for all three loaders. Example: a load-more raises currentPage from 2 to
     * 3; if that request fails, currentPage drops back to 2, so the next load-more asks for page 3
     * again. A failed refresh leaves currentPage at the value the refresh listener set.
     */
    private void onPageLoadFailed(boolean isRefresh, String message) {
        ToastUtils.showShort(message);
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            currentPage -= 1;
            binding.refreshLayout.finishLoadMore();
        }
    }
}
