/*
 * Reads a code either live from the camera or from a gallery picture and passes its text to
 * ScanInfoAct as "uid". initView limits decoding to QR_CODE and CODE_39 and starts continuous
 * decoding. The first non-null result stops decoding, opens ScanInfoAct, closes this screen and
 * beeps. Choosing the album radio opens a single-image picker; onActivityResult decodes the chosen
 * image with QRCodeAnalyzeUtils. The camera is resumed and paused along with the activity.
 */
package com.fendenor.practice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.gyf.immersionbar.ImmersionBar;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.utils.qrcode.QRCodeAnalyzeUtils;

import java.util.Arrays;
import java.util.List;

public class ScanAct extends BaseActivity {
    private BeepManager beepManager;
    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeView;
    @BindView(R.id.title_view)
    ConstraintLayout titleBar;
    @BindView(R.id.rg)
    RadioGroup radioGroup;

    /**
     * Runs for each decode while continuous decoding is active; stopDecoding comes before
     * goInfoAct so later frames do not produce another result while the activity is closing.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() == null) {
                return;
            }
            barcodeView.getBarcodeView().stopDecoding();
            goInfoAct(result.getText());
            beepManager.playBeepSoundAndVibrate();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_scan);
    }

    @Override
    protected void initSystemBarTint() {
        // Replaces the inherited status-bar setup with a transparent bar and registers titleBar as
        // the title bar, so the header is laid out below the status bar.
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .transparentBar()
                .init();
    }

    @Override
    protected void initData() {
        // The album button acts as a one-shot action: selecting it opens the picker and then
        // rechecks scan. The group therefore keeps showing scan as selected, and rb_album can be
        // chosen again.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_album) {
                album();
                radioGroup.check(R.id.rb_scan);
            }
        });
    }

    /**
     * finish after startActivity means Back from ScanInfoAct does not return to the scanner.
     */
    public void goInfoAct(String uid) {
        Intent intent = new Intent(this, ScanInfoAct.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initView() {
        // The decoder factory is set before decodeContinuous, so the callback only sees these two
        // formats.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Applies any scan settings carried by the launching intent before decoding starts.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);
    }

    public void back(View view) {
        finish();
    }

    /**
     * The picker returns through onActivityResult with PictureConfig.CHOOSE_REQUEST; single
     * selection mode brings back one image.
     */
    public void album() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .selectionMode(PictureConfig.SINGLE)// 单选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .enableCrop(false)// 是否裁剪
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .withAspectRatio(1, 1)// 宽高比
                .imageFormat(".png")// 拍照保存图片格式后缀
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera and decoding follow the activity's visible state: resumed here, paused in
        // onPause.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected image is analysed, and a null or empty list does
                    // nothing. A decode that yields empty text is ignored silently, while a failed
                    // decode shows a toast.
                    if (selectList != null && !selectList.isEmpty()) {
                        QRCodeAnalyzeUtils.analyze(selectList.get(0).getPath(), new QRCodeAnalyzeUtils.AnalyzeCallback() {
                            @Override
                            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    goInfoAct(result);
                                }
                            }

                            @Override
                            public void onAnalyzeFailed() {
                                Toast.makeText(ScanAct.this, "解析二维码失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    break;
            }
        }
    }

}
