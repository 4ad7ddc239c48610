/*
 * Base fragment that binds views when its view is created and loads data lazily: initData runs at
 * most once per created view, only after the view exists and the fragment is marked visible,
 * whichever comes last. onDestroyView unbinds and resets the flags so a recreated view loads
 * again. It also offers progress dialogs, a retry click on the status view and a static
 * new-message listener shared by all fragments.
 */
package com.fendenor.practice.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.dialog.LoadingDialog;
import com.fendenor.practice.ui.view.MultipleStatusView;

/**
 * fragment基类封装
 *
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set once initData has run and reset when the view is destroyed, so each new view loads data
     * once.
     */
    protected boolean isDataLoaded = false; // 数据是否已经加载
    /**
     * True only between onViewCreated and onDestroyView; lazyLoad does nothing outside that
     * window.
     */
    private boolean isPrepared = false; // oncreate方法未加载，setUserVisibleHint就会加载
    protected LoadingDialog loadingDialog;

    /**
     * 空布局点击事件
     */
    View.OnClickListener mRetryClickListener = v -> initData();
    protected MultipleStatusView mLayoutStatusView = null;
    private Unbinder unbinder;

    /**
     * Replaces the one listener held for every fragment, since mListener is static.
     */
    public static void setOnNewMsgListener(OnNewMsgListener listener) {
        mListener = listener;
    }

    protected static OnNewMsgListener mListener = null;

    public interface OnNewMsgListener {
        void setMsgNum(int position, int num);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the host activity's window pan when the keyboard opens; this affects the whole
        // activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = getView(inflater,container,savedInstanceState);
        // Binds annotated fields to the view the subclass returns from getView; onDestroyView
        // releases the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initView and lazyLoad so a visibility hint that arrived before the view
        // existed is honored now.
        isPrepared = true;
        initView();
        lazyLoad();
        if (null != mLayoutStatusView) {
            mLayoutStatusView.setOnClickListener(mRetryClickListener);
        }
    }

    protected abstract void initView();

    protected abstract void initData();


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Example in a ViewPager: an offscreen page reaches onViewCreated with the hint false and
     * returns early; when swiped in, setUserVisibleHint(true) finds the view prepared and loads. A
     * fragment outside a pager keeps the default hint true and loads in onViewCreated.
     */
    protected void lazyLoad() {
        if (!getUserVisibleHint() || !isPrepared || isDataLoaded) {
            return;
        }
        initData();
        isDataLoaded = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isDataLoaded = false;
        unbinder.unbind();
    }

    public void dismissProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showProgress(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog, text);
        }

        if ((!getActivity().isFinishing()) && !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog, text);
            loadingDialog.show();
        }
    }
}
