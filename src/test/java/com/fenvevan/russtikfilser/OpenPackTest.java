/*
 * Starts the pack list without news and taps the second pack row. It then checks the details
 * screen that row opens: the title, one preview per sticker loaded from the pack's asset folder,
 * and that Up finishes the screen.
 */
package com.fenvevan.russtikfilser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenPackTest {

    @Rule
    public final AppHost app = new AppHost();

    @Test
    public void rowTapShowsThePacksStickersAndUpFinishes() throws Exception {
        StickerPackListActivity activity = app.start(null);
        AppHost.awaitStickers(activity);

        // Row 1 is the second row, which StartTest expects to be the Cool colours pack.
        AppHost.row(activity, 1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so the details activity is built from that
        // intent by hand.
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, started).setup().get();

        assertEquals("Cool colours", details.getSupportActionBar().getTitle().toString());
        RecyclerView grid = details.findViewById(R.id.sticker_list);
        // getChildCount counts laid-out children, so this holds only while all three previews fit
        // in the grid.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            SimpleDraweeView preview = grid.getChildAt(i).findViewById(R.id.sticker_preview);
            // Matches the text form of the Fresco controller; the sticker files are numbered from
            // 1, hence i + 1.
            assertTrue(preview.getController().toString().contains("uri=asset:///cool/sticker_" + (i + 1) + ".png"));
        }
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }
}
