/*
 * Click listener that advances the view flipper of a RemoteControlFragment19 to its next child on
 * each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipButtonListener3 implements View.OnClickListener {
    final RemoteControlFragment19 pageTwo;

    FlipButtonListener3(RemoteControlFragment19 fragmentTwo){
        this.pageTwo = fragmentTwo;
    }
    @Override
    public void onClick(View view) {
        pageTwo.viewFlipper.showNext();
    }
}
