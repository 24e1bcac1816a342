/*
 * Click listener that sends the Up key code through the activity's static sendKeyCode helper each
 * time its view is clicked.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

import app.remote.keys.KeyCode;

class UpKeyClickListener implements View.OnClickListener {
    final RemoteActivity_Android activity;

    UpKeyClickListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Up.getKeyCode());
    }
}
