/*
 * Reads one StickerPack from its intent and shows its stickers in a four-column grid through
 * StickerImageAdapter. The camera drawable, preview size and padding are passed in, the last two
 * in pixels.
 */
package com.fenvevan.russtikfilser;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the pack of the "sticker_pack" extra as a grid of sticker previews, with Up when
 * "show_up_button" is set.
 */
public class StickerPackDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // Without the extra, pack is null and pack.name below throws when there is an action bar.
        StickerPack pack = getIntent().getParcelableExtra("sticker_pack");

        RecyclerView grid = findViewById(R.id.sticker_list);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new StickerImageAdapter(getLayoutInflater(), R.drawable.ic_camera,
                getResources().getDimensionPixelSize(R.dimen.sticker_preview_size),
                getResources().getDimensionPixelSize(R.dimen.sticker_preview_padding), pack));

        // The theme may give no support action bar; in that case the title and the Up arrow are
        // skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(pack.name);
            // Up shows only when the starting intent sets the extra; it defaults to false.
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        }
    }

    /**
     * The list can't be made again without its extra, so Up returns to it by finishing.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
