/*
 * Receives the result of a video launch and passes it to the owning FileListAdapter. On success it
 * stores the session, a success Feedback and the media and playlist controls, calls
 * onLaunchSucceeded and only then sets mediaLaunched. On error it logs and calls onLaunchFailed.
 */
package app.remote2;

import android.util.Log;
import renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class VideoLaunchListener implements MediaPlayer.LaunchListener {
    final FileListAdapter owner;
    
    VideoLaunchListener(FileListAdapter owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        owner.launchSession = object.launchSession;
        owner.launchResult = new Feedback(true,  200, "VideoLaunched");
        owner.mediaControl = object.mediaControl;
        owner.playlistControl = object.playlistControl;
        owner.onLaunchSucceeded();
        owner.mediaLaunched = true;
    }
    
    @Override
    public void onError(ServiceCommandError error) {
        Log.e("Error", "Error playing video", error);
        owner.onLaunchFailed();
    }
}
