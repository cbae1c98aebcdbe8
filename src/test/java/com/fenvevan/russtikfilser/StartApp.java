/*
 * Runs the app once with the example news, then prints the action bar title, the news header title
 * and each pack row with its sticker count. It asserts nothing.
 */
package com.fenvevan.russtikfilser;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, with the news server replacement serving stubs/news.json, and prints
 * what the pack list shows. Run it with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final AppHost app = new AppHost();

    @Test
    public void start() throws Exception {
        StickerPackListActivity activity = app.start(AppHost.EXAMPLE_NEWS);
        // Waits for both the sticker lists and the news header, so the printed counts and header
        // text are filled in.
        AppHost.awaitStickers(activity);
        AppHost.awaitNewsHeader(activity);

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("News: " + ((TextView) activity.findViewById(R.id.txtTitleNews)).getText());
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = AppHost.row(activity, i).itemView.findViewById(R.id.sticker_pack_title);
            // Takes the sticker count from AppHost.packs at the same index as the row, so rows and
            // packs are assumed to share the same order.
            System.out.println("Row " + i + ": " + name.getText() + " (" + AppHost.packs(activity).get(i).getStickers().size() + " stickers)");
        }
    }
}
