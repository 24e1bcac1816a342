/*
 * Click listener for the power button: each click sends the KeyCode.TvPower code and then
 * increments the static counter that RemoteActivity_Android shares.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;
import app.remote.keys.KeyCode;

class TvPowerClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    TvPowerClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        if (RemoteActivity_Android.counter % 2 == 0) {
        }
        RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.TvPower.getKeyCode());
        // The counter is static, so presses are counted across all listener instances, not per
        // activity.
        RemoteActivity_Android.counter = RemoteActivity_Android.counter + 1;
    }
}
