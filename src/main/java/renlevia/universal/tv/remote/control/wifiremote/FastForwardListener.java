/*
 * Click handler that asks WifiTv's mediaControl to fast-forward, without a result listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class FastForwardListener implements View.OnClickListener {
    final WifiTv tv;

    FastForwardListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        tv.mediaControl.fastForward(null);
    }
}
