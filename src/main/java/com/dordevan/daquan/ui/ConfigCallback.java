/*
 * Handles the app-config response requested by AdSwitchCallback and merges it with the ad-report
 * switch that callback left on the activity. On error it saves only the switch config. On success
 * it saves the server config with the switch value written over its own and sets the activity's
 * configState to 2. When the saved value is 0, it also starts the GroMore mediation SDK, unless
 * CommonUtils.gmSdkInitialized shows this was already done. Both paths end by routing to login
 * when no token is stored and to the main screen otherwise.
 */
package com.dordevan.daquan.ui;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.dordevan.daquan.MyApplication;
import com.dordevan.daquan.adUtils.AdPrivacyConfig;
import com.dordevan.daquan.bean.MyAppServerConfigInfo;
import com.dordevan.daquan.net.interceptors.ResponseCallback;
import com.dordevan.daquan.utils.AccountPrefs;
import com.dordevan.daquan.R;
import common.CommonUtils;

import java.util.HashMap;
import java.util.Random;

public class ConfigCallback implements ResponseCallback {

    public final HomeSplashActivity activity;

    public ConfigCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String kind) {
        // 请求失败时保存本地开关配置，没有则保存 "0"
        // This is null only if the switch callback never created it. The saved value then defaults
        // to "0".
        if (this.activity.configInfo == null) {
            MyAppServerConfigInfo defaultConfig = new MyAppServerConfigInfo();
            defaultConfig.setValue("0");
            AccountPrefs.saveAppConfig(this.activity, defaultConfig);
        } else {
            AccountPrefs.saveAppConfig(this.activity, this.activity.configInfo);
        }
        // An empty or missing token sends the user to login, and any stored token sends them to
        // the main screen, the same rule onSuccess applies.
        if (TextUtils.isEmpty(AccountPrefs.getToken(this.activity))) {
            this.activity.goLogin();
        } else {
            this.activity.goMain();
        }
    }

    @Override
    public void onSuccess(Object result) {
        MyAppServerConfigInfo myAppServerConfigInfo = (MyAppServerConfigInfo) result;

        //用本地开关值覆盖服务端返回的值
        // The switch value from AdSwitchCallback replaces whatever value the server sent. The
        // numeric value is turned into a string for setValue.
        if (this.activity.configInfo != null && myAppServerConfigInfo != null) {
            myAppServerConfigInfo.setValue(this.activity.configInfo.getValue() + "");
        }
        // The merged config is saved before the SDK step, so the stored value is the same one that
        // decides initialization below.
        AccountPrefs.saveAppConfig(this.activity, myAppServerConfigInfo);

        //开启巨量引擎
        this.activity.configState = 2;
        // Once the switch is merged in, zero here means the report switch was zero or missing. Any
        // other value skips initialization and goes straight to navigation.
        if (myAppServerConfigInfo.getValue() == 0) {
            Context context = MyApplication.getInstance().getApplicationContext();
            // The static flag keeps initialize from being called again when this callback runs
            // more than once.
            if (!CommonUtils.gmSdkInitialized) {

                //分群用户信息
                GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
                // nextInt(1000) gives 0 to 999, so the ID ranges from msdk-demo0 to msdk-demo999
                // and can differ on each run.
                String randomUserId = "msdk-demo" + new Random().nextInt(1000);
                userInfoForSegment.setUserId(randomUserId);//用户 ID
                userInfoForSegment.setGender("male");//性别
                userInfoForSegment.setChannel("oppo-muyu");//渠道
                userInfoForSegment.setSubChannel("sub-channel" + "oppo-muyu");//子渠道id
                userInfoForSegment.setAge(999);//年龄
                userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");//用户价值分组

                HashMap<String, String> customInfos = new HashMap<>();
                customInfos.put("aaaa", "test111");
                customInfos.put("bbbb", "test222");
                userInfoForSegment.setCustomInfos(customInfos);

                //媒体额外信息
                HashMap<String, Object> localExtra = new HashMap<>();
                localExtra.put("1111", "22222");
                localExtra.put("22222", "33333");
                localExtra.put("44444", "5555");

                //聚合 SDK 配置
                GMAdConfig.Builder builder = new GMAdConfig.Builder()
                        .setAppId("YOUR_GROMORE_APP_ID")
                        .setAppName(context.getResources().getString(R.string.app_name))
                        .setDebug(false);
                // If reading the ID throws, the stack trace is printed and setPublisherDid
                // receives null.
                String androidId;
                try {
                    androidId = Settings.System.getString(context.getContentResolver(), "android_id");
                } catch (Exception e) {
                    e.printStackTrace();
                    androidId = null;
                }
                GMAdConfig adConfig = builder
                        .setPublisherDid(androidId)
                        .setOpenAdnTest(false)//关闭 GroMore 的聚合测试工具
                        .setConfigUserInfoForSegment(userInfoForSegment)//设置分群用户信息
                        .setPangleOption(new GMPangleOption.Builder()
                                .setIsPaid(false)//是否是付费用户
                                .setTitleBarTheme(1)//落地页 titlebar 主题
                                .setAllowShowNotify(true)//是否允许 push 通知
                                .setAllowShowPageWhenScreenLock(true)//是否允许锁屏的时候展示广告
                                .setDirectDownloadNetworkType(4, 3)//允许直接下载的网络类型
                                .setIsUseTextureView(true)//使用 TextureView 播放视频
                                .setNeedClearTaskReset()
                                .setKeywords("")
                                .build())
                        .setPrivacyConfig(new AdPrivacyConfig())
                        .setLocalExtra(localExtra)
                        .build();
                GMMediationAdSdk.initialize(context, adConfig);
                // The flag is set only after initialize returns, so if initialize throws, the flag
                // stays false.
                CommonUtils.gmSdkInitialized = true;
            }
        }

        if (TextUtils.isEmpty(AccountPrefs.getToken(this.activity))) {
            this.activity.goLogin();
        } else {
            this.activity.goMain();
        }

        // The JSON dump runs after navigation has already been requested.
        System.out.println("configInfo======:" + CommonUtils.toJson(myAppServerConfigInfo));
    }
}
