// Stand-in for the GroMore ad SDK (not served by any registry); ads are not rebuilt.
package com.bytedance.msdk.api.v2;

public class GMPrivacyConfig {
}
