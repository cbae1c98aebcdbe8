/*
 * Immutable fields copied from one newsItems entry when NewsResponse parses. NewsPanelLoader reads
 * only the first item's active flag, to decide whether the news shows.
 */
package com.fenvevan.russtikfilser;

import org.json.JSONObject;

/**
 * One news item for the header card. A field missing from the JSON reads as null or false.
 */
public class NewsItem {

    private final boolean active;
    private final String name;
    private final String iconUrl;
    private final boolean hasIconColor;
    private final String iconColor;
    private final String iconBackground;
    private final String title;
    private final String description;
    private final String link;
    private final String buttonText;

    NewsItem(JSONObject json) {
        // A missing "active" reads as false, so an item without it keeps the news hidden when it
        // comes first.
        active = json.optBoolean("active");
        // Each optString with a null fallback gives null for a missing key, never an empty string.
        name = json.optString("name", null);
        iconUrl = json.optString("iconUrl", null);
        // Records whether the key exists at all, so callers can tell an absent colour apart
        // without testing getIconColor for null.
        hasIconColor = json.has("iconColor");
        iconColor = json.optString("iconColor", null);
        iconBackground = json.optString("iconBackground", null);
        title = json.optString("title", null);
        description = json.optString("description", null);
        link = json.optString("link", null);
        buttonText = json.optString("buttonText", null);
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean hasIconColor() {
        return hasIconColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getIconBackground() {
        return iconBackground;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getButtonText() {
        return buttonText;
    }
}
