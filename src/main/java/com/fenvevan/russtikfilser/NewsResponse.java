/*
 * Parses the whole news document in the constructor. Each array goes through list with the
 * matching entry constructor, so all three lists are built up front and the getters only return
 * them.
 */
package com.fenvevan.russtikfilser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The news server's answer: one JSON object with the arrays newsItems, newsIntervals and
 * bannerConfigs. An array missing from the JSON gives a null list, a null entry a null element.
 */
public class NewsResponse {

    private final List<NewsItem> newsItems;
    private final List<NewsInterval> newsIntervals;
    private final List<NewsBannerConfig> bannerConfigs;

    NewsResponse(JSONObject json) {
        newsItems = list(json.optJSONArray("newsItems"), NewsItem::new);
        newsIntervals = list(json.optJSONArray("newsIntervals"), NewsInterval::new);
        bannerConfigs = list(json.optJSONArray("bannerConfigs"), NewsBannerConfig::new);
    }

    /**
     * Maps each array slot in order through entry. The result has the array's length, so indices
     * match the JSON.
     */
    private static <T> List<T> list(JSONArray array, Function<JSONObject, T> entry) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject also gives null for a slot that isn't an object, so [{'active': true},
            // 5] yields an item followed by null. Callers must test each element.
            JSONObject object = array.optJSONObject(i);
            list.add(object == null ? null : entry.apply(object));
        }
        return list;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public List<NewsInterval> getNewsIntervals() {
        return newsIntervals;
    }

    public List<NewsBannerConfig> getBannerConfigs() {
        return bannerConfigs;
    }
}
