/*
 * Ad listener holding a TeacTV screen. A failed ad load is received and ignored.
 */
package renlevia.universal.tv.remote.control;

class TeacAdListener3 extends com.google.android.gms.ads.AdListener {
    final TeacTV tv;

    TeacAdListener3(final TeacTV teacTV) {
        this.tv = teacTV;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
