/*
 * On click, advances the ViewFlipper held in the given AtecTV's viewFlipper field to its next
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AtecFlipperListener implements View.OnClickListener {
    final AtecTV tv;

    AtecFlipperListener(AtecTV atecTV) {
        tv = atecTV;
    }

    @Override
    public void onClick(View view) {
        tv.viewFlipper.showNext();
    }
}
