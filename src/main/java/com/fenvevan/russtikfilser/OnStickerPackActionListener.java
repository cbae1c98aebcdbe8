/*
 * NewsFragment casts its host activity to this type, so the host must implement it.
 */
package com.fenvevan.russtikfilser;

/**
 * Implemented by the activity that shows NewsFragment, which calls it when the user closes the
 * fragment or taps its banner.
 */
public interface OnStickerPackActionListener {
    void onNewsClosed(boolean closed);
    void onLinkOpen(String link);
}
