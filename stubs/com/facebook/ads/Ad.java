package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): an ad the SDK hands to its listeners. */
public interface Ad {
}
