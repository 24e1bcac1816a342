package renlevia.wifi.sony.remote.activities;

import renlevia.wifi.sony.remote.androidauth.TrackpadView;

// Key code 23 is the d-pad center; action 0 is key down, 1 is key up.
class TrackpadKeyListener implements TrackpadView.TrackpadListener {
    final RemoteActivity_Sony activity;

    TrackpadKeyListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPressed() {
        if(this.activity.connectionHandler != null) {
            this.activity.connectionHandler.sendKeyEvent(23, 0);
        }

    }

    @Override
    public void onKeyTap(int keyCode) {
        if(this.activity.connectionHandler != null) {
            this.activity.connectionHandler.sendKeyEvent(keyCode, 0);
            this.activity.connectionHandler.sendKeyEvent(keyCode, 1);
        }

    }

    @Override
    public void onSelectReleased() {
        if(this.activity.connectionHandler != null) {
            this.activity.connectionHandler.sendKeyEvent(23, 1);
        }

    }
}
