package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ToggleViewClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ToggleViewClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // Visibility 0 is VISIBLE and 8 is GONE. A visible d-pad is swapped for the number pad;
        // otherwise the d-pad layout is restored with both top and bottom panels.
        if (this.activity.circleLayout.getVisibility() == 0) {
            this.activity.circleLayout.setVisibility(8);
            this.activity.dialpadLayout.setVisibility(0);
            this.activity.mainLayout2.setVisibility(8);
        } else {
            this.activity.mainLayout.setVisibility(0);
            this.activity.circleLayout.setVisibility(0);
            this.activity.dialpadLayout.setVisibility(8);
            this.activity.mainLayout2.setVisibility(8);
            this.activity.barLayout.setVisibility(0);
            this.activity.leftLayout.setVisibility(0);
        }
        if (this.activity.mainLayout2.getVisibility() == 0) {
            this.activity.mainLayout.setVisibility(0);
            this.activity.circleLayout.setVisibility(0);
            this.activity.mainLayout2.setVisibility(8);
        }
    }
}
