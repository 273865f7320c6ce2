// Stand-in for the ad network (ads are not rebuilt): the splash ad, which shows nothing.
package com.dordevan.daquan.adUtils;

import android.app.Activity;

/**
 * Keeps neither the activity nor the callback it is built with.
 */
public class SplashAdManager {

    public SplashAdManager(Activity activity, Callback callback) {
    }

    /**
     * Returns at once for any code id, and nothing is ever reported to the callback.
     */
    public void loadSplashAd(String codeId) {
    }

    /** Splash ad events; none arrive from the stand-in. */
    public interface Callback {
    }
}
