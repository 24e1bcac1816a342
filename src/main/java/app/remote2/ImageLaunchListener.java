/*
 * Receives the result of an image launch and records it on the owning FileListAdapter. On success
 * it stores the session and a success Feedback, calls onLaunchSucceeded and then sets
 * imageLaunched. It leaves mediaControl and playlistControl untouched, and on error it logs and
 * calls onLaunchFailed.
 */
package app.remote2;

import android.util.Log;
import renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class ImageLaunchListener implements MediaPlayer.LaunchListener {
    final FileListAdapter owner;
    
    ImageLaunchListener(FileListAdapter owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
        owner.launchSession = object.launchSession;
        owner.launchResult = new Feedback(true,  200, "ImageLaunched");
        owner.onLaunchSucceeded();
        owner.imageLaunched = true;
    }
    
    @Override
    public void onError(ServiceCommandError error) {
        Log.e("Error", "Error displaying Image", error);
        owner.onLaunchFailed();
    }
}
