/* Stand-in for the Facebook Audience Network SDK (AdError type; ads are not rebuilt here). */
package com.facebook.ads;

public class AdError {
}
