/*
 * Copies the mute state reported by the TV onto WifiTv's muteToggle; a failed subscription is only
 * logged under the tag "LG".
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.util.Log;

import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

class MuteStateListener implements VolumeControl.MuteListener {
    final WifiTv tv;

    MuteStateListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onSuccess(Boolean object) {
        // setChecked changes only the toggle's state; it does not fire the toggle's
        // OnClickListener, so the TV is not sent the state back.
        tv.muteToggle.setChecked(object);
    }

    @Override
    public void onError(ServiceCommandError error) {
        Log.d("LG", "Error subscribing to mute: " + error);
    }
}
