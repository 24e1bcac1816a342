/*
 * Robolectric tests for the flipper-kind remote screens, driven the way a user would drive them. A
 * screen is reached either by typing a brand into the `_GoToRemote` search list or through
 * `TvRemoteLauncher`, and is then built from the started Intent. Key clicks are observed through
 * the `IrRecorder` installed as the consumer-IR service. Several tests overwrite
 * `Build.VERSION.SDK_INT` and `Build.MANUFACTURER` by reflection, and `restore` puts them back
 * after each test. The `prontoWordsBecome...` test shows by example how one Pronto string becomes
 * a "carrier,duration,..." string at each SDK level.
 */
package renlevia.universal.tv.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import java.util.Arrays;

import app.favourite.TvRemoteLauncher;
import newuniversal.tv.lcd.remote.control.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The jobs of the flipper-kind IR screens: open from the brand list, send each key's code, flip the key pages. */
@RunWith(RobolectricTestRunner.class)
public class FlipperJobsTest {

    /**
     * A sample of keys from across the key pages, clicked in the tests that expect no frames to be
     * sent.
     */
    private static final int[] KEYS = {R.id.powerOnOff, R.id.mute, R.id.button5, R.id.volume_UP, R.id.Ok, R.id.red};

    /**
     * Captured when the test instance is built, before any test overwrites them, so that `restore`
     * has the device values to put back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final String maker = Build.MANUFACTURER;

    @After
    public void restore() {
        // Removes the recorder first, so the next test finds no consumer-IR service unless it
        // installs its own.
        IrRecorder.uninstall();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
    }

    /** Types the brand into the brand list, taps the one row left and returns the Intent it starts. */
    private static Intent pickBrand(String brand) {
        _GoToRemote remote = Robolectric.buildActivity(_GoToRemote.class).setup().get();
        ((EditText) remote.findViewById(R.id.inputSearch)).setText(brand);
        ListView list = remote.findViewById(R.id.list_view);
        // The search text must narrow the list to exactly one row; otherwise row 0 could be a
        // different brand and the test would open the wrong screen.
        assertEquals(1, list.getAdapter().getCount());
        // Row 0's view is built from the adapter because the click listener expects a real row
        // view; the started Intent is then read back from the shadow instead of being launched.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return shadowOf(remote).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails early if the list or launcher started some other class, rather than building the
        // wrong screen from this Intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks the page button once per child and checks the index after each click. With 3 pages
     * the expected indices are 1, 2, 0, so the last click must wrap back to the first page.
     */
    private static void flipThroughPages(Activity screen) {
        ViewFlipper flipper = screen.findViewById(R.id.viewflipper);
        View next = screen.findViewById(R.id.view_flipper_button);
        for (int page = 1; page <= flipper.getChildCount(); page++) {
            next.performClick();
            assertEquals(page % flipper.getChildCount(), flipper.getDisplayedChild());
        }
    }

    @Test
    public void brandListOpensTheScreenWhoseKeysSendTheirCodesAndWhosePagesFlip() {
        // `true` reports an IR emitter, so the key clicks below reach `transmit`.
        IrRecorder ir = IrRecorder.install(true);
        Dell dell = open(Dell.class, pickBrand("Dell"));

        // Power is sent from the first page. `button5` is clicked only after a full turn of the
        // flipper, which also shows that flipping leaves the keys wired.
        dell.findViewById(R.id.powerOnOff).performClick();
        flipThroughPages(dell);
        dell.findViewById(R.id.button5).performClick();

        // Two frames, power and `button5`; the page-button clicks send nothing.
        assertEquals(2, ir.transmitted.size());
        // "0000 0073 0000 0022 0060 0020 0010 0010 ...": carrier 1000000 / (0x73 * 0.241246), durations x26
        assertEquals(36044, ir.transmitted.get(0).frequency);
        // 68 entries is 2 × 0x22, the 34 on/off pairs named in the Pronto header.
        assertEquals(68, ir.transmitted.get(0).pattern.length);
        // Worked values: 0x60 = 96 × 26 = 2496, 0x20 = 32 × 26 = 832, 0x10 = 16 × 26 = 416.
        assertArrayEquals(new int[] {2496, 832, 416, 416}, Arrays.copyOf(ir.transmitted.get(0).pattern, 4));
        // The `button5` frame has 32 on/off pairs.
        assertEquals(64, ir.transmitted.get(1).pattern.length);

        // Back must finish the screen rather than leave it open.
        dell.onBackPressed();
        assertTrue(dell.isFinishing());
    }

    @Test
    public void withoutAnEmitterNoKeySendsAnything() {
        // With `false`, the emitter feature is off and `hasIrEmitter` returns false.
        IrRecorder ir = IrRecorder.install(false);
        Dell dell = open(Dell.class, pickBrand("Dell"));
        for (int key : KEYS) {
            dell.findViewById(key).performClick();
        }
        // Each click is still counted by the screen even though no frame goes out, so the
        // listeners are shown to have run.
        assertEquals(KEYS.length, dell.pressCount);
        assertTrue(ir.transmitted.isEmpty());
    }

    /** ASUS, BekoTV, Wansa and Humax: their page buttons read fields the screens did not have. Promac's page
     *  button stopped on its last page. */
    @Test
    public void pageButtonsFlipEveryScreen() {
        // Built directly without an Intent; only the page button is exercised here.
        for (Class<? extends Activity> screen : Arrays.asList(ASUS.class, BekoTV.class, Wansa.class, Humax.class,
                DenonTV.class, Promac.class)) {
            flipThroughPages(Robolectric.buildActivity(screen).setup().get());
        }
    }

    /** The 16 screens whose codes the source lacks open from the brand list, flip, and send nothing. */
    @Test
    public void screensWithoutCodesOpenAndFlip() {
        // An emitter is present, so an empty list at the end means these screens chose not to send
        // anything.
        IrRecorder ir = IrRecorder.install(true);
        Object[][] brands = {{"Acer", Acer.class}, {"Admiral", Admiral.class}, {"BBK", BBK.class},
                {"Hisense", Hisense.class}, {"Kogan", KoganTV_42HVAA.class}, {"LG", LG_TV.class},
                {"Polytron", Polytron.class}, {"SAMSUNG", SamsungTV.class}, {"Sanyo", Sanyo.class},
                {"Scott", ScottTV.class}, {"Seiki", SeikiTV.class}, {"Telefunken", Telefunken.class},
                {"Toshiba", Toshiba2011_12.class}, {"UMC", UMC.class}, {"Venturer", VenturerTV.class},
                {"Vizio", Vizio.class}};
        // `TvRemoteLauncher` needs a host Activity to start screens from, and `_FirstScreen` plays
        // that part.
        Activity host = Robolectric.buildActivity(_FirstScreen.class).setup().get();
        TvRemoteLauncher launcher = new TvRemoteLauncher(host);
        for (Object[] brand : brands) {
            // Each launch is read back right away with `getNextStartedActivity`, so every brand is
            // checked against the Intent it started itself.
            launcher.launchBrand((String) brand[0]);
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) brand[1], shadowOf(host).getNextStartedActivity());
            flipThroughPages(screen);
            for (int key : KEYS) {
                screen.findViewById(key).performClick();
            }
        }
        // Checked once after all 16 screens; one stray frame from any of them fails the test.
        assertTrue(ir.transmitted.isEmpty());
    }

    /** Pronto to pattern: carrier from word 2, header dropped, durations by SDK level and maker. */
    @Test
    public void prontoWordsBecomeThePatternOfTheSdkLevel() {
        // The parser is called directly, without any IR service. The Pronto header here gives
        // carrier word 0x6D and 2 pairs.
        Dell dell = Robolectric.buildActivity(Dell.class).setup().get();
        String code = "0000 006D 0000 0002 0010 0020 0030 0040";
        // 1000000 / (0x6D × 0.241246) = 1000000 / 26.2958 ≈ 38028.9, truncated to 38028. The
        // durations are counts × 26 µs: 16→416, 32→832, 48→1248, 64→1664.
        assertEquals("38028,416,832,1248,1664,", dell.parseIrPattern(code));
        // At SDK 19 the release string decides the unit: 4.4.4 gives microseconds.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "4.4.4");
        assertEquals("38028,416,832,1248,1664,", dell.parseIrPattern(code));
        // Release 4.4.2 gives the raw cycle counts 16, 32, 48, 64 instead.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "4.4.2");
        assertEquals("38028,16,32,48,64,", dell.parseIrPattern(code));
        // Below 19, counts are still sent for this maker.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        assertEquals("38028,16,32,48,64,", dell.parseIrPattern(code));
        // With HTC as the maker, SDK 18 gives microseconds again.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HTC");
        assertEquals("38028,416,832,1248,1664,", dell.parseIrPattern(code));
    }

    /** ASUS sent nothing on API 19 and later; KolinTV's 1881/1000 factor was integer division. */
    @Test
    public void asusTransmitsAndKolinScalesByItsFactor() {
        // The default Robolectric SDK is at or above 19, the level the class comment refers to.
        IrRecorder ir = IrRecorder.install(true);
        ASUS asus = Robolectric.buildActivity(ASUS.class).setup().get();
        asus.findViewById(R.id.powerOnOff).performClick();
        assertEquals(1, ir.transmitted.size());
        // The same 38028 Hz carrier that word 0x6D gives in the parser test.
        assertEquals(38028, ir.transmitted.get(0).frequency);

        KolinTV kolin = Robolectric.buildActivity(KolinTV.class).setup().get();
        // Set before the call because `buildIrFrame` reads the SDK level each time it runs.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 20);
        // 16 × 1881 / 1000 = 30.1 → 30 and 32 × 1.881 = 60.2 → 60. With a factor of 1, the result
        // would be 16 and 32.
        assertEquals("38028,30,60,", kolin.buildIrFrame("0000 006D 0000 0001 0010 0020"));
    }
}
