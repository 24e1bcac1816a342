/*
 * Click listener that hands each click on its view to the activity's onConnectClicked.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ConnectClickListener implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ConnectClickListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onConnectClicked();
    }
}
