/*
 * Click handler that advances the view flipper of a RemoteControlFragment51 to its next child each
 * time the bound view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ThirdScreenNextListener implements View.OnClickListener {

    final RemoteControlFragment51 fragment;

    ThirdScreenNextListener(RemoteControlFragment51 remotecontrolfragment51) {
        super();
        fragment = remotecontrolfragment51;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
