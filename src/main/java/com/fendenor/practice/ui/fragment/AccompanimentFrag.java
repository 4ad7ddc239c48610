/*
 * Shows a paged list of accompaniment tracks from the "index/music/search_tmusic_list" endpoint
 * and lets the user pick one. getData posts the page request, then replaces the list on refresh or
 * appends to it on load-more. It keeps the parsed response in bean so the load-more listener can
 * compare page with last_page. Tapping a child view of an item records its position and calls
 * chooseMusic. On success that call flips the item's u_status and sets the host AccompanimentAct's
 * music_id; when the item is now selected, it also posts a UserInfoEvent and closes the activity.
 * The callbacks share lists, page, bean and currentFollowPostion.
 */
package com.fendenor.practice.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.AccompanimentBean;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.ui.activity.AccompanimentAct;
import com.fendenor.practice.ui.adapter.CommonListAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccompanimentFrag extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * adapter is built over lists, so lists must keep pointing at the data the adapter shows,
     * because clicks index into lists by adapter position.
     */
    CommonListAdapter adapter;
    List<AccompanimentBean.AccomListBean> lists;
    /**
     * Sent as the search_type request parameter; initView replaces this initial 1 with the
     * "search_type" argument, or with 0 when the fragment has no arguments.
     */
    int search_type = 1;
    AccompanimentBean bean;
    /**
     * Position of the item whose child was clicked last; chooseMusic's success callback reads it
     * only after the request returns, so a second click before then changes which row gets
     * toggled.
     */
    int currentFollowPostion;
    /**
     * 1-based page number sent with every list request; refresh resets it to 1 and load-more
     * increments it before requesting.
     */
    private int page = 1;

    /**
     * The bundle is expected to carry an int "search_type"; without arguments the search type
     * becomes 0.
     */
    public static AccompanimentFrag newInstance(Bundle bundle) {
        AccompanimentFrag fragment = new AccompanimentFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_populary, container, false);
    }

    @Override
    protected void initData() {
        lists = new ArrayList<>();
        getData(true);
    }

    @Override
    protected void initView() {

        search_type = getArguments() == null ? 0 : getArguments().getInt("search_type");

        adapter = new CommonListAdapter<>(R.layout.item_accom_list, lists, 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        // Pull-to-refresh restarts from page 1 with isShow true, so the success handler clears
        // lists before adding the new page.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // bean is only set after a successful response; a load-more before the first success
            // just finishes the indicator. Stops paging once page reaches last_page.
            if (bean != null && page < bean.last_page) {
                ++page;
                getData(false);
            } else {
                layout.finishLoadMore();
            }
        });

        // Only clicks on child views of an item trigger selection of that item's music_id, not
        // clicks on the row itself.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentFollowPostion = position;
            chooseMusic(lists.get(position).music_id);
        });

    }

    /**
     * isShow true means a first load or refresh: current items are cleared and the refresh
     * indicator is finished. false appends the page and finishes the load-more indicator. Each
     * request asks for 20 items of the current page.
     */
    private void getData(boolean isShow) {
        new XUtils.Builder().addUrl("index/music/search_tmusic_list")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("search_type", search_type)
                .addParamenter("each",20)
                .addParamenter("page",page)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code,String data) {
                // The parsed response replaces bean even when parsing yields null, which also
                // changes the last_page value that load-more checks.
                bean = FastJsonUtils.getResult(data,AccompanimentBean.class);

                // The list and the status view are only touched when both the bean and its data
                // list are present.
                if(bean!=null&&bean.data!=null){

                    multipleStatusView.showContent();
                    if(isShow){
                        lists.clear();
                        refreshLayout.finishRefresh();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                    lists.addAll(bean.data);
                    // Example: with 20 items shown, a load-more that returns 20 more leaves 40 in
                    // lists, and the whole list is handed back to the adapter.
                    adapter.setNewData(lists);
                    // Reached only when the list is still empty after adding, for instance after a
                    // refresh that returns no items.
                    if(lists.size()==0){
                        multipleStatusView.showEmpty();
                    }
                }

            }

            @Override
            protected void onLoadError(String message) {
                showError(message);
            }

            @Override
            protected void onFaild(String code,String message) {
                showError(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Used by both failure callbacks: shows the message and stops whichever indicator is running;
     * the error view appears only when lists is null.
     */
    private void showError(String message){
        RxToast.normal(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(lists==null){
            multipleStatusView.showError();
        }
    }

    /**
     * Posts the selection for music_id; the success handler ignores the response body and only
     * acts on the fact that the call succeeded.
     */
    private void chooseMusic(String music_id){

        new XUtils.Builder().addUrl("index/music/be_my_music")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("music_id", music_id)
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }
            @Override
            protected void onLoadSuccess(String code,String data) {
                int follow_status = lists.get(currentFollowPostion).u_status;
                // Toggle: a status of 1 becomes 0, and any other value, such as 0, becomes 1.
                follow_status = follow_status+1 == 2 ? 0:1;
                lists.get(currentFollowPostion).u_status = follow_status;
                adapter.notifyItemChanged(currentFollowPostion);
                // The row is updated first; the rest needs the host activity, so a detached
                // fragment stops here.
                if(getActivity()==null){
                    return;
                }

                // The cast requires the host activity to be AccompanimentAct. Deselecting clears
                // its music_id, while selecting stores the id, posts UserInfoEvent(2, music_id)
                // and finishes the activity.
                if(lists.get(currentFollowPostion).u_status == 0){
                    ((AccompanimentAct)getActivity()).music_id = "";
                }else{
                    ((AccompanimentAct)getActivity()).music_id = music_id;
                    EventBus.getDefault().post(new UserInfoEvent(2,music_id));
                    getActivity().finish();
                }
                Log.i("khw", "status: "+lists.get(currentFollowPostion).u_status+"  MUSICiD: "+music_id);
            }

            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onFaild(String code,String message) {
                RxToast.normal(message);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });

    }

    /**
     * Replaces the list reference rather than its contents, so later getData calls clear and
     * append to the list passed in here, and clicks index into it.
     */
    public void update(List<AccompanimentBean.AccomListBean> lists){
        this.lists = lists;
        adapter.setNewData(this.lists);
    }
}
