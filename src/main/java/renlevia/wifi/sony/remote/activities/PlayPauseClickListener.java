package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class PlayPauseClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    PlayPauseClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        RemoteCommand remoteCommand;
        boolean paused;
        // Sends Play when pendingFlag is set, otherwise Pause, then flips the flag. The flag tracks
        // what was last sent, not the TV's state.
        if (this.activity.pendingFlag) {
            remoteCommand = RemoteCommand.Play;
            paused = false;
        } else {
            remoteCommand = RemoteCommand.Pause;
            paused = true;
        }
        this.activity.sendCommand(remoteCommand);
        this.activity.pendingFlag = paused;
    }
}
