/*
 * A single button toggles playback: the activity's shared isPaused flag decides whether Play or
 * Pause is sent, and each click then flips the flag.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;
import app.remote.keys.KeyCode;

class PlayPauseClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    PlayPauseClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // The flag is local bookkeeping only, so it can drift from the real playback state;
        // starting from false, the first click sends Pause.
        if (this.activity.isPaused) {
            RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Play.getKeyCode());
            this.activity.isPaused = false;
            return;
        }
        RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Pause.getKeyCode());
        this.activity.isPaused = true;
    }
}
