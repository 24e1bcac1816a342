package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ToggleLayoutClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ToggleLayoutClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // Closing the mouse pad brings back the number pad, not the d-pad; opening it hides the
        // d-pad and main layout (0 visible, 8 gone).
        if (this.activity.mainLayout2.getVisibility() == View.VISIBLE) {
            this.activity.circleLayout.setVisibility(View.GONE);
            this.activity.mainLayout.setVisibility(View.VISIBLE);
            this.activity.dialpadLayout.setVisibility(View.VISIBLE);
            this.activity.mainLayout2.setVisibility(View.GONE);
            return;
        }
        this.activity.mainLayout2.setVisibility(View.VISIBLE);
        this.activity.circleLayout.setVisibility(View.GONE);
        this.activity.mainLayout.setVisibility(View.GONE);
    }
}
