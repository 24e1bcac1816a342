package renlevia.universal.tv.remote.control.wifiremote;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;

class ChannelSelectListener implements TVControl.ChannelListener
{
    final ChannelList channelList;

    ChannelSelectListener(ChannelList channelList)
    {
        this.channelList = channelList;
    }

    /**
     * Marks the channel the TV reports as the current one, refreshes the list, then moves the
     * selection to that channel.
     */
    @Override
    public void onSuccess(ChannelInfo channelInfo)
    {
        channelList.channelAdapter.setSelectedChannel(channelInfo);
        channelList.channelAdapter.notifyDataSetChanged();

        // The position is -1 while the channel list has not arrived yet.
        int selected = channelList.channelAdapter.getPosition(channelInfo);
        channelList.channelList.setSelection(selected);
    }

    @Override
    public void onError(ServiceCommandError error)
    {
    }
}
