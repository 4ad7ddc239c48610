/*
 * Drives the home screen: it shows the signed-in user's name, brief and avatar from SPUtils, lets
 * the user edit the name and brief in place, and builds a grid of coloured rows that open
 * different screens. The stored identify value is read into role. Role decides whether the teacher
 * layout is inflated into ll_content and which screen each row opens; -1 switches the screen to a
 * sign-in prompt. Edits go to the server through update(). On success the local store changes and
 * a UserInfoEvent is posted. The fragment only listens for events between onStart and onStop.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.ui.activity.LookTeacherAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MyCardAct;
import com.fendenor.practice.ui.activity.MyPracticeAct;
import com.fendenor.practice.ui.activity.MyStudentAct;
import com.fendenor.practice.ui.activity.PKThemeAct;
import com.fendenor.practice.ui.activity.PracClockAct;
import com.fendenor.practice.ui.activity.ScanAct;
import com.fendenor.practice.ui.activity.TeExhibitionAct;
import com.fendenor.practice.ui.activity.TeHomeWorkAct;
import com.fendenor.practice.ui.activity.UploadAccomAct;
import com.fendenor.practice.ui.view.CircleImage;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainFrag extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.title)
    CommonTitleLayout titleLayout;
    @BindView(R.id.iv_home_avatar)
    CircleImage iv_home_avatar;
    @BindView(R.id.et_home_name)
    EditText et_name;
    @BindView(R.id.iv_name_edit)
    ImageView iv_name_edit;
    @BindView(R.id.tv_home_name)
    TextView tv_name;
    @BindView(R.id.ll_name_edit)
    LinearLayout ll_name_edit;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_home_brief)
    TextView tv_home_brief;
    @BindView(R.id.et_home_brief)
    EditText et_home_brief;
    @BindView(R.id.tv_brief_edit)
    TextView tv_brief_edit;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    /**
     * Parsed from SPUtils.getIdentify(). 2 selects the teacher layout and teacher destinations,
     * and -1 shows the sign-in prompt. Any other value takes the student branches. The initial 4
     * is replaced as soon as initView runs.
     */
    int role = 4;

    /**
     * Passes the bundle through unchanged as the fragment arguments; null is accepted and means no
     * arguments.
     */
    public static NewMainFrag newInstance(Bundle bundle) {
        NewMainFrag instance = new NewMainFrag();
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_new_main, container, false);
    }

    @Override
    protected void initView() {
        // Integer.valueOf throws NumberFormatException if the stored identify is not integer text.
        // initData and setItem both branch on this value.
        role = Integer.valueOf(SPUtils.getIdentify());
        titleLayout.setRightText("扫码关注", R.drawable.icon_scan_red);
        titleLayout.hideDividing();
        // replace rather than add, so running this again swaps the hosted competition fragment
        // instead of stacking another one in fl_competition.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_competition, PKThemeFrag.newInstance(null)).commit();

    }

    @Override
    protected void initData() {
        tv_name.setText(SPUtils.getName());
        tv_home_brief.setText(SPUtils.getProfile());
        GlideUtils.show(getContext(), iv_home_avatar, SPUtils.getAvatar(), R.drawable.ic_avatar_empty);

        // For example, an identify of "-1" overwrites the stored name and brief with a sign-in
        // hint and hides the brief edit button. Taps on either text then go through onClick, whose
        // login check handles the redirect.
        if (role == -1) {
            tv_name.setText("未注册&登录");
            tv_home_brief.setText("点击本页面任意位置即可跳转登录&注册哦～");
            // This replaces the onViewClicked listener that the view binding attached to these two
            // views, so until onRegSuccess they report to onClick instead.
            tv_name.setOnClickListener(this);
            tv_home_brief.setOnClickListener(this);
            tv_brief_edit.setVisibility(View.GONE);
        } else {
            iv_name_edit.setVisibility(View.VISIBLE);
            tv_brief_edit.setVisibility(View.VISIBLE);
        }

        setItem();
    }

    /**
     * Refreshes the header from the local store. It forces the brief text visible and loads the
     * avatar without a placeholder.
     */
    public void updateInfo() {
        tv_home_brief.setVisibility(View.VISIBLE);
        tv_home_brief.setText(SPUtils.getProfile());
        tv_name.setText(SPUtils.getName());
        GlideUtils.show(getContext(), iv_home_avatar, SPUtils.getAvatar());
    }

    private void setItem() {
        // Only role 2 swaps ll_content for the teacher layout. Every other role keeps the rows
        // already inside ll_content. Each rl_ id styled below must exist in whichever layout is
        // present.
        if (role == 2) {
            ll_content.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_te, null);
            ll_content.addView(view);
        }

        setBackground(R.id.rl_1, R.color.color_ff3b30);
        setBackground(R.id.rl_2, R.color.color_79c8a6);
        setBackground(R.id.rl_3, R.color.color_096b91);
        setBackground(R.id.rl_4, R.color.color_82c6e6);
        setBackground(R.id.rl_5, R.color.color_ac33c1);


    }

    /**
     * Builds a new rounded, filled drawable for each row and makes the row report clicks to
     * onClick. The corner radius of 16 is in pixels. findViewById searches only inside ll_content,
     * so the row must belong to the current content.
     */
    private void setBackground(int resid, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(16);
        drawable.setColor(getResources().getColor(color));
        ll_content.findViewById(resid).setBackground(drawable);
        ll_content.findViewById(resid).setOnClickListener(this);
    }


    @OnClick({R.id.title_tv_right, R.id.iv_home_card, R.id.iv_name_edit, R.id.tv_name_edit,
            R.id.tv_brief_edit, R.id.tv_home_name, R.id.tv_home_brief, R.id.iv_home_avatar,
            R.id.btn_exit})
    public void onViewClicked(View view) {
        // Exit is handled before the login check so it works even when the user is not signed in.
        // This means the btn_exit case in the switch is never reached.
        if (view.getId() == R.id.btn_exit) {
            unReg();
            return;
        }
        // When isLogin reports no login, every other header action stops here.
        if (!SPUtils.isLogin((BaseActivity) requireActivity(), false)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_exit:
                unReg();
                break;
            case R.id.iv_name_edit:
                ll_name.setVisibility(View.GONE);
                ll_name_edit.setVisibility(View.VISIBLE);
                // Opening the name editor always starts from an empty field rather than the
                // current name.
                et_name.setText("");
                break;
            case R.id.tv_name_edit:
                ll_name.setVisibility(View.VISIBLE);
                ll_name_edit.setVisibility(View.GONE);
                String name = et_name.getText().toString().trim();
                KeyboardUtils.hideSoftInput(ll_name_edit);
                // A blank or whitespace-only name closes the editor without a request. A non-empty
                // one is sent with index 0, so no profile is posted.
                if (!TextUtils.isEmpty(name)) {
                    update(name, "", 0);
                }

                break;
            case R.id.tv_brief_edit:
                // The same button both opens and confirms the brief editor. The visibility of
                // tv_home_brief tells which state it is in.
                if (tv_home_brief.getVisibility() == View.VISIBLE) {
                    tv_home_brief.setVisibility(View.GONE);
                    et_home_brief.setVisibility(View.VISIBLE);
                    tv_brief_edit.setText("确定");
                } else {
                    tv_home_brief.setVisibility(View.VISIBLE);
                    et_home_brief.setVisibility(View.GONE);
                    tv_brief_edit.setText("修改");
                    KeyboardUtils.hideSoftInput(et_home_brief);
                    String content = et_home_brief.getText().toString().trim();
                    // On confirm, the name currently shown goes along with the trimmed brief. An
                    // empty brief is still sent, because index 1 always adds the profile
                    // parameter.
                    update(tv_name.getText().toString(), content, 1);
                }

                break;
            case R.id.title_tv_right:
                IntentUtils.goActivity(requireActivity(), ScanAct.class);
                break;
            case R.id.iv_home_avatar:
                ((MainActivity) getActivity()).selectImage();
                break;
            case R.id.iv_home_card:
                IntentUtils.goActivity(requireActivity(), MyCardAct.class);
                break;
        }
    }


    /**
     * Posts the stored phone number to the rollback endpoint, showing progress while the request
     * runs. Errors and failures only show a toast.
     */
    private void unReg() {
        XUtils.Builder builder = new XUtils.Builder();
        builder.addUrl("/index/base/rollback_register")
                .addParamenter("phone", SPUtils.getPhone());
        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String result, String msg) {
                // Only the stored identify changes here. The screen itself is not redrawn, and
                // role still holds the old value until initView or reFreshLayout reads it again.
                SPUtils.addIdentify("-1");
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
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Row clicks share the login gate. Rows then pick a destination by role: teacher (2) or
        // everyone else.
        if (!SPUtils.isLogin((BaseActivity) requireActivity(), false)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_1:
                if (role == 2) {
                    IntentUtils.goActivity(getActivity(), TeHomeWorkAct.class);
                    break;
                }
                IntentUtils.goActivity(getActivity(), PracClockAct.class);
                break;
            case R.id.rl_2:
                if (role == 2) {
                    // rl_2 for a teacher and rl_3 for a student open the same exhibition screen
                    // with 0 and 1 respectively. rl_5 goes to PKThemeAct whatever the role.
                    IntentUtils.goActivity(getActivity(), 0, TeExhibitionAct.class);
                    break;
                }
                Intent intent = new Intent(getActivity(), MyPracticeAct.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.rl_3:
                if (role == 2) {
                    IntentUtils.goActivity(getActivity(), MyStudentAct.class);
                    break;
                }
                IntentUtils.goActivity(getActivity(), 1, TeExhibitionAct.class);
                break;
            case R.id.rl_4:

                if (role == 2) {
                    IntentUtils.goActivity(getActivity(), UploadAccomAct.class);
                    break;
                }

                IntentUtils.goActivity(getActivity(), LookTeacherAct.class);
                break;
            case R.id.rl_5:
                IntentUtils.goActivity(getActivity(), PKThemeAct.class);
                break;
        }


    }

    /**
     * Sends a user info update. Index 0 means a name change and 1 means a brief change; the name
     * is always included. The final parameters are captured by the callback, so the UI and store
     * update with the exact values that were sent.
     */
    private void update(final String name, final String profile, final int index) {

        XUtils.Builder builder = new XUtils.Builder();
        builder.addUrl("index/user/update_user_info_v2")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("name", name);

        // For index 0 no profile parameter is posted.
        if (index == 1) builder.addParamenter("profile", profile);

        builder.build().Post(new OnJsonCallback<String>() {

            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String result, String msg) {
                // Only the field that was edited is written to the store. The brief is redrawn by
                // reading it back from SPUtils.
                if (index == 0) {
                    tv_name.setText(name);
                    SPUtils.addName(name);
                } else {
                    SPUtils.addProfile(profile);
                    tv_home_brief.setText(SPUtils.getProfile());
                }
                // Posting index 1 tells other subscribers that the info changed. onMessageEvent
                // here reacts only to index 0, so this post does not trigger updateInfo on this
                // fragment.
                EventBus.getDefault().post(new UserInfoEvent(1));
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
            }

        });


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart/onStop, so events posted while the fragment is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent userInfoEvent) {
        // Only index 0 refreshes the header from the store; other indexes are ignored here.
        if (userInfoEvent.index == 0) updateInfo();
    }

    /**
     * Clears the sign-in click listeners that initData attached for role -1 and shows the stored
     * name and brief.
     */
    public void onRegSuccess() {
        tv_name.setText(SPUtils.getName());
        tv_name.setOnClickListener(null);
        tv_home_brief.setText(SPUtils.getProfile());
        tv_home_brief.setOnClickListener(null);
    }

    /**
     * Re-reads role and always rebuilds ll_content from scratch, choosing the teacher or student
     * layout. The freshly inflated rows have no background or listener yet, so all five are styled
     * again below.
     */
    public void reFreshLayout() {

        role = Integer.valueOf(SPUtils.getIdentify());
        if (role == 2) {
            ll_content.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_te, null);
            ll_content.addView(view);
        } else {
            ll_content.removeAllViews();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_stu, null);
            ll_content.addView(view);
        }

        setBackground(R.id.rl_1, R.color.color_ff3b30);
        setBackground(R.id.rl_2, R.color.color_79c8a6);
        setBackground(R.id.rl_3, R.color.color_096b91);
        setBackground(R.id.rl_4, R.color.color_82c6e6);
        setBackground(R.id.rl_5, R.color.color_ac33c1);

    }

    /**
     * Reloads only the avatar, falling back to the empty-avatar drawable.
     */
    public void updatePortrait() {
        GlideUtils.show(getContext(), iv_home_avatar, SPUtils.getAvatar(), R.drawable.ic_avatar_empty);
    }
}
