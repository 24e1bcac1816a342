package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class AdCallbackAdapter extends b_2 {
    final Telefunken host;

    AdCallbackAdapter(Telefunken host) {
        this.host = host;
    }

    /**
     * Every error code, known or not, is accepted and dropped without retry.
     */
    @Override
    public void a(int errorCode) {
        // Failures are ignored.
    }
}
