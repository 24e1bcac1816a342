/*
 * Advances the ViewFlipper held by the given IrRemoteFragment5 one page on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ViewFlipperNextClickListener2 implements View.OnClickListener {

    final IrRemoteFragment5 fragment;

    ViewFlipperNextClickListener2(IrRemoteFragment5 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewFlipper.showNext();
    }
}
