/*
 * Click handler that tells WifiTv's static tvControl to step the channel up, without a result
 * listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class ChannelUpListener implements View.OnClickListener {
    final WifiTv tv;

    ChannelUpListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        WifiTv.tvControl.channelUp(null);
    }
}
