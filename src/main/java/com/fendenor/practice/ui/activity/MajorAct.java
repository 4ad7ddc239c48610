/*
 * Shows the user's majors as tags in a flow layout, lets them add or remove tags, and saves the
 * resulting list to the server. The shared datas list backs the tag adapter. getmajor fills it on
 * start, picks from showSignPicker grow it, the delete icons shown in edit mode shrink it, and
 * updateMajor sends its ids. The picker options are loaded once by getDataSign into signBeans and
 * majors, which must be filled before showSignPicker runs. Each change to datas is followed by
 * adapter.notifyDataChanged so the tags are redrawn.
 */
package com.fendenor.practice.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.MajorBean;
import com.fendenor.practice.model.bean.SignBean;
import com.fendenor.practice.ui.view.flowlayout.FlowLayout;
import com.fendenor.practice.ui.view.flowlayout.TagAdapter;
import com.fendenor.practice.ui.view.flowlayout.TagFlowLayout;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.PickUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MajorAct extends BaseActivity {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    TagAdapter adapter;
    /**
     * When true, each tag shows its delete icon. The iv_jian button sets it, and it is cleared
     * only after updateMajor succeeds.
     */
    boolean editMode = false;
    /**
     * The list passed to the adapter; changes made here reach the screen through
     * adapter.notifyDataChanged.
     */
    List<MajorBean> datas = new ArrayList<>();
    List<SignBean> signBeans;
    List<SignBean.Lists> selectMajors;
    /**
     * Second-level picker options, one inner list per SignBean in the same order, so
     * majors.get(a).get(b) is option b under group a.
     */
    List<List> majors = new ArrayList<>();

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_major);
    }

    @Override
    protected void initData() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        adapter = new TagAdapter<MajorBean>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, MajorBean s) {
                // Inflates with the flow layout as parent but without attaching it, so the layout
                // params resolve while the flow layout places the view itself.
                View view = mInflater.inflate(R.layout.tv2, mFlowLayout, false);
                TextView tv = view.findViewById(R.id.tv);
                ImageView imageView = view.findViewById(R.id.iv_del);
                // Visibility is decided when the tag is built, so a change to editMode shows only
                // after notifyDataChanged rebuilds the tags.
                if (editMode) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                tv.setText(s.name);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the entry at the position this tag was built for. Only the local
                        // list changes; the server sees the change when tv_submit calls
                        // updateMajor.
                        datas.remove(position);
                        notifyDataChanged();
                    }
                });
                return view;
            }

            @Override
            public boolean setSelected(int position, MajorBean s) {
                return s.equals("Android");
            }
        };
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag clicks trigger no action here beyond returning true.
                return true;
            }
        });
        // The adapter is attached before getmajor starts, so the loaded list can be shown through
        // notifyDataChanged when it arrives.
        mFlowLayout.setAdapter(adapter);
        getmajor();
    }

    @OnClick({R.id.title_left, R.id.tv_submit, R.id.iv_jia, R.id.iv_jian})
    public void onClickChanged(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_submit:
                updateMajor();
                break;
            case R.id.iv_jia:
                // The first press loads the picker options, and getDataSign opens the picker on
                // success; later presses reuse the options already loaded.
                if (signBeans == null) {
                    getDataSign();
                } else {
                    showSignPicker();
                }
                break;
            case R.id.iv_jian:
                // Only switches edit mode on; there is no toggle back here.
                editMode = true;
                adapter.notifyDataChanged();
                break;
        }
    }

    /**
     * Opens a two-level picker over signBeans and majors and adds the chosen major unless a tag
     * with the same id already exists. Ids are compared as strings: a class id of 12 becomes "12"
     * and matches an existing tag whose id is "12", so no duplicate is added.
     */
    public void showSignPicker() {
        PickUtils.getInstance().optionsPicker(this, "", signBeans,
        majors, null, (options1, option2, options3, v) -> {
                // The cast requires the inner lists in majors to hold SignBean.Lists items.
                SignBean.Lists lists = (SignBean.Lists) majors.get(options1).get(option2);
                boolean isHas = false;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).id.equals("" + lists.getMajor_class_id())) {
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    MajorBean majorBean = new MajorBean();
                    majorBean.id = "" + lists.getMajor_class_id();
                    majorBean.name = lists.getMajor_class_name();
                    datas.add(majorBean);
                    adapter.notifyDataChanged();
                }
        });
    }

    //    我加入的专业
    protected void getmajor() {
        // Appends the user's saved majors to datas without a progress dialog; an empty result adds
        // nothing and leaves the tags as they are.
        new XUtils.Builder().addUrl("index/user/my_major")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {

            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                List<MajorBean> datas1 = FastJsonUtils.getResultList(data, MajorBean.class);
                Log.i("khw", "-->   " + datas1.size());
                if (datas1 != null && datas1.size() > 0) {
                    datas.addAll(datas1);
                    adapter.notifyDataChanged();
                }
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String msg, String data) {
                RxToast.normal(data);
            }

            @Override
            protected void onLoadFinished() {

            }
        });
    }

    /**
     * Fetches the picker groups, fills majors from them and opens the picker. A progress dialog
     * covers the request and is closed in onLoadFinished.
     */
    private void getDataSign() {
        new XUtils.Builder().addUrl("index/index/major_progect_list")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                signBeans = FastJsonUtils.getResultList(data, SignBean.class);
                selectMajors = new ArrayList<>();
                // Adds one inner list per group in signBeans order, so the picker's group index is
                // valid for both lists.
                for (int i = 0; i < signBeans.size(); i++) {
                    majors.add(signBeans.get(i).getList());
                }
                showSignPicker();
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal("加载出错：" + msg);
            }

            @Override
            protected void onFaild(String msg, String data) {
                RxToast.normal("加载失败：" + data);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }

    /**
     * Collects the tag ids in display order and posts them as a JSON array string. For example,
     * ids "3" and "7" are sent as ["3","7"], and an empty list is sent as [].
     */
    private void updateMajor() {
        String[] majors = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            majors[i] = datas.get(i).id;
        }
        new XUtils.Builder().addUrl("index/user/update_user_info_major")
                .addParamenter("major_id", new Gson().toJson(majors))
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                showProgress("加载中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                // Edit mode ends only after the server accepts the list; on error or failure the
                // delete icons stay visible.
                editMode = false;
                adapter.notifyDataChanged();
                RxToast.normal("更新成功");
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal("加载出错：" + msg);
            }

            @Override
            protected void onFaild(String msg, String data) {
                RxToast.normal("加载失败：" + data);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }
        });
    }
}
