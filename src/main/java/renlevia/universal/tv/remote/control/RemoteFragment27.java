/*
 * Shows a TV remote-control layout in a fragment and sends an infrared code for each pressed
 * remote button. onCreateView inflates the layout and registers this fragment as click listener
 * for the remote buttons. It then builds commandCodes by passing each hex code string through
 * parseIrCode, and picks a transmitter by API level: ConsumerIrManager from KitKat on, or a
 * write_irsend method found by reflection on the "irda" service below it. onClick routes each
 * press to transmitConsumerIr or sendViaReflection by the same API test; both look up the button's
 * view id in commandCodes and unbox hasIrSupport, so onCreateView must run before any click. On
 * KitKat and later, every seventh click also logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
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
 * Serves as the shared click listener for the remote buttons; flipperButton is the one button in
 * onCreateView given a different listener.
 */
public class RemoteFragment27 extends androidx.fragment.app.Fragment implements View.OnClickListener {


    /**
     * Inflated view returned from onCreateView; every button lookup goes through it.
     */
    View rootView;

    /**
     * Its in and out animations are the fade pair loaded in onCreateView.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;

    /**
     * Counts presses on the remote buttons; onCreateView zeroes it for each new view, and onClick
     * zeroes it on reaching 7, but only on KitKat and later.
     */
    int clickCount;

    /**
     * Set only on KitKat and later by initConsumerIr; below KitKat it stays null, and only
     * sendViaReflection runs there.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * The object returned for the "irda" system service below KitKat; it is the receiver passed to
     * irsendMethod.invoke.
     */
    Object irService;
    /**
     * Boxed, and null until onCreateView runs. The send methods unbox it, so they depend on onCreateView having run
     * first.
     */
    Boolean hasIrSupport;
    /**
     * Public write_irsend(String) of irService's class, or null when it was not found or never
     * looked up; sendViaReflection invokes it only when it is non-null.
     */
    Method irsendMethod;

    /**
     * Maps a button's view id to the comma-separated frequency-and-durations string built by
     * parseIrCode; a button with no entry sends nothing.
     */
    SparseArray<String> commandCodes;

    /**
     * Obtained in onCreateView and used only by onClick for the seventh-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Transmit IR data using Reflection. This is supposed to work on older devices and undocumented.
     */
    private void sendViaReflection(View v) {

        // An id with no entry gives null, and then nothing is sent.
        String there = commandCodes.get(v.getId());

        // hasIrSupport is the feature flag unless the legacy lookup replaced it with whether
        // write_irsend was found; the irsendMethod check covers the case where the "irda" service
        // was absent and no lookup ran.
        if (there != null && hasIrSupport && irsendMethod != null) {

            try {
                // The whole parseIrCode string is passed, with the frequency in front and the
                // trailing comma included; below KitKat its durations are the hex counts in
                // decimal, scaled by 26 only on HTC devices.
                irsendMethod.invoke(irService, there);
            } catch (IllegalArgumentException e) {
                // Failures are only printed, so onClick carries on and the click still counts.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrSupport) {
            }
        }
    }

    /**
     * Transmit IR data using the native ConsumerIr framework.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Same lookup as sendViaReflection: an id with no entry gives null and nothing is sent.
        String pattern = commandCodes.get(v.getId());
        // Only the flag is checked here; consumerIrManager is expected to be set, which
        // initConsumerIr does on each KitKat-or-later view creation.
        if (pattern != null && hasIrSupport) {
            // first entry is the frequency, the rest is the pattern
            String[] patternArray = pattern.split(",");
            // split drops trailing empty strings, so the trailing comma from parseIrCode adds no
            // element; for "41451,416,520," the array has 3 entries and patternInt gets 2.
            int patternInt[] = new int[patternArray.length - 1];
            for (int i = 0; i < patternInt.length; i++) {
                // This parse is outside the try block, so a bad number here propagates out through
                // onClick.
                patternInt[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }
            try {

                // transmit takes the carrier frequency in hertz followed by alternating on and off
                // durations; the catch below also receives a NumberFormatException from parsing
                // the frequency, since that class extends IllegalArgumentException.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), patternInt);
                Log.d("FREQ", patternArray[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrSupport) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A recreated view starts a fresh cycle of seven clicks.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Android's built-in fade resources: fadeIn is applied to the child being shown and
        // fadeOut to the one leaving, through setInAnimation and setOutAnimation.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The listener object is handed this fragment.
        flipperButton.setOnClickListener(new FlipNextClickListener2(this));

        // Must be set before the SDK check below, which below KitKat replaces it with whether the
        // legacy service and its send method were found.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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

        //Filling the command code map
        commandCodes = new SparseArray<>();

        //Power
        commandCodes.put(
                R.id.powerOnOff,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Mute
        commandCodes.put(
                R.id.mute,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        // Each string is converted once, at view creation, so the stored durations reflect the API
        // level, release and manufacturer at that moment.
        commandCodes.put(
                R.id.buttonAV,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        // The map is keyed by view id, so a second put for the same id would replace the earlier
        // string.
        commandCodes.put(
                R.id.button1,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));


        commandCodes.put(
                R.id.button2,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button3,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button4,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button5,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button6,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0671 0154 0056 0015 0E3E"));
        commandCodes.put(
                R.id.button7,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button8,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button9,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.button0,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.index,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        commandCodes.put(
                R.id.Ch_list,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 066F 0154 0056 0014 0E3B"));
        //Volume Up
        commandCodes.put(
                R.id.volume_UP,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));

        //Volume Down
        commandCodes.put(
                R.id.volume_DOWN,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Channel Up

        commandCodes.put(
                R.id.channel_UP,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Channel Down

        commandCodes.put(
                R.id.channel_DOWN,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Menu
        commandCodes.put(
                R.id.menu_full,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Ok
        commandCodes.put(
                R.id.Ok,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Cursor Left
        commandCodes.put(
                R.id.Ok_left,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        //Cursor Right
        commandCodes.put(
                R.id.Ok_right,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));

        commandCodes.put(
                R.id.Ok_Up,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066F 0154 0056 0014 0E3C"));

        commandCodes.put(
                R.id.OK_Down,
                parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
        //Red
        commandCodes.put(
                R.id.red,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        //Green
        commandCodes.put(
                R.id.green,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        //Blue
        commandCodes.put(
                R.id.blue,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));

        //Yellow
        commandCodes.put(
                R.id.yellow,
                parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 066C 0156 0055 0015 0E47"));

        // KitKat and above always get a ConsumerIrManager whatever hasIrSupport says. Below
        // KitKat, the hidden service is looked up only when the "irda" service exists; otherwise
        // irService and irsendMethod stay null, and the send path is guarded by hasIrSupport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // initialize native ConsumerIr
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // find and initialize hidden IR API (android 4.3 and below)
            initLegacyIr();
            // When write_irsend is missing, initLegacyIr leaves irsendMethod null and this sets
            // hasIrSupport to false, so sendViaReflection sends nothing.
            hasIrSupport = irsendMethod != null;
        }

        // The view is returned only after commandCodes and the transmitter are set up.
        return rootView;
    }

    /**
     * Converts a Pronto hex code into a comma separated list: frequency first, then the durations.
     */
    protected String parseIrCode(String codeString) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // removals below; the split is on single spaces, so a double space yields an empty token
        // that fails parseInt.
        List<String> result = new ArrayList<>(Arrays.asList(codeString.split(" ")));

        // Four words are removed from the front; a string with fewer than four words throws
        // IndexOutOfBoundsException here.
        result.remove(0); // format word -> 0000
        // Parsed as hex, so a frequency word of 0064 gives 100.
        int frequency = Integer.parseInt(result.remove(0), 16); // frequency word
        result.remove(0); // seq1 -> 0022
        result.remove(0); // seq2 -> 0002

        // Durations are rewritten in place, so after the loop every index holds a decimal
        // string.
        for (int i = 0; i < result.size(); i++) {
            // Only duration words remain at this point, so index 0 is the first duration.
            int temp;
            // durations are scaled by 26, except on API 19 before 4.4.3 (kept as is)
            // and on older non-HTC devices (only converted from hex)
            if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT
                    || android.os.Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Reached on every API except 19 before 4.4.3. Below KitKat, non-HTC devices keep
                // the raw count, only converted from hex.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                        && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // No scaling on this path: 0010 becomes "16".
                    result.set(i, Integer.toString(Integer.parseInt(result.get(i), 16)));
                    // continue skips the set at the end of the loop, which would otherwise write
                    // temp.
                    continue;
                }
                // Both API 19 from 4.4.3 on and every later API take this path, as do HTC devices
                // below KitKat: 0010 becomes 16 * 26 = 416.
                temp = Integer.parseInt(result.get(i), 16) * 26;
            } else {
                // API 19 before 4.4.3 gets the raw count, so 0x0014 is sent as 20.
                temp = Integer.parseInt(result.get(i), 16);
            }
            // Each word is replaced at its own index, so the list keeps its length and order.
            result.set(i, Integer.toString(temp));
        }
        // the frequency goes first in the array
        result.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // The frequency now sits at index 0. For a frequency word of 0064 it is (int)(1000000 /
        // 24.1246) = 41451, truncated; a frequency word of 0 divides by 0.0, giving Infinity,
        // which the int cast turns into Integer.MAX_VALUE.
        String pattern = "";
        // Each value is followed by a comma, so the result always ends with one, for example
        // "41451,416,416,".
        for (String delta : result) {
            pattern += delta + ",";
        }

        // Never empty, since the frequency is always added to the list.
        return pattern;
    }

    /**
     * Called only below KitKat and only after onCreateView has seen a non-null "irda" service, so
     * irService is non-null here.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class silly = irService.getClass();
        // The lookup matches a method taking exactly one String parameter.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, declared or inherited; when none matches,
            // irsendMethod stays null and onCreateView then sets hasIrSupport to false.
            irsendMethod = silly.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // The counter rises before the API branch, so a press on a button with no code, or a
        // failed send, still counts; below KitKat nothing here resets it.
        this.clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // The equality test logs once per cycle and then resets, so clicks 7, 14 and 21 each
            // log one event.
            if (clickCount == 7) {
                this.clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to the app package,
                // so the item id names the hosting screen.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Reached only below KitKat, where consumerIrManager was never set.
            sendViaReflection(v);
        }

    }

}
