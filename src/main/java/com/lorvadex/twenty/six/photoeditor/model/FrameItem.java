package com.lorvadex.twenty.six.photoeditor.model;

/**
 * An item of an editor list: the thumbnail it shows and the drawable a tap applies.
 */
public class FrameItem {
    public final int thumb;
    public final int frameRes;

    public FrameItem(int thumb, int frameRes) {
        this.thumb = thumb;
        this.frameRes = frameRes;
    }
}
