/* Stand-in for the Facebook Audience Network SDK (AdSize; BANNER_HEIGHT_50 is the 50dp banner). */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
