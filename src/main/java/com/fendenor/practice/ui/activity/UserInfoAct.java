/*
 * Shows a user's profile and, when the profile is the user's own, lets them edit name, profile
 * text, sex, birthday and location sharing, then save the changes to the server. Edits are
 * gathered in the shared map UpdataUserSingleton.instance.agument, and updateInfo sends that map
 * key by key as request parameters and clears it on success; profile loading, the picker
 * callbacks, the location switch and the location listener all write into the same map.
 * setLayoutId creates the binding, the model, the view model and the location client, then
 * initData reads the intent extras, wires the callbacks and calls loadData, whose result updateUI
 * copies into the bound model. When the "mine" extra is false, editing controls are disabled or
 * hidden and the profile for look_uid is loaded instead.
 */
package com.fendenor.practice.ui.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActUserInfoBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.model.event.LocationEvent;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.utils.DateUtils;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.PickUtils;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.viewmodel.UserInfoVM;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoAct extends BaseActivity {

    private ActUserInfoBinding binding;
    private UserContentBean model;
    private UserInfoVM vm;

    /**
     * Display text for the chosen sex; it starts as the neutral label and only the picker changes
     * it.
     */
    private String sex = "保密";
    /**
     * Read from the "mine" extra, defaulting to true; it selects editable or read-only mode and
     * decides whether updateUI seeds the update map.
     */
    private boolean mine;

    @Override
    protected void setLayoutId() {
        // The data binding replaces a plain setContentView; model and vm must be set here, before
        // initData uses binding fields and vm.
        binding = DataBindingUtil.setContentView(this, R.layout.act_user_info);
        model = new UserContentBean();
        binding.setModel(model);
        vm = new UserInfoVM(this);
        binding.setVm(vm);

        // The client is configured for GPS, address lookup and high-accuracy mode, but only the
        // location switch or setLocationState starts it.
        mLocClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        // 可选，设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.requestLocation();
        }
        // myListener is created by its field initializer when the activity is constructed, so it
        // is already non-null here even though it is declared further down.
        mLocClient.registerLocationListener(myListener);
    }

    private String look_uid;

    @Override
    protected void initData() {
        // Used only in read-only mode, where it is passed to loadData; the own-profile case passes
        // null.
        look_uid = getIntent().getStringExtra("look_uid");
        vm.setOnUpdateViewListener(new UserInfoVM.OnUpdateViewListener() {
            @Override
            public void save() {//保存数据到服务器
                // Name and profile are read from the edit fields only at save time, while sex,
                // birthday and location were put into the map when they were chosen.
                UpdataUserSingleton.instance.agument.put("name", binding.etName.getText().toString());
                String profile = binding.etProfile.getText().toString();
                profile = profile == null && TextUtils.isEmpty(profile) ? "" : profile;
                UpdataUserSingleton.instance.agument.put("profile", profile);
                updateInfo();
            }

            @Override
            public void setSex() {//选择性别
                PickUtils.getInstance().optionsPicker(UserInfoAct.this, "",
                        Arrays.asList("男", "女"), null, null,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Stores the server's code, "1" for "男" and "2" for "女", as read in updateUI.
                                UpdataUserSingleton.instance.agument.put("sex", String.valueOf(options1 + 1));
                                // options1 is the picked index into the two-item list, so it is 0
                                // or 1.
                                sex = options1 == 0 ? "男" : "女";
                                model.setSex(sex);
                            }
                        });
            }

            @Override
            public void setBirthday() {
                Calendar nowDate = Calendar.getInstance();
                // 通过时间选择器
                PickUtils.getInstance().timePicker(UserInfoAct.this, nowDate, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Toast.makeText(UserInfoAct.this, "======", Toast.LENGTH_SHORT).show();
                        // The chosen date is formatted through DateUtils and stored under the
                        // "brasd" key, the same key updateUI reads for the birthday.
                        birthday = DateUtils.yyyyMMdd(DateUtils.getNewDate(date));
                        UpdataUserSingleton.instance.agument.put("brasd", birthday);
                        model.setBrasd(birthday);
                    }
                });
            }
        });
        // Each toggle saves the choice in SPUtils, records it in the update map and starts or
        // stops the location client; turning it off also posts a LocationEvent so that subscribers
        // replace the shown city.
        binding.switchLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.switchLocation.isChecked()) {//开启定位
                    SPUtils.addLocation("1");
                    UpdataUserSingleton.instance.agument.put("location", String.valueOf(1));
                    mLocClient.start();
                } else {//关闭定位
                    SPUtils.addLocation("0");
                    UpdataUserSingleton.instance.agument.put("location", String.valueOf(0));
                    LocationEvent event = new LocationEvent();
                    event.setCity("当前未开启定位");
                    EventBus.getDefault().post(event);
                    mLocClient.stop();
                }
            }
        });
        mine = getIntent().getBooleanExtra("mine", true);
        // Read-only mode stops location updates and turns off every editing control before it
        // loads the other user's profile.
        if (!mine) {
            mLocClient.stop();
            binding.etName.setFocusable(false);
            binding.etName.setHint("");
            binding.switchLocation.setVisibility(View.GONE);
            binding.etProfile.setFocusable(false);
            binding.etProfile.setHint("");
            binding.tvBrasd.setEnabled(false);
            binding.tvBrasd.setHint("");
            binding.tvSave.setEnabled(false);
            binding.tvSex.setEnabled(false);
            binding.tvSex.setHint("");
            binding.tvSave.setVisibility(View.GONE);
            loadData(look_uid);
        } else {
            // Own profile: the saved switch state is restored first, and updateUI later applies it
            // again from the server value.
            setLocationState(SPUtils.getLocation());
            loadData(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client when the activity is destroyed, so the listener stops writing
        // into the model.
        mLocClient.stop();
    }

    /**
     * 根据定位开关状态（"0" 关闭，"1" 开启）更新开关并启停定位
     */
    private void setLocationState(String state) {
        // Values other than "0" and "1" change nothing.
        switch (state) {
            case "0":
                // setChecked fires the switch listener only when the checked state actually
                // changes, and that listener repeats the SPUtils, map and client updates; the
                // lines below cover the case where the state was already equal.
                binding.switchLocation.setChecked(false);
                UpdataUserSingleton.instance.agument.put("location", String.valueOf(0));
                mLocClient.stop();
                break;
            case "1":
                binding.switchLocation.setChecked(true);
                UpdataUserSingleton.instance.agument.put("location", String.valueOf(1));
                mLocClient.start();
                break;
        }
    }


    private String birthday;

    /**
     * Copies the fetched profile into the bound model field by field so the layout updates; a
     * location code of "1" shows the city, and any other value shows the private label.
     */
    private void updateUI(UserContentBean bean) {
        model.setName(bean.getName());//昵称
        if ("1".equals(bean.getLocation())) {//定位
            model.setCity(bean.getCity());
        } else {
            model.setCity("保密");
        }
        model.setVideo(bean.getVideo());
        model.setUid(bean.getUid());
        model.setToken(bean.getToken());
        model.setPk(bean.getPk());
        model.setPhone(bean.getPhone());
        model.setLongitude(bean.getLongitude());
        model.setLatitude(bean.getLatitude());
        model.setIs_v(bean.getIs_v());
        model.setIs_multiple(bean.getIs_multiple());
        model.setIdentity(bean.getIdentity());
        model.setGrade(bean.getGrade());
        // The server sends sex as "0", "1" or "2"; any other value leaves the model's sex
        // unchanged.
        switch (bean.getSex()) {//性别
            case "0":
                model.setSex("保密");
                break;
            case "1":
                model.setSex("男");
                break;
            case "2":
                model.setSex("女");
                break;
        }
        model.setBrasd(bean.getBrasd());//生日
        if (!TextUtils.isEmpty(bean.portrait)) {//头像
            model.portrait = bean.portrait;
        } else {
            model.setProfile("请填写个人简介");
        }
        model.setProfile(bean.getProfile());//个人简介
        // Only the own profile seeds the update map with the current server values, so a save that
        // changes one field still sends the others; the location code is also stored locally and
        // applied to the switch.
        if (mine) {
            UpdataUserSingleton.instance.agument.put("name", bean.getName());
            UpdataUserSingleton.instance.agument.put("location", bean.getLocation());
            UpdataUserSingleton.instance.agument.put("sex", String.valueOf(bean.getSex()));
            UpdataUserSingleton.instance.agument.put("brasd", bean.getBrasd());

            SPUtils.addLocation(bean.getLocation());
            setLocationState(bean.getLocation());
        } else {
            mLocClient.stop();
        }
    }

    /**
     * Sends every entry of the shared map as a parameter. On success the map is cleared, so the
     * next edit starts empty, and the screen closes; on failure the map keeps its entries and the
     * screen stays open.
     */
    private void updateInfo() {
        XUtils.Builder builder = new XUtils.Builder()
                .addUrl("index/user/update_user_info");
        for (Map.Entry<String, Object> entry : UpdataUserSingleton.instance.agument.entrySet()) {
            builder.addParamenter(entry.getKey(), entry.getValue());
        }
        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String code, String json) {
                UpdataUserSingleton.instance.agument.clear();
                finish();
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
     * Fetches the profile content, sending a null look_uid for the user's own profile, and passes
     * the parsed result straight to updateUI.
     */
    private void loadData(String look_uid) {
        new XUtils.Builder()
                .addUrl("index/user/user_content")
                .addParamenter("look_uid", look_uid)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String json) {
                        UserContentBean bean = FastJsonUtils.getResult(json, UserContentBean.class);
                        updateUI(bean);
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
     * Created in setLayoutId and used by the switch listener, setLocationState, updateUI and
     * onDestroy.
     */
    public LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();

    private Double latitude;//纬度
    private Double longitude;//经度


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Each fix updates the model, adds the coordinates to the update map and posts a
            // LocationEvent with the city-plus-district text and the coordinates.
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            String locationDescribe = location.getCity() + location.getDistrict();    //获取位置描述信息

            model.setLongitude(String.valueOf(longitude));
            model.setLatitude(String.valueOf(latitude));
            UpdataUserSingleton.instance.agument.put("longitude", String.valueOf(longitude));
            UpdataUserSingleton.instance.agument.put("latitude", String.valueOf(latitude));
            // The city key is added to the map only when the location reports a city, while the
            // model and the event receive the joined text in every case.
            if (location.getCity() != null) {
                UpdataUserSingleton.instance.agument.put("city", locationDescribe);
            }
            model.setCity(locationDescribe);
            LocationEvent event = new LocationEvent();
            event.setCity(locationDescribe);
            event.setLongitude(longitude);
            event.setLatitude(latitude);
            EventBus.getDefault().post(event);
        }

    }

}
