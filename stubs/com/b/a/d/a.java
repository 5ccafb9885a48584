// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.d;

public final class a {
    public static final int default_slider_height = com.b.a.R.dimen.default_slider_height;
}
