// Stand-in for the ad network (ads are not rebuilt): a feed-ad request that loads nothing, so its
// listener is never called.
package com.dordevan.daquan.adUtils;

import android.app.Activity;

/**
 * Discards the activity, codeId and listener it is built with.
 */
public class FeedAdLoader {

    public FeedAdLoader(Activity activity, String codeId, FeedAdLoadListener listener) {
    }

    /**
     * Returns at once, whatever codeId, count and style it gets.
     */
    public void loadAd(String codeId, int count, int style) {
    }
}
