/*
 * Calls showNext() on the viewFlipper field of the RemoteControlFragment38 it was built with, once
 * per click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickHandler3 implements View.OnClickListener{
    final RemoteControlFragment38 flipperHolder;
    FlipperNextClickHandler3(RemoteControlFragment38 instance){
        flipperHolder = instance;
    }
    @Override
    public void onClick(View v) {
        flipperHolder.viewFlipper.showNext();
    }
}
