package renlevia.universal.tv.remote.control;

import android.view.View;

class EchoStarClickListener implements View.OnClickListener {
    final EchoStar owner;

    EchoStarClickListener(final EchoStar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Any click, whatever the view, is forwarded to the owner's showTriggerAd.
        this.owner.showTriggerAd();
    }
}
