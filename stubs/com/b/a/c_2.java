// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;

/**
 * The colour wheel view. A touch at (x, y) picks hue = atan2(y - h/2, x - w/2) in degrees (0..360),
 * saturation = min(1, distance / (min(w, h) / 2)), with the sliders' value and alpha; the colour
 * goes to a_4[b_3], the sliders, the hex field and the preview.
 */
public class c_2 extends View implements TextWatcher {
    public enum a { b }

    public Integer[] a_4;
    public int b_3;
    public final ArrayList<Object> c_3 = new ArrayList<>();
    final float[] hsv = {0, 0, 1};
    float al = 1;
    int col = -1, den = 8, tc = Color.BLACK, ri;
    com.b.a.b.c rn = new com.b.a.b.c();
    com.b.a.c.a sl, sa;
    EditText ed;
    LinearLayout row;
    boolean busy;

    public c_2(Context x) {
        super(x);
    }

    public void setRenderer(com.b.a.b.c r) {
        rn = r;
        invalidate();
    }

    public void setDensity(int d) {
        den = Math.max(2, d);
        invalidate();
    }

    public void setColorEditTextColor(int c) {
        tc = c;
        if (ed != null) ed.setTextColor(c);
    }

    public void setLightnessSlider(com.b.a.c.c s) {
        sl = s;
        if (s != null) s.p = this;
        u(true);
    }

    public void setAlphaSlider(com.b.a.c.b s) {
        sa = s;
        if (s != null) s.p = this;
        u(true);
    }

    public void setColorEdit(EditText t) {
        ed = t;
        if (t != null) {
            t.setVisibility(VISIBLE);
            t.setTextColor(tc);
            t.addTextChangedListener(this);
        }
        u(true);
    }

    public void a(LinearLayout r, int i) {
        row = r;
        ri = i;
        u(false);
    }

    public int getSelectedColor() {
        return col;
    }

    /** Sets the colour; t: also rewrite the hex field. */
    public void a(int c, boolean t) {
        Color.colorToHSV(c, hsv);
        al = Color.alpha(c) / 255f;
        col = c;
        u(t);
    }

    /** A slider moved. */
    public void a(com.b.a.c.a s) {
        if (s == sl) hsv[2] = s.v;
        else al = s.v;
        m();
    }

    void m() {
        col = Color.HSVToColor(Math.round(al * 255), hsv);
        u(true);
    }

    void u(boolean t) {
        if (a_4 != null && b_3 >= 0 && b_3 < a_4.length) a_4[b_3] = col;
        if (sl != null) sl.a(Color.HSVToColor(new float[] {hsv[0], hsv[1], 1}), hsv[2]);
        if (sa != null) sa.a(col | 0xFF000000, al);
        if (t && ed != null) {
            busy = true;
            ed.setText(e.a(col, sa != null));
            busy = false;
        }
        if (row != null && ri >= 0 && ri < row.getChildCount()) {
            View v = row.getChildAt(ri).findViewById(com.b.a.d.b.image_preview);
            if (v instanceof ImageView) ((ImageView) v).setImageDrawable(new ColorDrawable(col));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int w, int h) {
        int s = Math.min(z(w), z(h));
        if (s == Integer.MAX_VALUE) s = (int) (getResources().getDisplayMetrics().density * 250);
        setMeasuredDimension(s, s);
    }

    static int z(int m) {
        return MeasureSpec.getMode(m) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(m);
    }

    @Override
    protected void onDraw(Canvas c) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (rn != null && r > 0) rn.a(c, getWidth() / 2f, getHeight() / 2f, r, den, hsv, al);
    }

    @Override
    public boolean onTouchEvent(MotionEvent v) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float x = v.getX() - getWidth() / 2f, y = v.getY() - getHeight() / 2f;
        if (r <= 0 || v.getActionMasked() > MotionEvent.ACTION_MOVE) return r > 0;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(x, y) / r);
        m();
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (busy) return;
        try {
            a(Color.parseColor(s.toString()), false);
        } catch (RuntimeException x) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int a, int b, int c) {
    }

    @Override
    public void onTextChanged(CharSequence s, int a, int b, int c) {
    }
}
