/*
 * Handles the connection dialog's button by asking the host activity to toggle its connection.
 */
package app.fragment;

import android.view.View;

class ConnectButtonListener implements View.OnClickListener {
    private final ConnectionFragment owner;

    ConnectButtonListener(ConnectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The activity field is set in onAttach, so clicks work only once the fragment is
        // attached.
        owner.activity.toggleConnection();
    }
}
