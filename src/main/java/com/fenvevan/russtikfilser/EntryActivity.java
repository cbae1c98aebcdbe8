/*
 * Runs once at launch. It parses the pack list from assets, starts StickerPackListActivity with
 * that list, then finishes, so the list screen takes its place on the back stack.
 */
package com.fenvevan.russtikfilser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The launcher. Reads the packs that ship in assets/packs.txt, one "identifier;name" a line, and
 * hands them to StickerPackListActivity as the "sticker_pack_list" extra.
 */
public class EntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", readPacks());
        startActivity(intent);
        finish();
    }

    private ArrayList<StickerPack> readPacks() {
        ArrayList<StickerPack> packs = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("packs.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of 2 splits only at the first ';'. So "warm;Warm colours" gives
                // identifier "warm" and name "Warm colours", and a name may itself contain ';'.
                String[] fields = line.split(";", 2);
                // Lines without a ';', such as blank ones, are skipped, and the packs keep the
                // file's order.
                if (fields.length == 2) {
                    packs.add(new StickerPack(fields[0].trim(), fields[1].trim()));
                }
            }
        } catch (IOException e) {
            // Without the file, the launch fails outright instead of showing an empty list.
            throw new IllegalStateException("packs.txt is missing from the assets", e);
        }
        return packs;
    }
}
