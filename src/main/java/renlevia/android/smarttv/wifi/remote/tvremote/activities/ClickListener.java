/*
 * View click listener that asks the activity to reconnect each time the view it is attached to is
 * clicked.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ClickListener implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ClickListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reconnect();
    }
}
