// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.c;

import android.content.Context;

/** Lightness (HSV value) slider. */
public class c extends a {
    public c(Context x) {
        super(x, true);
    }
}
