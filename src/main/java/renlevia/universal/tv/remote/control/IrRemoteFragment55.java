/*
 * Turns the fragment's button grid into an infrared remote. onCreateView inflates a flipping
 * layout and wires each key button to onClick. It also fills a SparseArray that maps each view id
 * to a comma-separated transmit string, which buildPulseTimings builds from a space-separated hex
 * word list. The same method decides which emitter path exists: on SDK 19 and above it reads the
 * consumer IR feature flag and fetches ConsumerIrManager, and below that it probes the "irda"
 * service and finds its write method by reflection. On each click the clicked view's string is
 * looked up: the ConsumerIrManager path splits it into a carrier value plus a timing array, while
 * the legacy path passes the whole string to the reflected method. onCreateView must run before
 * any click, because patterns, hasIrEmitter and the emitter handles are all set there.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Implements OnClickListener so one handler, onClick, serves every key button; the next-page
 * button is the only button given a different listener.
 */
public class IrRemoteFragment55 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Instance fields
     */
    Boolean hasIrEmitter;
    /**
     * Set on SDK 19 and above whether or not an emitter exists; read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a key button's view id to the string from buildPulseTimings, with the carrier value
     * first and then the timings, each followed by a comma. A view id with no entry makes both
     * transmit methods do nothing.
     */
    SparseArray<String> patterns;
    /**
     * The legacy service object, set only by initIrdaService below SDK 19; it is the receiver for
     * every reflected write call.
     */
    Object irService;
    /**
     * Stays null if initIrdaService never ran or found no matching method, and transmitLegacy then
     * sends nothing.
     */
    Method irWriteMethod;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; onClick resets it to 0 when it reaches 7, but only on
     * SDK 19 and above.
     */
    int analyticsClickCount;
    View rootView;
    Button btNext;

    /**
     * Sends the pattern of the clicked button through the legacy "irda"
     * service, calling its write method by reflection.
     *
     * @param view the View that was clicked to trigger the transmission.
     */
    private void transmitLegacy(View view) {
        // The whole comma string, carrier value included, goes to the write method unchanged;
        // below SDK 19 buildPulseTimings scales the timings by 26 only on HTC devices.
        String pattern = patterns.get(view.getId());

        // This guard also covers a failed reflection lookup, so a missing write method leaves the
        // click silent instead of throwing.
        if (pattern != null && hasIrEmitter && irWriteMethod != null) {
            try {

                // Reflection failures are only printed; the click then has no other effect and no
                // error reaches the user.
                irWriteMethod.invoke(irService, pattern);

            } catch (IllegalArgumentException e) {

                e.printStackTrace();

            } catch (IllegalAccessException e) {

                e.printStackTrace();

            } catch (InvocationTargetException e) {

                e.printStackTrace();

            }
        }
    }

    /**
     * Sends the pattern of the clicked button through ConsumerIrManager.
     * The first value of the pattern is the carrier frequency, the rest
     * are the timings.
     *
     * @param view the View that was clicked to trigger the transmission.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // split drops the trailing empty field left by the final comma, so for
            // "41451,416,416," values holds three entries and size is two.
            String[] values = pattern.split(",");
            int size = values.length - 1;
            int[] transmitPattern = new int[size];

            for (int i = 0; i < transmitPattern.length; i++) {
                // values[i + 1] skips the carrier value, so transmitPattern holds only the
                // timings, in their stored order.
                transmitPattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            try {
                // The carrier is parsed inside the try. A NumberFormatException is an
                // IllegalArgumentException, so it is caught here along with any
                // IllegalArgumentException thrown by transmit, and a bad pattern only prints a
                // trace.
                consumerIrManager.transmit(Integer.parseInt(values[0]), transmitPattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field so that every later findViewById call searches the same
        // inflated tree.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset whenever the view is created again, so the seventh-click count starts over for
        // each new view.
        analyticsClickCount = 0;

        btNext = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The platform fade animations are loaded once and reused for every flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The next-page button gets its own listener built with this fragment instead of onClick,
        // so its clicks send no IR data and do not count toward analytics.
        btNext.setOnClickListener(new IrRemoteFragment55FlipNextListener(this));

        // This flag decides whether any click can transmit. On SDK 19 and above it is the consumer
        // IR system feature flag; below 19 it is whether the "irda" service exists. Both transmit
        // methods check it before sending.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager()
                        .hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Every key wired to onClick above has an entry. The strings are built once here from the
        // running device's SDK level and maker, so the scaling chosen in buildPulseTimings stays
        // fixed for the life of this view.
        patterns = new SparseArray<>();
        patterns.put(R.id.powerOnOff, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.mute, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.buttonAV, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05EC 0156 0056 0014 0E45"));
        patterns.put(R.id.button1, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E44"));
        patterns.put(R.id.button2, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.button3, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.button4, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.button5, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.button6, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.button7, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.button8, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.button9, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.button0, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.index, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.Ch_list, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));
        patterns.put(R.id.volume_UP, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.volume_DOWN, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.channel_UP, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.channel_DOWN, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.menu_full, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.Ok, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));
        patterns.put(R.id.Ok_left, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E45"));
        patterns.put(R.id.Ok_right, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.Ok_Up, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.OK_Down, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));
        patterns.put(R.id.red, buildPulseTimings(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        patterns.put(R.id.green, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.blue, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));
        patterns.put(R.id.yellow, buildPulseTimings(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));

        // ConsumerIrManager is looked up on SDK 19 and above whether or not an emitter exists, and
        // transmitConsumerIr relies on hasIrEmitter to avoid using it. The legacy service is
        // looked up only when the device provides the "irda" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Reaching here means getSystemService("irda") returned non-null, which
            // initIrdaService needs when it calls getClass on the result.
            initIrdaService();
        }

        return rootView;

    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; patterns, hasIrEmitter and the emitter handles stay as
        // onCreateView left them.
        super.onResume();

    }

    /**
     * Converts a space-separated hex word list into the comma string stored in patterns. It drops
     * the first four words, keeping the second of them as freq, and turns every remaining word
     * into a decimal timing, scaled or not by the rule below. Finally it puts a carrier value
     * derived from freq in front, and every value, the last included, is followed by a comma.
     */
    protected String buildPulseTimings(String timings) {

        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // throws on remove and add.
        List<String> patternList = new ArrayList<>(Arrays.asList(timings.split(" ")));

        // A string with fewer than four words makes one of these removes throw
        // IndexOutOfBoundsException. With exactly four, the result holds only the carrier value.
        patternList.remove(0); //Remove type.
        // Parsed as hex, so a word of 0064 gives a freq of 100.
        int freq = Integer.parseInt(patternList.remove(0), 16); //Remove and get frequency.
        patternList.remove(0); //Remove intro burst.
        patternList.remove(0); //Remove ending burst.

        for (int i = 0; i < patternList.size(); i++) {
            // On SDK 19 before 4.4.3 each hex word is only converted to decimal, with no scaling.
            // From 4.4.3 on, and on HTC devices below 19, it is also multiplied by 26, so a word of
            // 0010 becomes 416 instead of 16. Below 19 on any other maker the words are only
            // converted to decimal too, and that is what the legacy write receives.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check compares strings character by character, so "4.4.2" sorts
                // before "4.4.3" and takes this branch.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            } else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        // Computed as 1000000 divided by freq times 0.241246, then truncated by the int cast: a
        // freq of 100 gives 1000000 / 24.1246 ≈ 41451.46, which becomes 41451. Inserting at index
        // 0 after the loop keeps this value out of the scaling. A freq of 0 gives a double
        // infinity, which the cast turns into Integer.MAX_VALUE.
        patternList.add(0, Integer.toString((int) (1000000 / (Double.valueOf(freq) * 0.241246))));

        String timingsString = "";

        // Each entry gets a comma after it, so the string ends with one, and transmitConsumerIr
        // relies on String.split discarding that trailing empty field.
        for (String time : patternList) {
            timingsString += time + ",";
        }

        return timingsString;
    }

    /*
     * Initialize Legacy Emitter
     */
    public void initIrdaService() {

        irService = getActivity().getSystemService("irda");

        // The write method is looked up on the runtime class of whatever object the service lookup
        // returned.
        Class<?> irClass = irService.getClass();

        Class<?>[] writeSig = {String.class};

        try {
            // getMethod finds only a public method named write_irsend that takes one String,
            // including one that is inherited. If none is found, the exception is printed and
            // irWriteMethod stays null, which makes transmitLegacy a no-op.
            irWriteMethod = irClass.getMethod("write_irsend", writeSig);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Initialize ConsumerIrManager
     */
    @TargetApi(23)
    public void initConsumerIr() {

        // getActivity() is dereferenced here, so this must run while the fragment is attached, as
        // it is during onCreateView.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Click listener that sends the IR data for every button and logs
     * an analytics event on every seventh click.
     *
     * @param view the clicked button
     */
    @Override
    public void onClick(View view) {
        // The counter advances on every click at every SDK level, before the branch. Only the SDK
        // 19+ branch checks and resets it, so below 19 it only ever grows.
        analyticsClickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // Transmission comes before the count check, so clicks 1 to 6 only send, while click 7
            // sends, logs the event and resets the count to 0.
            if (analyticsClickCount == 7) {
                analyticsClickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID joins the host activity's local class name with "_RC", which lets the
                // logged events show which host activity the clicks came from.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitLegacy(view);
        }
    }
}
