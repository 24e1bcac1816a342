/*
 * Shows ChannelInfo items in a list, filling each row's title, subtitle and number views with the
 * channel's name, ID and number from the given row layout.
 */
package app.remote2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.R;

import com.connectsdk.core.ChannelInfo;

public class ChannelAdapter extends ArrayAdapter<ChannelInfo> {
    private int layoutResId;
    private ChannelInfo selectedChannel;

    public ChannelAdapter(Context context, int resource) {
        super(context, resource);
        this.layoutResId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled row is reused when the list provides one, and a new row is inflated only
        // otherwise. The layout must contain itemTitle, itemSubTitle and itemNumber, or the
        // setText calls below fail with a NullPointerException.
        if (convertView != null)
            view = convertView;
        else
            view = View.inflate(getContext(), layoutResId, null);

        ChannelInfo channel = getItem(position);

        TextView itemTitle = (TextView) view.findViewById(R.id.itemTitle);
        TextView itemSubTitle = (TextView) view.findViewById(R.id.itemSubTitle);
        TextView itemNumber = (TextView) view.findViewById(R.id.itemNumber);

        itemTitle.setText(channel.getName());
        itemSubTitle.setText(channel.getId());

        itemNumber.setText(channel.getNumber());

        boolean isSelectionVisible = channel.equals(selectedChannel);

        return view;
    }
}
