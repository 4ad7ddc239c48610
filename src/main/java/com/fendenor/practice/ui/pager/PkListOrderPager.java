/*
 * Inflates the PK list page once, through BasePager.getView, and turns user actions into calls on
 * the OnViewClick host. The sort buttons pass both buttons and a code; pull-to-refresh and
 * load-more pass the layout and a code. The host hands results back through initData, which
 * replaces the rows and ends any refresh or load in progress. Row taps come back to this pager as
 * the adapter's OnItemViewClickListener and start PKDetailsAct with the row's PK ids.
 */
package com.fendenor.practice.ui.pager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.fendenor.practice.R;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.model.bean.PkListBean;
import com.fendenor.practice.ui.activity.PKDetailsAct;
import com.fendenor.practice.ui.adapter.PkListOrderAdapter;
import com.fendenor.practice.ui.clicker.OnViewClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * One tab of the PK list: sort buttons (hot, time), and the PK rows in a refresh layout. Sorting,
 * refreshing and loading more are left to the OnViewClick host (which 0 = hot / refresh,
 * 1 = time / load more); a tap on a row opens the PK's details.
 */
public class PkListOrderPager extends BasePager implements OnItemViewClickListener {
    private OnViewClick onViewClick;
    private PkListOrderAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RadioButton rbHot;
    private RadioButton rbTime;

    public PkListOrderPager(Context context, OnViewClick onViewClick) {
        super(context);
        this.onViewClick = onViewClick;
    }

    @Override
    protected View initView() {
        // Inflated with a null parent, so the root's layout params are not applied until a
        // container adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.pager_pk_list, null);
        rbHot = view.findViewById(R.id.rb_hot);
        rbTime = view.findViewById(R.id.rb_time);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new PkListOrderAdapter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        rbHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons go to the host along with the code; the pager keeps no record of
                // the chosen order.
                onViewClick.onViewClick(rbHot, rbTime, 0);
            }
        });
        rbTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick.onViewClick(rbHot, rbTime, 1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Nothing here ends the refresh; the finishRefresh call in initData does.
                onViewClick.onRefreshClick(layout, 0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                onViewClick.onRefreshClick(layout, 1);
            }
        });
        return view;
    }

    @Override
    public void initData(int status, List<PkListBean> list) {
        // Creates the view if the page was never shown, so adapter and refreshLayout are non-null
        // before they are used.
        getView();
        adapter.setDatas(list);
        // Both finish calls run whichever action started the load, so one initData call ends
        // either state.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(View v, int position, int flag) {
        // Takes the bean at the tapped position from the adapter's current list; the flag is
        // ignored.
        PkListBean bean = (PkListBean) adapter.getDatas().get(position);
        Intent intent = new Intent(context, PKDetailsAct.class);
        // pk_id and uid are turned into strings by concatenation with "" (12 becomes "12"); pk_uid
        // keeps whatever type getPk_uid returns.
        intent.putExtra("pk_id", "" + bean.getPk_id());
        intent.putExtra("pk_uid", bean.getPk_uid());
        intent.putExtra("uid", "" + bean.getUid());
        context.startActivity(intent);
    }
}
