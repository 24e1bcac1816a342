package renlevia.universal.tv.remote.control;

class ProscanAdFailListener extends com.google.android.gms.ads.b_2 {

    final ProscanTV tv;

    ProscanAdFailListener(ProscanTV tv) {
        this.tv = tv;
    }

    @Override
    public void a(int errorCode) {

    }

}
