// Stand-in for the ad network (ads are not rebuilt): the privacy answers handed to the ad SDK.
package com.dordevan.daquan.adUtils;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/**
 * Adds no members to GMPrivacyConfig and overrides nothing, so it behaves exactly as its parent.
 */
public class AdPrivacyConfig extends GMPrivacyConfig {
}
