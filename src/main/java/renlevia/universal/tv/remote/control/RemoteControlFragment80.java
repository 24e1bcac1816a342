/*
 * Shows a TV remote whose buttons send infrared codes, with a ViewFlipper that fades between pages
 * of the layout when its flip button is pressed. onCreateView wires the remote buttons to onClick,
 * fills irPatterns by running each hex code string through encodeIrPattern, and then prepares one
 * sender: ConsumerIrManager from API 19 (KITKAT) on, or a reflected write_irsend method on an
 * "irda" system service below it. onClick looks up the clicked button's pattern and hands it to
 * sendConsumerIrCode or sendIrdaCode using the same API check, so the format chosen at creation
 * time matches the sender chosen at click time. On API 19 and up every seventh click also logs a
 * Firebase Analytics event.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is itself the click listener for every remote button, while the flip button gets
 * its own RemoteControlFragment80NextListener, which is built with this fragment.
 */
public class RemoteControlFragment80 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    ViewFlipper viewFlipper;
    View rootView;
    Button flipButton;
    /**
     * Both come from the platform's fade_in and fade_out resources and are set on the flipper, so
     * a page change fades one page out as the next fades in.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks on all remote buttons, including those with no stored pattern; only the API 19
     * path checks it and resets it.
     */
    int clickCount;
    /**
     * Keys are view ids and values are the comma-separated strings built by encodeIrPattern; an id
     * with no entry returns null, which both send methods treat as nothing to send.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed, so it must be assigned before either send method unboxes it in its guard.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on API 19 or later, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below API 19, and only when the "irda" service exists.
     */
    Object irdaService;
    /**
     * Stays null when the service has no public write_irsend(String), which also turns
     * hasIrEmitter off.
     */
    Method irWriteMethod;

    /*  Send Ir codes for apps supporting below KITKAT */

    private void sendIrdaCode(View view) {

        // Uses the view id as the key, so the same method serves every button.
        String pattern = irPatterns.get(view.getId());

        // All three must hold: a pattern for this button, an emitter, and a write_irsend method
        // that reflection found.
        if (pattern != null && hasIrEmitter && irWriteMethod != null) {
            // Any failure of the reflective call is only printed; the press sends nothing and the
            // fragment keeps running.
            try {
                // Passes the encoded string unchanged, trailing comma included; below API 19 on a
                // non-HTC device the mute entry starts as "38028,342,171,21,63,...".
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // An InvocationTargetException wraps whatever write_irsend itself threw.
                e.printStackTrace();
            }
        }
    }

    /* Send IR codes for apps supporting KITKAT or ABOVE */

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCode(View view) {

        String pattern = irPatterns.get(view.getId());

        // There is no null check on consumerIrManager here; onCreateView calls initConsumerIr
        // whenever the API is 19 or later.
        if (pattern != null && hasIrEmitter) {

            /* The first element of pattern array is frequency. The rest of the elements are the IR pattern */

            String[] irPattern = pattern.split(",");
            // One slot fewer than the split result, because element zero holds the frequency. The
            // trailing comma adds no element, since String.split drops trailing empty strings:
            // "38028,546,1638," gives three elements and a two-slot array.
            int[] pattern2 = new int[irPattern.length - 1];

            for (int count = 0; count < pattern2.length; count++) {

                // Offset by one to skip the frequency, so pattern2[0] takes element 1.
                pattern2[count] = Integer.parseInt(irPattern[count + 1]);
                Log.d("PATTERN", irPattern[count + 1]);
            }

            try {
                // ConsumerIrManager.transmit takes the carrier frequency and the array of
                // alternating on and off durations; for these codes the frequency parses to 38028.
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), pattern2);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", irPattern[0]);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from transmit, or a NumberFormatException from
                // parsing the frequency, is printed and the press is dropped.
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

        /*  Inflate the view */

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Kept in a field for onClick to log its every-seventh-click event.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Starts over each time the view is created, so the count toward seven does not survive a
        // recreated view.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // Applied to every page change the flipper makes, including those started through the flip
        // button's listener.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The listener gets this fragment, not the flipper, so it reaches the flipper through the
        // fragment.
        flipButton.setOnClickListener(new RemoteControlFragment80NextListener(this));

        // This must be set before any click is handled, because both send paths unbox it in their
        // guard. Below KITKAT it is reset from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");

        /*  Initialize the buttons */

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

        /*  Create a Sparse array to bind the IR pattern to button ID */

        irPatterns = new SparseArray<String>();

        // Encoding runs once here, at view creation, so each stored string already carries the
        // scaling for this device. On 4.4.3 or later the mute entry below, "0156 00AB 0015 003F
        // ...", becomes "38028,8892,4446,546,1638,...": 0x156 is 342, and 342 times 26 is 8892.
        irPatterns.put(R.id.powerOnOff, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.buttonAV, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.button2, encodeIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button3, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button4, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.button5, encodeIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button6, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button7, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.button8, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button9, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button0, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.index, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ch_list, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.volume_UP, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.channel_UP, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.menu_full, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FC 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.Ok, encodeIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.red, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.green, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.blue, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        /*  Check the API version and use accordingly to initialize IR service */

        final int SDK_INT = Build.VERSION.SDK_INT;

        // KITKAT or later always uses ConsumerIrManager. The vendor "irda" service is looked up
        // only below KITKAT and only when that service is present.
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();

        else if (SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Fills irdaService and, if it can, irWriteMethod.
            initIrdaService();
            // Replaces the feature-based value, so on this path the guard in sendIrdaCode depends
            // only on the reflection lookup.
            hasIrEmitter = irWriteMethod != null;
        }

        // If neither branch ran, meaning below API 19 with no "irda" service, irWriteMethod stays
        // null and every press is ignored.
        return rootView;
    }

    /*  Encode the IR pattern as per the API version */

    protected String encodeIrPattern(String pattern) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw. The input must split on single spaces into at least four
        // tokens.
        ArrayList<String> brokenPattern = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // The first token is dropped without being read.
        brokenPattern.remove(0); // Pattern type
        // The second token is read as hex: "006D" gives 109, which is later turned into the
        // leading frequency value.
        int freq = Integer.parseInt(brokenPattern.remove(0), 16);
        // Skip the two header values that follow the frequency
        brokenPattern.remove(0);
        // After these four removals index 0 holds the first duration, and every later token is a
        // duration.
        brokenPattern.remove(0);

        // Rewrites each token in place, so the list keeps its length and order.
        for (int i = 0; i < brokenPattern.size(); i++) {

            // Each token is parsed as hex, so any token that is not hex throws
            // NumberFormatException out of this method and out of onCreateView.
            int val;

            // The rewrite depends on the platform. On API 19 before 4.4.3 each hex count becomes
            // its decimal value, so "0015" becomes "21". On 4.4.3 or later, or on any HTC device,
            // the value is also multiplied by 26, so "0015" becomes "546".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                // RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and take
                // this branch, while "4.4.4" takes the next one.
                val = Integer.parseInt(brokenPattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                val = Integer.parseInt(brokenPattern.get(i), 16) * 26;
            } else {
                // Below API 19 on a non-HTC device the token becomes its decimal value, for
                // example "21". That is the form sendIrdaCode passes on.
                val = Integer.parseInt(brokenPattern.get(i), 16);
            }
            // Stored back as a decimal string, so "003F" becomes "63" here or "1638" after the
            // scaling branch.
            brokenPattern.set(i, Integer.toString(val));
        }

        /* Insert frequency in the first position */

        double d_freq = freq;
        // With freq 109 this gives 26.295814.
        d_freq *= 0.241246;
        // 1000000 / 26.295814 is about 38028.87, truncated by the int cast to 38028. This is
        // inserted at index 0, ahead of every duration.
        brokenPattern.add(0, Integer.toString((int) (1000000 / d_freq)));

        /* Get the list in string format with comma separated values */

        Iterator listIterator = brokenPattern.iterator();
        // Built by string concatenation; each element, the last one included, is followed by a
        // comma.
        String encoded = "";

        while (listIterator.hasNext()) {

            String patternElement = (String) listIterator.next();
            // For the mute entry on 4.4.3 or later the result starts "38028,8892,4446," and ends
            // with a comma.
            encoded += patternElement + ",";
        }

        // The same format feeds both senders: sendConsumerIrCode splits it into numbers, while
        // sendIrdaCode passes it on as a single string.
        return encoded;
    }

    /*  Initialize the ir transmitter service */

    public void initIrdaService() {

        // Asks the activity for a service registered under the name "irda"; onCreateView calls
        // this only after the same lookup returned non-null.
        irdaService = getActivity().getSystemService("irda");
        // Without the "irda" service nothing is set up. The call is made only when that service
        // was found.
        if (irdaService == null) {
            return;
        }
        // Reflection runs on the service object's runtime class, as no compile-time type for it is
        // used here.
        Class c1 = irdaService.getClass();

        // The lookup signature is a single String parameter, matching the single encoded string
        // sendIrdaCode passes.
        Class par[] = new Class[1];
        par[0] = String.class;

        try {

            // getMethod finds only public methods, inherited ones included; if none matches,
            // irWriteMethod keeps its previous value, null on first use.
            irWriteMethod = c1.getMethod("write_irsend", par);
        } catch (NoSuchMethodException e) {

            // A missing method is only printed; onCreateView then sets hasIrEmitter to false.
            e.printStackTrace();
        }
    }

    /*  Initialize the ir transmitter service */

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // Cast to ConsumerIrManager so sendConsumerIrCode can call transmit directly.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View view) {

        // Counted before sending, whether or not the button has a pattern or anything is
        // transmitted.
        clickCount += 1;

        /*  Tranmit the IR pattern */

        final int SDK_INT = Build.VERSION.SDK_INT;

        // Same API 19 split as in onCreateView, so each click reaches the sender that
        // initialization prepared.
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {

            sendConsumerIrCode(view);

            // Clicks one to six only send; the seventh sends, logs one event and resets the count
            // to zero, so the next event comes seven clicks later.
            if (clickCount == 7) {

                clickCount = 0;

                Bundle bundle = new Bundle();
                // The event is JOIN_GROUP, with group "Remote_Button_Clicks" and an item id made
                // from the activity's local class name plus "_RC".
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (SDK_INT < Build.VERSION_CODES.KITKAT) {

            // clickCount keeps growing on this path, because only the API 19 branch checks and
            // resets it.
            sendIrdaCode(view);

        }

    }
}
