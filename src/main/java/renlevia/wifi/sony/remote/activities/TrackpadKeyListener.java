/*
 * Forwards trackpad gestures to the activity's connectionHandler as key-down and key-up events
 * through updateSelection, and ignores gestures while connectionHandler is null.
 */
package renlevia.wifi.sony.remote.activities;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.TrackpadView;

// Key code 23 is the d-pad center; action 0 is key down, 1 is key up.
class TrackpadKeyListener implements TrackpadView.TrackpadListener {
    final RemoteActivity_Sony activity;

    TrackpadKeyListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    /**
     * Select press and release come as separate callbacks, so a long press holds the center key
     * down until onSelectUp.
     */
    @Override
    public void onSelectDown() {
        if(this.activity.connectionHandler != null) {
            this.activity.connectionHandler.updateSelection(23, 0);
        }

    }

    @Override
    public void onKeyTap(int keyCode) {
        // A tap sends down, then up, for the same key code back to back, making one complete
        // press.
        if(this.activity.connectionHandler != null) {
            this.activity.connectionHandler.updateSelection(keyCode, 0);
            this.activity.connectionHandler.updateSelection(keyCode, 1);
        }

    }

    @Override
    public void onSelectUp() {
        if(this.activity.connectionHandler != null) {
            this.activity.connectionHandler.updateSelection(23, 1);
        }

    }
}
