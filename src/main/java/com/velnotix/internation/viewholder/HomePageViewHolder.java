/*
 * Drives the home page header: an image banner loaded through Glide that plays automatically, a
 * "more" link, and a two-tab bar whose tabs each carry a sort-direction icon. The constructor
 * binds views through ButterKnife and then builds the tabs. Selecting a tab repaints every tab to
 * the default look, highlights the chosen one and reports that tab's stored direction through
 * OnSortListener. Clicking the highlighted tab's icon flips its direction and reports the new one.
 * earningsSort and riskSort hold each tab's direction and persist across tab switches, and
 * listeners can only be set after construction, so setup itself reports nothing.
 */
package com.velnotix.internation.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.utils.DisplayUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class HomePageViewHolder {

    @BindView(R.id.ba_banner)
    public Banner baBanner;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.rv_recommend_news)
    public RecyclerView rvRecommendNews;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    private Context mContext;
    /**
     * Direction state of tab 0: 0 means descending is shown and the next icon click switches to
     * ascending; 1 means the reverse.
     */
    private int earningsSort;
    /**
     * The same two-state direction for tab 1, kept separately so that switching tabs restores each
     * tab's own direction.
     */
    private int riskSort;
    private OnSortListener onSortListener;
    private OnMoreListener onMoreListener;
    /**
     * Position of the last selected tab, updated only by the tab listener; it starts at 0,
     * matching the tab that is highlighted during setup.
     */
    private int currentPosition;

    public HomePageViewHolder(Context context, View headView) {
        this.mContext = context;
        // Binding has to come before initHeadView, which dereferences every bound field.
        ButterKnife.bind(this, headView);
        initHeadView();
    }

    private void initHeadView() {
        DisplayUtils.setTabWidth(mContext, tabLayout, 60);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("moreNews"));
            }
        });
        baBanner.setBannerStyle(1);
        //设置图片加载器
        baBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        baBanner.setBannerAnimation(Transformer.Default);
        baBanner.isAutoPlay(true);
        baBanner.setDelayTime(3000);
        baBanner.setIndicatorGravity(6);
        // Both tabs pass -1 as imageId, so their icons have no image until setTabTextGrayColor
        // sets one; the position argument becomes the icon's tag.
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(0, -1, "策略")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(1, -1, "入伙")));
        // Highlights tab 0 at setup; the sort callback inside it does nothing here because
        // onSortListener is still null during construction.
        setTabTextGrayColor(tabLayout.getTabAt(0));
        tabLayout.setEnabled(false);
        // Registered after the tabs are added and tab 0 has been styled by hand, so the setup
        // styling does not pass through this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                setTabTextGrayColor(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnMoreListener supplies a listener.
                if (onMoreListener != null) {
                    onMoreListener.onMore(v);
                }
            }
        });
    }

    /**
     * Inflates one custom tab with a text label and a sort icon whose tag stores the position. The
     * icon's click handler acts only when its tab is the selected one.
     */
    private View getTabView(int position, int imageId, String text) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_title, null);
        TextView tv_tab = tabView.findViewById(R.id.tv_tab);
        final ImageView iv_tab = tabView.findViewById(R.id.iv_tab);
        tv_tab.setText(text);
        if (imageId != -1) {
            iv_tab.setImageResource(imageId);
        }
        iv_tab.setTag(position);
        iv_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set from an int, so it unboxes back to the tab position.
                int viewTag = (int) v.getTag();
                if (viewTag == tabLayout.getSelectedTabPosition()) {
                    String sortType = "asc";
                    // Example for tab 0 with earningsSort at 0: the first click sends "asc", sets
                    // the state to 1 and shows the low icon; a second click sends "desc", sets it
                    // back to 0 and shows the tall icon.
                    switch (currentPosition) {
                        case 0://策略
                            if (earningsSort == 0) {//从高到低
                                sortType = "asc";
                                earningsSort = 1;
                                iv_tab.setImageResource(R.mipmap.icon_sort_low);
                            } else {
                                sortType = "desc";
                                earningsSort = 0;
                                iv_tab.setImageResource(R.mipmap.icon_sort_tall);
                            }
                            break;
                        case 1:
                            if (riskSort == 0) {//从高到低
                                sortType = "asc";
                                riskSort = 1;
                                iv_tab.setImageResource(R.mipmap.icon_sort_low);
                            } else {
                                sortType = "desc";
                                riskSort = 0;
                                iv_tab.setImageResource(R.mipmap.icon_sort_tall);
                            }
                            break;
                    }
                    if (onSortListener != null) {
                        onSortListener.onSort(sortType, viewTag);
                    }
                }
            }
        });
        return tabView;
    }

    /**
     * Resets every tab to the default text color, the default icon and a non-clickable icon, then
     * passes mTab to setTabTextBlueColor, so exactly one tab ends up highlighted with a clickable
     * icon.
     */
    private void setTabTextGrayColor(TabLayout.Tab mTab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
            tv_tab.setTextColor(Color.parseColor("#666666"));
            final ImageView iv_tab = tab.getCustomView().findViewById(R.id.iv_tab);
            iv_tab.setImageResource(R.mipmap.icon_sort_default);
            iv_tab.setClickable(false);
        }
        setTabTextBlueColor(mTab);
    }

    /**
     * Reads the tab position from its icon tag and maps that tab's stored direction to an icon and
     * a sort string without flipping it: state 0 gives "desc" with the tall icon, and 1 gives
     * "asc" with the low icon. The listener then receives that string and the position.
     */
    private void setTabTextBlueColor(TabLayout.Tab tab) {
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView iv_tab = tab.getCustomView().findViewById(R.id.iv_tab);
        iv_tab.setClickable(true);
        tv_tab.setTextColor(Color.parseColor("#ff4e8df7"));
        int viewTag = (int) iv_tab.getTag();
        String sortType = "asc";
        switch (viewTag) {
            case 0:
                if (earningsSort == 0) {//从高到低
                    sortType = "desc";
                    iv_tab.setImageResource(R.mipmap.icon_sort_tall);
                } else {
                    sortType = "asc";
                    iv_tab.setImageResource(R.mipmap.icon_sort_low);
                }
                break;
            case 1:
                if (riskSort == 0) {//从高到低
                    sortType = "desc";
                    iv_tab.setImageResource(R.mipmap.icon_sort_tall);
                } else {
                    sortType = "asc";
                    iv_tab.setImageResource(R.mipmap.icon_sort_low);
                }
                break;
        }
        if (onSortListener != null) {
            onSortListener.onSort(sortType, viewTag);
        }
    }


    /**
     * After a listener is set here, later tab selections and icon clicks report sort changes;
     * passing null turns reporting off.
     */
    public void setOnSortListener(OnSortListener onSortListener) {
        this.onSortListener = onSortListener;
    }

    public interface OnSortListener {
        void onSort(String sort, int position);
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public interface OnMoreListener {
        void onMore(View v);
    }
}
