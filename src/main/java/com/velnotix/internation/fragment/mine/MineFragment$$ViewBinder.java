/*
 * Wires MineFragment's layout views into its fields and routes taps on seventeen views to its
 * single onViewClicked(View) handler. bind looks each view up by resource id in source through the
 * Finder, casts it to the field's type, and for clickable views installs a debouncing listener and
 * records the View on the returned InnerUnbinder. InnerUnbinder reverses that work: it removes
 * every listener it recorded and nulls the fragment's view fields, and it can be used once. bind
 * must return before any bound field is read, and unbind must come after bind has returned.
 */
package com.velnotix.internation.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.velnotix.internation.R;
import com.velnotix.internation.weight.CircleImageView;

/**
 * Generic over T so the same binder works for MineFragment and any subclass of it; the Finder
 * argument decides how ids are looked up in source.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  /**
   * Runs top to bottom in one pass: findRequiredView throws if an id is absent from source, and
   * castView throws if the view is not of the field's type. A layout that drops or retypes any of
   * these ids therefore fails here rather than later with a null field. The quoted strings only
   * label those errors. The unbinder is returned only after every step succeeds, so a returned
   * unbinder has all seventeen of its View fields set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.civ_mine_heard_no_login, "field 'civMineHeardNoLogin'");
    target.civMineHeardNoLogin = finder.castView(view, R.id.civ_mine_heard_no_login, "field 'civMineHeardNoLogin'");
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName'");
    target.tvMineName = finder.castView(view, R.id.tv_mine_name, "field 'tvMineName'");
    view = finder.findRequiredView(source, R.id.civ_mine_heard_login, "field 'civMineHeardLogin'");
    target.civMineHeardLogin = finder.castView(view, R.id.civ_mine_heard_login, "field 'civMineHeardLogin'");
    view = finder.findRequiredView(source, R.id.tv_new_mine_nine_name, "field 'tvNewMineNineName'");
    target.tvNewMineNineName = finder.castView(view, R.id.tv_new_mine_nine_name, "field 'tvNewMineNineName'");
    view = finder.findRequiredView(source, R.id.tv_new_mine_personal_message, "field 'tvNewMinePersonalMessage'");
    target.tvNewMinePersonalMessage = finder.castView(view, R.id.tv_new_mine_personal_message, "field 'tvNewMinePersonalMessage'");
    view = finder.findRequiredView(source, R.id.tv_mine_tactics, "field 'tvMineTactics' and method 'onViewClicked'");
    target.tvMineTactics = finder.castView(view, R.id.tv_mine_tactics, "field 'tvMineTactics'");
    // Recorded on the unbinder because InnerUnbinder.unbind removes listeners through these
    // references, not through the fragment's fields.
    unbinder.mineTacticsView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any view using it until
    // the current click has been handled and clicks are re-enabled on the next frame, so a fast
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same handler, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_attention, "field 'tvMineAttention' and method 'onViewClicked'");
    target.tvMineAttention = finder.castView(view, R.id.tv_mine_attention, "field 'tvMineAttention'");
    unbinder.mineAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_platform, "field 'tvMinePlatform' and method 'onViewClicked'");
    target.tvMinePlatform = finder.castView(view, R.id.tv_mine_platform, "field 'tvMinePlatform'");
    unbinder.minePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_video, "field 'tvMineVideo' and method 'onViewClicked'");
    target.tvMineVideo = finder.castView(view, R.id.tv_mine_video, "field 'tvMineVideo'");
    unbinder.mineVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_agency, "field 'tvMineAgency' and method 'onViewClicked'");
    target.tvMineAgency = finder.castView(view, R.id.tv_mine_agency, "field 'tvMineAgency'");
    unbinder.mineAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_account_security, "field 'tvMineAccountSecurity' and method 'onViewClicked'");
    target.tvMineAccountSecurity = finder.castView(view, R.id.tv_mine_account_security, "field 'tvMineAccountSecurity'");
    unbinder.mineAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable; MineFragment.setUserInfoBean toggles the visibility of this logged-out block
    // against rlMinemLogin.
    view = finder.findRequiredView(source, R.id.ll_mine_no_login, "field 'llMineNoLogin'");
    target.llMineNoLogin = finder.castView(view, R.id.ll_mine_no_login, "field 'llMineNoLogin'");
    // The logged-in header container is itself clickable, so a tap anywhere on it reaches
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_mine_login, "field 'rlMinemLogin' and method 'onViewClicked'");
    target.rlMinemLogin = finder.castView(view, R.id.rl_mine_login, "field 'rlMinemLogin'");
    unbinder.rlMinemLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_seting_bg, "field 'llSettingBg'");
    target.llSettingBg = finder.castView(view, R.id.ll_seting_bg, "field 'llSettingBg'");
    view = finder.findRequiredView(source, R.id.tv_mine_position, "field 'tvMinePosition'");
    target.tvMinePosition = finder.castView(view, R.id.tv_mine_position, "field 'tvMinePosition'");
    // Bound as a field only; its refresh listener is attached in MineFragment.initEvent, not here.
    view = finder.findRequiredView(source, R.id.sw_refresh, "field 'swRefresh'");
    target.swRefresh = finder.castView(view, R.id.sw_refresh, "field 'swRefresh'");
    view = finder.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
    target.ivScanCode = finder.castView(view, R.id.iv_scan_code, "field 'ivScanCode'");
    unbinder.scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_agency, "field 'tvLineAgency'");
    target.tvLineAgency = finder.castView(view, R.id.tv_line_agency, "field 'tvLineAgency'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_mine_collect, "field 'tvMineCollect' and method 'onViewClicked'");
    target.tvMineCollect = finder.castView(view, R.id.tv_mine_collect, "field 'tvMineCollect'");
    unbinder.mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_mine_questions, "field 'tvMyMineQuestions' and method 'onViewClicked'");
    target.tvMyMineQuestions = finder.castView(view, R.id.tv_my_mine_questions, "field 'tvMyMineQuestions'");
    unbinder.myMineQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
    unbinder.openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish_data, "field 'tvFinishData' and method 'onViewClicked'");
    target.tvFinishData = finder.castView(view, R.id.tv_finish_data, "field 'tvFinishData'");
    unbinder.finishDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money views from here down to tvOccupationPrice are filled by setAccountPriceData and
    // get no listeners.
    view = finder.findRequiredView(source, R.id.tv_usable_price, "field 'tvUsablePrice'");
    target.tvUsablePrice = finder.castView(view, R.id.tv_usable_price, "field 'tvUsablePrice'");
    view = finder.findRequiredView(source, R.id.tv_historical_earnings, "field 'tvHistoricalEarnings'");
    target.tvHistoricalEarnings = finder.castView(view, R.id.tv_historical_earnings, "field 'tvHistoricalEarnings'");
    view = finder.findRequiredView(source, R.id.pc_chart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pc_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_strategy_price, "field 'tvStrategyPrice'");
    target.tvStrategyPrice = finder.castView(view, R.id.tv_strategy_price, "field 'tvStrategyPrice'");
    view = finder.findRequiredView(source, R.id.tv_occupation_price, "field 'tvOccupationPrice'");
    target.tvOccupationPrice = finder.castView(view, R.id.tv_occupation_price, "field 'tvOccupationPrice'");
    view = finder.findRequiredView(source, R.id.tv_mine_bill, "field 'tv_MineBill' and method 'onViewClicked'");
    target.tv_MineBill = finder.castView(view, R.id.tv_mine_bill, "field 'tv_MineBill'");
    unbinder.mineBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four ids carry a click handler but have no field on the fragment, so only the View
    // is kept, on the unbinder, so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.iv_mine_setting, "method 'onViewClicked'");
    unbinder.mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_login, "method 'onViewClicked'");
    unbinder.mineLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_qr_code, "method 'onViewClicked'");
    unbinder.myQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_occupation, "method 'onViewClicked'");
    unbinder.mineOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller owns this unbinder; a second call to its unbind throws.
    return unbinder;
  }

  /**
   * Hook point: a subclass binder can override it to return an InnerUnbinder subclass that adds
   * cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment plus one View per click binding. The field names follow the view ids rather
   * than the fragment's fields, e.g. mineTacticsView holds tv_mine_tactics.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null marks the bindings as already released.
     */
    private T target;

    View mineTacticsView;

    View mineAttentionView;

    View minePlatformView;

    View mineVideoView;

    View mineAgencyView;

    View mineAccountSecurityView;

    View rlMinemLoginView;

    View scanCodeView;

    View mineCollectView;

    View myMineQuestionsView;

    View openView;

    View finishDataView;

    View mineBillView;

    View mineSettingView;

    View mineLoginView;

    View myQrCodeView;

    View mineOccupationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind, which would otherwise dereference a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the work, so a repeat call hits the check above; the View fields keep their
      // references and only lose their listeners.
      target = null;
    }

    /**
     * Follows bind in the same order: each clickable view has its listener set to null before the
     * matching fragment field is nulled. It assumes every View field here is non-null, which holds
     * for any unbinder that bind returned. The last four views only lose their listeners because
     * the fragment has no fields for them.
     */
    protected void unbind(T target) {
      target.civMineHeardNoLogin = null;
      target.tvMineName = null;
      target.civMineHeardLogin = null;
      target.tvNewMineNineName = null;
      target.tvNewMinePersonalMessage = null;
      mineTacticsView.setOnClickListener(null);
      target.tvMineTactics = null;
      mineAttentionView.setOnClickListener(null);
      target.tvMineAttention = null;
      minePlatformView.setOnClickListener(null);
      target.tvMinePlatform = null;
      mineVideoView.setOnClickListener(null);
      target.tvMineVideo = null;
      mineAgencyView.setOnClickListener(null);
      target.tvMineAgency = null;
      mineAccountSecurityView.setOnClickListener(null);
      target.tvMineAccountSecurity = null;
      target.llMineNoLogin = null;
      rlMinemLoginView.setOnClickListener(null);
      target.rlMinemLogin = null;
      target.llSettingBg = null;
      target.tvMinePosition = null;
      target.swRefresh = null;
      scanCodeView.setOnClickListener(null);
      target.ivScanCode = null;
      target.tvLineAgency = null;
      target.rlTitle = null;
      mineCollectView.setOnClickListener(null);
      target.tvMineCollect = null;
      myMineQuestionsView.setOnClickListener(null);
      target.tvMyMineQuestions = null;
      target.ivVip = null;
      openView.setOnClickListener(null);
      target.tvOpen = null;
      finishDataView.setOnClickListener(null);
      target.tvFinishData = null;
      target.tvUsablePrice = null;
      target.tvHistoricalEarnings = null;
      target.mPieChart = null;
      target.tvTotalPrice = null;
      target.tvStrategyPrice = null;
      target.tvOccupationPrice = null;
      mineBillView.setOnClickListener(null);
      target.tv_MineBill = null;
      mineSettingView.setOnClickListener(null);
      mineLoginView.setOnClickListener(null);
      myQrCodeView.setOnClickListener(null);
      mineOccupationView.setOnClickListener(null);
    }
  }
}
