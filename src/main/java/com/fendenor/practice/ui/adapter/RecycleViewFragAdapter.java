/*
 * Renders practice-log cards from ExerciseListLogBean items, using either a weekly or a monthly
 * wording chosen by index. Each card also gets a title, a background image and a QR code image
 * loaded through GlideUtils.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.ExerciseLogResultBean;
import com.fendenor.practice.utils.GlideUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The class is generic, but convert casts every item to ExerciseLogResultBean.ExerciseListLogBean,
 * so a list of any other type throws ClassCastException on bind.
 */
public class RecycleViewFragAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements Serializable {


    private static final long serialVersionUID = -5104460750924196563L;
    /**
     * 0, the default, selects the weekly text that includes the week number; any other value
     * selects the monthly text.
     */
    int index;

    public RecycleViewFragAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Rows that are already bound keep their old wording until they are rebound, so a change here
     * needs the adapter to be notified.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ExerciseLogResultBean.ExerciseListLogBean logBean = (ExerciseLogResultBean.ExerciseListLogBean) item;
        if (index == 0) {
            helper.setText(R.id.tv_date, logBean.year + "年" + logBean.month + "月 坚持练习的第" + logBean.week + "周");
            // days, total_time and win are inserted as given; no units or formatting are added
            // here.
            helper.setText(R.id.tv_desc, "本周我已坚持练习" + logBean.days + "天\n本周共练习" + logBean.total_time + "\n超过" + logBean.win + "的小伙伴");
        } else {
            helper.setText(R.id.tv_date, logBean.year + "年" + logBean.month + "月");
            helper.setText(R.id.tv_desc, "本月我已坚持练习" + logBean.days + "天\n本月共练习" + logBean.total_time + "\n超过" + logBean.win + "的小伙伴");
        }

        helper.setText(R.id.tv_title, logBean.bgdesc);

        GlideUtils.show2(mContext, (ImageView) helper.getView(R.id.iv_bg), logBean.bgurl);
        GlideUtils.show(mContext, (ImageView) helper.getView(R.id.iv_qrcode), logBean.qrcode);
    }
}
