/*
 * Holds five counts that have getters only, so their values come from parsing a reply alone; any
 * count the reply omits reads as 0.
 */
package com.velnotix.internation.bean.mine;

/**
 * How many team members hold each role, 1 to 5.
 */
public class RoleBean {

    private int count1;
    private int count2;
    private int count3;
    private int count4;
    private int count5;

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }

    public int getCount3() {
        return count3;
    }

    public int getCount4() {
        return count4;
    }

    public int getCount5() {
        return count5;
    }
}
