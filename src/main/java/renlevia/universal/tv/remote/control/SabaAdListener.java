/*
 * Load failures reach an empty onAdFailedToLoad; other AdListener callbacks keep their default
 * behaviour.
 */
package renlevia.universal.tv.remote.control;

class SabaAdListener extends com.google.android.gms.ads.AdListener {
    final SabaTV owner;

    SabaAdListener(SabaTV owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
