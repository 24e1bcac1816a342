/*
 * Video lifecycle callback that holds the remote activity; at video end it only runs the base
 * class behavior, and it overrides nothing else.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

class AdCallbackListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

     final RemoteActivity_Roku activity;

     AdCallbackListener(RemoteActivity_Roku remoteActivity_roku) {
          activity = remoteActivity_roku;
     }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}
