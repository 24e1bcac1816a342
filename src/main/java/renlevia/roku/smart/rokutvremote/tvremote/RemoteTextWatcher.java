/*
 * Mirrors edits in the text field to the TV by comparing each new text with activity.query, the
 * text already sent. If the text grows by more than one character, the added part goes through
 * sendText. Any other change sends the last character or backspaces, and query is then updated to
 * match.
 */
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

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String key;
        String text = charSequence.toString();
        // More than one character added at once: send only the new part.
        if (text.length() - activity.query.length() > 1) {
            // For query "ab" and text "abcd", replace leaves "cd", which is sent.
            String added = text.replace(activity.query, "");
            activity.query = text;
            activity.sendText(added);
            return;
        }
        if (text.length() > 0) {
            key = text.substring(text.length() - 1);
        } else {
            key = null;
        }

        if(text.equals("")) {
            // Clearing the field sends one backspace for each character of the old query, for
            // example three for "abc".
            int length = activity.query.length() - text.length();
            for (int i = 0; i < length; i++) {
                    activity.sendBackspace();
            }
            activity.query = text;
        }
        else {
            // A shrink sends one backspace per removed character. A text of the same length or one character
            // longer sends only its last character.
            if (activity.query.length() > text.length()) {
                // For query "abcd" and text "ab", this loop sends one backspace and the branch
                // below sends a second, two in all.
                for (int i = text.length() + 1; i < activity.query.length(); i++) {
                    activity.sendBackspace();
                }
                key = "BACKSPACE";
            }
            activity.query = text;
            if (key != null) {
                if (key.equals("BACKSPACE")) {
                    activity.sendBackspace();
                } else {
                    activity.sendText(key);
                }
            }
        }
    }

}
