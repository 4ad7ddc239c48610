/*
 * Runs a practice check-in screen: a Chronometer times the session while a music player plays
 * tracks from a list returned by a server. initData registers listeners, wires the player hooks
 * and calls getData(0, true), which posts clock_in and fills list, labels and playlist without
 * starting playback. Track changes, from the arrow buttons or from an EventBus UserInfoEvent,
 * store music_id and call getData(0, false), which also starts playing. Player callbacks start and
 * stop a TimerTaskManager task that copies the playing position into seekBar. Finishing posts the
 * elapsed time with getData(1, false), whose success closes the screen, and onDestroy releases
 * what initData registered.
 */
package com.fendenor.practice.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzx.starrysky.manager.MediaSessionConnection;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.manager.OnPlayerEventListener;
import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.PracClockResultBean;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.utils.SystemUtils;
import com.vondear.rxtool.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 练琴打卡
 */
public class PracClockAct extends BaseActivity implements OnPlayerEventListener {
    /**
     * Playback progress bar; its max and progress hold the player's duration and position, which
     * sDateFormat formats as milliseconds.
     */
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    /**
     * Mirrors the music stream volume; progress is a volume index from 0 up to the stream maximum
     * set in initSong.
     */
    @BindView(R.id.seekbar_volume)
    SeekBar seekbar_volume;
    @BindView(R.id.tv_name_banzou)
    TextView tv_name_banzou;
    @BindView(R.id.tv_name_te)
    TextView tv_name_te;
    @BindView(R.id.tv_time_left)
    TextView tv_time_left;
    @BindView(R.id.tv_time_right)
    TextView tv_time_right;
    @BindView(R.id.tv_day_time)
    TextView tv_day_time;
    /**
     * Session timer; getData reads its text to report elapsed seconds, and tv_finish compares the
     * text with "00:00".
     */
    @BindView(R.id.tv_time_cur)
    Chronometer ch0;
    @BindView(R.id.iv_play_center)
    ImageView iv_play_center;
    /**
     * 定时任务管理类
     */
    TimerTaskManager manager;
    /**
     * Formats millisecond values as minutes and seconds for tv_time_left and tv_time_right; built
     * in initSong.
     */
    SimpleDateFormat sDateFormat;
    /**
     * Tracks from the last clock_in response, in response order; cleared and refilled on each
     * successful check-in and handed to the player as its playlist.
     */
    List<SongInfo> list;
    int currentPlayIndex;
    /**
     * Wall-clock start of the session in milliseconds, sent as whole seconds when the session is
     * reported.
     */
    long startTime;
    /**
     * Set in registerVolumeChangeReceiver, which initData calls before initSong reads it.
     */
    AudioManager audioManager;
    /**
     * Track id sent with clock_in; unset on the first request, then taken from the list or from a
     * UserInfoEvent.
     */
    String music_id;
    boolean isClockStart = false;

    @Override
    protected Boolean getStatusDarkFont() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_prac_clock);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Must run before initSong, which reads the audioManager assigned here.
        registerVolumeChangeReceiver();
        // Created before initSong, which installs the progress task on it.
        manager = new TimerTaskManager();
        initSong();
        // The first request passes isFirst true, so the list and labels are filled but nothing
        // plays.
        getData(0, true);
        // The timer starts from zero as the screen loads; startTime records the same moment in
        // wall-clock time.
        ch0.setBase(SystemClock.elapsedRealtime());
        startTime = System.currentTimeMillis();
        ch0.start();
    }

    /**
     * Last parsed clock_in response, replaced on each successful check-in.
     */
    PracClockResultBean bean;

    /**
     * Posts one of two requests chosen by index: 0 checks in with music_id and reloads the track
     * list; any other value reports the session and closes the screen on success. isFirst only
     * suppresses autoplay after a check-in, and token and uid go with both requests.
     */
    private void getData(int index, boolean isFirst) {
        XUtils.Builder builder = new XUtils.Builder();
        if (index == 0) {
            builder.addUrl("index/user/clock_in");
            builder.addParamenter("music_id", music_id);
        } else {
            builder.addUrl("index/user/update_clockin_time");
            // Elapsed time comes from the chronometer text converted by SystemUtils; starttime
            // drops the milliseconds by integer division, e.g. 90,500 ms becomes 90.
            builder.addParamenter("longtime", SystemUtils.getChronometerSeconds(ch0.getText().toString()));
            builder.addParamenter("starttime", startTime / 1000 + "");
        }
        builder.addParamenter("token", SPUtils.getToken()).addParamenter("uid", SPUtils.getUid());
        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                // Check-in reply: the playlist is rebuilt only when the server returned at least
                // one track; otherwise the previous list and labels stay.
                if (index == 0) {
                    bean = FastJsonUtils.getResult(data, PracClockResultBean.class);
                    tv_day_time.setText(bean.today_clockin_info.today_time);
                    if (bean.music_lists.size() > 0) {
                        list.clear();
                        for (int i = 0; i < bean.music_lists.size(); i++) {
                            SongInfo songInfo = new SongInfo();
                            songInfo.setSongId(bean.music_lists.get(i).music_id);
                            songInfo.setSongUrl(bean.music_lists.get(i).music_url);
                            songInfo.setSongName(bean.music_lists.get(i).title);
                            songInfo.setArtist(bean.music_lists.get(i).name);
                            list.add(songInfo);
                        }
                        MusicManager.getInstance().stopMusic();
                        MusicManager.getInstance().updatePlayList(list);
                        // With two or more tracks the screen shows and plays the second entry
                        // (index 1), with one track the first; e.g. a three-track reply plays
                        // list.get(1). iv_play_center uses the same rule.
                        if (list.size() > 1) {
                            tv_name_banzou.setText(list.get(1).getSongName());
                            tv_name_te.setText(list.get(1).getArtist());
                            if (!isFirst) {
                                MusicManager.getInstance().playMusic(list, 1);
                                iv_play_center.setImageResource(R.drawable.icon_pause_btn);
                            }
                        } else {
                            tv_name_banzou.setText(list.get(0).getSongName());
                            tv_name_te.setText(list.get(0).getArtist());
                            if (!isFirst) {
                                MusicManager.getInstance().playMusic(list, 0);
                                iv_play_center.setImageResource(R.drawable.icon_pause_btn);
                            }
                        }
                    }
                } else {
                    // Report reply: the session is recorded, so the screen closes.
                    finish();
                }
            }

            // Failures only show a toast; after a failed report the screen stays open, so
            // tv_finish can be tapped again.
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
                // Runs after either outcome to hide the progress shown in onStartLoad.
                dismissProgress();
            }
        });
    }

    /**
     * Connects the media session, registers this activity for player events and wires the progress
     * task and both seek bars; manager and audioManager must already exist.
     */
    private void initSong() {
        MediaSessionConnection.getInstance().connect();
        List<String> source = new ArrayList<>();
        source.add("http://music.163.com/song/media/outer/url?id=317151.mp3");
        source.add("http://music.163.com/song/media/outer/url?id=281951.mp3");
        source.add("http://music.163.com/song/media/outer/url?id=25906124.mp3");
        list = new ArrayList<>();
        MusicManager.getInstance().addPlayerEventListener(this);
        MusicManager.getInstance().setRepeatMode(1);
        sDateFormat = new SimpleDateFormat("mm:ss");
        //添加定时任务
        manager.setUpdateProgressTask(() -> {
            long currentPosition = MusicManager.getInstance().getPlayingPosition();
            seekBar.setProgress((int) currentPosition);
            seekBar.setSecondaryProgress((int) MusicManager.getInstance().getBufferedPosition());
        });

        seekbar_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekbar_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic setProgress as well as for drags, since fromUser is not
                // checked, so an update from the observer writes the same volume back to the
                // stream.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        progress, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //seekbar的监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Adding 500 ms rounds to the nearest second instead of truncating: 61,600 ms
                // becomes 62,100 and prints 01:02.
                String time = sDateFormat.format(i + 500);
                tv_time_left.setText(time + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once the drag ends, using the bar's progress as the position.
                MusicManager.getInstance().seekTo(seekBar.getProgress());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_finish, R.id.iv_play_left, R.id.iv_play_right, R.id.tv_pick_banzou, R.id.iv_play_center})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                // With the timer still at 00:00 there is nothing to report, so the screen closes
                // at once; otherwise it closes only after the report succeeds.
                if (ch0.getText().toString().equals("00:00")) {
                    finish();
                } else {
                    getData(1, false);
                }
                break;
            case R.id.tv_pick_banzou:
                IntentUtils.goActivity(this, AccompanimentAct.class);
                break;
            // Both arrows re-request clock_in with the id of the current list's first or last
            // track; the reply replaces the list, and playback starts by the index 1 or 0 rule in
            // getData. An empty list sends nothing.
            case R.id.iv_play_left:
                if (list.isEmpty()) break;
                music_id = list.get(0).getSongId();
                getData(0, false);
                break;
            case R.id.iv_play_right:
                if (list.isEmpty()) break;
                music_id = list.get(list.size() - 1).getSongId();
                getData(0, false);
                break;
            case R.id.iv_play_center:
                // The icon shows what the next tap will do: the pause icon while playing, the play
                // icon while stopped or paused.
                if (MusicManager.getInstance().isPlaying()) {
                    iv_play_center.setImageResource(R.drawable.icon_play_btn);
                    MusicManager.getInstance().pauseMusic();
                } else {
                    iv_play_center.setImageResource(R.drawable.icon_pause_btn);
                    // A paused track resumes in place; otherwise playback starts from index 1 of
                    // the list, or index 0 when it holds a single track.
                    if (MusicManager.getInstance().isPaused()) {
                        MusicManager.getInstance().playMusic();
                    } else if (!list.isEmpty()) {
                        MusicManager.getInstance().playMusic(list, list.size() > 1 ? 1 : 0);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        // Labels come from the player's now-playing track rather than from the argument; with
        // none, "没有" and an empty artist are shown.
        SongInfo playingSong = MusicManager.getInstance().getNowPlayingSongInfo();
        String songName = playingSong == null ? "没有" : playingSong.getSongName();
        tv_name_banzou.setText(songName);
        tv_name_te.setText(playingSong == null ? "" : playingSong.getArtist());
        // Ticking stops until onPlayerStart for the new track restarts it and sets the max again
        // from the player.
        manager.stopToUpdateProgress();
        seekBar.setMax((int) songInfo.getDuration());

    }

    @Override
    public void onPlayerStart() {
        // Max and right-hand label use the player's duration, e.g. 185,000 ms shows 03:05.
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
        // Resetting the bar also resets tv_time_left through its listener, to 00:00.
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
        // Leaving the screen pauses playback and sets the play icon, so the icon matches the
        // paused state.
        iv_play_center.setImageResource(R.drawable.icon_play_btn);
        MusicManager.getInstance().pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ch0 != null) {
            ch0.stop();
        }
        // Releases what initData and initSong registered: the player listener, the progress task,
        // the media session, the volume observer and the EventBus subscription.
        MusicManager.getInstance().clearPlayerEventListener();
        manager.removeUpdateProgressTask();
        MediaSessionConnection.getInstance().disconnect();
        unregisterVolumeChangeReceiver();
        EventBus.getDefault().unregister(this);
    }

    SettingsContentObserver mSettingsContentObserver;
    /**
     * Observes every system setting, descendants included, so onChange also fires for changes
     * unrelated to volume and then simply rereads the music volume.
     */
    private void registerVolumeChangeReceiver() {
        // 实例化 AudioManager 对象
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 注册监听系统音量改变事件
        mSettingsContentObserver = new SettingsContentObserver(PracClockAct.this, new Handler());
        getApplicationContext().getContentResolver().registerContentObserver(
            Settings.System.CONTENT_URI, true,
            mSettingsContentObserver);
    }

    /**
     * 监听系统音量改变事件
     */
    public class SettingsContentObserver extends ContentObserver {
        Context context;
        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }
        /**
         * Delivered through the Handler created in registerVolumeChangeReceiver; any change
         * re-reads the stream volume and moves seekbar_volume to match.
         */
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int current_value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // 此处就可拿到相关的音量值了...
            seekbar_volume.setProgress(current_value);
        }
    }

    private void unregisterVolumeChangeReceiver() {
        getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
    }
    /**
     * Delivered on the main thread, so it can touch views; only index 2 with a non-null id is
     * handled, by resetting progress, storing that track id and reloading with autoplay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onMessageEvent(UserInfoEvent event) {
        switch (event.index){
            case 2:
                if(event.id!=null){
                    seekBar.setProgress(0);
                    music_id=event.id;
                    getData(0, false);
                }
                break;
        }
    }
}
