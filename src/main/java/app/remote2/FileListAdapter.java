/*
 * Fills a grid from two parallel lists of names and paths: folders get a fixed icon, and other
 * files get a thumbnail from ImageLoader. Each row gets a FileClickListener for its position.
 * playAudio, playVideo and showImage all call serve(), which starts a FileServer on the file and
 * builds an http URL on this phone's Wi-Fi address. That URL goes to the media player of the TV
 * picked in BrowseGallerySony, together with a launch listener for the kind of media.
 * onLaunchFailed() clears the launch state.
 */
package app.remote2;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.sessions.LaunchSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.R;
import renlevia.universal.tv.remote.control.wifiremote.helpers.Feedback;
import renlevia.universal.tv.remote.control.wifiremote.server.FileServer;
import renlevia.wifi.sony.remote.activities.BrowseGallerySony;

/**
 * The folders and media files of one folder in BrowseGallerySony's grid (which names this class
 * MediaGridAdapter). Tapping a folder browses into it; tapping a media file serves it from this
 * phone (FileServer, port 8088) and has the TV picked in BrowseGallerySony play or show it.
 */
public class FileListAdapter extends BaseAdapter {
    /**
     * Static, so a tap in any adapter stops the server that an earlier one started.
     */
    static FileServer webServer;
    final Context context;
    /**
     * names and paths are parallel lists: the same index is the same entry. The lists are kept,
     * not copied.
     */
    final ArrayList<String> names;
    final ArrayList<String> paths;
    /**
     * The drawable resource shown for directories.
     */
    final int folderIcon;
    LaunchSession launchSession;
    Feedback launchResult;
    MediaControl mediaControl;
    PlaylistControl playlistControl;
    /**
     * These flags and launchSession hold the state of the last launch, and onLaunchFailed() resets
     * them.
     */
    boolean mediaLaunched;
    boolean imageLaunched;

    public FileListAdapter(Context context, ArrayList<String> names, ArrayList<String> paths, int folderIcon) {
        this.context = context;
        this.names = names;
        this.paths = paths;
        this.folderIcon = folderIcon;
    }

    final void playAudio(File file, String mimeType) {
        MediaInfo media = serve(file, mimeType);
        if (media != null) {
            BrowseGallerySony.getMediaPlayer().playMedia(media, false, new AudioLaunchListener(this));
        }
    }

    final void playVideo(File file, String mimeType) {
        MediaInfo media = serve(file, mimeType);
        if (media != null) {
            BrowseGallerySony.getMediaPlayer().playMedia(media, false, new VideoLaunchListener(this));
        }
    }

    final void showImage(File file, String mimeType) {
        MediaInfo media = serve(file, mimeType);
        if (media != null) {
            BrowseGallerySony.getMediaPlayer().displayImage(media, new ImageLaunchListener(this));
        }
    }

    /**
     * Starts the file server on the file and describes it for the TV. Without a picked TV that can
     * play media, the TV list is shown instead and null is returned.
     */
    private MediaInfo serve(File file, String mimeType) {
        // Without a player, the pairing screen is shown and null is returned, so the calling play
        // method sends nothing.
        if (BrowseGallerySony.getMediaPlayer() == null) {
            ((BrowseGallerySony) context).showPairingIfNeeded();
            return null;
        }
        // Each call creates a new server for this file and mime type and stores it in the shared
        // static field.
        webServer = new FileServer(mimeType, file.getAbsolutePath());
        try {
            // A start failure is only printed; the MediaInfo is still built and returned.
            webServer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String url = "http://" + getLocalIp() + ":8088" + Uri.encode(file.getAbsolutePath(), "/");
        return new MediaInfo.Builder(url, mimeType).setTitle(file.getName()).build();
    }

    /**
     * WifiManager gives the address low byte first.
     */
    private String getLocalIp() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // The lowest byte is printed first, so the int 0x04030201 prints as 1.2.3.4. Masking each
        // byte with 255 also hides the sign bits that >> shifts in.
        return String.format("%d.%d.%d.%d", ip & 255, ip >> 8 & 255, ip >> 16 & 255, ip >> 24 & 255);
    }

    void onLaunchSucceeded() {
        Log.d("Sony", "Launched on the TV: " + launchResult.responseMessage);
    }

    /**
     * Forgets the launch, so the next tap starts afresh.
     */
    void onLaunchFailed() {
        launchSession = null;
        mediaLaunched = false;
        imageLaunched = false;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the name or the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Setting the text, the icon and the click listener on every bind keeps
        // a reused row from showing or opening an earlier entry.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.dirlist_sony, parent, false);
        TextView title = (TextView) view.findViewById(R.id.textView1);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView1);
        title.setText(names.get(position));
        // This checks the disk once per bind, on the main thread.
        if (new File(paths.get(position)).isDirectory()) {
            icon.setImageResource(folderIcon);
        } else {
            ImageLoader.getInstance().displayImage("file://" + paths.get(position), icon);
        }
        view.setOnClickListener(new FileClickListener(this, position));
        return view;
    }
}
