/*
 * Any tap advances the RemoteControlFragment20 host's flipper field to its next child, wrapping
 * after the last child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment20FlipperListener implements View.OnClickListener {
    final RemoteControlFragment20 host;
    RemoteControlFragment20FlipperListener(RemoteControlFragment20 fragment)
    {
        host=fragment;

    }
    @Override
    public void onClick(View view) {

        host.flipper.showNext();
    }
}
