package com.lorvadex.twenty.six.photoeditor.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random gradient parts for the text dialog: the area the gradient spans, its colours and how it
 * repeats.
 */
public class GradientHelper {
    public final Point size;
    public final Random random = new Random();

    public GradientHelper(Context context, Point size) {
        this.size = size;
    }

    /**
     * Two to four random opaque colours.
     */
    public int[] colors() {
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader.TileMode tileMode() {
        Shader.TileMode[] modes = Shader.TileMode.values();
        return modes[random.nextInt(modes.length)];
    }
}
