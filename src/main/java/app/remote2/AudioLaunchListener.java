/*
 * Receives the result of an audio launch from Connect SDK and passes it to the owning
 * FileListAdapter. On success it stores the session, a success Feedback and the media and playlist
 * controls, then calls onLaunchSucceeded. Only after that does it set mediaLaunched, so the flag
 * still holds its earlier value during that callback. On error it logs and calls onLaunchFailed.
 */
package app.remote2;

import android.util.Log;
import renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class AudioLaunchListener implements MediaPlayer.LaunchListener {
    final FileListAdapter owner;
    
    AudioLaunchListener(FileListAdapter owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        Log.d("Sony", "Started playing audio");
        owner.launchSession = object.launchSession;
        owner.launchResult = new Feedback(true, 200,  "AudioLaunched");

        owner.mediaControl = object.mediaControl;
        owner.playlistControl = object.playlistControl;
        owner.onLaunchSucceeded();
        owner.mediaLaunched = true;
    }
    
    @Override
    public void onError(ServiceCommandError error) {
        Log.d("LG", "Error playing audio", error);
        owner.onLaunchFailed();
    }
}
