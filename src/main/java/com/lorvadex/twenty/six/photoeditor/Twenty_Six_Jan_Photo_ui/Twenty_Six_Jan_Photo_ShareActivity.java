/*
 * Shows the picture at BitmapStore.savedPath and shares it through a send intent. The nested
 * ImageProvider opens the file that the shared content uri names, read-only, from the same folder
 * the album lists.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shows the saved picture and shares it with other apps.
 */
public class Twenty_Six_Jan_Photo_ShareActivity extends AppCompatActivity {
    /**
     * Authority of the shared content uri, which has to be the one ImageProvider is registered
     * under for the receiving app to reach it.
     */
    static final String AUTHORITY = "com.lorvadex.twenty.six.photoeditor.images";

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(BitmapStore.savedPath));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Other apps get the file through ImageProvider, with read permission for this
                // one uri.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // The file name is percent-encoded here and decoded again by getLastPathSegment in
                // openFile. For example, "a b.jpg" goes out as "a%20b.jpg" and is opened as "a
                // b.jpg".
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(new File(BitmapStore.savedPath).getName())));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
    }

    /**
     * Serves the saved pictures, read-only, by file name.
     */
    public static class ImageProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // This is the same folder the album lists and the share button takes its file names
            // from.
            File folder = new File(Environment.getExternalStorageDirectory(), getContext().getString(R.string.app_name));
            // Opens the file named by the uri's last segment. If no file of that name exists, open
            // throws FileNotFoundException to the caller.
            return ParcelFileDescriptor.open(new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as JPEG, matching the type the share intent sets.
            return "image/jpeg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only file access is served: queries return null, and insert, delete and update
            // change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
