/*
 * Runs at process start through Tinker's application-like hook. onCreate stores the Application as
 * a static context and opens a writable greenDAO session on the database file velnotix.db. Both
 * statics stay null until onCreate has run, so callers such as CommonQuestionDetailsActivity rely
 * on it having finished first.
 */
package com.velnotix.internation.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.velnotix.internation.dao.DaoMaster;
import com.velnotix.internation.dao.DaoSession;

/**
 * The application that SampleApplication has Tinker load by name: it holds the application
 * context and the greenDAO session for the rest of the app.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class MyApplication extends DefaultApplicationLike {

    private static Context context;
    private static DaoSession daoSession;

    public MyApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                         long applicationStartElapsedTime, long applicationStartMillisTime,
                         Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplication();
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // rows are lost on such an upgrade.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, "velnotix.db").getWritableDb()).newSession();
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
