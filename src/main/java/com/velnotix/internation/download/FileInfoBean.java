/*
 * Carries one download's state between DownloaderMangerUtils and DownloadTaskUtils. fileName and
 * url are fixed at construction. length and finished start at 0 until DownloadDbHelper.queryData
 * fills them from a stored row. stop is the flag that the manager's stop and restart set.
 */
package com.velnotix.internation.download;

/**
 * One file being downloaded: where from, what it is called, its length and how far it got.
 */
public class FileInfoBean {

    private String fileName;
    private String url;
    private int length;
    private int finished;
    private boolean stop;
    /**
     * restart reads this to avoid starting a second thread, but nothing in the manager sets it.
     */
    private boolean downLoading;

    public FileInfoBean(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public boolean isDownLoading() {
        return downLoading;
    }

    public void setDownLoading(boolean downLoading) {
        this.downLoading = downLoading;
    }
}
