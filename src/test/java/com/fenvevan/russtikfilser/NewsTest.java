/*
 * Tests how StickerPackListActivity handles news responses, running under Robolectric with the
 * AppHost rule. Each test starts the activity with a news JSON text or with null, then waits for
 * the header. It then reads the header's text views, the activity's ad and banner getters and the
 * "News" shared preferences. Some tests then pass further responses straight into onNewsResponse,
 * to see how a second response changes the state the first one left. The variants are literal
 * string replacements on AppHost.EXAMPLE_NEWS.
 */
package com.fenvevan.russtikfilser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own AppHost.
     */
    @Rule
    public final AppHost app = new AppHost();

    private static String text(StickerPackListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the news header before returning, so the assertions don't read the views before
     * the response has been applied.
     */
    private static StickerPackListActivity startWithNews(AppHost app, String news) throws Exception {
        StickerPackListActivity activity = app.start(news);
        AppHost.awaitNewsHeader(activity);
        return activity;
    }

    @Test
    public void responseFillsTheHeaderAndTheAdSettings() throws Exception {
        StickerPackListActivity activity = startWithNews(app, AppHost.EXAMPLE_NEWS);

        assertEquals("New packs every week", text(activity, R.id.txtTitleNews));
        assertEquals("Follow the news to hear of them first.", text(activity, R.id.txtDescriptionNews));
        assertEquals("Read more", text(activity, R.id.btnEvent));
        // These expected values must agree with the contents of AppHost.EXAMPLE_NEWS, so editing
        // that text means editing these checks.
        assertEquals(3, activity.getFirstAdInterval());
        assertTrue(activity.isNewsAdEnabled());
        assertEquals(2, activity.getNewsAdInterval());
        assertEquals(5, activity.getShowTime());
        assertEquals("https://news.example/stickers/banner", activity.getNewsLink());
        assertEquals("Sticker news", activity.getNewsBannerTitle());
        assertEquals("", activity.getNewsImageLink());
        assertFalse(activity.isShowNewsBanner());
        SharedPreferences prefs = activity.getSharedPreferences("News", Context.MODE_PRIVATE);
        // The default of null makes a missing TOPIC key fail this check rather than match by
        // accident.
        assertEquals("2zFLqNbk6hMbcsxG4lLa2qswjt9xzwXi", prefs.getString("TOPIC", null));
    }

    @Test
    public void headerButtonHidesTheCardAndOpensTheLinkAndCloseHidesIt() throws Exception {
        StickerPackListActivity activity = startWithNews(app, AppHost.EXAMPLE_NEWS);
        View header = activity.findViewById(R.id.crdvParentNewsHeader);

        // The close button alone must hide the card.
        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, header.getVisibility());

        // The card is already GONE from the close click. The GONE check after the event button
        // only shows that button's effect if this call makes the card visible again.
        activity.onNewsVisible(true);
        activity.findViewById(R.id.btnEvent).performClick();
        assertEquals(View.GONE, header.getVisibility());
        // The default of true means this passes only if the click actually wrote welcome as false.
        assertFalse(activity.getSharedPreferences("News", Context.MODE_PRIVATE).getBoolean("welcome", true));
        // The link is opened through a chooser that wraps an intent. Its data is the response's
        // link field, not the banner link checked in the first test.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example/stickers/welcome", view.getDataString());
    }

    @Test
    public void linkOrButtonTextAloneKeepsTheAdSettingsAndTheClick() throws Exception {
        // Replacing the buttonText pair with an unrelated key drops the field but keeps the JSON
        // valid. String.replace changes nothing if the text isn't found, so the quoted pair must
        // match EXAMPLE_NEWS exactly.
        StickerPackListActivity activity = startWithNews(app, AppHost.EXAMPLE_NEWS.replace("\"buttonText\": \"Read more\"", "\"other\": 0"));
        assertEquals(3, activity.getFirstAdInterval());
        assertTrue(activity.isNewsAdEnabled());

        // A second response, this one without the link field, is passed in directly, and the event
        // button must still hide the card.
        activity.onNewsResponse(new NewsResponse(new JSONObject(AppHost.EXAMPLE_NEWS.replace("\"link\": \"https://news.example/stickers/welcome\"", "\"other\": 0"))));
        activity.findViewById(R.id.btnEvent).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.crdvParentNewsHeader).getVisibility());
    }

    @Test
    public void noServerReportsAFailureAndKeepsTheCardHidden() throws Exception {
        StickerPackListActivity activity = app.start(null);

        // Polls the Robolectric log under the tag News for a message starting with
        // isFailureResponce, which is the only sign this test has of the failed request.
        AppHost.await(() -> ShadowLog.getLogsForTag("News").stream().anyMatch(log -> log.msg.startsWith("isFailureResponce")));
        assertEquals(View.GONE, activity.findViewById(R.id.crdvParentNewsHeader).getVisibility());
    }

    @Test
    public void badColourStopsTheLaterStagesAndNoBannerEntryResetsTheLink() throws Exception {
        // With the colour unparsable, the test expects 2 and false here instead of the 3 and true
        // of the intact response. So the ad fields must not be taken from this response.
        StickerPackListActivity activity = startWithNews(app, AppHost.EXAMPLE_NEWS.replace("#3F51B5", "not a colour"));
        assertEquals(2, activity.getFirstAdInterval());
        assertFalse(activity.isNewsAdEnabled());

        activity.onNewsResponse(new NewsResponse(new JSONObject(AppHost.EXAMPLE_NEWS)));
        assertEquals("https://news.example/stickers/banner", activity.getNewsLink());
        // Renaming every bannerConfigs key removes the banner entry. The link then reads the
        // literal string empty, the news ad is off, and showTime is 15 rather than the 5 of the
        // full response.
        activity.onNewsResponse(new NewsResponse(new JSONObject(AppHost.EXAMPLE_NEWS.replace("bannerConfigs", "none"))));
        assertEquals("empty", activity.getNewsLink());
        assertFalse(activity.isNewsAdEnabled());
        assertEquals(15, activity.getShowTime());
    }
}
