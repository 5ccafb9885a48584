/*
 * Makes typefaces from the system's generic families: fonts 1 to 4 are sans-serif, 5 to 8 serif
 * and 9 to 11 monospace. Each group goes normal, bold, italic, then bold italic, and the monospace
 * group stops at italic.
 */
package com.lorvadex.twenty.six.photoeditor.editor;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text dialog's eleven typefaces, made from the system's font families and styles.
 */
public class FontProvider {

    public static Typeface getFont1(Context context) {
        // Typeface.create matches a family name to a system font, and a name it does not know
        // falls back to the default typeface with the style applied.
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getFont2(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getFont3(Context context) {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public static Typeface getFont4(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface getFont5(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface getFont6(Context context) {
        return Typeface.create("serif", Typeface.BOLD);
    }

    public static Typeface getFont7(Context context) {
        return Typeface.create("serif", Typeface.ITALIC);
    }

    public static Typeface getFont8(Context context) {
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }

    public static Typeface getFont9(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface getFont10(Context context) {
        return Typeface.create("monospace", Typeface.BOLD);
    }

    public static Typeface getFont11(Context context) {
        return Typeface.create("monospace", Typeface.ITALIC);
    }
}
