/*
 * Walks the flow from the home screen through frame selection, photo picking and cropping to the
 * editor, and from the album to the share screen, under Robolectric on a 360x640 dp xhdpi screen.
 * A shadow makes MediaStore decode the real picked file, so pixel colours of the picked photo can
 * be checked. Statics on the frame-select screen and BitmapStore carry bitmaps and paths between
 * screens, so some tests set them directly instead of running the earlier screens.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HomeFlowTest.DecodingMedia.class)
public class HomeFlowTest {

    /** Robolectric's MediaStore hands back a blank bitmap for any uri; a device reads the file. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // A missing file makes openInputStream throw, and the caller sees that as getBitmap's
            // IOException. Bytes that cannot be decoded give null instead.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void homeStartReachesFrameSelectAndAlbumReachesAlbum() {
        Twenty_Six_Jan_Photo_HomeActivity home = Screens.start(Twenty_Six_Jan_Photo_HomeActivity.class);
        home.findViewById(R.id.img_start).performClick();
        Screens.assertMovedTo(home, Twenty_Six_Jan_Photo_FrameSelectActivity.class);

        // A fresh home screen is started because the first click has already moved away from it.
        home = Screens.start(Twenty_Six_Jan_Photo_HomeActivity.class);
        home.findViewById(R.id.img_album).performClick();
        Screens.assertMovedTo(home, Twenty_Six_Jan_Photo_AlbumActivity.class);
    }

    @Test
    public void homeShowsItsNativeAdUnit() {
        Twenty_Six_Jan_Photo_HomeActivity home = Screens.start(Twenty_Six_Jan_Photo_HomeActivity.class);
        LinearLayout adSlot = home.findViewById(R.id.free_llNative);
        // The ad slot must hold exactly one inflated view, and that view must contain the native
        // ad title.
        assertEquals(1, adSlot.getChildCount());
        assertNotNull(adSlot.findViewById(R.id.native_ad_title));
    }

    @Test
    public void tappedFrameIsDecodedAndAPhotoIsAskedFor() {
        Twenty_Six_Jan_Photo_FrameSelectActivity select = Screens.start(Twenty_Six_Jan_Photo_FrameSelectActivity.class);
        // Position 4 in the grid decodes frm5, because the drawable names count from one.
        Screens.tap((GridView) select.findViewById(R.id.gridView), 4);
        assertTrue(Twenty_Six_Jan_Photo_FrameSelectActivity.frameBitmap.sameAs(
                BitmapFactory.decodeResource(select.getResources(), R.drawable.frm5)));
        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The photo is requested with ACTION_PICK and request code 100.
        assertEquals(100, pick.requestCode);
    }

    @Test
    public void pickedPhotoReachesCropAndAnUnreadableOneToasts() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Screens.photo(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Twenty_Six_Jan_Photo_FrameSelectActivity select = Screens.start(Twenty_Six_Jan_Photo_FrameSelectActivity.class);
        Screens.tap((GridView) select.findViewById(R.id.gridView), 0);
        Intent pick = shadowOf(select).peekNextStartedActivityForResult().intent;
        // The gallery result is delivered by hand, with the picked file's uri.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The colour matches exactly because the PNG round trip is lossless.
        assertEquals(Color.RED, Twenty_Six_Jan_Photo_FrameSelectActivity.selectedBitmap.getPixel(45, 60));
        assertEquals(Twenty_Six_Jan_Photo_CropActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // A uri whose file does not exist must produce the "Selected null" toast and no crop
        // screen.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo.getParent(), "gone.png"))));
        assertEquals("Selected null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropDoneOpensEditorWithThePlacedPhoto() {
        Twenty_Six_Jan_Photo_FrameSelectActivity.selectedBitmap = Screens.photo(Color.BLUE);
        Twenty_Six_Jan_Photo_CropActivity crop = Screens.start(Twenty_Six_Jan_Photo_CropActivity.class);
        // A finger drags the photo out of the window's middle.
        long now = SystemClock.uptimeMillis();
        crop.cropFrame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moving right by the whole frame width pushes the photo past the centre, which then shows
        // the white background.
        crop.cropFrame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + crop.cropFrame.getWidth(), 100, 0));
        crop.findViewById(R.id.iv_done).performClick();
        Screens.assertMovedTo(crop, Twenty_Six_Jan_Photo_EditorActivity.class);
        Bitmap placed = BitmapStore.originalBitmap;
        // The placed bitmap is as wide as the crop frame.
        assertEquals(crop.cropFrame.getWidth(), placed.getWidth());
        assertEquals(Color.WHITE, placed.getPixel(placed.getWidth() / 2, placed.getHeight() / 2));

        // A new crop screen starts with the photo back in place, so without a drag the centre
        // stays blue.
        crop = Screens.start(Twenty_Six_Jan_Photo_CropActivity.class);
        crop.findViewById(R.id.iv_done).performClick();
        placed = BitmapStore.originalBitmap;
        assertEquals(Color.BLUE, placed.getPixel(placed.getWidth() / 2, placed.getHeight() / 2));
    }

    @Test
    public void albumListsSavedPicturesNewestFirstAndATapShares() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Twenty Six Photo Frames");
        folder.mkdirs();
        File older = new File(folder, "20260101_100000.jpeg");
        // The names run opposite to the modification times: "older" has the later-sorting name.
        // Newest-first ordering by name would therefore put it first and fail the check.
        File newer = new File(folder, "20260101_090000.jpeg");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Screens.photo(Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        older.setLastModified(1_000_000_000_000L);
        // The modification times are 1.0e12 ms and 1.1e12 ms, so "newer" is later by 1e11 ms.
        newer.setLastModified(1_100_000_000_000L);
        Twenty_Six_Jan_Photo_AlbumActivity album = Screens.start(Twenty_Six_Jan_Photo_AlbumActivity.class);
        GridView grid = album.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Each adapter item is a Map whose "path" key holds the file's absolute path.
        assertEquals(newer.getAbsolutePath(), ((Map<?, ?>) grid.getAdapter().getItem(0)).get("path"));
        Screens.tap(grid, 1);
        // Tapping the older picture stores its path for the share screen and then opens that
        // screen.
        assertEquals(older.getAbsolutePath(), BitmapStore.savedPath);
        assertEquals(Twenty_Six_Jan_Photo_ShareActivity.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }
}
