/*
 * Lists teachers in a two-column grid and lets the user pick one, narrow the list with a side
 * drawer of majors and their classes, or look a teacher up by UID, then passes the chosen teacher
 * on to TeacherMajorAct. Selection state lives in shared fields: teacher_uid and teacherName come
 * from a tapped card or the search box, major_id from the drawer's first list and class_id from
 * its second. loadData builds each request from whichever of teacher_uid and class_id are set.
 * Majors are fetched once, on the first drawer opening, and classes are fetched each time a major
 * is tapped.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ClassBean;
import com.fendenor.practice.model.bean.TeacherListBean;
import com.fendenor.practice.model.bean.TeacherMajorBean;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.adapter.SelectClassAdapter;
import com.fendenor.practice.ui.adapter.SelectMajorAdapter;
import com.fendenor.practice.ui.adapter.SelectorTeacherAdapter;
import com.fendenor.practice.ui.widget.ItemDivider;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SelectTeacherAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fliter)
    TextView tvFliter;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.rv_type_child)
    RecyclerView rvTypeChild;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_child)
    TextView tvTypeChild;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_teacherid)
    EditText etTeacherid;

    private SelectorTeacherAdapter mAdapter;
    private SelectMajorAdapter mTypeAdapter;
    private SelectClassAdapter mChildTypeAdapter;
    private List<TeacherListBean> mData = new ArrayList<>();
    private List<TeacherMajorBean> mTypes = new ArrayList<>();
    private List<ClassBean> mChildTypes = new ArrayList<>();
    private int selectType;
    /**
     * Set both by tapping a teacher and by a UID search; while it is non-null, every loadData
     * request sends it as select_uid.
     */
    private String teacher_uid = null;
    /**
     * Chosen major; used only as the parameter for loading that major's classes.
     */
    private String major_id = null;
    /**
     * Chosen class; sent to the teacher list under the key major_id.
     */
    private String class_id = null;
    private String teacherName;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_select_teacher);
    }

    @Override
    protected void initData() {
        // Adapters are created once and wrap the field lists directly, so clearing or filling
        // those lists and then calling notify updates the views.
        if (mAdapter == null) {
            mAdapter = new SelectorTeacherAdapter(R.layout.item_select_teacher, mData);
        }
        if (mTypeAdapter == null) {
            mTypeAdapter = new SelectMajorAdapter(R.layout.item_teacher_major, mTypes);
        }
        if (mChildTypeAdapter == null) {
            mChildTypeAdapter = new SelectClassAdapter(R.layout.item_teacher_major, mChildTypes);
        }

        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(mAdapter);
        // Puts a 16dp divider in the white colour resource between grid items.
        rvList.addItemDecoration(new ItemDivider()
                .setDividerColor(ContextCompat.getColor(this, R.color.color_white))
                .setDividerWith(ConvertUtils.dp2px(16)));
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        FlowLayoutManager mFlowLayoutManager1 = new FlowLayoutManager();
        rvType.setLayoutManager(mFlowLayoutManager1);
        rvType.setAdapter(mTypeAdapter);

        FlowLayoutManager mFlowLayoutManager2 = new FlowLayoutManager();
        rvTypeChild.setLayoutManager(mFlowLayoutManager2);
        rvTypeChild.setAdapter(mChildTypeAdapter);

        // Runs with no filters, because teacher_uid and class_id are still null at this point.
        loadData(true);
        // Read from the "type" extra, defaulting to 1, and forwarded unchanged to TeacherMajorAct
        // as "sType".
        selectType = getIntent().getIntExtra("type", 1);
        tvTitle.setText("选择老师");

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is read from mData, the same list the adapter displays, so it maps to
                // the tapped bean.
                teacher_uid = mData.get(position).getUid();
                teacherName = mData.get(position).getName();
                for (TeacherListBean bean : mAdapter.getData()) {
                    bean.setSelected(false);
                }
                mAdapter.getData().get(position).setSelected(true);
                // The listener's parameter shadows the field, hence the qualified name; this index
                // is what tv_next checks.
                SelectTeacherAct.this.position = position;
                mAdapter.notifyDataSetChanged();
            }
        });

        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: clear every flag before marking the tapped major. Choosing
                // another major leaves class_id as it was until a reset or another class tap.
                for (TeacherMajorBean bean : mTypes) {
                    bean.setSelected(false);
                }
                mTypes.get(position).setSelected(true);
                tvTypeChild.setVisibility(View.VISIBLE);
                // tvTypeChild shows the chosen major's name above the class list that is fetched
                // next.
                tvTypeChild.setText(mTypes.get(position).getName());
                major_id = mTypes.get(position).getMajor_id();

                mTypeAdapter.notifyDataSetChanged();
                loadClassData();
            }
        });

        mChildTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ClassBean bean : mChildTypes) {
                    bean.setSelected(false);
                }
                mChildTypes.get(position).setSelected(true);
                // ClassBean exposes its id through getMajor_id; that value becomes class_id.
                class_id = mChildTypes.get(position).getMajor_id();
                mChildTypeAdapter.notifyDataSetChanged();
            }
        });

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Swiping the drawer open before majors are loaded triggers the same fetch as the
                // filter button; after the first success isFirst is false and this does nothing.
                if (isFirst) {
                    loadMajor();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        /**
         * 默认数据
         */
        mData.add(new TeacherListBean());
        mAdapter.setNewData(mData);
    }

    @OnClick({R.id.iv_back, R.id.tv_fliter, R.id.tv_next, R.id.tv_reset, R.id.tv_submit, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fliter:
                // The first tap only fetches majors, and loadMajor opens the drawer itself once
                // they arrive. If that fetch fails, isFirst stays true, so the next tap retries.
                if (isFirst) {
                    loadMajor();
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.tv_next:
                // position stays -1 until a teacher is tapped, and it returns to -1 whenever a
                // refresh succeeds.
                if (position != -1) {
                    Intent intent = new Intent(this, TeacherMajorAct.class);
                    intent.putExtra("sType", selectType);
                    // Besides the intent extra, the teacher is stored in UpdataUserSingleton as
                    // other_uid in agument and as teacherName.
                    UpdataUserSingleton.instance.agument.put("other_uid", teacher_uid);
                    UpdataUserSingleton.instance.teacherName.set(teacherName);
                    intent.putExtra("teacher_uid", teacher_uid);
                    startActivity(intent);
                } else {
                    RxToast.normal("请选择一个老师");
                }
                break;
            case R.id.tv_reset:
                // Reset clears both drawer choices and the class list, unmarks every major, then
                // reloads. teacher_uid is left as it is, so a searched or tapped teacher still
                // filters the reload.
                class_id = null;
                major_id = null;
                mChildTypes.clear();
                mChildTypeAdapter.notifyDataSetChanged();
                for (TeacherMajorBean bean : mTypes) {
                    bean.setSelected(false);
                }
                mTypeAdapter.notifyDataSetChanged();
                loadData(true);
                break;
            case R.id.tv_submit:
                // Applies the current class_id, and any teacher_uid, by reloading, then closes the
                // drawer.
                loadData(true);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(etTeacherid.getText().toString())) {
                    // The typed text becomes teacher_uid and stays set for later loads.
                    teacher_uid = etTeacherid.getText().toString();
                    loadData(true);
                } else {
                    RxToast.normal("请输入老师的UID");
                }
                break;
            default:
                break;
        }
    }

    /**
     * True until loadMajor succeeds; it decides whether the filter button and drawer opening fetch
     * majors or just show the drawer.
     */
    private boolean isFirst = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 together with result code 1 re-marks the teacher at position; any
        // other result is ignored.
        if (requestCode == 3 && resultCode == 1) {
            for (TeacherListBean bean : mData) {
                bean.setSelected(false);
            }
            mData.get(position).setSelected(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Index of the selected teacher in mData, or -1 when none is selected; shared by the grid
     * listener, tv_next, onActivityResult and loadData.
     */
    private int position = -1;

    /**
     * Fetches the classes of major_id and replaces the contents of mChildTypes with them, all
     * unselected.
     */
    private void loadClassData() {
        new XUtils.Builder()
                .addUrl("index/major/major_progect")
                .addParamenter("major_id", major_id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String resultCode, String message) {
                        // Flags are cleared on the new beans so that no class appears chosen after
                        // switching majors.
                        List<ClassBean> mRoomList = FastJsonUtils.getResultList(message, ClassBean.class);
                        for (ClassBean bean : mRoomList) {
                            bean.setSelected(false);
                        }
                        mChildTypes.clear();
                        mChildTypes.addAll(mRoomList);
                        // mChildTypes is the list the adapter was built with, so setNewData is
                        // handed the same list it already holds.
                        mChildTypeAdapter.setNewData(mChildTypes);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String message, String message1) {
                        RxToast.normal("加载失败：" + message1);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                        mChildTypeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches every major, opens the drawer on success and fills mTypes. Setting isFirst to false
     * here is what stops later drawer openings and filter taps from fetching again.
     */
    private void loadMajor() {
        new XUtils.Builder()
                .addUrl("index/major/major_list")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String resultCode, String message) {
                        drawer.openDrawer(Gravity.LEFT);
                        List<TeacherMajorBean> mRoomList = FastJsonUtils.getResultList(message, TeacherMajorBean.class);
                        for (TeacherMajorBean bean : mRoomList) {
                            bean.setSelected(false);
                        }
                        mTypes.clear();
                        mTypes.addAll(mRoomList);
                        mTypeAdapter.setNewData(mTypes);
                        isFirst = false;
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String message, String message1) {
                        RxToast.normal(message1);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                        mTypeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * isRefresh true replaces the list and resets position; false appends to it. Every call site
     * here passes true.
     */
    private void loadData(boolean isRefresh) {
        XUtils.Builder mBuilder = new XUtils.Builder();
        // Only non-null filters become parameters, so with both null the request carries no filter
        // at all.
        if (teacher_uid != null) {
            mBuilder.addParamenter("select_uid", teacher_uid);
        }
        if (class_id != null) {
            mBuilder.addParamenter("major_id", class_id);
        }

        mBuilder.addUrl("index/user/choice_teacher")
                .build()
                .UpLoadFile(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String resultCode, String message) {
                        List<TeacherListBean> mRoomList = FastJsonUtils.getResultList(message, TeacherListBean.class);
                        if (isRefresh) {
                            // Both branches clear mData and set position back to -1, so tv_next
                            // cannot go on with an index into the old list; an empty result also
                            // installs the no-results view.
                            if (mRoomList.size() > 0) {
                                mData.clear();
                                position = -1;
                                mData.addAll(mRoomList);
                            } else {
                                mData.clear();
                                position = -1;
                                // BaseQuickAdapter shows this empty view while its data list is
                                // empty.
                                mAdapter.setEmptyView(LayoutInflater.from(SelectTeacherAct.this).inflate(R.layout.empty_search_teacher, null, false));
                            }
                            mAdapter.setNewData(mData);
                        } else {
                            // Appending leaves position untouched, since existing indexes stay
                            // valid.
                            mAdapter.addData(mRoomList);
                        }
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal(message);
                    }

                    @Override
                    protected void onFaild(String message, String message1) {
                        RxToast.normal("加载失败：" + message1);
                    }

                    @Override
                    protected void onLoadFinished() {
                        // Hides the progress shown in onStartLoad and redraws the grid.
                        dismissProgress();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
