// Stand-in for the Aliyun short-video demo's recorder screen: writes a small video file to the cache and posts its path.
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.demo.editor.VideoPathEvent;
import com.aliyun.struct.snap.AliyunSnapVideoParam;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AlivcSvideoRecordActivity extends Activity {
    /** An MP4 "ftyp" box: the smallest file that identifies itself as MP4. */
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    public static void startRecord(Context context, AliyunSnapVideoParam param) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class).putExtra("param", param);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is recorded: only the MP4 header is written, with no camera screen, and the
        // screen finishes at once.
        File video = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            finish();
            return;
        }
        EventBus.getDefault().post(new VideoPathEvent(video.getAbsolutePath()));
        finish();
    }
}
