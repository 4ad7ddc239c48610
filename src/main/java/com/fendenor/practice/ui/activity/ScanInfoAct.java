/*
 * Shows another user's profile, chosen by the "uid" intent extra, with a header filled from the
 * server and two swipeable video-list tabs for that user. initView reads the uid and builds the
 * tabs and pager before initData calls getData. getData posts the uid, stores the parsed reply in
 * bean and then calls updateUI. The follow button and the copy action both work from the shared
 * bean and look_uid: follow flips bean.is_follow and the button's look once the server replies,
 * and copy puts bean's uid on the clipboard once bean has loaded.
 */
package com.fendenor.practice.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseFragmentAdapter;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.base.TabEntity;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.ui.fragment.VideoListFrag;
import com.fendenor.practice.ui.view.CircleImage;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;

public class ScanInfoAct extends BaseActivity {

  @BindView(R.id.iv_home_avatar)
  CircleImage iv_home_avatar;
  @BindView(R.id.tv_follow)
  TextView tv_follow;
  @BindView(R.id.tv_vip)
  TextView tv_vip;
  @BindView(R.id.tv_num0)
  TextView tv_num0;
  @BindView(R.id.tv_num)
  TextView tv_num;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_uid)
  TextView tv_uid;
  @BindView(R.id.tv_desc)
  TextView tv_desc;
  @BindView(R.id.rl_te_0)
  RelativeLayout rl_te_0;
  @BindView(R.id.ll_stu_0)
  LinearLayout ll_stu_0;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;
  @BindView(R.id.tabLayout)
  SlidingTabLayout mTabLayout;
  /**
   * Tab titles. Their order sets the order of the tab entities and of the two fragments built in
   * initView, so title 0 goes with the first VideoListFrag and title 1 with the second.
   */
  private String[] mTitles = {"TA的喜欢", "TA的展示"};
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  /**
   * Id of the profile being viewed, taken from the intent. It goes to both fragments, the profile
   * request and the follow request, and is compared with the logged-in uid to hide the follow
   * button.
   */
  String look_uid;
  /**
   * Profile returned by the server. It stays null until getData succeeds, which is why the copy
   * action and follow's success path check it before use.
   */
  public UserContentBean bean;

  @Override
  protected void setLayoutId() {
    setContentView(R.layout.act_scan_info);
  }

  @Override
  protected void initView() {
    // Read first, because the fragment bundles built below copy this value when they are created.
    look_uid = getIntent().getStringExtra("uid");
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
    }

    // The two pages use the same fragment type and differ only in the state value (3 for the first
    // tab, 4 for the second); both get the viewed user's uid.
    Bundle bundle = new Bundle();
    bundle.putInt("state", 3);
    bundle.putString("uid",look_uid);
    fragments.add(VideoListFrag.newInstance(bundle));
    Bundle bundle1 = new Bundle();
    bundle1.putInt("state", 4);
    bundle1.putString("uid",look_uid);
    fragments.add(VideoListFrag.newInstance(bundle1));
    // The same fragments list and titles array feed both the adapter and the tab strip, so the
    // page count and the tab count both stay at two.
    BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles);
    mViewPager.setAdapter(mAdapter);
    mTabLayout.setViewPager(mViewPager, mTitles);
    // Tapping a tab moves the pager to that page; tapping the tab that is already selected does
    // nothing.
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
  }

  @Override
  protected void initData() {
    // Profile loading starts only after initView has set look_uid, which the request sends.
    getData();
  }


  /**
   * Called only from getData's success path, with bean non-null. It writes the header fields, then
   * shows either the teacher block or the student block depending on bean's identity.
   */
  private void updateUI() {
    GlideUtils.show(this, iv_home_avatar, bean.portrait, R.drawable.ic_avatar_empty);
    tv_name.setText(bean.getName());
    tv_uid.setText(bean.getUid());
    tv_num.setText(bean.popularity);
    tv_desc.setText(bean.getProfile());

    // The badge is made visible only when is_v is "1", and nothing here hides it again.
    if (bean.getIs_v().equals("1")) {
      tv_vip.setVisibility(View.VISIBLE);
    }
    // Identity "2" shows the honor row and the teacher block with city, company and class, and
    // replaces the badge text without changing whether the badge is visible. Any other identity
    // shows the student block with city and class.
    if (bean.getIdentity().equals("2")) {
      findViewById(R.id.ll_class_honor).setVisibility(View.VISIBLE);
      tv_num0.setText(bean.getUser_honor());
      tv_vip.setText("认证老师");
      rl_te_0.setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.tv_te1)).setText(bean.getCity());
      ((TextView) findViewById(R.id.tv_te2)).setText(bean.company);
      ((TextView) findViewById(R.id.tv_te3)).setText(bean.magor_class);
    } else {
      ll_stu_0.setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.tv_stu1)).setText(bean.getCity());
      ((TextView) findViewById(R.id.tv_stu2)).setText(bean.magor_class);
    }

    // Only the followed state is styled here. In any other state the button keeps its layout
    // defaults until follow() toggles it.
    if (bean.is_follow == 1) {
      tv_follow.setText("已关注");
      tv_follow.setBackground(getResDrawable(R.drawable.bg_ffc300_2));
    }

    // On your own profile the follow button is hidden, so follow() can't be reached from this
    // screen for yourself.
    if (look_uid.equals(SPUtils.getUid())) {
      // 隐藏关注按钮
      tv_follow.setVisibility(View.GONE);
    }


  }

  /**
   * One handler serves the back arrow, the follow button and the copy action, chosen by view id.
   */
  @OnClick({R.id.title_left, R.id.tv_follow, R.id.tv_copy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_left:
        finish();
        break;
      case R.id.tv_follow:
        follow(look_uid);
        break;
      case R.id.tv_copy:
        // Before the profile has loaded there is no uid to copy, so the click is ignored.
        if (bean == null) {
          break;
        }
        // 获取剪切板服务
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 第一个参数只是一个标记，随便传入。
        // 第二个参数是要复制到剪贴板的文本。
        ClipData clipData = ClipData.newPlainText("text", bean.getUid());
        // 传入clipData对象.
        cm.setPrimaryClip(clipData);
        RxToast.normal("复制成功");
        break;
    }
  }

  /**
   * Posts look_uid to the profile endpoint and shows a progress dialog while the call runs. If the
   * reply parses to null, the screen stays unfilled and no message is shown.
   */
  private void getData() {
    new XUtils.Builder().addUrl("index/user/user_content")
        .addParamenter("look_uid", look_uid)
        .build()
        .Post(new OnJsonCallback<String>() {
          @Override
          protected void onStartLoad() {
            showProgress("加载中");
          }

          @Override
          protected void onLoadSuccess(String code, String json) {
            bean = FastJsonUtils.getResult(json, UserContentBean.class);
            if (bean != null) {
              updateUI();
            }
          }

          // Transport errors and server-side failures are handled the same way: the message is
          // shown as a toast.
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
            // Closes the dialog that onStartLoad opened.
            dismissProgress();
          }
        });
  }

  /**
   * Posts the target uid to the follow endpoint. The request carries no follow or unfollow flag;
   * on success the screen flips its own copy of the state instead of reloading the profile.
   */
  private void follow(String uid) {
    new XUtils.Builder().addUrl("index/user/follow")
        .addParamenter("f_uid",uid)
        .build()
        .Post(new OnJsonCallback<String>() {
          @Override
          protected void onStartLoad() {
            showProgress("加载中");
          }

          @Override
          protected void onLoadSuccess(String code, String json) {
            // If no profile has loaded, the request is still sent but nothing on screen changes.
            // Example: is_follow 1 becomes 0 and the button reads 关注TA on the first background; a
            // second success sets it back to 1 and 已关注.
            if (bean != null) {
              if (bean.is_follow == 1) {
                bean.is_follow = 0;
                tv_follow.setText("关注TA");
                tv_follow.setBackground(getResDrawable(R.drawable.bg_ff2d55_2));
              } else {
                bean.is_follow = 1;
                tv_follow.setText("已关注");
                tv_follow.setBackground(getResDrawable(R.drawable.bg_ffc300_2));
              }
            }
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

}
