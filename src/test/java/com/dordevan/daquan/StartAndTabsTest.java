/*
 * Covers app start and the main tab navigation. The splash tests point ApiClient either at a local
 * ConfigServer serving a temp JSON file or at a port where no config server is started. They wait
 * for HomeSplashActivity to finish, then check that MainActivity comes next and what config
 * AccountPrefs saved. The tab tests click MainActivity's tab views and check currentFragment, the
 * selected labels and fragment visibility, including after recreation and across back presses.
 * tearDown stops any server and clears the base URL property, so each test sets its own.
 */
package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dordevan.daquan.activity.VideoWithdrawActivity;
import com.dordevan.daquan.bean.MyAppServerConfigInfo;
import com.dordevan.daquan.databinding.ActivityMainBindingImpl;
import com.dordevan.daquan.ui.RecordFragment;
import com.dordevan.daquan.ui.home.HomeFragment;
import com.dordevan.daquan.ui.mine.MineFragment;
import com.svkj.weatherlib.SVWeatherFragmentWhite;
import com.dordevan.daquan.net.ApiClient;
import com.dordevan.daquan.ui.HomeSplashActivity;
import com.dordevan.daquan.ui.MainActivity;
import com.dordevan.daquan.utils.AccountPrefs;
import com.sun.net.httpserver.HttpServer;

import common.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {
    /**
     * Set only by the served-config test; it stays null otherwise, which is why tearDown checks it
     * first.
     */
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
        // The splash leaves asynchronously after its config request, so the test polls isFinishing
        // before reading the intent it started.
        TestSupport.waitFor("the splash to leave", splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startWithServedConfigSavesItAndOpensMain() throws Exception {
        Path config = Files.createTempFile("config", ".json");
        // The served JSON gives value 0, showFeedAd true and delayTime 1500.
        Files.writeString(config, "{\"value\": 0, \"showFeedAd\": true, \"delayTime\": 1500}");
        // Port 0 lets the system pick a free port, read back through getAddress to build the base
        // URL with its trailing slash.
        server = ConfigServer.start(0, config);
        // Set before the splash is built so its config request goes to this server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MyAppServerConfigInfo saved = AccountPrefs.getAppConfig(MyApplication.getContext());
        assertTrue(saved.canShowFeedAd());
        // showFeedAd and delayTime are kept from the served file as saved.
        assertEquals(1500, saved.getDelayTime());
        // The local ad-report switch, "0", replaces the served value and starts the ad SDK.
        assertEquals(0, saved.getValue());
        assertTrue(CommonUtils.gmSdkInitialized);
    }

    @Test
    public void startWithServerDownSavesLocalSwitchAndOpensMain() throws Exception {
        // No config server is started on this port, so the request fails; the splash must still
        // move on.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/");

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MyAppServerConfigInfo saved = AccountPrefs.getAppConfig(MyApplication.getContext());
        assertEquals(0, saved.getValue());
        // When no config arrives, the saved config still holds the local switch 0, while feed ads
        // stay off.
        assertFalse(saved.canShowFeedAd());
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void tabButtonsShowTheirTabsAndTheLogoOpensTheRewardScreen() {
        MainActivity main = startMain();
        ActivityMainBindingImpl tabs = (ActivityMainBindingImpl) main.binding;
        assertTrue(main.currentFragment instanceof HomeFragment);
        // label3 is the selected label while home is current.
        assertTrue(tabs.label3.isSelected());

        tabs.tabMessage.performClick();
        ShadowLooper.idleMainLooper();
        // tabMessage shows the weather fragment and selects label4.
        assertTrue(main.currentFragment instanceof SVWeatherFragmentWhite);
        assertTrue(tabs.label4.isSelected());
        tabs.tabHome.performClick();
        ShadowLooper.idleMainLooper();
        // tabHome shows RecordFragment and selects both label5 and label1.
        assertTrue(main.currentFragment instanceof RecordFragment);
        assertTrue(tabs.label5.isSelected() && tabs.label1.isSelected());
        tabs.layoutTab2.performClick();
        ShadowLooper.idleMainLooper();
        // layoutTab2 brings MineFragment on screen, and layoutTab1 returns to home.
        assertTrue(main.currentFragment instanceof MineFragment);
        assertTrue(main.currentFragment.isVisible());
        tabs.layoutTab1.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.currentFragment instanceof HomeFragment);
        // mineFragment is still held after switching back, only no longer visible.
        assertFalse(main.mineFragment.isVisible());

        // The logo starts VideoWithdrawActivity.
        main.binding.logoImage.performClick();
        assertEquals(VideoWithdrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedMainKeepsOneOfEachTabAndItsTabOnScreen() {
        // The controller is kept so recreate() rebuilds this same activity with its saved state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ((ActivityMainBindingImpl) controller.get().binding).layoutTab2.performClick();
        ShadowLooper.idleMainLooper();

        // Recreation restores the saved fragments; MainActivity has to reuse them rather than add
        // new ones.
        MainActivity main = controller.recreate().get();
        ShadowLooper.idleMainLooper();

        // Exactly one HomeFragment and one MineFragment survive, so no tab was added twice.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof MineFragment).count());
        // The mine tab chosen before recreation stays current and on screen.
        assertTrue(main.currentFragment instanceof MineFragment && main.currentFragment.isVisible());
        ((ActivityMainBindingImpl) main.binding).layoutTab1.performClick();
        ShadowLooper.idleMainLooper();
        // homeFragment and mineFragment refer to the restored instances, so switching tabs shows
        // one and hides the other.
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.mineFragment.isVisible());
    }

    @Test
    public void backReturnsHomeAndTwoBacksWithinTwoSecondsExit() {
        MainActivity main = startMain();
        ((ActivityMainBindingImpl) main.binding).layoutTab2.performClick();
        ShadowLooper.idleMainLooper();

        // The first back press on the mine tab returns home without finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on home shows the exit prompt toast and keeps the activity open.
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The clock is not advanced between the last two presses, so this press falls inside the
        // exit window and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
