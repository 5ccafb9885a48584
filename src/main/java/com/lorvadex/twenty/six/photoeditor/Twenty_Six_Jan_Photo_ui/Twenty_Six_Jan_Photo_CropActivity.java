/*
 * Shows the photo picked on frame select inside the crop frame, where TouchListener lets one
 * finger drag it and two fingers zoom it. Done renders the whole crop frame into a new bitmap, at
 * the frame's current size and with everything drawn in it. It hands that bitmap to the editor
 * through BitmapStore.originalBitmap and closes this screen. Back returns to frame select.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_mytouch.TouchListener;
import com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_view.BitmapStore;

/**
 * Crop screen. The picked photo is placed in the crop window with the fingers, and done keeps
 * what the window shows as the photo the editor starts from.
 */
public class Twenty_Six_Jan_Photo_CropActivity extends AppCompatActivity {
    FrameLayout cropFrame;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_FrameSelectActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_crop);
        cropFrame = findViewById(R.id.crop_frame);
        ImageView cropImage = findViewById(R.id.crop_image);
        // This reads frame select's static field, so that screen must have set it before this one
        // starts.
        cropImage.setImageBitmap(Twenty_Six_Jan_Photo_FrameSelectActivity.selectedBitmap);
        cropImage.setOnTouchListener(new TouchListener());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_done).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The frame must already be laid out, because a zero width or height makes
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(cropFrame.getWidth(), cropFrame.getHeight(), Bitmap.Config.ARGB_8888);
                cropFrame.draw(new Canvas(bitmap));
                // Stored before startActivity so it is in place when the editor is created.
                BitmapStore.originalBitmap = bitmap;
                startActivity(new Intent(Twenty_Six_Jan_Photo_CropActivity.this, Twenty_Six_Jan_Photo_EditorActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
