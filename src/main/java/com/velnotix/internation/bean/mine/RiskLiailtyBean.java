/*
 * Holds one name string, read and written through its getter and setter, and null until set.
 */
package com.velnotix.internation.bean.mine;

/**
 * A risk disclosure entry.
 */
public class RiskLiailtyBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
