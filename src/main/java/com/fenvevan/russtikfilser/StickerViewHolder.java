/*
 * Holds the row view and its sticker_preview SimpleDraweeView, looked up once at creation and
 * reused across binds.
 */
package com.fenvevan.russtikfilser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

class StickerViewHolder extends RecyclerView.ViewHolder {

    final SimpleDraweeView preview;

    StickerViewHolder(View view) {
        super(view);
        preview = view.findViewById(R.id.sticker_preview);
    }
}
