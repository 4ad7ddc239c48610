/*
 * Loads today's practice log and shows it as a shareable card. initData sends one POST to
 * "index/journal/today_journal" with the stored uid and token. onLoadSuccess parses the response
 * into the shared bean field and fills the card's date, title, summary text, QR code and
 * background, or switches to the empty layout when parsing yields null. share() reads the same
 * bean and the text already in tv_desc, so sharing only works after a successful load. The "look
 * more" row opens MyPracticeAct.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.ExerciseLogBean;
import com.fendenor.practice.ui.activity.MyPracticeAct;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.view.RxToast;

/**
 * 今日练习日志
 */
public class TodayExerLogFrag extends BaseFragment {

    /**
     * Filled in by TodayExerLogFrag_ViewBinding. card_content and ll_empty are switched between
     * the loaded and empty states in getData.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.card_content)
    CardView card_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Null until getData succeeds; share() reads bean.qrcode, so it does nothing before a successful
     * load.
     */
    ExerciseLogBean bean;

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_today_log, container, false);
    }

    @Override
    protected void initData() {
        // The request starts here, so bean stays null and share() returns early until a response
        // has been parsed.
        getData();
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_share, R.id.ll_lookmore})
    public void onViewClicked(View view) {
        // Both ids are routed here by the binding class, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_lookmore:
                Intent intent = new Intent(getActivity(), MyPracticeAct.class);
                // MyPracticeAct receives "index" = 1, and that activity decides what the value
                // selects.
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passed to ShareAction.setCallback in share(). Only success and error give feedback, both as
     * toasts, while start and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            RxToast.normal("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The toast text is the throwable's own message.
            RxToast.normal(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 分享
     */
    private void share() {
        if (bean == null) {
            return;
        }
        UMWeb web = new UMWeb("http://");
        // Reuses the summary text that onLoadSuccess wrote into tv_desc, so the shared description
        // matches the card on screen.
        web.setDescription(tv_desc.getText().toString());
        web.setTitle("我的练习日志");
        // The thumbnail comes from the same bean.qrcode value that is loaded into iv_qrcode.
        web.setThumb(new UMImage(requireContext(), bean.qrcode));                         //缩略图

        // Opens a panel offering five targets, and the outcome is reported to umShareListener.
        new ShareAction(requireActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(umShareListener)
                .open();
    }

    private void getData() {

        // POSTs uid and token from SPUtils. The progress shown in onStartLoad is dismissed in
        // onLoadFinished.
        new XUtils.Builder()
                .addUrl("index/journal/today_journal")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("");
                    }

                    @Override
                    protected void onLoadSuccess(String code, String data) {
                        // Every successful response overwrites bean, including with null, and a
                        // null bean puts share() back to doing nothing.
                        bean = FastJsonUtils.getResult(data, ExerciseLogBean.class);

                        if (bean != null) {
                            card_content.setVisibility(View.VISIBLE);
                            tv_date.setText(bean.time);
                            tv_title.setText(bean.bgdesc);
                            // Builds three lines. For example, days 12, hours "1h", longest_time
                            // "40min" and total_time "20h" give "我已坚持练习12天", then
                            // "今日练习1h,单次最长40min", then "共计练习20h".
                            tv_desc.setText("我已坚持练习" + bean.days + "天" +
                                    "\n今日练习" + bean.hours + ",单次最长" + bean.longest_time
                                    + "\n共计练习" + bean.total_time);

                            GlideUtils.show(requireContext(), iv_qrcode, bean.qrcode);
                            // The QR code goes through GlideUtils.show and the background through
                            // show2.
                            GlideUtils.show2(requireContext(), iv_bg, bean.bgurl);
                        } else {
                            // A null parse result shows ll_empty and removes the card from layout.
                            ll_empty.setVisibility(View.VISIBLE);
                            card_content.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // A load error and a server-side failure (onFaild) are both reported only
                        // as a toast of the message.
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
}
