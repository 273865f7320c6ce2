// Stand-in for the ad network (ads are not rebuilt): the privacy answers handed to the ad SDK.
package com.dordevan.daquan.adUtils;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/** The ad SDK may use neither the location nor the phone state. */
public class AdPrivacyConfig extends GMPrivacyConfig {
    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }
}
