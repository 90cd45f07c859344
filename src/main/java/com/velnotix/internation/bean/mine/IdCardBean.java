/*
 * Extends BaseBean with one private String field, data, and no accessors.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class IdCardBean extends BaseBean {

    private String data;

}
