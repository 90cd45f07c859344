/*
 * Holds three strings and an int that describe one file, each read and written through a plain
 * getter and setter with no checks, so null strings and any int size are stored exactly as given.
 */
package com.velnotix.internation.bean.video;

public class FilesBean {

    private String strSourceFileName;
    private int lSize;
    private String strFileName;
    private String strURIPath;

    public String getStrSourceFileName() {
        return strSourceFileName;
    }

    public void setStrSourceFileName(String strSourceFileName) {
        this.strSourceFileName = strSourceFileName;
    }

    public int getLSize() {
        return lSize;
    }

    public void setLSize(int lSize) {
        this.lSize = lSize;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrURIPath() {
        return strURIPath;
    }

    public void setStrURIPath(String strURIPath) {
        this.strURIPath = strURIPath;
    }
}
