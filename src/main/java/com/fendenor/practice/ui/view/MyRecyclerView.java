/*
 * RecyclerView that watches each touch gesture in dispatchTouchEvent and, on ACTION_UP, compares
 * the last move position with the down position to log a swipe direction. A downward swipe of more
 * than 25 pixels also calls the OnTopLis listener set through setLis. The event is always passed
 * on to the normal dispatch, so scrolling and child touches are unchanged.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {

    /**
     * Down position and latest move position in view coordinates; the move position is reset to 0
     * after each ACTION_UP.
     */
    float posX, posY, curPosX, curPosY;
    OnTopLis onTopLis;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                posX = ev.getX();
                posY = ev.getY();
                Log.e("khw", " -----ACTION_DOWN--- " + posY);
                break;
            case MotionEvent.ACTION_MOVE:
                curPosX = ev.getX();
                curPosY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                Log.e("khw", curPosY + " -----ACTION_UP--- " + posY);
                if ((curPosX - posX) > 0.0f && (Math.abs(curPosX - posX) > 25)) {
                    Log.e("khw", "向左滑动");
                } else if ((curPosX - posX) < 0.0f && (Math.abs(curPosX - posX) > 25)) {
                    Log.e("khw", "向右滑动");
                }
                // Example: down at y=100 and last move at y=160 gives +60, which is positive and
                // over 25, so onTop fires; a 20 px move stays below the threshold and does
                // nothing.
                if ((curPosY - posY) > 0.0f && (Math.abs(curPosY - posY) > 25)) {
                    Log.e("khw", "向下滑动");
                    if (onTopLis != null) {
                        onTopLis.onTop();
                    }
                } else if ((curPosY - posY) < 0.0f && (Math.abs(curPosY - posY) > 25)) {
                    Log.e("khw", "向上滑动");
                }
                // Cleared so a later gesture does not reuse this gesture's last move position.
                curPosY = 0f;
                curPosX = 0f;
                break;
        }

        // Always forwarded, so the listener only observes and never consumes the gesture.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /**
     * Replaces any earlier listener; null stops the callback, because onTop is only called when
     * the field is non-null.
     */
    public void setLis(OnTopLis onTopLis) {
        this.onTopLis = onTopLis;
    }
}
