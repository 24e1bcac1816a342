/*
 * Shared click handler for the volume-up and volume-down buttons, chosen by view id. Each sends
 * its command to WifiTv's volumeControl without a result listener and records a matching Feedback
 * label.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

import newuniversal.tv.lcd.remote.control.R;

class VolumeButtonListener implements View.OnClickListener {
    final WifiTv tv;

    VolumeButtonListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.volume_UP:
                tv.volumeControl.volumeUp(null);
                tv.feedback = new Feedback(true, 200, "VolumeIncreased");
                break;
            case R.id.volume_DOWN:
                tv.volumeControl.volumeDown(null);
                tv.feedback = new Feedback(true, 200, "VolumeDecreased");
                break;

            // Any other view id is ignored, so nothing is sent and feedback is left as it was.
            default:
                break;
        }
    }
}
