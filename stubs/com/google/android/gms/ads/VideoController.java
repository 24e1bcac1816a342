/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

/** Video controller of a native ad: there is never video content. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void a() {
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void a(VideoLifecycleCallbacks callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    public void a(AdListener listener) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public boolean b() {
        return hasVideoContent();
    }

    public void play() {
    }
}
