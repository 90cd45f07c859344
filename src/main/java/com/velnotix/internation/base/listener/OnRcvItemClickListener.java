/*
 * Callback for a click on a whole list row, given that row's view and position.
 */
package com.velnotix.internation.base.listener;

import android.view.View;

public interface OnRcvItemClickListener {
    void onItemClick(View view, int position);
}
