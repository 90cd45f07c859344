/*
 * Binds the four view fields of a HomePageViewHolder from a layout source and returns an Unbinder
 * that later nulls them. bind looks up each id through the Finder, casts the view to the field's
 * type and stores it on the target. The returned InnerUnbinder keeps the target so that unbind can
 * clear the same four fields exactly once.
 */
package com.velnotix.internation.viewholder;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velnotix.internation.R;
import com.youth.banner.Banner;

public class HomePageViewHolder$$ViewBinder<T extends HomePageViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // field name is what its error message reports.
        view = finder.findRequiredView(source, R.id.ba_banner, "field 'baBanner'");
        target.baBanner = (Banner) finder.castView(view, R.id.ba_banner, "field 'baBanner'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.rv_recommend_news, "field 'rvRecommendNews'");
        target.rvRecommendNews = (RecyclerView) finder.castView(view, R.id.rv_recommend_news, "field 'rvRecommendNews'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        return unbinder;
    }

    /**
     * Subclass hook: override it to return an InnerUnbinder subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomePageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * One-shot guard: the first call sets target to null, so a second call throws instead of
         * clearing the fields twice, and the holder is no longer reachable from this unbinder.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.baBanner = null;
            target.tvMore = null;
            target.rvRecommendNews = null;
            target.tabLayout = null;
        }
    }
}
