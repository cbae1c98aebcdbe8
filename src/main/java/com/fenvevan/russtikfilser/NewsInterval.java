/*
 * Holds one newsIntervals entry parsed by NewsResponse, fixed after construction. A missing
 * "enabled" reads as false and a missing "interval" as 0.
 */
package com.fenvevan.russtikfilser;

import org.json.JSONObject;

/**
 * Whether the interstitial shows on a pack tap, and at which interval of row positions.
 */
public class NewsInterval {

    private final boolean enabled;
    private final int interval;

    NewsInterval(JSONObject json) {
        enabled = json.optBoolean("enabled");
        interval = json.optInt("interval");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getInterval() {
        return interval;
    }
}
