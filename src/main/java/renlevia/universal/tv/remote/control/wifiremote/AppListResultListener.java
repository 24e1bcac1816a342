/*
 * Refills the app list adapter from the list of apps the TV reports.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

class AppListResultListener implements Launcher.AppListListener {
    final AppsList list;

    AppListResultListener(final AppsList appsList) {
        this.list = appsList;
    }

    @Override
    public void onSuccess(final List<AppInfo> appList) {
        // Clearing first makes a repeated query replace the rows instead of appending to them.
        // Items are added in the order received and then sorted by name. A failed query leaves the
        // old rows in place.
        this.list.appAdapter.clear();
        for (int i = 0; i < appList.size(); ++i) {
            final AppInfo info = appList.get(i);
            this.list.appAdapter.add(info);
        }
        this.list.appAdapter.sortByName();
    }

    @Override
    public void onError(final ServiceCommandError error) {
    }
}
