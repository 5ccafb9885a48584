package com.lorvadex.twenty.six.photoeditor.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the photo frame. The view fills its parent; a Matrix places the image, centred
 * when the view gets its size (scaled down only if it would not fit with its controls). In edit
 * mode it also draws a border, a delete control (image's top-left corner) and a scale-and-rotate
 * handle (bottom-right). A touch starting outside the image and controls goes to the views below.
 */
public class StickerView extends View {

    /** Callbacks to the editor that owns the sticker. */
    public interface OperationListener {
        void onRemove();

        void onSelect(StickerView sticker);

        void onBringToFront(StickerView sticker);
    }

    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Radius of the drawn controls in px; a touch within 1.5 radius of a control hits it. */
    private final float radius;
    /** Image corners mapped by the matrix: top-left, top-right, bottom-right, bottom-left. */
    private final float[] corners = new float[8];
    private Bitmap bitmap;
    private boolean inEdit, placed;
    private OperationListener listener;
    private int mode = NONE;
    private float lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        super(context);
        radius = 12 * context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(radius / 6);
    }

    public void setImageResource(int drawableRes) {
        setBitmap(BitmapFactory.decodeResource(getResources(), drawableRes));
    }

    /** A null bitmap draws nothing and takes no touches. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres the image once, as soon as both the image and the view size are known. */
    private void place() {
        int w = getWidth(), h = getHeight();
        if (placed || bitmap == null || w == 0 || h == 0) {
            return;
        }
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float s = Math.min(1f, Math.min((w - 4 * radius) / bw, (h - 4 * radius) / bh));
        if (s <= 0) {
            s = 1f;
        }
        matrix.setScale(s, s);
        matrix.postTranslate((w - bw * s) / 2, (h - bh * s) / 2);
        placed = true;
    }

    private void mapCorners() {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float[] src = {0, 0, bw, 0, bw, bh, 0, bh};
        matrix.mapPoints(corners, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, imagePaint);
        if (!inEdit) {
            return;
        }
        mapCorners();
        float[] c = corners;
        linePaint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], linePaint);
        }
        // Delete: red circle with a white cross.
        float r = radius / 2.5f;
        fillPaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], radius, fillPaint);
        canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, linePaint);
        canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, linePaint);
        // Scale and rotate: blue circle with a white ring.
        fillPaint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], radius, fillPaint);
        canvas.drawCircle(c[4], c[5], r, linePaint);
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= radius * 1.5f;
    }

    private float[] center() {
        float[] p = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                mapCorners();
                if (inEdit && near(x, y, corners[0], corners[1])) {
                    if (listener != null) {
                        listener.onRemove();
                    }
                    return true;
                }
                if (inEdit && near(x, y, corners[4], corners[5])) {
                    float[] c = center();
                    lastDist = (float) Math.hypot(x - c[0], y - c[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    mode = SCALE_ROTATE;
                    return true;
                }
                float[] p = {x, y};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(p);
                if (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight()) {
                    return false;
                }
                if (listener != null) {
                    listener.onSelect(this);
                    listener.onBringToFront(this);
                }
                lastX = x;
                lastY = y;
                mode = DRAG;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == SCALE_ROTATE) {
                    float[] c = center();
                    float dist = (float) Math.hypot(x - c[0], y - c[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
                    // Too near the centre the ratio jumps: no scaling there.
                    if (dist > radius && lastDist > radius) {
                        matrix.postScale(dist / lastDist, dist / lastDist, c[0], c[1]);
                    }
                    matrix.postRotate(angle - lastAngle, c[0], c[1]);
                    lastDist = dist;
                    lastAngle = angle;
                }
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }
}
