package com.velnotix.internation.bean.mine;

/**
 * A common question and its answer (HTML).
 */
public class QuestionBean {

    private String title;
    /**
     * Both fields are text from the reply, and the list order is the order the server sends.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
