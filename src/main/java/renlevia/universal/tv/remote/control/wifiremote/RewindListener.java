/*
 * Click handler that tells WifiTv's mediaControl to rewind, without a result listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class RewindListener implements View.OnClickListener {
    final WifiTv tv;

    RewindListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        tv.mediaControl.rewind(null);
    }

}
