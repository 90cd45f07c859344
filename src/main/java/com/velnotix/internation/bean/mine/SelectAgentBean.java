package com.velnotix.internation.bean.mine;

/**
 * A platform the agent can pick; isChecked marks the picked one.
 */
public class SelectAgentBean {

    private String name;
    private int platformId;
    /**
     * Public so the list can flip it directly. It is false until something sets it.
     */
    public boolean isChecked;

    public String getName() {
        return name;
    }

    public int getPlatformId() {
        return platformId;
    }
}
