package renlevia.universal.tv.remote.control;

/**
 * Ad listener bound to a SamsungTV screen; its one override only defers to the base class.
 */
class SamsungAdListener extends com.google.android.gms.ads.l.a_2 {
    final SamsungTV samsungTv;

    SamsungAdListener(SamsungTV samsungTv){
        this.samsungTv = samsungTv;
    }

    @Override
    public void a() {
        super.a();
    }
}
