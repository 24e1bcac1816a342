/*
 * Click listener that sends the Left key code through the activity's static sendKeyCode helper
 * each time its view is clicked.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

import app.remote.keys.KeyCode;

class LeftKeyClickListener implements View.OnClickListener {
    final RemoteActivity_Android activity;

    LeftKeyClickListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Left.getKeyCode());
    }
}
