/*
 * Lets the user preview an accompaniment track and publish it under a chosen major. It runs in one
 * of two modes, picked by whether the intent carries a local "path" or only an "id". In both modes
 * a one-song list goes to MusicManager, and player events start and stop a TimerTaskManager that
 * moves the progress bar. A content observer keeps the volume bar in step with the system music
 * volume. Publishing a local file runs in order: fetch temporary STS credentials over OkHttp, put
 * the file into an OSS bucket, then post the release with its public URL; the id mode posts
 * directly. showResult reports the outcome, then after 3 seconds opens UploadAccomAct and closes
 * this screen.
 */
package com.fendenor.practice.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.lzx.starrysky.manager.MediaSessionConnection;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.manager.OnPlayerEventListener;
import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.constant.StringConstants;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.BanZouInfoBean;
import com.fendenor.practice.model.bean.SignBean;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.fendenor.practice.utils.DateUtils;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.FileUtil;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.PickUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善曲谱信息
 *
 */
public class PerfectMusicInfoAct extends BaseActivity implements OnPlayerEventListener {
    /**
     * Playback progress in the player's position unit; its max is set from getDuration in
     * onPlayerStart.
     */
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    /**
     * Music-stream volume, ranging from 0 to the stream's maximum read from AudioManager.
     */
    @BindView(R.id.seekbar_volume)
    SeekBar seekbar_volume;
    @BindView(R.id.tv_time_left)
    TextView tv_time_left;
    @BindView(R.id.tv_time_right)
    TextView tv_time_right;
    @BindView(R.id.iv_play_center)
    ImageView iv_play_center;
    @BindView(R.id.tv_name_banzou)
    TextView tv_name_banzou;
    /**
     * Major chooser; upload is refused while its text is empty.
     */
    @BindView(R.id.cpi_major)
    CommonPopItemLayout cpi_major;
    /**
     * Optional title; when empty, submit falls back to musicName.
     */
    @BindView(R.id.cpi_name)
    CommonPopItemLayout cpi_name;
    /**
     * Made visible on the main thread once uploadFile starts.
     */
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView av_loading;

    /**
     * Drives the periodic progress task set in initSong; started in onPlayerStart and stopped on
     * pause, stop, completion and error.
     */
    TimerTaskManager manager;
    List<SongInfo> list;
    /**
     * Formats millisecond positions as minutes:seconds for both time labels.
     */
    SimpleDateFormat sDateFormat;
    BanZouInfoBean bean;
    /**
     * Intent "id"; only used when no local path was passed.
     */
    String music_id;
    /**
     * Intent "path"; whether it is null decides the mode in initSong, the upload click and submit.
     */
    String path;
    /**
     * Set by the picker from the chosen item's class id; sent as "major_id".
     */
    String majorId;
    /**
     * Public object URL, built in uploadFile before the upload starts and sent as "path" by
     * submit.
     */
    String updateUrl;
    /**
     * Replaced in initSong by FileUtil.getDuringTime(path) and sent as "longtime".
     */
    String duringTime = "0";
    /**
     * Server name in id mode, file base name after uploadFile in local mode; the fallback title in
     * submit.
     */
    String musicName;
    SettingsContentObserver mSettingsContentObserver;
    AudioManager audioManager;
    /**
     * Bound to the main looper, so background callbacks can post UI work; it also holds the
     * delayed navigation that onDestroy cancels.
     */
    Handler handler;
    /**
     * First picker level; majors holds the matching second-level lists at the same index.
     */
    List<SignBean> signBeans;
    List<List> majors;
    /**
     * Written by the STS response handler and read by uploadFile, which is called only when it is
     * non-null.
     */
    JSONObject stsCredentials;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_perfect_musicinfo);
    }

    @Override
    protected void initData() {
        // The order matters: registerVolumeChangeReceiver assigns audioManager, and initSong reads
        // it to seed the volume bar.
        handler = new Handler(getMainLooper());
        registerVolumeChangeReceiver();
        manager = new TimerTaskManager();
        initSong();
    }

    //初始化歌曲播放器
    private void initSong() {
        music_id = getIntent().getStringExtra("id");
        path = getIntent().getStringExtra("path");
        MediaSessionConnection.getInstance().connect();
        sDateFormat = new SimpleDateFormat("mm:ss");
        // Computed before the null check, so it runs with whatever the intent gave.
        duringTime = FileUtil.getDuringTime(path);
        if (path != null) {
            // The display name is the file name without its extension, e.g.
            // "/sdcard/music/song.mp3" gives "song".
            String name_banzou = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            tv_name_banzou.setText(name_banzou);
            list = new ArrayList<>();
            SongInfo info = new SongInfo();
            // A one-item play list whose URL is the local file; the song id and name are fixed
            // values.
            info.setSongId("local");
            info.setSongUrl(path);
            info.setSongName("心雨");
            list.add(info);
            MusicManager.getInstance().updatePlayList(list);
            // Registering here is what routes onPlayerStart and the other events to this activity.
            MusicManager.getInstance().addPlayerEventListener(this);
            MusicManager.getInstance().setRepeatMode(1);
            // Only prepares; playback begins when the centre button is pressed.
            MusicManager.getInstance().prepare();
        } else {
            // Id mode: the play list is built later, in the info request's success callback.
            getInfo();
        }
        // Each tick copies the playing and buffered positions into the bar's primary and secondary
        // progress.
        manager.setUpdateProgressTask(() -> {
            long currentPosition = MusicManager.getInstance().getPlayingPosition();
            seekBar.setProgress((int) currentPosition);
            seekBar.setSecondaryProgress((int) MusicManager.getInstance().getBufferedPosition());
        });
        //获取系统当前音量和最大音量
        seekbar_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekbar_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // fromUser is ignored, so progress set by the observer also writes the same value back to
        // the stream.
        seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //绑定音量与SeekBar
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for timer updates and drags alike, so the left label always mirrors the
                // bar.
                tv_time_left.setText(sDateFormat.format(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release, so dragging does not issue a seek for every step.
                MusicManager.getInstance().seekTo(seekBar.getProgress());
            }
        });
    }

    //歌曲信息
    private void getInfo() {
        // Posts uid, token and music_id; the progress dialog opened in onStartLoad closes in
        // onLoadFinished whether the request succeeds or fails.
        new XUtils.Builder()
                .addUrl("index/music/music_show")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("music_id", music_id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        bean = FastJsonUtils.getResult(data, BanZouInfoBean.class);
                        // If parsing returns null, no play list is set up and only the loading
                        // dialog is dismissed.
                        if (bean != null) {
                            tv_name_banzou.setText(bean.name);
                            musicName = bean.name;
                            list = new ArrayList<>();
                            SongInfo info = new SongInfo();
                            info.setSongId("local");
                            // The server's music_show_id field serves as the stream URL.
                            info.setSongUrl(bean.music_show_id);
                            info.setSongName("心雨");
                            list.add(info);
                            MusicManager.getInstance().updatePlayList(list);
                            MusicManager.getInstance().addPlayerEventListener(PerfectMusicInfoAct.this);
                            MusicManager.getInstance().setRepeatMode(1);
                            MusicManager.getInstance().prepare();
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

    @OnClick({R.id.tv_upload, R.id.cpi_major, R.id.iv_play_center, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.cpi_major:
                // Majors load lazily: the first tap fetches them and opens the picker from the
                // callback; later taps reuse the cached lists.
                if (signBeans == null) {
                    getDataSign();
                } else {
                    showSignPicker();
                }
                break;
            case R.id.iv_play_center:
                // A state equal to 3 pauses playback and shows the play icon; any other state
                // plays index 0 of the list and shows the pause icon.
                int state = MusicManager.getInstance().getState();
                if (state == 3) {
                    iv_play_center.setImageResource(R.drawable.icon_play_btn);
                    MusicManager.getInstance().pauseMusic();
                } else {
                    iv_play_center.setImageResource(R.drawable.icon_pause_btn);
                    MusicManager.getInstance().playMusic(list, 0);
                }
                break;
            case R.id.tv_upload:
                if (TextUtils.isEmpty(cpi_major.getText())) {
                    RxToast.normal("请选择专业");
                    return;
                }
                // Local mode goes through credentials and upload before submit; id mode submits at
                // once; with neither set the tap does nothing.
                if (path != null) {
                    setSTStoken("http://api.upload-service.example/aliyun/aliyun_sts.php");
                } else if (music_id != null) {
                    submit();
                }
                break;
        }
    }

    /**
     * 请求专业列表数据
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
                    protected void onLoadSuccess(String msg, String data) {
                        // Builds majors in the same order as signBeans, so picker index i in both
                        // lists refers to the same group.
                        signBeans = FastJsonUtils.getResultList(data, SignBean.class);
                        majors = new ArrayList<>();
                        for (int i = 0; i < signBeans.size(); i++) {
                            majors.add(signBeans.get(i).getList());
                        }
                        showSignPicker();
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal("加载失败：" + msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }

    //弹出专业选择器
    public void showSignPicker() {
        // A two-level picker: groups from signBeans, items from majors; the third level is passed
        // as null.
        PickUtils.getInstance().optionsPicker(this, "",
                signBeans, majors,
                null,
                (options1, options2, options3, v) -> {
                    // options1 picks the group and options2 the item inside it; the cast is needed
                    // because majors holds raw Lists.
                    SignBean.Lists lists = (SignBean.Lists) majors.get(options1).get(options2);
                    cpi_major.setText(lists.getMajor_class_name());
                    majorId = lists.getMajor_class_id() + "";
                });
    }

    @Override
    public void onMusicSwitch(SongInfo music) {

    }

    @Override
    public void onPlayerStart() {
        // Max comes from the player's duration once playback starts, and the right label shows it
        // formatted.
        seekBar.setMax((int) MusicManager.getInstance().getDuration());
        tv_time_right.setText(sDateFormat.format(seekBar.getMax()));
        manager.startToUpdateProgress();
    }

    @Override
    public void onPlayerPause() {
        manager.stopToUpdateProgress();
    }

    @Override
    public void onPlayerStop() {
        manager.stopToUpdateProgress();
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        manager.stopToUpdateProgress();
        // Resets the bar after completion; the timer is already stopped, so it stays at 0.
        seekBar.setProgress(0);
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        manager.stopToUpdateProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        MusicManager.getInstance().pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending 3-second navigation from showResult so it cannot fire after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        MusicManager.getInstance().clearPlayerEventListener();
        MediaSessionConnection.getInstance().disconnect();
        unregisterVolumeChangeReceiver();
    }

    //注册音量监听
    private void registerVolumeChangeReceiver() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // new Handler() uses the calling thread's looper, so onChange is delivered on the thread
        // that ran initData.
        mSettingsContentObserver = new SettingsContentObserver(this, new Handler());
        // Observes the whole Settings.System tree with descendants, so any system setting change
        // makes the volume be read again.
        getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    //解除音量监听
    private void unregisterVolumeChangeReceiver() {
        getApplicationContext().getContentResolver().
                unregisterContentObserver(mSettingsContentObserver);
    }

    //音量监听，外部设置音量时同步SeekBar
    public class SettingsContentObserver extends ContentObserver {
        Context context;

        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            seekbar_volume.setProgress(currentVolume);
        }
    }

    /**
     * 获取阿里云STStoken
     *
     * @param url
     */
    public void setSTStoken(String url) {
        // A plain GET on a fresh OkHttpClient; its callbacks run on an OkHttp worker thread, not
        // the main thread.
        Request request = new Request.Builder().url(url).get().build();
        new OkHttpClient.Builder().build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-success status throws here, so no credentials are read and no upload
                // starts.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                Headers headers = response.headers();
                for (int i = 0, size = headers.size(); i < size; i++) {
                    System.out.println(headers.name(i) + ": " + headers.value(i));
                }
                try {
                    JSONObject object = new JSONObject(body.string());
                    // A JSON code of 0 counts as success; the Credentials object inside data feeds
                    // uploadFile, which still runs on the worker thread.
                    if (object.optInt("code") == 0) {
                        JSONObject data = object.optJSONObject("data");
                        data.optJSONObject("AssumedRoleUser");
                        stsCredentials = data.optJSONObject("Credentials");
                        if (stsCredentials != null) {
                            uploadFile();
                        }
                    } else {
                        Log.e("AAA", "onResponse: 鉴权失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //指定 本地文件上传，上传Object名称，并上传
    private void uploadFile() {
        Log.e("AAA", path + "onResponse: " + Thread.currentThread().getName());
        // Called from the worker thread, so the overlay is shown through the main-looper handler.
        handler.post(() -> ll_pop.setVisibility(View.VISIBLE));
        if (path == null) {
            return;
        }
        // name keeps the extension and musicName drops it, e.g. "/a/b/song.mp3" gives "song.mp3"
        // and "song".
        String name = path.substring(path.lastIndexOf("/") + 1);
        musicName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
        // The temporary key id, secret and security token all come from the same Credentials
        // object.
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(stsCredentials.optString("AccessKeyId"),
                        stsCredentials.optString("AccessKeySecret"), stsCredentials.optString("SecurityToken"));
        // 3000 ms connect and socket timeouts, up to 5 concurrent requests and 3 retries after a
        // failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(3000); // 连接超时
        conf.setSocketTimeout(3000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        OSSClient clientOSS = new OSSClient(getApplicationContext(), StringConstants.endpoint, credentialProvider, conf);
        // The object key is a fixed prefix, then year, month and date folders from DateUtils for
        // the current time, then the file name.
        String uploadFileName = "lianle_App_banzou/" + DateUtils.yyyy(DateUtils.getNewDate(new Date())) + "/"
                + DateUtils.MM(DateUtils.getNewDate(new Date())) + "/"
                + DateUtils.yyyyMMdd2(DateUtils.getNewDate(new Date())) + "/"
                + name;
        updateUrl = "https://" + StringConstants.bucketName + "." +
                StringConstants.endpoint.replaceFirst("https://", "") + "/" + uploadFileName;
        // Uploads straight from the local path into the key built above.
        PutObjectRequest put = new PutObjectRequest(StringConstants.bucketName, uploadFileName, path);
        //异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Completion callbacks come from the SDK's thread, so the UI work below is moved with
        // runOnUiThread.
        clientOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", updateUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The error result also schedules the navigation away, so a failed upload still
                // closes the screen after 3 seconds.
                runOnUiThread(() -> showResult(1));
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    //显示上传结果，3秒后跳转
    public void showResult(int state) {
        // State 1 switches to the error text, colour and icon; any other value keeps the layout's
        // default result content.
        ll_result.setVisibility(View.VISIBLE);
        av_loading.setVisibility(View.GONE);
        if (state == 1) {
            tv_desc.setText(getResources().getString(R.string.str_update_desc2));
            tv_desc.setTextColor(getResources().getColor(R.color.color_d43030));
            iv_result.setBackgroundResource(R.drawable.icon_update_error);
        }
        // Runs for every state: after 3000 ms it opens UploadAccomAct and finishes this activity.
        handler.postDelayed(() -> {
            IntentUtils.goActivity(this, UploadAccomAct.class);
            finish();
        }, 3000);
    }

    /**
     * 提交曲谱或者伴奏到服务器
     */
    private void submit() {
        String name;
        // A title typed by the user wins; otherwise the server name or file base name stored in
        // musicName is sent.
        if (TextUtils.isEmpty(cpi_name.getText())) {
            name = musicName;
        } else {
            name = cpi_name.getText();
        }
        XUtils.Builder builder;
        builder = new XUtils.Builder();
        builder.addUrl("index/music/release_music")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid());
        // Local mode sends the uploaded URL, the duration, the file length from FileUtils, a fixed
        // description and open set to 1; id mode sends only the id, name and major.
        if (path != null) {
            builder.addParamenter("major_id", majorId)
                    .addParamenter("path", updateUrl)
                    .addParamenter("longtime", duringTime)
                    .addParamenter("longsize", FileUtils.getFileLength(path) + "")
                    .addParamenter("desc", "未描述")
                    .addParamenter("open", 1)
                    .addParamenter("name", name);
        } else {
            builder.addParamenter("music_id", music_id)
                    .addParamenter("name", name)
                    .addParamenter("major_id", majorId);
        }
        builder.build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        // Every outcome ends in showResult: 0 on success, 1 on a load error or a
                        // server-side failure.
                        showResult(0);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        showResult(1);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        showResult(1);
                    }

                    @Override
                    protected void onLoadFinished() {
                        // No dialog is opened in onStartLoad; this closes any progress dialog
                        // still showing.
                        dismissProgress();
                    }
                });
    }
}
