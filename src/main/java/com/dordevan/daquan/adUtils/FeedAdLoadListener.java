// Stand-in for the ad network (ads are not rebuilt): where a loaded feed ad would go.
package com.dordevan.daquan.adUtils;

import android.widget.FrameLayout;

/**
 * Holds neither the helper nor the container it is built with, and has no methods.
 */
public class FeedAdLoadListener {

    public FeedAdLoadListener(FeedAdHelper helper, FrameLayout container) {
    }
}
