/*
 * Parcelable so the pack list and single packs can travel in intent extras. writeToParcel and the
 * parcel constructor carry identifier, name and stickers, in that order.
 */
package com.fenvevan.russtikfilser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack: its identifier, which also names its asset folder, its name, and the stickers
 * that LoadStickersTask fills in.
 */
public class StickerPack implements Parcelable {

    final String identifier;
    final String name;
    /**
     * Starts empty rather than null, so getStickers works before loading. AppHost waits for it to
     * become non-empty.
     */
    private List<Sticker> stickers = new ArrayList<>();

    StickerPack(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        // The read order must match writeToParcel exactly, or the fields get swapped.
        stickers = in.createTypedArrayList(Sticker.CREATOR);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    void setStickers(List<Sticker> stickers) {
        // Stores the given list itself, so later changes to it show through getStickers.
        this.stickers = stickers;
    }

    List<Sticker> getStickers() {
        return stickers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeTypedList(stickers);
    }
}
