package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native banner ad. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(android.content.Context context, String placementId) {
        super(context, placementId);
    }
}
