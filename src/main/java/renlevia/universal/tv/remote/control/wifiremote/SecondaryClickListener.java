/*
 * Click handler that passes every click on to WifiTv.onSecondaryClick.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final WifiTv tv;

    SecondaryClickListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        tv.onSecondaryClick();
    }
}
