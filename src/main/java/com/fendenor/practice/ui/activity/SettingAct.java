/*
 * Settings screen that shows rows chosen by the stored identity, the cache size, push and location
 * switches and the app version, and sends row clicks to other screens or to server updates.
 * initData picks rows by the stored identity value, and only for identity "2" starts the location
 * client, whose listener fills latitude, longitude and city once. updateLocation sends those three
 * fields when the location switch image is tapped, so before the first fix they still hold 0.0,
 * 0.0 and an empty string. The clear-cache and logout rows share one lazily created dialog, and
 * onStop stops and drops the location client.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.ui.view.CommonSettingLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.CleanMessageUtil;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.PickUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;

/**
 * @描述 设置
 */

public class SettingAct extends BaseActivity{
    @BindView(R.id.title)
    CommonTitleLayout titleLayout;
    @BindView(R.id.set_rl_account)
    CommonSettingLayout setRlAccount;

    @BindView(R.id.set_rl_clear)
    CommonSettingLayout setRlClear;

    @BindView(R.id.set_rl_about)
    CommonSettingLayout setRlAbout;
    @BindView(R.id.set_rl_order)
    CommonSettingLayout setRlOrder;

    @BindView(R.id.set_rl_version)
    CommonSettingLayout setRlVersion;
    @BindView(R.id.set_rl_major)
    CommonSettingLayout setRlMajor;
    @BindView(R.id.set_rl_org)
    CommonSettingLayout set_rl_org;
    @BindView(R.id.setting_tog)
    ToggleButton tbJPush;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Created on first use and shared by the clear-cache and logout actions; each use resets its
     * title and both listeners before showing it.
     */
    private CommentDialog dialog;
    @BindView(R.id.set_rl_location)
    CommonSettingLayout set_rl_location;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    /**
     * Only created in initLocationOption, so it stays null for other identities and after onStop;
     * the null check in onStop relies on that.
     */
    LocationClient locationClient;
    MyLocationListener myLocationListener;
    /**
     * Filled by MyLocationListener from the first usable fix; until then these keep their default
     * 0.0, and these are the values updateLocation sends.
     */
    double latitude;
    double longitude;
    /**
     * Starts empty so the listener knows no fix has been recorded yet; once set non-empty it is
     * never reset in this class.
     */
    String city = "";

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_setting);
    }


    @Override
    protected void initData() {
        // equals is called on the stored identity, so it must be non-null here; identity "2" shows
        // the location, major and organization rows and starts location tracking, any other
        // identity shows only the pay text.
        if(SPUtils.getIdentify().equals("2")){
            initLocationOption();
            set_rl_location.setVisibility(View.VISIBLE);
            setRlMajor.setVisibility(View.VISIBLE);
            set_rl_org.setVisibility(View.VISIBLE);
        }else {
            tvPay.setVisibility(View.VISIBLE);
        }
        titleLayout.setLeftListener(this);
        titleLayout.setBackgroundColor(getResColor(R.color.white));
        //  设置版本为隐藏右下角的tab线
        setRlVersion.hideLine();
        setRlClear.getRightText().setTextColor(getResColor(R.color.color_ff2d55));
        try {
            // If computing the cache size throws, the stack trace is printed and the right text
            // keeps whatever it held before.
            setRlClear.getRightText().setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断开始信息推送状态
        if (SPUtils.getJPushState()) {
            tbJPush.setChecked(true);
        } else {
            tbJPush.setChecked(false);
        }
        // The order row shows only for identity "4"; putting the constant first also makes a null
        // identity fall through to GONE.
        if("4".equals(SPUtils.getIdentify())){
            setRlOrder.setVisibility(View.VISIBLE);
        }else{
            setRlOrder.setVisibility(View.GONE);
        }
        // The switch image mirrors the flag on the in-memory user bean, not the preference copy
        // that updateLocation also writes; only "1" shows the open image.
        if(MutiApplication.userBean.getLocation().equals("1")){
            set_rl_location.setRightImage(R.drawable.skin_switch_open_male);
        }else {
            set_rl_location.setRightImage(R.drawable.ic_switch_close);
        }
        // A tap sends the opposite of the current flag, so "1" becomes "0" and any other value
        // becomes "1"; the image itself changes only after the server reports success.
        set_rl_location.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateLocation(MutiApplication.userBean.getLocation().equals("1")?"0":"1",(ImageView)view);
            }
        });
        setRlVersion.getRightText().setText(RxAppTool.getAppVersionName(this));

    }

    /**
     * Saves the new switch state first and then reads it back, so push is resumed or stopped
     * according to the persisted value; the id check ignores any other button.
     */
    @OnCheckedChanged(R.id.setting_tog)
    public void onCheckChanged(CompoundButton toggleButton, boolean isChecked) {
        if (toggleButton.getId() == R.id.setting_tog) {
            SPUtils.addJPshState(isChecked);
            if (SPUtils.getJPushState()) {
                JPushInterface.resumePush(this);
            } else {
                JPushInterface.stopPush(this);
            }
        }

    }

    /**
     * One handler serves every clickable row and text; set_rl_gender has no field and is wired
     * only for clicks.
     */
    @OnClick({R.id.set_rl_major,R.id.set_rl_account,R.id.set_rl_clear,R.id.set_rl_about,R.id.set_rl_order,R.id.tv_pay,R.id.tv_exit,
    R.id.set_rl_gender,R.id.set_rl_org})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.set_rl_account:
                //  账户管理
                startActivity(new Intent(this,SetAccountAct.class));
                break;
            case R.id.set_rl_clear:
                //  清除缓存
                if (dialog == null)
                    dialog = new CommentDialog(SettingAct.this);
                // On confirm the cache is cleared and the size is recalculated into the row; the
                // success toast appears only if that recalculation does not throw, and the dialog
                // is dismissed either way.
                dialog.setTitle("确认是否清除缓存").setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CleanMessageUtil.clearAllCache(getApplicationContext());
                        try {
                            setRlClear.getRightText().setText(CleanMessageUtil.getTotalCacheSize(SettingAct.this));
                            RxToast.normal("缓存清理成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismissDialog();
                    }
                }).setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismissDialog();
                    }
                }).showDialog();
                break;
            case R.id.set_rl_about:
                //  关于我们
                intent = new Intent(this,CompetitionDetailAct.class);
                intent.putExtra("type",2);
                intent.putExtra("detailUrl","http://api.app.example/h5/about_us.html");
                startActivity(intent);
                break;
            case R.id.set_rl_major:
                //  专业
                IntentUtils.goActivity(this,MajorAct.class);
                break;
            case R.id.set_rl_org:
                //  机构
                IntentUtils.goActivity(this,UpdateOrgAct.class);
                break;
            case R.id.set_rl_order:
                //  订单列表
                startActivity(new Intent(this,OrderListAct.class));
                break;
            case R.id.tv_pay:
                //  支付
                startActivity(new Intent(this,PayAct.class));
                break;
            case R.id.tv_exit:
                //  退出登录
                if (dialog == null)
                    dialog = new CommentDialog(SettingAct.this);
                // Confirming logout wipes all stored preferences before starting the main screen
                // in a fresh task, so no earlier screen remains to go back to.
                dialog.setTitle("确认是否退出登录").setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SPUtils.clearAll();
                        dialog.dismissDialog();
                        Intent intent = new Intent(SettingAct.this, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                        // FLAG_ACTIVITY_NEW_TASK, so both are set to clear the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }).setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismissDialog();

                    }
                }).showDialog();
                break;
            case R.id.set_rl_gender:
                // The stored sex string is parsed as the picker's initial index into the
                // three-entry list, so it must be a decimal integer or Integer.valueOf throws
                // NumberFormatException; the chosen index options1 is what gets sent.
                PickUtils.getInstance().optionsPicker(SettingAct.this, Integer.valueOf(SPUtils.getSex()), "", Arrays.asList("保密", "男", "女"),
                        null, null, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                updateGender(options1);
                            }
                        });
                break;
            default:break;
        }
    }

    /**
     * Posts the picked index as sex and saves it locally as a string only on success, so picking
     * the third entry stores "2"; a progress indicator covers the request from start to finish.
     */
    private void updateGender(int sex) {
        new XUtils.Builder().addUrl("index/user/update_user_info_sex")
                .addParamenter("sex", sex).build().Post(new OnJsonCallback<String>() {

            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                ToastUtils.showShort("更新成功");
                SPUtils.setSex(""+sex);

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

    /**
     * Posts the requested flag with the current latitude, longitude and city; on success the
     * tapped image, the in-memory user bean and the stored preference all take the new flag, while
     * on error or failure nothing local changes and only the message is shown.
     */
    protected void updateLocation(String location,ImageView imageView) {
        new XUtils.Builder().addUrl("index/user/update_user_info_location")
                .addParamenter("location", location)
                .addParamenter("latitude", latitude)
                .addParamenter("longitude", longitude)
                .addParamenter("city", city).build().Post(new OnJsonCallback<String>() {

            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                if(location.equals("1")){
                    imageView.setImageResource(R.drawable.skin_switch_open_male);
                }else {
                    imageView.setImageResource(R.drawable.ic_switch_close);
                }
                ToastUtils.showShort("更新成功");
                MutiApplication.userBean.setLocation(location);
                SPUtils.addLocation(location);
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
            }
        });
    }

    /**
     * 初始化配置
     */
    private void initLocationOption() {
        // The listener is registered before the options are applied and start is called, so the
        // first fix already reaches it.
        locationClient=new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("gcj02");

        //可选：设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(3000);

        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否需要位置描述信息
        option.setIsNeedLocationDescribe(true);

        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);

        //可选，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果，默认false
        option.setLocationNotify(true);

// 可选，定位SDK内部是一个service，并放到了独立进程。
// 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);

        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true); // Open GPS
        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1, 1);

// 启动定位SDK
//需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(option);
        // Starts periodic fixes; with the 3000 ms scan span the listener is called repeatedly, but
        // only the first usable fix is kept.
        locationClient.start();

    }

    /**
     * Stops updates and unregisters the listener before nulling the client, so a second onStop
     * skips the block; nothing in this class restarts it, so the location fields keep their last
     * values afterward.
     */
    @Override
    public void onStop() {
        if (null != locationClient) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient = null;
        }
        super.onStop();
    }


    /**
     * Declared as an inner class so it can write the activity's latitude, longitude and city
     * fields directly.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //获取定位类型、定位错误返回码
            int locType = location.getLocType();
            // Only GPS, network and offline fix types count; any other type, such as an error
            // code, leaves the fields untouched.
            boolean validFix = locType == BDLocation.TypeGpsLocation
                    || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation;
            //仅在尚未取得城市时记录一次定位结果
            if(TextUtils.isEmpty(city) && validFix && location.getCity() != null){
                //获取纬度信息
                latitude = location.getLatitude();
                //获取经度信息
                longitude = location.getLongitude();
                //获取定位精度
                location.getRadius();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                location.getCoorType();
                // After the first valid fix city is no longer empty, so later fixes are ignored.
                // A null district is left out of the text.
                city =  location.getCity()+(location.getDistrict() == null ? "" : location.getDistrict());
            }
        }
    }

}
