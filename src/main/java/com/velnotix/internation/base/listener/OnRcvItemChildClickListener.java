/*
 * Callback for a click on a child view inside a list row, given the view and row position.
 */
package com.velnotix.internation.base.listener;

import android.view.View;

public interface OnRcvItemChildClickListener {
    void onItemChildClick(View view, int position);
}
