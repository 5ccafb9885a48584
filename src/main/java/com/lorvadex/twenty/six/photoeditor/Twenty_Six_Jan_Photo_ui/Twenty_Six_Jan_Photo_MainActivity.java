/*
 * Launcher screen: the start image opens home and finishes this screen, and back opens the exit
 * screen and finishes it as well.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.twenty.six.photoeditor.R;

/**
 * The launcher screen. Its start button opens home, and back opens the exit screen.
 */
public class Twenty_Six_Jan_Photo_MainActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_ExitActivity.class));
        finish();
        // The left-slide pair marks going back, as opposed to the right-slide pair used for
        // forward moves.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_main);
        findViewById(R.id.img_start).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                startActivity(new Intent(Twenty_Six_Jan_Photo_MainActivity.this, Twenty_Six_Jan_Photo_HomeActivity.class));
                // finish drops the launcher from the back stack once home is opened.
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
