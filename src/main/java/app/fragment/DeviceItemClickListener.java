/*
 * Handles taps on the device list by storing the tapped item in a static field on
 * DeviceListFragment, then passing it to the select listener if one is set.
 */
package app.fragment;

import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    private final DeviceListFragment owner;

    DeviceItemClickListener(DeviceListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Stored first, so the listener can read the static field as well as the argument.
        DeviceListFragment.selectedItem = owner.adapter.getItem(position);

        if (owner.selectListener != null) {
            owner.selectListener.onDeviceSelected(DeviceListFragment.selectedItem);
        }
    }
}
