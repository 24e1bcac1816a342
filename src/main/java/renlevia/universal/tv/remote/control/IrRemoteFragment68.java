/*
 * Shows an infrared remote layout inside a ViewFlipper and sends IR patterns when its buttons are
 * clicked. onCreateView inflates the layout, sets the support flag, registers this fragment as
 * click listener on every remote button, converts each button's hex Pronto string with parseIrCode
 * into a comma-separated frequency and duration string, and then sets up the backend for the API
 * level. onClick sends through ConsumerIrManager from API 19 (transmitCode), or through a
 * write_irsend method found by reflection on the "irda" service below it (sendIrdaCommand).
 * onCreateView must run before any click, because the click path reads patternCodes, hasIrSupport
 * and the service fields it fills. On API 19 and above, every seventh click also logs an analytics
 * event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as the click listener for the remote buttons only; the flipper button gets its own
 * WfNextClickListener built with this fragment.
 */
public class IrRemoteFragment68 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Keys are button view ids and values are strings built by parseIrCode(); a click on a view with no
     * entry sends nothing.
     */
    SparseArray<String> patternCodes;
    /**
     * Boxed flag that both send paths unbox, so it has to be set by onCreateView before any click is
     * handled.
     */
    Boolean hasIrSupport;
    // IRDA API
    Object irdaService;
    /**
     * Set only by initIrdaService, and only when the lookup succeeds; on API 19 and above it stays
     * null and is never read.
     */
    Method irsendMethod;
    //Consumer IR
    ConsumerIrManager consumerIrManager;
    /**
     * Loaded from the platform fade animations in onCreateView and set as the flipper's in and out
     * animations, so each page change cross-fades.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;
    FirebaseAnalytics analytics;
    View rootView;
    /**
     * Counts remote button clicks on both send paths, whether or not a pattern is found. Only the
     * API 19+ branch of onClick resets it at seven, so below API 19 it just keeps growing.
     */
    int clickCount;
    /**
     * Path used below API 19; it hands the whole string from parseIrCode() to the reflected write_irsend
     * method.
     */
    private void sendIrdaCommand(View view) {
        // A view id with no entry yields null, so the click is dropped quietly before the flag is
        // read.
        String pattern = patternCodes.get(view.getId());

        if (pattern != null) {
            // The Boolean is unboxed here, which is why onCreateView has to assign it first.
            if (hasIrSupport) {
                try {
                    // Below API 19 on non-HTC devices, parseIrCode() writes the durations as plain decimal
                    // counts after the leading frequency in decimal Hz.
                    irsendMethod.invoke(irdaService, pattern);
                } catch (IllegalArgumentException e) {
                    // Every failure from the reflective call is printed and swallowed, so a failed
                    // send gives the user no feedback and the fragment keeps running.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Splits a string from parseIrCode() into the frequency and the duration list and passes them to
     * ConsumerIrManager.
     */
    @TargetApi(23)
    private void transmitCode(View view) {
        // Same lookup as the legacy path; the stored string holds the frequency first and then the
        // durations, all in decimal.
        String pattern = patternCodes.get(view.getId());
        int[] pat;
        String[] pieces;


        if (pattern != null) {
            if (hasIrSupport) {
                // The trailing comma that parseIrCode() appends gives no extra piece, because String.split
                // drops trailing empty strings.
                pieces = pattern.split(",");
                // One slot fewer than the pieces because piece 0 is the frequency. For example,
                // "38028,8866,4420," splits into three pieces and gives pat = {8866, 4420}.
                pat = new int[pieces.length - 1];

                for (int i = 0; i < pat.length; i++) {
                    // Parsed as decimal, since parseIrCode has already converted every hex field
                    // to a decimal string.
                    pat[i] = Integer.parseInt(pieces[i + 1]);
                    Log.d("PATTERN", pieces[i + 1]);
                }

                try {
                    // The frequency is taken from piece 0 and passed with the duration array. On
                    // API 19 before 4.4.3, parseIrCode leaves the durations as raw counts rather
                    // than multiplying them by 26, so the numbers passed here depend on the
                    // release.
                    consumerIrManager.transmit(Integer.parseInt(pieces[0]), pat);
                    Log.d("FREQ", pieces[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }




    @Override
    public void onResume() {
        // Only defers to the superclass; no IR state is refreshed on resume, so everything set in
        // onCreateView carries over.
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset whenever the view is rebuilt, so a new view starts its analytics count from zero.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The application context is used for loading, so the animations hold no reference to the
        // hosting activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button is handled by a separate listener object that gets this fragment, not
        // by onClick below.
        flipperButton.setOnClickListener(new WfNextClickListener(this));

        // A single flag gates both backends (the IR feature from API 19, the irda service below
        // it), since the two send methods and the IrDA setup all test this flag.
        hasIrSupport = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                ? getActivity().getSystemService("irda") != null
                : getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        // Each id below must exist in the view_flipper layout: findViewById would return null for
        // a missing one and the setOnClickListener call would then fail. Each button registered
        // here also gets a pattern entry further down.
        Button button;
        button = (Button) rootView.findViewById(R.id.mute);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        // Digit buttons are registered in the order 0 to 9, but their patterns are put in the
        // order 1 to 9 and then 0; order does not matter in a SparseArray.
        button = (Button) rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);

        // Navigation, volume and channel buttons, in the same order as the layout's rows.
        button = (Button) rootView.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);

        // The remaining direction, menu and colour buttons share the same listener; onClick tells
        // them apart only through patternCodes.
        button = (Button) rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.red);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.green);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);

        // Maps each button id to its converted Pronto pattern string
        patternCodes = new SparseArray<String>();
        // All patterns are converted once, on the main thread, each time the view is created. The
        // result depends on the API level and manufacturer at run time, so it is not a fixed
        // table.
        patternCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        // This entry has a different header and a shorter body than the power entry. parseIrCode
        // drops the same four leading fields from both forms, so they are handled alike, and only
        // the number of durations differs.
        patternCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 04F1"));
        patternCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));




        // Uses the same shorter form as the AV entry; the field count only changes the length of
        // the array built in transmitCode.
        patternCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 04F1"));
        // OK and the four direction keys use different forms: OK shares the long form with power,
        // while left, right, up and down use the short form.
        patternCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
        patternCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
        patternCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 04F1"));
        patternCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 04F1"));
        patternCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05EE 0155 0055 0015 0E3A"));
        patternCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05EE 0155 0055 0015 0E3A"));

        // Get the IR service that fits this API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Called on every API 19+ device whether or not the feature exists; transmitCode still
            // checks hasIrSupport before it uses the manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // The reflected service is only looked up when the irda service exists, which keeps
            // initIrdaService off devices that lack it.
            initIrdaService();
        }

        // The view goes back with listeners, patterns and the IR backend already set up, so clicks
        // work from the first frame.
        return rootView;
    }

    /**
     * Turns a space-separated hex Pronto string into "freq,d1,d2,...,", with a trailing comma.
     * Example on API 21+: "0000 006D 0022 0002 0155 00AA ..." gives 0x6D = 109, 1000000 / (109 *
     * 0.241246) = 38028 after truncation, then 0x155 = 341 * 26 = 8866 and 0xAA = 170 * 26 = 4420,
     * so "38028,8866,4420,...,". On API 19 before 4.4.3 they become 341 and 170. Fewer than
     * four fields throws IndexOutOfBoundsException, and a non-hex field throws
     * NumberFormatException.
     */
    protected String parseIrCode(String irpString) {
        // Built by appending to a String; the resulting string always ends with a comma, which
        // transmitCode's split drops.
        String ir = "";
        String pair;
        int parsedVal;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
        // rejects the remove calls below. The string is split on single spaces, so a doubled space
        // would leave an empty field that fails the hex parse.
        List<String> results = new ArrayList<String>(Arrays.asList(irpString.split(" ")));

        // remve 1st field
        results.remove(0);
        // get freq
        int freq = Integer.parseInt(results.remove(0), 16);
        // skip the burst pair count of the first sequence
        results.remove(0);
        // skip the burst pair count of the repeat sequence
        results.remove(0);

        // loop through
        for (int i = 0; i < results.size(); i++) {
            // True on every device at API 19 or above, and on HTC devices below 19. Elsewhere the
            // fields become their plain decimal counts.
            if (((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH)) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // API 19 before 4.4.3 gets the plain decimal counts, while 4.4.3+ and HTC devices
                // below 19 get each count multiplied by 26.
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                    // Example: "0015" gives 21, stored as "21".
                    parsedVal = Integer.parseInt(results.get(i), 16);
                } else {
                    // Example: "0015" gives 21 × 26 = 546, and "0040" gives 64 × 26 = 1664.
                    parsedVal = Integer.parseInt(results.get(i), 16) * 26;
                }

                // Each entry is overwritten in place, so when the loop ends the list holds only
                // decimal duration strings, in the original order.
                results.set(i, Integer.toString(parsedVal));

            } else {
                // Example: "0040" becomes "64", the same result as the pre-4.4.3 API 19 case, with
                // no multiplier.
                results.set(i, Integer.toString(Integer.parseInt(results.get(i), 16)));
            }
        }

        // convert the Pronto frequency code to Hz
        results.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // iterate  values
        Iterator<String> resultIterator = results.iterator();

        // iterate through Ir list
        while (resultIterator.hasNext()) {
            // Each item is a single number, not a pair; the first one is the frequency that was
            // inserted at index 0.
            pair = resultIterator.next();
            // Every value, the last one included, is followed by a comma. That is the form
            // sendIrdaCommand passes on unchanged and transmitCode splits again.
            ir += pair + ",";
        }

        // For a well-formed input, the string has one frequency followed by one decimal value for
        // each duration field after the four header fields.
        return ir;
    }

    /**
     * Only called from onCreateView below API 19 when the irda service is present; it looks up
     * write_irsend(String) on the "irda" system service by reflection.
     */
    public void initIrdaService() {

        // Get IrdaService
        irdaService = getActivity().getSystemService("irda");
        // getMethod finds only public methods, inherited ones included, of the service object's
        // runtime class.
        Class<?> irdaClass = irdaService.getClass();
        // The signature looked up is a single String parameter, matching the one argument that
        // sendIrdaCommand passes to invoke.
        Class[] params = new Class[1];
        params[0] = String.class; // write_irsend :(String irstr)
        try {
            // If the method is missing, the exception is printed and the IR flag is cleared so
            // no send is attempted.
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException is caught; the lookup failure is printed before the flag
            // is cleared.
            e.printStackTrace();
            // Clearing the flag makes sendIrdaCommand skip invoke, so the null irsendMethod is
            // never used.
            hasIrSupport = false;
        }
    }

    /**
     * Called only on API 19 and above; the manager it stores is what transmitCode uses to send.
     */
    @TargetApi(23)
    public void initConsumerIr() {

        // Get Consumer Ir service
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }


    @Override
    public void onClick(View view) {
        // Incremented before the API check, so clicks on both paths are counted.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitCode(view);
            // Every seventh click on this path logs one "join_group" event and resets the count.
            // For example, clicks 7 and 14 after creation each log once.
            if (clickCount==7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id combines the hosting activity's local class name with a fixed
                // suffix, so events from different host activities stay apart.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if test is always true when reached, because it is the exact opposite of
            // the first branch; the analytics event is not logged on this path.
            sendIrdaCommand(view);
        }
    }

}
