package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_mytouch;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and zooms it with two. Raw (screen) coordinates are
 * used, since the view's own event coordinates shift and scale with the view.
 */
public class TouchListener implements View.OnTouchListener {

    private float lastX, lastY, startSpread, startScale;
    /** Set when the finger count changes, so the next one-finger move starts a new drag. */
    private boolean reanchor;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                reanchor = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpread = spread(view, event);
                startScale = view.getScaleX();
                reanchor = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                reanchor = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float spread = spread(view, event);
                    if (startSpread > 10 && spread > 10) {
                        float s = Math.max(0.1f, Math.min(10f, startScale * spread / startSpread));
                        view.setScaleX(s);
                        view.setScaleY(s);
                    }
                } else {
                    float x = event.getRawX(), y = event.getRawY();
                    if (!reanchor) {
                        view.setTranslationX(view.getTranslationX() + x - lastX);
                        view.setTranslationY(view.getTranslationY() + y - lastY);
                    }
                    lastX = x;
                    lastY = y;
                    reanchor = false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Screen distance between the first two fingers. */
    private static float spread(View view, MotionEvent event) {
        float dx, dy;
        if (Build.VERSION.SDK_INT >= 29) {
            dx = event.getRawX(1) - event.getRawX(0);
            dy = event.getRawY(1) - event.getRawY(0);
        } else {
            // No raw per-pointer coordinates: the view's distances are shrunk by its scale.
            dx = (event.getX(1) - event.getX(0)) * view.getScaleX();
            dy = (event.getY(1) - event.getY(0)) * view.getScaleY();
        }
        return (float) Math.hypot(dx, dy);
    }
}
