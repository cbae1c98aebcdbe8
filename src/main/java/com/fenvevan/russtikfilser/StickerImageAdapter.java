/*
 * Shows the stickers of one pack in a RecyclerView as square previews. Each holder is inflated
 * from sticker_image, sized to imageSize and padded on every side. Each bind loads the sticker
 * through a URI built from the pack identifier and the sticker's file name. The row count follows
 * the pack's current sticker list.
 */
package com.fenvevan.russtikfilser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

public class StickerImageAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    private final int imageSize;
    private int padding;
    /**
     * Zero, as set by the constructor, means no cap. A positive value limits the count; for
     * example, 30 stickers with maxItems 9 shows 9 rows.
     */
    private int maxItems;
    private final LayoutInflater inflater;
    private final int placeholderResId;
    private StickerPack pack;

    StickerImageAdapter(LayoutInflater inflater, @DrawableRes int placeholderResource, int stickerSize, int paddingPixels, StickerPack pack) {
        imageSize = stickerSize;
        padding = paddingPixels;
        maxItems = 0;
        this.inflater = inflater;
        this.placeholderResId = placeholderResource;
        this.pack = pack;
    }

    @Override
    public int getItemCount() {
        int size = pack.getStickers().size();
        return maxItems > 0 ? Math.min(size, maxItems) : size;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.preview.setImageResource(placeholderResId);
        holder.preview.setImageURI(
           StickerUriHelper.getStickerUri(
               pack.identifier,
                pack.getStickers().get(position).fileName
           )
        );
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.sticker_image, parent, false);
        StickerViewHolder viewHolder = new StickerViewHolder(view);

        ViewGroup.LayoutParams layoutParams = viewHolder.preview.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        viewHolder.preview.setLayoutParams(layoutParams);

        viewHolder.preview.setPadding(padding, padding, padding, padding);
        return viewHolder;
    }

}
