/*
 * Fills each PK record row. The cover loads through GlideUtils with a placeholder; name and
 * content are set as given; the end time is formatted by the private endTime helper.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.PkActivityBean;
import com.fendenor.practice.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * PK records: cover, PK name, content and end time.
 */
public class ActivitiesAdapter extends BaseQuickAdapter<PkActivityBean, BaseViewHolder> {
    public ActivitiesAdapter(int layoutResId, @Nullable List<PkActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkActivityBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        GlideUtils.show(mContext, ivCover, item.getCover(), R.drawable.ic_big_empty);
        helper.setText(R.id.tv_title, item.getPk_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, endTime(item.getEnd_time()));
    }

    /**
     * end_time comes as seconds since the epoch (as in the PK list); anything else is shown as
     * given.
     */
    private static String endTime(String endTime) {
        // Only all-digit strings are converted, so parseLong is never called on null, empty or
        // already formatted text; those are returned unchanged.
        if (endTime == null || !endTime.matches("\\d+")) {
            return endTime;
        }
        // Seconds are multiplied by 1000 to get the milliseconds Date expects ("90" becomes 90000
        // ms), then formatted in the device's default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(Long.parseLong(endTime) * 1000));
        return "结束时间：" + date;
    }
}
