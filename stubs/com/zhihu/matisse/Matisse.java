// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the entry point of the
// picker, with the members the app calls.
package com.zhihu.matisse;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class Matisse {
    public final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    /**
     * This stub takes only activities; Matisse also has from(Fragment).
     */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Activity getActivity() {
        return mContext.get();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}
