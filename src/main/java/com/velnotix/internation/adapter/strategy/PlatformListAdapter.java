/*
 * Shows a list of platforms with a join/details/audit button, a follow toggle and a row tap that
 * opens StrategyAndIntakeActivity. type decides which id is sent (platformId when 1, id
 * otherwise), whether state 2 offers an audit, and whether a follow change removes the row or
 * flips its flag. A button click stores platId, platformSn and position in fields, and the join
 * and audit requests read those fields when their dialog is confirmed. Server success updates
 * mList and resubmits it with setNewData, so setmList must be called before any callback runs.
 */
package com.velnotix.internation.adapter.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.home.StrategyAndIntakeActivity;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.bean.home.PlatformBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.dialog.StrategyAuditDialog;
import com.velnotix.internation.dialog.YNDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:平台列表
 */

public class PlatformListAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    /**
     * Backing list passed in by setmList; success callbacks mutate it by position and resubmit it.
     */
    private ArrayList<PlatformBean> mList;

    private YNDialog mAttentionDialog;
    private YNDialog mJoinPlatformDialog;
    private StrategyAuditDialog mStrategyAuditDialog;
    /**
     * Captured on each join-button click and read later by joinPlatform and auditPlatform, so they
     * describe the last platform clicked.
     */
    String platId;
    String platformSn;
    /**
     * Set by the join and audit dialogs; the follow methods use their own position parameter
     * instead.
     */
    int position;

    /**
     * 0 by default; 1 switches ids to platformId, enables auditing for state 2 and makes follow
     * changes flip the flag instead of removing the row.
     */
    private int type = 0;

    public PlatformListAdapter() {
        super(R.layout.item_platform_list);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmList(ArrayList<PlatformBean> mList) {
        this.mList = mList;
        setNewData(mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_platform_name = helper.getView(R.id.tv_platform_name);
        TextView tv_revolve_time = helper.getView(R.id.tv_revolve_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_sum_price = helper.getView(R.id.tv_sum_price);
        TextView tv_share_price = helper.getView(R.id.tv_share_price);
        TextView tv_join = helper.getView(R.id.tv_join);
        TextView tv_attention = helper.getView(R.id.tv_attention);

        tv_platform_name.setText(item.getName());
        tv_revolve_time.setText("平台运转" + item.getDay() + "天");
        tv_content.setText(item.getDescx());
        tv_sum_price.setText(item.getInvestMoney());
        tv_share_price.setText(item.getShareMoney());
        // A null flag leaves the button's background and text as the recycled row had them.
        if (null != item.getFlag()) {
            if (1 == Integer.valueOf(item.getFlag())) {
                tv_attention.setBackgroundResource(R.mipmap.icon_cancel_attention);
                tv_attention.setText("已关注");
            } else {
                tv_attention.setBackgroundResource(R.mipmap.icon_attention);
                tv_attention.setText("+关注");
            }
        }

        // isUsed 0 offers joining, 1 offers details, 2 shows "审核" when type is 1 and "审核中"
        // otherwise; other values leave the text unchanged.
        switch (item.getIsUsed()) {
            case 0:
                tv_join.setText("加入平台");
                break;
            case 1:
                tv_join.setText("查看平台详情");
                break;
            case 2:
                if (type == 1) {
                    tv_join.setText("审核");
                } else {
                    tv_join.setText("审核中");
                }
                break;
        }

        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before any dialog opens because the join and audit requests read these
                // fields, not the item.
                platId = "" + item.getId();
                platformSn = item.getPlatformSn();

                switch (item.getIsUsed()) {
                    case 0:
                        showJoinPlatformDialog(helper.getPosition());
                        break;
                    case 1:
                        Intent intent = new Intent(mContext, StrategyAndIntakeActivity.class);
                        if (type == 1) {
                            intent.putExtra("platformId", "" + item.getPlatformId());
                        } else {
                            intent.putExtra("platformId", "" + item.getId());
                        }

                        intent.putExtra("title", item.getName());
                        mContext.startActivity(intent);
                        break;
                    // With type 0 a pending platform does nothing on tap.
                    case 2:
                        if (type == 1) {
                            showAuditPlatformDialog(helper.getPosition());
                        }
                        break;
                }
            }
        });

        // Row taps open the same screen as the details button, whatever isUsed is.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StrategyAndIntakeActivity.class);
                if (type == 1) {
                    intent.putExtra("platformId", "" + item.getPlatformId());
                } else {
                    intent.putExtra("platformId", "" + item.getId());
                }

                intent.putExtra("title", item.getName());
                mContext.startActivity(intent);
            }
        });

        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // The flag is parsed again here; a null flag, which binding skips, counts as not
                    // followed.
                    attention(helper.getPosition(), item.getFlag() == null ? 0 : Integer.valueOf(item.getFlag()), "" + item.getPlatformId());
                } else {
                    attention(helper.getPosition(), item.getFlag() == null ? 0 : Integer.valueOf(item.getFlag()), "" + item.getId());
                }
            }
        });
    }

    /**
     * 审核平台
     *
     * @param position
     */
    private void showAuditPlatformDialog(int position) {
        // When LoginJudge.startLogin returns true, no position is stored and no dialog is shown.
        if (LoginJudge.startLogin(mContext)) {
            return;
        }

        this.position = position;
        // Created once; its listener reads the shared fields only on confirm, so they must be set
        // before showDialog.
        if (mStrategyAuditDialog == null) {
            mStrategyAuditDialog = new StrategyAuditDialog(mContext);
            mStrategyAuditDialog.setOnAuditPlatformListener(new StrategyAuditDialog.OnAuditPlatformListener() {
                @Override
                public void onAudit(String accountNumber, String password) {
                    auditPlatform(accountNumber, password);
                }
            });
        }

        mStrategyAuditDialog.showDialog();
    }

    /**
     * 关注不关注
     *
     * @param position
     * @param flag
     * @param platformId
     */
    private void attention(final int position, final int flag, final String platformId) {
        if (LoginJudge.startLogin(mContext)) {
            return;
        }

        // Following (flag 0) starts straight away; any other flag asks for confirmation before
        // unfollowing.
        if (flag == 0) {
            attentionPlatform(position, flag, platformId);
        } else {
            if (mAttentionDialog == null) {
                mAttentionDialog = new YNDialog(mContext);
                mAttentionDialog.setTitleText("确定要取消关注此平台?");
            }
            // The listener is set on every call so it acts on the item that was clicked
            mAttentionDialog.setDialogListener(new YNDialog.OnDialogListener() {
                @Override
                public void onCancelClick(View view) {

                }

                @Override
                public void onSureClick(View view) {
                    attentionPlatform(position, flag, platformId);
                }
            });

            mAttentionDialog.show();
        }
    }

    /**
     * 审核
     *
     * @param accountNumber
     * @param password
     */
    private void auditPlatform(String accountNumber, String password) {
        // Built from the fields of the last join-button click plus the credentials typed into the
        // audit dialog.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", platId);
        mapParameter.put("platformSn", platformSn);
        mapParameter.put("login", accountNumber);
        mapParameter.put("password", password);

        HttpAsyncTask.getInstance().onPostParam(mContext, "正在提交审核...", true, InterfaceUrl.AUDIT_PLATFORM, BaseBean.class, mapParameter, new HttpRequestListener() {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // On success the stored row becomes state 1, so after setNewData its
                        // button reads "查看平台详情"; on failure only the server message is shown.
                        mList.get(position).setIsUsed(1);
                        setNewData(mList);
                        ToastUtil.show(mContext, bean.getMessage());
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * 加入平台弹框
     *
     * @param position
     */
    private void showJoinPlatformDialog(int position) {
        if (LoginJudge.startLogin(mContext)) {
            return;
        }

        this.position = position;
        // Created once with a fixed listener; joinPlatform picks up the current platId, platformSn
        // and position, so reusing the dialog still targets the clicked row.
        if (mJoinPlatformDialog == null) {
            mJoinPlatformDialog = new YNDialog(mContext);
            mJoinPlatformDialog.setTitleText("确定要加入此平台?");
            mJoinPlatformDialog.setDialogListener(new YNDialog.OnDialogListener() {
                @Override
                public void onCancelClick(View view) {

                }

                @Override
                public void onSureClick(View view) {
                    joinPlatform();
                }
            });
        }

        mJoinPlatformDialog.show();
    }

    /**
     * 加入平台
     */
    private void joinPlatform() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("platId", platId);
        mapParameter.put("platformSn", platformSn);

        HttpAsyncTask.getInstance().onPostParam(mContext, "加入中...", true, InterfaceUrl.JOIN_PLATFORM, BaseBean.class, mapParameter, new HttpRequestListener() {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Marks the row as state 2, so its button shows the pending text after the
                        // refresh.
                        mList.get(position).setIsUsed(2);
                        setNewData(mList);
                        ToastUtil.show(mContext, "平台加入成功");
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    /**
     * 设置关注不关注
     *
     * @param position
     * @param flag
     * @param platformId
     */
    private void attentionPlatform(final int position, final int flag, String platformId) {
        // The cached user's id is sent as userId.
        final UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();

        String url;
        String promptInfo;
        final String successText;
        // flag 0 selects the follow endpoint and texts, and any other flag the cancel-follow ones.
        if (flag == 0) {
            url = InterfaceUrl.FOLLOW_PLATFORM;
            promptInfo = "关注中..";
            successText = "关注成功";
        } else {
            url = InterfaceUrl.CANCEL_FOLLOW_PLATFORM;
            promptInfo = "正在取消关注..";
            successText = "取消关注成功";
        }

        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("userId", userInfoBean.getId());
        mapParameter.put("platformId", platformId);

        HttpAsyncTask.getInstance().onPostParam(mContext, promptInfo, true, url, BaseBean.class, mapParameter, new HttpRequestListener() {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // With type 0 any successful change removes the row: unfollowing item 2
                        // drops it and the items after it shift up. With type 1 the flag flips
                        // between "1" and "0", and the rebind redraws the button.
                        if (type == 0) {
                            mList.remove(position);
                            setNewData(mList);
                        } else {
                            if (flag == 0) {
                                mList.get(position).setFlag("1");
                            } else {
                                mList.get(position).setFlag("0");
                            }

                            setNewData(mList);
                        }

                        ToastUtil.show(mContext, successText);
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }
}
