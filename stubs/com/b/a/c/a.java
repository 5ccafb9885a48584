// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/** Horizontal slider for lightness (l) or alpha: value v in 0..1, bar ending in colour k. */
public class a extends View {
    public float v = 1;
    public com.b.a.c_2 p;
    int k = Color.WHITE;
    final boolean l;
    final Paint q = new Paint(Paint.ANTI_ALIAS_FLAG);

    a(Context x, boolean l) {
        super(x);
        this.l = l;
    }

    public void setColor(int c) {
        float[] h = new float[3];
        Color.colorToHSV(c, h);
        float b = h[2];
        h[2] = 1;
        if (l) a(Color.HSVToColor(h), b);
        else a(c | 0xFF000000, Color.alpha(c) / 255f);
    }

    public void a(int k, float v) {
        this.k = k;
        this.v = v;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas cv) {
        int w = getWidth(), h = getHeight();
        float m = h / 2f;
        q.setStyle(Paint.Style.FILL);
        q.setColor(Color.LTGRAY);
        if (!l) cv.drawRect(m, h * .3f, w - m, h * .7f, q);
        q.setShader(new LinearGradient(m, 0, w - m, 0, l ? Color.BLACK : k & 0xFFFFFF, k, Shader.TileMode.CLAMP));
        cv.drawRect(m, h * .3f, w - m, h * .7f, q);
        q.setShader(null);
        float x = m + v * (w - 2 * m);
        q.setColor(Color.WHITE);
        cv.drawCircle(x, m, m * .6f, q);
        q.setStyle(Paint.Style.STROKE);
        q.setStrokeWidth(2);
        q.setColor(Color.GRAY);
        cv.drawCircle(x, m, m * .6f, q);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float m = getHeight() / 2f, w = getWidth() - 2 * m;
        if (w <= 0) return false;
        v = Math.max(0, Math.min(1, (e.getX() - m) / w));
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (p != null) p.a(this);
        invalidate();
        return true;
    }
}
