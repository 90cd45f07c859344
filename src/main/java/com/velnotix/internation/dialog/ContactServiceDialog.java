/*
 * Shows a cancelable customer-contact dialog whose RecyclerView lists ContactServiceBean entries;
 * tapping a row closes the dialog and passes that entry's QQ number to
 * SDCardUtils.startQQClientAvailable. The constructor builds the whole dialog, seeding the list
 * with three blank beans so rows exist before real data arrives. Callers replace the entries
 * through setServiceList and then call showDialog; the item listener reads from mList, which is
 * kept as the same list the adapter was last given.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.home.ContactServiceAdapter;
import com.velnotix.internation.bean.home.ContactServiceBean;
import com.velnotix.internation.utils.SDCardUtils;

import java.util.ArrayList;

/**
 * 联系客服Dialog
 */

public class ContactServiceDialog {

    /**
     * Public so callers can reach the underlying Dialog; created once in initDialog and never
     * replaced.
     */
    public Dialog dialog;

    private ImageView ivCancel;
    private RecyclerView rvData;
    private Context mContext;
    /**
     * Backing data for the adapter; the click handler indexes into it by adapter position, so it
     * must stay the list last passed to setNewData.
     */
    private ArrayList<ContactServiceBean> mList;
    private ContactServiceAdapter mAdapter;

    public ContactServiceDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        // The back key cancels but a touch outside the window does not, so the dialog closes only
        // through the close icon, back, or an item tap.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_contact_service);

        ivCancel = window.findViewById(R.id.iv_cancel);
        rvData = window.findViewById(R.id.rv_data);

        // Three beans with no values set; they fill the list until setServiceList supplies real
        // entries.
        ContactServiceBean contactServiceBeanOne = new ContactServiceBean();
        ContactServiceBean contactServiceBeanTwo = new ContactServiceBean();
        ContactServiceBean contactServiceBeanThree = new ContactServiceBean();

        mList = new ArrayList<>();
        mList.add(contactServiceBeanOne);
        mList.add(contactServiceBeanTwo);
        mList.add(contactServiceBeanThree);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new ContactServiceAdapter();
        rvData.setAdapter(mAdapter);

        mAdapter.setNewData(mList);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // position comes from the adapter and is valid for mList because both refer to the same
        // list instance.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ContactServiceBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ContactServiceBean, ? extends BaseViewHolder> adapter, View view, int position) {
                // Dismisses first, then launches QQ with the tapped entry's number.
                dismissDialog();
                SDCardUtils.startQQClientAvailable(mContext, mList.get(position).getQqNum());
            }
        });

    }

    /**
     * A null argument is ignored and the current entries stay; otherwise the dialog keeps the
     * caller's list reference, and the click handler reads from that list.
     */
    public void setServiceList(ArrayList<ContactServiceBean> mList) {
        if (mList != null) {
            this.mList = mList;
            mAdapter.setNewData(this.mList);
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
