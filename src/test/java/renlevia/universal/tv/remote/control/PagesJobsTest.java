/*
 * Drives the remote-control pages under Robolectric and checks what their keys send, as captured
 * by an IrRecorder, whose recorded transmissions each carry a frequency and a pattern of
 * durations. One test opens a brand through the search list and drives its second tab. Another
 * walks every manifest activity whose name ends in "_models" and checks every page of each. The
 * last two cover pages with a full code table and a page with no emitter. Each test starts by
 * installing a recorder, and the @After method uninstalls it.
 */
package renlevia.universal.tv.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Remote pages: a tab's page sends its keys' IR frames through ConsumerIrManager and flips its key pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

    /**
     * A page need not have all of these ids: the sweep skips any key whose findViewById returns
     * null, while the full-table test clicks only the keys a page does have.
     */
    static final int[] KEYS = {R.id.powerOnOff, R.id.powerOn, R.id.powerOff, R.id.mute, R.id.buttonAV, R.id.button0,
            R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
            R.id.button8, R.id.button9, R.id.index, R.id.Ch_list, R.id.Ok_Up, R.id.Ok_left, R.id.Ok, R.id.Ok_right,
            R.id.OK_Down, R.id.volume_UP, R.id.volume_DOWN, R.id.channel_UP, R.id.channel_DOWN, R.id.menu_full,
            R.id.red, R.id.green, R.id.blue, R.id.yellow};

    /** Keys that each have their own command on a remote: the arrows, and the digits. */
    static final int[][] DISTINCT = {{R.id.Ok_Up, R.id.Ok_left, R.id.Ok_right, R.id.OK_Down},
            {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                    R.id.button7, R.id.button8, R.id.button9}};

    /**
     * Runs after every test, so each IrRecorder.install made at the start of a test is paired with
     * an uninstall.
     */
    @After
    public void removeRecorder() {
        IrRecorder.uninstall();
    }

    /**
     * FragmentPagerAdapter marks only its current item as menu-visible, so the first such fragment
     * is the page the pager is showing.
     */
    private static Fragment shownPage(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                return page;
            }
        }
        // Callers call getView on the result straight away, so a pager with no visible page fails
        // the test with a NullPointerException.
        return null;
    }

    /** Pronto carrier word -> Hz, as the pages compute it. */
    private static int carrier(int word) {
        // The product is a double, so the division is floating-point, and the cast truncates. For
        // example, word 0x6D is 109, and 1000000 / 26.2958 gives 38028.
        return (int) (1000000 / (word * 0.241246));
    }

    @Test
    public void brandListOpensATabbedBrandWhoseSecondTabSendsAndFlips() {
        IrRecorder recorder = IrRecorder.install(true);
        _GoToRemote brands = Robolectric.buildActivity(_GoToRemote.class).setup().get();
        ListView list = brands.findViewById(R.id.list_view);
        ((EditText) brands.findViewById(R.id.inputSearch)).setText("Sinotec");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(brands).getNextStartedActivity();
        assertEquals(Sinotec_Models.class.getName(), opened.getComponent().getClassName());

        Sinotec_Models screen = Robolectric.buildActivity(Sinotec_Models.class, opened).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Runs the posted work from the tab selection, so the pager has moved before its current
        // item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        View page = shownPage(screen).getView();
        assertTrue(shownPage(screen) instanceof IrRemoteFragment2);

        // "0000 006E 002C 0002 0155 00AA ...": carrier word 0x6E, then 0x2C + 0x02 burst pairs of 26 us units
        page.findViewById(R.id.powerOnOff).performClick();
        // "0000 006D 002C 0002 0157 00AC ..."
        page.findViewById(R.id.mute).performClick();
        // Two clicks and two recordings, so each of these keys sends exactly one frame here.
        assertEquals(2, recorder.transmitted.size());
        IrRecorder.Transmission power = recorder.transmitted.get(0);
        assertEquals(carrier(0x6E), power.frequency);
        // Two durations per burst pair: 2 × (44 + 2) = 92 slots.
        assertEquals(2 * (0x2C + 0x02), power.pattern.length);
        assertEquals(0x155 * 26, power.pattern[0]);
        assertEquals(0xAA * 26, power.pattern[1]);
        assertEquals(0xE0C * 26, power.pattern[power.pattern.length - 1]);
        IrRecorder.Transmission mute = recorder.transmitted.get(1);
        assertEquals(carrier(0x6D), mute.frequency);
        assertEquals(0x157 * 26, mute.pattern[0]);

        ViewFlipper flipper = page.findViewById(R.id.viewflipper);
        assertEquals(0, flipper.getDisplayedChild());
        page.findViewById(R.id.view_flipper_button).performClick();
        assertEquals(1, flipper.getDisplayedChild());
    }

    /**
     * Every page of every tabbed brand opens and flips, and each key sends well-formed frames: a carrier that the
     * Pronto formula gives for some carrier word, durations in whole 26 us units, and at most one repeat that is the
     * same frame, with no zero-length slice, which the IR service refuses. Arrows and digits each send their own
     * frame. A page whose parser took a wrong word, radix or factor, or whose repeat differs, fails here.
     */
    @Test
    public void everyPageSendsWellFormedFramesAndFlips() throws Exception {
        IrRecorder recorder = IrRecorder.install(true);
        Context context = RuntimeEnvironment.getApplication();
        int pages = 0;
        int sent = 0;
        // Reads the activity list from the app's own package info, so a newly declared brand
        // screen is swept without editing this test.
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.toLowerCase().endsWith("_models")) {
                continue;
            }
            ActivityController<? extends Activity> brand =
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) brand.get().findViewById(R.id.pager)).getAdapter();
            for (int position = 0; position < adapter.getCount(); position++) {
                // getItem builds a new page instance, which is hosted alone in a plain
                // FragmentActivity instead of in the brand's pager.
                Fragment page = adapter.getItem(position);
                String name = info.name + " tab " + position + " " + page.getClass().getSimpleName();
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                View view = page.getView();
                Map<Integer, int[]> sentBy = new HashMap<>();
                for (int key : KEYS) {
                    View button = view.findViewById(key);
                    if (button == null) {
                        continue;
                    }
                    recorder.transmitted.clear();
                    button.performClick();
                    // One frame, or a frame plus one repeat; a third would fail here.
                    assertTrue(name, recorder.transmitted.size() <= 2);
                    for (IrRecorder.Transmission frame : recorder.transmitted) {
                        // Recovers the carrier word from the frequency by inverting the formula.
                        // For example, 38028 × 0.241246 ≈ 9174.1, and 1000000 / 9174.1 rounds to
                        // 109; carrier(109) must then give 38028 back exactly.
                        int word = (int) Math.round(1000000 / (frame.frequency * 0.241246));
                        assertEquals(name, carrier(word), frame.frequency);
                        assertTrue(name, frame.pattern.length > 0);
                        long total = 0;
                        for (int duration : frame.pattern) {
                            assertTrue(name, duration > 0);
                            // the fixed ×26 µs near 38 kHz; Pioneer's 0004 word (~1 µs) scales by its own period
                            assertEquals(name, 0, word > 4 ? duration % 26 : 0);
                            total += duration;
                        }
                        // the IR service refuses a signal longer than 2 s
                        assertTrue(name, total <= 2000000);
                        sent++;
                    }
                    // When a repeat was sent, it must have exactly the same durations as the first
                    // frame.
                    if (recorder.transmitted.size() == 2) {
                        assertArrayEquals(name, recorder.transmitted.get(0).pattern, recorder.transmitted.get(1).pattern);
                    }
                    if (!recorder.transmitted.isEmpty()) {
                        // Only the first frame is kept; the DISTINCT check below compares these.
                        sentBy.put(key, recorder.transmitted.get(0).pattern);
                    }
                }
                // Each pair in a group is checked once; keys that sent nothing on a page are left
                // out of the comparison.
                for (int[] group : DISTINCT) {
                    for (int i = 0; i < group.length; i++) {
                        for (int j = i + 1; j < group.length; j++) {
                            assertFalse(name, sentBy.containsKey(group[i]) && sentBy.containsKey(group[j])
                                    && Arrays.equals(sentBy.get(group[i]), sentBy.get(group[j])));
                        }
                    }
                }
                ViewFlipper flipper = view.findViewById(R.id.viewflipper);
                int shown = flipper.getDisplayedChild();
                view.findViewById(R.id.view_flipper_button).performClick();
                // Only asks that the displayed child changed, so pages that do not start on child
                // 0 also pass.
                assertTrue(name, flipper.getDisplayedChild() != shown);
                pages++;
            }
            // Tears down the brand activity before the next one is built; the page hosts are not
            // destroyed.
            brand.pause().stop().destroy();
        }
        // Lower bounds on the sweep's totals, so a sweep that silently skips most screens or keys
        // fails.
        assertTrue(pages > 190);
        assertTrue(sent > 4000);
    }

    /**
     * Pages whose left key, 4 key and volume keys had no code, and IrRemoteFragment33, whose index, OK and colour
     * codes had zero-length marks: every key on them now sends, with no zero-length slice.
     */
    @Test
    public void everyKeyOfPagesWithAFullCodeTableSends() {
        // Unlike the sweep, each key found here must record at least one transmission, and the
        // durations of its first frame must all be positive.
        IrRecorder recorder = IrRecorder.install(true);
        for (Fragment page : new Fragment[]{new RemoteControlFragment91(), new RemoteTabThreeFragment(),
                new IrRemoteFragment33(), new IrRemoteFragment31()}) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            for (int key : KEYS) {
                View button = page.getView().findViewById(key);
                if (button != null) {
                    recorder.transmitted.clear();
                    button.performClick();
                    assertFalse(page.getClass().getSimpleName(), recorder.transmitted.isEmpty());
                    for (int duration : recorder.transmitted.get(0).pattern) {
                        assertTrue(page.getClass().getSimpleName(), duration > 0);
                    }
                }
            }
        }
    }

    @Test
    public void withoutAnEmitterKeysSendNothingAndSaySo() {
        // Installed with false, unlike the other tests; the page must then record no transmission.
        IrRecorder recorder = IrRecorder.install(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RemoteControlFragment78 page = new RemoteControlFragment78();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().findViewById(R.id.powerOnOff).performClick();
        assertTrue(recorder.transmitted.isEmpty());
        // Reads the text of the latest toast shown, which must match the app's R.string.toast
        // resource.
        assertEquals(host.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
    }
}
