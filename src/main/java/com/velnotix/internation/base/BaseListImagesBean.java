/*
 * Data holder for a stored file's location and metadata: storage root, relative source path, size,
 * name and relative access path, plus a list of FilesBean entries. Each field has a plain getter
 * and setter with no checks.
 */
package com.velnotix.internation.base;

import com.velnotix.internation.bean.video.FilesBean;

import java.util.List;

/**
 * Extends BaseBean, so these fields sit beside whatever BaseBean carries.
 */
public class BaseListImagesBean extends BaseBean{
    /** 文件存储根目录 */
    private String fileDomain;
    /** 资源相对路径 */
    private String strSourceFileName;
    /** 文件大小 */
    private int lSize;
    /** 文件名称 */
    private String strFileName;
    /** 相对的访问地址*/
    private String strURIPath;

    /**
     * List of file entries; it stays null until setFiles is called.
     */
    private List<FilesBean> files;
    public String getFileDomain() {
        return fileDomain;
    }

    public void setFileDomain(String fileDomain) {
        this.fileDomain = fileDomain;
    }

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


    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }
}
