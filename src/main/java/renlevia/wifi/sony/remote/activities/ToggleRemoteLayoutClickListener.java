package renlevia.wifi.sony.remote.activities;

import android.view.View;

/**
 * Input state is reset and deactivated before either layout switch.
 */
class ToggleRemoteLayoutClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ToggleRemoteLayoutClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.stopRemoteInput();
        this.activity.hideIme();
        // A visible overlay gives way to the alternate layout with footer. Otherwise the
        // overlay is shown, and main and footer are hidden.
        if (this.activity.dialpadLayout.getVisibility() == View.VISIBLE) {
            this.activity.mainLayout.setVisibility(View.GONE);
            this.activity.barLayout.setVisibility(View.VISIBLE);
            this.activity.mouseLayout.setVisibility(View.VISIBLE);
            this.activity.dialpadLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.dialpadLayout.setVisibility(View.VISIBLE);
        this.activity.mainLayout.setVisibility(View.GONE);
        this.activity.barLayout.setVisibility(View.GONE);
    }
}
