/*
 * Supplies device list rows, filling each row's text with the item's name. It reuses recycled
 * views and shows a separator below every row but the last.
 */
package app.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import app.device.DeviceItem;
import java.util.List;

class DeviceListAdapter extends ArrayAdapter<DeviceItem> {
    private final DeviceListFragment owner;

    DeviceListAdapter(DeviceListFragment owner, Context context, int resource,
            List<DeviceItem> objects) {
        super(context, resource, objects);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A null convertView means no recycled row is available, so a new one is inflated from
        // list_item_hub.
        if (convertView == null) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.list_item_hub, parent, false);
        } else {
            view = convertView;
        }

        // The cast requires the row layout's root to be a RelativeLayout; any other root would
        // throw.
        TextView hubText = (TextView) ((RelativeLayout) view).findViewById(R.id.list_item_hub);
        hubText.setText(getItem(position).getName());

        // Every bind overwrites this static field, so it holds the name of whichever row was bound
        // most recently, not a selected one.
        DeviceListFragment.lastBoundName = (String) getItem(position).getName().toString();

        View separator = view.findViewById(R.id.separator);
        // With 3 items, rows 0 and 1 show a separator and row 2 hides it.
        if (position != getCount() - 1) {
            separator.setVisibility(View.VISIBLE);
        } else {
            separator.setVisibility(View.GONE);
        }
        return view;
    }
}
