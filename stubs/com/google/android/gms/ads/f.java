// Stand-in for the ads SDK's interstitial ad: no network, so none is ever ready.
package com.google.android.gms.ads;

import android.content.Context;

public class f {

    public f(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
    }

    /** Whether an ad is ready to show. */
    public boolean a() {
        return false;
    }

    /** Shows the ad. */
    public void b() {
    }
}
