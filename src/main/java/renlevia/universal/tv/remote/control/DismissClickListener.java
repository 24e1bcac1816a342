/*
 * On each click, calls the Rubin screen's showTriggerInterstitial; which view was clicked does not
 * matter.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Rubin dialogScreen;

    DismissClickListener(final Rubin screen) {
        this.dialogScreen = screen;
    }

    @Override
    public void onClick(View v) {
        dialogScreen.showTriggerInterstitial();
    }
}
