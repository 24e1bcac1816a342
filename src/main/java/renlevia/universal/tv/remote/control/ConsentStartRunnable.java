/*
 * Starts _Consent_activity from the owner's outerScreen activity, then finishes outerScreen so
 * that going back from the consent screen does not return to it.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;

class ConsentStartRunnable implements Runnable {
    final ConsentListener owner;

    ConsentStartRunnable(ConsentListener consentListener) {
        this.owner = consentListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.outerScreen, _Consent_activity.class);
        this.owner.outerScreen.startActivity(intent);
        this.owner.outerScreen.finish();
    }
}
