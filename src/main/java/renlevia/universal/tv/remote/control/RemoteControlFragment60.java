/*
 * Shows a flipper-based TV remote page whose buttons each send a stored IR code. onCreateView
 * wires the buttons and builds irCodes by running every code string through parseIrCode, which
 * yields a comma-separated line with the frequency first and then the durations. It also picks the
 * sending path for the device: a ConsumerIrManager from SDK 19, or a reflectively found
 * write_irsend method on the irda service below that. onClick later reads the same shared fields
 * (irCodes, hasIrEmitter, consumerIrManager, irService, writeIrsendMethod), so it relies on
 * onCreateView having run first. On SDK 19 and above, every seventh press handled by onClick also
 * logs one analytics event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote control page with a view flipper that sends IR codes for each button.
 */
public class RemoteControlFragment60 extends androidx.fragment.app.Fragment implements View.OnClickListener{
    /**
     * The flipper, its two fade animations and flipButton are only set up in onCreateView;
     * flipping is handled by the listener given to flipButton, not by onClick.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipButton;
    View rootView;


    /**
     * Maps a button view id to the string parseIrCode built for it, frequency first and then
     * durations, each followed by a comma. An id with no entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Counts presses seen by onClick; it is reset to 0 in onCreateView and, on SDK 19 and up,
     * after every seventh press.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Set during view creation from the package manager feature check, or below SDK 19 from the
     * irda lookup. Both send paths skip transmitting when it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Only set below SDK 19 when the irda service exists. It is the receiver for writeIrsendMethod.
     */
    Object irService;
    // write_irsend method of the IrDA service, resolved by reflection
    Method writeIrsendMethod;

    /**
     * Only set on SDK 19 and above, by initConsumerIr; transmitPattern is its only reader.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Passes the whole comma-separated line for the pressed button, unchanged, to the reflected
     * write_irsend call. Nothing is sent when the id has no code, hasIrEmitter is false or the
     * method was not found; any of the three reflection exceptions is printed and that press is
     * dropped.
     */
    private void sendByReflection(View v) {
        String irCode = irCodes.get(v.getId());

        if (irCode != null) {
            if (hasIrEmitter && writeIrsendMethod != null){

                try {
                    writeIrsendMethod.invoke(irService, irCode);
                } catch (IllegalArgumentException e) {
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
     * TargetApi only silences lint. The runtime guard is the SDK_INT >= Build.VERSION_CODES.KITKAT check made before
     * calling this method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null) {
            if (hasIrEmitter){
                // parseIrCode ends the string with a comma, and String.split drops trailing empty
                // strings, so "41451,416,832," gives three parts rather than four.
                String[] pattern = irCode.split(",");
                // The first part is the carrier frequency, so the duration array holds one element
                // fewer; for the three parts above it becomes [416, 832].
                int[] patternIntArray = new int[pattern.length - 1];

                // Copies the parts after the first into the int array as decimal values, logging
                // each under the PATTERN tag.
                for (int i = 0; i < patternIntArray.length; ++i) {
                    patternIntArray[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d("PATTERN", pattern[i + 1]);
                }
                // NumberFormatException extends IllegalArgumentException, so a bad frequency part
                // lands in this catch, as does an IllegalArgumentException from transmit; either
                // way the trace is printed and the press is dropped. FREQ is logged only after
                // transmit returns.
                try {
                    int frequency = Integer.parseInt(pattern[0]);
                    consumerIrManager.transmit(frequency, patternIntArray);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException eIllegalArgument) {
                    eIllegalArgument.printStackTrace();

                }
            }
        }
    }



    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Runs before any click can arrive, and every field onClick reads is set here or in the init
     * methods it calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());


        // Reset here so each newly created view starts its analytics count from zero.
        clickCount = 0;
        // Get reference of widgets from XML layout
        flipButton = rootView.findViewById(R.id.view_flipper_button);
         viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Animation
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Set In and Out animation to the viewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Flip presses go to FlipperNextClickListener15 rather than to onClick, so they never send
        // IR or count toward clickCount.
        flipButton.setOnClickListener(new FlipperNextClickListener15(this));

        // This single check gates both the ConsumerIrManager path and the reflection path. Below
        // SDK 19 it is reset from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Every remote button shares this fragment as its listener; onClick tells them apart only
        // by the view id used as the irCodes key.
        Button mute = (Button) rootView.findViewById(R.id.mute);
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

        // index gets a code below but Ch_list does not, so a Ch_list press counts toward
        // clickCount yet sends nothing.
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);



        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button)rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        // Ok has no entry in irCodes either, so it behaves like Ch_list.
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        // red, green, blue and yellow likewise have no codes in irCodes.
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Initialize the map that stores (Button ID, Ir code)
        irCodes = new SparseArray<String>();
        // Add (Button ID, Ir code) to the Map { put(int key, String value) }
        irCodes.put(R.id.powerOnOff,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Each code string is converted once, here, and the result depends on the SDK level,
        // release string and manufacturer of the running device, so the stored strings are
        // specific to that device.
        irCodes.put(R.id.mute,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015" +
                        " 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015" +
                        " 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015" +
                        " 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015" +
                        " 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015" +
                        " 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.buttonAV,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Ids act as unique keys, so a second put with the same id would replace the earlier code.
        irCodes.put(R.id.button0,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button1,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button2,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button3,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button4,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button5,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));


        irCodes.put(R.id.button6,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button7,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button8,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button9,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.index,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.volume_UP,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));


        irCodes.put(R.id.volume_DOWN,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_UP,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_DOWN,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));


        irCodes.put(R.id.menu_full,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_left,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_right,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_Up,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.OK_Down,
                parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));


        //Android sdk version 19 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below SDK 19 this branch is skipped and consumerIrManager stays null, which is fine
            // because onClick only calls transmitPattern from SDK 19.
            initConsumerIr();
        }
        //Android sdk version below 19
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // initIrdaService needs a non-null irda service, which the condition above ensures.
            initIrdaService();
            // Replaces the feature-check result: the reflection path counts as available only when
            // write_irsend was found.
            hasIrEmitter = writeIrsendMethod != null;
        }

        // Below SDK 19 without an irda service neither init runs; hasIrEmitter keeps the
        // feature-check value, but writeIrsendMethod is null, so sendByReflection sends nothing.
        return rootView;
    }


    /**
     * Turns a space-separated hex code into the comma-separated string the send paths read. It
     * drops the first word, reads the second as a hex frequency word, drops the third and fourth,
     * converts each remaining word into a decimal duration and puts a derived frequency in front.
     * Trace on SDK 19 from 4.4.3 with "0000 0064 0001 0000 0010 0020": frequency word 0x64 = 100,
     * durations 16*26 = 416 and 32*26 = 832, prefix 1000000 / (100 * 0.241246) = 41451.46,
     * truncated to 41451, giving "41451,416,832,".
     */
    protected String parseIrCode(String irCode) {
        // Split the hex code into a list of its words
        List<String> irCodeList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Remove the first word
        irCodeList.remove(0);
        // Read the frequency word
        int frequency = Integer.parseInt(irCodeList.remove(0), 16);
        // Remove the next word
        irCodeList.remove(0);
        // Remove next word
        irCodeList.remove(0);
        // Loop though all the elements, converting them from hex to decimal durations
        for (int x = 0; x < irCodeList.size(); x++) {
            // sdk 19 before 4.4.3 takes the raw values
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // On SDK 19 before 4.4.3 each word becomes its plain decimal value, e.g. "0010"
                // becomes "16".
                irCodeList.set(x, Integer.toString(Integer.parseInt(irCodeList.get(x), 16)));
            }
            //ANDROID 4.4.3 OR Manufacturer HTC
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on HTC devices below 19, each value is multiplied by 26,
                // e.g. "0010" becomes 16 * 26 = 416. Below 19 on other manufacturers the words
                // become their plain decimal values.
                irCodeList.set(x, Integer.toString((Integer.parseInt(irCodeList.get(x), 16) * 26)));
            }
            else {
                // Reached only below SDK 19 on a device whose manufacturer is not HTC.
                irCodeList.set(x, Integer.toString(Integer.parseInt(irCodeList.get(x), 16)));
            }
        }
        // The int cast truncates toward zero. A frequency word of 0000 divides by zero in double
        // arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        String patternStr = Integer.toString((int) (1000000 / (frequency * 0.241246)));
        // Inserted at index 0 only after the loop, so the frequency is not itself converted as a
        // duration.
        irCodeList.add(0, patternStr);
        Iterator<String> it = irCodeList.iterator();

        // Every value, including the last, is followed by a comma; transmitPattern relies on split
        // dropping the trailing empty part.
        String tempStr = "";
        while (it.hasNext()) {
            tempStr += it.next() + ",";
        }
        return tempStr;
    }

    /**
     * Looks up a public write_irsend(String) on the runtime class of the irda service object. If
     * none exists, the NoSuchMethodException is printed and writeIrsendMethod stays null, which
     * onCreateView then turns into hasIrEmitter being false. A null service would throw
     * NullPointerException at getClass, so callers must check for it first.
     */
    public void initIrdaService() {
        // Runs only below SDK 19 and only when the irda service exists.
        irService = getActivity().getSystemService("irda");

        Class<?> IrdaManager = irService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = IrdaManager.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * The TargetApi annotation only affects lint; onCreateView calls this only on SDK 19 and
     * above, where CONSUMER_IR_SERVICE exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Routes each press by SDK level: from SDK 19 it transmits through ConsumerIrManager, and
     * below that it goes through the reflected method.
     */
    @Override
    public void onClick(View v) {

        // Incremented on every SDK level, but only the SDK 19 branch checks and resets it, so no
        // analytics event is logged below 19.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Presses 1 to 6 log nothing; the seventh logs a join_group event and sets the count
            // back to 0, so the next event comes on press 14.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the host activity's local class name with an _RC suffix.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else
        {
            // If the current android sdk version is lower than 19,use the second method!
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                sendByReflection(v);
            }
        }
    }
}
