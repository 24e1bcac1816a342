/*
 * Shows each RokuDevice as one row with its name and IP, built from the layout id given to the
 * constructor; items are added through ArrayAdapter's own methods.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DeviceListAdapter extends ArrayAdapter<RokuDevice> {

    Context context;
    int layoutId;

    public DeviceListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views and only its two texts are rewritten, so stale text from
        // an earlier device never survives.
        if (convertView == null)
            convertView = View.inflate(getContext(), layoutId, null);

        RokuDevice device = getItem(position);
        final TextView devName = (TextView) convertView.findViewById(ViewIds.DeviceName);
        final TextView devIP = (TextView) convertView.findViewById(ViewIds.DeviceIP);
        devName.setText(device.getName());
        devIP.setText(device.getIp());
        return convertView;
    }
}
