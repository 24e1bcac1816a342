/*
 * Shows a TV remote control screen and sends infrared codes when its buttons are pressed. When the
 * view is created it inflates a flipper layout, points the remote buttons at this fragment's click
 * handler, and turns a fixed Pronto hex code per button into a "frequency,duration,..." string
 * stored by button id. It also picks a transmitter: ConsumerIrManager on API 19 and up, otherwise
 * a reflected write_irsend method on the irda system service. Each click looks up the string for
 * the clicked view and sends it through the path chosen at creation; on API 19 and up every
 * seventh click also logs an analytics event. onCreateView must run before any click, because it
 * fills irCodes and sets up the transmitter that the click handlers read.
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
 * One onClick serves all remote buttons, and it tells them apart only by view id, which is also
 * the key into irCodes.
 */
public class IrRemoteFragment60 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Read only in onClick's API 19+ branch to log the periodic click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Maps a button view id to its converted "frequency,duration,...," string; filled once in
     * onCreateView and read by both send paths, where a missing id means the click sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on API 19 and up, and used only by transmitIrPattern, which is likewise called
     * only on that API range.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set together with irsendMethod only below API 19 when an "irda" service exists; it is the
     * receiver the reflected method is invoked on.
     */
    Object irdaService;
    /**
     * Stays null when the lookup fails or is never attempted; sendIrViaReflection checks it before
     * invoking.
     */
    Method irsendMethod;
    View rootView;
    /**
     * Starts as the package manager's consumer IR feature flag; below API 19 with an irda service
     * it is overwritten by whether the reflected method was found.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    /**
     * Counts clicks toward the analytics event; reset to 0 here at view creation and again each
     * time it reaches 7 on the API 19+ path.
     */
    int clickCount;

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The instance is kept in a field so onClick can log without looking it up again.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Resetting here means the seven-click count restarts whenever the view is recreated.
        clickCount = 0;

        // The flipper button is wired separately from the remote buttons below and gets its own
        // listener, not this fragment's onClick.
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        // The flipper is looked up here so its fade animations can be set before any flip happens.
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // initialising animations

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);

        // Both animations are loaded with the application context, so they do not hold the
        // activity's context.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The flipper plays the in animation on the child being shown and the out animation on the
        // one leaving, giving a cross-fade between pages.
        viewFlipper.setInAnimation(fadeInAnimation);

        // Setting both before any flip means the first change of page already fades.
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // click listener for flipper button

        flipperButton.setOnClickListener(new FlipperNextListener5(this));

        //check the packagemanager for ir emitter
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

        // init our irCodes SparseArray
        irCodes = new SparseArray<String>();

        // convert the pronto codes and store them per button id
        irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        // Each code is converted once, at view creation, so the device checks inside convertIrCode
        // decide the duration units for the life of the view; Ch_list, red, green, blue and yellow
        // get click listeners but no entry here, so pressing them sends nothing.
        irCodes.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0046 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
        irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
        // From API 19 on, ConsumerIrManager is set up whether or not hasIrEmitter is true. Below
        // 19 the reflected service is looked up only when the irda service exists, so irsendMethod
        // stays null otherwise; hasIrEmitter then says whether it was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Only looks up the manager; whether an emitter exists is still decided by
            // hasIrEmitter, which transmitIrPattern checks.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Runs only when the irda service is present, which keeps initIrdaReflection's
            // getClass call off a null service.
            initIrdaReflection();
            hasIrEmitter = irsendMethod != null;
        }

        // The returned view is the inflated flipper layout with all listeners and codes already in
        // place.
        return rootView;
    }

    /**
     * Expects space-separated hex fields with at least four leading fields; fewer makes a
     * remove(0) throw IndexOutOfBoundsException, and a non-hex field throws NumberFormatException
     * out of onCreateView. In the duration loop the first branch is tested first, so an HTC device
     * on API 19 with a release string below "4.4.3" still gets raw counts. RELEASE is compared as
     * a string, so "4.4" also counts as below "4.4.3" because it is a shorter prefix.
     */
    protected String convertIrCode(String pronto) {
        /* Converts a Pronto hex code into the comma separated
        * "frequency,duration,duration,..." form used when transmitting.
        * An ArrayList holds the values while they are converted.
        * */
        List<String> temp = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // Drops the leading field, which is not carried into the output.
        temp.remove(0);
        // The next value is the carrier frequency in Pronto units.
        int frequency = Integer.parseInt(temp.remove(0),16);
        // Dropping both length fields leaves only duration values, so every remaining element goes
        // through the conversion loop.
        temp.remove(0); // drop the first sequence length
        temp.remove(0); // and the second sequence length
        // We're left with the durations of the pattern.
        for (int i = 0; i < temp.size(); i++) {
            // The output unit depends on the device. On API 19 before 4.4.3 durations stay as
            // carrier-cycle counts, for example 0015 becomes 21. From 4.4.3 on or on HTC they
            // become 21*26 = 546. Below API 19 on other makers they also stay as carrier-cycle
            // counts in decimal.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // on API 19 before 4.4.3 the raw values are used
                temp.set(i, Integer.toString(Integer.parseInt(temp.get(i),16)));
            } else if ((Build.MANUFACTURER.equalsIgnoreCase("HTC")) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
                // on later versions and on HTC devices the values are multiplied by 26
                temp.set(i, Integer.toString(Integer.parseInt(temp.get(i),16)*26));
            } else {
                // on other devices below API 19 the raw values are used
                temp.set(i, Integer.toString(Integer.parseInt(temp.get(i),16)));
            }
        }
        // Convert the Pronto frequency value to Hz
        frequency = (int) (1000000.0d/(frequency * 0.241246d));
        // The frequency has to be the first element in our ArrayList
        temp.add(0, Integer.toString(frequency));
        // Finally let's make a flat String out of the values
        String converted = "";
        // Every value, the last included, is followed by a comma; for example frequency 41451 with
        // durations 546 and 546 gives "41451,546,546,".
        for (String i : temp) {
            // Plain string concatenation copies the growing string on each pass, which costs
            // little for patterns of this length.
            converted += i + ",";
        }
        // Callers split on commas and treat the first field as the carrier frequency; String.split
        // drops the trailing empty field left by the last comma.
        return converted;
    }

    // Looks up the "write_irsend" method of the "irda" system service via reflection.
    public void initIrdaReflection(){
        // The caller has already checked that this service is non-null, so getClass on it below
        // cannot meet a null.
        irdaService = getActivity().getSystemService("irda");
        // The method is looked up on the service object's runtime class, not on a compile-time
        // type.
        Class irdaClass = irdaService.getClass();
        // The parameter type array asks for the overload that takes exactly one String, matching
        // the single converted pattern string passed at invoke time.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // getMethod finds only public methods; if none matches, the exception is printed and
            // irsendMethod stays null, which onCreateView then turns into hasIrEmitter being
            // false.
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup casts the system service straight to ConsumerIrManager; its only caller runs it
     * on API 19 and up.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Counts every click, including the buttons with no code, then sends by API level.
     */
    @Override
    public void onClick(View v) {

        // Also increments below API 19, where nothing resets it.
        clickCount = clickCount + 1;

        // The split matches onCreateView's choice of transmitter, so each path uses only the state
        // set up for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The pattern is sent before the analytics check, so logging never delays the
            // transmission.
            transmitIrPattern(v);

            // log a custom event after every seventh button click
            if (clickCount == 7){
                // Resetting on reaching 7 makes the count run 1 to 7 and fire once per seven
                // clicks.
                clickCount = 0;

                // The bundle carries just two string parameters for the event.
                Bundle params = new Bundle();
                // The item id is the hosting activity's class name relative to its package,
                // followed by "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // The group id is the same fixed string on every logged event.
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");

                // Logged under the standard JOIN_GROUP event name with the custom parameters
                // above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This path never logs analytics, whatever clickCount reaches.
            sendIrViaReflection(v);
        }

    }

    /**
     * Sends the whole converted string, carrier frequency first, as the single String argument of
     * the reflected method.
     */
    private void sendIrViaReflection(View v) {
        // Views without a stored code return null here and fall through without sending.
        String irPattern = irCodes.get(v.getId());
        // All three checks are needed: an unmapped button, a device without an emitter and a
        // failed method lookup each skip the invoke.
        if (irPattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Failures inside the service arrive wrapped as InvocationTargetException; each
                // caught exception is only printed, so a failed send does not reach the user.
                irsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no IR emitter: nothing is sent
        }
    }

    /**
     * Splits the stored string back into a carrier frequency and an int duration array for
     * ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitIrPattern(View v) {
        // Buttons with no stored code return null, so their clicks send nothing.
        String irPattern = irCodes.get(v.getId());
        // Only these two conditions guard the send; the manager itself is read straight from the
        // field.
        if (irPattern != null && hasIrEmitter) {
            // For "41451,546,546," split gives ["41451","546","546"], since the trailing empty
            // field is dropped.
            String[] temp = irPattern.split(",");
            // we needn't carrier frequency in pattern array anymore
            int[] pattern = new int[temp.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Shifting by one skips the frequency; this parse sits outside the try, so a bad
                // value here is not caught.
                pattern[i] = Integer.parseInt(temp[i + 1]);
                // Each duration is logged as it is parsed, so the log shows exactly what was sent.
                Log.d("PATTERN", temp[i+1]);
            }
            // Only the frequency parse and the transmit call sit inside the try.
            try {
                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency field is also handled by the catch below.
                int carrierFreq = Integer.parseInt(temp[0]);
                // The frequency is in Hz and the durations are in the units chosen by
                // convertIrCode on this device.
                consumerIrManager.transmit(carrierFreq, pattern);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ", temp[0]);
            } catch (IllegalArgumentException e) {
                // A rejected frequency or pattern is printed and the click otherwise does nothing.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no IR emitter: nothing is sent
        }
    }

}
