/*
 * Screen for filling in a user's profile: avatar, sex, birthday with a keep-secret checkbox, name
 * and profile text. The layout is data-bound to a UserBean model that holds the shown values, and
 * to a SetUserInfoVM whose listener callbacks this activity implements. Each pick is written into
 * the shared UpdataUserSingleton.instance.agument map, which initData also reads for identity to
 * choose the title, and next copies the name, profile and birthday into it. The avatar goes
 * through PictureSelector for a single square crop, and onActivityResult uploads the cropped file
 * and stores the server's reply as "portrait".
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.databinding.ActSetUserInfoBinding;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.UserBean;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.utils.DateUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.PickUtils;
import com.fendenor.practice.viewmodel.SetUserInfoVM;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SetUserInfoAct extends BaseActivity {


    private SetUserInfoVM vm;
    private ActSetUserInfoBinding binding;
    private UserBean model;
    /**
     * Display text 男 or 女 shown in the model; the map holds the numeric code instead.
     */
    private String sex;
    /**
     * Last chosen date in DateUtils.yyyyMMdd form, kept so unchecking the secret box can bring it
     * back.
     */
    private String birthday;

    private List<LocalMedia> photoList = new ArrayList<>();

    @Override
    protected void setLayoutId() {
        // The binding, model and vm are all created here, and initData uses every one of them, so
        // it has to run after this.
        binding = DataBindingUtil.setContentView(this, R.layout.act_set_user_info);
        model = new UserBean();
        binding.setModel(model);
        vm = new SetUserInfoVM(this);
        binding.setVm(vm);
        binding.title.setVm(vm);
    }

    @Override
    protected void initData() {


        // Expects identity to be in the shared map already; codes other than "2", "3" and "4"
        // leave the title as the layout sets it.
        switch (UpdataUserSingleton.instance.agument.get("identity").toString()) {
            case "2":
                binding.title.tvTitle.setText("设置老师信息");
                break;
            case "3":
                binding.title.tvTitle.setText("设置家长信息");
                break;
            case "4":
                binding.title.tvTitle.setText("设置学生信息");
                break;
        }

        sex = "";
        // The default is today's date, so unchecking secret before any pick shows today.
        birthday = DateUtils.yyyyMMdd(DateUtils.getNewDate(new Date()));
        vm.setOnSetDataListener(new SetUserInfoVM.OnSetDataListener() {
            @Override
            public void setAvater() {
                selectImage();
            }

            @Override
            public void setNick() {

            }

            @Override
            public void setSex() {
                PickUtils.getInstance().optionsPicker(SetUserInfoAct.this, "", Arrays.asList("男", "女"), null, null,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Stored as the server's code: "1" for 男 and "2" for 女.
                                UpdataUserSingleton.instance.agument.put("sex", String.valueOf(options1 + 1));
                                // Option index 0 is 男 and index 1 is 女, matching the order of the
                                // list passed to the picker.
                                sex = options1 == 0 ? "男" : "女";
                                model.sex.set(sex);

                            }
                        });
            }


            @Override
            public void setBirthday() {
                Calendar instance = Calendar.getInstance();
                // The picker opens at the current date and time.
                PickUtils.getInstance().timePicker(SetUserInfoAct.this, instance, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Toast.makeText(SetUserInfoAct.this, "===s===", Toast.LENGTH_SHORT).show();
                        birthday = DateUtils.yyyyMMdd(DateUtils.getNewDate(date));
                        // With secret checked, the picked date only updates the display and any
                        // stored brasd is removed; otherwise the date is stored in the map at
                        // once.
                        if (binding.cbBirthday.isChecked()) {
                            if (UpdataUserSingleton.instance.agument.containsKey("brasd")) {
                                UpdataUserSingleton.instance.agument.remove("brasd");
                            }
                        } else {
                            UpdataUserSingleton.instance.agument.put("brasd", birthday);
                        }

                        // The model shows the new date in both cases, even if the secret box is
                        // checked.
                        model.brasd.set(birthday);
                    }
                });
            }

            @Override
            public void setSecret(CompoundButton btn, boolean b) {
                // Checking the box swaps the shown text for 保密, and unchecking restores birthday,
                // not whatever the model held before.
                if (btn.isChecked()) {
                    model.brasd.set("保密");
                } else {
                    model.brasd.set(birthday);
                }
            }

            @Override
            public void setProfile() {


            }

            @Override
            public void next() {
                // Only non-null fields are copied, so a field the user never filled keeps any
                // value already in the map.
                if (model.name.get() != null) {
                    UpdataUserSingleton.instance.agument.put("name", model.name.get());
                }
                if (model.profile.get() != null) {
                    UpdataUserSingleton.instance.agument.put("profile", model.profile.get());
                }

                // A checked secret box sends brasd as an empty string; otherwise the shown date
                // goes if the model has one.
                if (binding.cbBirthday.isChecked()) {
                    UpdataUserSingleton.instance.agument.put("brasd", "");
                } else if (model.brasd.get() != null) {
                    UpdataUserSingleton.instance.agument.put("brasd", model.brasd.get());
                }
            }
        });

    }


    /**
     * 选择并裁剪头像
     */
    private void selectImage() {
        // Single image from the gallery or the camera, compressed unless it is under the minimum
        // size of 200, cropped 1:1 under a circular dimmed layer and saved as png; photoList
        // preselects the previous pick.
        PictureSelector.create(SetUserInfoAct.this)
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
                .selectionMedia(photoList)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with CHOOSE_REQUEST is handled; a cancelled pick leaves photoList and the
        // avatar as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        photoList.clear();
                        // photoList is replaced by the returned list, whose first entry is the
                        // single pick; getCutPath is the cropped file because enableCrop is on.
                        photoList = PictureSelector.obtainMultipleResult(data);
                        uploadImage(photoList.get(0).getCutPath());
                        break;
                }
                break;
        }

    }

    /**
     * Uploads the file at url as "img" and, on success, shows it and records the server's reply.
     */
    private void uploadImage(String url) {

        File file = new File(url);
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
                    protected void onLoadSuccess(String msg, String data) {
                        // The avatar view loads the local cropped file, while the string the
                        // server returns in data is what gets stored as portrait.
                        GlideUtils.showRound(SetUserInfoAct.this, binding.ivAvatar, url, R.drawable.ic_avatar_empty);
                        UpdataUserSingleton.instance.agument.put("portrait", data);

                        // PictureSelector's cache directory is cleared only after a successful
                        // upload; on failure the cropped file stays in place.
                        PictureFileUtils.deleteCacheDirFile(SetUserInfoAct.this);


                        RxToast.normal("上传成功");
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal("上传失败：" + msg);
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
