/* Stand-in for the Facebook Audience Network SDK (obfuscated Ad type; ads are not rebuilt here). */
package com.facebook.ads;

public interface a_2 {
}
