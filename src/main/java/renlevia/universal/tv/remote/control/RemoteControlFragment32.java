/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code when a key button is
 * pressed. onCreateView inflates the layout and makes this fragment the click listener for the key
 * buttons. It converts one Pronto hex string per key into a comma-separated pattern held in
 * irPatterns. It then picks a transmitter: ConsumerIrManager from API 19, or a write_irsend method
 * found by reflection on the "irda" service below API 19. onClick looks up the pattern by the
 * pressed view's id and hands it to the matching sender, so onCreateView must run before any
 * click; both senders read irPatterns and hasIrSupport.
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
 * Serves as its own click listener for the key buttons; the flip button gets a separate listener
 * and never reaches onClick.
 */
public class RemoteControlFragment32 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    /**
     * Set only below API 19, from the "irda" system service, and used as the receiver when
     * writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Stays null if the service class has no public write_irsend(String); sendIrViaReflection then
     * sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to its converted pattern string; a pressed view whose id has no
     * entry sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Assigned only on API 19 and above; below that it stays null and is never read.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * From API 19 this holds only the package-manager feature check; below API 19, when the "irda"
     * service exists, it is replaced by whether write_irsend was found.
     */
    Boolean hasIrSupport;
    View rootView;
    /**
     * Wired to ShowNextClickListener8 with this fragment passed in, not to onClick.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Used only in onClick, to log one event per seven clicks.
     */
    FirebaseAnalytics analytics;

    /**
     * Clicks since the last analytics event; reset at 7 only on API 19 and above, so below that it
     * just keeps growing.
     */
    int clickCount;

    /**
     * Start IR hardware with the correct method (BuildVersion dependent)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned view is the fragment's
        // content.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Each new view starts the seven-click cycle over from zero.
        clickCount = 0;

        // Get reference to the button
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        // Get a reference to the ViewFlipper
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Load the animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set the animation on the ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Register a onClick listener
        flipButton.setOnClickListener(new ShowNextClickListener8(this));


        //Check if the device hosting the app has an IR blaster
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");

        // Each key button from here on routes to onClick. Six of them (index, Ch_list, red, green,
        // blue, yellow) have no entry in irPatterns, so pressing them transmits nothing but still
        // counts toward the analytics click count.
        Button mute_Button=(Button)rootView.findViewById(R.id.mute);
        mute_Button.setOnClickListener(this);

        Button power_Button=(Button)rootView.findViewById(R.id.powerOnOff);
        power_Button.setOnClickListener(this);

        Button Input_Button=(Button)rootView.findViewById(R.id.buttonAV);
        Input_Button.setOnClickListener(this);

        Button zeroButton=(Button) rootView.findViewById(R.id.button0);
        zeroButton.setOnClickListener(this);

        Button oneButton=(Button) rootView.findViewById(R.id.button1);
        oneButton.setOnClickListener(this);

        Button twoButton=(Button) rootView.findViewById(R.id.button2);
        twoButton.setOnClickListener(this);

        Button theeButton=(Button) rootView.findViewById(R.id.button3);
        theeButton.setOnClickListener(this);

        Button fourButton=(Button) rootView.findViewById(R.id.button4);
        fourButton.setOnClickListener(this);

        Button fiveButton=(Button) rootView.findViewById(R.id.button5);
        fiveButton.setOnClickListener(this);

        Button sixButton=(Button) rootView.findViewById(R.id.button6);
        sixButton.setOnClickListener(this);

        Button sevenButton=(Button) rootView.findViewById(R.id.button7);
        sevenButton.setOnClickListener(this);

        Button eightButton=(Button) rootView.findViewById(R.id.button8);
        eightButton.setOnClickListener(this);

        Button nineButton=(Button) rootView.findViewById(R.id.button9);
        nineButton.setOnClickListener(this);

        Button indexButton=(Button) rootView.findViewById(R.id.index);
        indexButton.setOnClickListener(this);

        Button childList_Button=(Button) rootView.findViewById(R.id.Ch_list);
        childList_Button.setOnClickListener(this);

        Button OK_up_Button=(Button) rootView.findViewById(R.id.Ok_Up);
        OK_up_Button.setOnClickListener(this);

        Button vol_UP_Button=(Button) rootView.findViewById(R.id.volume_UP);
        vol_UP_Button.setOnClickListener(this);

        Button Ch_UP_Button=(Button) rootView.findViewById(R.id.channel_UP);
        Ch_UP_Button.setOnClickListener(this);


        Button OK_Left_Button=(Button) rootView.findViewById(R.id.Ok_left);
        OK_Left_Button.setOnClickListener(this);

        Button OK_BUTTON=(Button) rootView.findViewById(R.id.Ok);
        OK_BUTTON.setOnClickListener(this);

        Button OK_Right_Button=(Button) rootView.findViewById(R.id.Ok_right);
        OK_Right_Button.setOnClickListener(this);

        Button vol_down_Button=(Button) rootView.findViewById(R.id.volume_DOWN);
        vol_down_Button.setOnClickListener(this);

        Button ch_down_Button=(Button) rootView.findViewById(R.id.channel_DOWN);
        ch_down_Button.setOnClickListener(this);

        Button OK_Down_Button=(Button) rootView.findViewById(R.id.OK_Down);
        OK_Down_Button.setOnClickListener(this);

        Button menu_Button=(Button)rootView.findViewById(R.id.menu_full);
        menu_Button.setOnClickListener(this);

        Button red_Button=(Button)rootView.findViewById(R.id.red);
        red_Button.setOnClickListener(this);

        Button green_Button=(Button)rootView.findViewById(R.id.green);
        green_Button.setOnClickListener(this);

        Button blue_Button=(Button)rootView.findViewById(R.id.blue);
        blue_Button.setOnClickListener(this);

        Button yellow_Button=(Button)rootView.findViewById(R.id.yellow);
        yellow_Button.setOnClickListener(this);


        // Rebuilt on every view creation. Every string below starts with the same four header
        // words, so every converted pattern starts with the same frequency, 37343.
        irPatterns=new SparseArray<String>();
        // IR codes in Pronto hex format, keyed by button id
        irPatterns.put(R.id.powerOnOff, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.mute, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.buttonAV, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button1, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button2, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button3, buildTransmitPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irPatterns.put(R.id.button4, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button5, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button6, buildTransmitPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CF 014F 0054 0014 0E03"));
        irPatterns.put(R.id.button7, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button8, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.button9, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irPatterns.put(R.id.button0, buildTransmitPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.volume_UP, buildTransmitPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.volume_DOWN, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.channel_UP, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irPatterns.put(R.id.channel_DOWN, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irPatterns.put(R.id.menu_full, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.Ok, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.Ok_left, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.Ok_right, buildTransmitPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irPatterns.put(R.id.Ok_Up, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irPatterns.put(R.id.OK_Down, buildTransmitPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

        //Use ConsumerIrManager on KitKat [19] and above
        //Else if the device has an IRDA service use Java Reflection to access it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, hasIrSupport keeps the result of the feature check made above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below API 19 the reflection lookup only happens when the "irda" service exists.
            initIrdaReflection();
            // Below API 19 with the service present, support now means only that write_irsend was
            // found. Without the service, the feature check stays and writeIrsendMethod stays
            // null.
            hasIrSupport = writeIrsendMethod != null;
        }

        // Returned after irPatterns and the transmitter are ready, so clicks can be handled as
        // soon as the view is shown.
        return rootView;
    }


    /*
        Converts a Pronto hex IR code into a comma separated pattern:
        the carrier frequency first, then the pulse durations.

        @return The pattern, each value followed by a comma
     */
    protected String buildTransmitPattern(String commandIR) {
        //Split the command
        List<String> commandSplit = new ArrayList<String>(Arrays.asList(commandIR.split(" ")));
        //Remove first 0 - Not used (starting pattern)
        commandSplit.remove(0);

        //Get frequency in Hex
        int freq=Integer.parseInt(commandSplit.remove(0),16);
        // Divides one million by the hex word times 0.241246 and truncates. Example: "006F" is
        // 111, 111 × 0.241246 = 26.778306, and 1000000 / 26.778306 ≈ 37343.66, kept as 37343. A
        // zero word gives an infinite quotient, which the int cast turns into Integer.MAX_VALUE.
        freq=(int)(1000000/(freq*0.241246));

        // Drops the two words after the frequency, so everything left is treated as a duration.
        // The input needs at least four words, or remove throws IndexOutOfBoundsException, and a
        // non-hex word throws NumberFormatException; both propagate out of onCreateView.
        commandSplit.remove(0);
        commandSplit.remove(0);
        //Convert the rest from Hex to Decimal
        for (int i=0;i<commandSplit.size();i++) {
            // The branch taken depends only on the device, so every entry in one call is converted
            // the same way. The release check compares strings, so "4.4.2" sorts before "4.4.3"
            // and "4.4.4" after.
            int patternDec;

            //KitKat before 4.4.3 keeps the plain pulse counts
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // API 19 before 4.4.3 is tested first, so an HTC device on it also keeps the plain
                // counts.
                patternDec = Integer.parseInt(commandSplit.get(i),16);
            }
	    //Multiply by 26 from 4.4.3 [19] on, and on HTC devices
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0014" is 20 and is stored as 520; "003F" is 63 and is stored as 1638.
                patternDec = Integer.parseInt(commandSplit.get(i),16)*26;
            }
            //Plain decimal count otherwise
            else {
                // Below API 19 on other makers, the entry becomes its unscaled decimal count, for
                // example "003F" -> 63.
                patternDec = Integer.parseInt(commandSplit.get(i),16);
            }

            //Write to pattern array as String
            commandSplit.set(i, Integer.toString(patternDec));
        }

        //Add frequency to first position
        commandSplit.add(0,Integer.toString(freq));

        //Initial pattern
        String patternTotal="";

        //Generate initial pattern
        for (String pattern : commandSplit) {
            // Every value, the last included, gets a trailing comma. String.split in
            // transmitConsumerIr drops the empty piece after it, so no extra timing appears.
            // Example: frequency 37343 and durations 520, 520 give "37343,520,520,".
            patternTotal+=pattern+",";
        }

        // Below API 19 this whole string, trailing comma included, is what write_irsend receives.
        return patternTotal;
    }

    /**
     * Obtain write_irsend method via Java Reflection
     * Obtain the service irda
     */
    public void initIrdaReflection() {
        // Called only below API 19 after the same service was seen to be non-null; the method is
        // looked up on the runtime class of the returned object.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramtypes = new Class[1];
        paramtypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramtypes);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and onCreateView then sets hasIrSupport to
            // false.
            e.printStackTrace();
        }
    }

    /**
     * Obtain ConsumerIR Manager (Context.CONSUMER_IR_SERVICE)
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stored for transmitConsumerIr, which onClick reaches only on API 19 and above.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /*
     Handle on click buttons setting a pattern to the transmit method
     @param v the clicked button
     */
    @Override
    public void onClick(View v) {
        // Counts every click on a key button, including keys with no pattern.
        clickCount++;
        //Send ConsumerIR pattern if able
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Transmission comes first, so the analytics event on the seventh click follows that
            // click's send attempt.
            transmitConsumerIr(v);
            //Log an analytics event every 7th click
            if(clickCount == 7) {
                // Reset before logging, so events fire on clicks 7, 14, 21 and so on since the
                // view was created.
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the host activity's class name relative to its package, with "_RC"
                // appended.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        }
        //Else use the IRDA service via reflection
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This branch logs no analytics event and never resets clickCount.
            sendIrViaReflection(v);
        }
    }

    /**
     * Transmits a pattern assigned to a button is provided
     * using IRDA java reflection call
     * @param v A pattern from one of the buttons
     */
    private void sendIrViaReflection(View v) {
        //Get pattern from the SparseArray indexed by view's id
        String pattern=irPatterns.get(v.getId());
        //If pattern is not null
        //and
        //If the IR Blaster is able to interact with framework
        if(pattern!=null && hasIrSupport && writeIrsendMethod!=null) {
            //Send the pattern to write_irsend method
            try {
                // The pattern string is passed as is. Any exception thrown inside write_irsend
                // arrives wrapped in InvocationTargetException, is printed, and the press is
                // otherwise dropped.
                writeIrsendMethod.invoke(irdaService, pattern);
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
     * Transmits a pattern assigned to a button is provided
     * using new ConsumerIR API
     * @param v A pattern from one of the buttons
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        //Get pattern from the SparseArray indexed by view's id
        String pattern=irPatterns.get(v.getId());
        //If pattern is not null
        //and
        //If the IR Blaster is able to interact with framework
        if(pattern!=null && hasIrSupport) {
            //Separate the pattern into its frequency and timings parts
            int freq;
            int[] timings;

            // Piece 0 is the frequency and the rest are durations, in the order
            // buildTransmitPattern wrote them.
            final String[] split = pattern.split(",");
            // One slot fewer than the pieces, leaving out the frequency. Example: "37343,520,520,"
            // splits into three pieces, giving two timings.
            timings = new int[split.length - 1]; //Number of pulses in format
            for (int i=0;i<timings.length;i++) {
                // A non-numeric piece would throw NumberFormatException here, outside the try
                // below, and it would propagate out of onClick.
                timings[i] = Integer.parseInt(split[i+1]);
                Log.d("PATTERN",split[i+1]); //For review
            }

            //Send parts to the transmit method
            try {
                freq=Integer.parseInt(split[0]);
                // transmit takes the carrier frequency in hertz and the alternating on/off
                // durations. An IllegalArgumentException from this call or from parsing the
                // frequency on the line above is printed, and the press is otherwise dropped.
                consumerIrManager.transmit(freq,timings);
                // Reached only when transmit returns without throwing.
                Log.d("FREQ",split[0]); //For review
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the superclass; all IR setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
