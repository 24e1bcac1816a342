/*
 * Click listener that moves the given PagedRemoteFragment's viewFlipper on to its next child each
 * time a view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PagedRemoteFlipClickListener implements View.OnClickListener {

    final PagedRemoteFragment fragment;
    PagedRemoteFlipClickListener(PagedRemoteFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.viewFlipper.showNext();
    }
}
