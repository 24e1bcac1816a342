package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class AsusAdListener3 extends b_2 {
    final ASUS asus;

    AsusAdListener3(ASUS asus) {
        this.asus = asus;
    }

    @Override
    public void a(int errorCode) {
    }
}
