/*
 * Exercises the Sony remote end to end against a SonyTv started on this machine. NSD discovery is
 * fed through Robolectric's NsdManager shadow, while the app's worker threads make real HTTP
 * requests to the TV. The TV records each request as a Request holding its path, status, headers
 * and body. RemoteActivity_Sony keeps its cookie, host, MAC and counter in static fields, so
 * startTv clears them before each test. stopTv closes the TV, stops the gallery's file server and
 * clears the wake-on-LAN properties. The helpers chain in order: announceTv feeds discovery,
 * pickTvFoundByDiscovery taps the found TV, pairedRemote enters the PIN, and waitUntil polls while
 * idling the main looper.
 */
package renlevia.wifi.sony.remote.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.connectsdk.device.ConnectableDevice;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remote.keys2.RemoteCommand;
import standin.sony.SonyTv;
import tv.remote.control.app.R;

/** The Sony-style remote's jobs against the stand-in TV on this machine, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class SonyJobsTest {

    /**
     * Started fresh for each test and closed after it; its recorded requests and its shown PIN are
     * what the tests check.
     */
    private SonyTv tv;
    /**
     * Set only by pickTvFoundByDiscovery, so a test can later pause, stop and destroy the remote
     * it paired.
     */
    private ActivityController<RemoteActivity_Sony> remoteController;

    @Before
    public void startTv() throws Exception {
        // These statics outlive each activity, so without clearing them a cookie or host from an
        // earlier test would carry into this one.
        RemoteActivity_Sony.cookie = null;
        RemoteActivity_Sony.hostAddress = null;
        RemoteActivity_Sony.macAddress = null;
        RemoteActivity_Sony.counter = 0;
        tv = SonyTv.start();
        Context app = RuntimeEnvironment.getApplication();
        // Marks Wi-Fi as connected in the ConnectivityManager the remote queries.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stopTv() throws Exception {
        tv.close();
        // the phone's file server the gallery started (port 8088) must not outlive the test
        Field server = Class.forName("app.remote2.FileListAdapter").getDeclaredField("webServer");
        server.setAccessible(true);
        if (server.get(null) != null) {
            ((NanoHTTPD) server.get(null)).stop();
            server.set(null, null);
        }
        System.clearProperty("sony.wol.address");
        System.clearProperty("sony.wol.port");
    }

    @Test
    public void pairsWithThePinTheTvShowsAndRefusesAWrongOne() throws Exception {
        RemoteActivity_Sony remote = pickTvFoundByDiscovery();
        // Discovery resolved the TV to the loopback address, so the picked host is 127.0.0.1.
        assertEquals("127.0.0.1", RemoteActivity_Sony.hostAddress);
        // the first registration carries no PIN: the TV refuses it, shows a PIN, and the dialog asks for it
        Dialog first = remote.authDialog;
        waitUntil(() -> showsNewPinDialog(remote, first));
        // Keeps the dialog shown now, so the wait after the wrong PIN can tell a newly opened
        // dialog from this one.
        Dialog asked = remote.authDialog;

        String pin = tv.shownPin();
        // Adds one modulo 10000 and zero-pads to four digits, so the PIN is always wrong but well
        // formed: a shown 9999 becomes 0000, and 0042 becomes 0043.
        enterPin(remote, String.format("%04d", (Integer.parseInt(pin) + 1) % 10000));
        // The second access-control request is the refused one, after which the TV shows a new
        // PIN, read again below.
        waitUntil(() -> tv.requests("/sony/accessControl").size() == 2 && showsNewPinDialog(remote, asked));
        // A 401 leaves no cookie, either in memory or in the preferences.
        assertEquals(401, tv.requests("/sony/accessControl").get(1).status);
        assertNull(RemoteActivity_Sony.cookie);
        assertNull(remote.getPreference("cookie"));

        pin = tv.shownPin();
        enterPin(remote, pin);
        waitUntil(() -> RemoteActivity_Sony.cookie != null);
        SonyTv.Request accepted = tv.requests("/sony/accessControl").get(2);
        assertEquals(200, accepted.status);
        // The PIN travels as HTTP Basic credentials with an empty user name. For PIN 1234 the
        // header is "Basic " followed by the Base64 of ":1234", with no line breaks.
        assertEquals("Basic " + Base64.encodeToString((":" + pin).getBytes("UTF-8"), Base64.NO_WRAP),
                accepted.headers.get("authorization"));
        // The cookie the TV returned starts with auth=, and it is kept both in the static field
        // and under the cookie preference.
        assertTrue(RemoteActivity_Sony.cookie.startsWith("auth="));
        assertEquals(RemoteActivity_Sony.cookie, remote.getPreference("cookie"));
    }

    @Test
    public void keysArriveAsIrccCodesWithTheCookieKeptOverARestart() throws Exception {
        RemoteActivity_Sony paired = pairedRemote();
        // the connection also reads the TV's MAC in the background; the restart below wakes the TV with it
        waitUntil(() -> paired.getPreference("MacAddress") != null);
        // Destroys the paired remote. The saved preferences outlive it, while the static cookie is
        // then cleared by hand.
        remoteController.pause().stop().destroy();
        // a restart loses the cookie in memory; when discovery finds the TV again the remote connects on its own,
        // loads the saved cookie and wakes the TV (its MAC is known now) with IRCC WakeUp
        RemoteActivity_Sony.cookie = null;
        RemoteActivity_Sony remote = Robolectric.buildActivity(RemoteActivity_Sony.class).setup().get();
        announceTv(remote);
        // The one IRCC request sent before any key press is the WakeUp that the reconnect sends.
        waitUntil(() -> tv.requests("/sony/ircc").size() == 1);
        remote.okButton.performClick();
        remote.numberButtons[7].performClick();
        remote.channelUpButton.performClick();
        remote.muteCheckBox.performClick();
        // The second power tap sends WakeUp, as the expected codes below show. That makes eight
        // IRCC requests: the reconnect WakeUp, Ok, 7, channel up, mute, power off, the second
        // WakeUp and one volume step.
        remote.powerOffButton.performClick();
        remote.powerOffButton.performClick();
        // one tap on a volume key (touch down, then up) is one volume step
        remote.volumeUpButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        remote.volumeUpButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil(() -> tv.requests("/sony/ircc").size() == 8);

        List<String> codes = new ArrayList<>();
        // Every IRCC call must succeed and carry both the auth cookie and the X_SendIRCC SOAP
        // action. The regex takes the text between the IRCCCode tags, and (?s) lets it match
        // across lines.
        for (SonyTv.Request r : tv.requests("/sony/ircc")) {
            assertEquals(200, r.status);
            assertTrue(r.headers.get("cookie").startsWith("auth="));
            assertEquals("\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"", r.headers.get("soapaction"));
            codes.add(r.body.replaceAll("(?s).*<IRCCCode>(.*)</IRCCCode>.*", "$1"));
        }
        List<String> sent = new ArrayList<>(Arrays.asList(RemoteCommand.WakeUp.getCode(),
                RemoteCommand.DpadCenter.getCode(), RemoteCommand.Num7.getCode(), RemoteCommand.ChannelUp.getCode(),
                RemoteCommand.Mute.getCode(), RemoteCommand.PowerOff.getCode(), RemoteCommand.WakeUp.getCode(),
                RemoteCommand.VolumeUp.getCode()));
        // Sorting both lists compares the codes as a multiset, ignoring the order in which the
        // requests reached the TV.
        Collections.sort(sent);
        Collections.sort(codes);
        assertEquals(sent, codes);
    }

    @Test
    public void aTvFoundAfterTheMicDisconnectForgotThePickedTvIsListedAgain() throws Exception {
        pairedRemote();
        // Mic again (disconnect) reports state 3, which forgets the picked TV; the cookie stays
        remoteController.get().onConnectionStateChanged(3);
        remoteController.pause().stop().destroy();
        // the reopened remote lists the TV discovery finds, for the user to pick
        announceTv(Robolectric.buildActivity(RemoteActivity_Sony.class).setup().get());
    }

    @Test
    public void listsTheTvsAppsWithIconsAndLaunchesOne() throws Exception {
        RemoteActivity_Sony remote = pairedRemote();
        remote.allAppsButton.performClick();
        Intent open = shadowOf(remote).getNextStartedActivity();
        AppsListSony apps = Robolectric.buildActivity(AppsListSony.class, open).setup().get();
        // The app list fills in the background. Three apps come back, and their names are exposed
        // in packageNames.
        waitUntil(() -> apps.appListView.getAdapter() != null && apps.appListView.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("Media Player", "Web Browser", "Music"), apps.packageNames);

        View row = apps.appListView.getAdapter().getView(1, null, apps.appListView);
        // Waits until building row 1's view has led to a request for /icon/1.png before the row is
        // clicked.
        waitUntil(() -> !tv.requests("/icon/1.png").isEmpty());
        row.performClick();
        waitUntil(() -> !tv.launched().isEmpty());
        assertEquals(Arrays.asList("app://web-browser"), tv.launched());
        // The launch is the appControl request at index 1, after the earlier appControl call, and
        // it carries the paired cookie.
        assertEquals(RemoteActivity_Sony.cookie, tv.requests("/sony/appControl").get(1).headers.get("cookie"));
    }

    @Test
    public void wakeOnLanPacketReachesAListenerOnThisMachine() throws Exception {
        // Binds a UDP listener on a free loopback port, and the two properties point the remote's
        // wake-on-LAN sender at it. The 10-second timeout keeps receive from blocking forever.
        try (DatagramSocket listener = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            listener.setSoTimeout(10000);
            System.setProperty("sony.wol.address", "127.0.0.1");
            System.setProperty("sony.wol.port", String.valueOf(listener.getLocalPort()));
            RemoteActivity_Sony remote = pickTvFoundByDiscovery();
            // the first connection reads the TV's MAC; the next one wakes the TV with it
            waitUntil(() -> remote.getPreference("MacAddress") != null);
            // A second connect, now that the MAC is saved, sends the wake packet.
            remote.connectToDevice();

            DatagramPacket packet = new DatagramPacket(new byte[200], 200);
            listener.receive(packet);
            // A wake-on-LAN magic packet is 102 bytes: six 0xff bytes followed by the 6-byte MAC
            // repeated 16 times. So byte i after the prefix is mac[(i - 6) % 6]; byte 12, for
            // example, is mac[0].
            byte[] expected = new byte[102];
            byte[] mac = {0x02, 0, 0, 0, 0, 0x01};
            for (int i = 0; i < 102; i++) {
                expected[i] = i < 6 ? (byte) 0xff : mac[(i - 6) % 6];
            }
            // Only the received length is compared, since the buffer holds 200 bytes.
            assertArrayEquals(expected, Arrays.copyOf(packet.getData(), packet.getLength()));
            waitUntil(() -> !tv.requests("/sony/ircc").isEmpty());
            // Besides the packet, the remote also sends WakeUp over IRCC.
            assertTrue(tv.requests("/sony/ircc").get(0).body.contains(RemoteCommand.WakeUp.getCode()));
        }
    }

    @Test
    public void browsesThePhonesMediaAndPlaysAFileOnThePickedTv() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // Writes a tiny song.mp3 inside a Music folder; the gallery first lists the folder, and
        // after entering it the song.
        byte[] song = {'I', 'D', '3', 4, 0};
        Files.write(new File(music, "song.mp3").toPath(), song);
        RemoteActivity_Sony remote = Robolectric.buildActivity(RemoteActivity_Sony.class).setup().get();
        remote.browseGalleryButton.performClick();
        // the user allows both storage permissions the remote asks for (0 = granted): one gallery opens
        String[] asked = shadowOf(remote).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(remote).clearNextStartedActivities();
        remote.onRequestPermissionsResult(1, asked, new int[asked.length]);
        Intent gallery = shadowOf(remote).getNextStartedActivity();
        assertNull(shadowOf(remote).getNextStartedActivity());
        Robolectric.buildActivity(BrowseGallerySony.class, gallery).setup();

        // Building the gallery shows a device picker dialog. Its first item is the
        // ConnectableDevice kept here, so the test can inspect what that device's service
        // receives.
        ListView tvs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ConnectableDevice picked = (ConnectableDevice) tvs.getItemAtPosition(0);
        tvs.performItemClick(tvs.getChildAt(0), 0, 0);
        // Waits for the gallery's static media player, which is set once the pick has gone
        // through.
        waitUntil(() -> BrowseGallerySony.getMediaPlayer() != null);
        GridView grid = BrowseGallerySony.gridView;
        assertEquals("Music", BrowseGallerySony.fileNames.get(0));
        // Opening cell 0 enters the Music folder, which replaces the file list; song.mp3 is then
        // at index 2.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("song.mp3", BrowseGallerySony.fileNames.get(2));
        grid.getAdapter().getView(2, null, grid).performClick();
        // The picked device's service receives the media. Its bytes must equal the file's bytes,
        // and its MIME type must be audio/mpeg.
        waitUntil(() -> picked.service.mediaBytes != null);
        assertArrayEquals(song, picked.service.mediaBytes);
        assertEquals("audio/mpeg", picked.service.media.getMimeType());
    }

    @Test
    public void keysShowTheKeyboardOnlyOnceTheKeyboardChannelIsUp() {
        RemoteActivity_Sony remote = Robolectric.buildActivity(RemoteActivity_Sony.class).setup().get();
        InputMethodManager keyboard = remote.getSystemService(InputMethodManager.class);
        // Before setupRemoteInput has run, the keyboard button leaves the soft keyboard hidden.
        remote.keyboardButton.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // what the client connection runs once it is up
        remote.setupRemoteInput();
        remote.keyboardButton.performClick();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /** Opens the remote and taps the stand-in TV that discovery shows in its device list. */
    private RemoteActivity_Sony pickTvFoundByDiscovery() throws Exception {
        // Stores the controller in the field, so later steps can tear this remote down.
        remoteController = Robolectric.buildActivity(RemoteActivity_Sony.class).setup();
        RemoteActivity_Sony remote = remoteController.get();
        ListView devices = announceTv(remote);
        // Clicks a freshly built view of row 0, the only TV listed.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        return remote;
    }

    /** Lets NSD report the stand-in TV at 127.0.0.1 to the remote's device list, which then shows it. */
    private static ListView announceTv(RemoteActivity_Sony remote) throws Exception {
        NsdManager nsd = remote.getSystemService(NsdManager.class);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("Living room TV");
        found.setServiceType("_androidtvremote._tcp.");
        // Waits until the remote has registered a discovery listener for this service type; the
        // service is reported to the newest listener.
        waitUntil(() -> !shadowOf(nsd).getDiscoveryListeners("_androidtvremote._tcp.").isEmpty());
        List<NsdManager.DiscoveryListener> discovering = shadowOf(nsd).getDiscoveryListeners("_androidtvremote._tcp.");
        // Counts the resolve listeners before reporting the service, so the one the remote adds in
        // response sits at index resolving.
        int resolving = resolveListeners(nsd, found).size();
        discovering.get(discovering.size() - 1).onServiceFound(found);
        waitUntil(() -> resolveListeners(nsd, found).size() > resolving);
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("Living room TV");
        resolved.setServiceType("_androidtvremote._tcp.");
        resolved.setHost(InetAddress.getByName("127.0.0.1"));
        // The resolved service carries the loopback host and port 6466, and the remote's list then
        // shows one device.
        resolved.setPort(6466);
        resolveListeners(nsd, found).get(resolving).onServiceResolved(resolved);
        // The device list is found by walking the content view for the first ListView.
        ListView devices = findListView(remote.findViewById(R.id.content));
        waitUntil(() -> devices.getCount() == 1);
        return devices;
    }

    private static List<NsdManager.ResolveListener> resolveListeners(NsdManager nsd, NsdServiceInfo service) {
        // The shadow can return null when no listener is registered for this service; an empty
        // list keeps the size() callers working.
        List<NsdManager.ResolveListener> listeners = shadowOf(nsd).getResolveListeners(service);
        return listeners == null ? new ArrayList<>() : listeners;
    }

    private RemoteActivity_Sony pairedRemote() throws Exception {
        RemoteActivity_Sony remote = pickTvFoundByDiscovery();
        Dialog first = remote.authDialog;
        // The first registration is refused and a new PIN dialog appears. Entering the TV's shown
        // PIN finishes pairing, which counts as done once a cookie is stored.
        waitUntil(() -> showsNewPinDialog(remote, first));
        enterPin(remote, tv.shownPin());
        waitUntil(() -> RemoteActivity_Sony.cookie != null);
        return remote;
    }

    private static void enterPin(RemoteActivity_Sony remote, String pin) {
        remote.pinEditText.setText(pin);
        // pairing_ok belongs to authDialog's own layout, so it is looked up on the dialog.
        remote.authDialog.findViewById(R.id.pairing_ok).performClick();
    }

    private static boolean showsNewPinDialog(RemoteActivity_Sony remote, Dialog before) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // True only for a dialog opened after before that is the remote's current authDialog and
        // is still showing.
        return latest != null && latest != before && latest == remote.authDialog && latest.isShowing();
    }

    private static ListView findListView(View view) {
        // A depth-first search that returns the first ListView in child order, or null when the
        // tree holds none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper while the app's worker threads talk to the TV, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives a ten-second budget, and idles once before the first check so callbacks already
        // posted count.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once the deadline passes. Between checks it sleeps 20 ms so
            // worker threads can progress, then idles so their posted results run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
