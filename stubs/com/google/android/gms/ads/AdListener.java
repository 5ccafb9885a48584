package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): ad callbacks; {@code a()} is the "loaded" callback. */
public abstract class AdListener {
    public void a() {
    }
}
