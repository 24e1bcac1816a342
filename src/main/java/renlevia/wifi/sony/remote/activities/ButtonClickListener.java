/*
 * Click handler that makes the remote activity disconnect its client, whichever view was clicked.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final RemoteActivity_Sony activity;

    ButtonClickListener(RemoteActivity_Sony activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.disconnectClient();
    }
}
