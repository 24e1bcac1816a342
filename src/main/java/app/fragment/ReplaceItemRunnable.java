/*
 * Swaps one device for another in the owning fragment's list, then re-sorts by name, refreshes the
 * view, and notifies the select listener.
 */
package app.fragment;

import app.device.DeviceItem;

class ReplaceItemRunnable implements Runnable {
    private final DeviceItem oldItem;
    private final DeviceItem newItem;
    private final DeviceListFragment.DeviceListUpdater holder;

    ReplaceItemRunnable(DeviceListFragment.DeviceListUpdater holder, DeviceItem oldItem,
            DeviceItem newItem) {
        this.holder = holder;
        this.oldItem = oldItem;
        this.newItem = newItem;
    }

    @Override
    public void run() {
        DeviceListFragment owner = holder.owner;

        // The new item is added only if the old one was present, so replacing an unknown device
        // has no effect. No duplicate check is made for newItem.
        if (owner.devices.remove(oldItem)) {
            owner.adapter.add(newItem);
            // Re-sorting is needed because the new item may have a different name from the one it
            // replaces.
            owner.adapter.sort(owner.comparator);
            owner.adapter.notifyDataSetChanged();
            owner.updateVisibility();
            if (owner.selectListener != null) {
                owner.selectListener.onDevicesChanged();
            }
        }
    }
}
