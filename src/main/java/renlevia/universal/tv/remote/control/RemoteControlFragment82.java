/*
 * Turns a fixed set of Pronto hex IR codes into comma-separated strings and sends one through the
 * device's infrared transmitter when its button is tapped in a view-flipper remote layout.
 * onCreateView inflates the layout and makes this fragment the click listener for every remote
 * button. It converts each button's Pronto code once with toIrCode into the commandCodes map,
 * keyed by view id, and picks the transmit path by API level. On API 19 and above onClick hands
 * the view to transmitConsumerIr, which splits the stored string into a frequency and a pattern
 * for ConsumerIrManager; below 19, sendLegacyIr passes the whole string to a reflected
 * write_irsend method on the "irda" system service. Every seventh click on the newer path also
 * logs an analytics event.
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
 * Fragment that is itself the click listener for every remote button, while the flipper button
 * gets a separate listener built with this fragment. All fields below are filled in onCreateView,
 * so onClick depends on that method having run first.
 */
public class RemoteControlFragment82 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Maps a button's view id to its converted code string: the carrier frequency first, then the
     * pattern values, each followed by a comma. Buttons wired in onCreateView but given no entry,
     * such as the four around OK, send nothing.
     */
    SparseArray<String> commandCodes;
    /**
     * Boxed result of the consumer-IR feature check; below API 19 it is overwritten with whether
     * write_irsend was found. It is unboxed in both send guards, so it must be assigned before any
     * click arrives.
     */
    Boolean hasIrEmitter;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Assigned only on API 19 and above, by setupConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Assigned only below API 19, and only when an irda service exists.
     */
    Object irdaService;
    /**
     * Stays null when the reflective lookup fails, which turns legacy sending off.
     */
    Method writeIrsendMethod;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks toward the analytics event; reset to zero in onCreateView and after each
     * seventh click on API 19 and above.
     */
    int clickCount;

    /**
     * Sends the button's code below API 19 by invoking write_irsend reflectively on the irda
     * service with the full converted string, frequency field included.
     */
    private void sendLegacyIr(View v) {
        // SparseArray.get returns null for an id with no entry, which the guard below treats as
        // nothing to send.
        String commandCode = commandCodes.get(v.getId());
        // Same guard as transmitConsumerIr plus the reflected method: unmapped buttons, devices
        // without an emitter and a failed write_irsend lookup send nothing.
        if (commandCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Each reflection failure is printed and swallowed, so a failed send leaves the
                // screen and the fields unchanged.
                writeIrsendMethod.invoke(irdaService, commandCode);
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
     * Sends the button's code on API 19 and above. The stored string is split on commas: element 0
     * is the carrier frequency and the rest become the int pattern. For example "38000,520,260,"
     * splits into three fields, because String.split drops the trailing empty field, giving
     * frequency 38000 and pattern {520, 260}.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String commandCode = commandCodes.get(v.getId());
        // A false hasIrEmitter also covers devices where the manager was fetched but no emitter
        // exists; the manager is never touched then.
        if (commandCode != null && hasIrEmitter) {
            String[] command = commandCode.split(",");
            // Sized one short of the field count to leave out the frequency; a string holding only
            // the frequency gives an empty pattern.
            int[] commandInts = new int[command.length - 1];

            for (int i = 0; i < commandInts.length; i++) {
                // Pattern index i reads field i+1, which skips the frequency in field 0.
                commandInts[i] = Integer.parseInt(command[i + 1]);
                Log.d("PATTERN", command[i + 1]);
            }
            try {
                // Frequency parsing sits inside the try. NumberFormatException is a subclass of
                // IllegalArgumentException, so a bad frequency field is caught along with any
                // pattern the manager rejects.
                consumerIrManager.transmit(Integer.parseInt(command[0]), commandInts);
                Log.d("FREQ", command[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first, because every findViewById below searches this view.
        rootView = inflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics count whenever the view is recreated.
        clickCount =0;
        flipperButton = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);
        // Loads the platform fade animations and sets them as the flipper's transitions between
        // its child views.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button has its own listener object, so its taps never reach onClick and are
        // neither counted nor transmitted.
        flipperButton.setOnClickListener(new RemoteControlFragment82NextClickListener(this));
        // Read before the code map is built; on API 19 and above it is the only emitter check that
        // transmitConsumerIr uses.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Every remote button shares this fragment as its listener; onClick tells them apart only
        // by view id, through the commandCodes lookup.
        Button mute = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.mute);
        mute.setOnClickListener(this);
        Button btnPowerOnOff = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.powerOnOff);
        btnPowerOnOff.setOnClickListener(this);
        Button bAV = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.buttonAV);
        bAV.setOnClickListener(this);
        Button b0 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button0);
        b0.setOnClickListener(this);
        Button b1 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button1);
        b1.setOnClickListener(this);
        Button b2 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button2);
        b2.setOnClickListener(this);
        Button b3 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button3);
        b3.setOnClickListener(this);
        Button b4 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button4);
        b4.setOnClickListener(this);
        Button b5 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button5);
        b5.setOnClickListener(this);
        Button b6 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button6);
        b6.setOnClickListener(this);
        Button b7 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button7);
        b7.setOnClickListener(this);
        Button b8 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button8);
        b8.setOnClickListener(this);
        Button b9 = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button9);
        b9.setOnClickListener(this);
        Button indexb = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.index);
        indexb.setOnClickListener(this);
        Button chList = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ch_list);
        chList.setOnClickListener(this);
        Button okup = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_Up);
        okup.setOnClickListener(this);
        Button volumeUp = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_UP);
        volumeUp.setOnClickListener(this);
        Button chUp = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_UP);
        chUp.setOnClickListener(this);
        Button okleft = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_left);
        okleft.setOnClickListener(this);
        Button okb = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok);
        okb.setOnClickListener(this);
        Button okright = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_right);
        okright.setOnClickListener(this);
        Button volumeDown = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN);
        volumeDown.setOnClickListener(this);
        Button chDown = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN);
        chDown.setOnClickListener(this);
        Button Okd = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.OK_Down);
        Okd.setOnClickListener(this);
        Button mfull = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.menu_full);
        mfull.setOnClickListener(this);
        Button bred = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.red);
        bred.setOnClickListener(this);
        Button bgreen = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.green);
        bgreen.setOnClickListener(this);
        Button bblue = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.blue);
        bblue.setOnClickListener(this);
        Button bytellow = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.yellow);
        bytellow.setOnClickListener(this);

        //RC CODES

        commandCodes = new SparseArray<>();

        // Each entry is converted once, here at view creation, using the device checks inside
        // toIrCode, so onClick only looks a string up and sends it.
        commandCodes.put(R.id.powerOnOff,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.mute,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.buttonAV,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button1,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button2,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button3,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button4,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button5,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button6,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button7,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button8,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button9,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.button0,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.index,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.Ch_list,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.volume_UP,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.volume_DOWN,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.channel_UP,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.channel_DOWN,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.menu_full,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.Ok,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.red,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.green,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0041 0014 0041 0014 0014 0014 0041 0014 0041 0014 0041 0014 0014 0014 0014 0014 0014 0014 0014 0014 0041 0014 0014 0014 0014 0014 0014 0014 0041 0014 0041 0014 0041 0014 036E 0155 00AC 0014 0DF5"));
        commandCodes.put(R.id.blue,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));
        commandCodes.put(R.id.yellow,toIrCode("0000 006D 002C 0002 0155 00AC 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 036D 0155 00AC 0014 0DF0"));

        // ConsumerIrManager exists from API 19, so 19 and above always take this path, even
        // without an emitter. Below 19 the irda service is set up only when it exists, and the
        // flag then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; the feature flag read earlier keeps its value.
            setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            setupIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex string into "frequency,value,value,..." with a
     * trailing comma. Of the first four words, the second is kept as the frequency code and the
     * other three are dropped, so every remaining word is a pattern value converted in place. The
     * input needs at least four words or the removals throw, and a word that is not hex throws
     * NumberFormatException.
     */
    protected String toIrCode(String pronto) {
        // Words must be separated by single spaces; a double space yields an empty word, which
        // parseInt rejects.
        String[] prontoArray = pronto.split(" ");
        // The four header values are not carrier cycles, so remove them
        List<String> lintArray = new ArrayList<>(Arrays.asList(prontoArray));
        lintArray.remove(0); // Remove leading 0000
        int frequencyCode = Integer.parseInt(lintArray.remove(0), 16); // Pronto frequency code
        lintArray.remove(0); // Pronto " burst pair", unused
        lintArray.remove(0); // Pronto " burst pair", unused

        // Iterate over the pattern and convert it to decimal

        // On API 19 from 4.4.3, API 20+ and HTC devices each carrier cycle is multiplied by 26;
        // below API 19 on other devices the values become plain decimal counts
        for (int i = 0; i < lintArray.size(); i++) {
            int cycles;
            // API 19 before 4.4.3 takes the values as plain decimal counts without scaling. For
            // example, 0014 becomes "20".
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Below API 19 the outer test is always true, so this branch sends non-HTC devices
                // to the unscaled path, while HTC devices fall through to the scaling below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The element becomes its plain decimal count, unscaled.
                    lintArray.set(i, Integer.toString(Integer.parseInt(lintArray.get(i), 16)));
                    // continue skips the shared assignment at the end of the loop, which would
                    // otherwise read an unset cycles.
                    continue;
                }
                // Reached on API 20 and above, on API 19 when RELEASE compares at or above
                // "4.4.3", and on HTC devices below 19. The comparison is lexicographic on the
                // string, so "4.4.4" passes and "4.4.2" does not. For example, 0014 is 20 and
                // becomes 520.
                cycles = Integer.parseInt(lintArray.get(i), 16) * 26;
            } else {
                cycles = Integer.parseInt(lintArray.get(i), 16);
            }
            // Overwrites the hex word at the same index, so the list keeps its length and order
            // while the loop walks it.
            lintArray.set(i, Integer.toString(cycles));
        }

        // frequencyCode is the decimal value of the second header word, read before the loop
        // changed any entries.
        double frequency = frequencyCode;
        // The frequency is 1,000,000 / (code * 0.241246), truncated to int and inserted at index
        // 0. For a code of 100 that is 1e6 / 24.1246, about 41451.5, stored as "41451". A code of
        // zero divides to infinity, which the int cast turns into Integer.MAX_VALUE.
        lintArray.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));
        String ret = "";
        // Adds a comma after every value, the last one included; String.split in
        // transmitConsumerIr discards the resulting trailing empty field.
        for (Iterator<String> i = lintArray.iterator(); i.hasNext(); ) {
            ret += i.next() + ",";
        }
        return ret;
    }

    /**
     * Looks up the irda system service and a public write_irsend(String) method on its runtime
     * class. onCreateView calls it only after checking that the service is non-null; a missing
     * method leaves writeIrsendMethod null and the stack trace printed.
     */
    public void setupIrdaService() {
        irdaService = getActivity().getSystemService("irda");

        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] def = {String.class};
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", def);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only assigns the manager and does not check for an emitter, which hasIrEmitter already
     * covers.
     */
    @TargetApi(23)
    public void setupConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Counts every remote-button click, then sends by the same API-level split that onCreateView
     * used to set up the matching service.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // Logs one analytics event per seven clicks on API 19 and above, whether or not the
            // transmit succeeded. Clicks 7, 14 and 21 each log, because the counter resets to zero
            // here. The item id joins the activity's local class name with "_RC".
            if (clickCount == 7)
            {
                clickCount=0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the counter still rises on each click but is never compared or reset.
            sendLegacyIr(view);
        }
    }
}
