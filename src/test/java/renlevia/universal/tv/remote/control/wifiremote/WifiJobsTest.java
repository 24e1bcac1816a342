/*
 * Drives the Wi-Fi remote's screens under Robolectric and checks what reaches the TV the Connect
 * SDK discovery manager reports, read from that TV's DeviceService fields. freshTv resets shared
 * static state before each test: the discovery manager's device map and WifiTv.connectedDevice.
 * clearSettings clears the connectsdk.tv.* system properties after each test and stops any media
 * file server left in MediaBrowserAdapter.currentServer. Most tests start with pickTv, which opens
 * WifiTv and taps the single listed device. They then press views and idle the main looper, so
 * posted callbacks run before the asserts.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;

import app.favourite.FavouriteDatabase;
import newuniversal.tv.lcd.remote.control.R;
import renlevia.universal.tv.remote.control.wifiremote.media.MediaBrowserAdapter;

/**
 * The Wi-Fi remote's jobs, run through its screens against the Connect SDK stand-in's TV (described by the
 * connectsdk.tv.* settings; the defaults unless a test sets one).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiJobsTest {

    @Before
    public void freshTv() {
        // init runs again for each test. Clearing the compatible devices keeps a TV found by an
        // earlier test out of the picker, and nulling connectedDevice makes WifiTv start with no
        // connected device.
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager.getInstance().getCompatibleDevices().clear();
        WifiTv.connectedDevice = null;
    }

    @After
    public void clearSettings() throws Exception {
        // System properties are process-wide, so a pairing mode or capability list set by one test
        // would otherwise carry into the next one.
        System.clearProperty("connectsdk.tv.pairing");
        System.clearProperty("connectsdk.tv.capabilities");
        // The gallery test leaves its file server in a static field; it is stopped before the
        // field is nulled, so it is not left running.
        if (MediaBrowserAdapter.currentServer != null) {
            MediaBrowserAdapter.currentServer.stop();
            MediaBrowserAdapter.currentServer = null;
        }
    }

    private static void idle() {
        // Runs every task currently due on the main looper, so work posted by clicks and SDK
        // callbacks finishes before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DeviceService tv() {
        // Assumes exactly one compatible device, which freshTv arranges by clearing the map;
        // iterator().next() throws NoSuchElementException when discovery found none.
        return DiscoveryManager.getInstance().getCompatibleDevices().values().iterator().next().service;
    }

    /** Opens the remote and taps the one TV the picker lists. */
    private static WifiTv pickTv() {
        // setup brings the activity to resumed, and the idle lets discovery fill the picker dialog
        // before its list is read.
        WifiTv remote = Robolectric.buildActivity(WifiTv.class).setup().get();
        idle();
        ListView devices = remote.pickerDialog.getListView();
        assertEquals("Stand-in TV (127.0.0.1)", devices.getItemAtPosition(0).toString());
        // Clicks row 0 with a null view, and the idle that follows delivers the connect or pairing
        // callbacks.
        devices.performItemClick(null, 0, 0);
        idle();
        return remote;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both the down time and the event time are now, and metaState is 0. The event goes
        // straight to the view's dispatchTouchEvent, so no parent hit testing happens.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void listSearchAndPickOpensTheModelsRemote() {
        Wifi_ListTv list = Robolectric.buildActivity(Wifi_ListTv.class).setup().get();
        // The list starts with 24 rows. Typing LG narrows it to one row right away, as the assert
        // follows with no looper idle.
        assertEquals(24, list.listView.getAdapter().getCount());

        list.searchInput.setText("LG");
        assertEquals(1, list.listView.getAdapter().getCount());
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        // Clicking the row saves it as the favourite with id 2 and starts WifiTv; both effects are
        // checked below.
        list.listView.performItemClick(row, 0, 0);

        assertEquals("LG Smart TV", new FavouriteDatabase(list).findById("2").get(0).getModelName());
        assertEquals(WifiTv.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedTvGetsTheKeysPressed() {
        WifiTv remote = pickTv();
        DeviceService tv = tv();
        assertTrue(tv.connected);
        assertEquals("Device Connected", ShadowToast.getTextOfLatestToast());

        // btn_mouse shows the dial pad and button5 sends digit 5. btn_dialpad2 hides the pad and
        // brings btn_mouse back. The remaining presses send up, channel up and a request to open
        // the TV's input picker.
        remote.findViewById(R.id.volume_UP).performClick();
        remote.findViewById(R.id.btn_mouse).performClick();
        assertEquals(View.VISIBLE, remote.findViewById(R.id.ll_dialpad).getVisibility());
        remote.findViewById(R.id.button5).performClick();
        remote.findViewById(R.id.btn_dialpad2).performClick();
        assertEquals(View.VISIBLE, remote.findViewById(R.id.btn_mouse).getVisibility());
        remote.findViewById(R.id.Ok_Up).performClick();
        remote.findViewById(R.id.channel_UP).performClick();
        remote.findViewById(R.id.buttonInput).performClick();

        assertEquals(11, tv.volume);
        assertTrue(tv.received.contains("KeyControl.KeyCode NUM_5"));
        assertTrue(tv.received.contains("KeyControl.Up"));
        assertEquals("7-1", tv.currentChannel().getNumber());
        assertTrue(tv.inputPickerShown);
        // After this session's presses, the rate-us counter kept in the smart_rate_us preferences
        // reads exactly 1.
        assertEquals(1, remote.getSharedPreferences("smart_rate_us", Context.MODE_PRIVATE).getInt("smart_rate_us_id", 0));
    }

    @Test
    public void pinPairingConnectsOnlyWithTheTvsCode() {
        // PIN_CODE makes the TV demand a code, so picking it opens pinDialog instead of
        // connecting.
        System.setProperty("connectsdk.tv.pairing", "PIN_CODE");
        WifiTv remote = pickTv();
        assertTrue(remote.pinDialog.isShowing());
        assertFalse(tv().connected);
        ((EditText) shadowOf(remote.pinDialog).getView()).setText("0000");
        remote.pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(tv().connected);
        assertEquals("Failed to Connected", ShadowToast.getTextOfLatestToast());

        // The picker is opened again in a new activity. The code 1234 is accepted, and connecting
        // enables the key buttons.
        remote = pickTv();
        ((EditText) shadowOf(remote.pinDialog).getView()).setText("1234");
        remote.pinDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(tv().connected);
        assertTrue(remote.findViewById(R.id.volume_UP).isEnabled());
    }

    @Test
    public void buttonsFollowTheTvsCapabilitiesAndMuteFollowsTheTv() {
        // The TV announces only the up key and mute set and subscribe. So Ok_Up stays enabled,
        // while the digit, volume and channel buttons stay disabled.
        System.setProperty("connectsdk.tv.capabilities", "KeyControl.Up,VolumeControl.Mute.Set,VolumeControl.Mute.Subscribe");
        WifiTv remote = pickTv();
        assertTrue(remote.findViewById(R.id.Ok_Up).isEnabled());
        assertFalse(remote.findViewById(R.id.button5).isEnabled());
        assertFalse(remote.findViewById(R.id.volume_UP).isEnabled());
        assertFalse(remote.findViewById(R.id.channel_UP).isEnabled());
        // this TV takes no text: typing and Go in the field send nothing and do not crash
        remote.editField.append("ab");
        remote.editField.onEditorAction(EditorInfo.IME_ACTION_GO);

        // The remote's mute reaches the TV. Then setMute(false) on the TV side comes back through
        // the mute subscription and, after an idle, unchecks the box.
        remote.findViewById(R.id.mute).performClick();
        idle();
        assertTrue(tv().muted);
        tv().setMute(false, null);
        idle();
        assertFalse(remote.muteCheckBox.isChecked());
    }

    @Test
    public void typingDeleteEnterAndTouchpadReachTheTv() {
        WifiTv remote = pickTv();
        DeviceService tv = tv();
        // A keyboard types and deletes at the cursor, which a tap at the end of the field put there.
        remote.editField.setSelection(remote.editField.length());
        InputConnection keyboard = remote.editField.onCreateInputConnection(new EditorInfo());
        for (char c : "Paris 75".toCharArray()) {
            keyboard.commitText(String.valueOf(c), 1);
        }
        // Eight characters are committed and three are deleted before the cursor: "Paris 75" loses
        // '5', '7' and the space. That leaves "Paris", which the Go action sends as the entered
        // text.
        for (int i = 0; i < 3; i++) {
            keyboard.deleteSurroundingText(1, 0);
        }
        remote.editField.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("Paris", tv.enteredText);

        View pad = remote.findViewById(R.id.trackpadView);
        touch(pad, MotionEvent.ACTION_DOWN, 0, 0);
        touch(pad, MotionEvent.ACTION_MOVE, 20, 20);
        touch(pad, MotionEvent.ACTION_UP, 20, 20);
        // After a 20-pixel diagonal drag from the origin, the pointer ends past 20 on both axes,
        // and a drag that moved is not counted as a click.
        assertTrue(tv.pointerX > 20 && tv.pointerY > 20);
        assertEquals(0, tv.clicks);
        // a straight sideways swipe moves the pointer along one axis and is no click
        double x = tv.pointerX, y = tv.pointerY;
        touch(pad, MotionEvent.ACTION_DOWN, 0, 0);
        touch(pad, MotionEvent.ACTION_MOVE, 15, 0);
        touch(pad, MotionEvent.ACTION_MOVE, 30, 0);
        touch(pad, MotionEvent.ACTION_UP, 30, 0);
        // Two moves of 15 pixels each push x more than 30 past its old value, while y stays
        // exactly the same (delta 0).
        assertTrue(tv.pointerX > x + 30);
        assertEquals(y, tv.pointerY, 0);
        assertEquals(0, tv.clicks);
        // A down and an up at the same point with no move in between is the gesture counted as one
        // click.
        touch(pad, MotionEvent.ACTION_DOWN, 5, 5);
        touch(pad, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(1, tv.clicks);
    }

    @Test
    public void appsListMarksTheRunningAppAndLaunchesOne() {
        WifiTv remote = pickTv();
        // all_apps starts AppsList. Robolectric does not launch started activities itself, so the
        // captured intent is used to build it by hand.
        remote.findViewById(R.id.all_apps).performClick();
        Intent intent = shadowOf(remote).getNextStartedActivity();
        AppsList apps = Robolectric.buildActivity(AppsList.class, intent).setup().get();
        idle();
        // After the idle, four apps are listed, and row 1, the running app, shows its check mark.
        assertEquals(4, apps.appAdapter.getCount());
        assertEquals("Browser", apps.appAdapter.getItem(0).getName());
        View live = apps.appAdapter.getView(1, null, apps.appList);
        assertEquals(View.VISIBLE, live.findViewById(R.id.itemCheck).getVisibility());

        // Launching row 2 makes tv.news the running app. Freshly built views then show the check
        // mark moved from row 1 to row 2.
        apps.appList.performItemClick(apps.appAdapter.getView(2, null, apps.appList), 2, 2);
        idle();
        assertEquals("tv.news", tv().runningApp.getId());
        assertEquals(View.VISIBLE, apps.appAdapter.getView(2, null, apps.appList).findViewById(R.id.itemCheck).getVisibility());
        assertEquals(View.INVISIBLE, apps.appAdapter.getView(1, null, apps.appList).findViewById(R.id.itemCheck).getVisibility());
    }

    @Test
    public void channelListFollowsTheCurrentChannelAndChangesIt() {
        WifiTv remote = pickTv();
        remote.findViewById(R.id.all_channels).performClick();
        Intent intent = shadowOf(remote).getNextStartedActivity();
        ChannelList channels = Robolectric.buildActivity(ChannelList.class, intent).setup().get();
        idle();
        // The current channel is row 0, which is activated. Picking row 2 switches the TV to 7-2
        // and moves the activated state to that row.
        assertEquals(4, channels.channelAdapter.getCount());
        assertTrue(channels.channelAdapter.getView(0, null, channels.channelList).isActivated());

        channels.channelList.performItemClick(channels.channelAdapter.getView(2, null, channels.channelList), 2, 2);
        idle();
        assertEquals("7-2", tv().currentChannel().getNumber());
        assertTrue(channels.channelAdapter.getView(2, null, channels.channelList).isActivated());
        assertFalse(channels.channelAdapter.getView(0, null, channels.channelList).isActivated());
    }

    @Test
    public void tvFetchesTheChosenMediaFromTheFileServer() throws Exception {
        // Writes a small song.mp3 to external storage so the gallery lists it; these bytes are
        // compared later with what the TV fetched.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        byte[] song = "ID3 stand-in song bytes".getBytes("UTF-8");
        Environment.getExternalStorageDirectory().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "song.mp3"))) {
            out.write(song);
        }
        WifiTv remote = pickTv();
        remote.findViewById(R.id.browse_gallery).performClick();
        // Clears the starts queued so far, so the one read below comes from the permission result.
        // The null check after it proves the grant opened exactly one gallery.
        shadowOf(remote).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Request code 1, with both permissions granted, acts as the user accepting the system
        // dialog.
        remote.onRequestPermissionsResult(1, storage,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(remote).getNextStartedActivity();
        assertEquals(BrowseGallery.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(remote).getNextStartedActivity());
        BrowseGallery gallery = Robolectric.buildActivity(BrowseGallery.class, intent).setup().get();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) gallery.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        // fileNames and gridView are static fields of BrowseGallery. Clicking the song's cell must
        // lead the TV to fetch the file's bytes, which is checked below.
        int index = BrowseGallery.fileNames.indexOf("song.mp3");
        BrowseGallery.gridView.getAdapter().getView(index, null, BrowseGallery.gridView).performClick();
        DeviceService tv = tv();
        // The fetch happens off the main thread, so this polls every 25 ms, up to 200 times (about
        // 5 seconds), and idles the looper between tries.
        for (int i = 0; i < 200 && tv.mediaBytes == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertArrayEquals(song, tv.mediaBytes);
        // startsWith allows a charset or another parameter after audio/mpeg.
        assertTrue(tv.mediaContentType.startsWith("audio/mpeg"));
        assertEquals("playing", tv.playState);
    }
}
