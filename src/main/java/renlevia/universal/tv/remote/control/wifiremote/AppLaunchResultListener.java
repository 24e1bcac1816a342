/*
 * Saves the session of an app launched from the list onto the owning AppsList, which it reaches
 * through the click listener that started the launch. The next row tap can then close that
 * session. Launch errors are ignored.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

class AppLaunchResultListener implements Launcher.AppLaunchListener {
    final AppsListItemClickListener clickListener;

    AppLaunchResultListener(final AppsListItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(final LaunchSession session) {
        this.clickListener.list.setLaunchSession(session);
    }

    @Override
    public void onError(final ServiceCommandError error) {
    }
}
