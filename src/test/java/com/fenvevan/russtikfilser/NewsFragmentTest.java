/*
 * Drives the news fragment with the example news. A tap on row 0 must show NewsFragment in
 * contentPanel. Every way of leaving it must remove it and then start StickerPackDetailsActivity
 * for pack "warm" with its three stickers: waiting out the countdown and pressing close, pressing
 * Back, or returning from the banner link.
 */
package com.fenvevan.russtikfilser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Rule
    public final AppHost app = new AppHost();

    private static Fragment openFirstPack(StickerPackListActivity activity) {
        AppHost.row(activity, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its container id, contentPanel; a failed assert means row 0
        // opened without news.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.contentPanel);
        assertTrue(shown instanceof NewsFragment && shown.isAdded());
        return shown;
    }

    private static void assertDetailsOfFirstPackOpened(StickerPackListActivity activity, Fragment news) {
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(news.isAdded());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        StickerPack pack = details.getParcelableExtra("sticker_pack");
        assertEquals("warm", pack.identifier);
        // Three is the number of images in the "warm" asset folder, and it requires awaitStickers
        // to have run first.
        assertEquals(3, pack.getStickers().size());
    }

    /** Starts with the example news, whose news fragment shows at even positions for 5 s. */
    private static StickerPackListActivity start(AppHost app) throws Exception {
        StickerPackListActivity activity = app.start(AppHost.EXAMPLE_NEWS);
        // Stickers must be loaded before a pack opens, or the details extra would carry an empty
        // list.
        AppHost.awaitStickers(activity);
        AppHost.await(activity::isNewsAdEnabled);
        return activity;
    }

    @Test
    public void fragmentCountsDownThenCloseOpensThePack() throws Exception {
        StickerPackListActivity activity = start(app);
        Fragment news = openFirstPack(activity);
        View view = news.requireView();
        assertEquals("Sticker news", ((TextView) view.findViewById(R.id.news_banner_title)).getText().toString());
        // A tick may already have passed, so any value from 00:01 to 00:05 is accepted.
        assertTrue(((TextView) view.findViewById(R.id.news_countdown)).getText().toString().matches("00:0[1-5]"));
        assertEquals(View.GONE, view.findViewById(R.id.news_close).getVisibility());

        // Advancing the looper clock by the full show time fires every tick and then the finish,
        // which reveals the close control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, view.findViewById(R.id.news_close).getVisibility());
        view.findViewById(R.id.news_close).performClick();
        assertDetailsOfFirstPackOpened(activity, news);
    }

    @Test
    public void backAndTheReturnFromTheLinkRemoveTheFragmentAndOpenThePack() throws Exception {
        StickerPackListActivity activity = start(app);
        Fragment news = openFirstPack(activity);
        activity.onBackPressed();
        assertDetailsOfFirstPackOpened(activity, news);

        // getNextStartedActivity already consumed the earlier details intent, so the next assert
        // sees only the new one.
        news = openFirstPack(activity);
        news.requireView().findViewById(R.id.news_banner).performClick();
        // The banner tap starts a chooser for a result; 1795 is the request code the activity is
        // expected to use.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(1795, chooser.requestCode);
        // Feeding the chooser's result back stands for the user returning from the link.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertDetailsOfFirstPackOpened(activity, news);
    }
}
