/*
 * Empty package-private class with only a no-argument constructor.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

class Placeholder {
    Placeholder() {
    }
}
