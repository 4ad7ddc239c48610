/*
 * Shows a paged two-column grid of videos fetched from "index/index/select_video", narrowed by a
 * parent tag (pid), a child tag (id), a search text (select) and a sort order. The sort radio
 * buttons, the pull-to-refresh and load-more gestures, the search screen's result and the
 * left-side tag dialog each update those shared fields and then call getData. onLoadSuccess
 * replaces the list when the field currentPage is 1 and appends only when isRefresh is false. The
 * tag list behind the dialog comes from getDataSign. onItemClick serves all three adapters, and
 * tag picks made in the dialog are only stored until its ensure button fetches.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.SignBean;
import com.fendenor.practice.model.bean.VideoHouse;
import com.fendenor.practice.ui.activity.PublicDetailsAct;
import com.fendenor.practice.ui.activity.SearchAct;
import com.fendenor.practice.ui.adapter.SignAdapter;
import com.fendenor.practice.ui.adapter.SignSonAdapter;
import com.fendenor.practice.ui.adapter.VideoWareHouseAdapter;
import com.fendenor.practice.utils.DialogUtils;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnItemViewClickListener is shared by the video, parent-tag and child-tag adapters, which are
 * told apart by the flag argument.
 */
public class VideoWarehouseFrag extends BaseFragment implements OnItemViewClickListener {


    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_screen)
    RadioButton rbSelect;

    /**
     * One-based page sent as "p"; refresh, search, ensure, clear and re-showing reset it to 1, and
     * load more increments it.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Backing list handed to houseAdapter; onItemClick flag 0 indexes it by the clicked position.
     */
    private List<VideoHouse> videoHouses = new ArrayList<>();
    private VideoWareHouseAdapter houseAdapter;
    private SignAdapter signAdapter;
    private SignSonAdapter sonAdapter;
    /**
     * Parent tags, each holding a child list; getDataSign swaps in a new list object, so
     * dialogAdapter re-sends it each time the dialog opens.
     */
    private List<SignBean> signBeans = new ArrayList<>();
    private LinearLayout llSon;
    /**
     * Child tag id sent as "major_id"; flag 2 sets it, flag 1 sets it to null, and clear, search
     * and re-showing set it to "".
     */
    private String id = "";
    /**
     * Parent tag id sent as "major_pid", set by flag 1.
     */
    private String pid = "";
    /**
     * Search text sent as "select", filled from the search screen's result.
     */
    private String select = "";
    /**
     * While null, no "order" parameter is sent; the radio buttons set "play" or "like".
     */
    private String order = null;
    private TextView tvSon;
    /**
     * Index into signBeans of the last parent tag picked; flag 2 and the ensure button use it to
     * reach that parent's child list.
     */
    private int positionType = 0; // 默认选中
    /**
     * Index of the picked child within the parent at positionType.
     */
    private int positionS;
    /**
     * True once a parent tag is picked, so a newly opened dialog shows the child row.
     */
    private boolean isTrue = false;
    /**
     * Set false only by load more, which is the only case where onLoadSuccess appends a page after
     * page 1.
     */
    private boolean isRefresh = true;
    /**
     * Set on the first successful response, so a later initData call does not fetch again.
     */
    private boolean isDataLoaded, isSignLoaded;

    public static VideoWarehouseFrag newInstance(Bundle args) {

        VideoWarehouseFrag fragment = new VideoWarehouseFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.frag_video_warehouse, container, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than these three cases start no fetch.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_new:
                        order = null;
                        getData(id, pid, select, order, currentPage);
                        // autoRefresh also runs the refresh listener set below, which resets to
                        // page 1 and fetches again.
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.rb_number:
                        order = "play";
                        getData(id, pid, select, order, currentPage);
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.rb_praise:
                        order = "like";
                        getData(id, pid, select, order, currentPage);
                        refreshLayout.autoRefresh();
                        break;
                }
            }
        });
        // Checking rb_new fires the listener above, which sends the first request with order null;
        // if rb_new is already checked, no change event fires.
        rbNew.setChecked(true);
        // Guarded so the adapter, grid and listeners are built only once.
        if (houseAdapter == null) {
            houseAdapter = new VideoWareHouseAdapter(getActivity(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // While the adapter's list is empty, any item shown spans both columns;
                    // otherwise each item takes one of the two columns.
                    return houseAdapter.getDatas().size() > 0 ? 1 : 2;
                }
            });
            recyclerViewContent.setLayoutManager(gridLayoutManager);
            recyclerViewContent.setAdapter(houseAdapter);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Page 1 with isRefresh true, so onLoadSuccess replaces the whole list.
                    currentPage = 1;
                    isRefresh = true;
                    getData(id, pid, select, order, currentPage);
                    // The spinner stops as soon as the request is posted; the progress shown by
                    // onStartLoad stays until onLoadFinished.
                    refreshlayout.finishRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // For example, after page 1 is shown this sends p=2, and the ten-item page is
                    // appended because isRefresh is false.
                    currentPage++;
                    isRefresh = false;
                    getData(id, pid, select, order, currentPage);
                    refreshlayout.finishLoadMore();
                }
            });

        }
        if (signAdapter == null) {
            signAdapter = new SignAdapter(getActivity(), this);
        }
        if (sonAdapter == null) {
            sonAdapter = new SignSonAdapter(getActivity(), this);
        }

        // Any fetch started from here replaces the list.
        isRefresh = true;
        if (!isDataLoaded) {
            getData(id, pid, select, order, currentPage);
        }
        if (!isSignLoaded) {
            getDataSign();
        }
    }


    @OnClick({R.id.iv_search, R.id.rb_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Request code 18 is the one onActivityResult matches.
                startActivityForResult(new Intent(getActivity(), SearchAct.class), 18);
                break;
            case R.id.rb_screen:
                DialogUtils.getInstance().showLeftDialog(getActivity(), R.layout.dialog_left, R.style.Theme_Dialog_From_Left, new DialogUtils.CustomerSetListener() {
                    @Override
                    public void customerSet(View view, final DialogUtils utils) {
                        RecyclerView recyclerViewType = (RecyclerView) view.findViewById(R.id.recycler_view_type);
                        // llSon and tvSon are kept in fields because onItemClick flag 1 shows them
                        // later.
                        llSon = (LinearLayout) view.findViewById(R.id.ll_son);
                        RecyclerView recyclerViewSon = (RecyclerView) view.findViewById(R.id.recycler_view_son);
                        tvSon = (TextView) view.findViewById(R.id.tv_son);
                        TextView tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
                        TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);

                        // The guard avoids indexing an empty tag list.
                        if (signBeans.size() > 0) {
                            tvSon.setText(signBeans.get(positionType).getMajor_name());
                        }
                        // The child row is visible only after a parent tag has been picked.
                        if (!isTrue) {
                            llSon.setVisibility(View.INVISIBLE);
                            tvSon.setVisibility(View.INVISIBLE);
                        } else {
                            llSon.setVisibility(View.VISIBLE);
                            tvSon.setVisibility(View.VISIBLE);
                        }
                        tvEnsure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isRefresh is not touched here; the page-1 check in onLoadSuccess
                                // makes the response replace the list anyway.
                                currentPage = 1;
                                getData(id, pid, select, order, currentPage);
                                // Child highlights are rebuilt from scratch, so only the chosen
                                // child of the chosen parent stays marked.
                                for (int i = 0; i < signBeans.size(); i++) {
                                    for (int j = 0; j < signBeans.get(i).getList().size(); j++) {
                                        signBeans.get(i).getList().get(j).setTypeSon(false);
                                    }
                                }
                                if (signBeans.size() > 0) {
                                    tvSon.setText(signBeans.get(positionType).getMajor_name());
                                    // After a parent-only pick, id is null, and TextUtils.isEmpty
                                    // treats null as empty, so no child is marked.
                                    if (!TextUtils.isEmpty(id)) {
                                        signBeans.get(positionType).getList().get(positionS).setTypeSon(true);
                                    }
                                }
                                signAdapter.notifyDataSetChanged();
                                sonAdapter.notifyDataSetChanged();
                                utils.close();
                            }
                        });
                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears both tags and the search text but keeps order, unmarks
                                // every tag, empties the list and fetches page 1 unfiltered.
                                isTrue = false;
                                currentPage = 1;
                                id = "";
                                pid = "";
                                select = "";
                                for (int i = 0; i < signBeans.size(); i++) {
                                    signBeans.get(i).setType(false);
                                    for (int j = 0; j < signBeans.get(i).getList().size(); j++) {
                                        signBeans.get(i).getList().get(j).setTypeSon(false);
                                    }
                                }
                                signAdapter.notifyDataSetChanged();
                                sonAdapter.notifyDataSetChanged();
                                llSon.setVisibility(View.INVISIBLE);
                                tvSon.setVisibility(View.INVISIBLE);
                                videoHouses.clear();
                                rbSelect.setChecked(false);
                                getData(id, pid, select, order, currentPage);
                                DialogUtils.getInstance().close();
                            }
                        });
                        // The dialog's views are new on each open, so the adapters and layout
                        // managers are attached every time.
                        dialogAdapter(recyclerViewType, recyclerViewSon);
                    }
                });
                break;
        }
    }

    /**
     * Showing this fragment again drops search, filter and sort, then reloads the tags and fetches
     * page 1 of the list again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            id = "";
            pid = "";
            select = "";
            order = null;
            currentPage = 1;
            isTrue = false;
            isRefresh = true;
            // setChecked(true) on a button that is already checked fires no change event, so the
            // fetch is made directly; otherwise the radio listener fetches.
            if (rbNew.isChecked()) {
                getData(id, pid, select, order, currentPage);
            } else {
                rbNew.setChecked(true);
            }
            getDataSign();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 18 with result code 1 is handled; the search text replaces both tag ids,
        // and the current order is kept.
        if (requestCode == 18 && resultCode == 1) {
            select = data.getStringExtra("search");
            id = "";
            pid = "";
            currentPage = 1;
            getData(id, pid, select, order, currentPage);
        }
    }

    @Override
    public void onItemClick(View view, int position, int flag) {
        switch (flag) {
            case 0:
                Intent intent = new Intent(getActivity(), PublicDetailsAct.class);
                // The video id is turned into a string by concatenation with "".
                intent.putExtra("id", videoHouses.get(position).getVideo_id() + "");
                startActivity(intent);
                break;
            case 1:
                isTrue = true;
                positionType = position;
                // The child adapter switches to the clicked parent's list.
                sonAdapter.setDatas(signBeans.get(position).getList());
                for (int i = 0; i < signBeans.size(); i++) {
                    signBeans.get(i).setType(false);
                }
                signBeans.get(position).setType(true);
                tvSon.setText(signBeans.get(position).getMajor_name());
                llSon.setVisibility(View.VISIBLE);
                tvSon.setVisibility(View.VISIBLE);
                pid = signBeans.get(position).getMajor_id();
                // A new parent drops any child picked before; nothing is fetched until ensure is
                // pressed.
                id = null;
                break;
            case 2:
                positionS = position;
                // Single selection: every child of this parent is unmarked before the clicked one
                // is marked.
                for (int i = 0; i < signBeans.get(positionType).getList().size(); i++) {
                    signBeans.get(positionType).getList().get(i).setTypeSon(false);
                }
                signBeans.get(positionType).getList().get(position).setTypeSon(true);
                // Concatenating with "" turns the class id into a string.
                id = signBeans.get(positionType).getList().get(position).getMajor_class_id() + "";
                break;
        }
    }

    private void dialogAdapter(RecyclerView recyclerViewType, RecyclerView recyclerViewSon) {
        // Each RecyclerView gets its own layout manager, because a layout manager can be attached
        // to only one RecyclerView.
        FlowLayoutManager typeLayoutManager = new FlowLayoutManager();
        FlowLayoutManager sonLayoutManager = new FlowLayoutManager();
        recyclerViewType.setLayoutManager(typeLayoutManager);
        recyclerViewSon.setLayoutManager(sonLayoutManager);
        recyclerViewType.setAdapter(signAdapter);
        recyclerViewSon.setAdapter(sonAdapter);
        if (signBeans != null) {
            // Pushes the current tag list, which getDataSign may have replaced since the adapter
            // was created.
            signAdapter.setDatas(signBeans);
        }
    }

    /**
     * 网络获取
     */

    private void getData(String id, String pid, String select, String order, final int currentPage) {
        XUtils.Builder builder = new XUtils.Builder();
        // Posts major_id, major_pid, select, the page as "p", and a page size of ten as "each".
        builder.addUrl("index/index/select_video")
                .addParamenter("major_id", id)
                .addParamenter("major_pid", pid)
                .addParamenter("select", select)
                .addParamenter("p", currentPage)
                .addParamenter("each", "10");
        if (order != null) {
            builder.addParamenter("order", order);
        }
        builder.build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String content) {
                        // Marked as loaded even when the parsed list is null.
                        isDataLoaded = true;
                        List<VideoHouse> videoHouse = FastJsonUtils.getResultList(content, VideoHouse.class);
                        refreshLayout.finishLoadMore();
                        if (videoHouse != null) {
                            // Tests the field, not the currentPage parameter. Page 1 replaces the
                            // list, and a later page is appended only when isRefresh is false; for
                            // example, with twenty items and p=3 from load more, ten more make
                            // thirty.
                            if (VideoWarehouseFrag.this.currentPage == 1) {
                                videoHouses.clear();
                                videoHouses.addAll(videoHouse);
                            } else {
                                if (!isRefresh) {
                                    videoHouses.addAll(videoHouse);
                                }
                            }
                        }
                        // A null result leaves videoHouses unchanged, but it is still handed to
                        // the adapter.
                        houseAdapter.setDatas(videoHouses);
                    }

                    @Override
                    protected void onLoadError(String ex) {
                        // On error or failure only a toast is shown, and the list stays as it was.
                        RxToast.normal(ex);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        // Pairs with showProgress in onStartLoad.
                        dismissProgress();
                    }
                });
    }

    /**
     * Fetches the whole tag tree with no parameters.
     */
    private void getDataSign() {
        new XUtils.Builder()
                .addUrl("index/index/major_progect_list")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String content) {
                        isSignLoaded = true;
                        List<SignBean> result = FastJsonUtils.getResultList(content, SignBean.class);
                        // A null result becomes an empty list, so the index loops and size checks
                        // elsewhere stay in range.
                        signBeans = result != null ? result : new ArrayList<SignBean>();
                    }

                    @Override
                    protected void onLoadError(String ex) {
                        RxToast.normal("加载出错：" + ex);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal("加载失败：" + msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        // Pairs with showProgress in onStartLoad.
                        dismissProgress();
                    }
                });
    }
}
