/*
 * Click handler that tells WifiTv's static tvControl to step the channel down, without a result
 * listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class ChannelDownListener implements View.OnClickListener {
    final WifiTv tv;

    ChannelDownListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        WifiTv.tvControl.channelDown(null);
    }
}
