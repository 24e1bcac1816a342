/*
 * Handles a tap on a list row: it stores the tapped device in DeviceListFragment's static
 * selectedDevice, then passes it to the selection listener if one is set.
 */
package app.remote.ui;

import android.view.View;
import android.widget.AdapterView;

class DeviceClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DeviceListFragment fragment;

    DeviceClickListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int index, long id) {
        // The field is static, so every fragment instance shares it, and it outlives this
        // fragment.
        DeviceListFragment.selectedDevice = fragment.deviceAdapter.getItem(index);
        if (null != fragment.selectionListener) {
            fragment.selectionListener.onDeviceSelected(DeviceListFragment.selectedDevice);
        }
    }
}
