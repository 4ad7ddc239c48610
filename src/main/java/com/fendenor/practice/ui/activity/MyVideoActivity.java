/*
 * Shows one of three video lists in a two-column grid, chosen by the "type" intent extra: 1 loads
 * child videos, 2 the viewer's own videos and 3 class videos. The optional "look_uid" extra picks
 * the second title in each branch and is sent with every list request. Each loader posts page and
 * each to the server, then either replaces or appends to its own list field and hands that list to
 * the shared adapter. The page and total fields are shared by all three loaders and are
 * overwritten from each response, and pull-to-refresh and load-more both rely on them. Item clicks
 * open a player or a details screen, or, for class videos, a delete confirmation.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.fendenor.practice.base.OnJsonPageCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ChildVideoBean;
import com.fendenor.practice.model.bean.ChildVideoPageBean;
import com.fendenor.practice.model.bean.StudentSelfVideoBean;
import com.fendenor.practice.model.bean.TeacherVideoListBean;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.model.single.MsgSingleton;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the adapter's item click listener; the flag passed with each click says which
 * list the position refers to.
 */
public class MyVideoActivity extends BaseActivity implements OnItemViewClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.major_recycler)
    RecyclerView majorRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.video_tv)
    TextView videoTv;
    @BindView(R.id.video_edit)
    TextView videoEdit;
    private MyVideoAdapter adapter;
    /**
     * Set once from the intent and read again by the refresh and load-more listeners to pick the
     * loader.
     */
    private int type;
    /**
     * Null selects the first title in each branch of initData; either way the value is passed to
     * the server as look_uid.
     */
    private String look_uid;
    /**
     * One list per type: list for type 2, childVideoList for type 1 and teacherList for type 3.
     * onItemClick indexes whichever list matches the click flag, so positions must match the list
     * last given to the adapter.
     */
    private List<StudentSelfVideoBean> list = new ArrayList<>();
    private List<ChildVideoBean> childVideoList = new ArrayList<>();
    private List<TeacherVideoListBean> teacherList = new ArrayList<>();
    /**
     * Page number sent with the next request; after each success it is replaced by the page the
     * server reports, and a failed load-more in getData steps it back by one.
     */
    private int page = 1;
    private int each = 10;
    /**
     * Last page reported by the server. Before any response it is 0, so with page 1 the load-more
     * check 1 < 0 fails and no further page is requested.
     */
    private int total = 0;
    private List<VideoWorkBean> lastList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private CommentDialog dialog;
    /**
     * Position of the last clicked item; delClassVideo's success callback removes this row from
     * teacherList.
     */
    private int delPosition;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_my_video);
    }

    @Override
    protected void initData() {
        // A missing extra yields -1, which matches no branch below, so no title is set and no list
        // is loaded.
        type = getIntent().getIntExtra("type", -1);
        look_uid = getIntent().getStringExtra("look_uid");
        MyVideoAdapter.FLAG = false;
        if (type == 1) {//孩子的视频
            if (look_uid == null) {
                videoTv.setText("孩子的视频");
            } else {
                videoTv.setText("TA的孩子的视频");
            }
            getChildVideo(true);
        } else if (type == 2) {//我的视频
            if (look_uid == null) {
                videoTv.setText("我的视频");
                // Posted only for the viewer's own video list, that is, type 2 with no look_uid.
                EventBus.getDefault().post(MsgSingleton.instance);
            } else {
                videoTv.setText("TA的视频");
            }
            getData(true);

        } else if (type == 3) {//班级视频
            if (look_uid == null) {
                videoTv.setText("班级视频");
            } else {
                videoTv.setText("TA的班级视频");
            }
            classVideo(true);
        }
        //刷新布局初始化
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sends page 0 with isRefresh true, so the loader replaces its list
                // instead of appending. The page the server reports then overwrites this value.
                page = 0;
                switch (type) {
                    case 1:
                        getChildVideo(true);
                        break;
                    case 2:
                        getData(true);
                        break;
                    case 3:
                        classVideo(true);
                        break;
                }
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a response with current_page 2 and total_page 3, page becomes 3
                // and that page is requested. At page 3 the check fails and the else branch only
                // closes the footer.
                if (page < total) {
                    page++;
                    switch (type) {
                        case 1:
                            getChildVideo(false);
                            break;
                        case 2:
                            getData(false);
                            break;
                        case 3:
                            classVideo(false);
                            break;
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        //适配
        adapter = new MyVideoAdapter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With any data, each item takes one of the two columns; with an empty list, every
                // position spans both columns.
                return adapter.getDatas().size() > 0 ? 1 : 2;
            }
        });
        majorRecycler.setLayoutManager(manager);
        majorRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.video_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.video_edit:
                // The button label doubles as the edit-mode state. FLAG is a static on the
                // adapter, so initData clears it when this screen opens again.
                if (videoEdit.getText().toString().equals("编辑")) {
                    videoEdit.setText("取消");
                    MyVideoAdapter.FLAG = true;
                    adapter.notifyDataSetChanged();
                } else {
                    MyVideoAdapter.FLAG = false;
                    adapter.notifyDataSetChanged();
                    videoEdit.setText("编辑");
                }

                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int flag) {
        // Saved before the dialog opens so the delete success callback can remove the same row.
        delPosition = position;
        if (flag == 1) {//删除班级视频
            dialog = new CommentDialog(this).setTitle("是否要删除该视频")
                    .setOnPositiveListener("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads teacherList when the user confirms, using the position
                            // captured at click time.
                            delClassVideo(teacherList.get(position).getVideo_id());
                            dialog.dismissDialog();
                        }
                    }).setOnNegativeListener("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismissDialog();
                        }
                    });
            dialog.showDialog();
        } else if (flag == 2) {//我的视频
            // Flags 2 and 3 open the same player with index 1; they differ only in which list
            // supplies the video id.
            Intent intent = new Intent(this, VideoPlayerAct.class);
            intent.putExtra("vid", list.get(position).getVideo_id() + "");
            intent.putExtra("index", 1);
            startActivity(intent);
        } else if (flag == 3) {
            Intent intent = new Intent(this, VideoPlayerAct.class);
            intent.putExtra("vid", teacherList.get(position).getVideo_id() + "");
            intent.putExtra("index", 1);
            startActivity(intent);
        } else if (flag == 4) {//儿童视频
            // Child videos open a details screen instead, with type 0 and the id passed as a
            // string.
            Intent intent = new Intent(this, PublicDetailsAct.class);
            intent.putExtra("type", 0);
            intent.putExtra("id", childVideoList.get(position).getVideo_id() + "");
            startActivity(intent);
        }
    }

    /**
     * 我的视频
     */
    private void getData(final boolean isRefresh) {
        // Uses the paged callback, whose current_page and total_page drive the shared paging
        // fields. No progress dialog is shown here, because onStartLoad and onLoadFinished are
        // empty.
        new XUtils.Builder()
                .addUrl("index/video/personal_center_video_list")
                .addParamenter("page", page)
                .addParamenter("each", each)
                .addParamenter("look_uid", look_uid)
                .build()
                .Post(new OnJsonPageCallback<String>() {
                    @Override
                    protected void onLoadSuccess(String message, int current_page,
                                                 int total_page, String data) {
                        List<StudentSelfVideoBean> currentList = FastJsonUtils.getResultList(data, StudentSelfVideoBean.class);
                        //添加数据
                        if (isRefresh) {
                            // Refresh replaces the list with the parsed page itself, while
                            // load-more appends to it. Either way the whole list is handed back to
                            // the adapter.
                            list = currentList;
                            refreshLayout.finishRefresh();
                        } else {
                            list.addAll(currentList);
                            refreshLayout.finishLoadMore();
                        }
                        page = current_page;
                        total = total_page;
                        adapter.setDatas(list);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // On error, the refresh or load-more indicator is finished here, and a
                        // failed load-more returns to the previous page.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onStartLoad() {
                    }

                    @Override
                    protected void onLoadFinished() {
                    }
                });
    }

    /**
     * 儿童视频
     */
    private void getChildVideo(final boolean isRefresh) {
        // Uses the plain callback, so paging comes from the parsed ChildVideoPageBean. Its data
        // list, current_page and last_page fill childVideoList, page and total.
        new XUtils.Builder()
                .addUrl("index/video/parents_video_list")
                .addParamenter("page", page)
                .addParamenter("each", each)
                .addParamenter("look_uid", look_uid)
                .build()
                .Post(new OnJsonCallback<String>() {

                    @Override
                    protected void onStartLoad() {
                        // The progress dialog stays up from here until onLoadFinished dismisses
                        // it.
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String message, String data) {
                        ChildVideoPageBean childVideoPageBean = FastJsonUtils.getResult(data, ChildVideoPageBean.class);
                        //添加数据
                        if (isRefresh) {
                            childVideoList = childVideoPageBean.getData();
                            refreshLayout.finishRefresh();
                        } else {
                            childVideoList.addAll(childVideoPageBean.getData());
                            refreshLayout.finishLoadMore();
                        }
                        page = childVideoPageBean.getCurrent_page();
                        total = childVideoPageBean.getLast_page();
                        adapter.setDatas(childVideoList);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        // Errors only toast here: page is not stepped back, and neither
                        // finishRefresh nor finishLoadMore is called on this path.
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }

    /**
     * 班级视频
     */
    private void classVideo(final boolean isRefresh) {
        // Follows the same paging handling as getData, but parses items as TeacherVideoListBean
        // into teacherList, the list that delete and flag 3 clicks read. A progress dialog covers
        // the request.
        new XUtils.Builder()
                .addParamenter("page", page)
                .addParamenter("each", each)
                .addParamenter("look_uid", look_uid)
                .addUrl("index/video/personal_center_video_list")
                .build()
                .Post(new OnJsonPageCallback<String>() {

                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String message, int current_page,
                                                 int total_page, String data) {
                        List<TeacherVideoListBean> currentList = FastJsonUtils.getResultList(data, TeacherVideoListBean.class);
                        //添加数据
                        if (isRefresh) {
                            teacherList = currentList;
                            refreshLayout.finishRefresh();
                        } else {
                            teacherList.addAll(currentList);
                            refreshLayout.finishLoadMore();
                        }
                        page = current_page;
                        total = total_page;
                        adapter.setDatas(teacherList);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }

    /**
     * 删除班级视频
     */
    private void delClassVideo(int videoId) {
        // Sends the stored token and uid along with the id of the video chosen in the dialog.
        new XUtils.Builder()
                .addUrl("index/video_teacher/video_del")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("video_id", videoId)
                .build()
                .Post(new OnJsonCallback<String>() {

                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String message, String data) {
                        // Removes by the saved click position rather than by id, so teacherList
                        // must keep the same order between the click and this response.
                        teacherList.remove(delPosition);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }
}
