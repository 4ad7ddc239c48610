/*
 * Binds a grid of people from four kinds of row bean into one cell layout, with a single
 * empty-state cell when the list is empty. onBindViewHolder picks the avatar, the name and an
 * optional major line from the runtime type of each row, and major() joins the major and the
 * class. The static FLAG decides on every bind whether the delete marker is shown, and taps go to
 * the listener given at construction.
 */
package com.fendenor.practice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.ChildListBean;
import com.fendenor.practice.model.bean.MajorListBean;
import com.fendenor.practice.model.bean.StudentBean;
import com.fendenor.practice.model.bean.TeacherMajorListBean;
import com.fendenor.practice.utils.GlideUtils;

/**
 * Grid of people related to the user (children, teachers, students): avatar and name, and the
 * major and class where the row has one. A tap on a cell reports flag 0.
 */
public class MajorAdapter extends BaseRecycleViewAdapter {
    public static final int CONTACT = 0;
    /**
     * Delete mode: every cell shows the delete marker. Static, so it is shared by all instances.
     */
    public static boolean FLAG = false;
    private Context context;
    private OnItemViewClickListener clickListener;

    public MajorAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class reports view type 0 only when datas is empty, so this holder is never
        // bound with a row.
        if (viewType == CONTACT) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_news, parent, false));
        }
        return new MajorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_major, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The empty-state holder has nothing to bind.
        if (!(holder instanceof MajorViewHolder)) {
            return;
        }
        MajorViewHolder vh = (MajorViewHolder) holder;
        Object item = datas.get(position);
        String portrait = null;
        String name = null;
        String major = null;
        // A child row has no major, so major stays null and the major line is hidden below. A row
        // of any other type leaves all three values null, which gives an empty name and a hidden
        // major line.
        if (item instanceof ChildListBean) {
            portrait = ((ChildListBean) item).getPortrait();
            name = ((ChildListBean) item).getName();
        } else if (item instanceof MajorListBean) {
            MajorListBean bean = (MajorListBean) item;
            portrait = bean.getPortrait();
            name = bean.getName();
            major = major(bean.getMajor_name(), bean.getClass_name());
        } else if (item instanceof TeacherMajorListBean) {
            TeacherMajorListBean bean = (TeacherMajorListBean) item;
            portrait = bean.getPortrait();
            name = bean.getName();
            major = major(bean.getMajor_name(), bean.getClass_name());
        } else if (item instanceof StudentBean) {
            StudentBean bean = (StudentBean) item;
            portrait = bean.getPortrait();
            name = bean.getName();
            major = major(bean.getMajor_name(), bean.getClass_name());
        }
        GlideUtils.show(context, vh.ivAvatar, portrait, R.drawable.ic_avatar_empty);
        vh.tvName.setText(name);
        vh.tvMajor.setText(major);
        vh.tvMajor.setVisibility(major == null ? View.GONE : View.VISIBLE);
        // FLAG is read only while binding, so after it changes the list must be rebound, e.g. with
        // notifyDataSetChanged, before the markers appear or disappear.
        vh.ivDelete.setVisibility(FLAG ? View.VISIBLE : View.GONE);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode reports the same flag 0, so the listener has to tell a delete tap
                // from an open tap by other means.
                clickListener.onItemClick(v, position, 0);
            }
        });
    }

    /** "major class", the major alone, or null (no line) when the row has no major. */
    private static String major(String majorName, String className) {
        // An empty major counts as none. Traced: ("Art", "3") gives "Art 3", ("Art", null) gives
        // "Art", and ("", "3") and (null, "3") both give null, so the class is never shown without
        // a major.
        if (majorName == null || majorName.isEmpty()) {
            return null;
        }
        return className == null ? majorName : majorName + " " + className;
    }

    class MajorViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvMajor;
        ImageView ivDelete;

        MajorViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvMajor = view.findViewById(R.id.tv_major);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
