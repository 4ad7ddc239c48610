/*
 * Builds the user's own profile screen and picks a teacher or student layout once, in initData,
 * from the stored identity value. initData registers the fragment with EventBus and starts a
 * location client whose listener fills latitude, longitude and city. For students it also builds a
 * clickable menu list, while teachers instead load their withdrawable balance through getMoney.
 * Profile data arrives later through onParentLoadedData, which relies on isTeacher already being
 * set. onClickChanged opens other screens, copies the stored uid, or sends new counter values with
 * setPoint, and onStop stops and releases the location client.
 */
package com.fendenor.practice.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.model.event.WithdrawEvent;
import com.fendenor.practice.ui.activity.MajorAct;
import com.fendenor.practice.ui.activity.MyCardAct;
import com.fendenor.practice.ui.activity.MyMedalAct;
import com.fendenor.practice.ui.activity.MyPracticeAct;
import com.fendenor.practice.ui.activity.SettingAct;
import com.fendenor.practice.ui.activity.TeExhibitionAct;
import com.fendenor.practice.ui.activity.WithdrawAct;
import com.fendenor.practice.ui.view.CircleImage;
import com.fendenor.practice.ui.view.CommonSettingLayout;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMineFrag extends BaseFragment {
    @BindView(R.id.stu_content)
    LinearLayout stu_content;//学生模式的个人中心
    @BindView(R.id.te_content)
    LinearLayout te_content;//老师模式的个人中心
    @BindView(R.id.iv_home_avatar)
    CircleImage iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_uid)
    TextView tv_uid;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv20)
    TextView tv20;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;//可提现的金额的展示
    @BindView(R.id.tv_today_w)
    TextView tv_today_w;
    @BindView(R.id.tv_today_a)
    TextView tv_today_a;
    @BindView(R.id.tv_all_w)
    TextView tv_all_w;
    @BindView(R.id.tv_all_a)
    TextView tv_all_a;

    @BindView(R.id.icon_minus1)
    ImageView icon_minus1;
    @BindView(R.id.icon_plus1)
    ImageView icon_plus1;
    @BindView(R.id.tv_card_num1)
    TextView tv_card_num1;
    @BindView(R.id.icon_minus2)
    ImageView icon_minus2;
    @BindView(R.id.icon_plus2)
    ImageView icon_plus2;
    @BindView(R.id.tv_card_num2)
    TextView tv_card_num2;

    /**
     * Set once in initData: true for every stored identity other than "4". Both the layout choice
     * and onParentLoadedData read it.
     */
    public boolean isTeacher = false;
    MyLocationListener myLocationListener;
    LocationClient locationClient;
    /**
     * Filled by MyLocationListener from the first successful fix. Until then these stay 0.0, and
     * updateLocation sends them as they are.
     */
    double latitude;
    double longitude;
    /**
     * An empty city is also the listener's sign that no fix has been stored yet; once it is set,
     * later fixes are ignored.
     */
    String city = "";

    /**
     * 老师的可提现的余额的展示  点击后的界面
     */
    public String money = "";

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mine_user, container, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registers the two @Subscribe handlers below, for WithdrawEvent and UserInfoEvent, which
        // run on the main thread.
        EventBus.getDefault().register(this);
        // Location updates start for both roles, though only the student location switch uses the
        // result.
        initLocationOption();
        // Identity "4" selects the student layout and anything else is treated as a teacher.
        // Example: "4" gives isTeacher false, "2" gives true.
        isTeacher = !SPUtils.getIdentify().equals("4");
        if (isTeacher) {//老师界面
            te_content.setVisibility(View.VISIBLE);
            // Teachers fetch the withdrawable balance now; a WithdrawEvent triggers a refresh
            // later.
            getMoney();
        } else {//学生界面
            /**
             * 0----我的道具
             */
            stu_content.addView(new CommonSettingLayout(getParentFragment().requireContext(), R.drawable.icon_user1, "我的道具", R.drawable.icon_set_arrow));
            /**
             * 1-----我的回课
             */
            stu_content.addView(new CommonSettingLayout(getParentFragment().requireContext(), R.drawable.icon_user2, "我的回课", R.drawable.icon_set_arrow));
            // Row 2 holds the location switch, and its right image shows the stored flag, with "1"
            // meaning on.
            CommonSettingLayout layout = new CommonSettingLayout(getParentFragment().requireContext(), R.drawable.icon_user3, "我的位置", R.drawable.icon_set_arrow);
            if (MutiApplication.userBean.getLocation().equals("1")) {
                layout.setRightImage(R.drawable.skin_switch_open_male);
            } else {
                layout.setRightImage(R.drawable.ic_switch_close);
            }
            // Only the right image toggles location. The index switch below has no case 2, so
            // tapping elsewhere on this row does nothing.
            layout.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored flag: "1" becomes "0" and any other value becomes "1". The
                    // image and the stored flag change only after the server confirms, inside
                    // updateLocation.
                    String location = MutiApplication.userBean.getLocation().equals("1") ? "0" : "1";
                    updateLocation(location, (ImageView) v);
                }
            });
            stu_content.addView(layout);
            /**
             * 3----最近观看
             */
            stu_content.addView(new CommonSettingLayout(getParentFragment().requireContext(), R.drawable.icon_user4, "最近观看", R.drawable.icon_set_arrow));
            /**
             * 4----我的练习
             */
            stu_content.addView(new CommonSettingLayout(getParentFragment().requireContext(), R.drawable.icon_user5, "我的练习", R.drawable.icon_set_arrow));
            /**
             * 5---我的专业
             */
            stu_content.addView(new CommonSettingLayout(getParentFragment().requireContext(), R.drawable.icon_user6, "我的专业", R.drawable.icon_set_arrow));
            // Child order here must match the case numbers below, so inserting a row shifts every
            // later destination.
            for (int i = 0; i < stu_content.getChildCount(); i++) {
                // Copied into an effectively final local so each anonymous listener keeps its own
                // index.
                int finalI = i;
                stu_content.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (finalI) {
                            case 0:
                                IntentUtils.goActivity(requireActivity(), MyMedalAct.class);
                                break;
                            case 1:
                                // Rows 1 and 3 open the same screen and are told apart by the int
                                // argument 1 or 2; rl_3 in onClickChanged passes 3.
                                IntentUtils.goActivity(getActivity(), 1, TeExhibitionAct.class);
                                break;
                            case 3:
                                IntentUtils.goActivity(getActivity(), 2, TeExhibitionAct.class);
                                break;
                            case 4:
                                Intent intent = new Intent(getActivity(), MyPracticeAct.class);
                                intent.putExtra("index", 0);
                                startActivity(intent);
                                break;
                            case 5:
                                IntentUtils.goActivity(requireActivity(), MajorAct.class);
                                break;
                        }
                    }
                });
            }
        }
    }

    public void getMoney() {
        // The response data string is stored unparsed as money and shown with a yuan suffix.
        // Example: data "12.50" displays as "12.50元".
        new XUtils.Builder().addUrl("index/user/get_use_money").build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onLoadSuccess(String msg, String data) {
                // A non-empty money is what lets the withdraw button open WithdrawAct.
                money = data;
                tv_withdraw.setText(money + "元");
            }

            @Override
            protected void onLoadError(String err) {
                RxToast.normal(err);
            }

            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadFinished() {
            }

            @Override
            protected void onFaild(String failCode, String faileMsg) {
                RxToast.normal(faileMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(WithdrawEvent event) {
        // Re-fetches the balance after a withdrawal event so the shown amount matches the server.
        getMoney();
    }

    /**
     * 个人信息的加载
     *
     * @param contentBean
     */
    public void onParentLoadedData(UserContentBean contentBean) {
        // Called with profile data loaded elsewhere. It must run after initData, because it
        // branches on isTeacher.
        tv_name.setText(contentBean.getName());
        tv_uid.setText(contentBean.getUid());
        GlideUtils.show(requireContext(), iv_avatar, contentBean.portrait);
        if (isTeacher) {
            // The two counter labels change per role: teachers see mutual follows and followers,
            // students see followed teachers and followed students.
            tv10.setText("互关的学生");
            tv20.setText("关注我的");
            tv_today_w.setText(contentBean.today_work_longtime);
            tv_today_a.setText(contentBean.today_money);
            tv_all_w.setText(contentBean.all_work_time);
            tv_all_a.setText(contentBean.all_money);
            // The plus and minus buttons later parse these two counters as integers, so they must
            // hold integer text.
            tv_card_num1.setText(contentBean.point);
            tv_card_num2.setText(contentBean.point_nofollow);
            tv1.setText(contentBean.follow_each_nums);
            tv2.setText(contentBean.follow_me_nums);
        } else {
            tv10.setText("关注的老师");
            tv20.setText("关注的同学");
            tv1.setText(contentBean.follow_teacher_nums);
            tv2.setText(contentBean.follow_stu_nums);
        }
        tv3.setText(contentBean.my_favorite_nums);//我的收藏
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.rl_3, R.id.title_img_right, R.id.iv_share, R.id.tv_copy,
            R.id.icon_plus1, R.id.icon_plus2, R.id.icon_minus1, R.id.icon_minus2, R.id.tv_withdraw_money})
    public void onClickChanged(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_money://余额提现的界面跳转
                // money stays empty until getMoney succeeds, so the button is ignored while the
                // balance is unknown or failed to load.
                if (money.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WithdrawAct.class);
                intent.putExtra("money", money);
                startActivity(intent);
                break;
            case R.id.icon_minus1:
                // The counters are read back from their TextViews, so the display is the only copy
                // of the current values. Minus does nothing at zero, which keeps values
                // non-negative. Example: with counters 3 and 5, tapping minus1 calls setPoint(2,
                // 5).
                if (Integer.parseInt(tv_card_num1.getText().toString()) != 0) {
                    setPoint(Integer.parseInt(tv_card_num1.getText().toString()) - 1, Integer.parseInt(tv_card_num2.getText().toString()));
                }
                break;
            case R.id.icon_plus1:
                // Plus has no upper bound. The other counter is resent unchanged, because the
                // request always carries both values.
                setPoint(Integer.parseInt(tv_card_num1.getText().toString()) + 1, Integer.parseInt(tv_card_num2.getText().toString()));
                break;
            case R.id.icon_minus2:
                if (Integer.parseInt(tv_card_num2.getText().toString()) != 0) {
                    setPoint(Integer.parseInt(tv_card_num1.getText().toString()), Integer.parseInt(tv_card_num2.getText().toString()) - 1);
                }
                break;
            case R.id.icon_plus2:
                setPoint(Integer.parseInt(tv_card_num1.getText().toString()), Integer.parseInt(tv_card_num2.getText().toString()) + 1);
                break;
            case R.id.rl_3://我的展示
                IntentUtils.goActivity(getActivity(), 3, TeExhibitionAct.class);
                break;
            case R.id.title_img_right:
                IntentUtils.goActivity(requireActivity(), SettingAct.class);
                break;
            case R.id.iv_share:

                IntentUtils.goActivity(requireActivity(), MyCardAct.class);

                break;
            case R.id.tv_copy:
                // Copies the uid from SPUtils, not the text of tv_uid, as plain text labelled
                // "text".
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", SPUtils.getUid());
                cmb.setPrimaryClip(mClipData);
                RxToast.normal("复制成功");
                break;
        }
    }

    /**
     * 设置名片的点赞数点赞数
     */
    protected void setPoint(final int point, final int pointNofollow) {
        // Sends both counter values with the stored uid and token. The TextViews change only in
        // onLoadSuccess, so a failed request leaves the old numbers on screen and the next tap
        // starts from them.
        new XUtils.Builder()
                .addUrl("index/user/point_setting")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("point", point + "")
                .addParamenter("point_nofollow", pointNofollow + "").build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onLoadSuccess(String msg, String data) {

                        tv_card_num1.setText(point + "");
                        tv_card_num2.setText(pointNofollow + "");
                    }

                    @Override
                    protected void onLoadError(String err) {
                        RxToast.normal(err);
                    }

                    @Override
                    protected void onStartLoad() {
                    }

                    @Override
                    protected void onLoadFinished() {
                    }

                    @Override
                    protected void onFaild(String failCode, String faileMsg) {
                        RxToast.normal(faileMsg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent event) {
        // Only index 1 is handled, refreshing the name from SPUtils; other indexes are ignored.
        switch (event.index) {
            case 1:
                tv_name.setText(SPUtils.getName());
                break;
        }
    }

    /**
     * 刷新头像
     */
    public void updatePortrait() {
        // Reloads the avatar from the value stored in SPUtils and passes ic_avatar_empty as an
        // extra drawable. onParentLoadedData instead uses contentBean.portrait.
        GlideUtils.show(getContext(), iv_avatar, SPUtils.getAvatar(), R.drawable.ic_avatar_empty);
    }

    /**
     * 更新自己的位置
     */
    protected void updateLocation(final String location, final ImageView v) {

        // Sends the new flag with whatever coordinates and city the listener has stored so far.
        new XUtils.Builder().addUrl("index/user/update_user_info_location")
                .addParamenter("location", location)
                .addParamenter("latitude", latitude)
                .addParamenter("longitude", longitude)
                .addParamenter("city", city).build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onLoadSuccess(String msg, String data) {
                // On success the switch image, the in-memory userBean and the SPUtils copy are all
                // updated. This keeps the next toggle's flip in line with what the server
                // accepted.
                if (location.equals("1")) {
                    v.setImageResource(R.drawable.skin_switch_open_male);
                } else {
                    v.setImageResource(R.drawable.ic_switch_close);
                }
                ToastUtils.showShort("更新成功");
                MutiApplication.userBean.setLocation(location);
                SPUtils.addLocation(location);

            }

            @Override
            protected void onLoadError(String err) {
                RxToast.normal(err);
            }

            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadFinished() {
            }

            @Override
            protected void onFaild(String failCode, String faileMsg) {
                RxToast.normal(faileMsg);
            }
        });
    }

    /**
     * Receives repeated fixes from the location client. Only GPS, network or offline fix types
     * count as success.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            boolean success = locType == BDLocation.TypeGpsLocation
                    || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation;
            // Stores coordinates only for the first successful fix that has a non-null city; after
            // that, city is non-empty and later fixes are skipped. city is the city name followed
            // directly by the district, with no separator.
            if (TextUtils.isEmpty(city) && success && location.getCity() != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                float radius = location.getRadius();
                String coorType = location.getCoorType();
                city = location.getCity() + location.getDistrict();
            }
        }
    }

    /**
     * 开启GPS定位
     */
    private void initLocationOption() {
        // Built with the fragment's context, so this must run while the fragment is attached;
        // initData is its only shown caller.
        locationClient = new LocationClient(requireContext());
        LocationClientOption option = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系
        // A 3000 ms interval asks for repeated fixes rather than a single one.
        int span = 3000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setOpenGps(true);//可选，默认false,设置是否开启Gps定位
        option.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setOpenAutoNotifyMode();//可选，设置开启自动回调定位结果时，如果发现两次定位的结果相同， SDK自动过滤，不会回调给开发者。
        option.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient.setLocOption(option);
        // Fixes keep arriving until onStop stops the client.
        locationClient.start();
    }

    @Override
    public void onStop() {
        // The client is nulled after stopping, so a later onStop skips this block rather than
        // stopping twice.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient = null;
        }
        super.onStop();
    }
}
