package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Advances the RemoteFragment2 flipper. showNext wraps from the last child back to the first.
 */
class ViewFlipperNextListener implements View.OnClickListener{
    final RemoteFragment2 owner;

    ViewFlipperNextListener(RemoteFragment2 remote)
    {
        owner = remote;
    }

    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();

    }
}
