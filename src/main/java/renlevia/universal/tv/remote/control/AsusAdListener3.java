/*
 * Ad listener holding an ASUS reference; a failed ad load is ignored.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class AsusAdListener3 extends AdListener {
    final ASUS asus;

    AsusAdListener3(ASUS asus) {
        this.asus = asus;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
