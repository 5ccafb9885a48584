/*
 * Drives the editor screen under Robolectric on a 360x640 dp xhdpi screen. Before each test,
 * openEditor fills the static fields the editor draws from, a plain blue photo and frame frm1, and
 * then starts a fresh editor; the save test later finds both of them in the written picture. The
 * tests cover the bottom buttons that switch panels, list taps that fill the frame, overlay and
 * border images, the alpha bars, colour effects, adding, deleting and reordering stickers, and
 * saving followed by sharing.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;
import com.lorvadex.twenty.six.photoeditor.editor.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {
    /**
     * A new editor is started for each test, so no state carries over between tests.
     */
    Twenty_Six_Jan_Photo_EditorActivity editor;

    @Before
    public void openEditor() {
        // These statics must be set before the editor starts, so the photo and frame are in place
        // when it builds its views.
        BitmapStore.originalBitmap = Screens.photo(Color.BLUE);
        Twenty_Six_Jan_Photo_FrameSelectActivity.frameBitmap = decode(R.drawable.frm1);
        editor = Screens.start(Twenty_Six_Jan_Photo_EditorActivity.class);
    }

    @Test
    public void eachPanelButtonShowsItsPanelAndHidesTheOthers() {
        // The two arrays are paired by index. Clicking button b must leave only panel b VISIBLE
        // and every other panel GONE rather than INVISIBLE.
        int[] buttons = {R.id.gallery, R.id.effect, R.id.overlay, R.id.stickers, R.id.borders};
        int[] panels = {R.id.ll_frame, R.id.effect_list, R.id.overlay_list, R.id.ll_stickerlist, R.id.mainlist};
        for (int b = 0; b < buttons.length; b++) {
            editor.findViewById(buttons[b]).performClick();
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == b ? View.VISIBLE : View.GONE, editor.findViewById(panels[p]).getVisibility());
            }
        }
    }

    @Test
    public void tappedFrameOverlayAndBorderLandInTheirImagesAndBarsSetAlpha() {
        editor.findViewById(R.id.gallery).performClick();
        // List positions are zero-based while the drawable names count from one: position 3 shows
        // frm4.
        Screens.tap(editor.frameList, 3);
        assertTrue(shown(editor.frameOverlayImage).sameAs(decode(R.drawable.frm4)));
        // Pins one point of the frame bar's progress-to-alpha mapping: progress 51 must give 0.2,
        // within 0.001.
        editor.frameSeekBar.setProgress(51);
        assertEquals(0.2f, editor.frameOverlayImage.getAlpha(), 0.001f);

        editor.findViewById(R.id.overlay).performClick();
        // This list is offset differently from the frame list: position 2 shows ob_2, not ob_3.
        Screens.tap(editor.overlayList, 2);
        assertTrue(shown(editor.overlayImage).sameAs(decode(R.drawable.ob_2)));
        // The overlay bar maps its progress differently from the frame bar: 65 must give an alpha
        // of 0.1.
        editor.overlaySeekBar.setProgress(65);
        assertEquals(0.1f, editor.overlayImage.getAlpha(), 0.001f);

        editor.findViewById(R.id.borders).performClick();
        Screens.tap(editor.borderList, 5);
        assertTrue(shown(editor.borderImage).sameAs(decode(R.drawable.frame_5)));
    }

    @Test
    public void effectTapGivesThePhotoItsThumbnailsOwnFilterAndOriginalClearsIt() {
        // There is no ef3, just as the effect helper has no applyEffect3.
        int[] effects = {R.id.ef1, R.id.ef2, R.id.ef4, R.id.ef5, R.id.ef6, R.id.ef7, R.id.ef8,
                R.id.ef9, R.id.ef10, R.id.ef11, R.id.ef12, R.id.ef13, R.id.ef14, R.id.ef15};
        List<ColorMatrix> applied = new ArrayList<>();
        for (int effect : effects) {
            editor.findViewById(effect).performClick();
            // The photo must carry the same matrix as the tapped thumbnail, and that matrix must
            // not match any earlier effect's, so two effects sharing a matrix would fail here.
            ColorMatrix matrix = matrix(editor.mainImage);
            assertEquals(matrix((ImageView) editor.findViewById(effect)), matrix);
            assertFalse(applied.contains(matrix));
            applied.add(matrix);
        }
        editor.findViewById(R.id.ef_original).performClick();
        // The original effect removes the filter entirely instead of setting an identity matrix.
        assertNull(editor.mainImage.getColorFilter());
    }

    @Test
    public void stickerTapAddsAStickerInEditModeAndItsDeleteControlRemovesIt() {
        editor.findViewById(R.id.stickers).performClick();
        Screens.tap(editor.stickerList, 1);
        Screens.idle();
        // A new sticker is added as the last child of mainFrame, on top of earlier ones.
        StickerView first = (StickerView) editor.mainFrame.getChildAt(editor.mainFrame.getChildCount() - 1);
        assertTrue(showsControls(first));
        Screens.tap(editor.stickerList, 2);
        Screens.idle();
        StickerView second = (StickerView) editor.mainFrame.getChildAt(editor.mainFrame.getChildCount() - 1);
        assertTrue(showsControls(second));
        // Adding a second sticker must take the first one out of edit mode, so only the newest
        // shows its controls.
        assertFalse(showsControls(first));

        // The delete control sits on the 96 px sticker's top-left corner.
        float x = (second.getWidth() - 96) / 2f, y = (second.getHeight() - 96) / 2f;
        // A touch-down on the delete control must remove the sticker from both the view tree and
        // the editor's stickerViews list.
        touch(MotionEvent.ACTION_DOWN, x, y);
        assertEquals(-1, editor.mainFrame.indexOfChild(second));
        assertFalse(editor.stickerViews.contains(second));

        // A drag away from the sticker reaches the photo below it.
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        // The photo moves by exactly the drag: from (20,20) to (50,60) gives a translation of 30
        // on x and 40 on y.
        touch(MotionEvent.ACTION_MOVE, 50, 60);
        assertEquals(30f, editor.mainImage.getTranslationX(), 0.01f);
        assertEquals(40f, editor.mainImage.getTranslationY(), 0.01f);
    }

    @Test
    public void touchOnAnEarlierStickerMakesItCurrentAndLast() {
        // Adds two text stickers through the text dialog. The idle calls let the dialog show and
        // the typed text settle before done is pressed.
        for (String text : new String[]{"Happy Days", "Second"}) {
            editor.findViewById(R.id.text).performClick();
            Screens.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.ET_text)).setText(text);
            Screens.idle();
            dialog.findViewById(R.id.iv_done).performClick();
            Screens.idle();
        }
        // First pass with the two text stickers: the earlier one is at index 0.
        dragLastAwayAndTouchTheEarlier();
        editor.findViewById(R.id.stickers).performClick();
        // Second pass after two image stickers are added: the list holds four, so the earlier one
        // is the first image sticker at index 2.
        Screens.tap(editor.stickerList, 1);
        Screens.tap(editor.stickerList, 2);
        Screens.idle();
        dragLastAwayAndTouchTheEarlier();
    }

    /**
     * Drags the newest sticker from the frame's centre down by a third of the frame's height, then
     * taps the centre again. The sticker still there is the earlier one, and it must become
     * currentSticker and move to the end of stickerViews. This works only if both stickers cover
     * the centre at the start, so that the first touch-down picks the newest one.
     */
    private void dragLastAwayAndTouchTheEarlier() {
        int count = editor.stickerViews.size();
        View earlier = editor.stickerViews.get(count - 2);
        float x = editor.mainFrame.getWidth() / 2f, y = editor.mainFrame.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y + editor.mainFrame.getHeight() / 3f);
        touch(MotionEvent.ACTION_UP, x, y + editor.mainFrame.getHeight() / 3f);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertSame(earlier, editor.currentSticker);
        assertSame(earlier, editor.stickerViews.get(count - 1));
        // A null latest toast means no toast was shown at any point in the test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sends the event to mainFrame, so the frame's normal dispatch decides whether a sticker or
     * the photo underneath receives it. Down time and event time are the same, and the meta state
     * is 0.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        editor.mainFrame.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void saveWritesTheComposedPictureAndShareSendsIt() throws Exception {
        editor.findViewById(R.id.save).performClick();
        // A successful save moves straight on to the share screen.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Twenty_Six_Jan_Photo_ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(BitmapStore.savedPath);
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.mainFrame.getWidth(), picture.getWidth());
        // The centre shows the blue photo, and a corner pixel shows frm1 drawn over it.
        // assertClose allows slack on each channel because the file is decoded after compression.
        assertClose(Color.BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertClose(decode(R.drawable.frm1).getPixel(1, 1), picture.getPixel(3, 3));

        // The share screen is started separately and shares the file at BitmapStore.savedPath set
        // by the save above.
        Twenty_Six_Jan_Photo_ShareActivity shareScreen = Screens.start(Twenty_Six_Jan_Photo_ShareActivity.class);
        shareScreen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The bytes read through the content uri must be identical to the saved file's bytes.
        try (InputStream in = shareScreen.getContentResolver().openInputStream(stream)) {
            assertTrue(Arrays.equals(Files.readAllBytes(saved.toPath()), in.readAllBytes()));
        }

        // A file where the folder should be leaves nothing writable: no share screen opens.
        assertTrue(saved.getParentFile().renameTo(new File(saved.getParent() + ".old")));
        // A plain file with the folder's name now sits where the folder was, so a second save
        // cannot write its picture.
        assertTrue(saved.getParentFile().createNewFile());
        editor.findViewById(R.id.save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        // After the failed save, no activity is started and a toast appears instead.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Decodes with the application's resources at the configured xhdpi density, the same way the
     * app's own drawables are decoded.
     */
    private Bitmap decode(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable fails the cast.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Only for views that have a ColorMatrixColorFilter. With no filter or a different one, the
     * line below fails. getColorMatrix copies the filter's values into the new matrix.
     */
    private static ColorMatrix matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix;
    }

    /** The red delete control shows left of the sticker's top-left corner only in edit mode. */
    private static boolean showsControls(StickerView sticker) {
        // Draws the sticker off-screen and checks one pixel 18 px left of the centred 96 px
        // image's top-left corner, at that corner's height. For a sticker 300 px wide, that is x =
        // 102 - 18 = 84. The pixel must be exactly Color.RED.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        return drawn.getPixel((sticker.getWidth() - 96) / 2 - 18, (sticker.getHeight() - 96) / 2) == Color.RED;
    }

    private static void assertClose(int expected, int actual) {
        // Checks blue (shift 0), green (8) and red (16) within 12 each, and ignores alpha. For
        // example, expected blue 255 accepts any actual blue from 243 up.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals((expected >> shift) & 255, (actual >> shift) & 255, 12);
        }
    }
}
