/*
 * Lists the parents for the uid passed in as an extra. It posts that uid to
 * UrlConstants.PARENTS_LIST and shows the rows in a refreshable RecyclerView. The first load
 * starts from initData, and every pull-to-refresh sends the same request again. Each successful
 * response is parsed and handed to the adapter's setDatas.
 */
package com.fendenor.practice.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.adapter.ParentsAdapter;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ParentsListBean;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

/**
 * The parents of the student whose uid is the "look_uid" extra, read-only.
 */
public class MyParentsAct extends BaseActivity implements OnItemViewClickListener {

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ParentsAdapter adapter;
    /**
     * Read once in initData and sent unchanged with every request; if the extra is missing it
     * stays null.
     */
    private String look_uid;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_my_parents);
    }

    @Override
    protected void initData() {
        titleLayout.setLeftListener(this);
        look_uid = getIntent().getStringExtra("look_uid");
        // Both arguments are this activity, which implements OnItemViewClickListener.
        adapter = new ParentsAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A pull sends the same request again; onLoadFinished ends the pull indicator.
        refreshLayout.setOnRefreshListener(layout -> getParents());
        getParents();
    }

    private void getParents() {
        new XUtils.Builder().addUrl(UrlConstants.PARENTS_LIST).addParamenter("look_uid", look_uid).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                // data is parsed as a list of ParentsListBean and passed straight to the adapter.
                adapter.setDatas(FastJsonUtils.getResultList(data, ParentsListBean.class));
            }

            @Override
            protected void onLoadError(String message) {
                // An error shows only a toast, so the list keeps whatever it held before.
                RxToast.normal("加载出错：" + message);
            }

            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal("加载失败：" + message);
            }

            // This callback is the only place that closes the pull indicator and the progress
            // dialog opened in onStartLoad.
            @Override
            protected void onLoadFinished() {
                refreshLayout.finishRefresh();
                dismissProgress();
            }
        });
    }

    /**
     * A parent row carries only a name and portrait, so there is nothing to open.
     */
    @Override
    public void onItemClick(View v, int position, int flag) {
    }
}
