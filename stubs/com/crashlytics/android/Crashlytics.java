/* Stand-in for the Crashlytics kit (not served; crash reporting is not rebuilt here). */
package com.crashlytics.android;

public class Crashlytics {
}
