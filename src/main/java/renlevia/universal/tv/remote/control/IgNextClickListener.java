/*
 * Click listener that advances the viewFlipper of a RemoteFragment9 to its next child on every
 * click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IgNextClickListener implements View.OnClickListener {
    final RemoteFragment9 fragment;

    IgNextClickListener(RemoteFragment9 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewFlipper.showNext();
    }
}
