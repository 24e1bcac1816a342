/* Stand-in for the Facebook Audience Network SDK (obfuscated AdError type; ads are not rebuilt here). */
package com.facebook.ads;

public class b_2 {
}
