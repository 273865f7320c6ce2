// Stand-in for the GroMore ad SDK (not served by any registry); ads are not rebuilt.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMAdConfig {
    /**
     * Each setter here drops its argument, so build gives an empty config; the SDK keeps them.
     */
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public Builder setOpenAdnTest(boolean open) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment segment) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            return this;
        }

        public Builder setLocalExtra(Map<String, Object> extra) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
