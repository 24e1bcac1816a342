package renlevia.universal.tv.remote.control;

import android.view.View;

class NFusionClickListener implements View.OnClickListener {
    final NFusionSTB stb;

    NFusionClickListener(NFusionSTB stb) {
        this.stb = stb;
    }

    /**
     * Every click goes to showTriggerInterstitial; which view was clicked is not passed on.
     */
    @Override
    public void onClick(View view) {
        stb.showTriggerInterstitial();
    }

}
