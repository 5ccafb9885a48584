package com.lorvadex.twenty.six.photoeditor.adapter;

import android.content.Context;

import java.util.Arrays;

/**
 * The frame grid of frame select: position i shows frameResIds[i].
 */
public class FrameAdapter extends ImageAdapter2 {

    public FrameAdapter(Context context, int[] frameResIds) {
        super(context, Arrays.asList(Arrays.stream(frameResIds).boxed().toArray()));
    }

    @Override
    protected int thumbAt(int position) {
        return (Integer) getItem(position);
    }
}
