/*
 * Shows the located device's name and a connected or connecting indicator, driven by a numeric
 * connection state. Updates are ignored while paused. onAttach stores the host activity,
 * onCreateView binds the views, and onResume unpauses and pulls the current state from the
 * activity. Other code may push later state changes through updateState.
 */
package app.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.R;
import app.device.DeviceItem;
import app.locator.DeviceLocator;
import renlevia.wifi.sony.remote.activities.RemoteActivity_Sony;

/**
 * Display the state of a network connection - whether we are connecting or
 * connected. Allow the user to toggle the connection.
 *
 */
public class ConnectionFragment extends DialogFragment {

    /**
     * Starts true so updateState does nothing before the first onResume, when the views may not
     * exist yet.
     */
    private boolean paused = true;

    private TextView hostNameView;
    private View connectedIcon;
    private View connectingProgress;
    private Button connectButton;

    /**
     * Any state other than 1, 2, 3 or 5 only logs an error and leaves the views as they were.
     */
    public void updateState(int connectionState) {
        if (paused) {
            return;
        }

        DeviceItem item = DeviceLocator.locate(this.getActivity());
        // With no located device, the host name shows as empty text.
        CharSequence hostName = item != null ? item.getName() : "";

        hostNameView.setText(hostName);

        // 1: connected; 2, 3 and 5: connection in progress
        switch (connectionState) {
        case 2:
        case 3:
        case 5:
            connectedIcon.setVisibility(View.GONE);
            connectingProgress.setVisibility(View.VISIBLE);
            // The button is made INVISIBLE rather than GONE, so it still takes its space and the
            // layout does not shift.
            connectButton.setVisibility(View.INVISIBLE);
            break;
        case 1:
            connectedIcon.setVisibility(View.VISIBLE);
            connectingProgress.setVisibility(View.GONE);
            connectButton.setVisibility(View.VISIBLE);
            connectButton.setText(getString(R.string.connection_manager_action_disconnect));
            break;
        default:
            Log.e("ObtaRa.ConnctnFrgmnt", "Should not show ConnectionFragment if connection has failed");
        }
    }
    

    /**
     * Package-visible so that ConnectButtonListener can reach toggleConnection.
     */
    RemoteActivity_Sony activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host of any other type fails at attach time with a ClassCastException.
        try {
            this.activity = (RemoteActivity_Sony) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment can only be added to CoreRemoteActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.connection_fragment, container, false);
        hostNameView = (TextView) view.findViewById(R.id.connection_host_name);
        connectedIcon = view.findViewById(R.id.connected_icon);
        connectingProgress = view.findViewById(R.id.connecting_progress);
        connectButton = (Button) view.findViewById(R.id.connection_button);

        connectButton.setOnClickListener(new ConnectButtonListener(this));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set after the superclass call, so any state pushed from now on is ignored until the next
        // resume.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must come before updateState, or its paused check would return straight away.
        paused = false;
        updateState(((RemoteActivity_Sony)activity).getConnectionState());
    }
}
