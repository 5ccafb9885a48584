// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.d;

public final class c {
    public static final int picker_edit = com.b.a.R.layout.picker_edit;
    public static final int color_preview = com.b.a.R.layout.color_preview;
    public static final int color_selector = com.b.a.R.layout.color_selector;
}
