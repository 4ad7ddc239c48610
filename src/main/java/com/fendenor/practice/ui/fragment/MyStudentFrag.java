/*
 * Shows a paged list of users from one of two follow lists, picked by the "type" argument: 1 for
 * follow_each_lists and 2 for follow_me_lists. It adds refresh, load-more and a follow toggle on
 * each row. getData builds either a list request or a follow request (type 3) and shares one
 * callback for both. List replies replace or extend lists, and follow replies flip is_follow on
 * the tapped row and notify the host MyStudentAct. page and bean hold the paging state between
 * calls.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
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
import com.fendenor.practice.model.bean.TeacherBeanInSearchResult;
import com.fendenor.practice.model.bean.TeacherBeanInStuSearch;
import com.fendenor.practice.ui.activity.MyStudentAct;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.fendenor.practice.ui.adapter.CommonListAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyStudentFrag extends BaseFragment {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * lists is the adapter's backing list. bean is the last list reply, and its last_page limits
     * load-more. page is the next page to request, with each rows per page.
     */
    CommonListAdapter adapter;
    List<TeacherBeanInStuSearch> lists;
    TeacherBeanInSearchResult bean;
    int type = 1;
    private int page = 1;
    private int each = 10;
    /**
     * Row whose follow button was tapped last; the follow reply reads it to know which row to
     * update.
     */
    int currentFollowPostion;

    public static MyStudentFrag newInstance(Bundle bundle) {
        MyStudentFrag f = new MyStudentFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_populary, container, false);
    }

    @Override
    protected void initData() {
        getData(true, type, "");
    }

    @Override
    protected void initView() {
        lists = new ArrayList<>();
        mLayoutStatusView = multipleStatusView;
        // With no arguments the type is 1. Arguments without a "type" key give 0, which getData's
        // switch has no case for.
        type = getArguments() == null ? 1 : getArguments().getInt("type");
        adapter = new CommonListAdapter<TeacherBeanInStuSearch>(R.layout.item_teacher_rank, lists, 2);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setOnRefreshListener(layout -> {
            getData(true, 0, "");
        });

        // The follow button records its row and sends a type 3 request for that row's uid; that
        // reply never touches the list paging.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentFollowPostion = position;
            getData(true, 3, lists.get(position).uid);//关注或取消关注
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), ScanInfoAct.class);
            intent.putExtra("uid", lists.get(position).uid);
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            getData(true, type, "");
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            // Pages on only after a list response has been parsed into bean.
            if (bean != null && page < bean.last_page) {
                // With page 2 and last_page 3 this asks for page 3; a later load-more only closes
                // the footer.
                page++;
                getData(false, type, "");
            } else {
                layout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The type parameter shadows the field, so the callback reacts to the kind of request made,
     * while page and each are read from the fields when the request is built.
     */
    private void getData(boolean isRefresh, int type, String followUid) {
        XUtils.Builder builder = new XUtils.Builder();
        switch (type) {
            case 1:
                builder.addUrl("index/user/follow_each_lists")
                        .addParamenter("each", each)
                        .addParamenter("page", page)
                ;
                break;
            case 2://我的粉丝
                builder.addUrl("index/user/follow_me_lists")
                        .addParamenter("each", each)
                        .addParamenter("type", 4)
                        .addParamenter("page", page)
                ;
                break;
            case 3://关注或取关
                builder.addUrl("index/user/follow")
                        .addParamenter("f_uid", followUid)
                ;
                break;
            default:
                break;
        }

        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String json) {
                // Types 1 and 2 are list replies. Any other type is handled as a follow reply in
                // the else branch.
                if (type == 1 || type == 2) {
                    bean = FastJsonUtils.getResult(json, TeacherBeanInSearchResult.class);
                    if (bean != null && bean.data != null) {
                        multipleStatusView.showContent();
                        if (isRefresh) {
                            // A refresh empties the list before adding the reply, while load-more
                            // appends to it.
                            lists.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        lists.addAll(bean.data);
                        adapter.setNewData(lists);
                        if (lists.size() == 0) {
                            multipleStatusView.showEmpty();
                        }
                    }
                } else {
                    // The toggle maps is_follow 1 to 0 because (1 + 1) == 2, and maps 0, or any
                    // other value, to 1.
                    int followCount = lists.get(currentFollowPostion).is_follow;
                    followCount = (followCount + 1) == 2 ? 0 : 1;
                    lists.get(currentFollowPostion).is_follow = followCount;
                    // After redrawing the row, the host activity is told through onFollow; the
                    // cast requires the host to be a MyStudentAct.
                    adapter.notifyItemChanged(currentFollowPostion);
                    ((MyStudentAct) getActivity()).onFollow(type == 1 ? 1 : 0);
                }
            }


            @Override
            protected void onLoadError(String msg) {
                showError(msg, type);
            }

            @Override
            protected void onFaild(String code, String msg) {
                showError(msg, type);
            }

            @Override
            protected void onLoadFinished() {
                // Closes the progress dialog that onStartLoad opened, after success and failure
                // alike.
                dismissProgress();
            }
        });
    }

    /**
     * Always shows a toast. It closes both indicators when requestType is 1 or the field type is
     * 2, and shows the error page only if lists is null.
     */
    private void showError(String msg, int requestType) {
        RxToast.normal(msg);
        if (requestType == 1 || type == 2) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (lists == null) {
                multipleStatusView.showError();
            }
        }
    }

    //加载搜索结果
    public void setSearchList(List<TeacherBeanInStuSearch> lists) {
        // Replaces the lists reference with the caller's list, so later loads, clicks and follow
        // updates act on that list.
        this.lists = lists;
        adapter.setNewData(this.lists);
    }

    public void update() {
        // Reloads the first page of the current list type.
        page = 1;
        getData(true, type, "");
    }

    /**
     * Same as update: reloads page 1 of the current type.
     */
    public void refresh() {
        page = 1;
        getData(true, type, "");
    }
}
