/*
 * A popup list of role names built as text views in a vertical layout. A tap on a row calls the
 * given listener with that row's position. The popup can be shown with its bottom on the anchor's
 * top, and the caller can dim or undim the activity's window around it. Positions count from the
 * first row shown, so what a position means depends on the role passed in.
 */
package com.velnotix.internation.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down of roles a team manager can give a member: 总经理 (for role 6 only), 总监, 经理,
 * 业务员, 会员; a tap reports the position to the listener.
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private final LinearLayout content;

    public SpinerPopWindow(Context context, final BaseQuickAdapter.OnItemClickListener listener, int role) {
        super(context);
        List<String> roles = new ArrayList<>();
        // Only role 6 gets the extra first entry, which moves every other entry down by one: 总监 is
        // position 1 for role 6 and position 0 otherwise.
        if (role == 6) {
            roles.add("总经理");
        }
        roles.add("总监");
        roles.add("经理");
        roles.add("业务员");
        roles.add("会员");
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 10 dp in pixels; at density 2 this gives 20 px above and below the text and 40 px on
        // each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < roles.size(); i++) {
            TextView item = new TextView(context);
            item.setText(roles.get(i));
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            item.setPadding(padding * 2, padding, padding * 2, padding);
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    // The adapter argument is always null, so listeners can use only the view and
                    // the position.
                    listener.onItemClick(null, v, position);
                }
            });
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the popup takes focus while open and also gets
        // touches from outside its area.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setImageBg(int resId) {
        content.setBackgroundResource(resId);
    }

    /** Opens the list above the anchor. */
    public void showViewUp(View anchor) {
        // Measured before it is shown, because the content has no height until it has been laid
        // out.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A drop-down starts at the anchor's bottom, so moving up by the anchor's height and then
        // by the list's height puts the list's bottom on the anchor's top; an anchor 100 px high
        // and a list 300 px high give a y offset of -400.
        showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
    }

    /** Dims the screen behind the list (alpha below 1) or undims it (1). */
    public void backgroundAlpha(Activity activity, float alpha) {
        // This changes the alpha of the whole activity window, and it stays until the caller sets
        // it back to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
