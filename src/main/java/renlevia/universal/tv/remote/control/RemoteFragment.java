/*
 * Shows a remote-control screen inside a view flipper and sends a fixed infrared pattern for each
 * key tapped. onCreateView inflates the layout and registers this fragment as the click listener
 * for the keys. It runs each key's pronto-style hex string through buildIrCode and stores the
 * resulting comma-separated frequency-and-pattern string in irPatterns, then sets up a transmit
 * backend by API level. onClick sends taps to transmitIr through ConsumerIrManager on API 19 and
 * above, and to sendLegacyIr below that, which calls a write_irsend method found by reflection on
 * the "irda" system service. Both send paths read irPatterns, hasIrEmitter and backend fields that
 * onCreateView sets, so taps depend on the view having been created first.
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
import androidx.fragment.app.Fragment;

public class RemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Keyed by view id. Values are comma-separated strings from buildIrCode, carrier frequency
     * first. Filled in onCreateView, so a lookup before that fails.
     */
    SparseArray<String> irPatterns;
    /**
     * Set only on API 19 and above, by initConsumerIr; it stays null on older devices, where
     * transmitIr is never called.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    /**
     * The object returned for the "irda" system service below API 19; writeIrsendMethod is invoked
     * on it.
     */
    Object irService;
    /**
     * Reflected write_irsend(String) from irService's runtime class; it stays null when the
     * service is absent or the lookup fails, and sendLegacyIr then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Fade-in and fade-out animations loaded from platform resources and set on flipper as its in
     * and out animations.
     */
    Animation in, out;
    ViewFlipper flipper;
    Button flipper_button;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Counts taps since the last analytics event; onClick resets it to zero at 7, but only on the
     * API 19 and above branch.
     */
    int clickcount;
    /**
     * Boxed and null until onCreateView sets it. Both send methods unbox it, so they can only run after
     * onCreateView.
     */
    Boolean hasIrEmitter;

    /**
     * Pre-API 19 path. Passes the stored string unchanged to the reflected write_irsend method. On
     * non-HTC devices below API 19 buildIrCode writes the pulse values as unscaled decimal counts,
     * so that text is what this method hands over.
     */
    private void sendLegacyIr(final View v) {
        final String hexString = irPatterns.get(v.getId());

        // Only send if a pattern exists and the device has an IR emitter
        if (hexString != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // The string still ends with buildIrCode's trailing comma; an exception thrown
                // inside the service arrives wrapped as InvocationTargetException and, like the
                // other two, is only printed.
                writeIrsendMethod.invoke(irService, hexString);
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
     * Splits the stored string and passes the first number to ConsumerIrManager as the carrier
     * frequency and the rest as the on/off pattern. Only runs from onClick on API 19 and above,
     * after onCreateView has set consumerIrManager.
     */
    @TargetApi(23)
    private void transmitIr(final View v) {
        final String pattern = irPatterns.get(v.getId());
        // Only send if a pattern exists and the device has an IR emitter
        if (pattern != null && hasIrEmitter) {

            // buildIrCode ends the string with a comma, and split drops that trailing empty token,
            // so "41451,546,1690," gives three tokens and irPattern gets length 2: {546, 1690}.
            final String[] frequencyPattern = pattern.split(",");
            // skip the first element, which is the carrier freq
            final int[] irPattern = new int[frequencyPattern.length - 1];

            for (int i = 0; i < irPattern.length; i++) {
                // These parses sit outside the try, so a non-numeric token throws
                // NumberFormatException out of this method.
                irPattern[i] = Integer.parseInt(frequencyPattern[i + 1]);
                Log.d("PATTERN", frequencyPattern[i + 1]);
            }

            try {
                // A frequency or pattern that the manager rejects with IllegalArgumentException is
                // printed and dropped, so that tap sends nothing.
                consumerIrManager.transmit(Integer.parseInt(frequencyPattern[0]),
                        irPattern);

                Log.d("FREQ", frequencyPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the base Fragment behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the view and all IR state in a fixed order: widgets and listeners, the emitter flag,
     * the pattern table, then the backend. The backend step must come after the flag, because
     * below API 19 it overwrites hasIrEmitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container,
                false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts the tap count whenever the view is created again.
        clickcount = 0;

        flipper_button = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // Both animations play on each change of the flipper's displayed child.
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);
        // The flipper button gets a SecondFlipperClickListener holding this fragment, not this
        // fragment's own onClick, and it has no irPatterns entry.
        flipper_button.setOnClickListener(new SecondFlipperClickListener(this));



        // Read before the IR setup below; below API 19 that setup sets it again from the
        // write_irsend lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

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

        // Rebuilt on every onCreateView. Each key registered above gets exactly one entry, and
        // every entry goes through buildIrCode here, so its API and manufacturer checks run once
        // per key each time the view is created.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.powerOnOff, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.mute, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.buttonAV, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button1, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.button2, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.button3, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.button4, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button5, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button6, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button7, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button8, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button9, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button0, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.index, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.Ch_list, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.volume_UP, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.volume_DOWN, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.channel_UP, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.channel_DOWN, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.menu_full, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 "
                + "0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.Ok, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.Ok_right, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.Ok_Up, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.OK_Down, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.red, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.green, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.blue, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));


        irPatterns.put(R.id.yellow, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 "
                + "0689 0157 0056 0015 0E94"));

        // API 19+ always gets a ConsumerIrManager, even without an emitter; hasIrEmitter then
        // blocks the sends. Older devices only reflect into the irda service when it exists, and
        // the flag then says whether write_irsend was found.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null) {
            // Must run before the next line, which reads writeIrsendMethod to set the flag.
            initIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }

        // Below API 19 with no "irda" service, no backend is set up and hasIrEmitter keeps the
        // package-manager value; writeIrsendMethod stays null, and sendLegacyIr checks for that
        // before sending.
        return rootView;
    }

    /**
     * Turns a pronto hex code into a comma separated string of the carrier
     * frequency followed by the pattern values.
     */
    protected String buildIrCode(final String code) {
        // Tokens are split on single spaces; a doubled space would give an empty token, and a
        // parseInt below would then throw NumberFormatException.
        final String[] pattern = code.split(" ");

        // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot have
        // elements removed.
        final List<String> irPattern = new ArrayList<>(Arrays.asList(pattern));

        // pronto header: format, frequency code and the two burst pair counts;
        // drop them all, keeping only the frequency code
        irPattern.remove(0);
        // After the first remove, the frequency code sits at index 0 and is read as hex; for
        // example "0064" parses to 100.
        int frequencyHex = Integer.parseInt(irPattern.remove(0), 16);

        // The two count words are thrown away unread, so the pattern is every token that remains,
        // whatever those counts say.
        irPattern.remove(0);
        irPattern.remove(0);

        // values are scaled by 26 except on API 19 before 4.4.3; older non-HTC
        // devices keep the values unscaled
        for (int i = 0; i < irPattern.size(); i++) {
            int currentValue;
            // This branch runs on every API except 19 before 4.4.3.
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.KITKAT
                    || android.os.Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Only reached when SDK is not 19, so this test picks out pre-19 devices from any
                // maker but HTC; pre-19 HTC devices fall through to the scaled path.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT
                        && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The token becomes its unscaled decimal value, for example "0015" becomes
                    // "21".
                    irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
                    // Skips the shared set at the end of the loop, which would otherwise overwrite
                    // the slot with currentValue.
                    continue;
                }
                // Example: "0015" is 21, times 26 gives 546; "0041" is 65, giving 1690.
                currentValue = Integer.parseInt(irPattern.get(i), 16) * 26;
            } else {
                // On API 19 before 4.4.3 the value becomes decimal but stays unscaled, for example
                // 0x0041 becomes 65.
                currentValue = Integer.parseInt(irPattern.get(i), 16);
            }
            // Each slot now holds a decimal string in place of its hex token, so the list keeps
            // its size and order.
            irPattern.set(i, Integer.toString(currentValue));
        }
        // The double factor makes the division floating point and the cast truncates. For a code
        // of 100, 100 * 0.241246 = 24.1246 and 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A
        // code of 0 divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (frequencyHex * 0.241246));

        // Frequency goes first because transmitIr reads index 0 as the carrier and the rest as the
        // pattern.
        irPattern.add(0, Integer.toString(frequency));

        String returnValue = "";
        // makes the full string
        for (String i : irPattern) {
            // Every value, the last included, is followed by a comma, so the result looks like
            // "41451,546,1690,".
            returnValue += i + ",";
        }

        return returnValue;
    }

    /**
     * Called only below API 19, after onCreateView saw a non-null "irda" service. It fetches the
     * service again and looks up a public write_irsend(String) on its runtime class. If that
     * method is missing, the exception is printed and writeIrsendMethod keeps its previous value,
     * which is null on a fresh fragment.
     */
    @SuppressWarnings({"rawtypes"})
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");

        final Class irClass = irService.getClass();

        final Class[] writeIrsendParamTypes = new Class[1];
        writeIrsendParamTypes[0] = String.class;

        try {
            writeIrsendMethod = irClass.getMethod("write_irsend", writeIrsendParamTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView on API 19 and above; it casts the CONSUMER_IR_SERVICE object to
     * ConsumerIrManager and keeps it for transmitIr.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles every remote key registered in onCreateView; the send methods tell keys apart only
     * by the view id they look up in irPatterns.
     */
    @Override
    public void onClick(final View v) {
        // Incremented on every tap, on both API branches.
        clickcount += 1;

        // The same API 19 split as in onCreateView, so each path uses the backend that
        // onCreateView set up for it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Fires on the seventh tap since the last reset, that is taps 7, 14, 21 and so on
            // after the view was created, each after that tap's send.
            if (clickcount == 7) {
                clickcount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is built from getActivity().getLocalClassName() plus "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // Logged after transmitIr returns, so a tap whose send failed or was skipped still
                // counts toward the event.
                mFirebaseAnalytics.logEvent("join_group", bundle);

            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Below API 19 a tap only sends; this path logs no analytics event and never resets
            // clickcount.
            sendLegacyIr(v);
        }
    }
}
