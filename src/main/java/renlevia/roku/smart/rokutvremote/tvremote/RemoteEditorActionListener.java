package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RemoteEditorActionListener implements TextView.OnEditorActionListener {

    final RemoteActivity_Roku activity;

    RemoteEditorActionListener(RemoteActivity_Roku remoteActivity_roku) {
        activity = remoteActivity_roku;
    }

    // The "done" action together with a pressed delete key sends a backspace.
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only key-down counts, so the key's release does not send a second backspace. The event
        // can be null for editor actions.
        if (actionId == EditorInfo.IME_ACTION_DONE && keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            activity.sendBackspace();
            return true;
        }
        // Returning false leaves every other action to default handling.
        return false;
    }

}
