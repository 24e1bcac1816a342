/*
 * Drives the Roku remote's screens under Robolectric against a StandInRokuDevice, started before
 * each test and stopped after it. The device's search port reaches the app only through system
 * properties. Worker threads post their results to the main looper, so assertions wait with
 * waitFor or device.awaitRequest. MainActivity_Roku keeps deviceAdapter, deviceIp and progressBar
 * in static fields. Tests that open RemoteActivity_Roku directly therefore set deviceIp themselves
 * instead of going through discovery.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.roku.StandInRokuDevice;

/** The Roku-style remote's jobs, run through the app's own classes against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class RokuJobsTest {
    private StandInRokuDevice device;

    @Before
    public void startDevice() throws Exception {
        // Two apps in a fixed order. The app-list test expects "News" (id 837) at row 1 and
        // launches "Movies" (id 12) from row 0.
        device = new StandInRokuDevice("Living Room", "Stand-in", "Player").addApp("12", "Movies").addApp("837", "News");
        // startDevice returns the port the device answers the search on. The app learns it only
        // from the two properties set next.
        int ssdpPort = device.startDevice(0);
        System.setProperty("roku.ssdp.address", StandInRokuDevice.HOST);
        System.setProperty("roku.ssdp.port", String.valueOf(ssdpPort));
    }

    @After
    public void stopDevice() {
        // The no-device test has already stopped the device, so in that test stopDevice runs
        // twice.
        device.stopDevice();
    }

    /** Runs the main looper until the condition holds (worker threads post to it), at most about 20 s. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Idling before each check lets results that worker threads posted reach the views.
            // Returning false instead of throwing leaves the failure to the caller's assert.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void discoverPickAndPressHomeAndALetter() throws Exception {
        ActivityController<MainActivity_Roku> list = Robolectric.buildActivity(MainActivity_Roku.class).setup();
        assertTrue(waitFor(() -> MainActivity_Roku.deviceAdapter.getCount() == 1
                && MainActivity_Roku.deviceAdapter.getItem(0).getName().startsWith("Living Room")));
        // The adapter already holds the device, so the search request must already have arrived
        // and no wait is given.
        assertTrue(device.awaitRequest("M-SEARCH roku:ecp", 0));
        // Runs main-looper tasks due within the next 5 s, so the search has ended before its row
        // is read.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        ListView devices = list.get().findViewById(ViewIds.listdevices);
        // Robolectric creates no ListView rows by itself; populateItems builds them so
        // getChildAt(0) is not null.
        shadowOf(devices).populateItems();
        assertEquals("Living Room ( Stand-in - Player )",
                ((TextView) devices.getChildAt(0).findViewById(ViewIds.DeviceName)).getText().toString());
        shadowOf(devices).performItemClick(0);
        // The click stores the host in the static deviceIp, which the remote screen then uses.
        assertEquals(StandInRokuDevice.HOST, MainActivity_Roku.deviceIp);
        Intent remoteIntent = shadowOf(list.get()).getNextStartedActivity();
        // The list screen is destroyed first, so the remote works only from the intent and the
        // static deviceIp left behind.
        list.pause().stop().destroy();

        RemoteActivity_Roku remote = Robolectric.buildActivity(RemoteActivity_Roku.class, remoteIntent).setup().get();
        remote.findViewById(ViewIds.home_button_roku).performClick();
        assertTrue(device.awaitRequest("POST /keypress/Home", 5000));
        ((EditText) remote.findViewById(ViewIds.edit_textbox)).setText("a");
        // Typing one character sends one keypress: the Lit_ prefix followed by that character.
        assertTrue(device.awaitRequest("POST /keypress/Lit_a", 5000));
    }

    @Test
    public void searchWithNoDeviceEndsWithRefreshOffered() throws Exception {
        // Stopping the device before the screen starts means the search gets no reply.
        device.stopDevice();
        ActivityController<MainActivity_Roku> list = Robolectric.buildActivity(MainActivity_Roku.class).setup();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, MainActivity_Roku.deviceAdapter.getCount());
        // A search that ends empty hides the status text and the static progress bar and shows
        // only the refresh button.
        assertEquals(View.GONE, list.get().statusText.getVisibility());
        assertEquals(View.GONE, MainActivity_Roku.progressBar.getVisibility());
        assertEquals(View.VISIBLE, list.get().refreshButton.getVisibility());
        list.pause().stop().destroy();
    }

    @Test
    public void listAppsWithIconsAndLaunchOne() throws Exception {
        // Setting the static address directly skips discovery.
        MainActivity_Roku.deviceIp = StandInRokuDevice.HOST;
        RemoteActivity_Roku remote = Robolectric.buildActivity(RemoteActivity_Roku.class).setup().get();
        remote.findViewById(ViewIds.appsList_roku).performClick();
        ActivityController<AppsListRoku> screen =
                Robolectric.buildActivity(AppsListRoku.class, shadowOf(remote).getNextStartedActivity()).setup();
        AppsListRoku apps = screen.get();
        // The app list arrives from a worker thread, so its count is polled rather than read once.
        assertTrue(waitFor(() -> apps.adapter.getCount() == 2));
        assertEquals("News", apps.adapter.getItem(1).getName());

        shadowOf(apps.appListView).populateItems();
        ImageView icon = apps.appListView.getChildAt(1).findViewById(ViewIds.itemCheck);
        // Each row asks the device for its icon by app id, so row 1 requests icon 837.
        assertTrue(device.awaitRequest("GET /query/icon/837", 5000));
        // the 32 px icon the device drew, not the 48 px placeholder shown while loading
        assertTrue(waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 32));

        // Row 0 is "Movies", so its click launches id 12.
        shadowOf(apps.appListView).performItemClick(0);
        assertTrue(device.awaitRequest("POST /launch/12", 5000));
        // leaving the list and coming back lists the apps again
        screen.pause().resume();
        // The count stays 2 rather than 4, so reloading on resume replaces the list instead of
        // appending to it.
        assertTrue(waitFor(() -> apps.adapter.getCount() == 2));
    }

    @Test
    public void ssdpReplyGivesAddressAndLocation() throws Exception {
        // The address comes from the first argument and the location from the reply's LOCATION
        // header. Only these two values are asserted.
        RokuDevice found = new RokuDevice(StandInRokuDevice.HOST, 1900, "HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\n"
                + "ST: roku:ecp\r\nLOCATION: http://127.0.0.1:8060/\r\nUSN: uuid:roku:ecp:X1\r\n\r\n");
        assertEquals(StandInRokuDevice.HOST, found.getIp());
        assertEquals(new URL("http://127.0.0.1:8060/"), new URL(found.getLocation()));
    }

    @Test
    public void typedTextIsEncodedAndDeletionSendsBackspace() throws Exception {
        MainActivity_Roku.deviceIp = StandInRokuDevice.HOST;
        RemoteActivity_Roku remote = Robolectric.buildActivity(RemoteActivity_Roku.class).setup().get();
        EditText text = remote.findViewById(ViewIds.edit_textbox);
        text.setText("a b/c");
        // The whole insertion goes out as one request, percent-encoded: the space as %20 and the
        // slash as %2F. The device records the decoded path.
        assertEquals("http://127.0.0.1:8060/keypress/Lit_a%20b%2Fc", remote.lastRequestUrl);
        assertTrue(device.awaitRequest("POST /keypress/Lit_a b/c", 5000));
        // Removing one character sends one Backspace, not the remaining text.
        text.setText("a b/");
        assertEquals("http://127.0.0.1:8060/keypress/Backspace", remote.lastRequestUrl);
        // a selection of two characters deleted at once sends two more
        text.getText().delete(2, 4);
        // Deleting indices 2 to 4 of "a b/" drops "b/" and leaves "a ", for 3 Backspaces in all.
        // The wait's result is not checked, so the next assert reports the actual count.
        waitFor(() -> backspaces() == 3);
        assertEquals(3, backspaces());
    }

    @Test
    public void clearingTheFieldDeletesEveryCharacterOnTheDevice() throws Exception {
        MainActivity_Roku.deviceIp = StandInRokuDevice.HOST;
        RemoteActivity_Roku remote = Robolectric.buildActivity(RemoteActivity_Roku.class).setup().get();
        EditText text = remote.findViewById(ViewIds.edit_textbox);
        String typed = "abcdefghijklmnopqrstuvwxyz0123456789ABCD";
        text.setText(typed);
        // All 40 characters go out in a single Lit_ request.
        assertTrue(device.awaitRequest("POST /keypress/Lit_" + typed, 5000));
        // forty Backspaces sent together, each on its own thread
        text.setText("");
        // Clearing 40 characters sends one Backspace per character, counted once all of them have
        // arrived.
        waitFor(() -> backspaces() == 40);
        assertEquals(40, backspaces());
    }

    private int backspaces() {
        // Counts under the list's lock, since requests may still be arriving while the count runs.
        synchronized (device.received) {
            return java.util.Collections.frequency(device.received, "POST /keypress/Backspace");
        }
    }
}
