package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class VeonTvAdListener extends b_2 {
    final VeonTV veonTv;

    VeonTvAdListener(VeonTV parent) {
        this.veonTv = parent;
    }

    @Override
    public void a() {
        // Each time this callback fires, the parent loads its trigger ad again.
        veonTv.loadTriggerAd();
    }


}
