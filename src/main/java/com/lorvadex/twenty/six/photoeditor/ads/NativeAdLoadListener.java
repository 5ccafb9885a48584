/*
 * Fills an inflated ad card with the native ad's advertiser name, call to action, social context
 * and sponsored label, and adds the AdChoices view. It then registers the card so that taps on the
 * title or the button go to the ad. Errors and the other callbacks do nothing, so a failed load
 * adds no view.
 */
package com.lorvadex.twenty.six.photoeditor.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.lorvadex.twenty.six.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Once its native ad has loaded, binds it into the given layout with the nativebanner_adunit
 * views, the way frame select binds its banner.
 */
public class NativeAdLoadListener implements NativeAdListener {
    private final NativeAd nativeAd;
    private final Context context;
    private final LinearLayout container;

    public NativeAdLoadListener(NativeAd nativeAd, Context context, LinearLayout container) {
        this.nativeAd = nativeAd;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad this listener was made for is bound, and callbacks for any other ad are
        // ignored.
        if (nativeAd != ad) {
            return;
        }
        // Clears any earlier registration before the ad is registered to the new view below.
        nativeAd.unregisterView();
        // Inflated with attachToRoot false so that the layout params come from the container, then
        // added by hand.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nativebanner_adunit, container, false);
        container.addView(adView);
        ((RelativeLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true), 0);
        TextView titleView = adView.findViewById(R.id.native_ad_title);
        Button button = adView.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        // The icon view is passed as the ad's icon, and the whole card is the ad view.
        nativeAd.registerViewForInteraction(adView, adView.findViewById(R.id.native_icon_view), clickableViews);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
