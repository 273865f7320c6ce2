/*
 * Keeps a static handle to the running application, which gives other classes its context, and one
 * UserInfo shared by the whole process. A lifecycle callback counts started activities. When the
 * count falls to zero, the app is marked as gone to the background. The next start from zero
 * clears that mark and posts EB_BackToFront on the default EventBus.
 */
package com.dordevan.daquan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dordevan.daquan.bean.EB_BackToFront;
import com.dordevan.daquan.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application: gives the app context and the user's wallet, counts today's reward claims,
 * and posts EB_BackToFront when the app comes back to the foreground.
 */
public class MyApplication extends Application {
    /** Reward claims allowed per day. */
    public static final int DAILY_AD_COUNT = 10;
    public static MyApplication instance;
    public static UserInfo userInfo = new UserInfo();
    public int startedActivities = 0;
    public boolean wentToBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate. Before this runs, getInstance returns null and getContext throws.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the count from before this start. The very first
                // start after launch does not post, because wentToBackground is still false.
                if (startedActivities++ == 0 && wentToBackground) {
                    wentToBackground = false;
                    EventBus.getDefault().post(new EB_BackToFront(true));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement sets the flag exactly when the last started activity stops,
                // for example when the count goes from 1 to 0.
                if (--startedActivities == 0) {
                    wentToBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The reward claims left today. A new day starts again from DAILY_AD_COUNT; the day and the
     * count are kept in the account preferences.
     */
    public int getTodayCorrectAdCount() {
        SharedPreferences preferences = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // Locale.ROOT keeps the day key in ASCII digits whatever the device language, so it still
        // equals the stored key after a locale change.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        if (!today.equals(preferences.getString("adCountDay", ""))) {
            // commit writes the new day and the reset count together, synchronously. The getInt
            // below therefore reads DAILY_AD_COUNT on the first call of a day.
            preferences.edit().putString("adCountDay", today).putInt("adCount", DAILY_AD_COUNT).commit();
        }
        // Nothing in this method lowers the stored count. A missing value also reads as
        // DAILY_AD_COUNT.
        return preferences.getInt("adCount", DAILY_AD_COUNT);
    }
}
