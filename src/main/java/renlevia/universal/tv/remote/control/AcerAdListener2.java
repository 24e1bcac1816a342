/*
 * Ad listener tied to an Acer screen whose load-failure callback deliberately does nothing, so a
 * failed ad leaves the screen unchanged.
 */
package renlevia.universal.tv.remote.control;

class AcerAdListener2 extends com.google.android.gms.ads.AdListener {
    final Acer acer;

    AcerAdListener2(Acer acer) {
        this.acer = acer;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
