/*
 * Browses external storage as a grid and lists only media entries. A folder is shown only if media
 * lies somewhere under it, and a file only if its extension is on a fixed list of audio, video and
 * image types. onCreate sets the view fields and rootPath to the external storage directory, then
 * calls browseTo, which rebuilds the static name and path lists and hands them to
 * MediaBrowserAdapter. browseTo reads gridView, pathView and rootPath, so those must be set before
 * it runs. The fields are static, so every instance and any other class see the latest values. A
 * banner ad is loaded afterwards, marked non-personalized when consent says so.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import renlevia.universal.tv.remote.control._LogoScreen;
import renlevia.universal.tv.remote.control.wifiremote.media.MediaBrowserAdapter;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import newuniversal.tv.lcd.remote.control.R;

public class BrowseGallery extends Activity {
    /**
     * fileNames and filePaths are parallel: the entry at index i in one matches index i in the
     * other.
     */
    public static ArrayList<String> fileNames, pendingItems;
    /**
     * Replaced with a new empty list on every browseTo.
     */
    public static ArrayList<Bitmap> thumbnails;
    public static ArrayList<String> filePaths;

    public static String rootPath;
    public static int folderIcon = R.drawable.ic_folder_open_black_24dp;
    public static GridView gridView;
    public static TextView pathView;

    AdView adView;
    ConsentStatus consentStatus;


    /**
     * Returns true when the folder holds a matching file directly, or holds a subfolder that does,
     * checked depth-first. If the path can't be listed or isn't a folder, listFiles gives null and
     * the result is false. For example, a file rootPath/a/b/c.jpg makes both rootPath/a and
     * rootPath/a/b true.
     */
    private boolean hasMediaFiles(String path) {
        File[] mediaFiles = new File(path).listFiles();
        if (mediaFiles == null) {
            return false;
        }
        boolean b = false;
        for (File file : mediaFiles) {
            // The whole path is lowercased with the default locale, so ".JPG" matches. The test
            // looks only at how the path ends, so a folder whose name ends in ".mp3" also matches.
            if (file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")
                    || (file.isDirectory() && hasMediaFiles(file.getPath()))) {
                // Once set, b stays true for the rest of the loop.
                b = true;
            }
        }
        return b;
    }

    /**
     * Discards the previous lists and builds fresh ones, so each call replaces the grid's contents
     * completely.
     */
    public void browseTo(String path) {
        pathView.setText("Location: " + path);
        fileNames = new ArrayList<String>();
        filePaths = new ArrayList<String>();
        thumbnails = new ArrayList<Bitmap>();
        File baseFolder = new File(path);
        File files[] = baseFolder.listFiles();
        // An unreadable path becomes an empty array, so the grid then shows only the navigation
        // entries.
        if (files == null) files = new File[0];
        // Below the root, two navigation entries go first: the root itself, with its full path as
        // the name, and "../" pointing to the parent. Browsing rootPath/Music, for example, puts
        // rootPath at index 0 and rootPath again, as the parent, at index 1.
        if (!path.equals(rootPath)) {
            fileNames.add(rootPath);
            filePaths.add(rootPath);
            fileNames.add("../");
            filePaths.add(baseFolder.getParent());
        }
        for (File file : files) {
            // A folder is listed only when hasMediaFiles finds media under it, and a file only
            // when its extension is on the same list. Entries keep the order returned by
            // listFiles.
            if ((file.isDirectory() && hasMediaFiles(file.getPath())) || ((file.isFile() && ((file.getPath()
                    .toLowerCase(Locale.getDefault()).endsWith(".mp3")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")
                    || file.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")))))) {
                filePaths.add(file.getPath());
                fileNames.add(file.getName());
            }
        }
        // A new adapter is built from the current lists and folderIcon on every call.
        gridView.setAdapter(new MediaBrowserAdapter(this, fileNames, filePaths, folderIcon));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        gridView = (GridView) findViewById(R.id.gridView1);
        pathView = (TextView) findViewById(R.id.path);
        pendingItems = new ArrayList<String>();
        // The root is also the limit for the navigation entries: browseTo leaves them out when the
        // path equals rootPath.
        rootPath = Environment.getExternalStorageDirectory().toString();
        browseTo(rootPath);


        consentStatus = _LogoScreen.consentStatus;
        adView = (AdView) findViewById(R.id.adViewWifi);
        AdRequest adRequest;

        // Same rule as the other screens: npa "1" only for NON_PERSONALIZED consent, otherwise a
        // plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);
    }
}
