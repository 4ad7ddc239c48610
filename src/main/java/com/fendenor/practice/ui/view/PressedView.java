/*
 * Runs a press-hold-release gesture as a small state machine. ACTION_DOWN sets recording and calls
 * onStartRecord. Moves toggle wantCancel and the hint text when the finger crosses the cancel
 * zone. Release or cancel resets all state and then calls either onCancelRecord or onStopRecord.
 * onDraw reads recording and volume, which setVolume updates, to paint a left-aligned fill behind
 * the text.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

/**
 * Press-to-record button: pressing starts a recording, releasing stops it, and releasing after
 * sliding up off the button cancels it. While recording the button fills from the left in
 * proportion to the volume given by setVolume (0 to 100).
 */
public class PressedView extends AppCompatTextView {
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    private final Paint volumePaint = new Paint();
    private PressCallback callback;
    /**
     * recording is true only between a down event and the next release or cancel. wantCancel
     * tracks whether the finger is currently in the cancel zone.
     */
    private boolean recording;
    private boolean wantCancel;
    private int volume;

    public interface PressCallback {
        void onStartRecord();

        void onStopRecord();

        void onCancelRecord();
    }

    public PressedView(Context context) {
        this(context, null);
    }

    public PressedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setText(TEXT_NORMAL);
        volumePaint.setColor(Color.parseColor("#3339C1E9"));
        // A background from the layout is kept, and the rounded default is applied only when there
        // is none.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FFF3F3F3"));
            bg.setCornerRadius(6 * getResources().getDisplayMetrics().density);
            setBackground(bg);
        }
    }

    public void setCallback(PressCallback callback) {
        this.callback = callback;
    }

    public void setVolume(int volume) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                wantCancel = false;
                setPressed(true);
                setText(TEXT_RECORDING);
                if (callback != null) callback.onStartRecord();
                // Returning true on down is what makes the later move and up events come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // y is relative to the view's top, so cancelling needs the finger more than
                    // one button height above it. With a height of 120, that means y < -120.
                    boolean cancel = event.getY() < -getHeight();
                    // The text is changed only when the finger crosses the boundary, not on every
                    // move.
                    if (cancel != wantCancel) {
                        wantCancel = cancel;
                        setText(cancel ? TEXT_CANCEL : TEXT_RECORDING);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release events without a recording in progress are consumed and ignored.
                if (recording) {
                    // A system ACTION_CANCEL, such as when a parent takes over the gesture, always
                    // counts as a cancel, even if the finger never reached the cancel zone.
                    boolean cancel = wantCancel || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    recording = false;
                    wantCancel = false;
                    // The volume is reset so the next recording starts with no fill.
                    volume = 0;
                    setPressed(false);
                    setText(TEXT_NORMAL);
                    if (callback != null) {
                        if (cancel) callback.onCancelRecord();
                        else callback.onStopRecord();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recording && volume > 0) {
            // The fill width is proportional to the volume, so a 300px view at volume 40 fills
            // 120px. It is drawn before super.onDraw so the text stays on top.
            canvas.drawRect(0, 0, getWidth() * volume / 100f, getHeight(), volumePaint);
        }
        super.onDraw(canvas);
    }
}
