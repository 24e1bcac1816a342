/*
 * Moves from the logo screen to MainActivity_Roku.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {

      final _LogoScreen activity;

     LaunchMainRunnable(_LogoScreen _screen) {
          activity = _screen;
     }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity_Roku.class);
        activity.startActivity(intent);
        // Finishing the logo screen keeps Back from returning to it.
        activity.finish();
    }

}
