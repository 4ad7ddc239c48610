package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.FragMessageListBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.RequestListBean;
import com.fendenor.practice.model.event.MessageEvent;
import com.fendenor.practice.model.single.MsgSingleton;
import com.fendenor.practice.ui.activity.MessageDetailAct;
import com.fendenor.practice.ui.adapter.RequestAdapter;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求学申请
 */
public class RequestListFrag extends BaseFragment {

    /**
     * Set in getView; initData and the event handler rely on it being inflated first.
     */
    private FragMessageListBinding binding;
    private RequestAdapter mAdapter;

    /**
     * Shared with the adapter, so clearing or filling it changes what the list shows.
     */
    private List<RequestListBean> mData = new ArrayList<>();
    /**
     * page is 1-based and sent as "p"; each is the page size sent to the server.
     */
    private int page = 1, each = 10, unreaaCount = 0;

    /**
     * Guards handleMessage so a badge event arriving before initData does not touch an unwired
     * refresh layout.
     */
    private boolean isCreate = false;

    public static RequestListFrag newInstance(Bundle bundle) {
        RequestListFrag frag = new RequestListFrag();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_message_list, container, false);
        return binding.getRoot();
    }

    /**
     * Any positive sum of badge3 and badge5 triggers a full refresh from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MsgSingleton event) {

        int msg = event.badge3 + event.badge5;

        if (msg > 0 && isCreate) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initData() {

        // The adapter survives view recreation, so it is only built once and rebound to the new
        // RecyclerView.
        if (mAdapter == null) {
            mAdapter = new RequestAdapter(R.layout.item_message_list, mData);
        }

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(mAdapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page before loading.
                page = 1;
                // The spinner is closed at once, before the request returns, rather than when
                // loading ends.
                binding.refreshLayout.finishRefresh();
                loadData(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed load does not step it back.
                page++;
                binding.refreshLayout.finishLoadMore();
                loadData(false);
            }
        });

        // Registered here and unregistered in onDestroyView, so events are only handled while a
        // view exists.
        EventBus.getDefault().register(this);
        isCreate = true;
        mAdapter.setOnItemClickListener(listener);
        loadData(true);
    }

    private BaseQuickAdapter.OnItemClickListener listener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            Intent intent = new Intent(getContext(), MessageDetailAct.class);

            // Types other than 2, 3 and 5 open the detail screen without a title extra.
            switch (mData.get(position).getType()) {
                case 2:
                    intent.putExtra("title", "求学申请");
                    break;
                case 3:
                case 5:
                    intent.putExtra("title", "关联申请");
                    break;
            }

            intent.putExtra("content", mData.get(position).getContent());
            intent.putExtra("time", mData.get(position).getAdd_time());
            intent.putExtra("id", mData.get(position).getNexus_id());
            // "type" is fixed at 2 for this list; the item's own type travels as "what".
            intent.putExtra("type", 2);
            intent.putExtra("what", mData.get(position).getType());
            intent.putExtra("state", mData.get(position).getState());

            startActivityForResult(intent, 19);
        }
    };

    @Override
    protected void initView() {

    }

    public void loadData(boolean isRefresh) {

        new XUtils.Builder()
                .addUrl("index/user/news_list")
                .addParamenter("p", String.valueOf(page))
                .addParamenter("each", String.valueOf(each))
                .addParamenter("type", "2")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {

            }

            @Override
            protected void onLoadSuccess(String code, String data) {

                // On a refresh the list is replaced only when the page has items; an empty refresh
                // clears it and shows the empty view.
                List<RequestListBean> dataList = FastJsonUtils.getResultList(data, RequestListBean.class);

                if (isRefresh && dataList.size() > 0) {
                    mData.clear();
                    mData.addAll(dataList);
                    mAdapter.setNewData(mData);
                } else if (isRefresh && dataList.size() <= 0) {
                    mData.clear();
                    mAdapter.setEmptyView(
                            LayoutInflater.from(getContext()).inflate(
                                    R.layout.empty_no_news, null, false));
                } else {
                    mAdapter.addData(dataList);
                }

                // The loop stops at the first unread item, so the count is only ever 0 or 1, and
                // only this page's items are checked.
                unreaaCount = 0;
                for (RequestListBean bean : dataList) {
                    if ("0".equals(bean.getState())) {
                        unreaaCount++;
                        break;
                    }
                }

                // Posts whether unread items remain on the last loaded page; loading a page with
                // none clears the badge even if earlier pages had some.
                if (unreaaCount > 0) {
                    //当前页面还有未读消息
                    EventBus.getDefault().post(new MessageEvent(2, 1, unreaaCount));
                } else {
                    //清空当前页面的未读消息
                    EventBus.getDefault().post(new MessageEvent(2, 0, unreaaCount));
                }
            }

            @Override
            protected void onLoadError(String msg) {

            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                // Runs after both success and failure, so the list is redrawn from mData either
                // way.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 19 reloads from the current page value, which is not reset here.
        if (requestCode == 19) {
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
