/*
 * Lists the files in the app's picture folder on external storage as an image grid, most recently
 * modified first. Tapping a cell stores that file's path in BitmapStore.savedPath and then opens
 * the share screen, which reads the path when it is created. Both back and the back icon open home
 * and close this screen.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The pictures the editor has saved, newest first. A tap opens the share screen on that picture.
 */
public class Twenty_Six_Jan_Photo_AlbumActivity extends AppCompatActivity {
    final List<Map<String, String>> pictures = new ArrayList<>();

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_HomeActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_album);
        // The editor saves into this folder.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, so the grid is
        // then empty.
        if (files != null) {
            // Sorted by modification time in reverse: files last changed at 100 and 200 ms are
            // listed with 200 first.
            Arrays.sort(files, Collections.reverseOrder(Comparator.comparingLong(File::lastModified)));
            for (File file : files) {
                pictures.add(Collections.singletonMap("path", file.getAbsolutePath()));
            }
        }
        GridView gridView = findViewById(R.id.gridView);
        // SimpleAdapter binds each map's "path" string to the cell's album_image view, and for an
        // ImageView it loads that string as an image uri.
        gridView.setAdapter(new SimpleAdapter(this, pictures, R.layout.album_item, new String[]{"path"}, new int[]{R.id.album_image}));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // This must be set before startActivity, because the share screen decodes this
                // path in its onCreate.
                BitmapStore.savedPath = pictures.get(i).get("path");
                startActivity(new Intent(Twenty_Six_Jan_Photo_AlbumActivity.this, Twenty_Six_Jan_Photo_ShareActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
