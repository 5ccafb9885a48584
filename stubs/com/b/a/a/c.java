// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.a;

public class c {
    public static com.b.a.b.c a(com.b.a.c_2.a t) {
        return new com.b.a.b.c();
    }
}
