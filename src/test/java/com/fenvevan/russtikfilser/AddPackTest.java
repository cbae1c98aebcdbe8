/*
 * Checks what a tap on a row's add button does under different news settings. Each test starts the
 * app through AppHost, then asserts that the intent started for a result carries the messenger
 * action and the pack's identifier and name. Rows 0 and 1 are the packs "warm" and "cool".
 */
package com.fenvevan.russtikfilser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddPackTest {

    @Rule
    public final AppHost app = new AppHost();

    private static void assertAddRequest(ShadowActivity.IntentForResult started, String identifier, String name) {
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", started.intent.getAction());
        assertEquals(identifier, started.intent.getStringExtra("sticker_pack_id"));
        assertEquals(name, started.intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void addTapSendsTheRequestAtOnceOrAfterTheInterstitial() throws Exception {
        // null news leaves no server listening, so the news load fails and the list keeps its
        // defaults.
        StickerPackListActivity activity = app.start(null);

        AppHost.row(activity, 1).itemView.findViewById(R.id.add_button).performClick();
        assertAddRequest(shadowOf(activity).getNextStartedActivityForResult(), "cool", "Cool colours");

        // Position 0 of the default interval 2 loads an interstitial first; it gets no fill.
        AppHost.row(activity, 0).itemView.findViewById(R.id.add_button).performClick();
        // The interstitial attempt finishes asynchronously, so the loop idles the main looper
        // until the request appears.
        AppHost.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertAddRequest(shadowOf(activity).getNextStartedActivityForResult(), "warm", "Warm colours");
    }

    @Test
    public void disabledIntervalAddsAtOnce() throws Exception {
        StickerPackListActivity activity = app.start("{'newsItems': [{'active': false}], 'newsIntervals': [{'enabled': false, 'interval': 5}]}");
        // Waiting here makes the tap below run after the loaded news has been applied, not under
        // the defaults.
        AppHost.await(() -> !activity.isFirstAdEnabled());

        AppHost.row(activity, 0).itemView.findViewById(R.id.add_button).performClick();
        assertAddRequest(shadowOf(activity).getNextStartedActivityForResult(), "warm", "Warm colours");
    }

    @Test
    public void zeroIntervalsFallBackToEveryOtherPack() throws Exception {
        StickerPackListActivity activity = app.start("{'newsItems': [{'active': false}], 'newsIntervals': [{'enabled': true, 'interval': 0}],"
                + " 'bannerConfigs': [{'enabled': true, 'interval': 0, 'showTime': 5}]}");
        AppHost.await(activity::isNewsAdEnabled);

        // With both intervals at 0, odd row 1 neither waits for an interstitial nor shows the news
        // fragment. The add goes out at once, and a row tap opens the details directly.
        AppHost.row(activity, 1).itemView.findViewById(R.id.add_button).performClick();
        assertAddRequest(shadowOf(activity).getNextStartedActivityForResult(), "cool", "Cool colours");
        AppHost.row(activity, 1).itemView.performClick();
        assertEquals(StickerPackDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
