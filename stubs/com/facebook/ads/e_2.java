/* Stand-in for the Facebook Audience Network SDK (obfuscated AdSize; c is the 50dp banner). */
package com.facebook.ads;

public class e_2 {
    public static final e_2 c = new e_2(50);

    final int heightDp;

    private e_2(int heightDp) {
        this.heightDp = heightDp;
    }
}
