/*
 * Each click on the attached view makes the owner's viewFlipper show its next child, through
 * ViewFlipper.showNext().
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class EchoStarFlipperClickListener implements View.OnClickListener {
    final EchoStar owner;

    EchoStarFlipperClickListener(EchoStar echoStar) {
        this.owner = echoStar;
    }

    @Override
    public void onClick(View view) {
        this.owner.viewFlipper.showNext();
    }
}
