// Stand-in for the StartApp interstitial ad (StartApp SDK, not served here). It is built while the
// activity is still being built, so it keeps nothing of the Context; it shows no ad, and Back
// goes on to close the screen.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onBackPressed() {
    }
}
