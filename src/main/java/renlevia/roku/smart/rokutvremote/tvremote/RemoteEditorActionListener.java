package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.KeyEvent;
import android.widget.TextView;

class RemoteEditorActionListener implements TextView.OnEditorActionListener {

    final RemoteActivity_Roku activity;

    RemoteEditorActionListener(RemoteActivity_Roku remoteActivity_roku) {
        activity = remoteActivity_roku;
    }

    // The "done" action (6) together with a pressed delete key (67) sends a backspace.
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action 0 is key-down, so the key's release does not send a second backspace. The event
        // can be null for editor actions.
        if (i == 6 && keyEvent != null && keyEvent.getKeyCode() == 67 && keyEvent.getAction() == 0) {
            activity.sendBackspace();
            return true;
        }
        // Returning false leaves every other action to default handling.
        return false;
    }

}
