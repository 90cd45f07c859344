package com.velnotix.internation.bean.mine;

/**
 * The newest app version, where to download it, and whether the update is forced (3).
 */
public class VersionUpdateBean {

    private String currentVersion;
    private String androidUrl;
    /**
     * Only 3 marks a forced update; nothing here gives other values a meaning.
     */
    private int updateMethod;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }
}
