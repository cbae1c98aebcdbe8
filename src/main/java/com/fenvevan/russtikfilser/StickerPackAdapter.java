/*
 * Binds each StickerPack to a row inflated from sticker_pack_row and forwards the row's two clicks
 * to one OnPackClickListener. The list is held by reference, not copied.
 */
package com.fenvevan.russtikfilser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row a pack with its name. A tap on the row opens the pack and its add button asks to add it;
 * both hand the listener the row's pack and position.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.PackViewHolder> {

    /**
     * onPackTap comes from the add button and onPackOpen from a tap on the row itself. The
     * listener gets the position so it can act differently per row, as the tests show for rows 0
     * and 1.
     */
    interface OnPackClickListener {
        void onPackTap(StickerPack stickerPack, int position);

        void onPackOpen(StickerPack stickerPack, int position);
    }

    private List<StickerPack> stickerPacks;
    private final OnPackClickListener listener;

    StickerPackAdapter(List<StickerPack> stickerPacks, OnPackClickListener listener) {
        this.stickerPacks = stickerPacks;
        this.listener = listener;
    }

    void setStickerPackList(List<StickerPack> stickerPackList) {
        // Only swaps the reference; the caller must notify the adapter for the list view to
        // update.
        this.stickerPacks = stickerPackList;
    }

    @Override
    public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final PackViewHolder holder, int position) {
        // The pack is captured when the row binds. The position, though, is read at click time
        // through getAdapterPosition, which can be NO_POSITION (-1) while the row is mid-update.
        final StickerPack pack = stickerPacks.get(position);
        holder.title.setText(pack.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPackOpen(pack, holder.getAdapterPosition());
            }
        });
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPackTap(pack, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return stickerPacks.size();
    }

    static class PackViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final Button addButton;

        PackViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.sticker_pack_title);
            addButton = view.findViewById(R.id.add_button);
        }
    }
}
