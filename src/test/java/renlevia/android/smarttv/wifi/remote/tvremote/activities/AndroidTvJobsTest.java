package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remote.Ids;
import app.remote.connection.ConnectionInfo;
import app.remote.ui.DeviceListFragment;
import app.remote.ui.PairingFragment;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ClientListenerService;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.ImeInterceptView;
import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.SpeechOrbView;
import standin.androidtv.StandInTv;
import standin.androidtv.StandInTvDiscovery;

/**
 * The remote's jobs, from discovery to voice, against the stand-in TV on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvJobsTest {

    /**
     * Announced with the TV and checked back in the list row, in the host name field and in the
     * saved ConnectionInfo device.
     */
    private static final String TV_NAME = "Living Room TV";

    private StandInTv tv;
    private Application app;
    /**
     * Kept so tests can destroy the service or read its connection state; it is replaced each time
     * startActivity runs.
     */
    private ServiceController<ClientListenerService> service;
    private ActivityController<RemoteActivity_Android> controller;
    /**
     * Always controller.get(), reassigned whenever controller is.
     */
    private RemoteActivity_Android activity;

    @Before
    public void setUp() throws Exception {
        tv = new StandInTv(0, "4F2A9C");
        app = RuntimeEnvironment.getApplication();
        // as on a device: unbinding does not report the service disconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Runs before startActivity, so Wi-Fi is already reported up when the activity is created.
        StandInTvDiscovery.wifiUp(app);
        startActivity();
    }

    @After
    public void tearDown() throws Exception {
        // The audio source is static shadow state, so without clearing it the voice test's
        // generated audio would feed later tests.
        ShadowAudioRecord.clearSource();
        tv.close();
    }

    @Test
    public void discoveredTvIsListedPickedAndReconnectedOnResume() {
        announceTv();
        ListView list = (ListView) activity.findViewById(Ids.hubs);
        assertEquals(1, list.getAdapter().getCount());
        // The row view is built straight from the adapter and clicked as position 0, the only
        // entry.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(TV_NAME, ((TextView) row.findViewById(Ids.list_item_hub)).getText().toString());
        list.performItemClick(row, 0, 0);
        // The wait also covers the fragment's view, because enterPin looks the pin field up by id
        // and would find nothing before that view exists.
        waitFor(() -> activity.currentFragment instanceof PairingFragment
                && activity.currentFragment.getView() != null);
        enterPin(tv.getPin());
        waitFor(() -> activity.fragmentContainer.getVisibility() == View.GONE && activity.lastStatus == 1);
        assertEquals(TV_NAME, ConnectionInfo.getDevice(app).getName());

        // Only the persisted device survives this, so the new service and activity must rebuild
        // the connection on their own.
        controller.pause().stop().destroy();
        service.destroy();
        startActivity();
        waitFor(() -> activity.fragmentContainer.getVisibility() == View.GONE && activity.lastStatus == 1);
        assertEquals(Arrays.asList("127.0.0.1:" + tv.getPort(), "127.0.0.1:" + tv.getPort()), tv.getAddresses());
        assertEquals(1, tv.getPairedCount());
    }

    /**
     * A wrong pin must leave the user on the pairing page with an empty, enabled field and no
     * pairing recorded. The right pin then connects, and Disconnect drops back to the list and
     * clears the saved device.
     */
    @Test
    public void wrongPinIsRefusedRightPinConnectsAndDisconnectReturnsToTheList() {
        announceTv();
        ListView list = (ListView) activity.findViewById(Ids.hubs);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> activity.currentFragment instanceof PairingFragment
                && activity.currentFragment.getView() != null);
        enterPin("000000");
        // The fragment check is repeated because a refusal must not replace PairingFragment.
        waitFor(() -> tv.getRefusedPins() == 1 && activity.currentFragment instanceof PairingFragment
                && activity.currentFragment.getView() != null);
        EditText pin = (EditText) activity.findViewById(Ids.pairing_pin);
        assertTrue(pin.isEnabled());
        assertEquals("", pin.getText().toString());
        assertEquals(0, tv.getPairedCount());

        enterPin(tv.getPin());
        waitFor(() -> activity.fragmentContainer.getVisibility() == View.GONE && activity.lastStatus == 1);
        assertEquals(1, tv.getPairedCount());
        assertEquals(TV_NAME, ((TextView) activity.findViewById(Ids.connection_host_name)).getText().toString());
        TextView disconnect = (TextView) activity.findViewById(Ids.connection_button);
        assertEquals("Disconnect", disconnect.getText().toString());

        disconnect.performClick();
        // One idle is enough here; the test expects the return to the list to finish on the main
        // looper without waiting on the TV.
        idle();
        assertTrue(activity.currentFragment instanceof DeviceListFragment);
        assertEquals(View.VISIBLE, activity.fragmentContainer.getVisibility());
        assertNull(ConnectionInfo.getDevice(app));
    }

    /**
     * Cancel is pressed before any pin is entered, and the service itself, not only the UI, must
     * end up DISCONNECTED.
     */
    @Test
    public void cancellingPairingDisconnectsAndForgetsTheTv() {
        announceTv();
        ListView list = (ListView) activity.findViewById(Ids.hubs);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> activity.currentFragment instanceof PairingFragment
                && activity.currentFragment.getView() != null);

        activity.findViewById(Ids.pairing_cancel).performClick();
        idle();
        assertTrue(activity.currentFragment instanceof DeviceListFragment);
        assertNull(ConnectionInfo.getDevice(app));
        assertEquals(ClientListenerService.ConnectionState.DISCONNECTED, service.get().getConnectionState());
    }

    /**
     * Sends each input in turn and expects the same key code twice per input, first with 0 and
     * then with 1. Eleven inputs yield nine pairs, because btn_dialpad2_android and
     * btn_mouse_android send nothing; the mouse button must show ll_mouse_android before the
     * trackpad is used.
     */
    @Test
    public void keysVolumeAndTrackpadArriveAsKeyCodes() {
        connect();
        activity.findViewById(Ids.powerOff_android).performClick();
        activity.findViewById(Ids.ok_up_android).performClick();
        activity.findViewById(Ids.buttonHome_android).performClick();
        activity.findViewById(Ids.channel_up_android).performClick();
        activity.findViewById(Ids.btn_dialpad2_android).performClick();
        activity.findViewById(Ids.button5_android).performClick();
        // The on-screen volume key is pressed with touch events rather than performClick, and it
        // yields the 24 pair.
        touch(activity.findViewById(Ids.volume_up_android), 10, 10, 10, 10);
        // Hardware volume goes through the activity's key callbacks and arrives as 25, KeyEvent's
        // KEYCODE_VOLUME_DOWN.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.findViewById(Ids.btn_mouse_android).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(Ids.ll_mouse_android).getVisibility());
        View trackpad = activity.findViewById(Ids.trackpad_android);
        // A tap, with down and up at one point, arrives as 23 (KEYCODE_DPAD_CENTER); the next
        // line's swipe 380 px to the right arrives as 22 (KEYCODE_DPAD_RIGHT).
        touch(trackpad, 50, 50, 50, 50);
        touch(trackpad, 20, 50, 400, 50);

        // The codes are Android KeyEvent values in input order, for example 26 (KEYCODE_POWER) for
        // powerOff_android and 149 (KEYCODE_NUMPAD_5) for button5_android.
        int[][] expected = {{26, 0}, {26, 1}, {19, 0}, {19, 1}, {3, 0}, {3, 1}, {166, 0}, {166, 1}, {149, 0}, {149, 1},
                {24, 0}, {24, 1}, {25, 0}, {25, 1}, {23, 0}, {23, 1}, {22, 0}, {22, 1}};
        waitFor(() -> tv.getKeys().size() >= expected.length);
        List<String> received = new ArrayList<>();
        // Arrays.toString turns each int[] into text because int[] equals compares identity; the
        // two lists then compare element by element and print readably on failure.
        for (int[] key : tv.getKeys()) {
            received.add(Arrays.toString(key));
        }
        List<String> sent = new ArrayList<>();
        for (int[] key : expected) {
            sent.add(Arrays.toString(key));
        }
        // Only the first 18 received entries are compared, so extra trailing keys do not fail the
        // test.
        assertEquals(sent, received.subList(0, expected.length));
    }

    @Test
    public void textTypedInTheOverlayReachesTheTv() throws Exception {
        connect();
        // The TV starts an input session with current text "hello"; the remote's ImeInterceptView
        // is then looked up through the window's decor view rather than the content view.
        tv.startInput("hello", "Search");
        waitFor(() -> activity.getWindow().getDecorView().findViewById(Ids.ime_intercept) != null);
        ImeInterceptView field = (ImeInterceptView) activity.getWindow().getDecorView().findViewById(Ids.ime_intercept);
        assertEquals("hello", field.getText().toString());

        // Typing is simulated through the field's own InputConnection, so the calls are the ones a
        // soft keyboard would make.
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        keyboard.commitText("!", 1);
        keyboard.deleteSurroundingText(1, 0);
        keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyboard.performEditorAction(EditorInfo.IME_ACTION_SEARCH);

        waitFor(() -> tv.getEdits().size() >= 3 && !tv.getKeys().isEmpty());
        // Text edits are relayed as named edits in call order, with IME_ACTION_SEARCH as 3. The
        // Enter key does not appear among them; it arrives instead as key [66, 0], KEYCODE_ENTER.
        assertEquals(Arrays.asList("commitText ! 1", "deleteSurroundingText 1 0", "performEditorAction 3"), tv.getEdits());
        assertEquals("[66, 0]", Arrays.toString(tv.getKeys().get(0)));
        // Committing "!" and then deleting one character before the cursor nets back to "hello",
        // so this holds whether or not the field applies the edits itself.
        assertEquals("hello", field.getText().toString());
    }

    /**
     * Checks denial first: the request must name RECORD_AUDIO, and a denied result must show a
     * dialog and send no voice frames. After the permission is granted, one tap starts streaming
     * and a second tap ends it.
     */
    @Test
    public void voiceAsksForTheMicrophoneThenStreamsAndMovesTheLevel() {
        connect();
        SpeechOrbView orb = (SpeechOrbView) activity.findViewById(Ids.mic_btn_android);
        orb.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, tv.getVoiceFrames());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Fills 16-bit little-endian samples as a square wave: sample n is +8000 when n %
                // 20 < 10 and -8000 otherwise, so runs of ten alternate. At byte i = 0, 8000 =
                // 0x1F40 is written as 0x40 then 0x1F.
                for (int i = 0; i < sizeInBytes; i += 2) {
                    short sample = (short) ((i / 2) % 20 < 10 ? 8000 : -8000);
                    audioData[offsetInBytes + i] = (byte) sample;
                    audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
                }
                try {
                    // Sleeping 20 ms per read paces the source like a live microphone, so frames
                    // arrive over several polls.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        orb.performClick();
        assertTrue(orb.isActivated());
        // scaleX above 1.2 shows that the level from the loud samples reached the orb's size.
        waitFor(() -> tv.getVoiceFrames() >= 3 && orb.getScaleX() > 1.2f);
        byte[] audio = tv.getAudio();
        // Rebuilds the first sample from its two bytes, masking the low byte to avoid sign
        // extension; getting 8000 shows byte order and content survived the trip.
        assertEquals((short) 8000, (short) ((audio[1] << 8) | (audio[0] & 0xff)));

        orb.performClick();
        assertFalse(orb.isActivated());
        waitFor(tv::isVoiceEnded);
    }

    @Test
    public void backgroundTellsTheTvInactiveAndReturnActive() {
        connect();
        waitFor(() -> Boolean.TRUE.equals(tv.getActive()));
        controller.pause();
        // idle() runs only tasks already due, so moving the main looper's clock ahead one second
        // lets any delayed work posted on pause run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> Boolean.FALSE.equals(tv.getActive()));
        controller.resume();
        waitFor(() -> Boolean.TRUE.equals(tv.getActive()));
    }

    @Test
    public void reopenedRemoteIsActiveAndTakesTheHardwareVolume() {
        connect();
        waitFor(() -> Boolean.TRUE.equals(tv.getActive()));
        // Back, then the remote again: the service stays connected in between
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> Boolean.FALSE.equals(tv.getActive()));
        // Built directly rather than through startActivity, so the still-running service and its
        // bind registration are reused instead of replaced.
        controller = Robolectric.buildActivity(RemoteActivity_Android.class).setup();
        activity = controller.get();
        waitFor(() -> Boolean.TRUE.equals(tv.getActive()));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        waitFor(() -> tv.getKeys().size() >= 2);
        // Volume is the first key the TV records, so connecting and reopening sent no keys before
        // it.
        assertEquals("[24, 0]", Arrays.toString(tv.getKeys().get(0)));
        assertEquals("[24, 1]", Arrays.toString(tv.getKeys().get(1)));
    }

    private void startActivity() {
        // Only create() is called, so the activity reaches the service by binding.
        service = Robolectric.buildService(ClientListenerService.class).create();
        // Registered before the activity's setup, so any bindService for this intent during setup
        // receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClientListenerService.class),
                new ComponentName(app, ClientListenerService.class), service.get().onBind(null));
        // setup() takes the activity through create, start and resume before the tests touch it.
        controller = Robolectric.buildActivity(RemoteActivity_Android.class).setup();
        activity = controller.get();
    }

    private void announceTv() {
        try {
            StandInTvDiscovery.announce(app, tv, TV_NAME);
        } catch (Exception e) {
            // Wrapping the exception as an AssertionError fails the test without adding throws to
            // every caller.
            throw new AssertionError(e);
        }
    }

    private void connect() {
        announceTv();
        ListView list = (ListView) activity.findViewById(Ids.hubs);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> activity.currentFragment instanceof PairingFragment
                && activity.currentFragment.getView() != null);
        enterPin(tv.getPin());
        waitFor(() -> activity.fragmentContainer.getVisibility() == View.GONE && activity.lastStatus == 1);
    }

    /**
     * Replaces the whole field text and then taps OK, so earlier text in the field never mixes in.
     */
    private void enterPin(String pin) {
        ((EditText) activity.findViewById(Ids.pairing_pin)).setText(pin);
        activity.findViewById(Ids.pairing_ok).performClick();
    }

    /**
     * Sends down at (x1, y1), then move and up at (x2, y2), 10 ms apart; equal points make a tap.
     */
    private static void touch(View view, float x1, float y1, float x2, float y2) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Sets a twenty-second ceiling. Each round pumps the looper and then tests the condition
        // before the deadline, so a condition met in the final round still passes.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short sleep lets work on other threads progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
