/* Stand-in for the Facebook Audience Network SDK (Ad type; ads are not rebuilt here). */
package com.facebook.ads;

public interface Ad {
}
