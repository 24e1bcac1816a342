/*
 * Tapping a channel row takes the ChannelInfo at that position from the list and asks the TV,
 * through WifiTv's static TV control, to switch to it, with no result listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.core.ChannelInfo;

class ChannelItemClickListener implements AdapterView.OnItemClickListener
{
    final ChannelList channelList;

    ChannelItemClickListener(ChannelList channelList)
    {
        this.channelList = channelList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ChannelInfo channelInfo = (ChannelInfo) parent.getItemAtPosition(position);

        WifiTv.getTvControl().setChannel(channelInfo, null);
    }
}
