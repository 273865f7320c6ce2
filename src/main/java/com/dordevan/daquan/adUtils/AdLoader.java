// Stand-in for the ad network (the GroMore/Pangle SDK is not served and ads are not rebuilt):
// loading an ad shows nothing.
package com.dordevan.daquan.adUtils;

import android.app.Activity;

/** One interstitial ad load for the host activity. */
public class AdLoader {

    /**
     * Keeps nothing of the activity it is given.
     */
    public AdLoader(Activity activity) {
    }

    /**
     * Returns at once, whatever slot id is passed.
     */
    public void loadAd(String slotId) {
    }
}
