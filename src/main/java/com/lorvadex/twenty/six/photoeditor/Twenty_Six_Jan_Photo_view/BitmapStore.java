package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view;

import android.graphics.Bitmap;

/**
 * Hands pictures between screens: the cropped photo the editor starts from, the editor's last
 * capture, and the path of the last saved file.
 */
public class BitmapStore {
    public static Bitmap originalBitmap;
    public static Bitmap capturedBitmap;
    public static String savedPath;
}
