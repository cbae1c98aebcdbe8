/*
 * Builds the asset URI for a sticker image by plain string concatenation, so the names are not
 * escaped.
 */
package com.fenvevan.russtikfilser;

import android.net.Uri;

final class StickerUriHelper {

    private StickerUriHelper() {
    }

    /**
     * The sticker's image in the app's assets, as Fresco loads it: asset:///identifier/fileName.
     */
    static Uri getStickerUri(String identifier, String fileName) {
        return Uri.parse("asset:///" + identifier + "/" + fileName);
    }
}
