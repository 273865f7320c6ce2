// Stand-in for the ad network (ads are not rebuilt): the splash ad, which shows nothing.
package com.dordevan.daquan.adUtils;

import android.app.Activity;

public class SplashAdManager {
    public final Activity activity;
    public final Callback callback;

    public SplashAdManager(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadSplashAd(String codeId) {
    }

    /** Splash ad events; none arrive from the stand-in. */
    public interface Callback {
    }
}
