/*
 * Binds each ContactServiceBean to a row of the item_contact_service layout, showing its nick name
 * as the title and switching a divider line under the row on or off.
 */
package com.velnotix.internation.adapter.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.home.ContactServiceBean;

public class ContactServiceAdapter extends BaseQuickAdapter<ContactServiceBean, BaseViewHolder> {
    public ContactServiceAdapter() {
        super(R.layout.item_contact_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactServiceBean item) {
        View view_line = helper.getView(R.id.view_line);
        TextView tv_title = helper.getView(R.id.tv_title);
        // A null nick name clears the title, so a recycled row does not show the previous item's.
        if (item.getNickName() != null) {
            tv_title.setText(item.getNickName());
        } else {
            tv_title.setText("");
        }

        // Only the last row hides its divider, and only when the list has more than three items.
        // With five items, the row at position 4 hides it. With three items, every row keeps its
        // line.
        if (helper.getAdapterPosition() == getData().size() - 1 && getData().size() > 3) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
