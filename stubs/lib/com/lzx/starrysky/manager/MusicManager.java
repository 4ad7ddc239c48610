// Stand-in for StarrySky's MusicManager: plays the play list through android.media.MediaPlayer.
package com.lzx.starrysky.manager;

import android.media.MediaPlayer;
import android.support.v4.media.session.PlaybackStateCompat;

import com.lzx.starrysky.ext.PlaybackStateCompatExt;
import com.lzx.starrysky.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * States are PlaybackStateCompat's. Repeat modes: PlaybackStateCompat.REPEAT_MODE_NONE (next song, stop at the
 * end), REPEAT_MODE_ONE (replay the song), REPEAT_MODE_ALL (next song, wrapping) and
 * PlaybackStateCompatExt.SINGLE_MODE_ONE (stop after the song). Callbacks come on the main thread.
 */
public class MusicManager {
    private static final MusicManager INSTANCE = new MusicManager();

    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private int index;
    private int repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
    private int state = PlaybackStateCompat.STATE_NONE;
    private MediaPlayer player;
    private SongInfo current;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int bufferPercent;

    public static MusicManager getInstance() {
        return INSTANCE;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    public void updatePlayList(List<SongInfo> songs) {
        playList.clear();
        if (songs != null) {
            playList.addAll(songs);
        }
        if (index >= playList.size()) {
            index = 0;
        }
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Loads the current song of the play list without starting it. */
    public void prepare() {
        if (!playList.isEmpty()) {
            load(playList.get(index), false);
        }
    }

    /**
     * This acts on the in-process player at once. StarrySky instead sends each command through the
     * media session to its playback service.
     */
    public void playMusic(List<SongInfo> songs, int index) {
        updatePlayList(songs);
        if (index < 0 || index >= playList.size()) {
            return;
        }
        this.index = index;
        SongInfo song = playList.get(index);
        if (player != null && isSame(song, current)) {
            if (prepared) {
                start();
            } else {
                startWhenPrepared = true;
            }
        } else {
            load(song, true);
        }
    }

    /** Resumes the loaded song, or loads and plays the current song of the play list. */
    public void playMusic() {
        if (player != null && prepared) {
            start();
        } else if (player != null) {
            startWhenPrepared = true;
        } else if (!playList.isEmpty()) {
            load(playList.get(index), true);
        }
    }

    public void pauseMusic() {
        startWhenPrepared = false;
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            player.pause();
            state = PlaybackStateCompat.STATE_PAUSED;
            for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onPlayerPause();
        }
    }

    public void stopMusic() {
        if (player == null) {
            return;
        }
        release();
        state = PlaybackStateCompat.STATE_STOPPED;
        for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onPlayerStop();
    }

    public void seekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    public long getPlayingPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getBufferedPosition() {
        if (player == null || !prepared) {
            return 0;
        }
        String url = current.getSongUrl();
        boolean remote = url.startsWith("http://") || url.startsWith("https://");
        return remote ? getDuration() * bufferPercent / 100 : getDuration();
    }

    public long getDuration() {
        return current == null ? 0 : current.getDuration();
    }

    public int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlaybackStateCompat.STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == PlaybackStateCompat.STATE_PAUSED;
    }

    public SongInfo getNowPlayingSongInfo() {
        return current;
    }

    private static boolean isSame(SongInfo a, SongInfo b) {
        return a != null && b != null && String.valueOf(a.getSongId()).equals(String.valueOf(b.getSongId()))
                && String.valueOf(a.getSongUrl()).equals(String.valueOf(b.getSongUrl()));
    }

    private void load(final SongInfo song, boolean autoStart) {
        release();
        boolean switched = !isSame(song, current);
        current = song;
        startWhenPrepared = autoStart;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (p != player) return;
                prepared = true;
                song.setDuration(Math.max(0, p.getDuration()));
                if (startWhenPrepared) {
                    start();
                } else {
                    state = PlaybackStateCompat.STATE_STOPPED;
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer p, int percent) {
                bufferPercent = percent;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (p == player) completed(song);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                if (p == player) fail(what, "MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
        if (switched) {
            for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onMusicSwitch(song);
        }
        state = PlaybackStateCompat.STATE_BUFFERING;
        for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onBuffering();
        try {
            mp.setDataSource(song.getSongUrl());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, String.valueOf(e.getMessage()));
        }
    }

    private void start() {
        startWhenPrepared = false;
        player.start();
        state = PlaybackStateCompat.STATE_PLAYING;
        for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onPlayerStart();
    }

    private void completed(SongInfo song) {
        state = PlaybackStateCompat.STATE_STOPPED;
        for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onPlayCompletion(song);
        if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            player.seekTo(0);
            start();
        } else if (repeatMode != PlaybackStateCompatExt.SINGLE_MODE_ONE && !playList.isEmpty()) {
            if (index + 1 < playList.size()) {
                index++;
                load(playList.get(index), true);
            } else if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
                index = 0;
                load(playList.get(index), true);
            }
        }
    }

    private void fail(int code, String msg) {
        release();
        state = PlaybackStateCompat.STATE_ERROR;
        for (OnPlayerEventListener l : new ArrayList<>(listeners)) l.onError(code, msg);
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
        bufferPercent = 0;
    }
}
