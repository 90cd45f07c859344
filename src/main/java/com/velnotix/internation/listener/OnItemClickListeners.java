/*
 * Click callback that passes the view, its position and a string.
 */
package com.velnotix.internation.listener;

import android.view.View;

public interface OnItemClickListeners {
    //数据
    void onItemClick(View view, int position, String mData);
}
