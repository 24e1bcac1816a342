/*
 * Launches the app behind a tapped list row on the TV, using the launcher held by WifiTv.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.core.AppInfo;

class AppsListItemClickListener implements AdapterView.OnItemClickListener {
    final AppsList list;

    AppsListItemClickListener(final AppsList appsList) {
        this.list = appsList;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Closes the session kept from the previous launch before starting a new one;
        // AppLaunchResultListener stores the new session once the launch succeeds.
        if (this.list.launchSession != null) {
            this.list.launchSession.close(null);
        }
        final AppInfo itemAtPosition = (AppInfo)parent.getItemAtPosition(position);
        WifiTv.getLauncher().launchAppWithInfo(itemAtPosition, null, new AppLaunchResultListener(this));
    }
}
