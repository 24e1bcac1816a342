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
     * Adds the channel the TV reports, refreshes the list, then moves the selection to that
     * channel.
     */
    @Override
    public void onSuccess(ChannelInfo channelInfo)
    {
        channelList.channelAdapter.addChannel(channelInfo);
        channelList.channelAdapter.notifyDataSetChanged();

        // The position is looked up only after addChannel, so the channel is already in the
        // adapter.
        int selected = channelList.channelAdapter.getPosition(channelInfo);
        channelList.channelList.setSelection(selected);
    }

    @Override
    public void onError(ServiceCommandError error)
    {
    }
}
