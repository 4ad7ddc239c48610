/*
 * Shows a paged three-column grid of video works, where the "index" extra picks the title and the
 * "type" value sent to the server. initView sets up the title, adapter and refresh listeners;
 * initData creates the shared data list and loads page one. getData posts type, each and page,
 * then either replaces or appends to data, which backs both the adapter and the item click
 * handler. Pull-to-refresh resets page to 1; load-more advances page only while it is below the
 * server's last_page, and a failed load-more steps page back.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.TeExhibitionBean;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.ui.adapter.VideoListAdapter;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

//作品展示
public class TeExhibitionAct extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.title_layout)
    CommonTitleLayout title_layout;

    private int page = 1;
    private int each = 20;
    private int index;

    TeExhibitionBean bean;
    List<VideoWorkBean> data;

    public String type = "personal";

    private VideoListAdapter adapter;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_recycleview);
    }

    @Override
    protected void initView() {
        // The default is 1 when the extra is missing. Index 0 and 1 both keep type "personal", so
        // they differ only in title and in the index handed to the adapter. Values outside 0-3
        // leave the layout's own title and type "personal".
        index = getIntent().getIntExtra("index", 1);
        switch (index) {
            case 0:
                title_layout.setTitle("我的展示");
                break;
            case 1:
                title_layout.setTitle("回课视频");
                break;
            case 2:
                type = "history";
                title_layout.setTitle("最近观看");
                break;
            case 3:
                type = "likes";
                title_layout.setTitle("我的喜欢");
                break;
        }
        mLayoutStatusView = multipleStatusView;

        // The adapter starts with null data; getData later supplies the data list through
        // setNewData.
        adapter = new VideoListAdapter(R.layout.item_video_list, null, index);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // data is the same list given to the adapter, so position indexes it directly.
                // Only items with display 1 open the player; clicks on other items do nothing.
                int display = data.get(position).display;
                if (display == 1) {   //已展示
                    Intent intent = new Intent(TeExhibitionAct.this, VideoPlayerAct.class);
                    intent.putExtra("vid", data.get(position).video_id);
                    // A fixed index of 5 is passed to the player, separate from this screen's own
                    // 0-3 range.
                    intent.putExtra("index", 5);
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // bean holds the latest response, so last_page comes from the most recent page. For
            // example, with last_page 3, once page reaches 3 a load-more only closes the footer.
            // If no response has parsed yet, nothing is fetched.
            if (bean != null && page < bean.last_page) {
                page++;
                getData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        getData(true);
    }

    @OnClick(R.id.title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * isRefresh decides whether the response replaces the list or is appended to it, and which
     * indicator gets closed.
     */
    private void getData(boolean isRefresh) {
        new XUtils.Builder().addUrl("index/video/video_lists_all")
                .addParamenter("type", type)
                .addParamenter("each", each)
                .addParamenter("page", page)
                .build().Post(new OnJsonCallback<String>() {

            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String json) {
                bean = FastJsonUtils.getResult(json, TeExhibitionBean.class);
                // An unparsable response or one with no data list returns here, leaving the list
                // and status view unchanged.
                if (bean == null || bean.data == null) return;
                multipleStatusView.showContent();
                if (isRefresh) {
                    // Clearing happens only after a successful parse, so the old items stay
                    // visible when a refresh fails.
                    data.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                data.addAll(bean.data);
                adapter.setNewData(data);
                // The empty check runs after appending. An empty later page therefore does not
                // show the empty view while earlier items are present.
                if (data.size() == 0) {
                    multipleStatusView.showEmpty();
                }
            }

            @Override
            protected void onLoadError(String message) {
                // This undoes the load-more increment so the next attempt asks for the same page.
                // For example, a failed page 3 returns page to 2, and the next load-more requests
                // 3 again.
                if (!isRefresh) page--;
                showError(message);
            }

            @Override
            protected void onFaild(String code, String message) {
                if (!isRefresh) page--;
                showError(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Both indicators are closed because this runs for refresh and load-more failures alike.
     */
    private void showError(String message) {
        multipleStatusView.showError();
        RxToast.normal(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
