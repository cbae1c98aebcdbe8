/*
 * A Parcelable holder of one file name, so stickers can travel inside a StickerPack in intent
 * extras.
 */
package com.fenvevan.russtikfilser;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker: the name of its image file in its pack's asset folder.
 */
public class Sticker implements Parcelable {

    final String fileName;

    Sticker(String fileName) {
        this.fileName = fileName;
    }

    private Sticker(Parcel in) {
        // Reads the one string that writeToParcel writes; the two must stay in step.
        fileName = in.readString();
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
    }
}
