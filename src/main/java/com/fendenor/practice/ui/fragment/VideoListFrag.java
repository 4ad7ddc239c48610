/*
 * Shows a paged, three-column grid of video entries fetched from one of two server endpoints
 * chosen by the integer "state" argument, and opens a player screen when an entry is tapped.
 * initView reads the arguments and wires pull-to-refresh and load-more. initData builds the
 * adapter once and fetches page 1, and getData posts the request and then either replaces or
 * appends the list. The page counter, the last parsed page bean and the list are shared by these
 * paths, and showError rolls the counter back when an append fails.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.model.bean.VideoWorkPageBean;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.fendenor.practice.ui.activity.SingleVideoPlayAct;
import com.fendenor.practice.ui.activity.VideoPlayerAct;
import com.fendenor.practice.ui.adapter.VideoListAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class VideoListFrag extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private VideoListAdapter adapter;
    private List<VideoWorkBean> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request; a refresh resets it to 1 and load-more
     * increments it before fetching.
     */
    private int page = 1;
    /**
     * Page size sent as the "each" parameter.
     */
    private int each = 20;
    /**
     * Selects the endpoint and the click target: 0 and 1 query the task endpoint with "mark" set
     * to the state, and 2 to 4 query the list endpoint, where 3 asks for type "likes" and 2 and 4
     * for "personal".
     */
    private int state = 0;
    /**
     * Set once any item is tapped, so that onResume reloads page 1 for states 0 and 1 when the
     * user comes back.
     */
    boolean isCreated = false;
    /**
     * Last parsed page response, which load-more compares against; it stays null until a response
     * parses successfully.
     */
    VideoWorkPageBean bean;
    /**
     * User whose videos are listed, sent as "look_uid"; it falls back to the stored user id only
     * when the fragment has no arguments at all.
     */
    String uid;

    /**
     * The bundle may carry "state" and "uid", which initView reads.
     */
    public static VideoListFrag newInstance(Bundle bundle) {
        VideoListFrag fragment = new VideoListFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_refresh_recyclerview, container, false);
    }

    @Override
    protected void initData() {
        // The guard keeps a single adapter and click listener across repeated calls, while the
        // page-1 fetch below runs on every call.
        if (adapter == null) {
            adapter = new VideoListAdapter(R.layout.item_video_list, null, 0);
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    isCreated = true;
                    Intent intent = new Intent(requireActivity(), VideoPlayerAct.class);
                    // The intent starts out targeting VideoPlayerAct; states 0 and 1 replace it
                    // with SingleVideoPlayAct, and state 2 keeps it and only adds the index extra.
                    switch (state) {
                        case 0:
                            intent = new Intent(requireActivity(), SingleVideoPlayAct.class);
                            intent.putExtra("index", 4);
                            break;
                        case 1:
                            intent = new Intent(requireActivity(), SingleVideoPlayAct.class);
                            intent.putExtra("index", 3);
                            break;
                        case 2:
                            intent.putExtra("index", 5);
                            break;
                        case 3:
                        case 4: //访问其他人的作品或者是喜欢的作品
                            intent = new Intent(requireActivity(), VideoPlayerAct.class);
                            intent.putExtra("index", 5);
                            // States 3 and 4 require the host activity to be ScanInfoAct,
                            // otherwise this cast throws ClassCastException; the uid of that
                            // activity's bean is passed on as the viewed user.
                            intent.putExtra("look_uid", ((ScanInfoAct) getActivity()).bean.getUid());
                            break;
                        default:
                            break;
                    }
                    // The position indexes the fragment's list field, which after a refresh is the
                    // same list object that was handed to setNewData.
                    intent.putExtra("vid", list.get(position).video_id);
                    startActivity(intent);
                }
            });
        }
        page = 1;
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the state 0 and 1 lists are reloaded on return, and only after a tap has opened a
        // player.
        if (state == 0 && isCreated
                || state == 1 && isCreated) {
            page = 1;
            getData(true);
        }
    }

    @Override
    protected void initView() {
        mLayoutStatusView = multipleStatusView;
        // Missing arguments mean state 0; arguments without a "state" key also yield 0 from
        // getInt.
        state = getArguments() == null ? 0 : getArguments().getInt("state");
        uid = getArguments() == null ? SPUtils.getUid() : getArguments().getString("uid");
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with last_page 3, page 2 advances to 3 and fetches, while at page 3 the
            // footer is closed without a request.
            if (bean != null && page < bean.getLast_page()) {
                page++;
                getData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getData(boolean isRefresh) {
        XUtils.Builder builder = new XUtils.Builder();
        // A state outside 0 to 4 adds no URL to the builder.
        switch (state) {
            case 0: //已参与达人
            case 1: //已完成达人
                builder.addUrl("index/video/video_task")
                        .addParamenter("mark", state);
                break;
            case 2: //作品列表，自己
            case 3: //列表，别人（喜欢）
            case 4: //列表，别人(作品)
                builder.addUrl("index/video/video_lists_all")
                        .addParamenter("look_uid", uid)
                        .addParamenter("type", state == 3 ? "likes" : "personal");
                break;
        }
        // Parameters common to both endpoints: the logged-in uid and token, the page size and the
        // current page number.
        builder.addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("each", each)
                .addParamenter("page", page)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String objects) {
                        // If parsing yields null, the list is unchanged and neither the refresh
                        // nor the load-more indicator is finished here.
                        bean = FastJsonUtils.getResult(objects, VideoWorkPageBean.class);
                        if (bean != null) {
                            multipleStatusView.showContent();
                            if (isRefresh) {
                                // A refresh replaces the list with the server's page and switches
                                // to the empty view when that page has no entries.
                                list = bean.getData();
                                adapter.setNewData(list);
                                refreshLayout.finishRefresh();
                                if (list.isEmpty()) {
                                    multipleStatusView.showEmpty();
                                }
                            } else {
                                // An append inserts the new page's entries after the current end
                                // of the list.
                                adapter.addData(list.size(), bean.getData());
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String message) {
                        showError(message, isRefresh);
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        showError(message, isRefresh);
                    }

                    @Override
                    protected void onLoadFinished() {
                        // Closes the progress indicator opened in onStartLoad.
                        dismissProgress();
                    }
                });
    }

    /**
     * A failed refresh switches the status view to its error state. A failed load-more undoes the
     * page++ done before the request, so the next attempt asks for the same page, for example
     * going back from 3 to 2.
     */
    private void showError(String message, boolean isRefresh) {
        RxToast.normal(message);
        if (isRefresh) {
            multipleStatusView.showError();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
