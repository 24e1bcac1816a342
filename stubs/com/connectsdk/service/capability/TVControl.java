// Stand-in for Connect SDK's TVControl (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

import java.util.List;

/**
 * Unlike the library's TVControl, this stub has no current-channel getter, no program calls and no
 * 3D calls.
 */
public interface TVControl extends CapabilityMethods {
    String[] Capabilities = {"TVControl.Channel.Up", "TVControl.Channel.Down", "TVControl.Channel.List",
            "TVControl.Channel.Set", "TVControl.Channel.Subscribe"};

    interface ChannelListener extends ResponseListener<ChannelInfo> {
    }

    interface ChannelListListener extends ResponseListener<List<ChannelInfo>> {
    }

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void setChannel(ChannelInfo channel, ResponseListener<Object> listener);

    void getChannelList(ChannelListListener listener);

    ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener);
}
