/*
 * Feeds a list of FrameItem to ImageAdapter2, whose views show the drawable that thumbAt returns
 * for each position.
 */
package com.lorvadex.twenty.six.photoeditor.adapter;

import android.content.Context;

import com.lorvadex.twenty.six.photoeditor.model.FrameItem;

import java.util.ArrayList;

/**
 * Shows each border's thumbnail, for the editor's border list.
 */
public class BorderAdapter extends ImageAdapter2 {

    public BorderAdapter(Context context, ArrayList<FrameItem> borderItems) {
        super(context, borderItems);
    }

    @Override
    protected int thumbAt(int position) {
        // Every item must be a FrameItem, or this cast fails.
        return ((FrameItem) getItem(position)).thumb;
    }
}
