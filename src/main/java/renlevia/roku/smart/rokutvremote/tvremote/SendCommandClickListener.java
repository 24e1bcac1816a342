/*
 * When the view is clicked, sends the bound RemoteKey to the activity and then clears the input.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.View;

import java.io.IOException;

class SendCommandClickListener implements View.OnClickListener {

     final RemoteActivity_Roku activity;
     final RemoteKey target;

     SendCommandClickListener(RemoteActivity_Roku remoteActivity_roku, RemoteKey remoteKey) {
          activity = remoteActivity_roku;
          target =  remoteKey;
     }
    public void onClick(View v) {
        try {
            activity.sendKey(target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even when sendKey throws, because the IOException is only printed.
        activity.clearInput();
    }

}
