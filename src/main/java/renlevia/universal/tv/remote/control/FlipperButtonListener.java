/*
 * Click listener that moves the view flipper of an IrRemoteFragment22 to its next child on every
 * click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperButtonListener implements View.OnClickListener {
    final IrRemoteFragment22 pageOne;

    FlipperButtonListener(IrRemoteFragment22 fragmentOne){
        this.pageOne = fragmentOne;
    }
    @Override
    public void onClick(View view) {
        pageOne.viewFlipper.showNext();
    }
}
