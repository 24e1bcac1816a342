/*
 * Backs the file-browser list, where each row shows an entry of names with an icon chosen from the
 * same index of paths, and a tap goes to FileItemClickListener. playAudio, playVideo and showImage
 * cast a file to the TV. Each one starts a FileServer for that file on port 8088, builds a URL
 * from the phone's Wi-Fi IPv4 address and the file path, and passes it to WifiTv's media player
 * with a launch listener. Those listeners write the session, status, controls and launched flags
 * back into this adapter, and stopPlayback clears the session and flags. paths needs at least as
 * many entries as names, because getCount counts names but getView indexes paths.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import renlevia.universal.tv.remote.control.wifiremote.BrowseGallery;
import renlevia.universal.tv.remote.control.wifiremote.WifiTv;
import renlevia.universal.tv.remote.control.wifiremote.server.FileServer;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.sessions.LaunchSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import newuniversal.tv.lcd.remote.control.R;

public class MediaBrowserAdapter extends BaseAdapter {
	public class ViewHolder {

		ImageView iconView;
		TextView titleView;

		public ViewHolder() {
			super();
		}
	}

	/**
	 * Static and reassigned by every constructor, so all instances share the inflater of the most
	 * recently created adapter.
	 */
	private static LayoutInflater inflater;
	/**
	 * Static so that a click listener can stop the server of an earlier cast before a new one
	 * binds port 8088. It is null when nothing is being served.
	 */
	public static FileServer currentServer;
	ArrayList<String> names;
	ArrayList<String> paths;
	int iconRes;
	Context context;
	int defaultIconRes;

	private Timer timer;

	// Media Browser code
	public MediaBrowserAdapter(BrowseGallery browsegallery, ArrayList<String> arraylist,
			ArrayList<String> arraylist1, int i) {
		super();
		imageLaunched = false;
		mediaLaunched = false;
		mediaControl = null;
		playlistControl = null;
		names = arraylist;
		paths = arraylist1;
		context = browsegallery;
		defaultIconRes = i;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	final void playAudio(File file, String s) {
		String s1 = file.getName();
		String s2 = file.getAbsolutePath();
		currentServer = new FileServer(s, s2);
		try {
			currentServer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String s3 = "http://" + getLocalIp() + ":8088" + file.getAbsolutePath();
		Log.d("urlmedia", s3);
		Log.d("urlmedia", s);
		MediaInfo mediainfo = (new com.connectsdk.core.MediaInfo.Builder(s3, s)).setTitle(s1)
				.build();
		// true is the shouldLoop argument of Connect SDK's playMedia.
		WifiTv.getMediaPlayer().playMedia(mediainfo,
				true,
				new AudioLaunchListener(this));
	}

	/**
	 * These are written by the launch listeners on success. stopPlayback resets the session and
	 * the two flags but leaves launchStatus, mediaControl and playlistControl as they were.
	 */
	public LaunchSession launchSession;
	public renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback launchStatus;
	boolean imageLaunched;
	boolean mediaLaunched;
	MediaControl mediaControl;
	PlaylistControl playlistControl;

	final void stopPlayback() {
		// Does nothing unless a session exists, so an error before any successful launch leaves
		// the flags untouched.
		if (launchSession != null) {
			launchSession = null;
			cancelTimer();
			imageLaunched = false;
			mediaLaunched = false;
		}
	}

	final void playVideo(File file, String s) {
		String s1;
		String s2;
		MediaInfo mediainfo;
		s1 = file.getName();
		s2 = file.getAbsolutePath();
		currentServer = new FileServer(s, s2);
		try {
			currentServer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Unlike the audio and image paths, this path is percent-encoded with slashes kept, so "my
		// clip.mp4" is requested as my%20clip.mp4.
		mediainfo = (new com.connectsdk.core.MediaInfo.Builder(
				"http://" + getLocalIp() + ":8088" + Uri.encode(file.getAbsolutePath(), "/"), s)).setTitle(s1).build();

		Log.d("Httpd", file.getAbsolutePath());
		WifiTv.getMediaPlayer().playMedia(mediainfo,
				true,
				new VideoLaunchListener(this));
	}

	final void cancelTimer() {
		// Returns at once when no timer is set, so repeated calls from the listeners and
		// stopPlayback do nothing more.
		if (timer == null)
			return;
		timer.cancel();
		timer = null;
		// Cancel
	}

	final void showImage(File file, String s) {
		String nm = file.getName();
		String path = file.getAbsolutePath();
		currentServer = new FileServer(s, path);
		try {
			currentServer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String url = "http://" + getLocalIp() + ":8088" + file.getAbsolutePath();
		MediaInfo mediainfo = (new com.connectsdk.core.MediaInfo.Builder(url, s)).setTitle(nm)
				.build();
		// displayImage takes no loop flag, and its result goes to ImageLaunchListener.
		WifiTv.getMediaPlayer().displayImage(mediainfo, new ImageLaunchListener(this));
		// Image showing
	}

	public String getLocalIp() {
		WifiManager wifimanager = (WifiManager) context.getSystemService("wifi");
		int i = wifimanager.getConnectionInfo().getIpAddress();
		return String.format("%d.%d.%d.%d", new Object[] {
				Integer.valueOf(i & 255),
				Integer.valueOf(i >> 8 & 255),
				Integer.valueOf(i >> 16 & 255),
				Integer.valueOf(i >> 24 & 255)
		});
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself as an Integer rather than a data object.
		return Integer.valueOf(i);
	}

	@Override
	public long getItemId(int i) {
		return Integer.valueOf(i).intValue();
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// A fresh holder and row are built on every call and the recycled view is ignored, so no
		// state carries over between positions.
		ViewHolder viewholder = new ViewHolder();

		File file = new File(paths.get(i));
		view = inflater.inflate(R.layout.dirlist_sony, null);
		viewholder.titleView = (TextView) view.findViewById(R.id.textView1);
		viewholder.titleView.setEllipsize(TextUtils.TruncateAt.END);
		viewholder.titleView.setHorizontallyScrolling(false);
		viewholder.titleView.setSingleLine();
		viewholder.iconView = (ImageView) view.findViewById(R.id.imageView1);
		viewholder.titleView.setText(names.get(i));
		if (file.isDirectory())
			viewholder.iconView.setImageResource(defaultIconRes);
		else
			if (file.getName().endsWith(".mp4"))
				ImageLoader.getInstance().displayImage("file:///" + paths.get(i), viewholder.iconView);
			else if (file.getName().endsWith(".mp3")) {
				iconRes = R.drawable.choco_music;
				viewholder.iconView.setImageResource(iconRes);
			} else {
				ImageLoader.getInstance().displayImage("file:///" + paths.get(i), viewholder.iconView);
			}
		// A new listener is made on each bind and captures i, which FileItemClickListener uses to
		// look up paths when the row is tapped.
		view.setOnClickListener(new FileItemClickListener(this, i));
		return view;
	}

}
