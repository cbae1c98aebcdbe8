/*
 * Callbacks from NewsPanelLoader.load: either a parsed response followed by a visibility verdict,
 * or a single failure.
 */
package com.fenvevan.russtikfilser;

/**
 * Told by NewsPanelLoader, on the main thread, what the news server answered.
 */
public interface NewsPanelListener {
    void onNewsResponse(NewsResponse newsResponse);
    void onFailureResponse(Exception exception, String url);
    void onNewsVisible(boolean visible);
}
