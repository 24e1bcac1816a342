/*
 * Hides the search icon, voice button, text field background and soft keyboard when the watched
 * view loses focus, unless the activity's loading flag is set. Gaining focus changes nothing.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

 class KeyboardFocusListener implements View.OnFocusChangeListener {

     final RemoteActivity_Roku activity;

     KeyboardFocusListener(RemoteActivity_Roku remoteActivity_roku) {
          activity = remoteActivity_roku;
     }

    public void onFocusChange(View view, boolean hasFocus) {
        // While loading is true, losing focus leaves the search controls and keyboard showing.
        // Otherwise they are hidden.
        if (!hasFocus && !activity.loading) {
            activity.searchIcon.setVisibility(View.INVISIBLE);
            activity.voiceSearchButton.setVisibility(View.INVISIBLE);
            // Resource id 0 removes the background instead of loading a new one.
            activity.editText.setBackgroundResource(0);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        }
    }
}
