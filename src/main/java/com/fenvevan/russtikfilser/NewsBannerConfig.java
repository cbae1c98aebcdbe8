/*
 * Immutable settings read once from one entry of the bannerConfigs array when NewsResponse parses
 * the news JSON. Every getter just returns its stored field.
 */
package com.fenvevan.russtikfilser;

import org.json.JSONObject;

/**
 * Whether the news fragment shows on a pack open, at which interval of row positions, for how
 * many seconds, and with which banner.
 */
public class NewsBannerConfig {

    private final boolean enabled;
    private final int interval;
    private final int showTime;
    private final String link;
    private final boolean showNewsBanner;
    private final String imageLink;
    private final String title;

    NewsBannerConfig(JSONObject json) {
        // A missing key reads as false or 0, so an entry without "enabled" or "showTime" is off
        // and has a zero show time. Missing strings read as null, never as an empty string.
        enabled = json.optBoolean("enabled");
        // AddPackTest shows that an interval of 0, whether missing or given, makes the list screen
        // fall back to every other row.
        interval = json.optInt("interval");
        showTime = json.optInt("showTime");
        link = json.optString("link", null);
        showNewsBanner = json.optBoolean("showNewsBanner");
        imageLink = json.optString("imageLink", null);
        title = json.optString("title", null);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getInterval() {
        return interval;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getLink() {
        return link;
    }

    public boolean getShowNewsBanner() {
        return showNewsBanner;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTitle() {
        return title;
    }
}
