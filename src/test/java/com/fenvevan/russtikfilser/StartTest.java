/*
 * Starts the pack list without news and checks the row count, the row titles in order and the
 * action bar title. A second test waits for the stickers to load, then checks that every pack
 * holds three stickers, the first named sticker_1.png.
 */
package com.fenvevan.russtikfilser;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final AppHost app = new AppHost();

    @Test
    public void launcherShowsEveryPackWithTheTitle() throws Exception {
        StickerPackListActivity activity = app.start(null);

        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        // Two rows are expected, Warm colours before Cool colours. The titles are read without
        // waiting for the stickers.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Warm colours", ((TextView) AppHost.row(activity, 0).itemView.findViewById(R.id.sticker_pack_title)).getText().toString());
        assertEquals("Cool colours", ((TextView) AppHost.row(activity, 1).itemView.findViewById(R.id.sticker_pack_title)).getText().toString());
        assertEquals("Sticker packs", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void resumeLoadsEachPacksStickersFromItsAssets() throws Exception {
        StickerPackListActivity activity = app.start(null);

        // The sticker lists are read only after awaitStickers returns.
        AppHost.awaitStickers(activity);
        for (StickerPack pack : AppHost.packs(activity)) {
            assertEquals(3, pack.getStickers().size());
            assertEquals("sticker_1.png", pack.getStickers().get(0).fileName);
        }
    }
}
