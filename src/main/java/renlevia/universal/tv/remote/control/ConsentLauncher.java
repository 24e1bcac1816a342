/*
 * Runnable that, when run, starts _Consent_activity from the owner's outerScreen activity, then
 * finishes outerScreen so it does not stay behind it.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;

class ConsentLauncher implements Runnable {
    final ConsentListener owner;

    ConsentLauncher(final ConsentListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.outerScreen, _Consent_activity.class);
        this.owner.outerScreen.startActivity(intent);
        this.owner.outerScreen.finish();
    }
}
