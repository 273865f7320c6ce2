// Stand-in for the ad network (ads are not rebuilt): holds one feed-ad placement, which stays empty.
package com.dordevan.daquan.adUtils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * Hands its activity context to DelayedFeedAdTask, which casts it back to Activity and keeps the
 * loader it makes in adLoader.
 */
public class FeedAdHelper {
    public final Context context;
    public FrameLayout container;
    public FeedAdLoader adLoader;

    public FeedAdHelper(Activity activity) {
        this.context = activity;
    }
}
