/*
 * Holds the app config: the switch arrives as text and is stored as an int, while the feed-ad flag
 * and the delay are only read here.
 */
package com.dordevan.daquan.bean;

/**
 * The app config from the config server: the ad-report switch value, whether the feed ad may show
 * and how long to wait before loading it (ms). A new object allows no feed ad and no delay.
 */
public class MyAppServerConfigInfo {
    private int value;
    private boolean showFeedAd;
    private long delayTime;

    /** The switch arrives as text ("0", "1"); it is kept as a number. */
    public void setValue(String value) {
        // Trimming lets " 1 " parse as 1; text that is not a whole number throws
        // NumberFormatException and keeps the old value, and a null value throws before parsing.
        this.value = Integer.parseInt(value.trim());
    }

    public int getValue() {
        return value;
    }

    public boolean canShowFeedAd() {
        return showFeedAd;
    }

    public long getDelayTime() {
        return delayTime;
    }
}
