/*
 * Shows a paged list of messages of one kind, set by the "type" argument, loaded ten at a time
 * from the message_lists endpoint with pull-to-refresh and load-more. initView builds the adapter
 * and the refresh handlers and registers on EventBus. initData then reads the type, wires item
 * taps and loads the first page. Tapping an unread item sends a read mark for it, then opens a
 * detail, video or profile screen chosen by c_type. Each successful load posts a MessageEvent with
 * unread counts, and a MsgSingleton badge event with a positive total triggers an automatic
 * refresh.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.MessageBean;
import com.fendenor.practice.model.bean.MessageResult;
import com.fendenor.practice.model.event.MessageEvent;
import com.fendenor.practice.model.single.MsgSingleton;
import com.fendenor.practice.ui.activity.MessageDetailAct;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.fendenor.practice.ui.activity.VideoPlayerAct;
import com.fendenor.practice.ui.adapter.MessageAdapter;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFrag extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Created once in initView and kept when the view is recreated; it displays mData directly.
     */
    private MessageAdapter mAdapter;
    /**
     * The one list shared by the adapter, the loaders and the tap handler; a refresh clears it and
     * load-more appends to it.
     */
    private List<MessageBean> mData = new ArrayList<>();
    private int unreadCount = 0;
    /**
     * Set at the end of initView, so the first load in initData and badge-driven refreshes wait
     * until the views and listeners exist.
     */
    private boolean isCreate = false;
    /**
     * Read from the arguments, default 0; sent as the request's type and echoed in the
     * MessageEvent.
     */
    int type;

    /**
     * Last parsed response; its current_page sets the next load-more page, and it stays null until
     * a reply arrives.
     */
    MessageResult bean;


    public static MessageListFrag newInstance(Bundle bundle) {
        MessageListFrag f = new MessageListFrag();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Page sent by the latest loadData call; a refresh resets it to 1.
     */
    int page = 1;

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_message_list, container, false);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // Hands the status view to BaseFragment through mLayoutStatusView.
        mLayoutStatusView = multipleStatusView;
        // mAdapter must already exist at this point, so initView has to run before initData.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unread items (is_read 0) send a read mark; the request runs alongside the
                // navigation below and is not awaited.
                if (mData.get(position).is_read == 0) haveRead(mData.get(position).id + "", position);

                Intent intent = new Intent(getContext(), MessageDetailAct.class);
                // The title only matters when the detail screen opens; 4 and 5 share a title, 7
                // through 10 share one, and any other c_type gets a generic title.
                switch (mData.get(position).c_type) {
                    case 0:
                        intent.putExtra("title", "系统公告");
                        break;
                    case 1:
                        intent.putExtra("title", "求学申请");
                        break;
                    case 2:
                        intent.putExtra("title", "关联申请");
                        break;
                    case 3:
                        intent.putExtra("title", "充值通知");
                        break;
                    case 4:
                    case 5:
                        intent.putExtra("title", "解除关联");
                        break;
                    case 6:
                        intent.putExtra("title", "PK结果");
                        break;
                    case 7:
                        intent.putExtra("title", "赠送通知");
                        break;
                    case 8:
                    case 9:
                        intent.putExtra("title", "赠送通知");
                        break;
                    case 10:
                        intent.putExtra("title", "赠送通知");
                        break;
                    default:
                        intent.putExtra("title", "通知");
                        break;
                }
                // c_type 8 or 9 opens the video player for video_id with a fixed index of 6, 10
                // opens the profile of o_uid, and every other kind opens the detail screen built
                // above.
                if (mData.get(position).c_type == 8 || mData.get(position).c_type == 9) { //显示视频
                    Intent intent1 = new Intent(requireActivity(), VideoPlayerAct.class);
                    intent1.putExtra("vid", mData.get(position).video_id);
                    intent1.putExtra("index", 6);
                    startActivity(intent1);
                } else if (mData.get(position).c_type == 10) {
                    Intent intent1 = new Intent(requireActivity(), ScanInfoAct.class);
                    intent1.putExtra("uid", mData.get(position).o_uid);
                    startActivity(intent1);
                } else {
                    intent.putExtra("content", mData.get(position).content);
                    intent.putExtra("time", mData.get(position).add_time);
                    intent.putExtra("id", mData.get(position).id);
                    intent.putExtra("type", 1);
                    intent.putExtra("state", mData.get(position).display);

                    // Started for a result with request code 19.
                    startActivityForResult(intent, 19);
                }
            }
        });
        // isCreate is only true once initView has finished, so the first page loads only after the
        // list and refresh views are wired.
        if (isCreate)
            loadData(true);
    }

    @Override
    protected void initView() {
        // Reusing the adapter lets a recreated RecyclerView show the same mData without reloading.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(R.layout.item_message_list, mData);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes at once rather than on reply; loadData's callbacks call
                // finish again when the response arrives.
                refreshLayout.finishRefresh();
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                loadData(false);
            }
        });

        // Paired with the unregister in onDestroyView, because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        isCreate = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MsgSingleton event) {
        // Sums eight badge counters (0, 4, 6, 7, 8, 9, 10 and 11). Any positive total starts a
        // refresh, but only once the view is set up.
        if (event.badge4 + event.badge6 + event.badge7 + event.badge8 + event.badge9 + event.badge10 + event.badge11 + event.badge0 > 0 && isCreate) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * For load-more, a bean with current_page 2 gives page 3, and with no bean yet it gives page
     * 1. A refresh always asks for page 1.
     */
    public void loadData(final boolean isRefresh) {
        if (!isRefresh) {
            page = bean != null ? bean.current_page + 1 : 1;
        } else {
            page = 1;
        }
        XUtils.Builder builder = new XUtils.Builder();
        XUtils xUtils = builder.addUrl("index/video/message_lists")
                .addParamenter("type", type + "")
                .addParamenter("each", 10)
                .addParamenter("page", page)
                .build();
        xUtils.Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadSuccess(String msg, String json) {
                // bean is replaced by every reply, even an unparsable one. A null bean or missing
                // data leaves the list and the status view unchanged.
                bean = FastJsonUtils.getResult(json, MessageResult.class);
                if (bean != null && bean.data != null) {
                    multipleStatusView.showContent();
                    if (isRefresh) {
                        // A refresh empties the list first, so after this step it holds only the
                        // new first page.
                        mData.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    mData.addAll(bean.data);
                    // The same mData instance is handed back to the adapter after being changed in
                    // place.
                    mAdapter.setNewData(mData);
                    if (mData.size() == 0) multipleStatusView.showEmpty();
                    // Sends both unread counts tagged with this fragment's type after every
                    // successful load.
                    EventBus.getDefault().post(new MessageEvent(type, bean.my_will_read_nums, bean.sys_will_read_nums));
                }
            }

            @Override
            protected void onLoadError(String msg) {
                showError(msg);
            }

            @Override
            protected void onLoadFinished() {
            }

            @Override
            protected void onFaild(String code, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * Shows the error state and closes both indicators, whichever of them started the request.
     */
    private void showError(String msg) {
        multipleStatusView.showError();
        RxToast.normal(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Posts news_id to info_readed behind a progress dialog. On success it marks the tapped item
     * read and redraws the list.
     */
    private void haveRead(String newsId, int position) {
        final MessageBean item = mData.get(position);
        XUtils.Builder builder = new XUtils.Builder();
        XUtils xUtils = builder.addUrl("index/user/info_readed")
                .addParamenter("news_id", newsId)
                .build();
        xUtils.Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String exeJson) {
                // Uses the item captured at tap time, so a reload before this reply leaves other
                // items untouched.
                item.is_read = 1;
                mAdapter.notifyDataSetChanged();
                // This also reaches handleMessage above, so the list auto-refreshes while the
                // badge total stays positive.
                EventBus.getDefault().post(MsgSingleton.instance);
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal("加载出错：" + msg);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal("加载失败：" + msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check skips the unregister when this view never finished initView, and
        // clearing here lets the next initView register again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
