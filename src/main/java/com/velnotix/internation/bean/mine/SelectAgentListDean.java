package com.velnotix.internation.bean.mine;

import java.util.List;

/**
 * The platforms an agent can pick.
 */
public class SelectAgentListDean {

    /**
     * Null, not empty, when the reply has no list, so check before iterating.
     */
    private List<SelectAgentBean> list;

    public List<SelectAgentBean> getList() {
        return list;
    }
}
