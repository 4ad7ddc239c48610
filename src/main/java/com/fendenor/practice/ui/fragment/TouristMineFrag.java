/*
 * Shows the profile page for the tourist role. Nothing loads in initData or initView: the parent
 * passes a UserContentBean to onParentLoadedData. That method sets the name and avatar and builds
 * a three-row list: role switch, location with the city on the right, and recently watched. Every
 * list row, and the avatar and like buttons, open SelectIDAct. tv_sign opens SettingAct and
 * tv_info opens the user's own UserInfoAct. After onViewCreated registers with EventBus, name
 * changes posted as UserInfoEvent refresh tv_name, and updatePortrait reloads the avatar from
 * SPUtils.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.model.bean.FragMineBean;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.ui.activity.SelectIDAct;
import com.fendenor.practice.ui.activity.SettingAct;
import com.fendenor.practice.ui.activity.UserInfoAct;
import com.fendenor.practice.ui.adapter.FragTouristAdapter;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.ui.widget.ItemDivider;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: TouristMineFrag
 * @Description: 个人主页
 */
public class TouristMineFrag extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in onParentLoadedData over mData, so it is null until the parent has delivered data.
     */
    private FragTouristAdapter mAdapter;
    private List<FragMineBean> mData = new ArrayList<>();
    private boolean isFirst = false;

    private FragMineBean honer = null;
    /**
     * The "我的位置" row, whose right-side text holds the city from the parent's bean.
     */
    private FragMineBean location = null;

    private List<LocalMedia> photoList = new ArrayList<>();

    private boolean isCreate = false;
    private String mCity = "";

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mine_tourist, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets onMessageEvent receive UserInfoEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Must run after the views are bound, since it writes tv_name, iv_avatar and rv_list. Each
     * call builds a new adapter over mData and adds another ItemDivider to rv_list.
     */
    public void onParentLoadedData(UserContentBean bean) {

        tv_name.setText(bean.getName());

        GlideUtils.show(requireContext(), iv_avatar, bean.portrait);

        mAdapter = new FragTouristAdapter(R.layout.item_frag_mine, mData);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider width is 0.5dp converted to pixels, for example 1px at a density of 2.
        rv_list.addItemDecoration(new ItemDivider()
                .setDividerWith(ConvertUtils.dp2px(0.5f))
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.color_f3))
        );
        rv_list.setAdapter(mAdapter);

        isCreate = true;

        mAdapter.addData(new FragMineBean(R.drawable.ic_jszh, "转换角色"));
        location = new FragMineBean(R.drawable.iv_wdwzx, "我的位置");
        // A null or empty city becomes "", so the row never receives null.
        location.setRignt(TextUtils.isEmpty(bean.getCity()) ? "" : bean.getCity());
        mAdapter.addData(location);
        mAdapter.addData(new FragMineBean(R.drawable.ic_zjgk, "最近观看"));
        // Refreshes the list after the three rows are appended.
        mAdapter.notifyDataSetChanged();

        // The position is ignored, so every row opens SelectIDAct.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtils.goActivity(requireActivity(), SelectIDAct.class);
            }
        });
    }

    @OnClick({R.id.tv_sign, R.id.tv_info, R.id.tv_like, R.id.iv_avatar})
    public void onClickChanged(View view) {
        // tv_like and iv_avatar both fall to the default branch and open SelectIDAct.
        switch (view.getId()) {
            case R.id.tv_sign:
                IntentUtils.goActivity(requireActivity(), SettingAct.class);
                break;
            case R.id.tv_info:
                Intent intent = new Intent(requireActivity(), UserInfoAct.class);
                // Opens UserInfoAct with the logged-in uid as look_uid and mine set to true.
                intent.putExtra("look_uid", SPUtils.getUid());
                intent.putExtra("mine", true);
                requireActivity().startActivity(intent);
                break;
            default:
                IntentUtils.goActivity(requireActivity(), SelectIDAct.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent event) {
        // Only index 1 is handled, and the new name is read from SPUtils rather than from the
        // event.
        if (event.index == 1) {
            tv_name.setText(SPUtils.getName());
        }
    }

    /**
     * 刷新头像
     */
    public void updatePortrait() {
        // Reads the avatar from SPUtils instead of the parent's bean, so a locally saved change
        // shows up; ic_avatar_empty is passed as the fallback image.
        GlideUtils.show(getContext(), iv_avatar, SPUtils.getAvatar(), R.drawable.ic_avatar_empty);
    }
}
