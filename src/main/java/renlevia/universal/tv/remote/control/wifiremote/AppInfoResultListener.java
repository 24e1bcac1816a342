/*
 * Marks the app the TV reports as running. The adapter records its id and redraws every row. The
 * list view then scrolls to that app's position in the adapter. Errors are ignored, so the
 * previous selection stays.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

class AppInfoResultListener implements Launcher.AppInfoListener {
    final AppsList list;

    AppInfoResultListener(final AppsList appsList) {
        this.list = appsList;
    }

    @Override
    public void onSuccess(final AppInfo info) {
        this.list.appAdapter.setRunningAppId(info.getId());
        this.list.appAdapter.notifyDataSetChanged();
        final int position = this.list.appAdapter.getPosition(info);
        this.list.appList.setSelection(position);
    }

    @Override
    public void onError(final ServiceCommandError error) {
    }
}
