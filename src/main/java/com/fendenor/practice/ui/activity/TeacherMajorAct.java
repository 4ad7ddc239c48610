/*
 * Shows a teacher's name, avatar and majors fetched from the server, lets the user pick one major,
 * and on submit either posts the choice or hands it to a later screen. initData wires a
 * flow-layout list to mData, reads sType and teacher_uid from the intent, then calls loadData,
 * whose success callback appends the server's majors through the adapter. Tapping an item clears
 * every selection flag in mData, flags the tapped one, and copies its ids and name into activity
 * fields. onViewClicked reads those fields: with sType 1 they are posted to perfect_information
 * and MyMajorAct opens; with sType 3 they go into UpdataUserSingleton before VerifyUserInfoAct
 * opens.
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
import com.fendenor.practice.model.bean.TeacherMajorDetailBean;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.adapter.SelectMajorClassAdapter;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择老师的专业
 */
public class TeacherMajorAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //数据源
    private List<TeacherMajorDetailBean.MajorBean> mData = new ArrayList<>();
    //适配器
    private SelectMajorClassAdapter mAdapter;
    /**
     * Parsed teacher response; stays null until loadData succeeds with data that FastJsonUtils can
     * turn into a bean.
     */
    private TeacherMajorDetailBean mModel;
    /**
     * The selection fields are written only by the item click handler, so they stay null until the
     * first tap; the submit checks rely on that null to detect "nothing chosen".
     */
    private String majorName;
    private String major_class_id;
    private String major_id;
    private String major_t_id;

    /**
     * Picks the submit path: 1 posts directly, 3 stores the choice for a later screen, and any
     * other value makes the submit button do nothing.
     */
    private int sType;
    /**
     * Sent as-is in both requests; getStringExtra gives null when the intent lacks the extra.
     */
    private String teacher_uid;    //老师的id


    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_teacher_major);
    }

    @Override
    protected void initData() {
        tvTitle.setText("搜索结果");
        FlowLayoutManager mManager = new FlowLayoutManager();
        // The null check means a repeated initData reuses the same adapter, which keeps mData as
        // its backing list.
        if (mAdapter == null) {
            mAdapter = new SelectMajorClassAdapter(R.layout.item_major_class, mData);
        }
        rvList.setLayoutManager(mManager);
        rvList.setAdapter(mAdapter);

        // Defaults to 1 when the caller sets no extra, so the direct-post path is the fallback.
        sType = getIntent().getIntExtra("sType", 1);
        teacher_uid = getIntent().getStringExtra("teacher_uid");

        // Only starts the request; the list stays empty until the success callback appends the
        // majors.
        loadData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared before the tapped one is set, so tapping
                // position 2 after position 0 leaves only position 2 flagged.
                for (TeacherMajorDetailBean.MajorBean mMajorBean : mData) {
                    mMajorBean.setSelected(false);
                }
                mData.get(position).setSelected(true);
                // A full refresh is used because two rows change at once, the previously selected
                // one and the new one.
                mAdapter.notifyDataSetChanged();

                // Values are copied out so submit can check them without looking back into the
                // list.
                major_id = mData.get(position).getMajor_id();
                major_t_id = mData.get(position).getMajor_t_id();
                major_class_id = mData.get(position).getMajor_class_id();
                majorName = mData.get(position).getName();

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (sType == 1) {
                    // Only the two ids are required; majorName and major_class_id are not checked
                    // here.
                    if (major_id == null || major_t_id == null) {
                        RxToast.normal("请选择老师的专业");
                    } else {
                        // Besides the chosen ids, the phone and identity saved by SPUtils and the
                        // teacher_uid from the intent are sent.
                        new XUtils.Builder().addUrl("index/user/perfect_information")//完善信息接口
                                .addParamenter("major_t_id", major_t_id)
                                .addParamenter("major_id", major_id)
                                .addParamenter("phone", SPUtils.getPhone())
                                .addParamenter("identity", SPUtils.getIdentify())
                                .addParamenter("other_uid", teacher_uid)
                                .build()
                                .Post(new OnJsonCallback<String>() {
                                    @Override
                                    protected void onStartLoad() {
                                        showProgress("正在提交");
                                    }

                                    @Override
                                    protected void onLoadError(String msg) {
                                        RxToast.normal("提交失败:" + msg);
                                    }

                                    @Override
                                    protected void onFaild(String code, String msg) {
                                        RxToast.normal("提交失败:" + msg);
                                    }

                                    @Override
                                    protected void onLoadSuccess(String code, String data) {
                                        Intent intent = new Intent(TeacherMajorAct.this, MyMajorAct.class);
                                        intent.putExtra("type", 2);
                                        // With CLEAR_TOP, an existing MyMajorAct in the task is
                                        // brought forward and the activities above it, this one
                                        // included, are finished.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }

                                    @Override
                                    protected void onLoadFinished() {
                                        dismissProgress();
                                    }
                                });
                    }
                } else if (sType == 3) {
                    if (major_id == null || major_t_id == null) {
                        RxToast.normal("请选择老师的专业");
                    } else {
                        // Both ids go into the shared singleton's map and the name into its
                        // majorName holder, so they outlive this activity.
                        UpdataUserSingleton.instance.agument.put("major_id", major_id);
                        UpdataUserSingleton.instance.agument.put("major_t_id", major_t_id);
                        UpdataUserSingleton.instance.majorName.set(majorName);
                        startActivity(new Intent(this, VerifyUserInfoAct.class));
                    }
                }


                break;
        }
    }

    /**
     * Requests the teacher's detail for teacher_uid, fills the header and appends the majors;
     * progress shown in onStartLoad is dismissed in onLoadFinished.
     */
    private void loadData() {
        new XUtils.Builder().addUrl("index/user/teacher_content")//老师的信息
                .addParamenter("teacher_uid", teacher_uid)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        mModel = FastJsonUtils.getResult(data, TeacherMajorDetailBean.class);
                        if (mModel == null) {
                            // Unparseable data leaves the name, avatar and list untouched, with no
                            // message to the user.
                            return;
                        }
                        tvName.setText(mModel.getName());
                        GlideUtils.showRound(TeacherMajorAct.this, ivAvatar, mModel.getPortrait(), R.drawable.ic_empty_view);
                        // A null or empty major list adds nothing; otherwise the items are
                        // appended through the adapter into mData.
                        if (mModel.getMajor() != null && mModel.getMajor().size() > 0) {
                            mAdapter.addData(mModel.getMajor());
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Load errors and server failures both only show the message; the list
                        // stays empty.
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }
}
