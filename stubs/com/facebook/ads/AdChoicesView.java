package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the ad-choices badge, an empty view. */
public class AdChoicesView extends android.view.View {
    public AdChoicesView(android.content.Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }

    /** Takes no room, as there is nothing to show. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
