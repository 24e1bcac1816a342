/*
 * Shows a two-page remote-control layout and sends infrared codes when its buttons are pressed.
 * onCreateView inflates the flipper layout and wires each listed button to onClick. It turns each
 * hard-coded hex code string into a comma-separated decimal string through parseIrCode and stores
 * it in irCodes under the button's view id. It then binds ConsumerIrManager on API 19 and up, or
 * the reflective "irda" service below 19. onClick picks the same route by API level and calls
 * transmitConsumerIr or sendLegacyIr, which look the code up by the clicked view's id, so
 * onCreateView must run before any click to fill irCodes, hasIrEmitter and the IR handles.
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
 * Acts as the click listener for its own IR buttons, so one onClick serves the whole layout; every
 * field below is filled in onCreateView and read on the click path.
 */
public class RemoteControlFragment3 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View RemoteContent;
    ViewFlipper viewFlipper;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;
    Button flipButton;
    /**
     * Counts clicks since the last analytics event; onCreateView zeroes it, and onClick resets it
     * after the seventh click on API 19 and up.
     */
    int clickCount;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Boxed flag that both send methods unbox, so it must be assigned before the first click;
     * below API 19 it is overwritten with whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * The "irda" system service object; it is used only as the receiver for the reflected call.
     */
    Object legacyService;
    /**
     * Reflected write_irsend(String) method; it stays null when the lookup fails or never ran, and
     * sendLegacyIr checks for that before invoking.
     */
    Method irSendMethod;

    /**
     * Set only by initConsumerIr on API 19 and up, and read by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Maps a button's view id to the string parseIrCode built for it; a view with no entry gets
     * null from get, and nothing is sent.
     */
    SparseArray<String> irCodes;

    /**
     * Passes the whole comma-separated string, leading value included, to write_irsend by
     * reflection on legacyService. The caught exceptions are only printed, so a failed send shows
     * nothing to the user.
     */
    private void sendLegacyIr(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter && irSendMethod != null) {
            try {
                irSendMethod.invoke(legacyService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    // Sends the code through ConsumerIrManager; the first value is the carrier frequency, the rest the pattern
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            // parseIrCode ends the string with a comma, but String.split drops trailing empty
            // strings, so e.g. "41451,260,546," gives three elements and a pattern of two.
            String[] durationArray = irCode.split(",");
            // The pattern takes every element after the first; a string holding only the leading
            // value yields an empty pattern.
            int[] irPattern = new int[(durationArray.length-1)];
            for (int i=0; i < irPattern.length;i++) {
                // Parsing is decimal. The stored durations are already decimal; a failure here is
                // not caught by the try below.
                irPattern[i] = Integer.parseInt(durationArray[(i + 1)]);
                Log.d("PATTERN",durationArray[(i + 1)]);
            }
            try {
                // NumberFormatException extends IllegalArgumentException, so a non-numeric first
                // element is caught here, as is any IllegalArgumentException thrown by transmit.
                consumerIrManager.transmit(Integer.parseInt(durationArray[0]), irPattern);
                Log.d("FREQ",durationArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework attaches the returned view
        // itself.
        RemoteContent = inflater.inflate(R.layout.view_flipper, container, false);




        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // nullsetting clickcount
        clickCount=0;


        // The flipper page switch is handed to a separate listener that receives this fragment.
        flipButton = (Button) RemoteContent.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) RemoteContent.findViewById(R.id.viewflipper);
        // fadeOutAnimation holds the platform fade_in and becomes the flipper's in-animation,
        // while fadeInAnimation holds fade_out and becomes the out-animation.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeOutAnimation);
        viewFlipper.setOutAnimation(fadeInAnimation);
        flipButton.setOnClickListener(new ViewFlipperNextListener2(this));

        // First value of hasIrEmitter is whether the device declares the consumer-IR feature; the
        // legacy branch below may replace it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) RemoteContent.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.index)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.Ok_Up)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.volume_UP)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.Ok_left)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.Ok)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.Ok_right)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.volume_DOWN)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.OK_Down)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.menu_full)).setOnClickListener(this);

        ((Button) RemoteContent.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) RemoteContent.findViewById(R.id.yellow)).setOnClickListener(this);
        // Filled in the same pass as the listeners. Each string is converted here once per view
        // creation, using the running device's API level, release and manufacturer.
        irCodes = new SparseArray<>();

        // Each stored string has the word layout parseIrCode reads: a first word it drops, a hex
        // frequency word, two words it drops, then the hex durations.
        irCodes.put(R.id.powerOnOff,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));


        irCodes.put(R.id.mute,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.buttonAV,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button1,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button2,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button3,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button4,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button5,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button6,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button7,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button8,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button9,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.button0,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));



        irCodes.put(R.id.index,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.Ch_list,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.volume_UP,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));




        irCodes.put(R.id.volume_DOWN,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));




        irCodes.put(R.id.channel_UP,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));




        irCodes.put(R.id.channel_DOWN,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));



        irCodes.put(R.id.menu_full,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));




        irCodes.put(R.id.Ok,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));




        irCodes.put(R.id.Ok_left,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));



        irCodes.put(R.id.Ok_right,parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));



        irCodes.put(R.id.Ok_Up,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));


        irCodes.put(R.id.OK_Down,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        // Colors

        irCodes.put(R.id.red,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        irCodes.put(R.id.green,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));

        irCodes.put(R.id.blue,parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));

        irCodes.put(R.id.yellow,parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));

        // This routing matches onClick: API 19 and up always use ConsumerIrManager. Below 19 the
        // reflective service is looked up only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            // Below API 19, sending now depends on whether reflection found write_irsend, not on
            // the feature check.
            hasIrEmitter = irSendMethod != null;
        }

        return RemoteContent;

    }

    /**
     * Turns a space-separated hex code string into a comma-separated decimal string: a computed
     * leading value, then one entry per remaining word, each followed by a comma. Words are
     * replaced in place in irList, so the loop index matches the output position.
     */
    protected String parseIrCode(String irCodeString) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList rejects remove
        // and add.
        List<String> irList = new ArrayList<>(Arrays.asList(irCodeString.split(" ")));
        int frequency;

        irList.remove(0); //Remove protcol value
        // After the first remove, index 0 holds the second word, which is parsed as hex.
        frequency = Integer.parseInt(irList.remove(0), 16); //Parse frequency and remove
        // The third and fourth words are dropped unread, so the output length follows the words
        // actually present, not any count those words hold.
        irList.remove(0);
        irList.remove(0);
        for (int i = 0; i < irList.size(); i++) {
            // Build.VERSION.RELEASE is compared as a string, lexicographically, so "4.4.4" counts
            // as at or above "4.4.3".
            int sdkVersion = Build.VERSION.SDK_INT;
            int duration;
            // On API 19 before 4.4.3 the words are only converted from hex to decimal and stay
            // cycle counts: 0x15 becomes 21, not 546.
            if (sdkVersion != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Before API 19 only HTC devices get the scaled durations; others get the decimal counts
                if (sdkVersion < 19 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Keeps the plain decimal count, e.g. word 000A becomes 10, and skips the
                    // shared set below.
                    irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
                    continue;
                }
                // Scaled case: the hex word times 26, e.g. word 000A is 10 and becomes 260.
                duration = Integer.parseInt(irList.get(i), 16) * 26;
            } else {
                duration = Integer.parseInt(irList.get(i), 16);
            }
            // Shared write-back for the scaled case and the API 19 unscaled case.
            irList.set(i, Integer.toString(duration));
        }
        // Leading value is computed as (int) (1e6 / (frequency * 0.241246)) and truncated, e.g. a
        // frequency word 0064 (100) gives 1e6 / 24.1246 = 41451.46, stored as 41451. It is
        // inserted after the loop so the loop indices cover only durations.
        irList.add(0, Integer.toString((int) (1e6 / (frequency * 0.241246))));
        // Every value, the last included, gets a trailing comma; transmitConsumerIr relies on
        // String.split discarding the final empty element.
        String temp = "";
        for (String value : irList) {
            temp += value + ",";
        }
        return temp;
    }

    /**
     * Fetches the "irda" system service and reflects its public write_irsend(String). A missing
     * method only prints the stack trace and leaves irSendMethod null. onCreateView calls this
     * only after finding the service non-null, since getClass on null would throw.
     */
    public void initLegacyIr() {
        legacyService = getActivity().getSystemService("irda");
        Class legacyClass = legacyService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irSendMethod = legacyClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The annotation only covers lint. Callers run this only when SDK_INT >= Build.VERSION_CODES.KITKAT.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
            // Must run before any click on API 19 and up, because transmitConsumerIr calls
            // transmit on this field.
            consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Incremented on both routes, but only the API 19 and up route resets it.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The send happens first; the analytics step follows on the same click.
            transmitConsumerIr(v);
            if(clickCount == 7) {
                // Every seventh click logs an analytics event and resets the counter.
                clickCount = 0;
                Bundle params = new Bundle();
                // The event is JOIN_GROUP with a fixed group id and an item id made from the
                // hosting activity's local class name plus "_RC".
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                String id = getActivity().getLocalClassName() + "_RC";
                params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged, whatever the counter reaches.
            sendLegacyIr(v);
        }
    }

}
