/*
 * Turns a fixed table of hex IR codes into comma-separated pulse strings and sends one whenever a
 * remote-control button in the inflated layout is tapped. onCreateView inflates the layout, makes
 * this fragment the click listener for the remote buttons, fills mPatterns through buildIrSignal,
 * then picks a transmitter by API level. At 19 and above it uses the system ConsumerIrManager;
 * below 19 it uses a write_irsend method found by reflection on the "irda" service. onClick splits
 * on the same API threshold, so transmitConsumerIr and sendViaLegacyIrda each read only the state
 * their matching setup filled in. On the newer path every seventh click also logs an analytics
 * event.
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
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as its own click listener for the remote buttons; the flip button instead gets a separate
 * listener object that is handed this fragment.
 */
public class RemoteControlFragment45 extends Fragment implements View.OnClickListener {

    /**
     * Inflated view_flipper layout; every button lookup in onCreateView searches it.
     */
    View rootView;

    /**
     * Set only when onCreateView takes the API 19+ branch and otherwise stays null;
     * transmitConsumerIr uses it only after the hasIR check.
     */
    ConsumerIrManager mConsumerIr;

    /**
     * Boxed and null until onCreateView runs; the "hasIR == true" checks unbox it, which is fine because
     * listeners are attached only in onCreateView.
     */
    Boolean hasIR;

    //IR signal pattern is read for all buttons to map the IrDA
    //into consumer IR callable pattern
    SparseArray<String> mPatterns;

    /**
     * Receiver object for the reflected write call; set by setupLegacyIrda together with write.
     */
    Object sirsObject;
    /**
     * Reflected write_irsend(String); null unless setupLegacyIrda found it, and below API 19 hasIR
     * mirrors whether it is non-null.
     */
    Method write;
    //Animations
    Animation in, out;

    //binding to flipper
    ViewFlipper flipper;
    /**
     * Gets its own listener object instead of this fragment, and has no entry in mPatterns.
     */
    Button flipButton;

    /**
     * Fetched in onCreateView; onClick uses it for the every-seventh-click event.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Counts onClick calls; reset to 0 in onCreateView and after each logged event, so on API 19+
     * it cycles from 1 to 7.
     */
    int click_counter;

    /**
     * Only defers to the superclass; no IR setup is repeated on resume, since all of it happens in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters here: hasIR is set before choosing a transmitter, because below API 19 legacy
     * setup overwrites it, and mPatterns is filled before the view is returned, so no click can
     * reach an empty map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        // Inflate Layout
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the count whenever the view is rebuilt, so a recreated view begins a fresh
        // seven-click cycle.
        click_counter = 0;

        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        //prepare Animations
        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Fade in for the entering child and fade out for the leaving one whenever the flipper
        // changes child.
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);

        //button onClickListener for ViewFlipper
        flipButton.setOnClickListener(new RemoteControlFragment45FlipperClickListener(this));

        //Feature check IR support
        hasIR = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");


        //button onClickListeners
        Button btn = rootView.findViewById(R.id.mute);
        // All 29 remote buttons share this fragment as listener; onClick tells them apart only by
        // view id, and each of these ids gets a pattern in mPatterns below.
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.powerOnOff);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.buttonAV);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button0);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button1);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button2);

        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button3);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button4);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button5);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button6);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button7);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button8);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.button9);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.index);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.Ch_list);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.Ok_Up);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.volume_UP);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.channel_UP);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.Ok_left);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.Ok);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.Ok_right);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.volume_DOWN);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.channel_DOWN);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.OK_Down);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.menu_full);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.red);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.green);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.blue);
        btn.setOnClickListener(this);

        btn = rootView.findViewById(R.id.yellow);
        btn.setOnClickListener(this);

        //Build the sparse array instance of containing
        //the IR pattern of each button
        mPatterns = new SparseArray<String>();

        //power
        mPatterns.put(R.id.powerOnOff, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //mute
        mPatterns.put(R.id.mute, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //AV Change
        mPatterns.put(R.id.buttonAV, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));

        //Button 1
        mPatterns.put(R.id.button1, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 2
        mPatterns.put(R.id.button2, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 3
        mPatterns.put(R.id.button3, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 4
        mPatterns.put(R.id.button4, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 5
        mPatterns.put(R.id.button5, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 6
        mPatterns.put(R.id.button6, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 7
        mPatterns.put(R.id.button7, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 8
        mPatterns.put(R.id.button8, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 9
        mPatterns.put(R.id.button9, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Button 0
        mPatterns.put(R.id.button0, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Index
        mPatterns.put(R.id.index, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));

        //Ch List
        mPatterns.put(R.id.Ch_list, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 05E3"));

        //Volume UP
        mPatterns.put(R.id.volume_UP, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Volume Down
        mPatterns.put(R.id.volume_DOWN, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Channel UP
        mPatterns.put(R.id.channel_UP, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Channel Down
        mPatterns.put(R.id.channel_DOWN, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        ////Menu full
        mPatterns.put(R.id.menu_full, buildIrSignal("0000 006D 0000 0022 0156 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Directional OK
        mPatterns.put(R.id.Ok, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Up OK
        mPatterns.put(R.id.Ok_Up, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Down OK
        mPatterns.put(R.id.OK_Down, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Left OK
        mPatterns.put(R.id.Ok_left, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        //Right OK
        mPatterns.put(R.id.Ok_right, buildIrSignal("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        ////RED
        mPatterns.put(R.id.red, buildIrSignal("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));

        //GREEN
        mPatterns.put(R.id.green, buildIrSignal("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));

        //BLUE
        mPatterns.put(R.id.blue, buildIrSignal("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));

        //YELLOW
        mPatterns.put(R.id.yellow, buildIrSignal("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));

        //set up either native consumer IR or legacy IrDA

        //NATIVE IR
        int apiLevel = Build.VERSION.SDK_INT;

        // This split must match the one in onClick, since transmitConsumerIr uses mConsumerIr,
        // which is set only in this branch. Below 19 without the "irda" service, nothing is set
        // up, and sendViaLegacyIrda's hasIR check keeps write from being used.
        if (apiLevel >= 19) {
            setupConsumerIr();
        } else if (apiLevel < 19 && getActivity().getSystemService("irda") != null) {
            setupLegacyIrda();
            // Below 19, IR counts as available only when the reflection lookup succeeded, whatever
            // hasSystemFeature reported.
            hasIR = write != null;
        }

        return rootView;

    }

    /**
     * Parses a space-separated hex code string and returns a comma-separated string holding the
     * carrier frequency in Hz first, then one value per remaining duration field. Any field that
     * is not valid hex makes parseInt throw NumberFormatException, which is not caught here or in
     * onCreateView.
     */
    protected String buildIrSignal(String pronto) {

        // Splits on single spaces only; two spaces in a row would yield an empty field and
        // parseInt would throw.
        String[] code = pronto.split( " ");

        //must be array to feed consumerIR
        List<String> clist = new ArrayList<String>(Arrays.asList(code));

        // pronto header
        clist.remove(0);

        // ccf frequency
        int ccfFrequency = Integer.parseInt(clist.remove(0), 16);
        // Hz = 1000000 / (field * 0.241246), truncated. For the colour keys' 006E: 110 * 0.241246
        // = 26.537, and 1000000 / 26.537 gives 37683. A zero field makes the divisor 0.0, the
        // double result infinite, and the int cast Integer.MAX_VALUE.
        int frequency = (int) (1000000/(ccfFrequency * 0.241246));

        // Drops the third and fourth fields unread; every field after them is treated as a
        // duration, so the pulse count comes from the string length alone.
        clist.remove(0);
        clist.remove(0);

        //convert to microsecond

        for (int i=0; i < clist.size(); i++) {
            int time;
            // Re-read on every pass, but the branch taken is the same for all entries of one call.
            int apiLevel = Build.VERSION.SDK_INT;

            // On API 19 before 4.4.3 durations stay as carrier-cycle counts, only converted from
            // hex, e.g. 0x0014 becomes 20.
            if (apiLevel == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release is compared as a string, so "4.4.2" sorts before "4.4.3" and keeps
                // raw counts.
                time = Integer.parseInt(clist.get(i), 16);
            } else if (apiLevel >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // A fixed factor of 26 per count, applied whatever the frequency field said:
                // 0x0040 = 64 becomes 1664, and the 05E3 tail, 1507, becomes 39182. The HTC test
                // applies this scaling below API 19 as well.
                time = Integer.parseInt(clist.get(i), 16) * 26;
            } else {
                // Below API 19 on other makers, durations stay as carrier-cycle counts, only
                // converted from hex.
                time = Integer.parseInt(clist.get(i), 16);
            }
            // Overwrites in place, so list positions stay aligned with the original fields.
            clist.set(i, Integer.toString(time));
        }

        //add carrier frequency to
        //beginning of the list

        clist.add(0, Integer.toString(frequency));

        // Output on 4.4.3+ starts "38029,8892,4472,520,1664,", and on 19 before 4.4.3
        // "38029,342,172,20,64,". Readers must tolerate the trailing comma.
        Iterator<String> itr = clist.iterator();

        String str="";

        // Every value, the last one included, is followed by a comma; String.split in
        // transmitConsumerIr drops the trailing empty piece.
        while(itr.hasNext()){
            str+=itr.next() + ",";
        }

        // Built once per key in onCreateView; clicks only read the cached string.
        return str;
    }


    /**
     * Looks up write_irsend(String) on the "irda" service object by reflection; called only below
     * API 19 when that service exists.
     */
    public void setupLegacyIrda() {

        // Fetched again here rather than reused from the check in onCreateView, and kept in
        // sirsObject as the receiver for later invoke calls.
        sirsObject = getActivity().getSystemService("irda");

        // The method is looked up on the runtime class of the service object, so public methods it
        // inherits are found too.
        Class sirsClass = sirsObject.getClass();
        Class[] args = {String.class};
        try {
            // write_irsend must take exactly one String parameter; a method of that name with
            // other parameters is not matched.
            write = sirsClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            // On failure write stays null, and onCreateView then sets hasIR false, which keeps
            // sendViaLegacyIrda from sending.
            e.printStackTrace();
        }
    }

    /**
     * Stores the consumer_ir system service, cast to ConsumerIrManager; only transmitConsumerIr
     * uses it afterwards.
     */
    @TargetApi(23)
    public void setupConsumerIr() {

        //Get instance of the system service
        //Obtain a reference to the Consumer IR Manager

        mConsumerIr = (ConsumerIrManager) getActivity()
                .getSystemService("consumer_ir");
    }

    /**
     * Turns the cached pattern for the clicked view back into a frequency and an int array and
     * sends it through ConsumerIrManager. Nothing happens for an id without a pattern or when
     * hasIR is false.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {

        //.transmit() accepts two parameters:
        //Carrier frequency as an int
        //IR pattern as an int[]
        //
        //render IR pattern to int[]
        //from CSV string stored in SparseArray<String>

        String pattern = mPatterns.get(v.getId());

        // On API 19+ hasIR is still the hasSystemFeature result, since onCreateView overwrites it
        // only below 19.
        if (pattern != null && hasIR == true) {

            //Split into array at comma
            String dataArray[] = pattern.split(",");

            //Pattern length is length of data
            //array minus one (carrier frequency)
            int patternLength = dataArray.length - 1;
            // For "38029,520,1664," split gives three pieces, because Java drops the trailing
            // empty string, so p gets length 2.
            int[] p = new int[patternLength];

            //first value in array is carrier frequency

            for (int i = 0; i < p.length; i++ ) {
                // Offset by one to skip the frequency; the values are decimal here, having been
                // converted from hex in buildIrSignal.
                p[i] =  Integer.parseInt(dataArray[i+1]);
                // Writes one debug line per duration on every click.
                Log.d("PATTERN",dataArray[i+1]);
            }

            //For each rendered IR pattern, initiate transmit.

            try {
                mConsumerIr.transmit(Integer.parseInt(dataArray[0]), p);
                // Logged only after transmit returns, so a transmit that throws leaves no FREQ
                // line.
                Log.d("FREQ", dataArray[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on the same API threshold as onCreateView; the counter rises on both paths but is
     * checked and reset only on the API 19+ path.
     */
    @Override
    public void onClick(View v) {

        click_counter++;

        int apiLevel = Build.VERSION.SDK_INT;
        // Must use the same threshold as the setup in onCreateView.
        if (apiLevel >= 19) {
            // Sent before the counter check, so the seventh click transmits like any other.
            transmitConsumerIr(v);

            // Clicks 1 to 6 only transmit; click 7 transmits, logs the event and sets the count
            // back to 0.
            if(click_counter == 7){
                click_counter = 0;
                Bundle voteBundle = new Bundle();
                voteBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the hosting activity's local class name with "_RC".
                voteBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");

                // Logged as the standard join-group event, carrying the group and item params
                // above.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, voteBundle);
            }

        } else if (apiLevel < 19){
            // Below 19 no analytics are logged; only the legacy send runs.
            sendViaLegacyIrda(v);
        }
    }

    /**
     * Hands the whole cached string, frequency first and trailing comma included, to the reflected
     * write_irsend on the irda service object.
     */
    private void sendViaLegacyIrda(View v) {

        // Same per-id lookup as transmitConsumerIr, but the string is not reparsed on this path.
        String pattern = mPatterns.get(v.getId());
        // The hasIR check also guarantees setupLegacyIrda ran, because below API 19 hasIR is set
        // from the method it found.
        if (pattern != null && hasIR == true && write != null) {

            // Each reflection failure is printed and swallowed, so a click that fails to send
            // leaves the UI unchanged.
            try {
                write.invoke(sirsObject, pattern);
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
