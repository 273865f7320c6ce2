package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dordevan.daquan.bean.MyAppServerConfigInfo;
import com.dordevan.daquan.net.ApiClient;
import com.dordevan.daquan.ui.HomeSplashActivity;
import com.dordevan.daquan.ui.MainActivity;
import com.dordevan.daquan.utils.AccountPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    private Intent startSplash() throws InterruptedException {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        TestSupport.waitFor("the splash to leave", splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startWithServedConfigSavesItAndOpensMain() throws Exception {
        Path config = Files.createTempFile("config", ".json");
        Files.writeString(config, "{\"value\": 0, \"showFeedAd\": true, \"delayTime\": 1500}");
        server = ConfigServer.start(0, config);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MyAppServerConfigInfo saved = AccountPrefs.getAppConfig(MyApplication.getContext());
        assertTrue(saved.canShowFeedAd());
        assertEquals(1500, saved.getDelayTime());
        // The local ad-report switch replaces the served value.
        assertEquals(1, saved.getValue());
    }

    @Test
    public void startWithServerDownSavesLocalSwitchAndOpensMain() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/");

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MyAppServerConfigInfo saved = AccountPrefs.getAppConfig(MyApplication.getContext());
        assertEquals(1, saved.getValue());
        assertFalse(saved.canShowFeedAd());
    }
}
