/*
 * Click listener that asks a Horizon_STB screen to show its trigger ad whenever the view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class HorizonClickListener implements View.OnClickListener {
    final Horizon_STB stb;

    HorizonClickListener(Horizon_STB oDonTV){
        this.stb = oDonTV;
    }
    @Override
    public void onClick(View view) {
        stb.showTriggerAd();
    }
}
