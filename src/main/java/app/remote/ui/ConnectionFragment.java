/*
 * Shows the connected device's name and a status area in a dialog. The status area switches
 * between a connected icon with a disconnect button and a progress spinner. The host activity is
 * cast to Host on attach. It supplies the current state on resume and receives button clicks
 * through ConnectButtonListener. It can also push states through updateState, which does nothing
 * while the fragment is paused.
 */
package app.remote.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.remote.Ids;
import app.remote.Layouts;
import app.remote.StringIds;
import app.remote.connection.ConnectionInfo;
import app.discovery.Device;

public class ConnectionFragment extends androidx.fragment.app.DialogFragment {
    /**
     * The remote screen that hosts this fragment (RemoteActivity_Android, RemoteActivity_Sony).
     */
    public interface Host {
        int getConnectionState();

        void onConnectionButtonClicked();
    }

    /**
     * Set in onAttach; onResume and ConnectButtonListener use it, so both need onAttach to have
     * run first.
     */
    Host activity;
    /**
     * Starts as true, so updateState is ignored until the first onResume has run.
     */
    private boolean paused = true;
    private TextView hostNameView;
    private View connectedIcon;
    private View connectingProgress;
    private Button connectButton;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Pulls the current state, so a change pushed while paused, which updateState ignored, is
        // shown now.
        updateState(activity.getConnectionState());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(Layouts.connection_fragment_android, container, false);

        this.hostNameView = (TextView) v.findViewById(Ids.connection_host_name);
        this.connectedIcon = v.findViewById(Ids.connected_icon);
        this.connectingProgress = v.findViewById(Ids.connecting_progress);
        this.connectButton = (Button) v.findViewById(Ids.connection_button);

        connectButton.setOnClickListener(new ConnectButtonListener(this));

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for any activity that does not implement Host, and the failure is
            // rethrown with a clearer message.
            this.activity = (Host) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment can only be added to CoreRemoteActivity");
        }
    }

    public void updateState(int connectionState) {
        if (!paused) {
            CharSequence hostName = "";
            // The name comes from the device stored in ConnectionInfo; with none stored, the name
            // view is set to an empty string.
            Device host = ConnectionInfo.getDevice(getActivity());
            if (null != host) {
                hostName = host.getName();
            }
            hostNameView.setText(hostName);

            switch (connectionState) {
                // State 1 shows the connected icon and a visible button labelled for
                // disconnecting.
                case 1:
                    connectedIcon.setVisibility(View.VISIBLE);
                    connectingProgress.setVisibility(View.GONE);
                    connectButton.setVisibility(View.VISIBLE);
                    connectButton.setText(getString(StringIds.connection_manager_action_disconnect));
                    break;
                // States 2, 3 and 5 share the in-progress look: the spinner is shown and the icon
                // hidden. The button is INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                case 2:
                    // fall through
                case 3:
                    // fall through
                case 5:
                    connectedIcon.setVisibility(View.GONE);
                    connectingProgress.setVisibility(View.VISIBLE);
                    connectButton.setVisibility(View.INVISIBLE);
                    break;
                // Any other state, 0 or 4 for example, only logs an error and leaves the icon,
                // spinner and button as they were.
                default:
                    Log.e("ObtaRa.ConnctnFrgmnt", "Should not show ConnectionFragment if connection has failed");
            }
        }
    }
}
