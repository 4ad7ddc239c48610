/*
 * Collects a user's profile (avatar, name, birthday, gender, majors, optional organization and
 * location) and posts it to index/user/perfect_information. initData reads JUMP_INDEX and starts a
 * location client, and its listener stores the first usable fix in city, latitude and longitude.
 * Clicks open pickers. The major picker first loads its lists from index/index/major_progect_list
 * and then adds each pick to selectMajors and strMajor. A chosen avatar goes from the gallery to
 * onActivityResult and then to uploadImage, which stores the reply in portrait. perfectInfo sends
 * everything and on success moves to RegSuccessAct.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.SignBean;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.DateUtils;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.PickUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PerfectInfoAct extends BaseActivity {
    @BindView(R.id.title)
    CommonTitleLayout titlaBar;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Crop path of the chosen avatar, set in onActivityResult; the upload success callback shows
     * this file in iv_avatar.
     */
    String path;

    @BindView(R.id.tv_major_desc)
    TextView tv_major_desc;
    @BindView(R.id.ll_org)
    LinearLayout ll_org;
    /**
     * Copied from the JUMP_INDEX extra. 0 sends identity 4 and any other value sends 2; only 1
     * shows the organization row and adds company to the request.
     */
    int index = 0;
    @BindView(R.id.cpi_birthday)
    CommonPopItemLayout cpi_birthday;
    @BindView(R.id.cpi_gender)
    CommonPopItemLayout cpi_gender;
    @BindView(R.id.cpi_major)
    CommonPopItemLayout cpi_major;
    @BindView(R.id.cpi_name)
    CommonPopItemLayout cpi_name;
    @BindView(R.id.cpi_org)
    CommonPopItemLayout cpi_org;
    @BindView(R.id.switch_location)
    SwitchCompat switch_location;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_perfect_info);
    }

    @Override
    protected void initData() {
        // The birthday row's own text input is turned off, so its value comes from the time picker
        // opened on click.
        cpi_birthday.input.setEnabled(false);
        MainActivity.regPartActs.add(this);
        // Location starts as soon as the screen opens, so a fix may already be stored by the time
        // the user submits.
        initLocationOption();
        index = getIntent().getIntExtra("JUMP_INDEX", 0);
        GlideUtils.show(this, iv_avatar, SPUtils.getAvatar());

        if (index == 1) {
            tv_major_desc.setText("所教的专业（可多选，后续可在设置更改）");
            ll_org.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dispatches by view id over the seven views in the annotation; cpi_name and cpi_org are not
     * among them.
     */
    @OnClick({R.id.title_left, R.id.cpi_birthday, R.id.cpi_gender, R.id.cpi_major, R.id.iv_avatar, R.id.tv_skip, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpi_birthday:
                // The picker starts at the current time, and the chosen date is written into the
                // row in DateUtils.date2String form.
                PickUtils.getInstance().timePicker(this, Calendar.getInstance(), (date, v) -> {
                    cpi_birthday.setText(DateUtils.date2String(date));
                });
                break;
            case R.id.cpi_gender:
                // Index 0 shows 男 and any other index shows 女; perfectInfo later turns 男 into sex
                // 1 and any other text into 2.
                PickUtils.getInstance().optionsPicker(this, "", Arrays.asList("男", "女"), null, null, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        cpi_gender.setText(options1 == 0 ? "男" : "女");
                    }
                });
                break;
            case R.id.cpi_major:
                // signBeans stays null until the first load succeeds, so a failed load is retried
                // on the next tap and later taps reuse the loaded lists.
                if (signBeans == null) {
                    getDataSign();
                } else showSignPicker();

                break;
            case R.id.title_left:
                finish();
                break;
            case R.id.iv_avatar:
                selectImage();
                break;
            case R.id.tv_next:
                perfectInfo();
                break;
            case R.id.tv_skip:
                // Passes the same JUMP_INDEX on. Unlike a successful submit it does not call
                // finish here, so Back returns to this screen.
                Intent intent = new Intent(this, RegSuccessAct.class);
                intent.putExtra("JUMP_INDEX", index);
                startActivity(intent);
                break;
        }
    }

    /**
     * On success this builds the picker data: signBeans becomes the first column and each bean's
     * getList() becomes a list in majors. It also creates empty selection state and opens the
     * picker at once.
     */
    private void getDataSign() {
        new XUtils.Builder()
                .addUrl("index/index/major_progect_list")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        signBeans = FastJsonUtils.getResultList(data, SignBean.class);
                        majors = new ArrayList<>();
                        selectMajors = new ArrayList<>();
                        strMajor = new StringBuilder();
                        for (int i = 0; i < signBeans.size(); i++) {
                            majors.add(signBeans.get(i).getList());
                        }
                        showSignPicker();
                    }

                    // Both failure callbacks only show a toast and leave signBeans null.
                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal("加载出错：" + message);
                    }

                    @Override
                    protected void onFaild(String code, String message) {
                        RxToast.normal("加载失败：" + message);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }


    /**
     * signBeans are the categories and majors.get(i) is the raw list under category i.
     * selectMajors holds picks in order, and strMajor holds their names joined by commas for
     * display.
     */
    List<SignBean> signBeans;
    List<List> majors;
    List<SignBean.Lists> selectMajors;
    StringBuilder strMajor;

    /**
     * Two-column picker over signBeans and majors. Each confirmed pick is added unless it is
     * already present, so reopening the picker adds more majors, but nothing here removes one.
     */
    public void showSignPicker() {
        PickUtils.getInstance().optionsPicker(this, "", signBeans, majors, null, (options1, option2, options3, v) -> {
            // The inner lists are raw, so the element found at column options1, row option2 is
            // cast to SignBean.Lists.
            SignBean.Lists selectMajor = (SignBean.Lists) majors.get(options1).get(option2);
            // Duplicate detection relies on SignBean.Lists equality; a repeat pick changes neither
            // the list nor the text.
            if (!selectMajors.contains(selectMajor)) {
                // A comma goes before every name but the first; picking A, then B, then A again
                // shows "A,B".
                if (selectMajors.size() > 0) strMajor.append(",");
                selectMajors.add(selectMajor);
                strMajor.append(selectMajor.getMajor_class_name());
                cpi_major.setText(strMajor.toString());
            }
        });
    }

    /**
     * Single image, from the gallery or the camera, compressed and cropped to a square under a
     * circular mask; the result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(200)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(1, 1)
                .imageFormat(".png")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Value returned by the avatar upload; stays empty if no upload succeeded, and perfectInfo
     * sends it as it is.
     */
    String portrait = "";

    private void uploadImage(String path) {
        File file = new File(path);
        new XUtils.Builder()
                .addUrl("index/upload/upload_img")
                .addParamenter("img", file)
                .build()
                .UpLoadFile(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("上传中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        // Clears the picture library's cache directory, shows the avatar from the
                        // path field (the same value onActivityResult passed in) and keeps the
                        // reply data for perfectInfo.
                        PictureFileUtils.deleteCacheDirFile(PerfectInfoAct.this);
                        GlideUtils.show(PerfectInfoAct.this, iv_avatar, PerfectInfoAct.this.path);
                        portrait = data;
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal("上传失败:" + message);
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
     * Empty until the location listener accepts a fix; a non-empty value also stops later fixes
     * from overwriting the coordinates.
     */
    String city = "";

    private void perfectInfo() {
        // The name is the only field checked; the other rows are sent with whatever text they
        // hold.
        if (TextUtils.isEmpty(cpi_name.getText())) {
            RxToast.normal("请填写名称");
            return;
        }
        XUtils.Builder builder = new XUtils.Builder();
        // identity and sex follow the mappings above, location is 1 with the switch on and 0
        // otherwise, and the birthday text is sent as brasd.
        builder

                .addUrl("index/user/perfect_information")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("portrait", portrait)
                .addParamenter("identity", index == 0 ? "4" : "2")
                .addParamenter("name", cpi_name.getText())
                .addParamenter("brasd", cpi_birthday.getText())
                .addParamenter("sex", cpi_gender.getText().equals("男") ? "1" : "2")
                .addParamenter("location", switch_location.isChecked() ? "1" : "0");
        // major_id is a JSON array of id strings, so picks with ids 3 and 7 give ["3","7"]. It is
        // left out when nothing was picked.
        if (selectMajors != null && selectMajors.size() > 0) {
            String[] ss = new String[selectMajors.size()];
            for (int i = 0; i < selectMajors.size(); i++) {
                ss[i] = selectMajors.get(i).getMajor_class_id() + "";
            }
            builder.addParamenter("major_id", new Gson().toJson(ss));
        }
        if (index == 1)
            builder.addParamenter("company", cpi_org.getText());
        // If no fix has arrived yet, city is sent empty and latitude and longitude, still their
        // default 0.0, are sent as "0.0".
        if (switch_location.isChecked()) {
            builder.addParamenter("city", city);
            builder.addParamenter("latitude", latitude + "");
            builder.addParamenter("longitude", longitude + "");

        }
        builder
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("上传中");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        // Stores the identity locally with the same 4/2 mapping, then opens
                        // RegSuccessAct and closes this screen.
                        SPUtils.addIdentify(index == 0 ? "4" : "2");

                        IntentUtils.goActivity(PerfectInfoAct.this, RegSuccessAct.class);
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
     * Only a successful CHOOSE_REQUEST is handled; an empty result or a missing crop path leaves
     * the avatar unchanged and starts no upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias == null || localMedias.size() <= 0) return;
                // Cropping is on in selectImage, so the crop path of the single selected item is
                // the file to upload.
                path = localMedias.get(0).getCutPath();
                if (path != null) {
                    uploadImage(path);

                }
            }
    }

    /**
     * Created only in initData and cleared in onStop, so location updates end at the first onStop.
     */
    LocationClient locationClient;

    double latitude;
    double longitude;
    MyLocationListener myLocationListener;

    /**
     * Sets up high-accuracy positioning with address and district data and automatic change
     * notifications, then starts the client; results arrive in myLocationListener.
     */
    private void initLocationOption() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型为国测局坐标
        option.setCoorType("gcj02");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        // 设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, LocationClientOption.LOC_SENSITIVITY_HIGHT);

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(option);
        //调用start()后，SDK开始回调onReceiveLocation()函数
        locationClient.start();

    }

    /**
     * Stops the client and unregisters the listener before dropping it; the null check keeps a
     * second onStop from touching a cleared client.
     */
    @Override
    protected void onStop() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient = null;
        }
        super.onStop();
    }

    /**
     * Inner class, so it writes the activity's city, latitude and longitude fields directly.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline results are accepted, so failed or error results never
            // fill city.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }

            //仅记录首次获取到的位置
            if (TextUtils.isEmpty(city)) {
                latitude = location.getLatitude();//获取纬度坐标
                longitude = location.getLongitude();//获取经度坐标
                location.getRadius();//获取定位精度
                location.getCoorType();//获取经纬度坐标类型

                // Joins city and district with no separator. A null from either getter becomes the
                // text "null", which still makes city non-empty and stops further recording.
                city = location.getCity() + location.getDistrict();

            }
        }

    }
}
