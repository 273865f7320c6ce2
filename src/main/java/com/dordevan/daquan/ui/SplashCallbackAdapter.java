/*
 * Holds a HomeSplashActivity.SplashAdHandler as its target and declares no
 * SplashAdManager.Callback methods of its own.
 */
package com.dordevan.daquan.ui;

import com.dordevan.daquan.adUtils.SplashAdManager;

public class SplashCallbackAdapter implements SplashAdManager.Callback {

    public final HomeSplashActivity.SplashAdHandler target;

    public SplashCallbackAdapter(HomeSplashActivity.SplashAdHandler target) {
        this.target = target;
    }
}
