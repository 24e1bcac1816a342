/*
 * Follows the app's start-up path under Robolectric. It builds the manifest's launch activity,
 * runs its delayed work, then builds whatever activity that screen started, until none is started.
 * Before each test every entry in STAND_IN_TVS is started and its closer kept in running. After
 * the test, the consent property is cleared and the closers are called in start order. Each test
 * sets the consent setting as a system property before starting. Each reached screen is rendered
 * at the size the Config qualifier fixes.
 */
package renlevia.universal.tv.remote.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import newuniversal.tv.lcd.remote.control.R;

import standin.androidtv.StandInTv;
import standin.roku.StandInRokuDevice;
import standin.sony.SonyTv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): launches the manifest's launcher activity, lets the splash run and follows each screen it opens,
 * on both consent settings. Every screen reached is drawn to target/start/SETTING-N-SCREEN.png and the path is written
 * to target/start/SETTING.txt, while the stand-in TVs run. Run: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * The stand-in TVs that run during the start: each entry starts one on this machine and returns what stops it.
     * The Connect SDK TV of the Wi-Fi remote runs inside the app's process and needs no entry.
     */
    static final List<Callable<AutoCloseable>> STAND_IN_TVS = Arrays.asList(
            AppStartTest::startRoku,
            SonyTv::start,
            () -> new StandInTv(0, null));

    /** The Roku-like device answers the search on its own port; the app's search target is pointed at it. */
    private static AutoCloseable startRoku() throws Exception {
        StandInRokuDevice roku = new StandInRokuDevice("Living Room", "Stand-in", "Player").addApp("12", "Movies");
        int ssdpPort = roku.startDevice(0);
        System.setProperty("roku.ssdp.address", "127.0.0.1");
        System.setProperty("roku.ssdp.port", String.valueOf(ssdpPort));
        // The closer stops the device and removes both properties, so a later search is not aimed
        // at a stopped device.
        return () -> {
            roku.stopDevice();
            System.clearProperty("roku.ssdp.address");
            System.clearProperty("roku.ssdp.port");
        };
    }

    private final List<AutoCloseable> running = new ArrayList<>();

    @Before
    public void startStandInTvs() throws Exception {
        for (Callable<AutoCloseable> tv : STAND_IN_TVS) {
            running.add(tv.call());
        }
    }

    @After
    public void stopStandInTvs() throws Exception {
        // Cleared before any closer runs, so the property is gone even if a closer throws.
        System.clearProperty("consent.required");
        for (AutoCloseable tv : running) {
            tv.close();
        }
    }

    @Test
    public void startWithoutConsent() throws Exception {
        assertEquals(Arrays.asList("_LogoScreen", "_FirstScreen"), start("consent-not-required"));
    }

    /** The stored consent status is unknown at first, so the splash opens the consent form; the user picks one. */
    @Test
    public void startWithConsentRequired() throws Exception {
        // Set before start builds any screen.
        System.setProperty("consent.required", "true");
        assertEquals(Arrays.asList("_LogoScreen", "_Consent_activity", "_FirstScreen"), start("consent-required"));
    }

    private List<String> start(String setting) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent the manifest declares for the app's own package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        List<String> reached = new ArrayList<>();
        // The loop ends when a screen starts nothing. The cap of 10 ends a chain of screens that
        // keep starting one another.
        while (intent != null && reached.size() < 10) {
            // Only explicit intents can be followed, because the class is loaded from the
            // component name.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            String name = screen.getSimpleName();
            reached.add(name);
            // The file name carries the setting, step and screen, e.g.
            // consent-required-2-_Consent_activity.png for the second screen of that run.
            draw(activity, new File(dir, setting + "-" + reached.size() + "-" + name + ".png"));
            // the splash waits 3 s, the consent answer 2.5 s
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // The consent form waits for a choice, so the non-personalized button is pressed to
            // move on.
            if (activity instanceof _Consent_activity) {
                activity.findViewById(R.id.non_personalized).performClick();
            }
            // Null ends the loop. The intent is taken off the queue, so it is never followed
            // twice.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // One screen name per line with a trailing newline, e.g. _LogoScreen then _FirstScreen for
        // the run without consent.
        Files.write(new File(dir, setting + ".txt").toPath(),
                String.join("\n", reached).concat("\n").getBytes(StandardCharsets.UTF_8));
        return reached;
    }

    private static void draw(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if either
        // size is 0, so the view must already be laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
