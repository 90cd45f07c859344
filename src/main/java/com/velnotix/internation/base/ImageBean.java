/*
 * Serializable holder for one picture's details: its path, whether it has been uploaded, the name
 * shown in a list, its folder name and a URI path string, exposed only through getters and
 * setters.
 */
package com.velnotix.internation.base;

import java.io.Serializable;

public class ImageBean implements Serializable{
    private String picAddress;    //图片地址
    /**
     * false until setHasUpload is called.
     */
    private boolean hasUpload;  //是否已上传
    private String strFileName; //在列表中显示的文件名称
    private String folderName;  //照片存放的文件夹名称
    private String strURIPath;

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }


    public String getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public String getStrURIPath() {
        return strURIPath;
    }

    public void setStrURIPath(String strURIPath) {
        this.strURIPath = strURIPath;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }
}
