/*
 * Stores and reads values in one private preferences file, share_data, picking the typed setter or
 * getter from the value's runtime type. put stores booleans, ints, longs and floats as their own
 * types. It removes the key on null and stores anything else as its toString. get picks its getter
 * from the default's type. A default of any other type, including null, reads a string.
 */
package com.velnotix.internation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: values are stored and read back by the type of the value given.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            // Double, String and any other type end up here, so 1.5 is stored and read back as
            // "1.5".
            editor.putString(key, object.toString());
        }
        // apply returns at once and writes to disk in the background. Later reads in the process
        // already see the new value.
        editor.apply();
    }

    /** Reads key as the type of defaultObject, which is also returned when the key is absent. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            // The key must have been put with the same type. E.g. reading a key stored as an int
            // with a Boolean default makes SharedPreferences throw ClassCastException.
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
