/*
 * Item-click handler for a channel list view; on each tap it reads the tapped row's ChannelInfo
 * from the adapter by the clicked position.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.core.ChannelInfo;

class ChannelListItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelList channelList;

    ChannelListItemClickListener(ChannelList channelList) {
        this.channelList = channelList;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter holding ChannelInfo items; any other item type throws
        // ClassCastException.
        ChannelInfo channel = (ChannelInfo)parent.getItemAtPosition(position);
    }
}
