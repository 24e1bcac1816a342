/*
 * Receives the result of a displayImage call for the MediaBrowserAdapter that started it. On
 * success it stores the launch session and a success Feedback, cancels the adapter's timer and
 * sets imageLaunched, and it keeps no media or playlist control. On error it logs the error and
 * calls stopPlayback.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class ImageLaunchListener implements MediaPlayer.LaunchListener {

	final MediaBrowserAdapter adapter;

	ImageLaunchListener(MediaBrowserAdapter mediabrowseradapter) {
		super();
		adapter = mediabrowseradapter;
	}

	@Override
	public void onError(ServiceCommandError servicecommanderror) {
		Log.e("Error", "Error displaying Image", servicecommanderror);
		adapter.stopPlayback();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject medialaunchobject) {
		adapter.launchSession = medialaunchobject.launchSession;
		adapter.launchStatus = new renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback(true, 200, "ImageLaunched");
		adapter.cancelTimer();
		adapter.imageLaunched = true;
	}
}
