package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_mytouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and zooms it with two. The view's own event
 * coordinates shift and scale with the view, so they are mapped back through its matrix first.
 */
public class TouchListener implements View.OnTouchListener {

    /** Fingers 0 and 1 in the parent's coordinates (less the view's left and top). */
    private final float[] pts = new float[4];
    private float lastX, lastY, startSpread, startScale;
    /** Set when the finger count changes, so the next one-finger move starts a new drag. */
    private boolean reanchor;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int n = Math.min(2, event.getPointerCount());
        for (int i = 0; i < n; i++) {
            pts[2 * i] = event.getX(i);
            pts[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(pts, 0, pts, 0, n);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = pts[0];
                lastY = pts[1];
                reanchor = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpread = spread();
                startScale = view.getScaleX();
                reanchor = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                reanchor = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (n == 2) {
                    float spread = spread();
                    if (startSpread > 10 && spread > 10) {
                        float s = Math.max(0.1f, Math.min(10f, startScale * spread / startSpread));
                        view.setScaleX(s);
                        view.setScaleY(s);
                    }
                } else {
                    if (!reanchor) {
                        view.setTranslationX(view.getTranslationX() + pts[0] - lastX);
                        view.setTranslationY(view.getTranslationY() + pts[1] - lastY);
                    }
                    lastX = pts[0];
                    lastY = pts[1];
                    reanchor = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float spread() {
        return (float) Math.hypot(pts[2] - pts[0], pts[3] - pts[1]);
    }
}
