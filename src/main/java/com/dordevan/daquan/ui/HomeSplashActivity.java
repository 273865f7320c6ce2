/*
 * Starts the splash ad load and the tracking switch request side by side; neither waits for the
 * other, and both the login and main paths end in goMain, which also closes this screen.
 */
package com.dordevan.daquan.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevan.daquan.R;
import com.dordevan.daquan.adUtils.SplashAdManager;
import com.dordevan.daquan.bean.MyAppServerConfigInfo;
import com.svkj.lib_track.TrackManager;

/**
 * The launcher: shows the splash ad, asks TrackManager for the ad-report switch (AdSwitchCallback),
 * which requests the app config (ConfigCallback), which then leaves for the main screen.
 */
public class HomeSplashActivity extends AppCompatActivity {
    public MyAppServerConfigInfo configInfo;
    /** 2 once the app config has arrived. */
    public int configState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Nothing here waits for the ad to show before the switch request is sent.
        new SplashAdManager(this, new SplashCallbackAdapter(new SplashAdHandler())).loadSplashAd("YOUR_SPLASH_AD_CODE_ID");
        TrackManager.getInstance().getTrackSwitch(new AdSwitchCallback(this));
    }

    public void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() takes the splash off the back stack, so back on the main screen leaves the app
        // rather than returning here.
        finish();
    }

    /** The app has no login screen, so a missing token leads to the main screen too. */
    public void goLogin() {
        goMain();
    }

    /** Receives the splash ad's events; the ad stand-in sends none. */
    public class SplashAdHandler {
    }
}
