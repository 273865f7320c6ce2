/*
 * Event carrying one flag; MyApplication always posts it with true.
 */
package com.dordevan.daquan.bean;

/** EventBus event posted when the app comes back to the foreground. */
public class EB_BackToFront {
    public boolean isBackToFront;

    public EB_BackToFront(boolean isBackToFront) {
        this.isBackToFront = isBackToFront;
    }
}
