/*
 * Carries a message string, plus an optional class name and payload, between EventBus posters and
 * subscribers; only object can change after construction.
 */
package com.velnotix.internation.bean.video;

/**
 * An EventBus event: message names what happened, className and object carry details.
 */
public class MessageEvent {

    private String message;
    private String className;
    private Object object;

    /**
     * Leaves all three fields null.
     */
    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    /**
     * message is set to className as well, so subscribers that match on getMessage see this event
     * under the class name.
     */
    public MessageEvent(String className, Object object) {
        this.message = className;
        this.className = className;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public String getClassName() {
        return className;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
