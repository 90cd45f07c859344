/*
 * Adds one padded TextView row for each string in items to the layout's LinearLayout, and a tap
 * passes that row's index to the listener. The dialog stays open after a tap unless the listener
 * closes it.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotix.internation.R;

/**
 * A titled list of choices; a tap reports the chosen position.
 */
public class SingleListDialog extends Dialog {

    private final TextView title;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void ItemClickListener(int position);
    }

    public SingleListDialog(Context context, String[] items) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_single_list);
        title = findViewById(R.id.tv_single_title);
        LinearLayout list = findViewById(R.id.ll_single_items);
        // This is 14 dp in pixels, truncated: density 1.5 gives 21, and density 2.75 gives 38
        // (from 38.5).
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            item.setPadding(padding, padding, padding, padding);
            // Each row captures its own final copy of the index, so row 2 always reports 2.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setOnItemClickListener is called are ignored.
                    if (listener != null) {
                        listener.ItemClickListener(position);
                    }
                }
            });
            list.addView(item);
        }
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text goes
     * to the layout's title view and not to the window title.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
