package com.velnotix.internation.download;

public interface OnProgressListener {

    /**
     * max is the total length and progress is the bytes finished so far.
     */
    void updateProgress(int max , int progress);
}
