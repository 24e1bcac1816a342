/*
 * Shows a grid of TV remote buttons inside a view flipper and sends an infrared pattern for each
 * pressed button. onCreateView wires the remote buttons to this fragment's onClick, builds
 * commandCodes by converting one Pronto code string per button with encodeIrPattern, and picks a
 * transmitter by API level: ConsumerIrManager from API 19 on, or a reflected write_irsend method
 * on the "irda" system service below that. onClick then routes to transmitPattern or
 * sendIrViaIrda, which both look up the stored comma-separated string by the clicked view's id.
 * onCreateView must run before any click, since it fills commandCodes, hasIrEmitter and the
 * transmitter fields that the send methods read.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
 * Acts as its own click listener for the remote buttons; the flipper button instead gets a
 * separate listener object that is handed this fragment.
 */
public class RemoteControlFragment37 extends androidx.fragment.app.Fragment
        implements View.OnClickListener {

    View rootView;

    /**
     * Maps a button view id to the output of encodeIrPattern: carrier frequency first, then the
     * pulse counts, each followed by a comma. Ids with no entry make both send paths return
     * without sending.
     */
    SparseArray<String> commandCodes;
    /**
     * Set only on API 19 and later, by initConsumerIr; transmitPattern is its only reader.
     */
    ConsumerIrManager consumerIrManager;

    /*IrDAConfig Required fields*/
    Object irdaService;
    /**
     * Reflected write_irsend(String) on irdaService; stays null when the service is missing or has
     * no such public method, which makes sendIrViaIrda skip sending.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag, first set from the consumer IR system feature and, below API 19 with an irda
     * service, replaced by whether write_irsend was found. Both send methods unbox it, so it must
     * be assigned in onCreateView before any click.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks since the last analytics event; onClick resets it to 0 when it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    Button flipperButton;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills every field the click path reads, in this order: views and animations, the emitter
     * flag, listeners, the command table, and last the transmitter, whose setup can overwrite
     * hasIrEmitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the seven-click count restarts whenever the view is
        // rebuilt.
        clickCount = 0;


        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades use the platform's built-in animations and are applied to every flip of
        // viewFlipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button is handled by its own listener instead of onClick, so its clicks
        // never reach commandCodes.
        flipperButton.setOnClickListener(new Fragment37FlipperClickListener(this));
        android.content.pm.PackageManager pm = getActivity().getApplicationContext().
                getPackageManager();
        //get IR emitter on device
        hasIrEmitter = pm.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CONSUMER_IR);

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


        /* Infrared patterns per button, given as Pronto codes */
        commandCodes = new SparseArray<>();
        // Each put converts its Pronto string once, at view creation, so a click only splits and
        // parses the prepared string. index and Ch_list get listeners above but no entry here, so
        // pressing them sends nothing.
        commandCodes.put(R.id.powerOnOff, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.mute, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.buttonAV, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        commandCodes.put(R.id.button1, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button2, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button3, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button4, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button5, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button6, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button7, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button8, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button9, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button0, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.volume_UP, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.channel_UP, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.menu_full, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok_left, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok_right, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.Ok_Up, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.OK_Down, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.red, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.green, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.blue, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.yellow, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // On API 19+ the manager is fetched even without an emitter, since transmitPattern checks
        // hasIrEmitter itself. Below 19 with no "irda" service nothing is set up, and
        // sendIrViaIrda's hasIrEmitter check keeps those fields from being touched.
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (currentApiVersion < Build.VERSION_CODES.KITKAT &&
                getActivity().getSystemService("irda") != null) {
            initIrdaTransmitter();
            // Overrides the feature check: below API 19 the irda path counts as usable only if
            // write_irsend was found.
            hasIrEmitter = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Convert Pronto Code to IR pattern
     * example : 0000 006D 0022 0002 0157 00AD 0015 0016 0015 0016 0015 0016 ......
     *
     * @param irPattern Pronto Code
     * @return encoded IR pattern
     */

    protected String encodeIrPattern(String irPattern) {

        // Splitting on a single space means tokens must be separated by exactly one space; a
        // double space yields an empty token, and Integer.parseInt then throws
        // NumberFormatException.
        List<String> code = new ArrayList<>(Arrays.asList(irPattern.split(" ")));

        // Drops the first header token without reading it.
        code.remove(0);

        // The second token is read as hex and kept for the carrier frequency; for "006D" that is
        // 109.
        int frequency = Integer.parseInt(code.remove(0), 16);

        // The third and fourth tokens are discarded as well, so every token after them is
        // converted and the output length follows the string itself, not the values of those
        // header tokens.
        code.remove(0);

        code.remove(0);

        // Convert the digit pairs in the code to digit pulse counts
        for (int i = 0; i < code.size(); i++) {

            // KitKat before 4.4.3 is checked first, so an HTC device on it also keeps plain cycle
            // counts: "0015" becomes "21". Below API 19 on a non-HTC device the tokens also become
            // plain cycle counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                code.set(i, Integer.toString(Integer.parseInt(code.get(i),16)));
            }

            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // 4.4.3 and later, and HTC below that, scale each count by 26: "0015" gives 21
                // * 26 = 546.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));

            }

            else {

                // These unscaled counts are what sendIrViaIrda later passes to write_irsend on
                // such devices.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i),16)));
            }
        }
        // Insert the carrier frequency at the start of the list.
        code.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // With 109 from "006D", the value inserted above is (int)(1000000 / (109 * 0.241246)) =
        // (int)38028.9 = 38028; it is added after the loop, so the loop never scales it.
        String pattern = "";

        // Assemble and return the code pattern as a comma-separated string
        for (String value : code) {
            // Each value gets a trailing comma, so for power on a 4.4.3+ device the result begins
            // "38028,8918,4472," (0x157 = 343 and 0xAC = 172, each times 26) and also ends with a
            // comma.
            pattern += value + ",";
        }

        // Return the assembled code pattern
        return pattern;
    }
    /**
     * Get IR service
     */
    public void initIrdaTransmitter()
    {
        // Fetches the service again rather than reusing the lookup made in onCreateView; a null
        // result leaves writeIrsendMethod null.
        irdaService = getActivity()
                .getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class   params[] = new Class[1];
        params[0] = String.class;

        Class irdaClass = irdaService.getClass();
        try {

            // getMethod only finds public methods, here one named write_irsend that takes a single
            // String.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", params);
        }
        catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and onCreateView then sets hasIrEmitter to
            // false.
            e.printStackTrace();
        }
    }

    /**
     * Get IR service
     */
    @TargetApi(23)
    public void initConsumerIr()
    {

        // Only assigns the manager; whether an emitter exists is decided separately through
        // hasIrEmitter.
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every remote button shares this handler; the button is identified only by view id, inside
     * the send methods.
     */
    @Override
    public void onClick(View view) {
        // Counted before the API check, but only the API 19+ branch below compares and resets it.
        clickCount ++;

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        //Pattern transmitter for 4.4+ devices
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {

            // The pattern is sent before the analytics check, so a click with no mapped pattern or
            // no emitter still counts toward the seven.
            transmitPattern(view);
            // Because the counter returns to 0 here, the event fires on the 7th, 14th, 21st and
            // later multiples of seven clicks on API 19+.
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name followed by "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() +"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        //IRDA manager transmitter for devices below 4.4

        else if (currentApiVersion < Build.VERSION_CODES.KITKAT) {


            // No analytics event is logged on this path.
            sendIrViaIrda(view);
        }
    }

    /**
     * Send a ir signal with given irPattern
     * @param view Button which is pressed
     */

    @TargetApi(23)
    private void transmitPattern(View view) {

        // Unmapped ids return null and end the call before any parsing.
        String pattern = commandCodes.get(view.getId());

        // Devices without an emitter return here, before consumerIrManager is used.
        if (pattern == null || !hasIrEmitter) {
            return;
        }

        // String.split drops trailing empty strings, so the final comma from encodeIrPattern adds
        // no element: one frequency and N counts give N + 1 values.
        String[] values = pattern.split(",");

        //values[0] is the freq, the rest is the pattern
        int[] irBySendCommand = new int[values.length - 1];

        for (int i = 0; i < irBySendCommand.length; i++) {

            // Counts are already decimal, and scaled where needed, by encodeIrPattern; here they
            // are only parsed.
            irBySendCommand[i] = Integer.parseInt(values[i + 1]);

            Log.d("PATTERN", values[i+1]);

        }
        try {

            // ConsumerIrManager.transmit takes the carrier frequency in hertz and the on/off
            // durations; only IllegalArgumentException is caught, so other runtime exceptions
            // reach onClick.
            consumerIrManager.transmit(Integer.parseInt(values[0]), irBySendCommand);

            Log.d("FREQ", values[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Below API 19, hands the whole stored string, frequency and trailing comma included, to the
     * reflected write_irsend on irdaService.
     */
    private void sendIrViaIrda(View view) {

        String pattern = commandCodes.get(view.getId());

        /* Call IrDA manager and pass ir pattern */

        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            // All three checks are needed: writeIrsendMethod is null while hasIrEmitter can still
            // be true from the feature check when no irda service exists.
            try {

                // invoke uses irdaService as the receiver; an exception thrown inside write_irsend
                // arrives wrapped in InvocationTargetException.
                writeIrsendMethod
                        .invoke(irdaService, pattern);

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
