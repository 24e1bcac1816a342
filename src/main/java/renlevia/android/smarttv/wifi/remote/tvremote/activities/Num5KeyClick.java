/*
 * Click listener for digit key 5: each click passes the KeyCode.Num5 code, with the activity given
 * at construction, to RemoteActivity_Android.sendKeyCode.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;
import app.remote.keys.KeyCode;

class Num5KeyClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    Num5KeyClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Num5.getKeyCode());
    }
}
