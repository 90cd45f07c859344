package com.velnotix.internation.download;

public interface OnProgressListener {

    /**
     * max is the total length and length is the bytes finished so far.
     */
    void updateProgress(int max , int length);
}
