/*
 * Runs a search screen with six result pages in a ViewPager, each reached by a radio button or by
 * swiping. initView builds the six fragments in a fixed order, sets up the pager and opens the
 * page given by the intent's position extra. initEvent wires the Enter key and the radio group.
 * Tab taps and swipes both go through checkedSearch, which syncs the buttons, their colours and
 * the pager and clears the query. search sends the trimmed query to the fragment on the current
 * page. The fragment list, checkedSearch, the radio-group switch and search all share the index
 * order 0 to 5, and it must stay the same in all four.
 */
package com.velnotix.internation.activity.home;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.viewpager.MyFragmentPagerAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.fragment.home.SearchInTakeFragment;
import com.velnotix.internation.fragment.home.SearchPlatformFragment;
import com.velnotix.internation.fragment.home.SearchStrategyFragment;
import com.velnotix.internation.fragment.news.NewsFragment;
import com.velnotix.internation.fragment.strategy.RecommendImageFragment;
import com.velnotix.internation.fragment.strategy.RecommendVideoFragment;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rb_strategy)
    RadioButton rbStrategy;
    @BindView(R.id.rb_platrom)
    RadioButton rbPlatrom;
    @BindView(R.id.rb_intake)
    RadioButton rbIntake;
    @BindView(R.id.rb_group)
    RadioGroup rbGroup;
    @BindView(R.id.rb_news)
    RadioButton rbNews;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_image_text)
    RadioButton rbImageText;
    /**
     * Holds the pager pages in index order: strategy, intake, platform, news, video, image-text.
     * These positions are the indices used by checkedSearch and search.
     */
    ArrayList<Fragment> mFragmentList;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Kept as fields so search can call each fragment's query setter directly without going
     * through the adapter.
     */
    SearchStrategyFragment mSearchStrategyFragment;
    SearchInTakeFragment mSearchInTakeFragment;
    SearchPlatformFragment mSearchPlatformFragment;
    NewsFragment mNewsFragment;
    RecommendVideoFragment mVideoFragment;
    RecommendImageFragment mImageFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        hideTitle();
        // Must run before viewPager and the other bound fields are used below.
        ButterKnife.bind(this);
        mFragmentList = new ArrayList<>();
        mSearchStrategyFragment = new SearchStrategyFragment();
        mSearchInTakeFragment = new SearchInTakeFragment();
        mSearchPlatformFragment = new SearchPlatformFragment();
        mNewsFragment = new NewsFragment();
        mNewsFragment.showHideTitle("1");
        mVideoFragment = new RecommendVideoFragment();
        mImageFragment = new RecommendImageFragment();
        // The order of these adds fixes each fragment's page index, so moving one line shifts
        // which page a radio button or search call reaches.
        mFragmentList.add(mSearchStrategyFragment);
        mFragmentList.add(mSearchInTakeFragment);
        mFragmentList.add(mSearchPlatformFragment);
        mFragmentList.add(mNewsFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mImageFragment);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), null, mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                checkedSearch(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A missing extra means page 0; for example, position 3 opens the news page. Passing false
        // moves there without scroll animation.
        int position = getIntent().getIntExtra("position",0);
        viewPager.setCurrentItem(position,false);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Pressing Enter in the search field runs the same search as tapping the search text.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter triggers search, so one press searches once rather
                // than on both down and up. Returning true consumes the event so the EditText does
                // not also handle it, and any other key returns false and is handled normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Maps each button id to its page index. Ids not listed, such as the -1 sent when the
        // group is cleared, fall through the switch and do nothing.
        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.rb_strategy:
                        checkedSearch(0);
                        break;
                    case R.id.rb_intake:
                        checkedSearch(1);
                        break;
                    case R.id.rb_platrom:
                        checkedSearch(2);
                        break;
                    case R.id.rb_news:
                        checkedSearch(3);
                        break;
                    case R.id.rb_video:
                        checkedSearch(4);
                        break;
                    case R.id.rb_image_text:
                        checkedSearch(5);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * Makes page index the selected one: it checks that button and gives it white text, unchecks
     * the other five with gray text, then moves the pager without animation. An index outside 0 to
     * 5 only hides the keyboard and clears the query.
     */
    private void checkedSearch(int index) {
        DisplayUtils.hideSoftKeyboard(etSearch, mContext);
        // This runs on every page change, whether tap or swipe, so a query typed for one page is
        // dropped before the next page shows.
        etSearch.setText("");
        // Each case sets the checked state on all six buttons explicitly instead of relying on the
        // group, because the call may come from a swipe rather than a tap.
        switch (index) {
            case 0:
                rbStrategy.setChecked(true);
                rbIntake.setChecked(false);
                rbPlatrom.setChecked(false);
                rbNews.setChecked(false);
                rbVideo.setChecked(false);
                rbImageText.setChecked(false);
                rbStrategy.setTextColor(getResources().getColor(R.color.white));
                rbIntake.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbPlatrom.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbNews.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbVideo.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbImageText.setTextColor(getResources().getColor(R.color.text_gray_666));
                // When called from a radio tap, this line is what moves the pager. When called
                // from a swipe, the pager is already on this page.
                viewPager.setCurrentItem(0, false);
                break;
            case 1:
                rbIntake.setChecked(true);
                rbStrategy.setChecked(false);
                rbPlatrom.setChecked(false);
                rbNews.setChecked(false);
                rbVideo.setChecked(false);
                rbImageText.setChecked(false);
                rbIntake.setTextColor(getResources().getColor(R.color.white));
                rbStrategy.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbPlatrom.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbNews.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbVideo.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbImageText.setTextColor(getResources().getColor(R.color.text_gray_666));
                viewPager.setCurrentItem(1, false);
                break;
            case 2:
                rbPlatrom.setChecked(true);
                rbIntake.setChecked(false);
                rbStrategy.setChecked(false);
                rbNews.setChecked(false);
                rbVideo.setChecked(false);
                rbImageText.setChecked(false);
                rbPlatrom.setTextColor(getResources().getColor(R.color.white));
                rbIntake.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbStrategy.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbNews.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbVideo.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbImageText.setTextColor(getResources().getColor(R.color.text_gray_666));
                viewPager.setCurrentItem(2, false);
                break;
            case 3:
                rbNews.setChecked(true);
                rbIntake.setChecked(false);
                rbPlatrom.setChecked(false);
                rbStrategy.setChecked(false);
                rbVideo.setChecked(false);
                rbImageText.setChecked(false);
                rbNews.setTextColor(getResources().getColor(R.color.white));
                rbIntake.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbPlatrom.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbStrategy.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbVideo.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbImageText.setTextColor(getResources().getColor(R.color.text_gray_666));
                viewPager.setCurrentItem(3, false);
                break;
            case 4:
                rbVideo.setChecked(true);
                rbIntake.setChecked(false);
                rbNews.setChecked(false);
                rbPlatrom.setChecked(false);
                rbStrategy.setChecked(false);
                rbImageText.setChecked(false);
                rbVideo.setTextColor(getResources().getColor(R.color.white));
                rbIntake.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbNews.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbPlatrom.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbStrategy.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbImageText.setTextColor(getResources().getColor(R.color.text_gray_666));
                viewPager.setCurrentItem(4, false);
                break;
            case 5:
                rbImageText.setChecked(true);
                rbIntake.setChecked(false);
                rbVideo.setChecked(false);
                rbNews.setChecked(false);
                rbPlatrom.setChecked(false);
                rbStrategy.setChecked(false);
                rbImageText.setTextColor(getResources().getColor(R.color.white));
                rbIntake.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbVideo.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbNews.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbPlatrom.setTextColor(getResources().getColor(R.color.text_gray_666));
                rbStrategy.setTextColor(getResources().getColor(R.color.text_gray_666));
                viewPager.setCurrentItem(5, false);
                break;

        }
    }

    private void search() {
        // Whitespace-only input trims to an empty string, so "  " counts as empty while " abc " is
        // sent as "abc".
        String serachName = etSearch.getText().toString().trim();
        // An empty query shows a prompt toast and leaves the keyboard and the fragments untouched.
        if (TextUtils.isEmpty(serachName)) {
            ToastUtil.show(mContext, "请输入搜索内容");
        } else {
            DisplayUtils.hideSoftKeyboard(etSearch,mContext);
            // The page index picks the receiving fragment. For example, with the platform page (2)
            // showing, the query goes to setSearchPlatform, while every other page uses its
            // setSearchStrategy method.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    mSearchStrategyFragment.setSearchStrategy(serachName);
                    break;
                case 1:
                    mSearchInTakeFragment.setSearchStrategy(serachName);
                    break;
                case 2:
                    mSearchPlatformFragment.setSearchPlatform(serachName);
                    break;
                case 3:
                    mNewsFragment.setSearchStrategy(serachName);
                    break;
                case 4:
                    mVideoFragment.setSearchStrategy(serachName);
                    break;
                case 5:
                    mImageFragment.setSearchStrategy(serachName);
                    break;
            }
        }
    }
}
