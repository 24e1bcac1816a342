/*
 * Renders each Device as a row that holds its name and a separator, and reuses a recycled row when
 * the list view passes one in.
 */
package app.remote.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.discovery.Device;
import app.remote.Ids;
import app.remote.Layouts;

class DeviceListAdapter extends ArrayAdapter<Device> {
    final DeviceListFragment fragment;

    DeviceListAdapter(DeviceListFragment fragment, Context context, int resourceId,
            List<Device> deviceList) {
        super(context, resourceId, deviceList);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is given. Passing false leaves
            // attaching the row to the list itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    Layouts.list_item_hub_android, parent, false);
        }
        RelativeLayout item = (RelativeLayout) convertView;
        TextView tv = (TextView) item.findViewById(Ids.list_item_hub);
        Device device = getItem(position);
        tv.setText(device.getName());

        // Each rendered row overwrites the static lastName, so it holds the name of the position
        // drawn most recently, not necessarily the last one in the list.
        DeviceListFragment.lastName = getItem(position).getName().toString();

        View separatorView = item.findViewById(Ids.separator);
        // The separator is hidden only on the final row: with three devices, positions 0 and 1
        // show it and position 2 hides it.
        if (position != getCount() - 1) {
            separatorView.setVisibility(View.VISIBLE);
        } else {
            separatorView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
