/*
 * A click flips RemoteButtonFragment's flipper to its next child view, wrapping back to the first
 * after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteButtonFragmentShowNextClickListener implements View.OnClickListener {
    final RemoteButtonFragment fragment;

    RemoteButtonFragmentShowNextClickListener(RemoteButtonFragment remotebuttonfragment) {
        this.fragment = remotebuttonfragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.flipper.showNext();
    }
}
