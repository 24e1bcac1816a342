package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class WansaAdListener3 extends b_2 {
    final Wansa wansa;

    WansaAdListener3(Wansa wansa) {
        this.wansa = wansa;
    }

    @Override
    public void a(int errorCode) {
    }
}
