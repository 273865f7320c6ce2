// Stand-in for the GroMore ad SDK (not served by any registry); ads are not rebuilt, so the user
// segment goes nowhere.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String group) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
