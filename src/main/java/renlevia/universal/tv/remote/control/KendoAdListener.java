/*
 * Ad listener that keeps a Kendo reference and overrides only the load-failure callback; other
 * events use AdListener's defaults.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class KendoAdListener extends AdListener {
    final Kendo kendo;

    KendoAdListener(Kendo kendo2) {
        super();
        this.kendo = kendo2;
    }

    // Load failures are ignored
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
