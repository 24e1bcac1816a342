/*
 * Shows a paged remote-control layout and sends an infrared code for each button press.
 * onCreateView inflates the layout and wires the buttons to onClick. It converts each button's hex
 * code string through encodeIrCode into a comma-separated string of frequency then durations,
 * stores it in irCodes by view id, and sets up one of two transmit paths by Android version. On
 * KitKat and later, onClick parses that string into numbers for ConsumerIrManager and logs a
 * Firebase Analytics event every seventh click. Below KitKat it passes the string unchanged to a
 * write_irsend method found by reflection on the "irda" system service. All shared fields are set
 * in onCreateView, so clicks rely on it having run.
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
 * The fragment is itself the click listener for the remote buttons, so one onClick serves them all
 * and tells them apart by view id.
 */
public class IrRemoteFragment8 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Kept so onCreateView can look up the buttons and the flipper by id; it is also the view the
     * fragment returns.
     */
    View rootView;
    /**
     * Counts remote button presses since the view was created; on KitKat and later onClick resets
     * it to zero at seven, after logging an event.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used only by onClick for the seventh-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Holds the layout's pages; both its in and out changes use the fade animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Has its own listener, not this fragment, so flipping pages neither counts as a remote click
     * nor sends a code.
     */
    Button flipButton;

    /**
     * Filled in onCreateView after the listeners are attached. Clicks cannot reach onClick before the view
     * is returned, so the map is complete by then.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed, so it must be assigned in onCreateView before any transmit method unboxes it in a condition.
     */
    Boolean hasIrEmitter;

    //Atributes used with the reflective method
    Object irService;
    /**
     * The write_irsend(String) method found on irService's class; it stays null when the lookup
     * fails, which also turns hasIrEmitter to false.
     */
    Method irsendMethod;

    //Atributes used with the ConsumerIrManager
    ConsumerIrManager consumerIrManager;

    /**
     * Sends the pre-KitKat way: the pressed button's whole encoded string, frequency first and
     * durations after, each followed by a comma, goes as one argument to write_irsend on
     * irService.
     */
    private void transmitReflective(View buttonView) {

        // Ids with no entry give null, and the guard below then sends nothing.
        String irCode = irCodes.get(buttonView.getId());

        if (irCode != null && hasIrEmitter && irsendMethod != null) {
            try {
                // irsendMethod stays null if initIrdaTransmitter could not find write_irsend, and
                // the guard above skips the call. Exceptions from the call itself are only printed.
                irsendMethod.invoke(irService, irCode);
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
     * Sends the KitKat-and-later way: rebuilds the numbers from the pressed button's encoded
     * string and hands the frequency and the duration array to ConsumerIrManager.transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View buttonView) {

        String irCode = irCodes.get(buttonView.getId());

        if (irCode != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from encodeIrCode
            // adds no element; "38028,572,572," gives three parts, the frequency and two
            // durations.
            String[] pattern = irCode.split(",");
            // One slot fewer than the parts because the first part is the frequency, not a
            // duration.
            int[] pat = new int[pattern.length - 1];
            //Fill the array with the pattern
            for (int i = 0; i < pat.length; i++) {
                // Parts are decimal here, since encodeIrCode already converted them from hex;
                // pattern[i + 1] skips the frequency.
                pat[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            //Transmit the ir wave
            try {
                // The first part is the carrier frequency computed in encodeIrCode, parsed back
                // from decimal.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), pat);
                // Logged only when transmit returned without throwing.
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the view and all click state in one pass: layout and flipper first, then button
     * listeners, then the code map, then the transmit path for this Android version. Everything
     * onClick reads is set before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics =FirebaseAnalytics.getInstance(getContext());
        // Reset for each new view, so the seven-click count starts over when the view is rebuilt.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded with the application context; the same two animations serve every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new FlipperNextClickListener2(this) );
        // Set from the device's consumer IR feature flag; on the pre-KitKat path it is overwritten
        // below by whether write_irsend was found.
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

        //This map contains the id of the buttons as key, and the coded data as value.
        irCodes = new SparseArray<>();

        //power ON_OFF
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0016 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0627 0158 0056 0015 0627"));
        //mute
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0158 00AC 0015 0016 0016 0016 0016 0040 0016 0016 0015 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0041 0015 0041 0015 0017 0015 0041 0015 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0628 0157 0056 0016 0628"));
        // Each entry is a space-separated hex string whose first four words are a header that
        // encodeIrCode reads or drops; it converts the rest as durations.
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0015 0041 0015 0017 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0628 0157 0056 0016 0628"));

        //number 1
        irCodes.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0624 0156 0055 0015 0E48"));
        //number 2
        irCodes.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0016 0040 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0016 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0627 0156 0056 0015 0E4F"));
        //number 3
        irCodes.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0623 0156 0055 0015 0E46"));

        // Order of the puts does not matter, since lookups go by view id only.
        irCodes.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        irCodes.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0624 0156 0055 0015 0E49"));
        irCodes.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0625 0156 0056 0015 0E4B"));
        irCodes.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0016 0016 0015 0016 0015 0625 0156 0055 0015 0E4A"));
        irCodes.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46"));
        irCodes.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0624 0156 0055 0015 0E48"));
        //number 0
        irCodes.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0041 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0016 0016 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0628 0157 0056 0015 0E51"));

        //index
        irCodes.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0626 0156 0056 0015 0E4D"));
        //CH_List
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0016 0016 0015 0016 0015 0016 003F 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0015 0E49"));

        //volume UP
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        //volume down
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0627 0156 0056 0016 0627"));
        //Channel UP
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0016 0016 0040 0016 0015 0016 0015 0015 0016 0016 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0625 0156 0056 0015 0E4B"));
        //Channel Down
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0040 0015 0015 0016 0625 0156 0056 0015 0E4B"));

        //menu
        irCodes.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0015 0E48"));

        //Ok
        irCodes.put(R.id.Ok, encodeIrCode("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0625 0156 0056 0015 0E4B"));
        // A code here is sent only if its button was registered with this fragment as listener
        // above, because only those clicks reach onClick.
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 0017 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 003F 0016 0016 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0041 0015 0015 0016 0016 0016 0015 0015 0016 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0040 0015 0041 0015 0625 0156 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0624 0156 0055 0015 0E49"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0040 0016 0015 0016 0015 0015 0016 0016 0040 0016 0015 0016 003F 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0015 0016 0015 0015 0017 0015 0041 0015 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0626 0156 0056 0015 0E4C"));

        //color red
        irCodes.put(R.id.red, encodeIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0017 0015 0041 0015 0040 0016 0016 0016 0015 0016 0016 0015 0016 0016 0040 0016 0628 0157 0056 0016 0628"));
        //color green
        irCodes.put(R.id.green, encodeIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0016 0015 0016 0628 0158 0056 0016 0628"));
        //color blue
        irCodes.put(R.id.blue, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0016 0016 0040 0015 0041 0015 0016 0015 0041 0015 0041 0015 0627 0156 0056 0016 0627"));
        //color yellow
        irCodes.put(R.id.yellow, encodeIrCode("0000 006D 0022 0002 0158 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0016 0015 0015 0016 0040 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0628 0157 0056 0016 0628"));

        // Only one path is set up: consumerIrManager on KitKat and later, irService and
        // irsendMethod below it when the "irda" service exists. onClick branches on the same
        // version test, so the two must stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; emitter presence stays as the feature flag read above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Runs only when the "irda" lookup returned an object, which initIrdaTransmitter
            // relies on when it calls getClass on that service.
            initIrdaTransmitter();
            // Without write_irsend no code could be sent, so the emitter counts as absent and
            // transmitReflective skips every press.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;

    }

    /**
     * Turns a space-separated hex code string into "frequency,d1,d2,...," with decimal numbers and
     * a trailing comma. For the header 0000 006D 0022 0002, freqCode is 0x6D = 109, and the
     * frequency is (int)(1E06 / (109 * 0.241246)) = 38028. The loop converts each later word by
     * the version rule. Fewer than four words makes remove(0) throw IndexOutOfBoundsException, and
     * a non-hex word throws NumberFormatException.
     */
    protected String encodeIrCode(String irCode) {

        //Convert the string with the ir code to a list
        List<String> irItems = new ArrayList<>(Arrays.asList(irCode.split(" ")));

        //Remove first item that is 0000
        irItems.remove(0);

        //Extract the frequency code, parsed from hex
        int freqCode = Integer.parseInt(irItems.remove(0), 16);

        //Remove the burst pair counts
        irItems.remove(0);
        // Both pair-count words are dropped; the loop converts every remaining word whatever those
        // counts said.
        irItems.remove(0);

        //decode the rest of the IR code
        for (int i = 0; i < irItems.size(); i++) {
            // On API 19 before 4.4.3 the durations stay as decimal carrier-cycle counts, so
            // "0016" becomes "22".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, character by character, so "4.4.2" and "4.4"
                // sort before "4.4.3" and take this branch, while "4.4.4" does not.
                int t = Integer.parseInt(irItems.get(i), 16);
                irItems.set(i, Integer.toString(t));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on KitKat 4.4.3 and later, or on any version when the maker is HTC;
                // "0016" becomes 22 * 26 = 572.
                int t = Integer.parseInt(irItems.get(i), 16);
                irItems.set(i, Integer.toString(t * 26));
            } else {
                // Below API 19 on other makers they also become decimal carrier-cycle counts.
                irItems.set(i, Integer.toString(Integer.parseInt(irItems.get(i), 16)));
            }
        }

        //calculate the modulation frequency and add it at the beggining of the list
        irItems.add(0, Integer.toString((int) (1E06 / (freqCode * 0.241246))));

        //Pass the items to a string separated by commas
        String pattern = "";
        // Each item gets a comma after it, so the result ends with one; the split in
        // transmitPattern drops the empty tail.
        for (String item : irItems) {
            pattern += item + ",";
        }
        return pattern;
    }

    //Use this method for Android versions below KitKat
    public void initIrdaTransmitter() {

        //Initialize the ir service and retrieve a method to transmit the ir code
        irService = getActivity().getSystemService("irda");
        // irService must be non-null here; onCreateView calls this only after its own lookup of
        // the same service returned non-null.
        Class irClass = irService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // getMethod finds only public methods, here one taking a single String, which is the
            // encoded string transmitReflective passes.
            irsendMethod = irClass.getMethod("write_irsend", paramString);

        } catch (NoSuchMethodException e) {
            // The failure is only printed; irsendMethod stays null, and onCreateView then sets
            // hasIrEmitter to false.
            e.printStackTrace();
        }
    }

    //Use this method for a KitKat version or higher
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        //Initialize the ir manager
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Counts the press before sending, then picks the transmit method with the same version test
     * onCreateView used for setup.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // The count rises before transmitPattern checks for an emitter or a code, so presses
            // that send nothing still count; presses 7, 14 and 21 each log one event.
            if(clickCount==7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");

                // The item id is the value from getActivity().getLocalClassName() with "_RC" appended.
                bundle.putString("item_id",getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group",bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is sent and clickCount is never reset.
            transmitReflective(v);
        }
    }
}
