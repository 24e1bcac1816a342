package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.l.a_2;

class BannerAdListener extends a_2 {
    final BGH activity;

    BannerAdListener(BGH bgh) {
        this.activity = bgh;
    }

    /**
     * Adds nothing beyond the base class behaviour for this callback.
     */
    @Override
    public void a() {
        super.a();
    }
}
