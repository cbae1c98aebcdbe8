/*
 * Stores a Context from its constructor and a NewsCallback from setListener, where each call
 * replaces the previous listener. No method here reads either one.
 */
package com.fenvevan.russtikfilser;

import android.content.Context;

/**
 * Holds the NewsCallback for the news configuration. Nothing in the app starts a load yet.
 */
public class NewsConfigLoader {

    private final Context context;
    private NewsCallback listener;

    public NewsConfigLoader(Context context) {
        this.context = context;
    }

    public void setListener(NewsCallback listener) {
        this.listener = listener;
    }
}
