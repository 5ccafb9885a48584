// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.c;

import android.content.Context;

/** Alpha slider. */
public class b extends a {
    public b(Context x) {
        super(x, false);
    }
}
