/*
 * Lets a user pick a major and then one of its classes from two rows of selectable chips, and then
 * submits the choice. When the screen starts, loadMajor fills the first list. Tapping a major
 * marks it as the only selected item, shows its name in tv2 and calls loadClassData to refill the
 * second list for that major_id. Tapping a class stores its id in class_id and its name in
 * majorName. Submit branches on the intent extra "type": 1 posts the class to the server and opens
 * MyMajorAct, and 2 stores it in the shared UpdataUserSingleton and opens VerifyUserInfoAct.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ClassBean;
import com.fendenor.practice.model.bean.TeacherMajorBean;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.adapter.SelectClassAdapter;
import com.fendenor.practice.ui.adapter.SelectMajorAdapter;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/*
 * 设置教师信息
 * */
public class SetTeacherInfoAct extends BaseActivity {
    @BindView(R.id.iv_back)ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_type) RecyclerView rvType;

    @BindView(R.id.rv_class) RecyclerView rvClass;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    @BindView(R.id.tv1)TextView tv1;
    @BindView(R.id.v1) View v1;
    @BindView(R.id.tv2)TextView tv2;
    @BindView(R.id.v2) View v2;



    /**
     * Each adapter is built over the list below it, and the loads clear and refill these same list
     * instances, so a tap position indexes the item the adapter is showing.
     */
    private SelectMajorAdapter mTypeAdapter;
    private List<TeacherMajorBean> mTypes = new ArrayList<>();
    private SelectClassAdapter mChildTypeAdapter ;
    private List<ClassBean> mChildTypes = new ArrayList<>();
    private String teacher_uid = null;
    /**
     * Id of the tapped major, sent by loadClassData; it stays null until the first major tap.
     */
    private String major_id=null;
    /**
     * Filled from the tapped class row's getMajor_id, and submit sends it under the key major_id
     * on both paths; submit passes it on as is, even if no class was tapped.
     */
    private String class_id=null;
    /**
     * Picks the submit path: 1 or 2 from the intent extra "type", and 1 when the extra is absent;
     * any other value makes submit do nothing.
     */
    private int itype;
    /**
     * Name of the tapped class row, handed to the singleton only on the type 2 path.
     */
    private String majorName;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_set_teacher_info);
    }

    @Override
    protected void initData() {

        // The adapters are created only once, so a repeat run of initData reuses them with the
        // same backing lists.
        if (mTypeAdapter==null){
            mTypeAdapter = new SelectMajorAdapter( R.layout.item_teacher_major,mTypes);
        }
        if (mChildTypeAdapter==null){
            mChildTypeAdapter = new SelectClassAdapter( R.layout.item_teacher_major,mChildTypes);
        }

        // FlowLayoutManager wraps the chips into as many rows as they need; each RecyclerView gets
        // its own manager because one layout manager can be attached to only one RecyclerView.
        FlowLayoutManager manager = new FlowLayoutManager();
        rvType.setLayoutManager(manager);
        rvType.setAdapter(mTypeAdapter);


        FlowLayoutManager manager1 = new FlowLayoutManager();
        rvClass.setLayoutManager(manager1);
        rvClass.setAdapter(mChildTypeAdapter);

        tvTitle.setText("设置老师信息");
        itype = getIntent().getIntExtra("type", 1);
        // The major list arrives asynchronously, and the click listeners set next only fire once
        // rows exist.
        loadMajor();
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before one is set, so exactly one major stays marked; for
                // example, tapping position 2 after position 0 leaves only item 2 selected once
                // notifyDataSetChanged redraws all the chips.
                for (TeacherMajorBean bean : mTypes) {
                    bean.setSelected(false);
                }
                mTypes.get(position).setSelected(true);
                major_id = mTypes.get(position).getMajor_id();

                tv2.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                tv2.setText(mTypes.get(position).getName());

                mTypeAdapter.notifyDataSetChanged();
                // Each tap reloads the class list for the new major_id and clears class_id and
                // majorName picked under an earlier major.
                class_id = null;
                majorName = null;
                loadClassData();

            }
        });

        mChildTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection pattern as the majors: clear all the flags, mark the
                // tapped class, then redraw.
                for (ClassBean bean : mChildTypes) {
                    bean.setSelected(false);
                }
                mChildTypes.get(position).setSelected(true);
                class_id = mChildTypes.get(position).getMajor_id();
                majorName=mChildTypes.get(position).getName();
                mChildTypeAdapter.notifyDataSetChanged();
            }
        });
    }



    @OnClick({R.id.tv_submit,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
    public void submit(){
        switch (itype) {
            // Type 1 sends the selection to the server; on success FLAG_ACTIVITY_CLEAR_TOP brings
            // an existing MyMajorAct in the task to the front and finishes the activities above
            // it, and the extra "type" is 3.
            case 1:{
                new XUtils.Builder()
                        .addUrl("index/user/perfect_information")
                        .addParamenter("major_id",class_id)
                        .addParamenter("identity", SPUtils.getIdentify())
                        .build()
                        .Post(new OnJsonCallback<String>() {
                            @Override
                            protected void onStartLoad() {
                                showProgress("正在提交");

                            }

                            @Override
                            protected void onLoadSuccess(String msg, String data) {
                                Intent intent = new Intent(SetTeacherInfoAct.this, MyMajorAct.class);
                                intent.putExtra("type", 3);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }

                            @Override
                            protected void onLoadError(String msg) {
                                showProgress("提交失败:" + msg);
                            }

                            @Override
                            protected void onFaild(String code, String msg) {
                                showProgress("提交出错：" + msg);
                            }

                            @Override
                            protected void onLoadFinished() {
                                dismissProgress();
                            }
                        });
                break;
            }
            // Type 2 makes no request: the class id and name go into the shared singleton, where
            // they join the other fields collected there, before VerifyUserInfoAct opens.
            case 2:{
                UpdataUserSingleton.instance.agument.put("major_id",class_id);
                UpdataUserSingleton.instance.majorName.set(majorName);
                startActivity(new Intent(SetTeacherInfoAct.this, VerifyUserInfoAct.class));
                break;
            }
        }

    }


    /**
     * Fetches the classes of the current major_id and replaces the second list with them.
     */
    private void loadClassData(){
        new XUtils.Builder()
                .addUrl("index/major/major_progect")
                .addParamenter("major_id",major_id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        List<ClassBean> resultList = FastJsonUtils.getResultList(data, ClassBean.class);
                        // Every result is reset to unselected, so no class appears chosen right
                        // after a major change.
                        for (ClassBean bean : resultList) {
                            bean.setSelected(false);
                        }

                        // Clearing and refilling in place keeps the instance the class click
                        // listener reads; a failed load leaves the previous major's classes in the
                        // list.
                        mChildTypes.clear();
                        mChildTypes.addAll(resultList);
                        mChildTypeAdapter.setNewData(mChildTypes);

                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);

                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal("加载失败："+msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                        mChildTypeAdapter.notifyDataSetChanged();
                    }
                });

    }
    /**
     * Loads every major with no parameters; on failure the list keeps what it held, which is empty
     * when the screen first opens.
     */
    private void loadMajor(){
        new XUtils.Builder()
                .addUrl("index/major/major_list")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        // Each major arrives unselected, so the tv2 label and major_id only change
                        // after a tap.
                        List<TeacherMajorBean> resultList = FastJsonUtils.getResultList(data, TeacherMajorBean.class);
                        for (TeacherMajorBean bean : resultList) {
                            bean.setSelected(false);
                        }

                        mTypes.clear();
                        mTypes.addAll(resultList);
                        mTypeAdapter.setNewData(mTypes);

                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);

                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                        mTypeAdapter.notifyDataSetChanged();
                    }
                });
    }





}
