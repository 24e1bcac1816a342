/*
 * Click handler that tells WifiTv's mediaControl to play, without a result listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class PlayListener implements View.OnClickListener {
    final WifiTv tv;

    PlayListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        tv.mediaControl.play(null);
    }
}
