/*
 * Receives the result of a video playMedia call and writes it back into the MediaBrowserAdapter
 * that started it. On success it stores the session, a success Feedback and the media and playlist
 * controls, cancels the adapter's timer and sets mediaLaunched. On error it logs the error and
 * calls stopPlayback.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class VideoLaunchListener implements MediaPlayer.LaunchListener {

	final MediaBrowserAdapter adapter;

	VideoLaunchListener(MediaBrowserAdapter mediabrowseradapter) {
		super();
		adapter = mediabrowseradapter;
	}

	@Override
	public void onError(ServiceCommandError servicecommanderror) {
		Log.e("Error", "Error playing video", servicecommanderror);
		adapter.stopPlayback();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject medialaunchobject) {
		adapter.launchSession = medialaunchobject.launchSession;
		adapter.launchStatus = new renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback(true, 200, "VideoLaunched");
		adapter.mediaControl = medialaunchobject.mediaControl;
		adapter.playlistControl = medialaunchobject.playlistControl;
		adapter.cancelTimer();
		adapter.mediaLaunched = true;
	}
}
