/*
 * Shows one PK match between two users: covers, avatars, names, majors, video titles, item lists,
 * like counts, a countdown to the end time and the list of likes. initData merges the ids from
 * ARouter injection and from the Intent bundle, then starts the detail request and the like-list
 * request. The detail response fills bean and decides which vote button is checked and whether
 * voting is locked. The click flag and the clickability of the two RadioButtons hold a user to one
 * vote: a tap sends dianZan, and some failures undo it. Share and the two cover panels do nothing
 * until bean has loaded.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gcssloop.widget.RCRelativeLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.LikeListBean;
import com.fendenor.practice.model.bean.PKDetailBean;
import com.fendenor.practice.ui.adapter.PkDetailsAdapter;
import com.fendenor.practice.ui.view.countdown.OnTimeoutListener;
import com.fendenor.practice.ui.view.countdown.TimeViewComm;
import com.fendenor.practice.utils.DialogUtils;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe：PK详情
 */
@Route(path = "/go/PkDetail")
public class PKDetailsAct extends BaseActivity implements OnItemViewClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_win_left)
    ImageView ivWinLeft;
    @BindView(R.id.iv_win_right)
    ImageView ivWinRight;
    @BindView(R.id.pk_one_img)
    ImageView pkOneImg;

    @BindView(R.id.pk_two_img)
    ImageView pkTwoImg;

    @BindView(R.id.pk_one_name)
    TextView pkOneName;
    @BindView(R.id.pk_two_name)
    TextView pkTwoName;
    @BindView(R.id.pk_one)
    ImageView pkOne;
    @BindView(R.id.pk_click_lefe)
    RadioButton pkClickLefe;
    @BindView(R.id.pk_two)
    ImageView pkTwo;
    @BindView(R.id.pk_click)
    RadioButton pkClick;
    @BindView(R.id.pk_name)
    TextView pkName;
    @BindView(R.id.pk_one_major)
    TextView pkOneMajor;
    @BindView(R.id.pk_two_major)
    TextView pkTwoMajor;
    @BindView(R.id.pk_one_title)
    TextView pkOneTitle;
    @BindView(R.id.pk_two_title)
    TextView pkTwoTitle;
    @BindView(R.id.pkname_tool)
    TextView pknameTool;
    @BindView(R.id.name_tool)
    TextView nameTool;
    @BindView(R.id.rc_left)
    RCRelativeLayout rcLeft;
    @BindView(R.id.rc_right)
    RCRelativeLayout rcRight;
    @BindView(R.id.view_line_left)
    View viewLineLeft;
    @BindView(R.id.view_line_right)
    View viewLineRight;
    @BindView(R.id.tv_time)
    TimeViewComm tvTime;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.prop)
    TextView prop;
    @BindView(R.id.pk_prop)
    TextView pkProp;
    @BindView(R.id.name)
    TextView name;

    @Autowired
    String pkId;
    @Autowired
    String pkUid, uid;

    /**
     * Created by the first detail response that still has time left; the null check stops a second
     * listener being made if details load again.
     */
    private OnTimeoutListener onTimeoutListener;
    /**
     * Null until the detail request succeeds, so share and the cover panels check it before use.
     */
    private PKDetailBean bean;
    private PkDetailsAdapter detailsAdapter;

    /**
     * Holds the liked user from the detail response as text, so it can be compared with uid and
     * the response's pk_uid to restore an earlier vote.
     */
    private String likeUid;//点赞id

    /**
     * True once this user has voted, either restored from the server or set on a tap just before
     * dianZan. While it is true, a tap on either vote button only opens the notice dialog. A vote
     * failure that rolls back sets it to false again.
     */
    private boolean click = false;
    /**
     * Replaced by each like-list response and handed to the adapter.
     */
    private List<LikeListBean> pkDetaislBeans = new ArrayList<>();

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_pk_details);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // These keys differ from the ARouter ones ("pkId", "pkUid"); an extra missing from
            // the bundle keeps the injected value.
            pkId = extras.getString("pk_id", pkId);
            pkUid = extras.getString("pk_uid", pkUid);
            uid = extras.getString("uid", uid);
        }

        // A missing pkId or pkUid locks both vote buttons from the start.
        if (pkId == null || pkUid == null) {
            pkClick.setClickable(false);//初始化时设置不可点击
            pkClickLefe.setClickable(false);//初始化时设置不可点击
        }

        // The activity serves as the adapter's context and as its item-click listener, and those
        // clicks reach the empty onItemClick.
        detailsAdapter = new PkDetailsAdapter(this, this);
        // Vertical scrolling is switched off on this manager, so the RecyclerView does not scroll
        // the like list by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailsAdapter);

        // The two requests run independently, in no fixed order; each shows the progress dialog
        // when it starts and dismisses it when it finishes.
        getData(pkId);
        likeList(pkId);
    }

    @OnClick({R.id.iv_back, R.id.pk_click, R.id.iv_share, R.id.pk_click_lefe, R.id.rc_left, R.id.rc_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回键
                finish();
                break;
            case R.id.iv_share:
                //分享
                if (bean == null) break;
                // The share card puts the opponent's name (pk_name) in the description and uses
                // this side's cover as the thumbnail; the share panel offers the five listed
                // targets.
                UMWeb web = new UMWeb(bean.getShare_url());
                web.setDescription("我在“练了app”正在和" + bean.getPk_name() + "进行pk，快来为我加油！");//描述
                web.setTitle("练了app，分享习艺过程中的点点滴滴。");//标题
                UMImage image = new UMImage(this, bean.getCover());//缩略图
                Log.e("AAA", "share: " + image.toString());
                web.setThumb(image);
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(umShareListener)
                        .open();
                break;
            // Votes for the user in uid, whose count this button shows (bean's like). If a vote is
            // already cast, the tap only opens a notice dialog.
            case R.id.pk_click:
                //点赞
                if (click) {
                    // The dialog's pk_sure button only closes it; the vote state does not change.
                    DialogUtils.getInstance().showSimpleDialog(this, R.layout.dialog_pk, R.style.Theme_AppCompat_Dialog,
                            new DialogUtils.CustomerSetListener() {
                                @Override
                                public void customerSet(View view, DialogUtils dialogUtils) {
                                    view.findViewById(R.id.pk_sure).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogUtils.close();
                                        }
                                    });
                                }
                            });
                } else {
                    // The RadioButton has already toggled on this tap, so only a checked button
                    // sends the vote. The other button is locked and click is set before the
                    // request goes out, so a second tap while it is pending gets the dialog
                    // instead of a second vote.
                    if (pkClick.isChecked()) {
                        pkClickLefe.setClickable(false);
                        click = true;
                        dianZan(pkClick, pkId, uid);
                    }
                }
                break;
            // Works like pk_click for the other side: it votes for pkUid, the user whose count
            // comes from bean's pk_like, and its dialog uses a different theme.
            case R.id.pk_click_lefe:
                //点赞
                if (click) {
                    DialogUtils.getInstance().showSimpleDialog(this, R.layout.dialog_pk, R.style.Theme_Dialog_From_Bottom,
                            new DialogUtils.CustomerSetListener() {
                                @Override
                                public void customerSet(View view, DialogUtils dialogUtils) {
                                    view.findViewById(R.id.pk_sure).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogUtils.close();
                                        }
                                    });
                                }
                            });
                } else {
                    if (pkClickLefe.isChecked()) {
                        pkClick.setClickable(false);
                        click = true;
                        dianZan(pkClickLefe, pkId, pkUid);
                    }
                }
                break;

            case R.id.rc_left:
                //进详情
                if (bean == null) break;
                // The left panel opens the opponent's video (pk_video_id) in PublicDetailsAct
                // under the extra "id"; the right panel does the same with video_id.
                Intent intent = new Intent(PKDetailsAct.this, PublicDetailsAct.class);
                intent.putExtra("id", bean.getPk_video_id());
                startActivity(intent);
                break;
            case R.id.rc_right:
                //进详情
                if (bean == null) break;
                Intent intent1 = new Intent(PKDetailsAct.this, PublicDetailsAct.class);
                intent1.putExtra("id", bean.getVideo_id());
                startActivity(intent1);
                break;
        }
    }

    /**
     * 点赞
     *
     * @param buttonClick 点击的按钮
     * @param pkId        PK id
     * @param uid         被点赞用户id
     */
    private void dianZan(final RadioButton buttonClick, final String pkId, String uid) {
        // Posts the vote with the stored token and user id. The uid parameter here is the
        // voted-for user, not the field, and it is sent as like_uid.
        new XUtils.Builder()
                .addUrl("index/video/pk_like")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("pk_id", pkId)
                .addParamenter("like_uid", uid)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String item) {
                        // The new count comes from the button's own text, which getData filled
                        // from the like totals, so "12" becomes "13". The text must be a plain
                        // integer or parseInt throws. The like list is then reloaded to show the
                        // new entry.
                        int votes = Integer.parseInt(buttonClick.getText().toString()) + 1;
                        buttonClick.setText(String.valueOf(votes));
                        RxToast.normal(msg);
                        likeList(pkId);

                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Nothing reached the server, so the vote is taken back as on tag "1".
                        buttonClick.setChecked(!buttonClick.isChecked());
                        click = false;
                        pkClickLefe.setClickable(true);
                        pkClick.setClickable(true);
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String tag, String errorMsg) {
                        // Only tag "1" undoes the vote. With any other tag the button stays
                        // checked, click stays true and the locked button stays locked, and only
                        // the message is shown.
                        if ("1".equals(tag)) {
                            buttonClick.setChecked(!buttonClick.isChecked());
                            click = false;
                            pkClickLefe.setClickable(true);
                            pkClick.setClickable(true);
                        }
                        RxToast.normal(errorMsg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });

    }

    /**
     * @param pk_id PK id
     */
    private void getData(String pk_id) {
        //PK详情

        new XUtils.Builder()
                .addUrl("index/video/pk_content")
                .addParamenter("pk_id", pk_id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String item) {
                        // bean is replaced as a whole, and every view below is filled from it.
                        bean = FastJsonUtils.getResult(item, PKDetailBean.class);
                        GlideUtils.showRound(PKDetailsAct.this, pkOne, bean.getPk_portrait(), R.drawable.ic_avatar_empty);
                        GlideUtils.showRound(PKDetailsAct.this, pkTwo, bean.getPortrait(), R.drawable.ic_avatar_empty);
                        GlideUtils.show(PKDetailsAct.this, pkOneImg, bean.getPk_cover(), R.drawable.ic_big_empty);
                        GlideUtils.show(PKDetailsAct.this, pkTwoImg, bean.getCover(), R.drawable.ic_big_empty);
                        pkOneName.setText(bean.getPk_name());
                        pkTwoName.setText(bean.getName());
                        // The + "" turns the counts into text, which dianZan later parses back to
                        // add one.
                        pkClickLefe.setText(bean.getPk_like() + "");
                        pkClick.setText(bean.getLike() + "");
                        pkName.setText(bean.getPk_name());
                        name.setText(bean.getName());
                        pkOneMajor.setText(bean.getPk_major_name() + ":" + bean.getPk_major_class_name());
                        pkTwoMajor.setText(bean.getMajor_name() + ":" + bean.getMajor_class_name());
                        pkOneTitle.setText(bean.getPk_video_name());
                        pkTwoTitle.setText(bean.getVideo_name());
                        pknameTool.setText(bean.getPk_name() + "拥有的道具");
                        nameTool.setText(bean.getName() + "拥有的道具");

                        // Each side's item list is split on commas, and its first three entries
                        // are shown one per line. The string needs at least three entries:
                        // "a,b,c,d" shows a, b and c and drops d.
                        String s = bean.getProp();
                        String[] arr = s.split(",");
                        String one = arr[0];
                        String two = arr[1];
                        String thr = arr[2];
                        prop.setText(one + "\n" + two + "\n" + thr);

                        String k = bean.getPk_prop();
                        String[] karr = k.split(",");
                        String kone = karr[0];
                        String ktwo = karr[1];
                        String kthr = karr[2];
                        pkProp.setText(kone + "\n" + ktwo + "\n" + kthr);
                        // Restores a vote already on the server. If the liked user is uid, the
                        // right button is checked and the left one locked. If it is the pk_uid
                        // from the response, the reverse happens. Otherwise click is cleared, both
                        // buttons are unchecked, and their clickability stays as initData left it.
                        likeUid = bean.getLike_uid() + "";
                        if (likeUid.equals(uid)) {
                            click = true;
                            pkClick.setChecked(true);
                            pkClickLefe.setClickable(false);
                        } else if (likeUid.equals(bean.getPk_uid())) {
                            click = true;
                            pkClickLefe.setChecked(true);
                            pkClick.setClickable(false);
                        } else {
                            click = false;
                            pkClick.setChecked(false);
                            pkClickLefe.setChecked(false);
                        }
                        // Status "1" shows a winner badge: the right one when win_uid is this
                        // page's uid, and the left one for any other winner.
                        if ("1".equals(bean.getStatus())) {
                            if (bean.getWin_uid().equals(uid)) {
                                ivWinRight.setVisibility(View.VISIBLE);
                            } else {
                                ivWinLeft.setVisibility(View.VISIBLE);
                            }
                        }

                        //获取结束时间，算出倒计时时间
                        long end_time = bean.getEnd_time();
                        // Each part is taken from the time left until end_time (seconds since the
                        // epoch), not from the clock time. Whole days are folded into the hours,
                        // so 1 day 2 h 3 min shows as 26:03:00.
                        long hou = PKDetailsAct.getDateToString(end_time, "dd") * 24
                                + PKDetailsAct.getDateToString(end_time, "HH");//剩余小时
                        long min = PKDetailsAct.getDateToString(end_time, "mm");//剩余分钟
                        long sce = PKDetailsAct.getDateToString(end_time, "ss");//剩余秒
                        // The long parts are narrowed to int through their string form before the
                        // countdown starts.
                        tvTime.startTime(Integer.parseInt(String.valueOf(hou))
                                , Integer.parseInt(String.valueOf(min))
                                , Integer.parseInt(String.valueOf(sce)));//倒计时

                        // Every part is 0 once end_time has passed, because getDateToString
                        // returns 0 for a past time. The timer is then hidden and the ended text
                        // shown in its place.
                        if ((tvTime != null) && hou <= 0 && min <= 0 && sce <= 0) {
                            tvEnd.setText("本场比赛已结束");
                            tvTime.setVisibility(View.GONE);
                        } else if (tvTime != null) {
                            tvTime.setVisibility(View.VISIBLE);
                            // When the countdown runs out, the timeout listener swaps the timer
                            // for the same ended text.
                            if (onTimeoutListener == null) {
                                onTimeoutListener = new OnTimeoutListener() {

                                    @Override
                                    public void onTimeout() {
                                        tvTime.setVisibility(View.GONE);
                                        tvEnd.setText("本场比赛已结束");

                                    }

                                    @Override
                                    public void onTimePoint(String hour, String minute, String second) {
                                    }
                                };
                                tvTime.setOnTimeoutListener(onTimeoutListener);
                            }
                        }
                    }

                    // A detail failure only shows a message; bean stays null, so share and the
                    // panels keep ignoring taps.
                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String tag, String errorMsg) {
                        RxToast.normal(errorMsg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });

    }

    /**
     * 点赞列表
     *
     * @param pk_id
     */
    private void likeList(String pk_id) {
        new XUtils.Builder()
                .addUrl("index/video/pk_content_like_list")
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("pk_id", pk_id)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String item) {
                        // The previous list is replaced, not added to.
                        pkDetaislBeans = FastJsonUtils.getResultList(item, LikeListBean.class);
                        detailsAdapter.setDatas(pkDetaislBeans);
                    }

                    @Override
                    protected void onLoadError(String message) {
                        RxToast.normal(message);

                    }

                    @Override
                    protected void onFaild(String tag, String errorMsg) {
                        RxToast.normal(errorMsg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });

    }

    /**
     * Returns one part of the time left until milSecond. milSecond is taken as seconds since the
     * epoch, since it is multiplied by 1000 to compare with the clock. "ss", "HH" and "mm" give
     * the seconds, hours (0–23) and minutes parts; any other pattern, such as "dd", gives whole
     * days. A time in the past gives 0 for every pattern.
     */
    public static long getDateToString(long milSecond, String pattern) {
        Date d = new Date();
        long time = d.getTime();
        if (milSecond * 1000 < time) {
            return 0;
        }
        long time1 = milSecond * 1000 - time;
        // For example, 93,780,000 ms left gives day 1, hours 26 − 24 = 2, min1 1563 − 1440 − 120 =
        // 3, and s 93780 − 86400 − 7200 − 180 = 0.
        long day = time1 / (60 * 60 * 1000 * 24);
        long hours = (time1 / (60 * 60 * 1000) - day * 24);
        long min1 = (time1 / (60 * 1000) - day * 24 * 60 - hours * 60);
        long s = (time1 / 1000 - day * 24 * 60 * 60 - hours * 60 * 60 - min1 * 60);
        switch (pattern) {
            case "ss":
                return s;
            case "HH":
                return hours;
            case "mm":
                return min1;
            default:
                return day;
        }
    }

    /**
     * Item clicks from PkDetailsAdapter arrive here and are ignored.
     */
    @Override
    public void onItemClick(View view, int position, int type) {

    }

    /**
     * Passed to ShareAction as its callback in the share case.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("AAA", "onStart: ");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success toast is skipped when the stored identify is "3" or "4"; any other
            // value, null included, shows it.
            String identify = SPUtils.getIdentify();
            if (!"3".equals(identify) && !"4".equals(identify)) {
                RxToast.normal("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Share errors are only logged, and the user sees nothing.
            Log.e("AAA", "onError: " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
