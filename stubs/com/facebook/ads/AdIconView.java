package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the ad icon, an empty view. */
public class AdIconView extends android.view.View {
    public AdIconView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
