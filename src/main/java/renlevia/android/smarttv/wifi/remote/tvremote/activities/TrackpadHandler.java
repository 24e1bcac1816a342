/*
 * Turns trackpad callbacks into key down/up pairs sent through the activity's
 * inputConnection.updateSelection. Each callback is skipped while inputConnection is null.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TrackpadView;

// Key code 23 is the D-pad center key; action 0 is key down, 1 is key up.
class TrackpadHandler implements TrackpadView.TrackpadListener {

    final RemoteActivity_Android activity;

    TrackpadHandler(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onSelectDown() {
        if (this.activity.inputConnection != null) {
            this.activity.inputConnection.updateSelection(23, 0);
        }
    }

    @Override
    public void onSelectUp() {
        if (this.activity.inputConnection != null) {
            this.activity.inputConnection.updateSelection(23, 1);
        }
    }

    @Override
    public void onKeyTap(int keyCode) {
        // A tap sends down and then up for the same code, in that order; for example, keyCode 23
        // gives (23, 0) and then (23, 1), the same as a select down followed by up.
        if (this.activity.inputConnection != null) {
            this.activity.inputConnection.updateSelection(keyCode, 0);
            this.activity.inputConnection.updateSelection(keyCode, 1);
        }
    }
}
