package com.lorvadex.twenty.six.photoeditor.model;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The editor's effects. Each one sets a colour-matrix filter of its own on the view, so a
 * thumbnail and the photo it is applied to look alike; the original clears the filter.
 */
public class EffectHelper {

    public static void applyOriginal(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey scale. */
    public static void applyEffect1(ImageView view) {
        saturation(view, 0f);
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Negative. */
    public static void applyEffect4(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /** Vivid. */
    public static void applyEffect5(ImageView view) {
        saturation(view, 2f);
    }

    /** Bright. */
    public static void applyEffect6(ImageView view) {
        channels(view, 1f, 1f, 1f, 40f);
    }

    /** High contrast. */
    public static void applyEffect7(ImageView view) {
        channels(view, 1.5f, 1.5f, 1.5f, -64f);
    }

    /** Warm. */
    public static void applyEffect8(ImageView view) {
        channels(view, 1.2f, 1f, 0.8f, 0f);
    }

    /** Cool. */
    public static void applyEffect9(ImageView view) {
        channels(view, 0.8f, 1f, 1.2f, 0f);
    }

    /** Rose. */
    public static void applyEffect10(ImageView view) {
        channels(view, 1.3f, 0.8f, 0.9f, 0f);
    }

    /** Green tint. */
    public static void applyEffect11(ImageView view) {
        channels(view, 0.8f, 1.3f, 0.8f, 0f);
    }

    /** Faded. */
    public static void applyEffect12(ImageView view) {
        saturation(view, 0.4f);
    }

    /** Dark. */
    public static void applyEffect13(ImageView view) {
        channels(view, 0.7f, 0.7f, 0.7f, 0f);
    }

    /** Hue turned a third of the way round. */
    public static void applyEffect14(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(0, 120f);
        apply(view, matrix);
    }

    /** Red and blue swapped. */
    public static void applyEffect15(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    private static void saturation(ImageView view, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        apply(view, matrix);
    }

    /** Scales red, green and blue and adds an offset to each. */
    private static void channels(ImageView view, float red, float green, float blue, float offset) {
        apply(view, new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0}));
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
