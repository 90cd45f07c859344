package com.velnotix.internation.base;

import java.io.Serializable;

/**
 * The envelope of every server reply: result 0 is success, 110 an expired login; message is shown
 * to the user and filePath is the address prefix of stored files. Each reply bean adds its data.
 */
public class BaseBean implements Serializable {

    private int result;
    private int state;
    private String message;
    private String filePath;

    /**
     * Callers compare this with HttpAsyncTask.SUCCESS before reading a subclass's data.
     */
    public int getResult() {
        return result;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getFilePath() {
        return filePath;
    }
}
