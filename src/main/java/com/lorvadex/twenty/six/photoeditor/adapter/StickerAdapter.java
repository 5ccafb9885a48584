package com.lorvadex.twenty.six.photoeditor.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each sticker drawable of the editor's sticker list.
 */
public class StickerAdapter extends ImageAdapter2 {

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        super(context, stickerIds);
    }

    @Override
    protected int thumbAt(int position) {
        return (Integer) getItem(position);
    }
}
