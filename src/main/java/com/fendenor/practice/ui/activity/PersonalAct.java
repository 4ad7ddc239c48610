/*
 * Shows another user's profile page, loaded from the server by the uid passed in the intent.
 * setLayoutId inflates the layout with data binding, binds a view model and an empty
 * UserContentBean, and attaches a list adapter that wraps mData. initData depends on those objects
 * already existing. It reads look_uid and identify from the intent and posts to
 * index/user/user_content. On success it copies the returned fields into the bound model and sets
 * the badge views. It then adds a role-specific set of rows, for teacher, parent, student or none,
 * and each row set gets a click listener that opens a related screen with look_uid and a type
 * code.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActPersonalBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.FragMineBean;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.ui.adapter.FragTouristAdapter;
import com.fendenor.practice.ui.widget.ItemDivider;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.viewmodel.FragMineVM;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */

public class PersonalAct extends BaseActivity{

    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_personal);
        vm = new FragMineVM(this);
        binding.setVm(vm);
        // Bound once here; onLoadSuccess fills this same instance field by field instead of
        // binding a new one.
        model = new UserContentBean();
        binding.setModel(model);

        // The adapter wraps mData itself, so addData, mData.clear and mData.get(position) in the
        // click handlers all act on the list the adapter shows.
        if (mAdapter == null) {
            mAdapter = new FragTouristAdapter(R.layout.item_frag_mine, mData);
        }
        //获取列表布局
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The divider width is 0.5dp converted to pixels for the current screen density.
        binding.rvList.addItemDecoration(new ItemDivider()
                .setDividerWith(ConvertUtils.dp2px(0.5f))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_f3)));
        binding.rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // look_uid is sent as the request parameter and passed on to every screen opened from the
        // rows.
        look_uid = intent.getStringExtra("look_uid");
        identify = intent.getStringExtra("identify");
        vm.setMine(false);
        // The rows are rebuilt on each load, so the role rows are not appended a second time; the
        // adapter is told of the change only in onLoadSuccess.
        mData.clear();
        //个人主页
        new XUtils.Builder()
                .addParamenter("look_uid",look_uid)
                .addUrl("index/user/user_content")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String ret) {
                        UserContentBean result = FastJsonUtils.getResult(ret, UserContentBean.class);

                        model.setName(result.getName());
                        model.setVideo(result.getVideo());
                        model.setUid(result.getUid());
                        model.setSex(result.getSex()); //用户性别
                        model.setToken(result.getToken());
                        // portrait is copied through the public field because no setter is used
                        // for it.
                        model.portrait = result.portrait;
                        model.setPk(result.getPk());
                        model.setPhone(result.getPhone());
                        model.setIs_v(result.getIs_v());
                        // "1" shows the verified badge ivRz; any other value hides it.
                        if (result.getIs_v().equals("1")){
                            binding.ivRz.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivRz.setVisibility(View.GONE);
                        }
                        model.setUser_honor(result.getUser_honor());  //用户荣誉值
                        // Created only on the first successful load. Later loads reuse it with the
                        // honor value from that first response.
                        if (honer == null) {
                            honer = new FragMineBean(R.drawable.lsgrxx_bjryz, "班级荣誉值");
                            honer.setRignt(result.getUser_honor());
                        }
                        // For identity "4" the badge image is swapped, but its visibility still
                        // comes from is_v above. For example, is_v "0" with identity "4" keeps the
                        // new image hidden.
                        if ("4".equals(result.getIdentity())){
                            binding.tvLevel.setVisibility(View.VISIBLE);
                            binding.ivRz.setImageResource(R.drawable.xsgrxx_hy);
                        }
                        model.setIs_multiple(result.getIs_multiple());
                        model.setIdentity(result.getIdentity());
                        // The server's identity, when present, replaces the "identify" extra from
                        // the intent and picks the row set below.
                        if (model.getIdentity() != null) {
                            identify = model.getIdentity();
                        }
                        model.setGrade(result.getGrade());
                        //所在城市
                        model.setCity(result.getCity());

                        // Updates the right-hand text of any row labelled TA的位置 with the city.
                        // This runs before the role rows below are added.
                        for (FragMineBean re:mData) {
                            //Ta的位置
                            if ("TA的位置".equals(re.getName())){
                                re.setRignt(result.getCity());
                            }
                        }
                        // A missing identity falls through to the default branch.
                        switch (identify == null ? "" : identify) {
                            case "2" : //老师
                                addTeacher();
                                break;
                            case "3" : //家长
                                addParent();
                                break;
                            case "4" : //学生
                                addStudent();
                                break;
                            default:
                                addTourist();
                                break;
                        }
                        // A full refresh also covers the earlier mData.clear, which was never
                        // reported to the adapter.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // A request error only shows a toast; the model and the list keep whatever
                        // they held before.
                        RxToast.normal(msg);
                    }


                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal(msg);

                    }

                    @Override
                    protected void onLoadFinished() {
                        // Runs after either outcome and closes the dialog opened in onStartLoad.
                        dismissProgress();
                    }
                });

    }

    /**
     * Adds four rows for a student profile. The click listener picks a target by the row's label,
     * so a label must match its case text exactly or the click does nothing.
     */
    private void addStudent() {
        mAdapter.addData(new FragMineBean(R.drawable.ic_zy_gray, "TA的专业&老师"));
        mAdapter.addData(new FragMineBean(R.drawable.ic_my_family_gray, "TA的家长"));
        mAdapter.addData(new FragMineBean(R.drawable.ic_xz_gray, "TA的道具"));
        mAdapter.addData(new FragMineBean(R.drawable.ic_video_gray, "TA的视频"));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, which is the same list the adapter renders.
                String name = mData.get(position).getName();
                switch (name) {
                    case "TA的专业&老师":
                        Intent intent = new Intent(PersonalAct.this,MyMajorAct.class);
                        // MyMajorAct gets type 2 here, 3 and 4 from the teacher rows and 1 from
                        // the parent row, with the same look_uid each time.
                        intent.putExtra("type", 2);
                        intent.putExtra("look_uid", look_uid);
                        startActivity(intent);
                        break;
                    case "TA的道具":
                        startActivity(new Intent(PersonalAct.this,MyMedalAct.class).putExtra("look_uid", look_uid));
                        break;
                    case "TA的视频":
                        Intent intent1 = new Intent(PersonalAct.this,MyVideoActivity.class);
                        intent1.putExtra("look_uid", look_uid);
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                        break;
                    case "TA的家长":
                        Intent intent2 = new Intent(PersonalAct.this,MyParentsAct.class);
                        intent2.putExtra("look_uid", look_uid);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * Puts the shared honor row first. It has no case in the switch below, so clicking it does
     * nothing.
     */
    private void addTeacher() {
        mAdapter.addData(honer);
        mAdapter.addData(new FragMineBean(R.drawable.ic_zy_gray, "TA的专业"));
        mAdapter.addData(new FragMineBean(R.drawable.lsgrxx_wdxs, "TA的学生"));
        mAdapter.addData(new FragMineBean(R.drawable.ic_class_video_gray, "TA的班级视频"));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = mData.get(position).getName();
                switch (name) {
                    case "TA的专业":
                        Intent intent = new Intent(PersonalAct.this,MyMajorAct.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("look_uid", look_uid);
                        startActivity(intent);
                        break;
                    case "TA的班级视频":
                        Intent intent1 = new Intent(PersonalAct.this,MyVideoActivity.class);
                        intent1.putExtra("type", 3);
                        intent1.putExtra("look_uid", look_uid);
                        startActivity(intent1);
                        break;
                    case "TA的学生":
                        Intent intent2 = new Intent(PersonalAct.this,MyMajorAct.class);
                        intent2.putExtra("type", 4);
                        intent2.putExtra("look_uid", look_uid);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * Adds no rows and sets no listener, so the list stays empty for this role.
     */
    private void addTourist() {

    }

    /**
     * Adds two rows for a parent profile; both screens receive type 1 together with look_uid.
     */
    private void addParent() {
        mAdapter.addData(new FragMineBean(R.drawable.ic_my_child_gray, "TA的孩子"));
        mAdapter.addData(new FragMineBean(R.drawable.ic_video_gray, "孩子的视频"));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = mData.get(position).getName();
                switch (name) {
                    case "TA的孩子":
                        Intent intent = new Intent(PersonalAct.this,MyMajorAct.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("look_uid", look_uid);
                        startActivity(intent);
                        break;
                    case "孩子的视频":
                        Intent intent1 = new Intent(PersonalAct.this,MyVideoActivity.class);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("look_uid", look_uid);
                        startActivity(intent1);
                        break;

                }
            }
        });
    }

    private ActPersonalBinding binding;
    private FragMineVM vm;
    private FragTouristAdapter mAdapter;
    /**
     * The backing list given to the adapter in setLayoutId; it is never replaced, only cleared and
     * appended to.
     */
    private List<FragMineBean> mData = new ArrayList<>();
    private UserContentBean model;
    private String look_uid = null;
    /**
     * Starts as the intent extra and is replaced by the server's identity whenever the response
     * has one.
     */
    private String identify = null;
    /**
     * The class-honor row, used only by addTeacher.
     */
    private FragMineBean honer = null;
}
