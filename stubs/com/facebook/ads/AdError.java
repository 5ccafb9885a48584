package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a load error; this stand-in never reports one. */
public class AdError {
}
