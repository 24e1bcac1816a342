/*
 * Opens text entry: shows the keyboard layout, raises the loading flag, starts a LoadingTask, then
 * focuses editText and opens the soft keyboard on it.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

 class InputShowClickListener implements View.OnClickListener {

     final RemoteActivity_Roku activity;

     InputShowClickListener(RemoteActivity_Roku remoteActivity_roku) {

          activity = remoteActivity_roku;
     }
    public void onClick(View v) {
        activity.keyboardLayout.setVisibility(View.VISIBLE);
        // Set so that KeyboardFocusListener does not hide the search controls when the field loses
        // focus.
        activity.loading = true;
        activity.new LoadingTask().execute();
        // Focus is requested first because showSoftInput acts on the focused editText.
        activity.editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.editText, 0);
    }
}
