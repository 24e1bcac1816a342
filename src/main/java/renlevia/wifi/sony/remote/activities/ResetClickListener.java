package renlevia.wifi.sony.remote.activities;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ResetClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Stops voice and hides the keyboard, marks the remote active, then shows a fresh keyboard.
        this.activity.stopRemoteInput();
        this.activity.hideIme();
        this.activity.postUiUpdate();
        this.activity.showIme();
    }
}
