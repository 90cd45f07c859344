/*
 * Holds one category's String id and name plus a selectd flag, all settable. Nothing here keeps
 * selectd true on only one category, so whoever sets it must clear the others.
 */
package com.velnotix.internation.bean.video;

import java.io.Serializable;

/**
 * A video category; selectd marks the chosen one.
 */
public class VideoClassifyListBean implements Serializable {

    private String id;
    private String name;
    private boolean selectd;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelectd() {
        return selectd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectd(boolean selectd) {
        this.selectd = selectd;
    }
}
