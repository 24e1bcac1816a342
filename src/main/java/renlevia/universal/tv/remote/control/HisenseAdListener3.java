package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class HisenseAdListener3 extends b_2 {
    final Hisense hisense;

    HisenseAdListener3(Hisense hisense) {
        this.hisense = hisense;
    }

    /**
     * The error code is ignored; nothing is done when loading fails.
     */
    @Override
    public void a(int errorCode) {
    }
}
