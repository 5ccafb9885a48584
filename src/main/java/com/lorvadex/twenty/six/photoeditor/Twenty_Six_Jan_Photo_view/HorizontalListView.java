package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal list of items, scrolled sideways, with item clicks.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
