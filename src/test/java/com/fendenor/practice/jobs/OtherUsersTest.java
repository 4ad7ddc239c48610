/*
 * Covers reaching another user's card through a scanned or picked QR code, and browsing personal
 * pages. Scans skip the camera: scan pulls the scanner's private callback by reflection and hands
 * it a decoded result. pick answers the album intent with a PNG drawn from a zxing BitMatrix.
 * Setup builds relations through server calls, such as a request and then its acceptance, before
 * any screen is opened.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MyMajorAct;
import com.fendenor.practice.ui.activity.MyParentsAct;
import com.fendenor.practice.ui.activity.PersonalAct;
import com.fendenor.practice.ui.activity.ScanAct;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** PersonalAct; ScanAct (a scanned or picked code) to ScanInfoAct. */
public class OtherUsersTest extends PeopleTestCase {

    /**
     * The scanner reads text, as the camera's decoder hands it on. The beep is turned off first: playing it closes an
     * asset descriptor, which Robolectric cannot do on this JDK without opening java.io to it.
     */
    static void scan(ScanAct scan, String text) throws ReflectiveOperationException {
        // Reads the private field by its exact name, so renaming it in ScanAct breaks this helper.
        Field beep = ScanAct.class.getDeclaredField("beepManager");
        beep.setAccessible(true);
        ((BeepManager) beep.get(scan)).setBeepEnabled(false);
        DecoratedBarcodeView view = scan.findViewById(R.id.zxing_barcode_scanner);
        // The field is looked up on the barcode view's runtime class. It must therefore be
        // declared on that class itself, not inherited.
        Field callback = view.getBarcodeView().getClass().getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** The user picks an image from the album: a QR code of text, or a blank image when text is null. */
    static void pick(ScanAct scan, String text) throws Exception {
        ((RadioGroup) scan.findViewById(R.id.rg)).check(R.id.rb_album);
        // Choosing the album starts a picker intent, which is taken here so its result can be
        // returned to it.
        Intent picker = nextStarted();
        // new BitMatrix(240) is a 240 by 240 matrix with no bits set, giving an all-white image
        // with no code to find.
        BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Set modules become black pixels and the rest white, the colours a QR decoder expects.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        ImageIO.write(image, "png", png);
        // The result carries the file URI as its data, as an album pick would.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aScannedCodeOpensTheCardToFollowCopyAndWatch() throws Exception {
        Session t = teacher();
        Session liked = teacher();
        // A second teacher releases one video that t likes, so t's liked page lists that teacher's
        // name.
        String id = call(liked, "index/video/release_video", "major_id", "11", "video_url", "http://oss.appserver.example/v/1.mp4")
                .getAsJsonObject().get("video_id").getAsString();
        call(t, "index/video/like_video", "video_id", id);
        // t releases two videos of its own; the card's second page must show both.
        for (int i = 0; i < 2; i++) {
            call(t, "index/video/release_video", "major_id", "11", "video_url", "http://oss.appserver.example/v/t" + i + ".mp4");
        }
        signUp("4");
        ScanAct scan = open(ScanAct.class);
        scan(scan, t.uid);
        // The scanner closes as soon as a code is read.
        assertEquals(true, scan.isFinishing());
        ScanInfoAct card = openStarted(ScanInfoAct.class);
        waitFor(card, R.id.tv_uid, t.uid);
        assertEquals(name(t), text(card, R.id.tv_name));
        assertEquals("考级", text(card, R.id.tv_te3));
        assertEquals("关注TA", text(card, R.id.tv_follow));
        click(card, R.id.tv_follow);
        waitFor(card, R.id.tv_follow, "已关注");
        assertEquals(1, call(t, "index/user/user_content").getAsJsonObject().get("follow_me_nums").getAsInt());
        click(card, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(t.uid, clip.getPrimaryClip().getItemAt(0).getText().toString());

        ViewPager pages = card.findViewById(R.id.mViewPager);
        waitUntil(() -> texts(pages.getChildAt(0)).contains(name(liked)));
        pages.setCurrentItem(1);
        // split drops only trailing empty parts, and every text ends in '|'. A length of 3
        // therefore means t's name appears exactly twice, once for each released video.
        waitUntil(() -> texts(pages.getChildAt(1)).split(name(t)).length == 3);
        // The liked video must not appear on t's own page.
        assertEquals(-1, texts(pages.getChildAt(1)).indexOf(name(liked)));
    }

    @Test
    public void aPickedImageOpensItsCodeOrSaysItHasNone() throws Exception {
        Session s = signUp("4");
        ScanAct scan = open(ScanAct.class);
        // A blank image yields a failure toast and starts nothing. A code of the user's own uid
        // then opens a card without the follow button.
        pick(scan, null);
        waitUntil(() -> "解析二维码失败".equals(ShadowToast.getTextOfLatestToast()));
        noneStarted();
        pick(scan, s.uid);
        ScanInfoAct card = openStarted(ScanInfoAct.class);
        waitFor(card, R.id.tv_uid, s.uid);
        assertEquals(android.view.View.GONE, card.findViewById(R.id.tv_follow).getVisibility());
    }

    @Test
    public void personalPagesOpenTheirOwnersLists() {
        Session t = teacher();
        Session child = signUp("4");
        call(child, "index/user/perfect_information", "other_uid", t.uid, "major_id", "11");
        // The teacher accepts the newest request, the child's study request, with state 1. The
        // child accepts the parent's link request the same way below.
        call(t, "index/user/teacher_handle_request", "nexus_id", newestRequest(t), "state", "1");
        Session parent = signUp("3");
        call(parent, "index/user/perfect_information", "other_uid", child.uid);
        call(child, "index/user/son_handle_request", "nexus_id", newestRequest(child), "state", "1");

        // look_uid picks whose page is shown and identify picks its set of rows: student rows for
        // "4", and teacher rows for "2" below.
        PersonalAct page = open(PersonalAct.class, new Intent().putExtra("look_uid", child.uid).putExtra("identify", "4"));
        waitFor(page, R.id.rv_list, "TA的家长");
        assertEquals("TA的专业&老师|TA的家长|TA的道具|TA的视频|", texts(page.findViewById(R.id.rv_list)));
        tapRow(page.findViewById(R.id.rv_list), "TA的家长");
        MyParentsAct parents = openStarted(MyParentsAct.class);
        waitFor(parents, R.id.recycler_view, name(parent));
        // The page stays usable after the first list is opened, so the second row is tapped on it
        // directly.
        tapRow(page.findViewById(R.id.rv_list), "TA的专业&老师");
        MyMajorAct teachers = openStarted(MyMajorAct.class);
        waitFor(teachers, R.id.major_recycler, name(t) + "|钢琴 考级|");

        page = open(PersonalAct.class, new Intent().putExtra("look_uid", t.uid).putExtra("identify", "2"));
        waitFor(page, R.id.rv_list, "TA的学生");
        assertEquals("班级荣誉值|0|TA的专业|TA的学生|TA的班级视频|", texts(page.findViewById(R.id.rv_list)));
        tapRow(page.findViewById(R.id.rv_list), "TA的学生");
        MyMajorAct students = openStarted(MyMajorAct.class);
        waitFor(students, R.id.major_recycler, name(child) + "|钢琴 考级|");
    }
}
