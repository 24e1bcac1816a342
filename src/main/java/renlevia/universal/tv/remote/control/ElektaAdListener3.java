package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

class ElektaAdListener3 extends b_2 {
    final Elekta elekta;

    ElektaAdListener3(Elekta oDonTV){
        this.elekta = oDonTV;
    }
    @Override
    public void a(int errorCode){

    }
}
