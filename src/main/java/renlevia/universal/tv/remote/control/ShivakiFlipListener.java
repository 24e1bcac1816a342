/*
 * Click listener that moves the host Shivaki's viewFlipper to its next child on each click,
 * wrapping after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShivakiFlipListener implements View.OnClickListener {
    final Shivaki host;

    ShivakiFlipListener(Shivaki shivaki) {
        this.host = shivaki;
    }

    @Override
    public void onClick(View view) {
        this.host.viewFlipper.showNext();
    }
}
