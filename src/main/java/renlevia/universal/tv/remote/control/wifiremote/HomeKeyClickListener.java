/*
 * Click handler that sends a home key to the TV and records a feedback object; with no key
 * control, nothing is sent or recorded.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

class HomeKeyClickListener implements View.OnClickListener
{
    final WifiTv tv;

    HomeKeyClickListener(WifiTv tv)
    {
        this.tv = tv;
    }

    @Override
    public void onClick(View v)
    {
        if (tv.keyControl != null)
        {
            tv.keyControl.home(null);
            tv.feedback = new Feedback(true, 200, "HomeClicked");
        }
    }
}
