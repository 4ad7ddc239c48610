/*
 * Accompaniment music library screen. A ViewPager holds three AccompanimentFrag pages, created
 * with search_type 1, 2 and 3 and titled by mTitles, and a SlidingTabLayout switches between them.
 * Entering text and pressing the keyboard's search action sends a search request; a non-null data
 * list switches to the first tab and hands the results to that page's fragment. Leaving through
 * the back icon or the system back key posts a UserInfoEvent with index 2 and the music_id field.
 */
package com.fendenor.practice.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseFragmentAdapter;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.base.TabEntity;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.AccompanimentBean;
import com.fendenor.practice.model.event.UserInfoEvent;
import com.fendenor.practice.ui.fragment.AccompanimentFrag;
import com.fendenor.practice.ui.view.EditTextDel;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 伴奏音乐库
 */

public class AccompanimentAct extends BaseActivity {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.et_search)
    EditTextDel et_search;
    /**
     * Title order matches the fragments added in initView: index 0 is search_type 1, which is the
     * page that always receives search results.
     */
    private String[] mTitles = {"全部", "关注的老师", "我的常用"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * This field is public and never assigned in this class. Whatever it holds when the screen
     * closes, null if unset, is posted in the UserInfoEvent.
     */
    public String music_id;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_accompaniment);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Each page gets its own Bundle, so the three fragments differ only in search_type.
        Bundle bundle = new Bundle();
        bundle.putInt("search_type", 1);
        fragments.add(AccompanimentFrag.newInstance(bundle));

        Bundle bundle1 = new Bundle();
        bundle1.putInt("search_type", 2);
        fragments.add(AccompanimentFrag.newInstance(bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("search_type", 3);
        fragments.add(AccompanimentFrag.newInstance(bundle2));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The adapter receives the same fragments list and titles array, so page i shows title i.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(baseFragmentAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        // Tapping a tab moves the pager; tapping the current tab again does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // IME_ACTION_SEARCH is always consumed by returning true, even for blank input, which
        // stops the default editor action. For example, "   " trims to empty and sends no request.
        // Other actions return false and proceed normally.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = v.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    getData(content);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Posts the query to index/music/search_music_list with the stored uid and token and each set
     * to 10. The parsed list is handed to the first page's AccompanimentFrag.update.
     */
    private void getData(String str) {
        new XUtils.Builder().addUrl("index/music/search_music_list")
                .addParamenter("uid", SPUtils.getUid())
                .addParamenter("token", SPUtils.getToken())
                .addParamenter("select", str)
                .addParamenter("each", 10)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                        // The progress dialog shown here is dismissed in onLoadFinished.
                        showProgress("加载中");
                    }

                    @Override
                    protected void onLoadSuccess(String status, String result) {
                        AccompanimentBean bean = FastJsonUtils.getResult(result, AccompanimentBean.class);
                        // Only data is null-checked; a response without data leaves the tabs and
                        // lists as they were.
                        if (bean.data != null) {
                            // Switches to the first tab first, so the page that receives the
                            // results is the one on screen.
                            mTabLayout.setCurrentTab(0);
                            ((AccompanimentFrag) fragments.get(0)).update(bean.data);
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Transport errors and server-side failures both show their message as a
                        // toast.
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String status, String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {
                        dismissProgress();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int ID = view.getId();
        if (ID == R.id.iv_back) {
            // The event is posted before finish, so listeners receive music_id as the screen
            // closes.
            EventBus.getDefault().post(new UserInfoEvent(2, music_id));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same UserInfoEvent as the back icon, after the default back handling has
        // started finishing the activity.
        super.onBackPressed();
        EventBus.getDefault().post(new UserInfoEvent(2, music_id));
    }
}
