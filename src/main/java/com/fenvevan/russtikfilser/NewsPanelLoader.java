/*
 * load starts a background thread that runs fetch, parses the body into a NewsResponse, and posts
 * the outcome to a Handler on the context's main looper, where the listener is called. Nothing is
 * cached or cancelled, so calling load twice fetches twice and reports twice.
 */
package com.fenvevan.russtikfilser;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Fetches the news JSON off the main thread and hands the parsed NewsResponse to its listener on
 * the main thread. The system property news.server, when set, replaces the URL's scheme and host.
 */
public class NewsPanelLoader {

    private final Context context;
    private final String url;
    /**
     * Must be set before load's result is posted; a null listener throws on the main thread.
     */
    private NewsPanelListener listener;

    public NewsPanelLoader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setListener(NewsPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onNewsResponse and then onNewsVisible with whether the first news item is active, or
     * onFailureResponse when the request or the parse fails.
     */
    public void load() {
        final Handler mainThread = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // JSON parse errors and I/O errors both land in the catch below, since each is
                    // an Exception.
                    final NewsResponse response = new NewsResponse(new JSONObject(fetch()));
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onNewsResponse(response);
                            List<NewsItem> items = response.getNewsItems();
                            // For example, [{'active': false}] gives false, as does a missing or
                            // empty newsItems array or a null first entry.
                            listener.onNewsVisible(items != null && !items.isEmpty() && items.get(0) != null && items.get(0).isActive());
                        }
                    });
                } catch (final Exception e) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reports the configured url, not the one rewritten from news.server.
                            listener.onFailureResponse(e, url);
                        }
                    });
                }
            }
        }).start();
    }

    private String fetch() throws IOException {
        URL address = new URL(url);
        String server = System.getProperty("news.server");
        if (server != null) {
            // getFile keeps the path and query, so only the scheme, host and port come from
            // news.server. If nothing listens on that port, the connection fails and
            // onFailureResponse follows.
            address = new URL(server + address.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) address.openConnection();
        // An HTTP error status makes getInputStream throw, which also ends in onFailureResponse.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
