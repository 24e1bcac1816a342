/*
 * Shows the TVs that discovery finds. refreshView() starts a DiscoveryManager2 scan once Wi-Fi is
 * up and picks which of the three views is visible. ScanCallbacks, running on discovery threads,
 * posts every change to the main-thread handler. onResume registers for connectivity broadcasts
 * and refreshes the views; onPause unregisters and stops the scan, so a new scan starts on every
 * resume. The adapter is backed by the devices list, and a tap goes through DeviceClickListener.
 */
package app.remote.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.discovery.Device;
import app.discovery.DiscoveryManager2;
import app.discovery.NetworkUtils;
import app.remote.Ids;
import app.remote.Layouts;

/**
 * Lists the TVs that discovery finds on the Wi-Fi network, in name order; a tap selects one. Without
 * Wi-Fi it offers the Wi-Fi settings, with no TV yet it shows the search in progress.
 */
public class DeviceListFragment extends androidx.fragment.app.Fragment {

    /**
     * The host activity hears of the selected TV and of every change to the list.
     */
    public interface DeviceSelectionListener {
        void onDeviceSelected(Device device);

        void onDevicesChanged();
    }

    /**
     * Discovery reports on its own threads; each change goes to the main thread.
     */
    static class ScanCallbacks extends DiscoveryManager2.Callback {
        final DeviceListFragment fragment;

        ScanCallbacks(DeviceListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStarted() {
            fragment.handler.post(new RefreshRunnable(fragment));
        }

        @Override
        public void onStartFailed(int errorCode) {
            fragment.handler.post(new RefreshRunnable(fragment));
        }

        @Override
        public void onServiceFound(Device service) {
            // List changes are posted as runnables, so the devices list is not touched directly
            // from a discovery thread.
            fragment.handler.post(new AddDeviceRunnable(this, service));
        }

        @Override
        public void onServiceChanged(Device device, Device changedService) {
            fragment.handler.post(new ReplaceDeviceRunnable(this, device, changedService));
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onServiceLost(Device service) {
            fragment.handler.post(new RemoveDeviceRunnable(this, service));
        }
    }

    /**
     * Static fields, so their values outlive any one fragment instance.
     */
    static Device selectedDevice;
    static String lastName;

    /**
     * This is the adapter's backing list, and refreshView also reads it to choose which overlay to
     * show.
     */
    final List<Device> devices = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    DeviceListAdapter deviceAdapter;
    NameComparator nameComparator;
    DeviceSelectionListener selectionListener;
    /**
     * The wall-clock time in milliseconds when the latest scan started.
     */
    long lastScanTime;
    private final BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);
    private DiscoveryManager2 discoveryManager;
    private boolean discovering;
    private ListView listView;
    private View noDevicesOverlay;
    private View noWifiOverlay;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity has to implement DeviceSelectionListener; any other activity throws
        // ClassCastException here.
        selectionListener = (DeviceSelectionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.fragment_device_list_android, container, false);
        nameComparator = new NameComparator(this);
        deviceAdapter = new DeviceListAdapter(this, inflater.getContext(), Layouts.list_item_hub_android, devices);
        listView = (ListView) view.findViewById(Ids.hubs);
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener(new DeviceClickListener(this));
        noDevicesOverlay = view.findViewById(Ids.no_devices_error_overlay);
        noWifiOverlay = view.findViewById(Ids.no_wifi_error_overlay);
        view.findViewById(Ids.no_wifi_error_button).setOnClickListener(new WifiSettingsListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired, since
        // unregistering a receiver that is not registered throws.
        getActivity().registerReceiver(discoveryReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(discoveryReceiver);
        stopDiscovery();
    }

    /**
     * Shows the list, the search or the Wi-Fi hint, and starts discovery when Wi-Fi is up.
     */
    void refreshView() {
        // This can be reached from posted runnables before the view exists or after the fragment
        // is detached; the check makes those calls do nothing.
        if (!isAdded() || listView == null) {
            return;
        }
        boolean wifi = NetworkUtils.isWifiConnected(getActivity());
        // The discovering flag prevents a second start while a scan is running. The manager is
        // created and initialised once, then reused on every resume.
        if (wifi && !discovering) {
            if (discoveryManager == null) {
                discoveryManager = new DiscoveryManager2(getActivity());
                discoveryManager.init();
            }
            discovering = true;
            lastScanTime = System.currentTimeMillis();
            discoveryManager.start(new ScanCallbacks(this), handler);
        }
        // Three outcomes. Without Wi-Fi, only the Wi-Fi hint shows. With Wi-Fi and no TVs, only
        // the search overlay shows. With Wi-Fi and at least one TV, only the list shows.
        noWifiOverlay.setVisibility(wifi ? View.GONE : View.VISIBLE);
        noDevicesOverlay.setVisibility(wifi && devices.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(wifi && !devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void stopDiscovery() {
        // The manager is stopped only if a scan is running, but the flag is cleared either way.
        if (discoveryManager != null && discovering) {
            discoveryManager.stop();
        }
        discovering = false;
    }
}
