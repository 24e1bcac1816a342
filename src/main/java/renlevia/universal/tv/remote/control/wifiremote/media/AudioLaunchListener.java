/*
 * Receives the result of an audio playMedia call and writes it back into the MediaBrowserAdapter
 * that started it. On success it stores the session, a success Feedback and the media and playlist
 * controls, cancels the adapter's timer and sets mediaLaunched. On error it logs the error and
 * calls stopPlayback.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.util.Log;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class AudioLaunchListener implements MediaPlayer.LaunchListener {

	final MediaBrowserAdapter adapter;

	AudioLaunchListener(MediaBrowserAdapter mediabrowseradapter) {
		super();
		adapter = mediabrowseradapter;
	}

	@Override
	public void onError(ServiceCommandError servicecommanderror) {
		Log.d("LG", "Error playing audio", servicecommanderror);
		adapter.stopPlayback();
	}

	@Override
	public void onSuccess(MediaPlayer.MediaLaunchObject medialaunchobject) {
		Log.d("LG", "Started playing audio");
		adapter.launchSession = medialaunchobject.launchSession;
		adapter.launchStatus = new renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback(
				true,
				200,
				"AudioLaunched");
		adapter.mediaControl = medialaunchobject.mediaControl;
		adapter.playlistControl = medialaunchobject.playlistControl;
		adapter.cancelTimer();
		adapter.mediaLaunched = true;
	}
}
