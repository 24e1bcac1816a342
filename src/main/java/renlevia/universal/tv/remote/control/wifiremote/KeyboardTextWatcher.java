/*
 * Mirrors edits in a local text field onto the TV keyboard by comparing each new text with the
 * last one seen. onTextChanged sends deletes and new characters from the difference, and
 * afterTextChanged refills an empty field with a zero-width space and stores the text without it
 * as the next lastText.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.text.Editable;
import android.text.TextWatcher;

class KeyboardTextWatcher implements TextWatcher
{
    final WifiTv tv;
    /**
     * Text of the field after the last change, with zero-width spaces removed; starts empty.
     */
    String lastText;

    KeyboardTextWatcher(WifiTv tv)
    {
        this.tv = tv;
        this.lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (tv.getKeyboardControl() == null)
        {
            System.err.println("Keyboard Control is null");
            return;
        }

        int i = 0;

        System.out.println("[DEBUG] appside: " + s);
        System.out.println("[DEBUG] len: " + s.length());
        System.out.println("[DEBUG] lastString: " + lastText);

        // An empty field means the kept zero-width space was deleted, so one delete is sent.
        if (s.length() == 0)
        {
            tv.getKeyboardControl().sendDelete();
        } else
        {
            String newString = s.toString().replace("\u200b", "");
            System.out.println("[DEBUG] newString: " + newString);

            int commonPrefixLength = tv.findCommonPrefix(lastText, newString);

            if (commonPrefixLength == 0)
            {
                tv.getKeyboardControl().sendText("");
            } else if (commonPrefixLength < lastText.length())
            {
                // For example, if lastText is "hello" and the prefix length is 3, two deletes are
                // sent; with new text "help", "p" then follows.
                for (i = 0; i < lastText.length() - commonPrefixLength; i++)
                {
                    tv.getKeyboardControl().sendDelete();
                }
            }

            if (commonPrefixLength < newString.length())
            {
                String diffString = newString.substring(commonPrefixLength);
                tv.getKeyboardControl().sendText(diffString);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Keep a zero-width space in the field so that a delete key press is still reported
        if (s.length() == 0)
            s.append("\u200b");

        lastText = s.toString().replace("\u200b", "");
    }
}
