package renlevia.universal.tv.remote.control;

import android.view.View;

class ContinentalClickListener implements View.OnClickListener {
    final Continental owner;

    ContinentalClickListener(final Continental owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Any click, whatever the view, is forwarded to the owner's showTriggerInterstitial.
        this.owner.showTriggerInterstitial();
    }
}
