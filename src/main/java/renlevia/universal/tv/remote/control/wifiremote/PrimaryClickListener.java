/*
 * Click handler that passes every click on to WifiTv.onPrimaryClick.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final WifiTv tv;

    PrimaryClickListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        tv.onPrimaryClick();
    }
}
