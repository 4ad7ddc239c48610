/*
 * Two-tab, paged list of video tasks shown in a two-column grid. Each tab sets state to 1 or 0 and
 * reloads from page 0. Pull-to-refresh reloads the first page, and load-more asks for the next
 * page while page is below total. Both page and total are taken from the server's current_page and
 * last_page. Tapping an item opens TeacherDetailsAct for that video, and a result code of 1 for
 * request 21 refreshes the list automatically.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.MyVideoAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.model.bean.VideoWorkPageBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class VideoWorkAct extends BaseActivity implements OnItemViewClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.work_no)
    View workNo;
    @BindView(R.id.work_rl_yes)
    RelativeLayout workRlYes;
    @BindView(R.id.work_yes)
    View workYes;
    @BindView(R.id.work_rl_no)
    RelativeLayout workRlNo;
    @BindView(R.id.work_recycler)
    RecyclerView workRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * True on the work_rl_no tab (state 0) and false on the work_rl_yes tab (state 1); it decides
     * the type extra sent when an item is opened.
     */
    private boolean isRead = true;
    /**
     * Overwritten with the server's current_page after every successful load.
     */
    private int page = 0;
    /**
     * Page size sent as "each" with every request.
     */
    private int each = 10;
    /**
     * Server's last_page; load-more stops once page reaches it.
     */
    private int total = 0;
    /**
     * Sent to the server as "state"; 0 is the initial tab and 1 the work_rl_yes tab.
     */
    private int state = 0;
    private MyVideoAdapter adapter;
    /**
     * Replaced on refresh and appended on load-more; it also maps a clicked position to its
     * video_id.
     */
    private List<VideoWorkBean> list = new ArrayList<>();

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_video_work);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With page 2 and total 3, page 3 is requested; with page 3 and total 3, the
                // spinner is closed and nothing is sent.
                if (page < total) {
                    page++;
                    getData(false);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        adapter = new MyVideoAdapter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // When the adapter holds data, each item takes one of the two columns; when it holds none,
        // every position spans both columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getDatas().size() > 0 ? 1 : 2;
            }
        });
        workRecycler.setLayoutManager(manager);
        workRecycler.setAdapter(adapter);
        page = 0;
        getData(true);
    }

    @OnClick({R.id.back, R.id.work_rl_yes, R.id.work_rl_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.work_rl_yes:
                // Switching tabs updates the underline and text colours, then reloads the new
                // state from page 0.
                isRead = false;
                workYes.setVisibility(View.VISIBLE);
                workNo.setVisibility(View.GONE);
                tv.setTextColor(getResColor(R.color.color_theme));
                tv1.setTextColor(getResColor(R.color.color_444));
                state = 1;
                page = 0;
                getData(true);
                break;
            case R.id.work_rl_no:
                isRead = true;
                workYes.setVisibility(View.GONE);
                workNo.setVisibility(View.VISIBLE);
                tv.setTextColor(getResColor(R.color.color_444));
                tv1.setTextColor(getResColor(R.color.color_theme));
                state = 0;
                page = 0;
                getData(true);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int pos, int subPosition) {
        Intent intent = new Intent(this, TeacherDetailsAct.class);
        // Type 1 is sent from the state 0 tab and type 0 from the state 1 tab.
        if (isRead) {
            intent.putExtra("type", 1);
        } else {
            intent.putExtra("type", 0);
        }
        intent.putExtra("id", "" + list.get(pos).video_id);
        // Request code 21 is matched in onActivityResult to refresh the list.
        startActivityForResult(intent, 21);
    }

    /**
     * isRefresh decides whether the result replaces the list or extends it, and which spinner is
     * closed afterwards.
     */
    private void getData(final boolean isRefresh) {
        new XUtils.Builder()
                .addUrl("index/video/video_task")
                .addParamenter("page", page)
                .addParamenter("each", each)
                .addParamenter("state", state)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                VideoWorkPageBean result = FastJsonUtils.getResult(data, VideoWorkPageBean.class);
                // A refresh swaps in the server's list object; load-more appends to the current
                // one.
                if (isRefresh) {
                    list = result.getData();
                    refreshLayout.finishRefresh();
                } else {
                    list.addAll(result.getData());
                    refreshLayout.finishLoadMore();
                }
                // Taking the page number from the server keeps the next load-more request in step
                // with what was actually returned.
                page = result.getCurrent_page();
                total = result.getLast_page();
                adapter.setDatas(list);
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
                // Both error paths close whichever spinner this request opened, so the layout does
                // not stay in a loading state.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 21) {
            // autoRefresh runs the refresh listener, which reloads page 0 of the current tab.
            refreshLayout.autoRefresh();
        }
    }
}
