/*
 * A fake consumer-IR binder service that records every transmit call, so that tests can assert on
 * the exact carrier and pattern a key produced. `install` builds one, registers it under
 * `CONSUMER_IR_SERVICE` and sets the matching package feature, and the app's `ConsumerIrManager`
 * then talks to it. Tests read `transmitted` afterwards and call `uninstall` in `@After`, because
 * the registration would otherwise carry into later tests.
 */
package renlevia.universal.tv.remote.control;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.IConsumerIrService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helper: stock Robolectric has no consumer-IR service, so this registers a recording one behind the real
 * ConsumerIrManager. install(true) also reports the IR emitter feature; uninstall() in @After takes it out again.
 */
public class IrRecorder extends IConsumerIrService.Stub {
    /** One transmit call as the service received it. */
    public static class Transmission {
        /**
         * Carrier in Hz, as passed to `ConsumerIrManager.transmit`.
         */
        public final int frequency;
        /**
         * The on/off durations, in order, from a copy taken at receive time.
         */
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * In arrival order. Tests may clear it between clicks to look at one key at a time.
     */
    public final List<Transmission> transmitted = new ArrayList<>();
    private final boolean emitter;

    private IrRecorder(boolean emitter) {
        this.emitter = emitter;
    }

    /** Registers a recorder; with emitter false the device reports no IR blaster (feature off, hasIrEmitter false). */
    public static IrRecorder install(boolean emitter) {
        IrRecorder recorder = new IrRecorder(emitter);
        // Registering the recorder itself as the binder means calls from `ConsumerIrManager` land
        // directly in the overrides below.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, recorder);
        Context context = RuntimeEnvironment.getApplication();
        // The package-manager feature and `hasIrEmitter` both follow the same flag, so both checks
        // the app might make give the same answer.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, emitter);
        return recorder;
    }

    /** ShadowServiceManager's service map is static and survives a reset: take the recorder out again. */
    public static void uninstall() {
        // The map is private inside `ShadowServiceManager`, so it is reached by reflection.
        Map<String, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        services.remove(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public boolean hasIrEmitter() {
        return emitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        // Cloned so that a caller reusing its array cannot rewrite frames already recorded.
        transmitted.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        // One min/max pair, a 30–60 kHz range, which covers carriers such as 36044 and 38028 that
        // the tests expect.
        return new int[] {30000, 60000};
    }
}
