package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ToggleLayoutClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ToggleLayoutClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // Closing the number pad brings back the trackpad, not the d-pad; opening it hides the
        // d-pad and main layout (0 visible, 8 gone).
        if (this.activity.numberPadLayout.getVisibility() == 0) {
            this.activity.dpadPanel.setVisibility(8);
            this.activity.mainLayout.setVisibility(0);
            this.activity.trackpadPanel.setVisibility(0);
            this.activity.numberPadLayout.setVisibility(8);
            return;
        }
        this.activity.numberPadLayout.setVisibility(0);
        this.activity.dpadPanel.setVisibility(8);
        this.activity.mainLayout.setVisibility(8);
    }
}
