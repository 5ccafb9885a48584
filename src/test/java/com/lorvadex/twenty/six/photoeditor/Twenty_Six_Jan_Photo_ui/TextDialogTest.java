/*
 * Drives the editor's text dialog on a 360x640 dp xhdpi screen. Before each test, a solid blue
 * photo is put in BitmapStore, the editor is started, and its text button opens the dialog, whose
 * preview view the tests then read. The tests type text, press the dialog's controls, and check
 * the preview's paint, typeface, colour and size. They also check that done adds a StickerView to
 * the editor's frame.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.b.a.c_2;
import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.HorizontalListView;
import com.lorvadex.twenty.six.photoeditor.editor.FontProvider;
import com.lorvadex.twenty.six.photoeditor.editor.GradientHelper;
import com.lorvadex.twenty.six.photoeditor.editor.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextDialogTest {
    Twenty_Six_Jan_Photo_EditorActivity editor;
    Dialog dialog;
    TextView preview;

    @Before
    public void openTextDialog() {
        BitmapStore.originalBitmap = Screens.photo(Color.BLUE);
        editor = Screens.start(Twenty_Six_Jan_Photo_EditorActivity.class);
        editor.findViewById(R.id.text).performClick();
        Screens.idle();
        dialog = ShadowDialog.getLatestDialog();
        preview = dialog.findViewById(R.id.tv_final);
    }

    private void type(String text) {
        ((EditText) dialog.findViewById(R.id.ET_text)).setText(text);
        // Idling runs anything the text change posted to the main thread before the caller reads
        // the preview.
        Screens.idle();
    }

    @Test
    public void typedTextShowsAndDoneAddsItAsASticker() {
        type("Hello");
        assertEquals("Hello", preview.getText().toString());
        // The child count before done is also the index where the new sticker is expected, since
        // it must be added last.
        int children = editor.mainFrame.getChildCount();
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(children + 1, editor.mainFrame.getChildCount());
        assertTrue(editor.mainFrame.getChildAt(children) instanceof StickerView);
    }

    @Test
    public void colourWithNoTextToasts() {
        dialog.findViewById(R.id.ll_textColor).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colourPickedOnTheWheelSetsTheTextColourAndClearsTheGradient() {
        type("Hello");
        dialog.findViewById(R.id.ll_textGradient).performClick();
        assertNotNull(preview.getPaint().getShader());
        dialog.findViewById(R.id.ll_textColor).performClick();
        Screens.idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The wheel is found by its class, by walking the picker dialog's view tree.
        View wheel = find(picker.getWindow().getDecorView(), c_2.class);
        // Right of the centre, half way out: hue 0, saturation 0.5.
        long now = SystemClock.uptimeMillis();
        // Half way out needs a square wheel, where a quarter of the width is half the radius; the
        // expected colour also takes the HSV value as 1.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() * 0.75f, wheel.getHeight() / 2f, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Color.HSVToColor(new float[]{0, 0.5f, 1}), preview.getCurrentTextColor());
        assertNull(preview.getPaint().getShader());
    }

    @Test
    public void styleGradientFontAndSizeChangeThePreview() {
        type("Hello");
        RadioGroup styles = dialog.findViewById(R.id.rg);
        // check fires the group's change listener, so each style must reach the preview at once;
        // emboss and deboss both expect an EmbossMaskFilter, and normal expects none.
        styles.check(R.id.rb_emboss);
        assertTrue(preview.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        styles.check(R.id.rb_normal);
        assertNull(preview.getPaint().getMaskFilter());
        styles.check(R.id.rb_deboss);
        assertTrue(preview.getPaint().getMaskFilter() instanceof EmbossMaskFilter);

        dialog.findViewById(R.id.ll_textGradient).performClick();
        assertNotNull(preview.getPaint().getShader());

        dialog.findViewById(R.id.ll_textStyle).performClick();
        // Position 4 is the fifth row, so the preview must then use getFont5.
        Screens.tap((HorizontalListView) dialog.findViewById(R.id.hlistFont), 4);
        assertEquals(FontProvider.getFont5(editor), preview.getTypeface());
        // The set drops duplicates, so this requires 11 distinct typefaces in the editor's font
        // list.
        assertEquals(11, new HashSet<>(editor.fonts).size());

        dialog.findViewById(R.id.ll_textSize).performClick();
        ((SeekBar) dialog.findViewById(R.id.size)).setProgress(50);
        assertEquals(100f, preview.getTextSize(), 0.01f);
    }

    @Test
    public void gradientsHaveTwoOrMoreOpaqueColours() {
        GradientHelper helper = new GradientHelper(editor, new Point(10, 10));
        // Checking 50 calls rather than one also covers calls that give different results; each
        // call must give at least two fully opaque colours.
        for (int i = 0; i < 50; i++) {
            int[] colors = helper.colors();
            assertTrue(colors.length >= 2);
            for (int color : colors) {
                assertEquals(255, Color.alpha(color));
            }
        }
    }

    /**
     * Depth-first search: returns the view itself when it is of the type, otherwise the first
     * match among its children in order, or null when none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
