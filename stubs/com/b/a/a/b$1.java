// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.a;

import android.content.DialogInterface;

/** The OK listener: hands the picker's colour and colour list to an {@link a}. */
public class b$1 implements DialogInterface.OnClickListener {
    final b p;
    final a q;

    public b$1(b p, a q) {
        this.p = p;
        this.q = q;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        q.a(p.c.getSelectedColor(), p.c.a_4);
    }
}
