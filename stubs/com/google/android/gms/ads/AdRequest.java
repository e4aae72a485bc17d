// Stand-in for the AdMob ad request (Google Mobile Ads SDK, not served here); it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /**
         * Always returns an empty request; the SDK's Builder can also take keywords and other
         * settings before build.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
