/*
 * Shows or hides the soft keyboard for text entry, using the toggle view's selected state to track
 * whether it is open.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener
{
    final WifiTv tv;

    KeyboardToggleClickListener(WifiTv tv)
    {
        this.tv = tv;
    }

    public void onClick(View view)
    {
        if (!tv.keyboardToggle.isSelected())
        {
            tv.keyboardToggle.setSelected(true);
            // Focus moves to the input field first, because showSoftInput is given the current
            // focus.
            tv.keyboardInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) tv.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(tv.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        } else
        {
            tv.keyboardToggle.setSelected(false);
            InputMethodManager imm = (InputMethodManager) tv.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Hiding uses the input field's window token, and the selected flag is cleared either
            // way.
            imm.hideSoftInputFromWindow(tv.keyboardInput.getWindowToken(), 0);
        }
    }
}
