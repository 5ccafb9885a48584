package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native ad. */
public class NativeAd extends NativeAdBase {
    public NativeAd(android.content.Context context, String placementId) {
        super(context, placementId);
    }
}
