/*
 * Turns a fragment's grid of remote-control keys into infrared transmissions. onCreateView
 * inflates the layout, sets fades on the view flipper and makes the fragment the click listener
 * for each key. It then converts each key's hex code with toTimings and stores the result in
 * irCodes under the key's view id, and picks a sender by SDK level. On SDK 19 and up, onClick
 * parses the stored string back into a frequency and an int pattern for ConsumerIrManager. Below
 * 19 it passes the string unchanged to a write_irsend method found by reflection on the "irda"
 * service. onCreateView must run before any click, since it fills irCodes and the sender fields
 * that onClick reads.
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
 * Keeps its views, the code table and both sender handles in package-private fields, all set in
 * onCreateView and read by the click path.
 */
public class RemoteControlFragment2 extends androidx.fragment.app.Fragment implements
        View.OnClickListener {
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;
    /**
     * Counts key presses. Only the SDK 19+ branch of onClick resets it, so below 19 it only grows.
     */
    int clickCount;
    /**
     * Keyed by view id. Each value is toTimings output: the frequency first, then the timings, all
     * in decimal, with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * A Boolean object that both send methods unbox, so it has to be assigned before the first
     * click; onCreateView always assigns it.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initIrdaService, so it stays null on SDK 19 and up, and below 19 when the "irda"
     * service is absent.
     */
    Object irService;
    /**
     * Null unless the reflective lookup in initIrdaService succeeded; sendViaReflection checks it
     * separately.
     */
    Method writeIrsendMethod;
    /**
     * Set only by initConsumerIr, which runs only on SDK 19 and up.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Used only for the event that onClick logs every seventh press.
     */
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container adds it
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics=FirebaseAnalytics.getInstance(getContext());
        // Restarts the press count whenever the view is recreated.
        clickCount=0;
        flipButton = (Button) rootView
                .findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context and set on the flipper, so each
        // page switch fades out the old page and fades in the new one.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, so onClick receives
        // only the remote keys registered below.
        flipButton.setOnClickListener(new FourthFlipperClickListener(this));
        // Read here, and below SDK 19 reset after the irda setup. Both send paths skip
        // transmission when this is false, even though the ConsumerIrManager branch below is
        // taken regardless of it.
        hasIrEmitter = getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button) rootView.findViewById(R.id.mute))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow))
                .setOnClickListener(this);


        // Every key registered above has an entry, so a null lookup in the send methods can only
        // come from some other view. Each value is computed once here for the running device, so
        // the SDK and maker checks in toTimings are fixed for the life of the view. A token that
        // is not valid hex makes parseInt throw NumberFormatException, which nothing here catches,
        // and that ends onCreateView.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.mute,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
        irCodes.put(R.id.buttonAV,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button1,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button2,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button3,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button4,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4"));
        irCodes.put(R.id.button5,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button6,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button7,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button8,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button9,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button0,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.index,
                toTimings("000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 0E41"));
        irCodes.put(R.id.Ch_list,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E4F"));
        irCodes.put(R.id.volume_UP,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.volume_DOWN,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.channel_UP,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.channel_DOWN,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.menu_full,
                toTimings("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.Ok,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.Ok_left,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.Ok_right,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.Ok_Up,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.OK_Down,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.red,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E4F"));
        irCodes.put(R.id.green,
                toTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.blue,
                toTimings("0000 006D 0024 0000 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 064F 0157 0055 0015 C760"));
        irCodes.put(R.id.yellow,
                toTimings("0000 006D 0024 0000 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 064F 0157 0055 0015 C760"));


        // Picks the sender once per view. Below 19 without an "irda" service neither initializer
        // runs, and both reflective fields stay null.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 19) {
            initConsumerIr();
        } else if (sdk < 19 && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Below 19 this replaces the system-feature value, so sending depends only on whether
            // the reflective lookup succeeded.
            hasIrEmitter = writeIrsendMethod != null;
        }


        return rootView;
    }

    // Converts a Pronto hex code into "frequency,timing,timing,..."
    protected String toTimings(String s) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it.
        List<String> codes = new ArrayList<String>(Arrays.asList(s.split(" ")));
        // The first token is dropped without being read.
        codes.remove(0);
        // The second token is read as hex, for example "0064" gives 100.
        int carrierFrequency = Integer.parseInt(codes.remove(0), 16);

        // The third and fourth tokens are dropped unread, so their values are never compared with
        // the number of tokens that follow. Every remaining token is treated as a timing.
        codes.remove(0);
        codes.remove(0);

        // Converts each timing token in place, so after the loop the list holds only decimal
        // strings.
        for(int i = 0; i < codes.size(); i++){
            int v;
            // The checks run in this order, so an HTC device on SDK 19 before 4.4.3 gets plain
            // decimal values, not the multiplied ones.
            if( Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT  && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 )
                v = Integer.parseInt(codes.get(i), 16);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example, "0015" is 21 in hex, times 26 gives 546.
                v = Integer.parseInt(codes.get(i), 16) * 26;
            } else {
                // other devices get plain decimal values too
                v = Integer.parseInt(codes.get(i), 16);
            }

            // Reached from every branch, so the result holds only decimal values.
            codes.set(i, Integer.toString(v));
        }

        // Worked example with a carrier token of "0064": 100 * 0.241246 = 24.1246, and 1000000 /
        // 24.1246 is about 41451.46, which the int cast truncates to 41451. A carrier of zero
        // divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrierFrequency * 0.241246));

        // The frequency goes in at index 0, ahead of the timings. Both send methods rely on this
        // order.
        codes.add(0, Integer.toString(frequency));

        // Repeated string concatenation puts a comma after every element, the last one included,
        // giving for example "41451,546,546,".
        String commaSeparatedCodes = "";
        Iterator<String> it = codes.iterator();

        // An input with only the four header tokens still returns the frequency alone, as
        // "41451,".
        while(it.hasNext()){
            commaSeparatedCodes += it.next() + ",";
        }

        return commaSeparatedCodes;
    }

    public void initIrdaService() {
        // Reached only below SDK 19 with the "irda" service present. The method is looked up by
        // reflection; if it is missing, that is only logged and writeIrsendMethod stays null.
        irService = getActivity().getSystemService("irda");
        // getClass gives the runtime class of the service object, and getMethod looks for a public
        // method on it, inherited ones included.
        Class irServiceClass = irService.getClass();
        // The method looked up takes exactly one String parameter, matching the single string that
        // sendViaReflection passes.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The annotation only affects lint checks. At run time the call is gated by the SDK 19 check
     * in onCreateView.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    @Override
    public void onClick(View view) {
        // Counted before dispatch, on every SDK level.
        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 19) {
            transmitCode(view);
            // Compared with 7 and then reset, so one event is logged on presses 7, 14, 21 and so
            // on. This happens only on the SDK 19+ path.
            if(clickCount==7){
                clickCount=0;
                Bundle flip_id_bundle = new Bundle();
                flip_id_bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC".
                flip_id_bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group",flip_id_bundle);
            }
        } else if (sdk < 19) {
            // Below 19 no analytics event is logged and the count is never reset.
            sendViaReflection(view);
        }

    }

    @TargetApi(23)
    private void transmitCode(View view) {
        // The value is null for any view id that has no entry, and then nothing is sent.
        String irData = irCodes.get(view.getId());
        if (irData != null && hasIrEmitter) {
            // This local array shadows the irCodes field. Inside this block the name means the
            // split pieces, not the SparseArray.
            String[] irCodes = irData.split(",");
            // One less than the number of pieces, because piece 0 is the frequency. split drops
            // the trailing empty string left by the final comma, so "41451,546,546," gives three
            // pieces and a pattern of 2 timings.
            int[] pattern = new int[irCodes.length-1];

            for (int i = 0; i < pattern.length; i++){
                pattern[i] = Integer.parseInt(irCodes[i+1]);
                // Logs every timing at debug level, once per press.
                Log.d("PATTERN",irCodes[i+1]);
            }

            try
            {
                // The frequency is parsed from piece 0. Only IllegalArgumentException is caught
                // and printed; any other exception propagates out of onClick.
                consumerIrManager.transmit(Integer.parseInt(irCodes[0]), pattern);
                Log.d("FREQ",irCodes[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }



    private void sendViaReflection(View view) {
        // Sends the same stored string as the newer path, passed whole: frequency first, trailing
        // comma included. Below 19 the timings are multiplied by 26 only on devices whose maker is
        // HTC, and plain elsewhere.
        String irData = irCodes.get(view.getId());
        // The null check on the method is still needed. When the "irda" service is absent,
        // hasIrEmitter keeps the system-feature value while writeIrsendMethod stays null.
        if (irData != null && hasIrEmitter && writeIrsendMethod != null)
            try {
                // Exceptions thrown inside write_irsend arrive wrapped in
                // InvocationTargetException. Like the other two reflective failures, they are only
                // printed, and the click ends silently.
                writeIrsendMethod.invoke(irService, irData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
    }



}
