package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a full-screen ad that loads empty and shows nothing. Its field {@code a}
 * holds the load state: {@code a.a()} says loaded and {@code a.c()} shows.
 */
public class InterstitialAd {
    public final State a = new State();
    private AdListener listener;

    public InterstitialAd(android.content.Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reaches no network: reports "loaded" to the listener, posted to the main thread. */
    public void loadAd(AdRequest request) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            a.loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    public static class State {
        boolean loaded;

        public boolean a() {
            return loaded;
        }

        public void c() {
        }
    }
}
