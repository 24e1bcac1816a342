package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ToggleViewClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ToggleViewClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // Visibility 0 is VISIBLE and 8 is GONE. A visible d-pad is swapped for the trackpad;
        // otherwise the d-pad layout is restored with both top and bottom panels.
        if (this.activity.dpadPanel.getVisibility() == 0) {
            this.activity.dpadPanel.setVisibility(8);
            this.activity.trackpadPanel.setVisibility(0);
            this.activity.numberPadLayout.setVisibility(8);
        } else {
            this.activity.mainLayout.setVisibility(0);
            this.activity.dpadPanel.setVisibility(0);
            this.activity.trackpadPanel.setVisibility(8);
            this.activity.numberPadLayout.setVisibility(8);
            this.activity.topPanel.setVisibility(0);
            this.activity.bottomPanel.setVisibility(0);
        }
        if (this.activity.numberPadLayout.getVisibility() == 0) {
            this.activity.mainLayout.setVisibility(0);
            this.activity.dpadPanel.setVisibility(0);
            this.activity.numberPadLayout.setVisibility(8);
        }
    }
}
