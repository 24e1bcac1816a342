/*
 * Browses external storage for media files and pairs with a TV through Connect SDK discovery.
 * onCreate lists the storage root into a grid, loads a banner ad that follows the stored consent,
 * builds the device picker and pairing dialogs, starts discovery with pairing on, and shows the
 * picker while no device is connected. loadFolder rebuilds the static name and path lists on each
 * call. It keeps directories that hold media somewhere below them and files with a listed media
 * extension. The connected device and its capability handles are static, so they outlive one
 * activity instance; setConnectedDevice keeps them in step with each other.
 */
package renlevia.wifi.sony.remote.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.WebAppLauncher;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.R;
import app.remote2.GalleryAdapter;
import app.remote2.FileListAdapter;

public class BrowseGallerySony extends Activity {
    /**
     * The four capability handles are static and set only by setConnectedDevice, from
     * connectedDevice. All four are null when no device is set.
     */
    private static TVControl tvControl;
    private static Launcher launcher;
    private static MediaPlayer mediaPlayer;
    private static WebAppLauncher webAppLauncher;
    /**
     * Parallel lists: fileNames.get(i) labels filePaths.get(i). loadFolder replaces both with new
     * lists on every call.
     */
    public static ArrayList<String> fileNames;
    public static ArrayList<String> filePaths;
    public static int folderIcon;
    public static GridView gridView;
    public static ArrayList<String> mediaList;
    /**
     * Storage root, set in onCreate. loadFolder compares each path against it to decide whether to
     * add navigation entries.
     */
    public static String rootPath;
    public static ArrayList<Bitmap> thumbnails;
    /**
     * Static, so a device chosen in one instance is still present when a new instance runs
     * onCreate.
     */
    public static ConnectableDevice connectedDevice;
    AdView adView;
    DevicePicker devicePicker;
    AlertDialog pairDialog;
    AlertDialog pairingCodeDialog;
    AlertDialog deviceListDialog;
    public GalleryAdapter galleryAdapter;

    public ConsentInformation consentInfo;
    boolean personalizedAds;
    /**
     * Bound to this instance. It has to be removed from the device before the instance goes away,
     * or device callbacks keep reaching a dead activity.
     */
    ConnectableDeviceListener deviceListener = new BrowseDeviceListener(this);

    /**
     * Returns the current device's MediaPlayer handle, or null after setConnectedDevice(null).
     */
    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    static {
        folderIcon = R.drawable.ic_folder_open_black_24dp;
    }

    /**
     * Recursive check. It returns true if any direct child's lowercased path ends in a listed
     * extension, or if any subdirectory holds such a file at any depth. An unreadable folder
     * (listFiles null) counts as false. Example: a folder whose only content is Live/a.MP3
     * recurses into Live, lowercases the name to a.mp3, matches ".mp3", and returns true.
     */
    private boolean hasMediaFiles(String folder) {
        boolean hasMedia = false;
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return false;
        }
        for (File f : files) {
            // The match uses the whole path, not just the file name, so a directory whose name
            // ends in ".mp3" also counts as media.
            if (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")
                    || (f.isDirectory() && hasMediaFiles(f.getPath()))) {
                hasMedia = true;
            }
        }
        return hasMedia;
    }

    /**
     * Must run before showPairingIfNeeded, which shows deviceListDialog. The picker dialog routes
     * taps to DeviceItemClickListener, and Cancel on the pair dialog goes to
     * CancelPickerClickListener.
     */
    private void setupDialogs() {
        this.devicePicker = new DevicePicker(this);
        this.deviceListDialog = this.devicePicker.getPickerDialog("Smart Devices List", new DeviceItemClickListener(this));
        this.pairDialog = new AlertDialog.Builder(this)
                .setTitle("Pair with TV")
                .setMessage("Please confirm the code on your TV")
                .setPositiveButton("Okay", null)
                .setNegativeButton("Cancel", new CancelPickerClickListener(this)).create();
        EditText input = new EditText(this);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, plain text entry for the pairing code.
        input.setInputType(1);
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        // The OK and Cancel listeners are given the same EditText and InputMethodManager created
        // just above.
        this.pairingCodeDialog = new AlertDialog.Builder(this)
                .setTitle("Enter Pairing Code on TV")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new PairingKeyClickListener(this, input, imm))
                .setNegativeButton(android.R.string.cancel, new HideKeyboardCancelListener(this, imm, input)).create();
    }

    /**
     * Builds a new list on each call from DiscoveryManager's compatible devices. It keeps only
     * those reporting at least one MediaControl capability.
     */
    public List<ConnectableDevice> getPairableDevices() {
        List<ConnectableDevice> devices = new ArrayList<>();
        for (ConnectableDevice device : DiscoveryManager.getInstance().getCompatibleDevices().values()) {
            if (device.hasAnyCapability(MediaControl.Capabilities)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * Ignores its argument and acts on the static connectedDevice, which must be non-null when
     * this is called.
     */
    void clearDeviceListener(ConnectableDevice connectableDevice) {
        connectedDevice.removeListener(deviceListener);
        connectedDevice = null;
    }

    /**
     * Example: for thePath "/sdcard/Movies" with rootPath "/sdcard", the list starts with the
     * entry "/sdcard" (the name is the full root path) and "../" pointing to "/sdcard". Matching
     * entries follow in the order listFiles returns them. thumbnails is reset here but not filled.
     */
    public void loadFolder(String thePath) {
        fileNames = new ArrayList<>();
        filePaths = new ArrayList<>();
        thumbnails = new ArrayList<>();
        File dir = new File(thePath);
        File[] folderList = dir.listFiles();
        // A missing or unreadable folder gives an empty listing rather than a null, so navigation
        // entries still appear.
        if (folderList == null) {
            folderList = new File[0];
        }
        // At the root, neither a root entry nor a "../" entry is added.
        if (!thePath.equals(rootPath)) {
            fileNames.add(rootPath);
            filePaths.add(rootPath);
            fileNames.add("../");
            filePaths.add(dir.getParent());
        }
        for (File f : folderList) {
            // Directories qualify only if hasMediaFiles finds media under them. Plain files
            // qualify by extension alone.
            if ((f.isDirectory() && hasMediaFiles(f.getPath())) || (f.isFile() && (f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp3")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mp4")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mpeg")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".flv")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".swf")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".m4a")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".wmv")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".mov")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".amr")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".avi")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".wav")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpg")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".jpeg")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".png")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".gif")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".tif")
                    || f.getPath().toLowerCase(Locale.getDefault()).endsWith(".bmp")))) {
                filePaths.add(f.getPath());
                fileNames.add(f.getName());
            }
        }
        // A new adapter each call replaces the grid contents, so gridView must already be
        // assigned.
        gridView.setAdapter(new FileListAdapter(this, fileNames, filePaths, folderIcon));
    }

    /**
     * The toast appears only when a device is passed in. The static device is always detached,
     * disconnected and cleared if present.
     */
    void handleConnectFailure(ConnectableDevice connectableDevice) {
        if (connectableDevice != null) {
            Toast.makeText(getApplicationContext(), "Failed to Connected", Toast.LENGTH_SHORT).show();
        }
        if (connectedDevice != null) {
            connectedDevice.removeListener(deviceListener);
            connectedDevice.disconnect();
            connectedDevice = null;
        }
    }

    /**
     * Does nothing while the activity is finishing, which avoids showing a dialog on a closing
     * window, or once a device is connected.
     */
    public void showPairingIfNeeded() {
        if (!isFinishing() && connectedDevice == null) {
            this.deviceListDialog.show();
            getPairableDevices();
        }
    }

    void onDeviceChanged(ConnectableDevice device) {
        setConnectedDevice(device);
    }

    /**
     * Passing null clears all four capability handles. Otherwise each handle is read afresh from
     * the new device.
     */
    public void setConnectedDevice(ConnectableDevice newConnectedDevice) {
        connectedDevice = newConnectedDevice;
        if (newConnectedDevice == null) {
            tvControl = null;
            launcher = null;
            mediaPlayer = null;
            webAppLauncher = null;
            return;
        }
        mediaPlayer = connectedDevice.getCapability(MediaPlayer.class);
        tvControl = connectedDevice.getCapability(TVControl.class);
        webAppLauncher = connectedDevice.getCapability(WebAppLauncher.class);
        launcher = connectedDevice.getCapability(Launcher.class);
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        AdRequest build;
        // Initialises discovery before this method's later DiscoveryManager.getInstance calls.
        DiscoveryManager.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_sony);

        // gridView is assigned before loadFolder, which sets the grid's adapter.
        gridView = (GridView) findViewById(R.id.gridView1_sony);
        mediaList = new ArrayList<>();
        rootPath = Environment.getExternalStorageDirectory().toString();
        loadFolder(rootPath);
        this.consentInfo = ConsentInformation.getInstance(this);
        this.personalizedAds = this.consentInfo.isRequestLocationInEeaOrUnknown();
        this.adView = (AdView) findViewById(R.id.adViewWifi);
        if (this.consentInfo.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            build = builder.build();
        } else {
            build = new AdRequest.Builder().build();
        }
        this.adView.loadAd(build);
        // Dialogs are built before showPairingIfNeeded, which shows deviceListDialog.
        setupDialogs();
        // The pairing level is set before start(), so discovery runs with pairing on from the
        // beginning.
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);
        DiscoveryManager.getInstance().start();
        showPairingIfNeeded();
        galleryAdapter = new GalleryAdapter();
        // Re-applies the static device, which may remain from an earlier instance, so the
        // capability fields match it and its callbacks reach this instance.
        if (connectedDevice != null) {
            connectedDevice.addListener(deviceListener);
        }
        setConnectedDevice(connectedDevice);
    }

    /**
     * Dismisses the picker so its window is not left attached to the destroyed activity. The
     * listener is removed, but the static device is kept for the next instance's onCreate to
     * re-attach.
     */
    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        if (this.deviceListDialog != null) {
            this.deviceListDialog.dismiss();
        }
        if (connectedDevice != null) {
            connectedDevice.removeListener(deviceListener);
        }
    }
}
