package renlevia.roku.smart.rokutvremote.tvremote;

import android.text.Editable;
import android.text.TextWatcher;

class RemoteTextWatcher implements TextWatcher {

    final RemoteActivity_Roku activity;

    RemoteTextWatcher(RemoteActivity_Roku remoteActivity_roku) {
        activity = remoteActivity_roku;
    }
    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String str;
        String obj = charSequence.toString();
        // More than one character added at once: send only the new part.
        if (obj.length() - activity.query.length() > 1) {
            String str3 = activity.query;
            // This removes every occurrence of the old query, e.g. "ab" becoming "abcd" sends
            // "cd".
            String replace = obj.replace(str3, "");
            activity.query = obj;
            activity.sendText(replace);
            return;
        }
        if (obj.length() > 0) {
            str = obj.substring(obj.length() - 1);
        } else {
            str = null;
        }

        // A cleared field sends one backspace per previously held character, e.g. clearing "abc"
        // sends three.
        if(obj.equals("")) {
            int length = activity.query.length() - obj.length();
            for (int i4 = 0; i4 < length; i4++) {
                    activity.sendBackspace();
            }
            activity.query = obj;
        }
        else {
            // A shrink sends one backspace per removed character. A text of the same length or one character
            // longer sends only its last character.
            if (activity.query.length() > obj.length()) {
                for (int i4 = obj.length() + 1; i4 < activity.query.length(); i4++) {
                    activity.sendBackspace();
                }
                str = "BACKSPACE";
            }
            activity.query = obj;
            if (str != null) {
                if (str.equals("BACKSPACE")) {
                    activity.sendBackspace();
                } else {
                    activity.sendText(str);
                }
            }
        }
    }

}
