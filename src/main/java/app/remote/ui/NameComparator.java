/*
 * Orders devices by name with a locale-sensitive Collator, so names sort as the default locale
 * expects rather than by raw character codes.
 */
package app.remote.ui;

import java.text.Collator;
import java.util.Comparator;

import app.discovery.Device;

class NameComparator implements Comparator<Device> {
    final DeviceListFragment fragment;
    Collator collator;

    NameComparator(DeviceListFragment fragment) {
        this.fragment = fragment;
        // The Collator is fixed to the default locale at construction time.
        this.collator = Collator.getInstance();
    }

    @Override
    public int compare(Device device1, Device device2) {
        return collator.compare(device1.getName(), device2.getName());
    }
}
