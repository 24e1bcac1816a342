/*
 * Keeps the phone's text field and soft keyboard in step with the TV's text input state. Each
 * status update maps the TV's input type and flags to an Android InputType and applies it to
 * WifiTv's textInputField, but only when the value differs. The keyboard is then shown if the TV
 * field has focus, or hidden if it does not, and losing focus also clears suggestionsEnabled.
 * WifiTv.onTextFocusChanged runs on a focused update only when focusChanged is set, and on every
 * unfocused update.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.command.ServiceCommandError;

class TextInputStatusHandler implements TextInputControl.TextInputStatusListener {
    final WifiTv tv;

    TextInputStatusHandler(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onSuccess(TextInputStatusInfo object) {
        boolean isFocused = object.isFocused();
        TextInputStatusInfo.TextInputType type = object.getTextInputType();
        boolean predictionEnabled = object.isPredictionEnabled();
        boolean correctionEnabled = object.isCorrectionEnabled();
        boolean autoCapitalization = object.isAutoCapitalization();
        boolean hiddenText = object.isHiddenText();
        boolean focusChanged = object.isFocusChanged();

        // A DEFAULT type leaves the field's current input type unchanged.
        if (type != TextInputStatusInfo.TextInputType.DEFAULT) {
            //	set default
            int inputType = InputType.TYPE_CLASS_TEXT;

            if (type == TextInputStatusInfo.TextInputType.NUMBER)
            {
                inputType = InputType.TYPE_CLASS_NUMBER;
            }
            else if (type == TextInputStatusInfo.TextInputType.PHONE_NUMBER)
            {
                inputType = InputType.TYPE_CLASS_PHONE;
            }
            else
            {
                // text flags only apply to text input
                if (type == TextInputStatusInfo.TextInputType.URL)
                {
                    // URL and EMAIL add a text variation; any other text type stays at plain
                    // TYPE_CLASS_TEXT. NUMBER and PHONE_NUMBER never receive the flags below.
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                }
                else if (type == TextInputStatusInfo.TextInputType.EMAIL)
                {
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                }

                // Flags are OR-ed on top of the class. For example, EMAIL with correction on and
                // suggestions off gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                // TYPE_TEXT_FLAG_AUTO_CORRECT | TYPE_TEXT_FLAG_NO_SUGGESTIONS.
                if (predictionEnabled)
                {
                    inputType |= InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                }

                if (correctionEnabled)
                {
                    inputType |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                }

                if (autoCapitalization)
                {
                    inputType |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                }

                if (hiddenText)
                {
                    // The password variation is OR-ed onto any variation already set for URL or
                    // EMAIL instead of replacing it.
                    inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
                }

                // Reads WifiTv's suggestionsEnabled, which the unfocused branch below sets back to
                // false.
                if (!tv.suggestionsEnabled)
                {
                    inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                }
            }

            // setInputType restarts the keyboard, so skipping an unchanged value avoids a restart
            // on every status update.
            if (tv.textInputField.getInputType() != inputType)
            {
                tv.textInputField.setInputType(inputType);
            }
        }

        if (isFocused) {
            if (focusChanged) {
                tv.onTextFocusChanged();
            }

            // Focus is requested before the keyboard is shown, so getCurrentFocus below refers to
            // textInputField.
            tv.textInputField.requestFocus();

            InputMethodManager imm = (InputMethodManager)tv.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(tv.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        } else {
            // Once focus is lost, later text types get TYPE_TEXT_FLAG_NO_SUGGESTIONS until
            // something sets suggestionsEnabled back to true.
            tv.suggestionsEnabled = false;

            InputMethodManager imm = (InputMethodManager)tv.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tv.textInputField.getWindowToken(), 0);

            tv.onTextFocusChanged();
        }
    }

    @Override
    public void onError(ServiceCommandError error) { }
}
