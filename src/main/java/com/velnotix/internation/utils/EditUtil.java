/*
 * Small helpers that set an EditText's hint and cap how many characters it accepts.
 */
package com.velnotix.internation.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.widget.EditText;

public class EditUtil {

    public static void setHint(EditText info, String hint) {
        SpannableString s = new SpannableString(hint);
        info.setHint(s);
    }

    public static void setMaxLength(EditText editText, int length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        // setFilters replaces the whole filter array, so any filters already on the field are
        // dropped and only this length cap remains.
        editText.setFilters(filters);
    }
}
