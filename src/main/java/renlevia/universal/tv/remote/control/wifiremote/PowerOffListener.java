/*
 * Records a "PowerOFF" Feedback on WifiTv, then asks powerControl to turn the TV off without a
 * result listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

class PowerOffListener implements View.OnClickListener {
    final WifiTv tv;

    PowerOffListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        // The feedback is set before the command is sent and does not depend on whether the
        // command succeeds.
        tv.feedback = new Feedback(true, 200, "PowerOFF");
        tv.powerControl.powerOff(null);
    }

}
