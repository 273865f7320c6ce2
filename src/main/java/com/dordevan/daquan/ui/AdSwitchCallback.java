/*
 * Receives the ad-report switch from TrackManager, records it on HomeSplashActivity as a new
 * config whose value is "1" or "0", then requests the app config and hands the response to
 * ConfigCallback, which writes this switch value over the server's value.
 */
package com.dordevan.daquan.ui;

import android.text.TextUtils;

import com.dordevan.daquan.bean.MyAppServerConfigInfo;
import com.dordevan.daquan.net.ApiClient;
import com.svkj.lib_track.TrackManager;
import common.CommonUtils;

public class AdSwitchCallback implements TrackManager.OnTrackSwitchCallback {

    public final HomeSplashActivity activity;

    public AdSwitchCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String value, String extra) {
        System.out.println("获取广告上报开关s:" + value);
        System.out.println("获取广告上报开关s1:" + extra);
        // A new config is made on every call, so ConfigCallback always reads the switch from the
        // latest call.
        this.activity.configInfo = new MyAppServerConfigInfo();
        if (TextUtils.isEmpty(value)) {
            // An empty callback value falls back to the switch value TrackManager already holds.
            value = TrackManager.getInstance().getSwitchValue();
        }
        // A nonzero switch stores "1", zero or none stores "0". A non-numeric value still makes
        // parseInt throw here.
        if (!TextUtils.isEmpty(value) && Integer.parseInt(value) != 0) {
            this.activity.configInfo.setValue("1");
        } else {
            this.activity.configInfo.setValue("0");
        }
        CommonUtils.request(ApiClient.getApi().getAppConfig(4), new ConfigCallback(this.activity), MyAppServerConfigInfo.class);
    }
}
