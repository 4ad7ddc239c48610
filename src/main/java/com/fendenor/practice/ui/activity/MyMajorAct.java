/*
 * Shows one of five relationship lists in a two-column grid, picked by the "type" intent extra:
 * children (1), majors and teachers (2), majors (3), students (4) or star teachers (5), for the
 * signed-in user or, when "look_uid" is given, for another user. initData sets the title and
 * header button, installs the single MajorAdapter and the refresh listeners, then calls the loader
 * for the type. Each loader posts through XUtils, parses the JSON into its own list and hands that
 * list to the adapter. Item clicks index back into the list of the current type, so that list must
 * be the one the adapter last received. The header button either toggles the static
 * MajorAdapter.FLAG edit mode for students or sends a relationship request and opens an add
 * screen; a result code of 1 from that screen triggers a reload.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.fendenor.practice.adapter.MajorAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.base.OnJsonPageCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ChildListBean;
import com.fendenor.practice.model.bean.MajorListBean;
import com.fendenor.practice.model.bean.StudentBean;
import com.fendenor.practice.model.bean.TeacherMajorListBean;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyMajorAct extends BaseActivity implements OnItemViewClickListener {
    /**
     * Request codes for the add screens opened by relationship; onActivityResult maps each one
     * back to the loader of the list that screen changes.
     */
    private static final int REQUEST_SETTEACHER = 8;
    private static final int REQUEST_TEACHER = 9;
    private static final int REQUEST_PARENT = 17;

    @BindView(R.id.back)
    ImageView back;
    
    /**
     * List kind from the "type" extra, 1 to 5; it is -1 when the extra is absent, which sets no
     * title, loads nothing and ignores item clicks.
     */
    private int type;
    private MajorAdapter adapter;
    /**
     * Backing list for type 2; each loader below replaces its own list with a freshly parsed one,
     * so these references change after every load.
     */
    private List<MajorListBean> list = new ArrayList<>();
    private CommentDialog dialog;
    private String look_uid;
    /**
     * Backing list for type 1, read by onItemClick to find the child uid.
     */
    private List<ChildListBean> childList = new ArrayList<>();
    /**
     * Shared by types 3 and 5, since both getTeacherList and getTeacherStarData fill it, so item
     * clicks for both read from here.
     */
    private List<TeacherMajorListBean> teacherList = new ArrayList<>();
    /**
     * Backing list for type 4; deleteStudent removes entries from it only after the server accepts
     * the deletion.
     */
    private List<StudentBean> studentList = new ArrayList<>();
    @BindView(R.id.major_tv)
    TextView majorTv;
    @BindView(R.id.major_add)
    TextView majorAdd;
    @BindView(R.id.major_recycler)
    RecyclerView majorRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging state used only by the paged loaders for types 4 and 5: page is the page requested,
     * each the page size sent, and totalPage the page count last reported by the server. totalPage
     * stays 0 for types 1 to 3, so load-more never sends a request for them.
     */
    private int page = 1;
    private int each = 20;
    private int totalPage = 0;
    
    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_my_major);
    }
    
    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", -1);
        look_uid = getIntent().getStringExtra("look_uid");
        MajorAdapter.FLAG = false;
        // Title and header button per type. When look_uid is set the button is hidden because the
        // list belongs to another user; type 4 labels it "编辑" as an edit toggle instead of "添加",
        // and type 5 always hides it.
        if (type == 1) {
            if (look_uid == null) {
                majorTv.setText("我的孩子");
                majorAdd.setVisibility(View.VISIBLE);
                majorAdd.setText("添加");
            } else {
                majorTv.setText("TA的孩子");
                majorAdd.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (look_uid == null) {
                majorTv.setText("我的专业&老师");
                majorAdd.setVisibility(View.VISIBLE);
                majorAdd.setText("添加");
            } else {
                majorTv.setText("TA的专业&老师");
                majorAdd.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            if (look_uid == null) {
                majorTv.setText("我的专业");
                majorAdd.setVisibility(View.VISIBLE);
                majorAdd.setText("添加");
            } else {
                majorTv.setText("TA的专业");
                majorAdd.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            if (look_uid == null) {
                majorTv.setText("我的学生");
                majorAdd.setVisibility(View.VISIBLE);
                majorAdd.setText("编辑");
            } else {
                majorTv.setText("我的学生");
                majorAdd.setVisibility(View.GONE);
            }
        } else if (type == 5) {
            majorTv.setText("明星老师");
            majorAdd.setVisibility(View.GONE);
        }
        
        // Created only once, so a repeated initData keeps the same adapter instance.
        if (adapter == null) {
            adapter = new MajorAdapter(this, this);
        }
        // Two columns; while the adapter holds no data any position spans both columns, so a lone
        // row fills the width, and once data exists each item takes one column.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getDatas().size()>0?1:2;
            }
        });
        majorRecycler.setLayoutManager(manager);
        majorRecycler.setNestedScrollingEnabled(false);
        majorRecycler.setAdapter(adapter);
        setRefreshLayout(type);
        // The first load always passes isRefresh true, which for the paged loaders replaces rather
        // than appends and calls finishRefresh even though no pull is running.
        switch (type) {
            default: break;
            case 1: getChild(true); break;//孩子
            case 2: getData(true); break;//老师、专业
            case 3: getTeacherList(true); break;//专业
            case 4: getStudentList(true); break;//实习生
            case 5: getTeacherStarData(true); break;//明星老师
        }
    }
    
    /**
     * Both listeners capture the type parameter. A pull-down resets paging and reloads any type,
     * while load-more only requests another page for types 4 and 5.
     */
    private void setRefreshLayout(int type) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so the paged loaders ask for page 1; their success
                // callbacks then replace the list instead of appending.
                page = 1;
                switch (type) {
                    default: break;
                    case 1: getChild(true); break;//孩子
                    case 2: getData(true); break;//老师、专业
                    case 3: getTeacherList(true); break;//专业
                    case 4: getStudentList(true); break;//实习生
                    case 5: getTeacherStarData(true); break;//明星老师
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Worked case: page 2 with totalPage 3 moves page to 3 and requests it; the
                // success callback stores the server's currentPage, so the next pull sees 3 < 3 as
                // false and only closes the footer. For types 1 to 3 totalPage is 0, so this
                // branch is never taken.
                if (page < totalPage) {
                    page++;
                    switch (type) {
                        default: break;
                        case 4: getStudentList(false); break;//实习生
                        case 5: getTeacherStarData(false); break;//明星老师
                    }
                } else {
                    // No further page: close the load-more footer so its spinner stops.
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }
    
    /**
     * Back closes the screen. The header button, visible only for the signed-in user's own lists
     * of types 1 to 4, toggles student edit mode or starts a relationship request.
     */
    @OnClick({R.id.back, R.id.major_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: finish(); break;
            case R.id.major_add:
                // The button's own text holds the mode: "编辑" means edit mode is off and "取消" means
                // it is on.
                if (type == 4) {//学生
                    if (majorAdd.getText().toString().equals("编辑")) {
                        majorAdd.setText("取消");
                        // FLAG is static on the adapter and is shared by every adapter instance,
                        // so initData clears it when this screen opens again.
                        MajorAdapter.FLAG = true;
                        // Rebinds every visible item so the adapter picks up the new FLAG value.
                        adapter.notifyDataSetChanged();
                    } else {
                        MajorAdapter.FLAG = false;
                        adapter.notifyDataSetChanged();
                        majorAdd.setText("编辑");
                    }
                } else if (type == 3) {//老师
                    relationship("2");
                } else if (type == 2) {//专业
                    relationship("1");
                } else if (type == 1) {//孩子
                    relationship("3");
                }
                break;
        }
    }
    
    /**
     * position indexes the list of the current type, so the adapter must be showing that same
     * list; subPosition is not used.
     */
    @Override
    public void onItemClick(View view, final int position, int subPosition) {
        switch (type) {
            default: break;
            // Children open PersonalAct with identify "4"; the teacher-related types 2, 3 and 5
            // use identify "2" with the uid taken from their own list.
            case 1://孩子
                Intent intent = new Intent(MyMajorAct.this, PersonalAct.class);
                intent.putExtra("identify", "4");
                intent.putExtra("look_uid", childList.get(position).getUid());
                startActivity(intent);
                break;
            case 2://老师
                Intent intent2 = new Intent(MyMajorAct.this, PersonalAct.class);
                intent2.putExtra("identify", "2");
                intent2.putExtra("look_uid", list.get(position).getUid());
                startActivity(intent2);
                break;
            case 3://专业
                Intent intent3 = new Intent(MyMajorAct.this, PersonalAct.class);
                intent3.putExtra("identify", "2");
                intent3.putExtra("look_uid", teacherList.get(position).getUid());
                startActivity(intent3);
                break;
            // Same lookup as type 3, because getTeacherStarData also stores its results in
            // teacherList.
            case 5://明星老师
                Intent intent5 = new Intent(MyMajorAct.this, PersonalAct.class);
                intent5.putExtra("identify", "2");
                intent5.putExtra("look_uid", teacherList.get(position).getUid());
                startActivity(intent5);
                break;
            case 4://学生(实习生)
                // In edit mode a tap asks for confirmation and then deletes; otherwise it opens
                // ScanInfoAct for that student's uid.
                if (MajorAdapter.FLAG) {
                    // The dialog is kept in a field so both button listeners can dismiss it; the
                    // position is captured when the dialog is built.
                    dialog = new CommentDialog(MyMajorAct.this).setTitle("是否要删除该学生").setOnPositiveListener("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//删除实习生
                            deleteStudent(studentList.get(position));
                            dialog.dismissDialog();
                        }
                    }).setOnNegativeListener("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                        }
                    });
                    dialog.showDialog();
                } else {
                    Intent intentA = new Intent(MyMajorAct.this, ScanInfoAct.class);
                    intentA.putExtra("uid", studentList.get(position).getUid());
                    startActivity(intentA);
                }
                break;
        }
    }
    
    /*明星老师*/
    private void getTeacherStarData(final boolean isRefresh) {
        // Paged load of star teachers: it posts the current page and page size, then takes the
        // server's current page and page count as the new paging state.
        new XUtils.Builder().addUrl("index/index/teacher_list").addParamenter("page", page).addParamenter("each", each).build().Post(new OnJsonPageCallback<String>() {
            @Override
            protected void onLoadSuccess(String code, int currentPage, int pageCount, String data) {
                List<TeacherMajorListBean> tList = FastJsonUtils.getResultList(data, TeacherMajorListBean.class);
                page = currentPage;
                totalPage = pageCount;
                // A refresh replaces the list with the parsed page, and load-more appends to the
                // existing list; either way the adapter is reset with the whole list.
                if (isRefresh) {
                    teacherList = tList;
                    refreshLayout.finishRefresh();
                } else {
                    teacherList.addAll(tList);
                    refreshLayout.finishLoadMore();
                }
                adapter.setDatas(teacherList);
            }
            
            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
                // Both failure paths go through onPageLoadFailed, so a failed load-more rolls page
                // back.
                onPageLoadFailed(isRefresh);
            }
            
            @Override
            protected void onFaild(String message) {
                RxToast.normal(message);
                onPageLoadFailed(isRefresh);
            }
            
            @Override
            protected void onLoadFinished() {
                
            }
            
            @Override
            protected void onStartLoad() {
                
            }
        });
    }
    
    /*我的专业*/
    private void getData(final boolean isRefresh) {
        // Loads the type 2 list for look_uid, null for the signed-in user, with the stored token
        // and uid. The result is not paged and replaces list outright.
        new XUtils.Builder().addUrl("index/user/son_teacher_list").addParamenter("token", SPUtils.getToken()).addParamenter("uid", SPUtils.getUid()).addParamenter("look_uid", look_uid).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                // The progress dialog shown here is dismissed in onLoadFinished.
                showProgress("加载中");
                
            }
            
            @Override
            protected void onLoadSuccess(String code, String data) {
                list = FastJsonUtils.getResultList(data, MajorListBean.class);
                adapter.setDatas(list);
                // finishRefresh runs on success only for refresh loads; both error paths close the
                // refresh regardless of isRefresh.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }
            
            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
                refreshLayout.finishRefresh();
            }
            
            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal(message);
                refreshLayout.finishRefresh();
            }
            
            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }
    
    /*孩子列表*/
    private void getChild(final boolean isRefresh) {
        // Same request shape as getData, but for the child list, which replaces childList. The
        // error toasts add a prefix to the server message.
        new XUtils.Builder().addUrl("index/user/son_list").addParamenter("token", SPUtils.getToken()).addParamenter("uid", SPUtils.getUid()).addParamenter("look_uid", look_uid).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }
            
            @Override
            protected void onLoadSuccess(String code, String data) {
                childList = FastJsonUtils.getResultList(data, ChildListBean.class);
                adapter.setDatas(childList);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }
            
            @Override
            protected void onLoadError(String message) {
                RxToast.normal("加载出错：" + message);
                refreshLayout.finishRefresh();
            }
            
            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal("加载失败：" + message);
                refreshLayout.finishRefresh();
            }
            
            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }
    
    /*学生(实习生)*/
    private void getStudentList(final boolean isRefresh) {
        // Type 4 is sent to the server as "type" together with the paging values and look_uid.
        new XUtils.Builder().addUrl("index/user/follow_me_lists").addParamenter("page", page).addParamenter("each", each).addParamenter("type", 4).addParamenter("look_uid", look_uid).build().Post(new OnJsonPageCallback<String>() {
            @Override
            protected void onLoadSuccess(String code, int currentPage, int pageCount, String data) {
                // Same paging flow as getTeacherStarData, applied to studentList: a refresh
                // replaces it and load-more appends to it.
                List<StudentBean> sList = FastJsonUtils.getResultList(data, StudentBean.class);
                page = currentPage;
                totalPage = pageCount;
                if (isRefresh) {
                    studentList = sList;
                    refreshLayout.finishRefresh();
                } else {
                    studentList.addAll(sList);
                    refreshLayout.finishLoadMore();
                }
                adapter.setDatas(studentList);
            }
            
            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
                onPageLoadFailed(isRefresh);
            }
            
            @Override
            protected void onFaild(String message) {
                RxToast.normal(message);
                onPageLoadFailed(isRefresh);
            }
            
            @Override
            protected void onLoadFinished() {
                
            }
            
            @Override
            protected void onStartLoad() {

            }
        });
    }
    
    /**
     * Undoes the page++ done by the load-more listener when that request fails. For example, a
     * failed request for page 3 leaves page at 2, so the next pull asks for 3 again. A failed
     * refresh only stops the header animation.
     */
    private void onPageLoadFailed(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }
    
    /*列表项删除学生*/
    public void deleteStudent(final StudentBean studentBean) {
        // Sends the student's uid, major id, major name and class name together with the signed-in
        // teacher's stored name. On success that bean is removed from studentList, the adapter
        // receives the shortened list, and the toast shows the returned code.
        new XUtils.Builder()
                .addParamenter("student_uid", studentBean.getUid())
                .addParamenter("major_id", studentBean.getMajor_id())
                .addParamenter("teacher_name", SPUtils.getName())
                .addParamenter("major_name", studentBean.getMajor_name())
                .addParamenter("tag_name", studentBean.getClass_name())
                .addUrl("index/member/teacher_del_student")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onLoadSuccess(String code, String data) {
                studentList.remove(studentBean);
                adapter.setDatas(studentList);
                RxToast.normal(code);
            }
            
            @Override
            protected void onLoadError(String message) {
                RxToast.normal(message);
            }
            
            @Override
            protected void onFaild(String code, String message) {
            
            }
            
            @Override
            protected void onLoadFinished() {
            
            }
            
            @Override
            protected void onStartLoad() {
            
            }
        });
    }
    
    /*老师列表*/
    private void getTeacherList(final boolean isRefresh) {
        // Loads the type 3 list for look_uid alone, with no token or uid, and replaces teacherList
        // with it; isRefresh only decides whether finishRefresh runs on success.
        new XUtils.Builder().addParamenter("look_uid", look_uid).addUrl("index/major/teacher_major_list").build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }
            
            @Override
            protected void onLoadSuccess(String code, String data) {
                teacherList = FastJsonUtils.getResultList(data, TeacherMajorListBean.class);
                adapter.setDatas(teacherList);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }
            
            @Override
            protected void onLoadError(String message) {
                RxToast.normal("加载出错：" + message);
                refreshLayout.finishRefresh();
            }
            
            @Override
            protected void onFaild(String code, String message) {
                RxToast.normal("加载失败：" + message);
                refreshLayout.finishRefresh();
            }
            
            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }
    
    /**
     * Posts the relationship code s. The add screen opens only after the server accepts the
     * request, chosen by the activity type: 1 opens SetParentAct, 2 SelectTeacherAct and 3
     * SetTeacherInfoAct, each with extra type 1 and its request code. Types 4 and 5 open nothing.
     */
    private void relationship(String s) {
        new XUtils.Builder().addUrl("index/user/student_request_relationship").addParamenter("type", s).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }
            
            @Override
            protected void onLoadSuccess(String code, String data) {
                Intent intent = null;
                switch (type) {
                    default: break;
                    case 1:
                        intent = new Intent(MyMajorAct.this, SetParentAct.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_PARENT);
                        break;
                    case 2:
                        intent = new Intent(MyMajorAct.this, SelectTeacherAct.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_TEACHER);
                        break;
                    case 3:
                        intent = new Intent(MyMajorAct.this, SetTeacherInfoAct.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, REQUEST_SETTEACHER);
                        break;
                }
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
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads; any other result leaves the list as it is. REQUEST_TEACHER
        // reloads the type 2 list, REQUEST_SETTEACHER type 3 and REQUEST_PARENT type 1, the last
        // two after a waiting-for-confirmation toast.
        if (resultCode == 1) {
            switch (requestCode) {
                case REQUEST_TEACHER: //专业
                    getData(true);
                    break;
                case REQUEST_SETTEACHER: //老师
                    RxToast.showToast("等待老师确认添加");
                    getTeacherList(true);
                    break;
                case REQUEST_PARENT: //孩子
                    RxToast.showToast("等待孩子确认关系");
                    getChild(true);
                    break;
            }
        }
    }
}
