/*
 * Handles the connect button by forwarding each click to the host's onConnectionButtonClicked; it
 * carries no state of its own.
 */
package app.remote.ui;

import android.view.View;

class ConnectButtonListener implements View.OnClickListener {
    final ConnectionFragment fragment;

    ConnectButtonListener(ConnectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onConnectionButtonClicked();
    }
}
