/*
 * Shows channels in a list backed by ChannelListAdapter, with taps handled by
 * ChannelListItemClickListener. On pause and on destroy the adapter is emptied, and the channel
 * subscription, when present, is cancelled and nulled.
 */
package renlevia.wifi.sony.remote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceSubscription;

import app.R;
import renlevia.universal.tv.remote.control.wifiremote.media.ChannelListAdapter;

public class ChannelList extends Activity {
    public ListView channelListView;
    private ServiceSubscription<TVControl.ChannelListener> channelSubscription;
    public ChannelListAdapter channelAdapter;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        this.channelListView = (ListView) findViewById(R.id.channelListView);
        this.channelAdapter = new ChannelListAdapter(this, R.layout.channel_item);
        this.channelListView.setAdapter(this.channelAdapter);
        this.channelListView.setOnItemClickListener(new ChannelListItemClickListener(this));
    }

    /**
     * onPause normally runs first, so the null check and reset make this second cleanup pass do
     * nothing beyond clearing the adapter again.
     */
    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        this.channelAdapter.clear();
        if (this.channelSubscription != null) {
            this.channelSubscription.unsubscribe();
            this.channelSubscription = null;
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        this.channelAdapter.clear();
        if (this.channelSubscription != null) {
            this.channelSubscription.unsubscribe();
            this.channelSubscription = null;
        }
    }

    /**
     * Nothing is refilled here, so items cleared in onPause are not restored on return.
     */
    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
    }
}
