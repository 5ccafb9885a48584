package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a banner view that loads nothing and stays empty. */
public class AdView extends android.widget.LinearLayout implements Ad {
    public AdView(android.content.Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
