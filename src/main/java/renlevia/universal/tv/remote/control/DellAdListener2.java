package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class DellAdListener2 extends b_2 {
    final Dell dell;

    DellAdListener2(Dell oDonTV){
        this.dell = oDonTV;
    }
    @Override
    public void a() {
        dell.loadTriggerAd();
    }
}
