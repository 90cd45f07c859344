/*
 * Shows an agency money figure for one platform, fetched by POST and refreshed by pulling down,
 * and opens the record or team screens for that same platform. The platform id read from the
 * launching intent goes into every request and both navigation intents. Each response, success or
 * error, turns off the refresh spinner. Only a result code equal to HttpAsyncTask.SUCCESS updates
 * the text; any other code shows the server message as a toast.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.TheAgencyDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.MathUtil;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理中心
 */

public class TheAgencyActivity extends BaseActivity {
    @BindView(R.id.tv_agecy_money)
    TextView tvAgecyMoney;
    @BindView(R.id.tv_fenrun_record)
    TextView tvFenrunRecord;
    @BindView(R.id.tv_management_team)
    TextView tvManagementTeam;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;//下拉刷新 官方控件
    /**
     * Platform id from the "PlatformId" extra, sent as platId with every request and passed on
     * under different extra keys to both child screens; stays null when the extra is absent.
     */
    private String platId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_agency;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "代理中心", "", 0, 0, null);
        if (getIntent() != null) {
            platId = getIntent().getStringExtra("PlatformId");
        }

    }

    @Override
    public void initData() {
        super.initData();
        getTheAgencyData();
        // OnRefreshListener fires only on a user swipe, which shows the spinner by itself; the
        // first load started above needs the spinner switched on here.
        swRefresh.setRefreshing(true);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTheAgencyData();
            }
        });
    }

    @OnClick({R.id.tv_fenrun_record, R.id.tv_management_team})
    public void onViewClicked(View view) {
        // The two branches differ only in the screen opened and in the extra key that carries
        // platId ("FenRunplatId" versus "GroupplatId").
        switch (view.getId()) {
            case R.id.tv_fenrun_record:
                Intent intent = new Intent(mContext, FenRunRecordActivity.class);
                intent.putExtra("FenRunplatId", platId);
                startActivity(intent);

                break;
            case R.id.tv_management_team:
                Intent intentGroup = new Intent(mContext, MyGroupActivity.class);
                intentGroup.putExtra("GroupplatId", platId);
                startActivity(intentGroup);

                break;
        }
    }

    private void getTheAgencyData() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("platId", platId);//哪个平台

        // Posts the map to THE_AGENCY_TODAY_PROFIT, with TheAgencyDataBean given as the type the
        // response is parsed into and handed to onSuccess.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.THE_AGENCY_TODAY_PROFIT, TheAgencyDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {

                if (result != null) {
                    TheAgencyDataBean bean = (TheAgencyDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {

                        // The data string is parsed to a double and formatted by
                        // MathUtil.getMathData before it is displayed.
                        tvAgecyMoney.setText(MathUtil.getMathData(Double.valueOf(bean.getData())));
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
                // Runs for null, success and failure results alike, so every onSuccess call stops
                // the spinner.
                swRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                swRefresh.setRefreshing(false);
                ToastUtil.show(mContext, message);
            }
        });
    }

}
