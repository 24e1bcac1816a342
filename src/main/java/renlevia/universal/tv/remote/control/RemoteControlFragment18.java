/*
 * Shows a TV remote screen whose buttons send infrared commands, with the sending path chosen by
 * API level. onCreateView inflates the layout, registers this fragment as the click listener of
 * the remote buttons, and fills irCodes with one command string per view id, each built by
 * buildIrSignal. It then prepares either ConsumerIrManager through initConsumerIr on API 19 and
 * up, or the reflected irda method through initIrda below 19, and sets hasIrEmitter. onClick later
 * looks up the clicked view's id in irCodes and hands the string to transmitIr or sendViaIrda, so
 * all of these fields must be set before the first click. On API 19 and up, every seventh click is
 * reported to Firebase Analytics.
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
 * One onClick serves every remote button and tells them apart only by view id, so the ids
 * registered in onCreateView and the keys of irCodes must match for a button to send anything.
 */
public class RemoteControlFragment18 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;
    /**
     * Maps view ids to command strings of the form "frequency,d1,d2,...," made by buildIrSignal;
     * filled in onCreateView and read by transmitIr and sendViaIrda.
     */
    SparseArray<String> irCodes;
    /**
     * The irda system service object; set only by initIrda below API 19 and used as the target of
     * writeIrsendMethod.
     */
    Object service;
    /**
     * write_irsend(String) found on service by reflection; stays null when the service has no such
     * public method.
     */
    Method writeIrsendMethod;
    /**
     * Gate checked by both send paths: on API 19 and up it holds the consumer IR feature flag,
     * below 19 whether writeIrsendMethod was found.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr on API 19 and up and read only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * Clicks since the view was created or since the last analytics event; after onCreateView only
     * onClick changes it.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Sends the IR command of the clicked button through the "irda" system service,
     * used below API 19.
     */
    private void sendViaIrda(View view) {
        // A view id with no entry in irCodes, such as the index button, yields null here, and the
        // click sends nothing.
        String irCommand = irCodes.get(view.getId());

        // hasIrEmitter is a Boolean set in onCreateView and unboxed here. Below API 19 it is only true
        // once writeIrsendMethod was found, so this check keeps writeIrsendMethod unused otherwise.
        if (irCommand != null && hasIrEmitter) {
            try {
                // The whole comma-separated command from buildIrSignal is passed as the single
                // String argument; any exception from the reflective call is printed and the click
                // is dropped.
                writeIrsendMethod.invoke(service, irCommand);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // The command has the form "frequency,d1,d2,...,": the text before the first comma is the
        // carrier value for transmit, and everything after it is the on/off pattern.
        String irCommand = irCodes.get(view.getId());

        if (irCommand != null && hasIrEmitter) {
            String freqString = irCommand.split(",")[0];
            // The substring still ends with the trailing comma added by buildIrSignal;
            // String.split drops trailing empty strings, so no empty element reaches parseInt
            // below.
            String irString = irCommand.substring(irCommand.indexOf(",") + 1);

            String[] patternStrings = irString.split(",");

            // The values are already decimal integer strings because buildIrSignal converted the
            // hex words; with the example traced in buildIrSignal on API 20 and up, this array
            // becomes {416, 832}.
            int[] pattern = new int[patternStrings.length];
            for(int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(patternStrings[i]);
                Log.d("PATTERN", patternStrings[i]);
            }

            try {
                // NumberFormatException from parseInt is an IllegalArgumentException, so a bad
                // frequency and a pattern that transmit rejects both end in the catch below, which
                // only prints a stack trace.
                irManager.transmit(Integer.parseInt(freqString), pattern);
                Log.d("FREQ", freqString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the Fragment default.
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned rootView is what the fragment
        // shows.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The click counter starts over each time the view is created, so the cycle of seven
        // analytics clicks counts from here.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        // Each flip fades the old page out while the new one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets a FlipperNextListener built with this fragment rather than this
        // fragment itself, and it has no entry in irCodes.
        flipButton.setOnClickListener(new FlipperNextListener(this));
        // Read once per view creation; below API 19 it is replaced after the irda setup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Each remote button from here on uses this fragment as its listener, so its click runs
        // onClick.
        mute.setOnClickListener(this);

        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);


        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);


        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);


        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);


        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);


        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);


        Button index = (Button) rootView.findViewById(R.id.index);
        // index is wired to onClick but has no irCodes entry, so clicking it sends nothing; on API
        // 19 and up it still counts toward the analytics click total.
        index.setOnClickListener(this);

        Button ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);

        Button ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_Up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);

        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);


        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);


        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);


        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);


        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        /**
         * Maps ids of GUI elements to IR button codes.
         */
        irCodes = new SparseArray<>();

        //Power
        irCodes.put(R.id.powerOnOff, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Every command is converted once, here, by buildIrSignal, whose output depends on
        // SDK_INT, RELEASE and MANUFACTURER, so each stored string already carries the number
        // format for the send path chosen below.
        irCodes.put(R.id.mute, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//mute
        irCodes.put(R.id.buttonAV, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//AV
        //Digits
        irCodes.put(R.id.button1, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));//1
        irCodes.put(R.id.button2, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));//2
        irCodes.put(R.id.button3, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));//3
        irCodes.put(R.id.button4, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//4
        irCodes.put(R.id.button5, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//5
        irCodes.put(R.id.button6, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//6
        irCodes.put(R.id.button7, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//7
        irCodes.put(R.id.button8, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//8
        irCodes.put(R.id.button9, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//9
        irCodes.put(R.id.button0, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//0
        irCodes.put(R.id.Ch_list, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//channel list
        irCodes.put(R.id.volume_UP, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//volume +
        irCodes.put(R.id.volume_DOWN, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));//volume -
        irCodes.put(R.id.channel_UP, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));///channel +
        irCodes.put(R.id.channel_DOWN, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//channel -
        irCodes.put(R.id.menu_full, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));//menu full
        irCodes.put(R.id.Ok, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//Ok
        irCodes.put(R.id.Ok_left, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//ok left
        irCodes.put(R.id.Ok_right, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));//ok right
        irCodes.put(R.id.Ok_Up, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));//ok up
        irCodes.put(R.id.OK_Down, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//ok down
        irCodes.put(R.id.red, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//red
        irCodes.put(R.id.green, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//green
        irCodes.put(R.id.blue, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//blue
        irCodes.put(R.id.yellow, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));//yellow


        //API 19 and up use ConsumerIrManager, older devices the "irda" service
        int sdkInt = Build.VERSION.SDK_INT;

        // onClick uses the same cutoff (KITKAT is 19), so whichever object is prepared here is the
        // one the click path reads.
        if (sdkInt >= 19) {
            // On API 19 and up hasIrEmitter keeps the feature-flag value read above.
            initConsumerIr();
        } else if (sdkInt < 19) {

            // The consumer IR feature flag does not exist here, so the irda service itself
            // decides; without it service and writeIrsendMethod stay null.
            if (getActivity().getSystemService("irda") != null) {
                // initIrda looks the service up again, because it needs the object itself for
                // reflection.
                initIrda();
            }
            // This overwrites the feature-flag value, so below API 19 sending depends only on
            // whether write_irsend was found.
            hasIrEmitter = writeIrsendMethod != null;

        }

        return rootView;
    }


    /**
     * Constructs an IR command for transmitting via IR emitter.
     *
     * Returned command consists of the frequency and
     * the IR pattern, each value followed by a comma.
     *
     * @param htcIrCode IR code as space-separated hex words: a leading word,
     *                  the frequency word, two count words, then the durations
     * @return IR command string
     */
    protected String buildIrSignal(String htcIrCode) {
        // Arrays.asList returns a fixed-size list that rejects remove, so it is copied into an
        // ArrayList before the removes below.
        List<String> buffer = new ArrayList<>(Arrays.asList(htcIrCode.split(" ")));
        //remove first entry
        buffer.remove(0);
        //extract frequency
        String freqHex = buffer.remove(0);

        // With fewer than four words these removes throw IndexOutOfBoundsException, and a non-hex
        // word throws NumberFormatException; nothing here catches either, so such a literal makes
        // onCreateView fail.
        int freqInt = Integer.parseInt(freqHex, 16);
        //remove 2 entries
        buffer.remove(0);
        // The two count words are discarded; the pattern length comes only from how many words
        // follow them.
        buffer.remove(0);

        //convert each entry in buffer to integer
        for (int i = 0; i < buffer.size(); i++) {
            // The branches are tried in order: API 19 with a release string below "4.4.3" in text
            // order takes the first, every other device on API 19 or later takes the second, and
            // only earlier non-HTC devices reach the last.
            int intVal;
            // KITKAT (19) before 4.4.3 keeps the raw word value, so "0015" becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                intVal = Integer.parseInt(buffer.get(i), 16);
            }
            //htc seems to require this calculation
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For a word "0010" this branch gives 16 * 26 = 416, while the other two branches
                // keep 16.
                intVal = Integer.parseInt(buffer.get(i), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the word keeps its raw value too, so the irda
                // path gets decimal values only.
                intVal = Integer.parseInt(buffer.get(i), 16);
            }
            // Each hex word is replaced in place by its decimal text, so the list keeps its size
            // and order.
            buffer.set(i, Integer.toString(intVal));
        }

        // Worked example: for "0000 0064 0001 0000 0010 0020" the frequency word 0x64 is 100, and
        // 1000000 / (100 * 0.241246) is about 41451.8.
        double frequency = 1000000 / (freqInt * 0.241246);

        // The int cast truncates, so 41451.8 becomes 41451, and that value is put ahead of the
        // durations as the first field.
        buffer.add(0, Integer.toString((int) frequency));

        // Values are joined with +=, building a new string for each value; on API 20 and up the
        // example above ends as "41451,416,832,".
        String irSignal = "";
        for (String value : buffer) {
            // Every value, including the last, is followed by a comma, e.g. "38028,8918,4472,..."
            // on API 20 and up.
            irSignal += value + ",";
        }
        return irSignal;
    }

    /**
     * Runs only below API 19 and only after onCreateView saw a non-null irda service; its result
     * decides hasIrEmitter there.
     */
    public void initIrda () {

        service = getActivity().getSystemService("irda");
        Class<?> serviceClass = service.getClass();
        Class<?>[] parSR = {String.class};

        try {
            // Only a public method named write_irsend taking one String matches; if there is none,
            // the exception is printed and writeIrsendMethod stays null, which onCreateView turns
            // into hasIrEmitter false.
            writeIrsendMethod = serviceClass.getMethod("write_irsend", parSR);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }
    //API on which ConsumerManager and IR-Module is available = 19
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr () {

        // The manager is stored in irManager so transmitIr does not look it up on each click;
        // onCreateView calls this only on API 19 and up.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Called when IR button is clicked and dispatches
     * the signal depending on SDK.
     * @param view IR button
     */
    @Override
    public void onClick(View view) {
        // Counts every click that reaches here, including clicks on buttons with no code and
        // clicks where nothing is sent.
        clickCount += 1;

        // Same cutoff as the setup in onCreateView, so transmitIr only runs where irManager was fetched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitIr(view);

            //every seventh click is reported to analytics
            if (clickCount == 7){
                // Resetting to zero makes the event fire on clicks 7, 14, 21 and so on since the
                // view was created.
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins getActivity()'s getLocalClassName() with "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_" + "RC");
                // Logs the JOIN_GROUP event with a fixed group id, whether or not the clicks
                // before it transmitted anything.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below API 19 clicks are counted, but on this path clickCount is never reset and no
            // analytics event is logged.
            sendViaIrda(view);

        }

    }



}
