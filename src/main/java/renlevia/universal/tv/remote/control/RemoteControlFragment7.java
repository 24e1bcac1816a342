/*
 * Turns taps on a TV remote layout into infrared transmissions. onCreateView inflates a
 * ViewFlipper layout, registers 29 buttons with this fragment, and fills irPatterns by running
 * each button's space-separated hex code through encodeIrCode into a "frequency,duration,...,"
 * string. It then sets up either ConsumerIrManager on API 19 and up, or a reflective "irda"
 * service below it. onClick sends each press to transmitIr or sendIrReflective by the same API
 * split; both look up the pressed view's id in irPatterns and check hasIrEmitter. onCreateView
 * must run before any press, because it fills every field the send methods read.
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
 * Acts as the click listener for its own remote buttons; the flipper's next button gets a separate
 * listener instead.
 */
public class RemoteControlFragment7 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * The object returned for the "irda" system service; it is set only on the pre-API-19 path and
     * is the target of the reflective write_irsend call.
     */
    Object irService;
    /**
     * Public write_irsend(String) method found on irService's runtime class; it stays null unless
     * setupLegacyIrda finds it, and sendIrReflective sends nothing while it is null.
     */
    Method writeIrsendMethod;
    /**
     * Maps each button's view id to its encoded "frequency,d1,d2,...," string; an id with no entry
     * makes a press send nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Assigned only by setupConsumerIr on API 19 and up, which is the only range in which onClick
     * reaches transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set in onCreateView before any click listener can fire, and unboxed by both send methods.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    /**
     * Fade animations applied to the flipper, loaded from the application context in onCreateView.
     */
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts presses handled by onClick; it is reset to zero on each onCreateView and after every
     * seventh press on API 19 and up.
     */
    int clickCount;

    /**
     * Obtained in onCreateView and used only by onClick's every-seventh-press event.
     */
    FirebaseAnalytics analytics;

    /**
     * Process a remote control button press for older devices using the
     * reflective "irda" service
     */
    private void sendIrReflective(View view) {
        String IrcodeForCommandLower4;

        // SparseArray.get returns null for an id that was never put, which the check below turns
        // into a silent no-op.
        IrcodeForCommandLower4 = irPatterns.get(view.getId());

        // All three checks must pass. An unmapped id, a device without an emitter, or a failed
        // write_irsend lookup each make the press do nothing.
        if (IrcodeForCommandLower4 != null && hasIrEmitter && writeIrsendMethod != null) {
            // Any of the three reflection failures is only printed, so a failed send leaves the
            // screen unchanged and the press is lost.
            try {
                // The whole encoded string goes through unchanged, trailing comma included. Below
                // API 19 on non-HTC devices the durations in it are plain decimal counts.
                writeIrsendMethod.invoke(irService, IrcodeForCommandLower4);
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
        String IrcodeForCommandLower4;

        // Same lookup as the reflective path; a press on an unmapped view is ignored.
        IrcodeForCommandLower4 = irPatterns.get(view.getId());

        if (IrcodeForCommandLower4 != null && hasIrEmitter) {
            // split drops trailing empty strings, so the trailing comma adds no element:
            // "38028,546,546," gives ["38028","546","546"].
            String[] pattern = IrcodeForCommandLower4.split(",");

            // Index 0 is the frequency and the rest are durations, so the array is one shorter
            // than the split; a frequency-only string gives an empty array.
            int[] Ircodes = new int[pattern.length - 1];

            for (int i = 0; i < Ircodes.length; i++) {
                // This parse is outside the try below, so a NumberFormatException from a duration
                // is not caught here.
                Ircodes[i] = Integer.parseInt(pattern[i + 1]);
                // Logs every duration on every press, one log line per value.
                Log.d("PATTERN", pattern[i + 1]);
            }
            // The catch also covers a NumberFormatException from parsing pattern[0], because that
            // class extends IllegalArgumentException.
            try {
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), Ircodes);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", pattern[0]);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment's host attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // A recreated view starts the seventh-press cycle from zero.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flipper button has its own listener, so its taps never reach onClick or clickCount.
        flipperButton.setOnClickListener(new RemoteControlFragment7NextClickListener(this));


        // Must run before the setup branch below, which resets it below API 19 from the irda
        // lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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


        // Rebuilt on every view creation, and encoded at runtime because encodeIrCode's duration
        // scaling depends on the device's API level, release string and manufacturer. Every id
        // registered above gets an entry.
        irPatterns = new SparseArray<>();

        // All codes here begin with the same four tokens; encodeIrCode keeps only the second of
        // them, as the frequency, and converts everything after the fourth into durations.
        irPatterns.put(R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //one
        irPatterns.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //2
        irPatterns.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 3
        irPatterns.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //4
        irPatterns.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 5
        irPatterns.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //6
        irPatterns.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //7
        irPatterns.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //8
        irPatterns.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //9
        irPatterns.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //0
        irPatterns.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //index
        irPatterns.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //CH LIST
        irPatterns.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        //SOUND UP
        irPatterns.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //SOUND DOWN
        irPatterns.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //CHANNEL UP
        irPatterns.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //CHANNEL DOWN
        irPatterns.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //MENU FULL
        irPatterns.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //OK
        irPatterns.put(R.id.Ok, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //OK LEFT
        irPatterns.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //OK RIGHT
        irPatterns.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //OK UP
        irPatterns.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //OK DOWN
        irPatterns.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //RED
        irPatterns.put(R.id.red, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //GREEN
        irPatterns.put(R.id.green, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //BLUE
        irPatterns.put(R.id.blue, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //YELLOW
        irPatterns.put(R.id.yellow, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // On API 19 and up hasIrEmitter keeps the feature-check value. Below 19 with no "irda"
        // service, neither setup runs, so both send paths find nothing to call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Must run before the next line, which reads the method lookup's result.
            setupLegacyIrda();
            // On the legacy path the emitter flag depends only on finding write_irsend; the
            // feature check above is overwritten.
            hasIrEmitter = writeIrsendMethod != null;
        }


        // By now irPatterns and the IR service fields are set, so presses can be handled as soon
        // as the view is shown.
        return rootView;
    }

    /**
     * Converts a space-separated hex code into "frequency,d1,d2,...," with a trailing comma. The
     * input needs at least four tokens separated by single spaces, or it throws. A double space
     * creates an empty token, and parsing it fails.
     */
    protected String encodeIrCode(String input) {

        // The copy into an ArrayList is needed because Arrays.asList is fixed-size, so the remove
        // calls below would throw UnsupportedOperationException on it directly.
        List<String> items = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // The first token is discarded unread.
        items.remove(0);

        // The second token is read as hex, e.g. "006D" gives 109; it is only used to derive the
        // leading value of the output.
        int kHz = Integer.parseInt(items.remove(0), 16);
        // The third and fourth tokens are dropped as well, so only duration tokens stay for the
        // loop.
        items.remove(0);
        items.remove(0);
        // Each duration token is replaced in place by its decimal string, so list positions and
        // order stay the same.
        for (int x = 0; x < items.size(); x++) {
            int fixed;
            // API 19 before 4.4.3 uses the raw hex count, e.g. "0015" gives 21. 4.4.3 and up, and
            // HTC devices below 19, multiply by 26, giving 546.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                fixed = Integer.parseInt(items.get(x), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                fixed = Integer.parseInt(items.get(x), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the token becomes its plain decimal count.
                fixed = Integer.parseInt(items.get(x), 16);
            }

            // Stored as a decimal string, which transmitIr and the legacy service both receive.
            items.set(x, Integer.toString(fixed));
        }

        // With "006D": 1,000,000 / (109 × 0.241246) = 1,000,000 / 26.2958 ≈ 38028.9. A zero hex
        // value divides a double by zero, giving Infinity, which the int cast below turns into
        // Integer.MAX_VALUE.
        double halfPeriodTime = (1000 * 1000) / (kHz * 0.241246);

        // The int cast truncates, so 38028.9 becomes "38028", and inserting it at index 0 puts the
        // frequency first, where transmitIr reads it.
        items.add(0, Integer.toString((int) halfPeriodTime));
        // Each item is followed by a comma, the last one included; transmitIr's split discards
        // that final empty field.
        String converted = "";
        for (String item : items) {
            converted += (item + ",");
        }
        return converted;


    }

    /**
     * Looks up write_irsend(String) on the "irda" service by reflection. The caller reads
     * writeIrsendMethod right after this returns.
     */
    public void setupLegacyIrda() {
        // Only reached below KITKAT when the "irda" service exists.
        irService = getActivity().getSystemService("irda");
        // getClass gives the service object's runtime class, and getMethod finds only a public
        // method with exactly one String parameter.
        Class<?> IrdaClass = irService.getClass();
        Class<?>[] writeIrsendArgs = new Class<?>[]{String.class};
        try {
            writeIrsendMethod = IrdaClass.getMethod("write_irsend", writeIrsendArgs);
        } catch (NoSuchMethodException e) {
            // On failure the field keeps its previous value, which is null on a first run, so
            // onCreateView then marks the device as having no emitter.
            e.printStackTrace();

        }
    }

    /**
     * Stores the consumer IR manager for transmitIr. onCreateView calls it only on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);

    }

    @Override
    public void onClick(View v) {
        // Counted before sending, so presses that transmit nothing still move the counter toward
        // the analytics event.
        clickCount++;

        // Same API split as onCreateView's setup, so each send method only runs on the path whose
        // fields were filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // Presses 1 to 6 only count, press 7 logs and resets, and the next event comes on
            // press 14. Below API 19 the counter only grows and no event is logged.
            if (clickCount == 7) {
                clickCount = 0;


                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" appended.
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logged whether or not this press's transmission succeeded.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, b);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The legacy path checks for a missing service or method itself, so a press there does
            // nothing rather than failing.
            sendIrReflective(v);

        }
    }


}
