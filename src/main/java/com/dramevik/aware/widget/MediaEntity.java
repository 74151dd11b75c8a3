package com.dramevik.aware.widget;

/**
 * One picture or video of the device, as MediaJudge lists it; duration is 0 for pictures.
 */
public class MediaEntity {

    public String path;

    /**
     * In milliseconds.
     */
    public long duration;

    public int width;

    public int height;

    /**
     * When it was added, in seconds since the epoch.
     */
    public Long time;

    /**
     * Set while the user has picked it.
     */
    public boolean isSelect;
}
