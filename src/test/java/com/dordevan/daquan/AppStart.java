/*
 * Runs the real start-up path under Robolectric, with a local config server on a free port and the
 * app's client pointed at it through a system property. Starting from the activity the manifest
 * marks as launcher, it sets up each activity in turn and prints its visible texts. Then it waits
 * for that activity to start another and follows that intent. The loop ends at MainActivity, and
 * the server is stopped in finally even if a screen fails.
 */
package com.dordevan.daquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevan.daquan.net.ApiClient;
import com.dordevan.daquan.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import configserver.ConfigServer;

import java.nio.file.Paths;
import java.util.List;

/**
 * The start command (README): starts the manifest's launcher activity as Android would, with the
 * stand-in config server on this machine, follows each screen it opens up to MainActivity and
 * prints every screen reached with the texts it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back to build the base
        // URL.
        HttpServer server = ConfigServer.start(0, Paths.get(ConfigServer.DEFAULT_FILE));
        // Set before the first screen is built, so requests made during start-up can see it.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) below expects at least one launcher activity in this package; an empty list
            // throws IndexOutOfBoundsException.
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            Intent next = launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
            while (true) {
                // setup() takes the activity through create, start, resume and visible, so its
                // start-up work has begun before its texts are printed.
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                printTexts(screen.getWindow().getDecorView());
                if (screen instanceof MainActivity) {
                    break;
                }
                // Waits until the screen has started another activity; the peek leaves the intent
                // in place, and getNextStartedActivity then takes it.
                TestSupport.waitFor("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
                next = shadowOf(screen).getNextStartedActivity();
            }
        } finally {
            server.stop(0);
        }
    }

    private static void printTexts(View view) {
        // Views that are not VISIBLE are skipped with all their children, which matches what a
        // user sees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
