/*
 * Click listener that toggles the visibility of the activity's text input each time its view is
 * clicked.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class DisconnectClickListener implements View.OnClickListener {
    final RemoteActivity_Android activity;

    DisconnectClickListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleInputVisible();
    }
}
