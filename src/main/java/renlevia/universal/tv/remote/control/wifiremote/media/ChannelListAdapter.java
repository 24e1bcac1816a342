/*
 * Shows ChannelInfo entries as rows with name, id and number, and sortByNumber orders them by
 * major and then minor number. The row whose channel equals the one stored by setSelectedChannel
 * is marked by putting its view into the activated state.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.connectsdk.core.ChannelInfo;

import newuniversal.tv.lcd.remote.control.R;

public class ChannelListAdapter extends ArrayAdapter<ChannelInfo> {

	int layoutResId;

	/**
	 * Null until set, and then no row is activated.
	 */
	private ChannelInfo selectedChannel;

	public ChannelListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
		this.layoutResId = layoutResId;
	}

	public void sortByNumber() {
		sort(new ChannelComparator(this));
	}

	/**
	 * Stores the current channel, which getView marks; the list is not redrawn here.
	 */
	public void setSelectedChannel(ChannelInfo channelId) {
		selectedChannel = channelId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			v = View.inflate(getContext(), layoutResId, null);
		}

		ChannelInfo channelInfo = getItem(position);

		TextView titleView = (TextView) v.findViewById(R.id.itemTitle);
		TextView subTitleView = (TextView) v.findViewById(R.id.itemSubTitle);
		TextView numberView = (TextView) v.findViewById(R.id.itemNumber);

		titleView.setText(channelInfo.getName());
		subTitleView.setText(channelInfo.getId());
		numberView.setText(channelInfo.getNumber());

		// Set on every row so that a recycled view activated for an earlier selection is cleared.
		// When no channel is selected, equals(null) gives false.
		v.setActivated(channelInfo.equals(selectedChannel));

		return v;
	}
}
