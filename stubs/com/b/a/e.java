// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a;

public class e {
    /** "#AARRGGBB" when w, else "#RRGGBB", upper case. */
    public static String a(int c, boolean w) {
        return w ? String.format("#%08X", c) : String.format("#%06X", c & 0xFFFFFF);
    }
}
