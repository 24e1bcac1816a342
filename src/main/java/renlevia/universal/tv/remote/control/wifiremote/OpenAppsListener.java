/*
 * Click handler that opens the AppsList screen, using WifiTv as the context for the intent.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.Intent;
import android.view.View;

class OpenAppsListener implements View.OnClickListener {
    final WifiTv tv;

    OpenAppsListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(tv, AppsList.class);
        tv.startActivity(intent);
    }
}
