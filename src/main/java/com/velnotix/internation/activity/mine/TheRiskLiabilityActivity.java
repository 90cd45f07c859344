/*
 * Lists four fixed document titles in a vertical RecyclerView, and a tap opens
 * RegisterAgreementActivity with that title and a local HTML asset URL. initView builds dataList,
 * hands it to the adapter, and the click listener reads the tapped row from that same list by
 * position. Each switch case matches the displayed name text, so a name changed in one place but
 * not the other makes taps on that row open nothing.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.TheRiskLiailtyAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.RiskLiailtyBean;
import com.velnotix.internation.utils.SDCardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 免责声明
 */

public class TheRiskLiabilityActivity extends BaseActivity {

    @BindView(R.id.rv_risk_liaility)
    RecyclerView rvRiskLiaility;

    TheRiskLiailtyAdapter mAdapter;
    private List<RiskLiailtyBean> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_risk_liaility;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "免责说明", null, 0, 0, null);
        // The beans are created in one order but added in another; the add calls below set the
        // on-screen order: service agreement, disclaimer, risk notice, risk control system.
        dataList = new ArrayList<RiskLiailtyBean>();
        RiskLiailtyBean fxbean = new RiskLiailtyBean();
        fxbean.setName("风险提示书");

        RiskLiailtyBean txbean = new RiskLiailtyBean();
        txbean.setName("风险控制体系");
        RiskLiailtyBean xybean = new RiskLiailtyBean();
        xybean.setName("服务协议");
        RiskLiailtyBean smbean = new RiskLiailtyBean();
        smbean.setName("免责声明");
        dataList.add(xybean);
        dataList.add(smbean);
        dataList.add(fxbean);
        dataList.add(txbean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new TheRiskLiailtyAdapter(dataList);

        rvRiskLiaility.setLayoutManager(layoutManager);
        rvRiskLiaility.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into dataList, so the row order on screen
                // and the list order must match.
                RiskLiailtyBean bean = dataList.get(position);
                // A switch on a String compares with equals; a name with no matching case falls
                // through and nothing opens.
                switch (bean.getName()) {
                    case "风险提示书": {
                        // Every case differs only in the asset file name and the title;
                        // RegisterAgreementActivity receives the page through the "url" and
                        // "title" extras.
                        String fxurl = SDCardUtils.getFromAssetsHtmlUrl("risknote.html");
                        Intent intent = new Intent(mContext, RegisterAgreementActivity.class);
                        intent.putExtra("title", "风险提示书");
                        intent.putExtra("url", fxurl);
                        startActivity(intent);
                    }
                    break;
                    case "风险控制体系": {
                        String txurl = SDCardUtils.getFromAssetsHtmlUrl("system.html");
                        Intent intent = new Intent(mContext, RegisterAgreementActivity.class);
                        intent.putExtra("title", "风险控制体系");
                        intent.putExtra("url", txurl);
                        startActivity(intent);
                    }
                    break;
                    case "服务协议": {
                        String fwurl = SDCardUtils.getFromAssetsHtmlUrl("serviceagreement.html");
                        Intent intent = new Intent(mContext, RegisterAgreementActivity.class);
                        intent.putExtra("title", "服务协议");
                        intent.putExtra("url", fwurl);
                        startActivity(intent);
                    }
                    break;
                    case "免责声明": {
                        String smurl = SDCardUtils.getFromAssetsHtmlUrl("disclaimer.html");
                        Intent intent = new Intent(mContext, RegisterAgreementActivity.class);
                        intent.putExtra("title", "免责声明");
                        intent.putExtra("url", smurl);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }
}
