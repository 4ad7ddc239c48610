/*
 * Hosts the "mine" page by putting one of two child fragments in R.id.container, based on the
 * stored identity value. It then forwards portrait updates and profile data to whichever child it
 * created. getData loads the profile for the stored uid from user_content and passes the parsed
 * bean to that child, and it can also trigger a money fetch on the user child first.
 */
package com.fendenor.practice.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.view.RxToast;

public class MineParentFrag extends BaseFragment {
    /**
     * initFragment sets exactly one of these two children and leaves the other null;
     * updatePortrait and getData check userMineFrag to choose their target.
     */
    private TouristMineFrag touristMineFrag;
    private UserMineFrag userMineFrag;


    public static MineParentFrag newInstance(Bundle bundle) {
        MineParentFrag f = new MineParentFrag();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mine_parent, null);
    }

    private void initFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // An identity of "1" selects the tourist child and any other value selects the user child;
        // replace swaps out whatever the container already held.
        if (SPUtils.getIdentify().equals("1")) {
            touristMineFrag = new TouristMineFrag();
            fragmentTransaction.replace(R.id.container, touristMineFrag);
        } else {
            userMineFrag = new UserMineFrag();
            fragmentTransaction.replace(R.id.container, userMineFrag);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void initView() {
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Prefers the user child when one exists and otherwise calls the tourist child, so
     * initFragment must have run first.
     */
    public void updatePortrait() {
        if (userMineFrag != null) {
            userMineFrag.updatePortrait();
        } else {
            touristMineFrag.updatePortrait();
        }
    }

    public void getData() {
        // Money is fetched first only for a user child that is a teacher and whose money string is
        // still empty.
        if (userMineFrag != null && userMineFrag.money.isEmpty()) {
            if (userMineFrag.isTeacher)
                userMineFrag.getMoney();
        }
        XUtils.Builder builder = new XUtils.Builder();
        XUtils xUtils = builder.addUrl("index/user/user_content")
                .addParamenter("look_uid", SPUtils.getUid())
                .build();
        xUtils.Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {

            }

            @Override
            protected void onLoadSuccess(String msg, String json) {
                // The parsed bean is passed on as is, even if parsing returned null.
                UserContentBean bean = FastJsonUtils.getResult(json, UserContentBean.class);
                if (userMineFrag != null) {
                    userMineFrag.onParentLoadedData(bean);
                } else {
                    touristMineFrag.onParentLoadedData(bean);
                }
            }

            @Override
            protected void onLoadError(String msg) {
                // Clears the inherited isDataLoaded flag on a request error; onFaild below does
                // the same.
                isDataLoaded = false;
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {

            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
                isDataLoaded = false;
            }
        });

    }
}
