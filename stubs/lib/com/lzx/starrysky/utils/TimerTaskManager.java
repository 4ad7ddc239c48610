// Stand-in for StarrySky's TimerTaskManager: runs the progress task every second on the main thread.
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

public class TimerTaskManager {
    private static final long UPDATE_INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (task != null) {
                task.run();
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void startToUpdateProgress() {
        handler.removeCallbacks(loop);
        handler.post(loop);
    }

    public void stopToUpdateProgress() {
        handler.removeCallbacks(loop);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        task = null;
    }
}
