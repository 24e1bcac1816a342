/*
 * Forwards every click on the view this listener is attached to into the owner's showTriggerAd()
 * call.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ArcelikClickListener implements View.OnClickListener {
    final Arcelik owner;

    ArcelikClickListener(Arcelik arcelik) {
        this.owner = arcelik;
    }

    @Override
    public void onClick(View view) {
        this.owner.showTriggerAd();
    }
}
