/*
 * Adds one device to the list shown by the owning fragment, then re-sorts by name, refreshes the
 * view and visibility, and notifies the select listener; an item already in the list is ignored.
 */
package app.fragment;

import app.device.DeviceItem;

class AddItemRunnable implements Runnable {
    private final DeviceItem item;
    private final DeviceListFragment.DeviceListUpdater holder;

    AddItemRunnable(DeviceListFragment.DeviceListUpdater holder, DeviceItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        // The fragment is read through the holder at run time, not when the task is built.
        DeviceListFragment owner = holder.owner;
        if (!owner.devices.contains(item)) {
            owner.adapter.add(item);
            // Sorting after each add keeps the list in name order, whatever order devices arrive
            // in.
            owner.adapter.sort(owner.comparator);
            owner.adapter.notifyDataSetChanged();
            owner.updateVisibility();
            if (owner.selectListener != null) {
                owner.selectListener.onDevicesChanged();
            }
        }
    }
}
