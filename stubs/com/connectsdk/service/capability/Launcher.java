// Stand-in for Connect SDK's Launcher (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;

/**
 * Declares only three calls, whereas Connect SDK's Launcher also has getLauncher, launchBrowser
 * and many other launch methods.
 */
public interface Launcher extends CapabilityMethods {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    interface AppInfoListener extends ResponseListener<AppInfo> {
    }

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener);

    void getAppList(AppListListener listener);

    ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener);
}
