/*
 * Shows a TV remote inside a view flipper and sends infrared codes when its buttons are pressed.
 * onCreateView builds the layout and registers every remote button with onClick. It then converts
 * each hex code string through toPatternString into a comma-separated pattern, stores it in
 * codeMap keyed by button id, and picks the IR backend by API level. From API 19 up, onClick sends
 * through transmitIr and ConsumerIrManager; below that, it uses sendIrViaReflection and a method
 * looked up by name on the "irda" service. onCreateView must run before any click, because it
 * fills codeMap and the IR fields that both send methods read.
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
import androidx.fragment.app.Fragment;

/**
 * The fragment itself is the click listener for all remote buttons, which lets onClick choose the
 * send path by view id. The flip button gets a separate listener object constructed with this
 * fragment.
 */
public class RemoteControlFragment13 extends Fragment implements View.OnClickListener {

    /**
     * Service object returned for "irda" on the pre-API-19 path; writeIrMethod is invoked on it.
     */
    Object irService;
    /**
     * Reflected write_irsend(String). It stays null when the lookup fails or the legacy path is
     * not taken, and the legacy send then does nothing.
     */
    Method writeIrMethod;
    /**
     * Maps a button id to a pattern string of the form "frequency,d1,d2,...,", built once per
     * onCreateView. A button id with no entry makes its click send nothing.
     */
    SparseArray<String> codeMap;
    /**
     * Assigned only on the API 19+ path, by initConsumerIr; transmitIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the consumerir system feature flag. On the legacy path it is replaced by whether
     * writeIrMethod was found. Both send methods check it before transmitting.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Clicks since the last analytics event; onClick resets it to 0 when it reaches 7 on the API
     * 19+ path.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The stock fade animations are loaded with the application context and become the
        // flipper's in and out transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new FlipperNextListenerE(this));
        // Check if device has an IR emitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Register click listeners for the remote buttons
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

        // SparseArray mapping button ids to IR codes
        codeMap = new SparseArray<String>();


        // Codes are converted here at view creation, so the Build checks inside toPatternString
        // run once per button rather than on every click. Of the registered buttons, Ch_list, red,
        // green, blue and yellow get no entry, so pressing them sends no IR.
        codeMap.put(R.id.powerOnOff, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.mute, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.buttonAV, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button1, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button2, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button3, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button4, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button5, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button6, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button7, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button8, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button9, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button0, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.index, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.volume_UP, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.volume_DOWN, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.channel_UP, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.channel_DOWN, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.menu_full, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.Ok, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.Ok_left, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.Ok_right, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.Ok_Up, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.OK_Down, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // CHECK PHONE VERSION TO DETERMINE WHICH IR METHOD WILL BE USED
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // From API 19 on, the system ConsumerIrManager is used and hasIrEmitter keeps the
            // system feature flag.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only below API 19 when an "irda" service exists. With no such service,
            // neither backend is set up; hasIrEmitter keeps the feature flag and the legacy send
            // skips because writeIrMethod is null.
            initLegacyIr();
            // On the legacy path, finding write_irsend decides whether sending is possible,
            // whatever the feature flag said.
            hasIrEmitter = writeIrMethod != null;
        }

        return rootView;
    }

    /**
     * Turns a space-separated hex code into "frequency,value,value,...," and the output always
     * ends with a comma. The input needs at least four words, or remove(0) throws
     * IndexOutOfBoundsException; a non-hex word throws NumberFormatException. Example with a
     * made-up input "0000 0064 0001 0000 0010 0020": the frequency word 0x64 is 100 and the
     * remaining words are 0x10 and 0x20. On API 20 these become 416 and 832, giving
     * "41451,416,832,".
     */
    protected String toPatternString(String s) {
        // Tokenize string and create list of strings

        final List<String> tokens = new ArrayList<String>(Arrays.asList(s.split(" ")));
        // Drop the leading 0000 format word, read the frequency word, then drop the two sequence lengths
        tokens.remove(0);
        // A frequency word of 0 later makes the divisor 0.0; the double division then gives
        // Infinity and the int cast gives Integer.MAX_VALUE.
        final int frequency = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);
        // After the four removals only the duration words remain, and each is rewritten in place
        // as a decimal string.
        for (int i = 0; i < tokens.size(); i++) {
            // API 19 before 4.4.3 takes raw pulse counts; 4.4.3+ and HTC devices take microseconds
            // (about 26 microseconds per count); other devices take raw pulse counts too.
            int sdk = android.os.Build.VERSION.SDK_INT;
            int invert_ms;
            // RELEASE is compared as a string, lexicographically. For example, "4.4.2" and "4.4"
            // both sort before "4.4.3" and keep raw counts.
            if (sdk == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                invert_ms = Integer.parseInt(tokens.get(i), 16);
            } else if (sdk >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Four hex digits give at most 65535, and 65535 * 26 = 1703910, which fits in an
                // int. For example, "0010" is 16 counts, or 416 after scaling.
                invert_ms = Integer.parseInt(tokens.get(i), 16) * 26;
            } else {
                // The token becomes its decimal count, unscaled.
                invert_ms = Integer.parseInt(tokens.get(i), 16);
            }
            tokens.set(i, Integer.toString(invert_ms));
        }

        // Finally, add the leading frequency into the pattern
        tokens.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Format for a return value of "frequency, time_on, time_off, time_on, time_off, ..."
        String pattern = "";
        // Each token is appended followed by a comma, so the result keeps a trailing comma.
        // String.split in transmitIr drops the resulting empty last field.
        for (String i : tokens
        ) {
            pattern = pattern + i + ",";

        }
        return pattern;

    }


    // Method for older devices
    public void initLegacyIr() {

        // Only called below API 19 and only when the "irda" service exists. The service is
        // reached by name and its write_irsend(String) method is looked up reflectively.
        irService = getActivity().getSystemService("irda");
        // getSystemService("irda") is not null here, because onCreateView checks it before calling
        // this method.
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // On NoSuchMethodException the stack trace is printed and writeIrMethod stays null, so
            // onCreateView sets hasIrEmitter to false.
            writeIrMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

    }


    // Method for newer devices
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The manager stored here is what transmitIr calls transmit on.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    // Method to send IR code using older method
    private void sendIrViaReflection(View v) {

        // A button without a codeMap entry yields null, and nothing is sent.
        String irCodeValue = codeMap.get(v.getId());
        if (irCodeValue != null) {
            // hasIrEmitter is unboxed here; onCreateView has already assigned it from the feature
            // check or the method lookup.
            if (hasIrEmitter && writeIrMethod != null) {
                try {
                    // The whole comma-separated pattern string, trailing comma included, is passed
                    // as the single String argument to write_irsend.
                    writeIrMethod.invoke(irService, irCodeValue);
                } catch (IllegalArgumentException ex) {
                    // All three reflective failures are only printed, and the press is otherwise
                    // ignored.
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    // Method to send IR code using newer method
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // A button id missing from codeMap gives null, so the press transmits nothing.
        String pattern = this.codeMap.get(v.getId());

        if (pattern != null) {
            if (hasIrEmitter) {
                // Example: "41451,416,832," splits into three fields. The first, 41451, is the
                // carrier frequency, and totalList receives 416 and 832.
                String[] irList = pattern.split(",");
                // The array is one shorter than the field count because the first field is the
                // frequency, not a duration; that is why the loop reads irList[i + 1].
                int[] totalList = new int[irList.length - 1];
                for (int i = 0; i < totalList.length; i++) {
                    String wstr = irList[i + 1];
                    totalList[i] = Integer.parseInt(wstr);
                    // Each duration is logged under the "PATTERN" tag as it is parsed.
                    Log.d("PATTERN", irList[i + 1]);
                }
                // ConsumerIrManager.transmit takes the carrier frequency and an array of
                // alternating on and off durations. An IllegalArgumentException from it is printed
                // and the press is dropped.
                try {
                    consumerIrManager.transmit(Integer.parseInt(irList[0]),
                            totalList);
                    Log.d("FREQ", irList[0]);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }

            }
        }

    }

    @Override
    public void onClick(View v) {
        // The counter advances on every click at any API level, including buttons that have no
        // code.
        clickCount++;
        // Check for newer phone to call appropriate send IR method
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Sending comes before the analytics check, so a logging problem cannot delay or block
            // the IR transmission of the current press.
            transmitIr(v);
            // On every seventh click on API 19+, a JOIN_GROUP event is logged. Its group id is
            // "Remote_Button_Clicks" and its item id is the activity's local class name followed
            // by "_RC". The count then restarts from 0.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName()+"_"+"RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            sendIrViaReflection(v);

    }
}
