/*
 * A click moves RemoteFragment5's ViewFlipper on to its next child, wrapping to the first after
 * the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

 class RemoteFragment5ShowNextClickListener implements
        View.OnClickListener {
    final RemoteFragment5 fragment;

    RemoteFragment5ShowNextClickListener(RemoteFragment5 remotefragment5) {
        this.fragment = remotefragment5;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
