/*
 * Calls showNext() on the viewFlipper field of the RemoteControlFragment23 it was built with, once
 * per click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AltFlipperNextClickHandler implements View.OnClickListener{
    final RemoteControlFragment23 flipperHolder;
    AltFlipperNextClickHandler(RemoteControlFragment23 instance){
        flipperHolder = instance;
    }
    @Override
    public void onClick(View v) {
        flipperHolder.viewFlipper.showNext();
    }
}
