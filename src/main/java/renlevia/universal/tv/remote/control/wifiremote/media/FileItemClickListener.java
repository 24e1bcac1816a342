/*
 * Handles a tap on one row of the media browser, using the position the listener was built with. A
 * directory is opened through the BrowseGallery that hosts the adapter, or reported in a dialog if
 * it can't be read. A file first stops any running FileServer and is then sent to the adapter's
 * audio, video or image path according to its extension.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.app.AlertDialog;
import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.BrowseGallery;

import java.io.File;

import newuniversal.tv.lcd.remote.control.R;

class FileItemClickListener implements android.view.View.OnClickListener {

	final int position;
	final MediaBrowserAdapter adapter;

	FileItemClickListener(MediaBrowserAdapter mediabrowseradapter, int i) {
		super();
		adapter = mediabrowseradapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		// The path is looked up when the row is tapped, so the position must still index the
		// adapter's current paths list.
		File file = new File(adapter.paths.get(position));
		if (file.isDirectory()) {
			if (file.canRead()) {
				((BrowseGallery) (adapter.context)).browseTo(adapter.paths.get(position));
				return;
			} else {
				(new AlertDialog.Builder(adapter.context)).setIcon(R.mipmap.ic_launcher).setTitle(
						"[" + file.getName() + "] folder can't be read!").setPositiveButton("OK",
						new FileItemDialogListener(this)).show();
				return;
			}
		}
		if (file.isFile()) {
			// Servers bind the fixed port 8088, so the previous one is stopped before playAudio,
			// playVideo or showImage starts a new one.
			if (MediaBrowserAdapter.currentServer != null) {
				MediaBrowserAdapter.currentServer.stop();
				MediaBrowserAdapter.currentServer = null;
			}
			// Extension matching is case-sensitive, so "clip.MP4" matches no branch and the tap
			// does nothing. A .m4a file is sent with the audio/mpeg type.
			if (file.getAbsolutePath().endsWith(".mp3"))
				adapter.playAudio(file, "audio/mpeg");
			if (file.getAbsolutePath().endsWith(".m4a"))
				adapter.playAudio(file, "audio/mpeg");
			if (file.getAbsolutePath().endsWith(".mp4"))
				adapter.playVideo(file, "video/mp4");
			if (file.getAbsolutePath().endsWith(".ogv"))
				adapter.playVideo(file, "video/ogg");
			if (file.getAbsolutePath().endsWith(".flv"))
				adapter.playVideo(file, "video/x-flv");
			if (file.getAbsolutePath().endsWith(".mov"))
				adapter.playVideo(file, "video/quicktime");
			if (file.getAbsolutePath().endsWith(".jpeg") || file.getAbsolutePath().endsWith(".jpg"))
				adapter.showImage(file, "image/jpeg");
			if (file.getAbsolutePath().endsWith(".png"))
				adapter.showImage(file, "image/png");
			if (file.getAbsolutePath().endsWith(".gif"))
				adapter.showImage(file, "image/gif");
		}
	}
}
