// Stand-in for the ads SDK's ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad loaded. */
    public void a() {
    }
}
