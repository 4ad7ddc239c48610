/*
 * Shows PK entries in two tabs, in progress and ended, each filled by a PkListOrderPager inside a
 * ViewPager. Loading is a chain: getData posts the status 0 request, its success appends to
 * pkListBeans and calls setData, which fills the first pager and calls getPkData for status 1;
 * that success appends to listBeans and calls setPkData, which fills the second pager, builds the
 * adapter on the first pass, reselects the current tab and hides the progress. The activity is
 * handed to each pager as its OnViewClick, so refresh, load more and sort taps come back here,
 * adjust the page, sort keys and lists, then restart the chain.
 */
package com.fendenor.practice.ui.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.PkListBean;
import com.fendenor.practice.ui.clicker.OnViewClick;
import com.fendenor.practice.ui.pager.BasePager;
import com.fendenor.practice.ui.pager.PkListOrderPager;
import com.fendenor.practice.utils.FastJsonUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class PKListAct extends BaseActivity implements OnViewClick {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;

    /**
     * Tab titles; the adapter reports their count, two, as its page count.
     */
    private List<String> titleBeans = new ArrayList<>();
    /**
     * Pagers in tab order, held by reference by the adapter; only the first pass through the
     * loading chain adds to it.
     */
    private List<BasePager> basePagers = new ArrayList<>();
    /**
     * Accumulated rows for the status 0 tab; load more appends to it, while refresh and sort
     * changes clear it.
     */
    private List<PkListBean> pkListBeans = new ArrayList<>();
    /**
     * Accumulated rows for the status 1 tab, cleared and appended under the same rules as
     * pkListBeans.
     */
    private List<PkListBean> listBeans = new ArrayList<>();
    private BasePager basePager1, basePager2;
    /**
     * Page number sent as p to both requests; starts at 1.
     */
    private int pager = 1;
    /**
     * Rows per page, sent as each to both requests.
     */
    private int pagerNum = 3;
    /**
     * Index of the selected tab, updated on page selection and reselected after every load.
     */
    private int arg = 0;
    /**
     * Sort key for the status 0 request, either "focus" or "time".
     */
    private String sort = "focus";
    /**
     * Sort key for the status 1 request, set independently of sort.
     */
    private String sort2 = "focus";
    /**
     * False until the first setPkData; chooses between creating the pagers and adapter and
     * refilling the existing ones.
     */
    private boolean isTrue = false;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_pklist);
    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Titles are added before any load so the adapter built later already sees two pages.
        titleBeans.add("进行中");
        titleBeans.add("已结束");
        showProgress("加载中");
        getData(0, pager, pagerNum, sort);
        // Only page selection has an effect here; the other two callbacks just log.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffest, int positionOffsetPixels) {
                Log.d("ViewPager", "onPageScrolled————>    position：" + position + "    positionOffest：" + positionOffest + "    positionOffsetPixels：" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("ViewPager", "onPagerSelected————>    position：" + position);
                // Records the tab so sort changes apply to its key and post-load reselection
                // returns to it.
                arg = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("ViewPager", "onPageScrollStateChanged————>    state：" + state);
            }
        });
    }

    /**
     * Head of the two-request chain; on error or failure it shows the message and hides the
     * progress, and the chain stops there.
     */
    private void getData(int status, int page, int each, String sort) {
        showProgress("加载中");
        basePagers.clear();
        new XUtils.Builder()
                .addUrl("index/video/pk_list")
                .addParamenter("status", "" + status)
                .addParamenter("p", "" + page)
                .addParamenter("each", "" + each)
                .addParamenter("sort", sort)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadSuccess(String url, String result) {
                        // A null or empty result leaves the rows unchanged, yet setData still
                        // runs; e.g. 3 rows held and page 2 returning 3 more gives the pager 6.
                        List<PkListBean> pkListBeanList = FastJsonUtils.getResultList(result, PkListBean.class);
                        if (pkListBeanList != null && pkListBeanList.size() > 0) {
                            pkListBeans.addAll(pkListBeanList);
                        }
                        setData(pkListBeans);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);
                        dismissProgress();
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal(msg);
                        dismissProgress();
                    }

                    @Override
                    protected void onLoadFinished() {

                    }
                });
    }

    /**
     * Second request of the chain: same page and size but status 1 and sort2; a failure only shows
     * the message.
     */
    private void getPkData(int status, int page, int each, String sort) {
        new XUtils.Builder()
                .addUrl("index/video/pk_list")
                .addParamenter("status", "" + status)
                .addParamenter("p", "" + page)
                .addParamenter("each", "" + each)
                .addParamenter("sort", sort)
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadSuccess(String url, String result) {
                        List<PkListBean> pkListBeanList = FastJsonUtils.getResultList(result, PkListBean.class);
                        if (pkListBeanList != null && pkListBeanList.size() > 0) {
                            listBeans.addAll(pkListBeanList);
                        }
                        setPkData(listBeans);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        RxToast.normal(msg);
                    }

                    @Override
                    protected void onLoadFinished() {

                    }
                });
    }

    /**
     * Fills the first pager and then starts the status 1 request, so both tabs always reload
     * together.
     */
    private void setData(List<PkListBean> pkListBeans) {
        if (!isTrue) {
            basePager1 = new PkListOrderPager(this, this);
            basePager1.initData(0, pkListBeans);
            basePagers.add(basePager1);
        } else {
            basePager1.initData(0, pkListBeans);
        }
        // sort2 is passed here, so the ended tab keeps its own ordering.
        getPkData(1, pager, pagerNum, sort2);
    }

    private void setPkData(List<PkListBean> pkListBeans) {
        if (!isTrue) {
            isTrue = true;
            // The second pager and adapter are created only once; later loads refill the same
            // pagers.
            basePager2 = new PkListOrderPager(this, this);
            basePager2.initData(1, pkListBeans);
            basePagers.add(basePager2);
            viewPager.setAdapter(new MorePagerAdapter(this, basePagers, titleBeans));
            // Builds the tabs from the adapter's page titles, so it has to follow setAdapter.
            tabLayout.setupWithViewPager(viewPager);
        } else {
            basePager2.initData(1, pkListBeans);
        }
        // arg comes from ViewPager positions, so it indexes one of the two tabs.
        tabLayout.getTabAt(arg).select();
        // The progress shown in getData is dismissed here when the second request succeeds, or
        // earlier if the first request fails.
        dismissProgress();
    }

    @Override
    public void onRefreshClick(RefreshLayout refreshLayout, int which) {
        // which 0 restarts from page 1 with both lists cleared; which 1 advances the page, e.g.
        // from 1 to 2, and the new rows are appended.
        switch (which) {
            case 0:
                pager = 1;
                pkListBeans.clear();
                listBeans.clear();
                break;
            case 1:
                pager++;
                break;
        }
        getData(0, pager, pagerNum, sort);
    }

    @Override
    public void onViewClick(RadioButton rbHotSort, RadioButton rbTimeSort, int which) {
        // Any sort change clears both tabs, and the requests below restart from page 1.
        pkListBeans.clear();
        listBeans.clear();
        switch (which) {
            case 0: //按热点排序
                // Unchecks the other sort button so only one ordering shows as selected.
                rbTimeSort.setChecked(false);
                // Only the selected tab's sort key changes; the other tab keeps its ordering.
                if (arg == 0) {
                    sort = "focus";
                } else {
                    sort2 = "focus";
                }
                pager = 1;
                getData(0, pager, pagerNum, sort);  //排序是要重新去拿数据的
                break;
            case 1: //按时间排序
                rbHotSort.setChecked(false);
                if (arg == 0) {
                    sort = "time";
                } else {
                    sort2 = "time";
                }
                pager = 1;
                getData(0, pager, pagerNum, sort);  //排序是要重新去拿数据的

                break;
        }
    }

    /**
     * Serves the pagers' views as pages, using each view itself as the page key.
     */
    public class MorePagerAdapter extends PagerAdapter {

        private Context context;
        private List<String> titleList;
        private List<BasePager> basePager;


        public MorePagerAdapter(Context context, List<BasePager> basePager, List<String> titleList) {
            this.context = context;
            this.titleList = titleList;
            this.basePager = basePager;
        }


        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the same view it added, so isViewFromObject can match by identity and
            // destroyItem can remove it by that key.
            container.addView(basePager.get(position).getView());
            return basePager.get(position).getView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
