/*
 * Opens or closes the TV's input picker depending on whether the button is currently selected.
 * Opening hands the result to InputPickerLaunchListener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class InputPickerToggleListener implements View.OnClickListener {
    final WifiTv tv;

    InputPickerToggleListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        if (tv.inputPickerButton.isSelected())
        {
            // A selected button with no stored session stays selected, and nothing is sent.
            if (tv.inputPickerSession != null) {
                tv.inputPickerButton.setSelected(false);
                tv.externalInputControl.closeInputPicker(tv.inputPickerSession, null);
            }
        }
        else
        {
            // The button is marked selected before the launch is tried, even when
            // externalInputControl is null.
            tv.inputPickerButton.setSelected(true);

            if (tv.externalInputControl != null)
                tv.externalInputControl.launchInputPicker(new InputPickerLaunchListener(this));
        }
    }

}
