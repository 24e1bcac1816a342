/*
 * Rebuilds the ChannelList adapter from the channel list the TV returns: clears it, adds each
 * channel in the order received, then sorts by number.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

class ChannelListLoadListener implements TVControl.ChannelListListener
{
    final ChannelList channelList;

    ChannelListLoadListener(ChannelList channelList)
    {
        this.channelList = channelList;
    }

    @Override
    public void onSuccess(List<ChannelInfo> channels)
    {
        // Clearing first means a repeated load replaces the list instead of adding duplicates.
        channelList.channelAdapter.clear();

        for (ChannelInfo channel : channels)
            channelList.channelAdapter.add(channel);

        channelList.channelAdapter.sortByNumber();
    }

    @Override
    public void onError(ServiceCommandError error)
    {
    }
}
