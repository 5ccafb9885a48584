// Stand-in for the colour-picker library, written from how the app calls it.
package com.b.a.b;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the wheel: n rings of dots, hue = angle (0 at the right, clockwise), saturation = distance / r,
 * value and alpha as given; then a ring at the selected hue/saturation.
 */
public class c {
    final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float[] t = new float[3];

    public void a(Canvas cv, float cx, float cy, float r, int n, float[] hsv, float al) {
        float s = r / n;
        int a = Math.round(al * 255);
        t[2] = hsv[2];
        p.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            float d = i * s;
            int k = i == 0 ? 1 : (int) (2 * Math.PI * i);
            for (int j = 0; j < k; j++) {
                double th = 2 * Math.PI * j / k;
                t[0] = (float) Math.toDegrees(th);
                t[1] = d / r;
                p.setColor(Color.HSVToColor(a, t));
                cv.drawCircle(cx + d * (float) Math.cos(th), cy + d * (float) Math.sin(th), s * .4f, p);
            }
        }
        double th = Math.toRadians(hsv[0]);
        float d = hsv[1] * r;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(s * .1f + 1);
        p.setColor(hsv[2] > .5f ? Color.BLACK : Color.WHITE);
        cv.drawCircle(cx + d * (float) Math.cos(th), cy + d * (float) Math.sin(th), s * .5f, p);
    }
}
