package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

/**
 * The error code is ignored; nothing is done when loading fails.
 */
class AdmiralAdListener3 extends b_2 {
    final Admiral admiral;

    AdmiralAdListener3(Admiral admiral) {
        this.admiral = admiral;
    }

    @Override
    public void a(int errorCode) {
    }
}
