package renlevia.universal.tv.remote.control;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener {
    final Humax owner;

    ReloadClickListener3(Humax owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Every tap hands control to the Humax screen's showTriggerInterstitial.
        owner.showTriggerInterstitial();

    }
}
