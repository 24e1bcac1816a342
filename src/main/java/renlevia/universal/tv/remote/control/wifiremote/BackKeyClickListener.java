/*
 * Click handler that sends a back key through the screen's key control, and does nothing if none
 * is set.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class BackKeyClickListener implements View.OnClickListener
{
    final WifiTv tv;

    BackKeyClickListener(WifiTv tv)
    {
        this.tv = tv;
    }

    @Override
    public void onClick(View v)
    {
        if (tv.keyControl != null)
            tv.keyControl.back(null);
    }
}
