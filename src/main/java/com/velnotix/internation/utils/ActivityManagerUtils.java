package com.velnotix.internation.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a flow that are closed together, e.g. when it completes or the login expires.
 */
public class ActivityManagerUtils {

    /**
     * This is created once, inside the class lock of getInstance.
     */
    private static ActivityManagerUtils instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManagerUtils getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // An activity is listed only once, so finishAllActivity finishes it only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** The open screen of the given class, if one was added. */
    public Activity getActivity(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The class must match exactly, so a subclass of cls is not returned. The first one
            // added wins.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied after finishing, so finished screens are not held and later screens
        // start a new set.
        activities.clear();
    }
}
