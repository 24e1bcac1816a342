/*
 * Advances the ViewFlipper held by the given RemoteControlFragment3 one page on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ViewFlipperNextListener2 implements View.OnClickListener {

    final RemoteControlFragment3 fragment;

    ViewFlipperNextListener2(RemoteControlFragment3 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewFlipper.showNext();
    }
}
