// Stand-in for the GroMore ad SDK (not served by any registry); ads are not rebuilt, so
// initialising shows and loads nothing.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    public static void initialize(Context context, GMAdConfig adConfig) {
    }
}
