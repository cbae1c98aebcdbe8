/*
 * A JUnit rule that boots the app under Robolectric the way the launcher would. It points the
 * news.server system property at a NewsServer serving the given JSON, or at a closed port, then
 * runs EntryActivity and builds StickerPackListActivity from the intent EntryActivity started. The
 * static helpers read packs and rows and drive the main looper until a condition holds. after
 * clears the property and closes the server, so one test doesn't leak into the next.
 */
package com.fenvevan.russtikfilser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * Starts the app as its launcher intent does, with the news server replacement serving the given
 * news (single quotes stand for double ones), or with no server listening.
 */
public class AppHost extends ExternalResource {

    /** The example news file: an active item, interstitial interval 3, the news fragment at interval 2 for 5 s. */
    static final String EXAMPLE_NEWS;

    static {
        try {
            // The path is relative to the working directory the tests run in.
            EXAMPLE_NEWS = new String(Files.readAllBytes(Paths.get("stubs/news.json")), "UTF-8");
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private NewsServer server;

    StickerPackListActivity start(String news) throws IOException {
        if (news == null) {
            // Nothing listens on port 1, so every news fetch fails and onFailureResponse runs.
            System.setProperty("news.server", "http://127.0.0.1:1");
        } else {
            Path file = Files.createTempFile("news", ".json");
            file.toFile().deleteOnExit();
            // Single quotes become double ones, so "{'a': 1}" is written as {"a": 1}. The news
            // text therefore can't contain a literal apostrophe.
            Files.write(file, news.replace('\'', '"').getBytes("UTF-8"));
            server = new NewsServer(file);
            // Set before the activities are built, since the loader reads the property when it
            // fetches.
            System.setProperty("news.server", server.getAddress());
        }
        // Fresco's native code can't load on the JVM, and Robolectric creates no manifest providers.
        SoLoader.setInTestMode();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        // EntryActivity must have finished after forwarding, which proves the launch went through
        // it.
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        // Building from that intent gives the list screen the sticker_pack_list extra that
        // EntryActivity read.
        return Robolectric.buildActivity(StickerPackListActivity.class, next).setup().get();
    }

    static List<StickerPack> packs(StickerPackListActivity activity) {
        return activity.getIntent().getParcelableArrayListExtra("sticker_pack_list");
    }

    /** Runs the main looper until the stickers of every pack are loaded. */
    static void awaitStickers(StickerPackListActivity activity) {
        // This holds only if every pack folder has at least one image; otherwise await times out.
        await(() -> packs(activity).stream().noneMatch(pack -> pack.getStickers().isEmpty()));
    }

    /** Runs the main looper until the news header card shows. */
    static void awaitNewsHeader(StickerPackListActivity activity) {
        View header = activity.findViewById(R.id.crdvParentNewsHeader);
        await(() -> header.getVisibility() == View.VISIBLE);
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs whatever the loader's thread and timers have posted. The short sleep
            // lets background threads progress before the next check, for up to 10 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static RecyclerView.ViewHolder row(StickerPackListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending layout finish; the holder is still null if the row isn't laid
        // out.
        return list.findViewHolderForAdapterPosition(position);
    }

    @Override
    protected void after() {
        System.clearProperty("news.server");
        if (server != null) {
            server.close();
        }
    }
}
