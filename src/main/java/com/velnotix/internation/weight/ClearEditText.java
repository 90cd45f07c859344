package com.velnotix.internation.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field of the dialogs.
 */
public class ClearEditText extends EditText {

    /**
     * Behaves as a plain EditText.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
