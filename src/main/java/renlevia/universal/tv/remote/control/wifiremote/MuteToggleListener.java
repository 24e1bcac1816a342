/*
 * Click handler for the mute toggle. It sends the toggle's new state to the TV and records a
 * matching Feedback.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

class MuteToggleListener implements View.OnClickListener {
    final WifiTv tv;

    MuteToggleListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        // The checked state after the click is the wanted mute state, sent without a result
        // listener; "MuteMedia" or "UnMuteMedia" follows that same state.
        tv.volumeControl.setMute(tv.muteToggle.isChecked(), null);

        if (tv.muteToggle.isChecked()) {
            tv.feedback = new Feedback(true, 200, "MuteMedia");
        } else if (!tv.muteToggle.isChecked()) {
            tv.feedback = new Feedback(true, 200, "UnMuteMedia");
        }
    }
}
