/*
 * Starts the messenger app's enable-sticker-pack action for a result, with the pack's identifier
 * and name as extras. The answer comes back to the subclass's onActivityResult under request code
 * ADD_PACK.
 */
package com.fenvevan.russtikfilser;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. openAdFallback sends the add-pack request to the messenger app that
 * receives sticker packs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    static final int ADD_PACK = 200;

    protected void openAdFallback(String identifier, String name) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_name", name);
        startActivityForResult(intent, ADD_PACK);
    }
}
