// Stand-in for the ad network (ads are not rebuilt): a feed-ad request that loads nothing, so its
// listener is never called.
package com.dordevan.daquan.adUtils;

import android.app.Activity;

public class FeedAdLoader {
    public final Activity activity;
    public final String codeId;
    public final FeedAdLoadListener listener;

    public FeedAdLoader(Activity activity, String codeId, FeedAdLoadListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.listener = listener;
    }

    public void loadAd(String codeId, int count, int style) {
    }
}
