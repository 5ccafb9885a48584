/*
 * Lets the user pick one of the bundled frames and then a gallery image, and hands both to the
 * crop screen through static fields. A grid tap decodes the chosen frame into frameBitmap and
 * opens the system picker with request code 100. onActivityResult decodes the picked image into
 * selectedBitmap, keeps its Uri, and starts the crop activity. A native banner ad loads in the
 * background and is placed into its container only once it arrives. The ad is destroyed in
 * onDestroy.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.adapter.FrameAdapter;
import com.lorvadex.twenty.six.photoeditor.ads.AdIds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Twenty_Six_Jan_Photo_FrameSelectActivity extends AppCompatActivity {

    /**
     * FrameAdapter receives this same array, so grid position i maps to frameResIds[i] in the
     * click handler. Reordering the array changes both the grid and the selection together.
     */
    public static int[] frameResIds = new int[]{
            R.drawable.frm1, R.drawable.frm2, R.drawable.frm3, R.drawable.frm4,
            R.drawable.frm5, R.drawable.frm6, R.drawable.frm7, R.drawable.frm8,
            R.drawable.frm9, R.drawable.frm10, R.drawable.frm11, R.drawable.frm12,
            R.drawable.frm13, R.drawable.frm14, R.drawable.frm15, R.drawable.frm16,
            R.drawable.frm17, R.drawable.frm18
    };
    /**
     * These are static so the next screen can read them without intent extras. They are
     * process-wide, outlive this activity, and are overwritten on each new pick.
     */
    public static Bitmap frameBitmap, selectedBitmap;
    public static Uri selectedImageUri;
    RelativeLayout adContainer;
    LinearLayout adView;
    GridView frameGrid;
    NativeBannerAd bannerAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 100 matches the startActivityForResult call below. A cancelled pick returns
        // RESULT_CANCELED and does nothing.
        if (resultCode == RESULT_OK && requestCode == 100) {
            selectedImageUri = data.getData();
            try {
                // Decodes the full-size image on the main thread. On IOException a toast is shown
                // and navigation stops, so selectedBitmap keeps its previous value.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
            } catch (IOException e) {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                Toast.makeText(this, "Selected null", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
            // This screen is not finished, so back from the crop screen returns here.
            startActivity(new Intent(this, Twenty_Six_Jan_Photo_CropActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_HomeActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_photo_frameselect);
        bannerAd = new NativeBannerAd(this, AdIds.bannerPlacementId);
        bannerAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // The check ensures the callback belongs to the current ad instance.
                // unregisterView clears any earlier registration before the views are built again.
                if (bannerAd != null && bannerAd == ad) {
                    bannerAd.unregisterView();
                    adContainer = findViewById(R.id.native_banner_ad_container);
                    // Inflated with attachToRoot=false so the container's layout params apply,
                    // then added explicitly on the next line.
                    adView = (LinearLayout) LayoutInflater.from(Twenty_Six_Jan_Photo_FrameSelectActivity.this).inflate(R.layout.nativebanner_adunit, adContainer, false);
                    adContainer.addView(adView);
                    ((RelativeLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(Twenty_Six_Jan_Photo_FrameSelectActivity.this, bannerAd, true), 0);
                    TextView titleView = adView.findViewById(R.id.native_ad_title);
                    TextView socialContextView = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabelView = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView adIconView = adView.findViewById(R.id.native_icon_view);
                    Button button = adView.findViewById(R.id.native_ad_call_to_action);
                    button.setText(bannerAd.getAdCallToAction());
                    // INVISIBLE, not GONE, keeps the button's space in the layout when there is no
                    // call to action.
                    button.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    titleView.setText(bannerAd.getAdvertiserName());
                    socialContextView.setText(bannerAd.getAdSocialContext());
                    sponsoredLabelView.setText(bannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(titleView);
                    clickableViews.add(button);
                    // Only the title and the button are registered as clickable, with adIconView
                    // as the icon view.
                    bannerAd.registerViewForInteraction(adView, adIconView, clickableViews);
                }

            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous. The views above are built only when onAdLoaded fires, so the
        // container stays empty on error.
        bannerAd.loadAd();
        frameGrid = findViewById(R.id.gridView);
        frameGrid.setAdapter(new FrameAdapter(this, frameResIds));
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The frame is decoded at tap time and replaces any earlier frameBitmap before the
                // picker opens.
                frameBitmap = BitmapFactory.decodeResource(Twenty_Six_Jan_Photo_FrameSelectActivity.this.getResources(), frameResIds[i]);
                Twenty_Six_Jan_Photo_FrameSelectActivity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
                Twenty_Six_Jan_Photo_FrameSelectActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The back arrow reuses onBackPressed, so both paths lead to the home screen.
                Twenty_Six_Jan_Photo_FrameSelectActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
