/*
 * Drives a mixed home-screen list that holds section headers, video cards, teacher and student
 * rows, news rows, history videos and image-only rows in one RecyclerView. The constructor maps
 * each numeric item type to a layout. convert switches on the holder's view type, casts the
 * MultiMainItem to the bean class that belongs to that type, and fills the views. Some rows also
 * attach click handlers that open other activities with extras or post a MainFragEvent on the
 * default EventBus. A new row kind needs both an addItemType call and a matching case in convert.
 */
package com.fendenor.practice.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.RCImageView;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.BlockNameBean;
import com.fendenor.practice.model.bean.EmptyBean;
import com.fendenor.practice.model.bean.HistoryVideoBean;
import com.fendenor.practice.model.bean.NewsListBean;
import com.fendenor.practice.model.bean.StudentListBean;
import com.fendenor.practice.model.bean.TeachersBean;
import com.fendenor.practice.model.bean.VideoListBean;
import com.fendenor.practice.model.event.MainFragEvent;
import com.fendenor.practice.model.multiitem.MultiMainItem;
import com.fendenor.practice.ui.activity.MyMajorAct;
import com.fendenor.practice.ui.activity.PKPrepareAct;
import com.fendenor.practice.ui.activity.PKThemeAct;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多状态、多布局
 */

public class MulitMainFragAdapter extends BaseMultiItemQuickAdapter<MultiMainItem, BaseViewHolder> {

    public MulitMainFragAdapter(List<MultiMainItem> data) {
        super(data);
        // //在构造函数中为每个item进行布局
        addItemType(6, R.layout.item_main_block_name);
        addItemType(4, R.layout.item_main_history_video);
        addItemType(0, R.layout.item_main_video_list);
        addItemType(5, R.layout.item_empty_image);
        addItemType(1, R.layout.item_main_teacher_list);
        addItemType(2, R.layout.item_main_teacher_list);
        addItemType(3, R.layout.item_main_news_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiMainItem item) {
        // The view type equals the item's reported type, so each case casts to a single bean
        // class. An item whose type does not match its class throws ClassCastException here. A
        // type with no case leaves the row as inflated.
        switch (helper.getItemViewType()) {

            case 0:
                final VideoListBean videoBean = (VideoListBean) item;
                helper.setText(R.id.tv_title, videoBean.getClass_name())
                        .setText(R.id.tv_name, "学员：" + videoBean.getUser_name())
                        .setText(R.id.tv_play_count, videoBean.getPlay())
                        .setText(R.id.tv_like_count, videoBean.getLike())
                        .setText(R.id.tv_content, videoBean.getVideo_name())
                        .setText(R.id.tv_major, videoBean.getMajor_name());

                ImageView ivPk = helper.getView(R.id.iv_pk);
                // The listener is attached again on every bind so that it captures the videoBean
                // of the row now shown, not the item an earlier use of the recycled view held.
                ivPk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There are three outcomes, checked in order. A toast appears when the
                        // stored identify is anything other than "4". A toast appears when the
                        // video's uid equals the logged-in uid. Otherwise PKPrepareAct opens with
                        // this video's details as extras.
                        if (!SPUtils.getIdentify().equals("4")) {
                            RxToast.normal("只有学生有PK权限");
                        }else if(videoBean.getUid().equals(SPUtils.getUid())){
                            RxToast.normal("您不能跟自己PK哦！");
                        } else {
                            // These extra keys are the names the receiving activity has to look
                            // up, so renaming a key here or there breaks the hand-off without any
                            // compile error.
                            Intent intent = new Intent(mContext, PKPrepareAct.class);
                            intent.putExtra("pkVideoId", videoBean.getVideo_id());
                            intent.putExtra("cover", videoBean.getCover());
                            intent.putExtra("majorName", videoBean.getMajor_name());
                            intent.putExtra("className", videoBean.getClass_name());
                            intent.putExtra("portrait", videoBean.getPortrait());
                            intent.putExtra("userName", videoBean.getUser_name());
                            intent.putExtra("videoName", videoBean.getVideo_name());
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });

                RCImageView ivCover = helper.getView(R.id.iv_cover);
                GlideUtils.show(mContext, ivCover, videoBean.getCover(), R.drawable.ic_big_empty);
                break;
            case 1:
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvContent = helper.getView(R.id.tv_content);

                TeachersBean bean = (TeachersBean) item;

                tvName.setText(bean.getName());
                // Case 2 uses the same layout for students; only the text placed before class_name
                // differs.
                tvContent.setText("授课：" + bean.getClass_name());

                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                GlideUtils.showRound(mContext, ivAvatar, bean.getPortrait(), R.drawable.ic_avatar_empty);
                break;
            case 2:
                TextView tvName1 = helper.getView(R.id.tv_name);
                TextView tvContent1 = helper.getView(R.id.tv_content);

                StudentListBean bean1 = (StudentListBean) item;

                tvName1.setText(bean1.getName());
                tvContent1.setText("专业："+bean1.getClass_name());

                ImageView ivAvatar1 = helper.getView(R.id.iv_avatar);
                GlideUtils.showRound(mContext, ivAvatar1, bean1.getPortrait(), R.drawable.ic_avatar_empty);
                break;
            case 3:
                TextView tvContent2 = helper.getView(R.id.tv_content);
                TextView tvTitle2 = helper.getView(R.id.tv_title);

                NewsListBean bean2 = (NewsListBean) item;
                tvTitle2.setText(bean2.getTitle());
                tvContent2.setText(bean2.getIntro());

                ImageView ivCover2 = helper.getView(R.id.iv_cover);
                GlideUtils.show(mContext, ivCover2, bean2.getPicture(), R.drawable.ic_big_empty);
                break;
            case 4:
                HistoryVideoBean bean3 = (HistoryVideoBean) item;

                // The title joins the major and class names with ">", so major "A" and class "B"
                // give "A>B".
                helper.setText(R.id.tv_title, bean3.getMajor_name()+">"+bean3.getClass_name())
                        .setText(R.id.tv_name, bean3.getUser_name())
                        .setText(R.id.tv_play_count, bean3.getPlay())
                        .setText(R.id.tv_like_count, bean3.getLike())
                        .setText(R.id.tv_content, bean3.getVideo_name());

                ImageView ivCover3 = helper.getView(R.id.iv_cover);
                GlideUtils.show(mContext, ivCover3, bean3.getCover());
                break;

            case 5:
                // An EmptyBean supplies only an image path; the row has no text to set.
                EmptyBean bean4 = (EmptyBean) item;
                ImageView ivImage = helper.getView(R.id.iv_image);
                GlideUtils.showNoCenterCrop(mContext, ivImage, bean4.getPath());
                break;
            case 6:
                BlockNameBean bean5 = (BlockNameBean) item;
                helper.setText(R.id.tv_name, bean5.getName());

                TextView tvMore = helper.getView(R.id.tv_more);
                // The header's name alone decides what the "more" link does. Each of three known
                // names gets its own click handler, and any other name hides the link. Putting the
                // constant first means a null name falls to the hidden branch without a
                // NullPointerException.
                if ("新闻资讯".equals(bean5.getName())) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent1 = new Intent(mContext, PKThemeAct.class);
                            ActivityUtils.startActivity(intent1);
                        }
                    });
                } else if ("精彩视频".equals(bean5.getName())) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posting on the default EventBus lets any registered MainFragEvent
                            // subscriber react to index 1. The adapter holds no reference to that
                            // subscriber and gets nothing back.
                            MainFragEvent event = new MainFragEvent();
                            event.setIndex(1);
                            EventBus.getDefault().post(event);
                        }
                    });
                } else if ("明星老师".equals(bean5.getName())) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MyMajorAct.class);
                            // The value 5 is passed under the extra key "type" for MyMajorAct to
                            // read.
                            intent.putExtra("type", 5);
                            ActivityUtils.startActivity(intent);
                        }
                    });
                }else{
                    // GONE, rather than INVISIBLE, makes headers without a link take no space.
                    // Setting it explicitly matters because a recycled header may have shown the
                    // link before.
                    tvMore.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }
}
