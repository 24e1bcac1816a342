/*
 * Runnable that starts _FirstScreen from the consent listener's outer screen, shows the splash
 * interstitial if one is ready, then finishes that screen.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;

class LaunchFirstScreenTask implements Runnable {
    final ConsentListener launchOwner;

    LaunchFirstScreenTask(ConsentListener owner) {
        launchOwner = owner;
    }

    @Override
    public void run() {
        Intent i = new Intent(launchOwner.outerScreen, _FirstScreen.class);
        launchOwner.outerScreen.startActivity(i);
        // If the ad has not loaded yet, the user moves on without seeing it.
        if(launchOwner.outerScreen.splashInterstitial.isLoaded()) {
            launchOwner.outerScreen.splashInterstitial.show();
        }

        // Finishing the outer screen takes it off the back stack, so Back from _FirstScreen does
        // not return to it.
        launchOwner.outerScreen.finish();
    }
}
