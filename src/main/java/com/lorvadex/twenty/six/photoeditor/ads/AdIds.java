package com.lorvadex.twenty.six.photoeditor.ads;

/**
 * Placement ids of the ads every screen loads, and the app's settings.
 */
public class AdIds {
    public static String nativePlacementId = "native_placement";
    public static String interstitialPlacementId = "interstitial_placement";
    public static String bannerPlacementId = "native_banner_placement";
    public static String facebookBannerId = "banner_placement";
    public static String facebookInterstitialId = "effect_interstitial_placement";
    public static String adMobInterstitialId = "admob_interstitial_unit";
    /**
     * When true, the exit screen opens without its rate dialog.
     */
    public static boolean rateDialogDisabled = false;
    /**
     * Where the exit screen fetches its list of frame apps.
     */
    public static String framesUrl = "https://www.frameapps.example/api/frames.php";
}
