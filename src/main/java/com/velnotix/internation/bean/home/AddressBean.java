/*
 * Value object that DetailedAddressActivity fills from its four trimmed inputs and returns as an
 * intent extra. It is Serializable so it can travel in an Intent, and it has no setters.
 */
package com.velnotix.internation.bean.home;

import java.io.Serializable;

/**
 * An address as entered: province, city, district and the street address.
 */
public class AddressBean implements Serializable {

    private String pro;
    private String city;
    private String area;
    private String addr;

    public AddressBean(String pro, String city, String area, String addr) {
        this.pro = pro;
        this.city = city;
        this.area = area;
        this.addr = addr;
    }

    public String getPro() {
        return pro;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }
}
