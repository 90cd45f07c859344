/*
 * Response bean that carries one ImageBean in its data field, on top of BaseBean.
 */
package com.velnotix.internation.base;

public class ImageDataBean  extends BaseBean {

    private ImageBean data;

    public ImageBean getData() {
        return data;
    }

    public void setData(ImageBean data) {
        this.data = data;
    }
}
