/*
 * Fixes the view-holder type to BaseViewHolder, so a list adapter only names its item type and
 * passes its row layout and data to BaseQuickAdapter.
 */
package com.velnotix.internation.base.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows use the plain BaseViewHolder.
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public QuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
