/*
 * Advances the ViewFlipper held by the given RemoteFragment3 to its next child each time the view
 * is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipClickListener implements View.OnClickListener
{
    final RemoteFragment3 remoteFragment3;

    FlipClickListener(RemoteFragment3 remoteFragment3)
    {
        this.remoteFragment3 = remoteFragment3;
    }

    @Override
    public void onClick(View v)
    {
        remoteFragment3.viewFlipper.showNext();
    }
}
