/*
 * Click handler that sends a left key to the TV and records a feedback object; with no key
 * control, nothing is sent or recorded.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

class LeftKeyClickListener implements View.OnClickListener
{
    final WifiTv tv;

    LeftKeyClickListener(WifiTv tv)
    {
        this.tv = tv;
    }

    @Override
    public void onClick(View v)
    {
        if (tv.keyControl != null)
        {
            tv.keyControl.left(null);
            tv.feedback = new Feedback(true, 200, "LeftClicked");
        }
    }
}
