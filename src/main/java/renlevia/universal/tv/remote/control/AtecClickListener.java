package renlevia.universal.tv.remote.control;

import android.view.View;

class AtecClickListener
        implements View.OnClickListener {
    final AtecTV tv;

    /**
     * Every click, whatever the view, goes to the owning AtecTV's showTriggerAd.
     */
    AtecClickListener(AtecTV _tv) {
        this.tv = _tv;
    }

    @Override
    public void onClick(View v) {
        this.tv.showTriggerAd();
    }
}
