/*
 * A stateless static helper. Its one method lists a pack's asset folder and wraps each entry name
 * in a Sticker.
 */
package com.fenvevan.russtikfilser;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class StickerPackUtils {

    private StickerPackUtils() {
    }

    /**
     * One sticker per image file in the pack's asset folder, which is named by its identifier.
     */
    static List<Sticker> getStickers(Context context, String identifier) {
        List<Sticker> stickers = new ArrayList<>();
        try {
            // Every listed entry becomes a sticker, subfolders included.
            for (String fileName : context.getAssets().list(identifier)) {
                stickers.add(new Sticker(fileName));
            }
        } catch (IOException e) {
            Log.e("StickerPackUtils", "getStickers: " + identifier, e);
        }
        return stickers;
    }
}
