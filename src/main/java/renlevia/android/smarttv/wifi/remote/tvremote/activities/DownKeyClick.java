/*
 * Click listener for a remote button: each click passes the KeyCode.Down code, with the activity
 * given at construction, to RemoteActivity_Android.sendKeyCode.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;
import app.remote.keys.KeyCode;

class DownKeyClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    DownKeyClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Down.getKeyCode());
    }
}
