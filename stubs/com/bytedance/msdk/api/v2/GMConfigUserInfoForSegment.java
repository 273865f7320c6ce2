// Stand-in for the GroMore ad SDK (not served by any registry); ads are not rebuilt, so the
// segment is kept and never sent anywhere.
package com.bytedance.msdk.api.v2;

import java.util.HashMap;
import java.util.Map;

public class GMConfigUserInfoForSegment {
    public final Map<String, Object> values = new HashMap<>();

    public void setUserId(String userId) {
        values.put("userId", userId);
    }

    public void setGender(String gender) {
        values.put("gender", gender);
    }

    public void setChannel(String channel) {
        values.put("channel", channel);
    }

    public void setSubChannel(String subChannel) {
        values.put("subChannel", subChannel);
    }

    public void setAge(int age) {
        values.put("age", age);
    }

    public void setUserValueGroup(String group) {
        values.put("userValueGroup", group);
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        values.put("customInfos", customInfos);
    }
}
