// Stand-in for the maker's ad-report library (com.svkj.lib_track, not served by any registry). The
// ad-report switch is a service that is not rebuilt: this answers with its local value, "0" (off).
package com.svkj.lib_track;

public class TrackManager {
    public static TrackManager instance;
    public String switchValue = "0";

    public static synchronized TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public String getSwitchValue() {
        return switchValue;
    }

    /** Hands the switch value to the callback at once. */
    public void getTrackSwitch(OnTrackSwitchCallback callback) {
        callback.onFinish(switchValue, "");
    }

    public interface OnTrackSwitchCallback {
        void onFinish(String value, String extra);
    }
}
