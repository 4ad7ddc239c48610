/*
 * Fills a card screen from values held by SPUtils: a round avatar loaded through GlideUtils with
 * an empty-avatar placeholder, the name, the uid, and a QR code of the uid that is drawn pixel by
 * pixel into a bitmap.
 */
package com.fendenor.practice.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * The signed-in user's card: avatar, name, UID and a QR code of the uid, which ScanAct reads and
 * opens as ScanInfoAct.
 */
public class MyCardAct extends BaseActivity {

    /**
     * The side length in pixels requested from the QR writer. The matrix it returns is at least
     * this size on each side, and the bitmap takes the matrix's own size.
     */
    private static final int QR_SIZE = 500;

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_my_card);
    }

    @Override
    protected void initData() {
        titleLayout.setLeftListener(this);
        GlideUtils.showRound(this, ivAvatar, SPUtils.getAvatar(), R.drawable.ic_avatar_empty);
        tvName.setText(SPUtils.getName());
        tvUid.setText("UID：" + SPUtils.getUid());
        // If encoding fails, createQRCode returns null and the image view is left with no bitmap.
        ivQrcode.setImageBitmap(createQRCode(SPUtils.getUid()));
    }

    /**
     * @return the QR code of the text as a black-on-white bitmap, or null if it cannot be encoded
     */
    private Bitmap createQRCode(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets a uid with non-ASCII characters be encoded. A margin of 1 keeps a one-module
        // quiet zone instead of the writer's wider default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            // The fill is row-major, so pixel (x, y) goes to index y * width + x. For a 500-wide
            // matrix, point (3, 2) lands at index 1003.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 keeps the int colours as given. setPixels reads the array with a stride
            // equal to the width, which matches the layout of the loop above.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
