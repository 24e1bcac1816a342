/*
 * Click listener that advances the viewFlipper held by the given IrRemoteFragment70 to its next
 * page.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPageOneNextListener implements View.OnClickListener {
    final IrRemoteFragment70 irRemoteFragment70;


    FlipperPageOneNextListener(IrRemoteFragment70 irRemoteFragment70) {
        this.irRemoteFragment70 = irRemoteFragment70;
    }

    @Override
    public void onClick(View v) {
        irRemoteFragment70.viewFlipper.showNext();
    }
}
