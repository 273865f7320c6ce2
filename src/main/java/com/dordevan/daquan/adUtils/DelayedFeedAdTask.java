// Stand-in for the ad network (ads are not rebuilt): the delayed feed-ad load.
package com.dordevan.daquan.adUtils;

import android.app.Activity;
import android.widget.FrameLayout;

/** Loads the feed ad as MineFragment does without a delay. */
public class DelayedFeedAdTask implements Runnable {
    public final FeedAdHelper helper;
    public final FrameLayout container;
    public final String codeId;

    public DelayedFeedAdTask(FeedAdHelper helper, FrameLayout container, String codeId) {
        this.helper = helper;
        this.container = container;
        this.codeId = codeId;
    }

    /**
     * Runs later on whatever thread posts it, and uses the helper's context as it is at that time.
     */
    @Override
    public void run() {
        // The cast holds because FeedAdHelper's constructor takes only an Activity and its context
        // field is final. The new loader replaces any earlier one kept on the helper.
        helper.adLoader = new FeedAdLoader((Activity) helper.context, codeId, new FeedAdLoadListener(helper, container));
        // Asks for count 1 and style 2, which are passed on to FeedAdLoader unchanged.
        helper.adLoader.loadAd(codeId, 1, 2);
    }
}
