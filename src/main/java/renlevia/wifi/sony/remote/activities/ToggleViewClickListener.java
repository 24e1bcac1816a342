/*
 * Click listener that switches the remote activity between its main layout and its mouse layout.
 * The dialpad is hidden in both directions.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

class ToggleViewClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ToggleViewClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // From main: main and dialpad are hidden and mouse is shown. From any other state: bar,
        // main, right and left are shown, and mouse and dialpad are hidden.
        if (this.activity.mainLayout.getVisibility() == View.VISIBLE) {
            this.activity.mainLayout.setVisibility(View.GONE);
            this.activity.mouseLayout.setVisibility(View.VISIBLE);
            this.activity.dialpadLayout.setVisibility(View.GONE);
        } else {
            this.activity.barLayout.setVisibility(View.VISIBLE);
            this.activity.mainLayout.setVisibility(View.VISIBLE);
            this.activity.mouseLayout.setVisibility(View.GONE);
            this.activity.dialpadLayout.setVisibility(View.GONE);
            this.activity.rightLayout.setVisibility(View.VISIBLE);
            this.activity.leftLayout.setVisibility(View.VISIBLE);
        }
        // Both branches above have just set the dialpad to GONE, so this test reads GONE right
        // after either one.
        if (this.activity.dialpadLayout.getVisibility() == View.VISIBLE) {
            this.activity.barLayout.setVisibility(View.VISIBLE);
            this.activity.mainLayout.setVisibility(View.VISIBLE);
            this.activity.dialpadLayout.setVisibility(View.GONE);
        }
    }
}
