/*
 * Handles the result of launching the TV's input picker. On success it stores the launch session
 * on WifiTv, where InputPickerToggleListener needs it later to close the picker, and records a
 * Feedback labelled "InputPickerShowing".
 */
package renlevia.universal.tv.remote.control.wifiremote;

import renlevia.universal.tv.remote.control.wifiremote.model.Feedback;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

class InputPickerLaunchListener implements Launcher.AppLaunchListener {
    final InputPickerToggleListener owner;
    InputPickerLaunchListener(InputPickerToggleListener owner) {
        this.owner = owner;
    }
    @Override
    public void onSuccess(LaunchSession object) {

        owner.tv.inputPickerSession = object;
        owner.tv.feedback = new Feedback(true, 200, "InputPickerShowing");

    }

    /**
     * Errors are ignored, so inputPickerSession keeps whatever value it had before.
     */
    @Override
    public void onError(ServiceCommandError error) { }
}
