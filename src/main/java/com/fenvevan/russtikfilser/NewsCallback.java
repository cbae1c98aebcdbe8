package com.fenvevan.russtikfilser;

/**
 * Implemented by StickerPackListActivity, which only logs both results.
 */
public interface NewsCallback {
    void onSuccess(boolean z);
    void onFailure(Exception exception);
}
