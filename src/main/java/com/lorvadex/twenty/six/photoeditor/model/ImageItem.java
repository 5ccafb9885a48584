package com.lorvadex.twenty.six.photoeditor.model;

/**
 * An item of an editor list: the thumbnail it shows and the drawable a tap applies.
 */
public class ImageItem {
    public final int thumb;
    public final int imageRes;

    public ImageItem(int thumb, int imageRes) {
        this.thumb = thumb;
        this.imageRes = imageRes;
    }
}
