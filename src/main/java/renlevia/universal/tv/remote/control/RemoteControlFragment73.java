/*
 * Stand-in page: RemotePagerAdapter8 page 0 (WestingHouseTV_Models). No file holds this model's IR codes, so its code table is empty
 * (see EmptyRemotePageFragment): the tab opens and flips, its keys send nothing.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;
import android.widget.ViewFlipper;

/**
 * flipListener is the only member changed from EmptyRemotePageFragment; every other behaviour is
 * inherited as is.
 */
public class RemoteControlFragment73 extends EmptyRemotePageFragment {
    /**
     * Stays null until flipListener runs, and after that holds the inherited viewFlipper.
     */
    ViewFlipper flipper;

    @Override
    View.OnClickListener flipListener() {
        // Copied when the listener is requested, so it holds whatever viewFlipper refers to at
        // that moment.
        flipper = viewFlipper;
        return new RemoteControlFragment73FlipNextListener(this);
    }
}
