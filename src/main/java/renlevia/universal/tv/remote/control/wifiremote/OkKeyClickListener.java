/*
 * Click handler that sends an OK key to the TV and records a feedback object; with no key control,
 * nothing is sent or recorded.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

class OkKeyClickListener implements View.OnClickListener
{
    final WifiTv tv;

    OkKeyClickListener(WifiTv tv)
    {
        this.tv = tv;
    }

    @Override
    public void onClick(View v)
    {
        if (tv.keyControl != null)
        {
            tv.keyControl.ok(null);
            tv.feedback = new Feedback(true, 200, "Clicked");
        }

    }
}
