package com.velnotix.internation.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for fragments: inflates the subclass layout into layoutView, then runs initView, initData
 * and initEvent in that order, as BaseActivity does; onFragmentVisibleChange tells a pager page
 * when it is shown or hidden.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Paging state for list subclasses: pages of 10 rows, numbered from 1, with one page assumed
     * until a reply says otherwise.
     */
    protected int pageSize = 10;
    protected int pageNumber = 1;
    protected int maxPage = 1;
    protected boolean isRefresh = true;
    public Context mContext;
    protected View layoutView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void initData() {
    }

    public void initEvent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is set before inflating, so the init methods can use it.
        mContext = getActivity();
        // The view is inflated without attaching; the fragment manager adds the returned view to
        // container.
        layoutView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initEvent();
        return layoutView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after every onActivityCreated, so a subclass has read its arguments by then.
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the change is reported from onViewStateRestored instead.
        if (layoutView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * Subclasses override this to load when shown. It can be reported true again each time the
     * view is recreated.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
