// Stand-in for the colour-picker library, written from how the app calls it.
// No anonymous or local classes here: javac would name them b$1, a top-level class of its own.
package com.b.a.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The dialog builder: the caller fills in the sliders, edit field and preview row. */
public class b {
    public androidx.appcompat.app.AlertDialog.Builder a_4;
    public LinearLayout b;
    public com.b.a.c_2 c;
    public com.b.a.c.c d_3;
    public com.b.a.c.b e;
    public EditText f;
    public LinearLayout g;
    public boolean h = true, i = true, j, k = true;
    public int l = 5;
    public Integer[] m = new Integer[5];

    public b(Context x) {
        a_4 = new androidx.appcompat.app.AlertDialog.Builder(x);
        b = new LinearLayout(x);
        b.setOrientation(LinearLayout.VERTICAL);
        int p = a(x, com.b.a.d.a.default_slider_height) / 3;
        b.setPadding(p, p, p, p);
        c = new com.b.a.c_2(x);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        b.addView(c, lp);
        a_4.setView(b);
    }

    /** Index of the last non-null colour, 0 if none. */
    public static int a(Integer[] m) {
        int r = 0;
        for (int n = 0; n < m.length; n++) if (m[n] != null) r = n;
        return r;
    }

    public static int a(Context x, int id) {
        return x.getResources().getDimensionPixelSize(id);
    }

    /** The colour at {@link #a(Integer[])}, or -1 (white) if none. */
    public static int b(Integer[] m) {
        Integer v = m.length == 0 ? null : m[a(m)];
        return v == null ? -1 : v;
    }
}
