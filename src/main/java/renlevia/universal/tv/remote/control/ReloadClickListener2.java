package renlevia.universal.tv.remote.control;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final TataSKY_STB owner;

    ReloadClickListener2(TataSKY_STB owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Every tap hands control to the TataSKY_STB screen's showTriggerAd.
        owner.showTriggerAd();

    }
}
