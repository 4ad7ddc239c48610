/*
 * Fills a RecyclerView list of video cards from a mixed list of beans and reports taps to one
 * OnItemViewClickListener. View type 0 gets an empty-state row, and any other type gets a
 * MyVideoViewHolder. onBindViewHolder then picks a branch by the runtime class of
 * datas.get(position). Each branch writes the same card fields from its bean and sends a different
 * flag number to the listener. The static FLAG, shared by every instance, decides on each bind
 * whether the delete icon shows.
 */
package com.fendenor.practice.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.ChildVideoBean;
import com.fendenor.practice.model.bean.StudentSelfVideoBean;
import com.fendenor.practice.model.bean.TeacherVideoListBean;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.utils.GlideUtils;

public class MyVideoAdapter extends BaseRecycleViewAdapter {
    /**
     * Used for image loading and for resolving the colours of the read badge.
     */
    private Context context;
    /**
     * Receives every click with the row position and a flag telling which bean branch or which
     * view was tapped.
     */
    private OnItemViewClickListener clickListener;
    /**
     * Static, so one change applies to every MyVideoAdapter, and rows pick it up only when they
     * are next bound.
     */
    public static boolean FLAG = false;//是否显示删除按钮

    public MyVideoAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * View type that selects the empty layout. getItemViewType is not overridden here, so the type
     * comes from the superclass.
     */
    public static final int CONTACT = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTACT) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_news, parent, false));
        } else {
            return new MyVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyVideoViewHolder) {
            MyVideoViewHolder myHolder = (MyVideoViewHolder) holder;
            // Branches are tested in order by class. A bean of none of these four classes leaves
            // the card's fields as they were, and only the delete-icon rule at the end runs.
            if (datas.get(position) instanceof StudentSelfVideoBean) {
                //自己视频list
                StudentSelfVideoBean bean = (StudentSelfVideoBean) datas.get(position);

                // The cover falls back to ic_big_empty. tvTitle shows the major name and tvMajor
                // shows the class name.
                GlideUtils.show(context, myHolder.ivCover, bean.getCover(), R.drawable.ic_big_empty);
                myHolder.tvName.setText(bean.getUser_name());
                myHolder.tvLikeCount.setText(bean.getLike() + "");
                myHolder.tvPlayCount.setText(bean.getPlay() + "");
                myHolder.tvTitle.setText(bean.getMajor_name());
                myHolder.tvMajor.setText(bean.getClass_name());
                myHolder.tvContent.setText(bean.getVideo_name());
                // Own videos are the only branch that shows the read badge. The other branches
                // hide it with GONE, which matters because holders are reused across branches.
                myHolder.tvRead.setVisibility(View.VISIBLE);//显示出已阅
                if (bean.getVtime() != null) {
                    // Keeps the first ten characters of vtime, so a non-null vtime shorter than
                    // ten throws StringIndexOutOfBoundsException. A null vtime skips the date.
                    myHolder.tvDate.setText(bean.getVtime().substring(0, 10));
                }
                // A vstate of 1 means read: the badge shows 已阅, is marked selected and uses white
                // text. Any other value shows 未阅, unselected, in grey.
                if (bean.getVstate() == 1) {
                    myHolder.tvRead.setText("已阅");
                    myHolder.tvRead.setSelected(true);
                    myHolder.tvRead.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                } else {
                    myHolder.tvRead.setText("未阅");
                    myHolder.tvRead.setSelected(false);
                    myHolder.tvRead.setTextColor(ContextCompat.getColor(context, R.color.color_999));
                }
                // An is_recommend of 1 shows the recommend icon. Other values use INVISIBLE, which
                // keeps the icon's space in the layout.
                if (bean.getIs_recommend() == 1) {
                    myHolder.tvRecommand.setVisibility(View.VISIBLE);//显示出推荐
                } else {
                    myHolder.tvRecommand.setVisibility(View.INVISIBLE);
                }
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flag 2 marks a tap on an own-video card.
                        clickListener.onItemClick(view, position, 2);
                    }
                });

            } else if (datas.get(position) instanceof VideoWorkBean) {
                //自己作业list
                VideoWorkBean bean = (VideoWorkBean) datas.get(position);

                GlideUtils.show(context, myHolder.ivCover, bean.cover, R.drawable.ic_big_empty);
                myHolder.tvName.setText(bean.user_name);
                myHolder.tvLikeCount.setText(bean.like + "");
                myHolder.tvPlayCount.setText(bean.play + "");
                myHolder.tvTitle.setText(bean.major_name);
                myHolder.tvMajor.setText(bean.class_name);
                myHolder.tvContent.setText(bean.video_name);
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flag 0 marks a tap on a homework card.
                        clickListener.onItemClick(view, position, 0);
                    }
                });
                //显示日期
                myHolder.tvRead.setVisibility(View.GONE);
                // Same ten-character cut as the own-video branch, skipped when vtime is null.
                if (bean.vtime != null) {
                    myHolder.tvDate.setText(bean.vtime.substring(0, 10));
                }

            } else if (datas.get(position) instanceof ChildVideoBean) {
                // 孩子视频
                ChildVideoBean bean = (ChildVideoBean) datas.get(position);
                GlideUtils.show(context, myHolder.ivCover, bean.getCover(), R.drawable.ic_big_empty);
                myHolder.tvName.setText(bean.getUser_name());
                myHolder.tvLikeCount.setText(bean.getLike() + "");
                myHolder.tvPlayCount.setText(bean.getPlay() + "");
                myHolder.tvTitle.setText(bean.getMajor_name());
                myHolder.tvMajor.setText(bean.getClass_name());
                myHolder.tvContent.setText(bean.getVideo_name());
                myHolder.tvRead.setVisibility(View.GONE);
                if (bean.getVtime() != null) {
                    myHolder.tvDate.setText(bean.getVtime().substring(0, 10));
                }
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flag 4 marks a tap on a child's video card.
                        clickListener.onItemClick(view, position, 4);
                    }
                });

            } else if (datas.get(position) instanceof TeacherVideoListBean) {
                // 老师视频list
                TeacherVideoListBean bean = (TeacherVideoListBean) datas.get(position);
                GlideUtils.show(context, myHolder.ivCover, bean.getCover(), R.drawable.ic_big_empty);
                myHolder.tvName.setText(bean.getUser_name());
                myHolder.tvLikeCount.setText(bean.getLike() + "");
                myHolder.tvPlayCount.setText(bean.getPlay() + "");
                myHolder.tvTitle.setText(bean.getMajor_name());
                myHolder.tvMajor.setText(bean.getClass_name());
                myHolder.tvContent.setText(bean.getVideo_name());
                // Only teacher cards wire the delete icon, reporting flag 1. The icon's visibility
                // still follows FLAG at the end of the method.
                myHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(v, position, 1);
                    }
                });
                myHolder.tvRead.setVisibility(View.GONE);
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flag 3 marks a tap on the teacher card itself, as distinct from its
                        // delete icon.
                        clickListener.onItemClick(view, position, 3);
                    }
                });
                if (bean.getVtime() != null) {
                    myHolder.tvDate.setText(bean.getVtime().substring(0, 10));
                }
            }


            // Applied after the bean branches, so it covers every card type, including beans of an
            // unknown class.
            if (FLAG) {
                myHolder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                myHolder.ivDelete.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Row holder for item_my_video. ButterKnife.bind fills the annotated fields through
     * MyVideoAdapter$MyVideoViewHolder_ViewBinding, which assigns them directly, so they are
     * package-private.
     */
    class MyVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_play_count)
        TextView tvPlayCount;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.rl1)
        ConstraintLayout rl1;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_recommend)
        ImageView tvRecommand;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public MyVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
