/*
 * Shows a TV remote-control screen inside a view flipper and sends an infrared pattern for each of
 * its keys. onCreateView inflates the layout, points each remote key at this fragment's onClick,
 * fills irCodes with one converted pattern per key id through parseIrCode, and then prepares the
 * one sender that suits the SDK level. On SDK 19 and up, onClick hands the view to transmitIr,
 * which splits the stored string and calls ConsumerIrManager. Below 19 it goes to
 * sendIrByReflection, which passes the whole string to a write_irsend method found by reflection
 * on the "irda" system service. hasIrSupport, irCodes and the sender objects are all set in
 * onCreateView, so that must finish before any click is handled.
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
 * Acts as the shared click listener for every remote key, so one onClick serves them all; the flip
 * button is given a separate listener.
 */
public class RemoteControlFragment57 extends androidx.fragment.app.Fragment implements View.OnClickListener {


    /**
     * Set only on SDK 19 and up by initConsumerIr and read only by transmitIr; below 19 it stays
     * null.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Maps a key's view id to the comma-separated string from parseIrCode: the carrier frequency
     * first, then the on/off durations. Both send paths look it up by view.getId(), so a view with
     * no entry sends nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Boxed, and null until onCreateView assigns it, so unboxing it earlier would throw
     * NullPointerException. On SDK 19 and up it holds the feature check; below 19 it is true only
     * when write_irsend was resolved.
     */
    Boolean hasIrSupport;

    /**
     * Holds the "irda" system service object that irsendMethod is invoked on; set only below SDK
     * 19 and only when that service exists.
     */
    Object irdaService;
    /**
     * The service's write_irsend(String) method; it stays null when the lookup fails, which
     * sendIrByReflection treats as nothing to send.
     */
    Method irsendMethod;
    /**
     * Fade-in and fade-out loaded in onCreateView and applied to every flip of viewFlipper.
     */
    Animation inAnimation;
    Animation outAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;
    FirebaseAnalytics kAnalytics;
    View rootView;
    /**
     * Counts key presses since the last analytics event; only the SDK 19 branch of onClick resets
     * it, at 7.
     */
    int kClickCount;

    /**
     * Sends the key's stored string unchanged, frequency first and trailing comma included, as the
     * single String argument of write_irsend. Reflection failures are only printed, so a failed
     * send leaves the screen as it was.
     */
    private void sendIrByReflection(View view) {
        String irCodeString = irCodes.get(view.getId());

        // Views with no entry in irCodes get null and send nothing. hasIrSupport is unboxed here,
        // and this is fine because onCreateView sets it before it attaches any click listener.
        if (irCodeString != null && hasIrSupport && irsendMethod != null) {
            try {
                // irdaService is the receiver; an InvocationTargetException wraps whatever
                // write_irsend itself throws.
                irsendMethod.invoke(irdaService, irCodeString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            hasIrSupport.booleanValue();
        }
    }

    @TargetApi(23)
    private void transmitIr(View view) {
        String irCodeString = irCodes.get(view.getId());

        if (irCodeString != null && hasIrSupport) {
            // For "41451,416,832," split gives ["41451", "416", "832"], because split drops
            // trailing empty strings and the final comma adds no element.
            String[] patternStrings = irCodeString.split(",");
            // One slot fewer than the parts since part 0 is the frequency; in the example above
            // the pattern has 3 - 1 = 2 entries, {416, 832}, and an entry holding only a frequency
            // gives an empty pattern.
            int[] pattern = new int[patternStrings.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Shifted by one index to skip the frequency part.
                pattern[i] = Integer.parseInt(patternStrings[i + 1]);
                Log.d("PATTERN", patternStrings[i + 1]);
            }

            try {
                // transmit takes the carrier frequency in hertz first, then alternating on/off
                // durations; an IllegalArgumentException from it is printed and the press is
                // dropped.
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), pattern);
                // Logged only when transmit returns without throwing.
                Log.d("FREQ", patternStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            hasIrSupport.booleanValue();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view and all the sending state in one pass; clicks read hasIrSupport, irCodes and
     * the sender objects, and they can only arrive once this returned view is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Used only by onClick for the one-event-per-seven-presses log.
        kAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so counting starts fresh with the new view.
        kClickCount = 0;
        flipButton = rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Both fades come from the platform's stock animations, loaded with the application
        // context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The flip button's listener is built with this fragment, so flip presses pass through
        // neither onClick nor the click counter.
        flipButton.setOnClickListener(new SecondFlipperNextListener2(this));


        // The feature check gates individual sends; below SDK 19 it is reset from the irda lookup.
        // On SDK 19 and up, ConsumerIrManager is looked up whether or not the feature is reported.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each key wired from here down also gets an irCodes entry further on, so onClick finds a
        // code for any of them.
        Button mute = rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOff = rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button button12 = rootView.findViewById(R.id.buttonAV);
        button12.setOnClickListener(this);


        Button button0 = rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button CH_list = rootView.findViewById(R.id.Ch_list);
        CH_list.setOnClickListener(this);


        Button Ok_up = rootView.findViewById(R.id.Ok_Up);
        Ok_up.setOnClickListener(this);

        Button vol_up = rootView.findViewById(R.id.volume_UP);
        vol_up.setOnClickListener(this);

        Button ch_up = rootView.findViewById(R.id.channel_UP);
        ch_up.setOnClickListener(this);

        Button Ok_left = rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        Button Ok = rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button Ok_right = rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button vol_down = rootView.findViewById(R.id.volume_DOWN);
        vol_down.setOnClickListener(this);

        Button ch_down = rootView.findViewById(R.id.channel_DOWN);
        ch_down.setOnClickListener(this);

        Button Ok_down = rootView.findViewById(R.id.OK_Down);
        Ok_down.setOnClickListener(this);

        Button Menu = rootView.findViewById(R.id.menu_full);
        Menu.setOnClickListener(this);

        Button Red = rootView.findViewById(R.id.red);
        Red.setOnClickListener(this);

        Button Green = rootView.findViewById(R.id.green);
        Green.setOnClickListener(this);

        Button Blue = rootView.findViewById(R.id.blue);
        Blue.setOnClickListener(this);

        Button Yellow = rootView.findViewById(R.id.yellow);
        Yellow.setOnClickListener(this);


        /* Setting the IR codes */

        irCodes = new SparseArray<>();

        // Each key's code is converted once here, so its durations are fixed by the SDK level and
        // maker at view creation rather than at each press.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.mute, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.buttonAV, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button1, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button2, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button3, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button4, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button5, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button6, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button7, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button8, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.button9, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.button0, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.index, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ch_list, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.volume_UP, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.channel_UP, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        irCodes.put(R.id.menu_full, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok_left, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok_right, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.OK_Down, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.red, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.green, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.blue, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.yellow, parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));


        // Only one sender is prepared: ConsumerIrManager on SDK 19 and up, the reflected irda
        // service below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Below SDK 19 the reflected service is set up only when the "irda" service exists, so
            // irdaService and irsendMethod stay null otherwise.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
            }
            // Replaces the feature check, so below 19 support means write_irsend was resolved;
            // when the irda service is absent irsendMethod stays null and this is false.
            hasIrSupport = irsendMethod != null;
        }

        // The same view is kept in rootView for the fragment's later use.
        return  rootView;

    }

    // Converts a hex IR code into a "frequency,duration,duration,..." string
    protected String parseIrCode(String irstr) {
        // Expects at least four space-separated hex words: fewer makes remove(0) throw
        // IndexOutOfBoundsException, and a word that is not hex makes parseInt throw
        // NumberFormatException.
        String retString = "";
        int freq = 0;
        String raw = irstr;
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // header words are removed below.
        List<String> rawArray = new ArrayList<>(Arrays.asList(raw.split(" ")));
        // The first header word is dropped unread.
        rawArray.remove(0);
        // The second word, read as hex, is the frequency word; for example "0064" gives 100.
        freq = Integer.parseInt(rawArray.remove(0), 16);
        // The third and fourth header words are dropped too, so from here on the list holds only
        // duration words.
        rawArray.remove(0);
        rawArray.remove(0);

        // Each word is replaced in place by its decimal duration, keeping the list order as the
        // on/off order.
        for (int i = 0; i < rawArray.size(); i++) {
            int count = 0;
            // On SDK 19 before 4.4.3 each duration is the hex word read as a number ("0010" gives
            // 16). From 4.4.3, or on an HTC device at any level, it is that number times 26
            // ("0010" gives 416). Otherwise, below SDK 19 on other makers, it is the plain number
            // too.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                count = Integer.parseInt(rawArray.get(i), 16);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                count = Integer.parseInt(rawArray.get(i), 16) * 26;
            } else {
                count = Integer.parseInt(rawArray.get(i), 16);
            }
            // Stored as a decimal string so the list can be joined into the comma-separated
            // result.
            rawArray.set(i, Integer.toString(count));
        }

        // For a frequency word of 100: 100 * 0.241246 = 24.1246, then 1000000 / 24.1246 =
        // 41451.46, cut to 41451 by the int cast. A word of 0 makes the quotient infinite, which
        // the cast turns into Integer.MAX_VALUE.
        double scaledFreq = freq * 0.241246;
        // Put at index 0 because transmitIr reads part 0 as the frequency and the rest as the
        // pattern.
        rawArray.add(0, Integer.toString((int) (1000000 / scaledFreq)));
        for (String str : rawArray) {
            // Every element, the last included, gets a comma after it: [41451, 416, 832] becomes
            // "41451,416,832,", and a code with no duration words becomes just "41451,".
            retString += str + ",";
        }
        return retString;
    }

    /**
     * Called only below SDK 19 after onCreateView found a non-null "irda" service. It fetches the
     * service again and looks up a public write_irsend method on its runtime class; if that fails,
     * the exception is printed and irsendMethod keeps its earlier value.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");//初始化irdaService对象
        Class<? extends Object> irdaClass = irdaService.getClass();
        // getMethod matches a single String parameter, which is what sendIrByReflection passes.
        Class cmdType[] = new Class[]{String.class};

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", cmdType);//获取发射函数方法对象
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Runs only on SDK 19 and up, matching the check in onCreateView and in onClick.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Counts every press, then routes it by SDK level: 19 and up transmits through
     * ConsumerIrManager, below 19 through the reflected service.
     */
    @Override
    public void onClick(View view) {
        kClickCount++;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // With the counter starting at 0, presses 1 to 6 only transmit and the 7th also logs
            // one event and resets, so one event is logged per seven presses. Below SDK 19 the
            // counter still rises but is never reset or logged here.
            if (kClickCount == 7) {
                kClickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID joins the hosting activity's local class name with "_RC", so presses
                // from different hosting activities are logged apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (getActivity().getLocalClassName() + "_RC"));
                // Logged under the "join_group" event with GROUP_ID "Remote_Button_Clicks".
                kAnalytics.logEvent("join_group", bundle);
            }

        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            sendIrByReflection(view);
        }
    }


}
