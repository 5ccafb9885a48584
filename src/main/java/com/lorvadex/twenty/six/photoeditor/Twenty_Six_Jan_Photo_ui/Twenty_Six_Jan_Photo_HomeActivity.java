/*
 * Home menu with a native ad and two buttons, one leading to frame selection and one to the album.
 * Each button builds a new interstitial, starts loading it, and navigates away at once without
 * waiting. The interstitial shows itself whenever its load finishes, so it appears over the next
 * screen. Back returns to the main screen.
 */
package com.lorvadex.twenty.six.photoeditor.Twenty_Six_Jan_Photo_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.twenty.six.photoeditor.R;
import com.lorvadex.twenty.six.photoeditor.ads.AdIds;
import com.lorvadex.twenty.six.photoeditor.ads.NativeAdLoadListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

public class Twenty_Six_Jan_Photo_HomeActivity extends AppCompatActivity {
    ImageView startButton;
    ImageView albumButton;
    private InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Twenty_Six_Jan_Photo_MainActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_six_jan_home);
        LinearLayout llNative = findViewById(R.id.free_llNative);
        Context applicationContext = this.getApplicationContext();
        // The ad uses the application context, and the ad, context and target container are all
        // passed to the listener.
        NativeAd nativeAd = new NativeAd(applicationContext, AdIds.nativePlacementId);
        nativeAd.setAdListener(new NativeAdLoadListener(nativeAd, applicationContext, llNative));
        nativeAd.loadAd();
        startButton = findViewById(R.id.img_start);
        albumButton = findViewById(R.id.img_album);
        startButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(Twenty_Six_Jan_Photo_HomeActivity.this, Twenty_Six_Jan_Photo_FrameSelectActivity.class);
                // A new interstitial is built on each tap and kept in a local variable, which the
                // anonymous listener captures.
                InterstitialAd interstitial = new InterstitialAd(Twenty_Six_Jan_Photo_HomeActivity.this, AdIds.interstitialPlacementId);
                interstitial.setAdListener(new InterstitialAdListener() {
                    public void onLoggingImpression(Ad ad) {
                    }

                    public void onInterstitialDismissed(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                        // isAdLoaded is re-checked before show(), so show() is called only after a
                        // confirmed load.
                        if (interstitial.isAdLoaded()) {
                            interstitial.show();
                        }
                    }


                });
                interstitial.loadAd();
                // Navigation does not wait for the ad. This screen finishes right away, and a
                // loaded interstitial is shown over whatever screen is current by then.
                Twenty_Six_Jan_Photo_HomeActivity.this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(Twenty_Six_Jan_Photo_HomeActivity.this, Twenty_Six_Jan_Photo_AlbumActivity.class);
                // Same pattern as the start button: a new interstitial per tap, loaded and shown
                // independently of navigation.
                InterstitialAd interstitial = new InterstitialAd(Twenty_Six_Jan_Photo_HomeActivity.this, AdIds.interstitialPlacementId);
                interstitial.setAdListener(new InterstitialAdListener() {
                    public void onLoggingImpression(Ad ad) {
                    }

                    public void onInterstitialDismissed(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onAdLoaded(Ad ad) {
                        if (interstitial.isAdLoaded()) {
                            interstitial.show();
                        }
                    }


                });
                interstitial.loadAd();
                // The album screen starts immediately and this activity finishes, so back from the
                // album does not return here.
                Twenty_Six_Jan_Photo_HomeActivity.this.startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
