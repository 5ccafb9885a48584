// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.d;

public final class b {
    public static final int image_preview = com.b.a.R.id.image_preview;
}
