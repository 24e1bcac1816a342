/*
 * Orders channels by major number and then by minor number, so 5.2 sorts before 5.10 and both sort
 * after 4.99.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import com.connectsdk.core.ChannelInfo;

import java.util.Comparator;

class ChannelComparator implements Comparator<ChannelInfo> {
	final ChannelListAdapter adapter;

	ChannelComparator(ChannelListAdapter channellistadapter) {
		super();
		adapter = channellistadapter;
	}

	@Override
	public int compare(ChannelInfo channelInfo1, ChannelInfo channelinfo) {
		// Only the sign matters: majors 7 and 3 give 4, so channel 7 sorts after channel 3.
		int majDiff = channelInfo1.getMajorNumber() - channelinfo.getMajorNumber();
		if (majDiff == 0)
			return channelInfo1.getMinorNumber() - channelinfo.getMinorNumber();
		else
			return majDiff;
	}
}
