/*
 * Keeps one shared instance that maps each url to its FileInfoBean. addTask must come first to
 * register a url and load its saved progress. restart then starts a DownloadTaskUtils thread for
 * it, and stop only sets the bean's stop flag.
 */
package com.velnotix.internation.download;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts and stops downloads, one DownloadTaskUtils thread each, into FILE_PATH.
 */
public class DownloaderMangerUtils {

    public static String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/velnotix/";
    private static DownloaderMangerUtils instance;
    private DownloadDbHelper helper;
    private OnProgressListener listener;
    private Map<String, FileInfoBean> tasks = new HashMap<>();

    /**
     * Each call replaces helper and listener on the shared instance; threads already started keep
     * the listener they were given when they started.
     */
    public static synchronized DownloaderMangerUtils getInstance(DownloadDbHelper helper, OnProgressListener listener) {
        if (instance == null) {
            instance = new DownloaderMangerUtils();
        }
        instance.helper = helper;
        instance.listener = listener;
        return instance;
    }

    public void addTask(FileInfoBean info) {
        // A url that is already present keeps its first bean, and the new one is ignored.
        if (!tasks.containsKey(info.getUrl())) {
            helper.queryData(helper.getReadableDatabase(), info);
            tasks.put(info.getUrl(), info);
        }
    }

    /** Starts the download of url, or resumes it from where it stopped. */
    public void restart(String url) {
        FileInfoBean info = tasks.get(url);
        // Unknown urls and beans already flagged as downloading are skipped; this method does not
        // set that flag itself.
        if (info != null && !info.isDownLoading()) {
            info.setStop(false);
            new DownloadTaskUtils(info, helper, listener).start();
        }
    }

    public void stop(String url) {
        FileInfoBean info = tasks.get(url);
        if (info != null) {
            info.setStop(true);
        }
    }
}
