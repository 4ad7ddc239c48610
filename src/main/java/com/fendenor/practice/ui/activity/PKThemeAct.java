/*
 * Shows a paged list of competition items fetched from "index/News/lists", with pull-to-refresh
 * and load-more. initData wires up the recycler and the refresh layout, then requests page 1.
 * Every request goes through getData. Its success callback either replaces the shared list (on
 * page 1) or appends to it, and records the last page number; its failure callbacks roll
 * currentPage back. Tapping an item opens CompetitionDetailAct with that item's detail url. A
 * separate text view opens PKListAct, and the back icon closes the screen.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.CompetitionAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.CompetitionBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 对战
 */
public class PKThemeAct extends BaseActivity implements OnItemViewClickListener {

    @BindView(R.id.competition_recycler)
    RecyclerView competitionRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CompetitionAdapter adapter;
    /**
     * Page last requested, starting at 1; it is advanced before a load-more request and moved back
     * by one if that request fails.
     */
    private int currentPage = 1;
    /**
     * Last page number reported by the server; load-more stops asking once currentPage reaches it.
     */
    private int totalPage = 1;
    private CompetitionBean.BigBean bigBean;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_pktheme);
        // Created here so the adapter exists before initData attaches it to the recycler.
        adapter = new CompetitionAdapter(this, this);
    }

    @Override
    protected void initData() {
        competitionRecycler.setLayoutManager(new LinearLayoutManager(this));
        competitionRecycler.setNestedScrollingEnabled(false);
        competitionRecycler.setAdapter(adapter);
        getData(currentPage);
        findViewById(R.id.tv_pk_list).setOnClickListener(v -> startActivity(new Intent(this, PKListAct.class)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 so the success callback clears the list before adding
                // the new page.
                currentPage = 1;
                getData(currentPage);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and currentPage 3, no request is made and the footer
                // is simply closed.
                if (currentPage < totalPage) {
                    currentPage++;
                    getData(currentPage);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position, int itemType) {
        Intent intent = new Intent(this, CompetitionDetailAct.class);
        // The detail screen receives type 0 and this item's detail url.
        intent.putExtra("type", 0);
        intent.putExtra("detailUrl", list.get(position).getDetail_url());
        startActivity(intent);
    }

    /**
     * Shared by getData's callbacks and onItemClick; page 1 responses replace its contents and
     * later pages append to it.
     */
    private List<CompetitionBean.ItemsBean.DataBean> list = new ArrayList<>();

    /**
     * The callbacks capture page and compare it with currentPage when the request completes.
     */
    private void getData(int page) {
        // Sends token, uid, a page size of 10 and the page number as POST parameters.
        new XUtils.Builder()
                .addUrl("index/News/lists")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("per_page", "10")
                .addParamenter("page", page)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String json, String msg) {
                        // The msg argument, not json, is what gets parsed into CompetitionBean.
                        CompetitionBean bean = FastJsonUtils.getResult(msg, CompetitionBean.class);
                        // currentPage, not page, decides whether to clear, so a page 1 response
                        // arriving after a later load-more had started would not clear the list.
                        if (currentPage == 1) {
                            list.clear();
                        }
                        // Ends any load-more footer animation once data has arrived.
                        refreshLayout.finishLoadMore();
                        // last_page from the response bounds later load-more requests.
                        totalPage = bean.getItems().getLast_page();
                        list.addAll(bean.getItems().getData());
                        bigBean = bean.getBig();
                        if (list != null) {
                            adapter.setDatas(list);
                        }
                    }

                    @Override
                    protected void onLoadError(String ex) {
                        // Rolls back only a load-more request that is still the current one. For
                        // example, requesting page 3 set currentPage to 3; on failure it returns
                        // to 2, so the next load-more asks for page 3 again. Page 1 is never
                        // rolled back.
                        if (page > 1 && currentPage == page) {
                            currentPage--;
                        }
                        refreshLayout.finishLoadMore();
                        RxToast.normal(ex);
                    }

                    @Override
                    protected void onFaild(String json, String msg) {
                        if (page > 1 && currentPage == page) {
                            currentPage--;
                        }
                        refreshLayout.finishLoadMore();
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        // Closes the progress dialog opened in onStartLoad.
                        dismissProgress();
                    }
                });
    }

    /**
     * The generated view binding attaches this to the back icon.
     */
    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
