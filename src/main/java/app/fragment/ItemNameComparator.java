/*
 * Orders devices by name using the default locale's Collator, for sorting the device list adapter.
 */
package app.fragment;

import app.device.DeviceItem;
import java.text.Collator;
import java.util.Comparator;

class ItemNameComparator implements Comparator<DeviceItem> {
    private final DeviceListFragment owner;
    Collator collator;

    ItemNameComparator(DeviceListFragment owner) {
        this.owner = owner;
        collator = Collator.getInstance();
    }

    @Override
    public int compare(DeviceItem lhs, DeviceItem rhs) {
        // The Collator gives a locale-aware order instead of a raw character-code order.
        return collator.compare(lhs.getName(), rhs.getName());
    }
}
