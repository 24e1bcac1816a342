/*
 * On each click, advances the flipper field of a TabOneFragment to its next child, so that field
 * must be set before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FifthFlipperNextClickListener implements View.OnClickListener {
    final TabOneFragment fragment;

    FifthFlipperNextClickListener(TabOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.flipper.showNext();
    }
}
