/*
 * initData runs at most once per created view. It needs both a view and a true user-visible hint,
 * and it runs from whichever of onViewCreated or setUserVisibleHint makes both true last.
 */
package com.xm.ark.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * SDK 页面的 Fragment 基类：按 getLayoutId() 创建视图，创建后 initView()，首次可见时 initData()
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected boolean mIsInitData;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        tryInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may be called before the view exists. In that case tryInitData does nothing and
        // onViewCreated tries again later.
        tryInitData();
    }

    private void tryInitData() {
        // Example: in a pager the hint is false at onViewCreated, so nothing loads. A later
        // setUserVisibleHint(true) finds mRootView set and loads once. Outside a pager the hint
        // defaults to true, so initData runs right after initView.
        if (!mIsInitData && mRootView != null && getUserVisibleHint()) {
            mIsInitData = true;
            initData();
        }
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public View findViewById(int id) {
        return mRootView != null ? mRootView.findViewById(id) : null;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets initData run again for the next view created for this fragment.
        mRootView = null;
        mIsInitData = false;
    }
}
