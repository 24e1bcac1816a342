/*
 * Ad listener holding the Reliance_STB it was built for; failed ad loads are ignored.
 */
package renlevia.universal.tv.remote.control;

class AdEventListener extends com.google.android.gms.ads.AdListener {
    final Reliance_STB owner;

    AdEventListener(Reliance_STB stb) {
        super();
        owner = stb;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
