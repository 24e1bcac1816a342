/*
 * Click handler that opens the ChannelList screen, using WifiTv as the context for the intent.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.Intent;
import android.view.View;

class OpenChannelListListener implements View.OnClickListener {
    final WifiTv tv;

    OpenChannelListListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(tv, ChannelList.class);
        tv.startActivity(intent);
    }
}
