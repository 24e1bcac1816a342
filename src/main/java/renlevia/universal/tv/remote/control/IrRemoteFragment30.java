/*
 * Turns a fixed set of TV remote buttons into infrared transmissions. onCreateView inflates the
 * flipper layout, makes this fragment the click listener for the remote buttons, and fills a map
 * from view id to a comma-separated signal string that buildIrSignal converts from space-separated
 * hex words. It then picks a transmitter for the running platform: ConsumerIrManager from KitKat
 * on, or a method found by reflection on the "irda" service before that. Each click looks up the
 * string for the clicked id and hands it to the matching send method. On KitKat and later, every
 * seventh click also logs an analytics event.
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
 * A fragment that is its own click listener, so one onClick serves every remote button registered
 * in onCreateView.
 */
public class IrRemoteFragment30 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Sends through the legacy service by reflection. The full comma string, carrier value first,
     * is passed unchanged as the single String argument of the method found in initLegacyIrda. The
     * click does nothing if the id has no pattern, the emitter flag is false or the method was
     * never found.
     */
    private void sendLegacyIr(View view) {
        // Look up the pattern registered for the clicked view

        String pattern = patterns.get(view.getId());

        // writeIrsendMethod is only set by initLegacyIrda, so on KitKat and later this guard is
        // always false; onClick only calls this method below KitKat anyway.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {

            // Any failure from the reflective call, including an exception thrown inside the
            // service method, is printed and dropped, so the click has no other effect.
            try {
                writeIrsendMethod.invoke(irService, pattern);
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
     * Sends through ConsumerIrManager. The stored string is split back into the carrier value and
     * the list of durations that transmit takes.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // Look up the pattern registered for the clicked view

        String irPatternString = patterns.get(view.getId());

        // Ch_list and the four colour buttons get this listener but no pattern, so for them the
        // lookup gives null and nothing is sent.
        if (irPatternString != null && hasIrEmitter) {


            // buildIrSignal ends every string with a comma, and split drops the trailing empty
            // string, so "39857,416,442," gives ["39857","416","442"].
            String[] stringArray = irPatternString.split(",");
            // One slot fewer than the split array because element 0 is the carrier frequency; in
            // the example above the pattern array holds two values, 416 and 442.
            int[] irPatternInt = new int[stringArray.length - 1];

            // Copies elements 1..n of the split array into positions 0..n-1. A parse failure here
            // happens outside the try below.
            for (int i = 0; i < irPatternInt.length; i++) {
                irPatternInt[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", stringArray[i + 1]);
            }

            // The carrier value comes from element 0. An IllegalArgumentException from parsing it
            // or from transmit is printed and swallowed.
            try {
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), irPatternInt);
                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    // Declare variables

    View rootView;
    /**
     * Only set on KitKat and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Used by the view flipper for its in and out transitions; both are loaded each time the view
     * is created.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * The object returned by the "irda" system service below KitKat; it is the target of the
     * reflective call in sendLegacyIr.
     */
    Object irService;
    /**
     * Stays null unless initLegacyIrda finds the method, and on the legacy path its null state
     * also decides hasIrEmitter.
     */
    Method writeIrsendMethod;
    /**
     * Set in onCreateView before any listener can fire, so the unboxing in the send methods happens after
     * it holds a value.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its converted signal string. Keys must be the same ids that got
     * this fragment as listener, or the button sends nothing.
     */
    SparseArray<String> patterns;

    /**
     * Only defers to the base class; no state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Counts clicks on remote buttons for analytics; only the KitKat-and-later branch of onClick
     * resets it, after the seventh click.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Builds the view and all the state the click handlers read, so it must run before any button
     * can be pressed. The feature flag and the patterns are set before the transmitter is chosen,
     * because the legacy branch overwrites the flag.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations use the standard platform fade resources, loaded through the application
        // context rather than the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets a separate listener object built with this fragment, so its clicks
        // never reach onClick or clickCount.
        flipButton.setOnClickListener(new FlipperClickListener3(this));
        // Must be read before any click, since the send checks depend on it. Below KitKat the
        // legacy init resets it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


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

        // A new map is built on every onCreateView, and each string is converted once here for the
        // running device rather than on each click.
        patterns = new SparseArray<String>();
        // Each entry stores the output of buildIrSignal, not the raw hex: the words are split
        // there, the four header words are removed, and the rest are rescaled.
        patterns.put(R.id.powerOnOff, //Power
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        patterns.put(R.id.mute, //Mute
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E47"));
        patterns.put(R.id.buttonAV, //AV
                buildIrSignal("0000 0075 0022 0002 0140 00A1 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0015 0014 0014 0015 0014 0015 0014 0014 0014 0015 003B 0007 0022 0015 003B 0015 003B 0015 003B 0015 003B 0002 004E 0015 003B 0001 0027 0014 003C 0014 0596 0140 004F 0015 0596"));
        patterns.put(R.id.button1, //1

                buildIrSignal("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E4A"));
        patterns.put(R.id.button2, //2
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        patterns.put(R.id.button3, //3
                buildIrSignal("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E41"));
        patterns.put(R.id.button4, //4

                buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        patterns.put(R.id.button5, //5
                buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        patterns.put(R.id.button6, //6
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
        patterns.put(R.id.button7, //7

                buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        patterns.put(R.id.button8, //8
                buildIrSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0015 0E45"));
        patterns.put(R.id.button9, //9
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        patterns.put(R.id.button0, //0
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));
        patterns.put(R.id.index, //Index
                buildIrSignal("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F1 0155 0055 0015 05F1"));
        patterns.put(R.id.volume_UP, //Vol up
                buildIrSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E43"));
        patterns.put(R.id.volume_DOWN, //Vol down
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
        patterns.put(R.id.channel_UP, //Chanel up
                buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.channel_DOWN, //Chanel down
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(R.id.menu_full, //Menu FULL
                buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        patterns.put(R.id.Ok, //Ok
                buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        patterns.put(R.id.Ok_left, //Ok left
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        patterns.put(R.id.Ok_right, //Ok right
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0016 05FA"));
        patterns.put(R.id.Ok_Up, //Ok UP
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
        patterns.put(R.id.OK_Down, //Ok Down
                buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));

        // Initialize either legacy irda or consumerir
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the feature flag read above is kept unchanged and sending goes
            // through ConsumerIrManager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // The legacy service is only looked up when the device has the irda service.
            initLegacyIrda();
            // Below KitKat the flag is replaced: it is true only if the reflective lookup found
            // the send method, whatever the feature check returned.
            hasIrEmitter = writeIrsendMethod != null;
        }

        // Return the View
        return rootView;
    }

    /**
     * Converts a space-separated hex signal into "carrier,d1,d2,...," with a trailing comma. The
     * first word is dropped, the second becomes the carrier through the period formula, the next
     * two are dropped, and each remaining word is parsed as hex and possibly scaled by 26. The
     * input needs at least four words, or the removals throw.
     */
    protected String buildIrSignal(String irSignalData) {

        // Split the data into an array
        List<String> data = new ArrayList<>(Arrays.asList(irSignalData.split(" ")));

        // Remove the first value, don't need it
        data.remove(0);

        // Grab the frequency value, used below for the carrier frequency
        int frequency = Integer.parseInt(data.remove(0), 16);

        // ConsumerIrManager used by AOSP
        String consumerIrString = "";

        // Drop the two sequence length values
        data.remove(0);
        // After these four removals the list holds only the duration words, so the loop starts at
        // the first duration.
        data.remove(0);

        // Converts in place, replacing each hex word with its decimal string; for example, "0015"
        // becomes "21" on the raw paths or "546" when scaled.
        for (int i = 0; i < data.size(); i++) {

            // The branch below compares Build.VERSION.RELEASE as a string, so "4.4.2" sorts before
            // "4.4.3" and takes the raw path, while "4.4.4" takes the scaled one.
            int result = 0;

            // KitKat before 4.4.3 takes the raw values, later ones and HTC get them scaled by 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Exactly KitKat before 4.4.3 gets the hex words converted to decimal with no
                // scaling.
                result = Integer.parseInt(data.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // KitKat 4.4.3 and later, and HTC devices on any version, get each word multiplied
                // by 26, e.g. "0010" is 16 and becomes 416.
                result = Integer.parseInt(data.get(i), 16) * 26;
            } else {

                // Old versions do not perform timing adjustment, only the hex to decimal step
                result = Integer.parseInt(data.get(i), 16);
            }

            // Replace the value we pulled out of hex with the adjusted value
            data.set(i, Integer.toString(result));
        }

        // The double literal makes this floating point even though frequency is an int. For a
        // frequency word "0068" (104): 1000000 / (104 * 0.241246) ≈ 39857.18, stored as 39857
        // after the cast below.
        double calculatedPeriod = 1000000 / (frequency * .241246);

        // Prepend the carrier frequency
        data.add(0, Integer.toString((int) calculatedPeriod));

        // Appends every value followed by a comma, so the result always ends with one; for
        // example, ["39857","416"] becomes "39857,416,". The carrier was inserted at index 0, so
        // it is the first field transmitConsumerIr reads.
        for (String datum : data) {
            consumerIrString += datum + ",";
        }

        // Return the new signal
        return consumerIrString;
    }

    /**
     * Looks up a public method named "write_irsend" that takes one String, on the runtime class of
     * the "irda" service. onCreateView calls this only when getSystemService("irda") returned
     * non-null.
     */
    public void initLegacyIrda() {
        irService = getActivity().getSystemService("irda");
        Class<?> irserviceClass = irService.getClass();
        Class<?> paramTypes[] = new Class[1];
        paramTypes[0] = String.class;

        // Initialize the method
        try {
            // If the method is missing, the exception is printed and the field is left unset.
            // onCreateView then sets hasIrEmitter to false, and sendLegacyIr skips every click.
            writeIrsendMethod = irserviceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the platform consumer IR service; onCreateView calls this on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Counts the click, then sends the pattern for the clicked view, by the path that matches the
     * platform version used in onCreateView.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);

            // Every seventh remote click, including clicks on buttons that have no pattern, logs a
            // "join_group" event and restarts the count at zero.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_RC" appended.
                String name = getActivity().getLocalClassName();
                bundle.putString("item_id", name + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the counter still rises, but no event is logged.
            sendLegacyIr(v);
        }

    }

}
