package renlevia.wifi.sony.remote.activities;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ResetClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Clears input state first, then restores the default layout and refreshes the views.
        this.activity.resetInputState();
        this.activity.setInputActive(false);
        this.activity.restoreDefaultLayout();
        this.activity.refreshViews();
    }
}
