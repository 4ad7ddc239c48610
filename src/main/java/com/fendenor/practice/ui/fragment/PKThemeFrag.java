/*
 * Shows a paged list of competition items under a banner image, and opens a detail screen when an
 * item or the banner is tapped. initData starts the first page request and sets up the adapter and
 * the refresh and load-more listeners. Each of those listeners calls getData with currentPage. Its
 * callback replaces the list on page 1 or appends to it otherwise, and reads totalPage and the
 * banner item from the response. On failure it steps currentPage back, so a later load-more asks
 * for the same page again.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.CompetitionAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.CompetitionBean;
import com.fendenor.practice.ui.activity.CompetitionDetailAct;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class PKThemeFrag extends BaseFragment implements OnItemViewClickListener {

    @BindView(R.id.competition_img)
    ImageView competitionImg;
    @BindView(R.id.competition_recycler)
    RecyclerView competitionRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The 1-based page being requested. It is changed before a request is sent, and the success
     * callback reads it to decide whether to clear the list.
     */
    private int currentPage = 1;
    /**
     * The last page reported by the server. It starts at 1, so load-more does nothing until a
     * response raises it.
     */
    private int totalPage = 1;
    private CompetitionAdapter adapter;
    /**
     * Rows gathered across all loaded pages. Item clicks index into this list by adapter position.
     */
    private List<CompetitionBean.ItemsBean.DataBean> list = new ArrayList<>();
    /**
     * The banner entry from the most recent successful response. It supplies the URL opened when
     * the banner image is tapped.
     */
    private CompetitionBean.BigBean bigBean;


    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_pktheme, container, false);
    }

    public static PKThemeFrag newInstance(Bundle args) {
        PKThemeFrag fragment = new PKThemeFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getData(currentPage);
        adapter = new CompetitionAdapter(getActivity(), this);
        competitionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // its parent layout.
        competitionRecycler.setNestedScrollingEnabled(false);
        competitionRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the page back to 1 makes the success callback clear the old rows before
                // adding the new ones.
                currentPage = 1;
                getData(currentPage);
                // The refresh header is closed as soon as the request is sent, without waiting for
                // the response.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and currentPage 2, the page becomes 3 and is fetched.
                // With currentPage 3, the footer is closed and no request is sent.
                if (currentPage < totalPage) {
                    currentPage++;
                    getData(currentPage);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position, int viewId) {
        Intent intent = new Intent(getContext(), CompetitionDetailAct.class);
        // The position indexes the same list the adapter was last given, so it selects the tapped
        // row's detail URL.
        intent.putExtra("detailUrl", list.get(position).getDetail_url());
        startActivity(intent);
    }

    @OnClick({R.id.competition_img})
    public void onViewClick(View view) {
        Intent intent = new Intent(getContext(), CompetitionDetailAct.class);
        // bigBean is set only after a successful response, so a tap before then does nothing.
        if (bigBean == null) {
            return;
        }
        intent.putExtra("detailUrl", bigBean.getDetail_url());
        startActivity(intent);
    }

    private void getData(int page) {
        // Asks for ten items per page. The page is passed in, but the callbacks below read the
        // currentPage field instead.
        new XUtils.Builder().addUrl("index/News/lists")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("per_page", "10")
                .addParamenter("page", page)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                // This checks the currentPage field at response time, so a refresh (page 1)
                // replaces the rows while later pages append to them.
                if (currentPage == 1) {
                    list.clear();
                }
                CompetitionBean bean = FastJsonUtils.getResult(data, CompetitionBean.class);
                refreshLayout.finishLoadMore();
                // last_page sets how far load-more may go.
                totalPage = bean.getItems().getLast_page();
                list.addAll(bean.getItems().getData());
                bigBean = bean.getBig();
                // Loads the banner thumbnail into the image view, with ic_big_empty as the
                // fallback drawable.
                GlideUtils.show(getActivity(), competitionImg, bean.getBig().getThumb(), R.drawable.ic_big_empty);
                adapter.setDatas(list);
            }

            @Override
            protected void onLoadError(String msg) {
                refreshLayout.finishLoadMore();
                // Example: a load-more that moved the page from 2 to 3 and then failed sets it
                // back to 2. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String msg, String reason) {
                // Handles this failure the same way as onLoadError, but shows the reason text in
                // the toast instead of the message.
                refreshLayout.finishLoadMore();
                if (currentPage > 1) {
                    currentPage--;
                }
                RxToast.normal(reason);
            }

            @Override
            protected void onLoadFinished() {
                // Hides the progress indicator shown in onStartLoad.
                dismissProgress();
            }

        });
    }
}
