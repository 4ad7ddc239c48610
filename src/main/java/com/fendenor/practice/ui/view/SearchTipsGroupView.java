/*
 * Vertical LinearLayout that fills itself with rows of clickable text tips, wrapping to a new
 * horizontal row when the next tip would pass the screen width. initViews inflates one item view
 * per string, measures its unconstrained width, and either adds it to the current row or closes
 * the row and retries the same string. A click reports the string's index. It needs an Activity
 * context, since the screen width is read from that Activity's window manager.
 */
package com.fendenor.practice.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.clicker.OnItemClick;

import java.util.List;

public class SearchTipsGroupView extends LinearLayout {

    private Context context;

    public SearchTipsGroupView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Each call appends rows after any already present; an empty array adds nothing because
     * linearLayout stays null.
     */
    public void initViews(String[] arrs, OnItemClick onItemClick) {
        int curWeight = 0, screenWidth = getScreenWidth();

        LinearLayout linearLayout = null;
        LinearLayout.LayoutParams linearlayoutParams = null;
        // True while the current row is still empty; it turns false once the first item goes into
        // a row.
        boolean flag = true;
        for (int i = 0, len = arrs.length; i < len; i++) {
            if (flag) {// 表示新起的一行
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearlayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                linearlayoutParams.topMargin = 10;
            }
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            textView.setText(arrs[i]);
            // Effectively final copy, so each listener reports its own item's index.
            int finalI = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(finalI);
                    }
                }
            });

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textViewParams.leftMargin = 10;

            // Running row width counts each item's 10 px left margin plus its measured width; e.g.
            // on a 1080 px screen, 300 px items give 310, 620, 930, then 1240 overflows, so the
            // fourth item starts a new row.
            curWeight += textViewParams.leftMargin + getViewWidth(textView);
            // 超出屏幕宽度时换行，重新处理当前元素；空行里的元素即使过宽也直接放入
            if (curWeight > screenWidth && !flag) {
                flag = true;
                curWeight = 0;
                addView(linearLayout, linearlayoutParams);
                // Decrementing i makes the loop revisit the same string with flag true, so it
                // becomes the first item of the freshly created row.
                i--;
            } else {
                flag = false;
                linearLayout.addView(inflate, textViewParams);
            }

        }

        // The loop only adds a row when it overflows, so the last row is added here.
        if (linearLayout != null) {
            addView(linearLayout, linearlayoutParams);
        }

    }

    public void initViews(List<String> datas, OnItemClick onItemClick) {
        initViews(datas.toArray(new String[0]), onItemClick);
    }

    // 手机屏幕的宽度
    private int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //获取组件宽度
    private int getViewWidth(View v) {
        // UNSPECIFIED lets the detached text view report its natural width, without any limit from
        // a parent.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredWidth();
    }

}
