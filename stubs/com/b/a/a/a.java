// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.a;

public interface a {
    void a(int color, Integer[] colors);
}
