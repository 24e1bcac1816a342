/*
 * A TV remote screen as an AndroidX fragment. onCreateView inflates a flipper layout and wires
 * every remote button to this fragment's onClick. It also builds irCodes, which maps each button's
 * view id to a comma-separated string that encodeIrCode makes from hex words. It then picks a send
 * path by API level: from KitKat (API 19) on it fetches ConsumerIrManager, and below that it looks
 * up an "irda" system service and finds its write_irsend method by reflection. onClick routes each
 * press to sendConsumerIr or sendLegacyIr using the same API test, and both read irCodes and
 * hasIrBlaster, so onCreateView must run before any click.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Build.VERSION_CODES;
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

public class IrRemoteFragment20 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id. Each value is encodeIrCode output: the frequency first, then the
     * durations, with each value followed by a comma. It is filled once per onCreateView and read
     * by both send methods.
     */
    SparseArray<String> irCodes;

    // For system-specific IR Blaster calls and initialization
    Method irsendMethod;
    /**
     * The object returned by getSystemService("irda"). It is the receiver on which sendLegacyIr
     * invokes irsendMethod.
     */
    Object irdaService;
    /**
     * A boxed flag that both send paths check. It is first set from the consumer IR system
     * feature; on the irda path it is overwritten with whether write_irsend was found.
     */
    Boolean hasIrBlaster;
    /**
     * Set only by initConsumerIr, which runs on KitKat and newer; sendConsumerIr transmits through
     * it.
     */
    ConsumerIrManager consumerIrManager;

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts presses since the view was created or since the last analytics event. It is zeroed in
     * onCreateView and again after each seventh press on KitKat and newer.
     */
    int clickCount;

    /**
     * Obtained in onCreateView and used only by onClick to log the periodic button-click event.
     */
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is both the value returned to the framework and the tree searched for every
        // button below.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener, which holds this fragment, so its clicks never
        // reach onClick and are not counted.
        flipperButton.setOnClickListener(new IrRemoteFlipperNextListener(this));

        // Read here; below KitKat the irda lookup resets it. Both send paths skip transmission when
        // this is false.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        /**
         * Set onClick events to all buttons of the IR remote
         */
        Button mute = rootView.findViewById(R.id.mute);
        // Every remote button shares this fragment as its listener, so onClick tells them apart
        // only by view id. That id is also the key into irCodes.
        mute.setOnClickListener(this);

        Button power = rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        Button av = rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);

        Button button0 = rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_list = rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);


        Button ok_up = rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);

        Button VolumeUP = rootView.findViewById(R.id.volume_UP);
        VolumeUP.setOnClickListener(this);

        Button ChannelUP = rootView.findViewById(R.id.channel_UP);
        ChannelUP.setOnClickListener(this);

        Button ok_left = rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button button_ok = rootView.findViewById(R.id.Ok);
        button_ok.setOnClickListener(this);

        Button ok_right = rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volumeDOWN = rootView.findViewById(R.id.volume_DOWN);
        volumeDOWN.setOnClickListener(this);

        Button ChannelDOWN = rootView.findViewById(R.id.channel_DOWN);
        ChannelDOWN.setOnClickListener(this);

        Button ok_down = rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button Menu = rootView.findViewById(R.id.menu_full);
        Menu.setOnClickListener(this);

        Button button_r = rootView.findViewById(R.id.red);
        button_r.setOnClickListener(this);

        Button button_green = rootView.findViewById(R.id.green);
        button_green.setOnClickListener(this);

        Button button_b = rootView.findViewById(R.id.blue);
        button_b.setOnClickListener(this);

        Button button_y = rootView.findViewById(R.id.yellow);
        button_y.setOnClickListener(this);


        // IR commands per button, encoded for sending to the IR Blaster
        irCodes = new SparseArray<>();
        // Each code is encoded here, when the view is created, so the stored form depends on the
        // device's API level and manufacturer at that moment. The hex strings are used nowhere but
        // as input to encodeIrCode.
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //VOLUME
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //Ch
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.red, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.green, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.blue, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.yellow, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        int version = Build.VERSION.SDK_INT;

        // KitKat and newer use ConsumerIrManager; older devices with an irda service use that service
        if(version >= VERSION_CODES.KITKAT){
            this.initConsumerIr();
        } else if(version < VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            this.initIrdaService();
            // Replaces the feature check: if reflection found no write_irsend method, legacy sends
            // are skipped whatever the feature flag said.
            hasIrBlaster = irsendMethod != null;
        }

        return rootView;
    }


    /**
     * Encodes an IR hex String to a comma separated String of decimal values
     * @param pattern - The encoded IR
     * @return String - a comma separated list of decimal values, frequency first
     */
    protected String encodeIrCode(String pattern){
        // The list from Arrays.asList has a fixed size and would reject the remove calls below, so
        // it is copied into an ArrayList. Fewer than four words makes a removal throw
        // IndexOutOfBoundsException, and a double space yields an empty word that parseInt
        // rejects.
        List<String> intArray = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        intArray.remove(0); // type
        // Only the second word is used as a header value, and it is parsed as hex. The first,
        // third and fourth words are dropped unread, so every word after them is treated as a
        // duration.
        int freq = Integer.parseInt(intArray.remove(0),16); // freq (in hex)
        intArray.remove(0); // start bits
        intArray.remove(0); // stop bits
        double calcFreq = 0.241246;

        // Each word is replaced in place by its decimal string. The branch chosen depends only on
        // the device, so every word of every code on one device is converted the same way.
        for(int i=0; i<intArray.size(); i++){

            // On API 19 before 4.4.3, and below 19 on non-HTC devices, each word is only converted
            // from hex to decimal, for example 0015 becomes 21.
            if(Build.VERSION.SDK_INT == VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                intArray.set(i, Integer.toString(Integer.parseInt(intArray.get(i),16))); // length, converted to decimal (in hex)
            }else if (Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                int iTmp = Integer.parseInt(intArray.get(i),16) * 26; // length, converted to decimal (in hex)
                intArray.set(i, Integer.toString(iTmp));
            }else{
                intArray.set(i, Integer.toString(Integer.parseInt(intArray.get(i),16)));
            }
        }

        // For a second word of 0064 (100): freq = (int)(1000000 / (100 * 0.241246)) =
        // (int)41451.46 = 41451, because the cast truncates. A second word of 0000 divides by 0.0,
        // giving infinity, which the int cast turns into Integer.MAX_VALUE.
        freq = (int)(1000000/((double)freq * calcFreq)); // freq, using calclated freq
        intArray.add(0,Integer.toString(freq)); // freq is first item

        // Every value, including the last, gets a trailing comma. On API 21 the pattern "0000 0064
        // 0000 0000 000A 0014" becomes "41451,260,520,", and sendConsumerIr depends on
        // String.split dropping the trailing empty field.
        String irString = "";
        Iterator<String> it = intArray.iterator();
        while ( it.hasNext() ){
            irString += it.next() + ",";
        }
        return irString;
    }

    /**
     * Searches for and sets up an IR Blaster for older devices
     */
    public void initIrdaService(){
        // Get the irda Object
        irdaService = getActivity().getSystemService("irda");
        // Get the irda Class
        Class c_irService = irdaService.getClass();

        // Get the irda Method
        Class[] irService_args = new Class[1];
        irService_args[0] = String.class;

        // Get reference to the Method, "write_irsend" , in the irsService class that accepts 1 argument, a String
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String. On failure irsendMethod keeps its earlier value, null on first creation, and
            // onCreateView then clears hasIrBlaster. onCreateView calls this method only after
            // confirming the service is non-null, so getClass above has a receiver.
            irsendMethod = c_irService.getMethod("write_irsend", irService_args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Gets the ConsumerIrManager used to send IR codes
     */
    @TargetApi(VERSION_CODES.M)
    public void initConsumerIr(){
        // Called only from onCreateView on KitKat and newer, which is the same condition under
        // which onClick uses sendConsumerIr.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Uses the same KITKAT threshold as onCreateView, so each click goes to the send path that
        // was set up there.
        int version = Build.VERSION.SDK_INT;

        // Every click on either path is counted before sending, but the reset and logging happen
        // only in the KitKat-and-newer branch. For example, presses 1 to 6 only send; press 7
        // sends, logs one event and resets to 0, so press 14 logs again.
        clickCount++;
        if(version >= VERSION_CODES.KITKAT){
            sendConsumerIr(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to its package, with
                // "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        }else if(version < VERSION_CODES.KITKAT){
            sendLegacyIr(v);
        }
    }

    /**
     * Sends the IR command using the IR Blaster for older phones
     * @param b - a View representing the clicked on button
     */
    private void sendLegacyIr(View b){

        // An id with no entry in irCodes gives null and nothing is sent, though onClick has
        // already counted the click.
        String irCode = irCodes.get(b.getId());

        // The encoded string goes to write_irsend unchanged, frequency first and with its trailing
        // comma. Reflection errors and exceptions thrown inside the service method are printed and
        // swallowed, so a failed send leaves only a stack trace.
        if(irCode != null && hasIrBlaster && irsendMethod != null){
            try {
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIrBlaster){
            // Phone has no IR blaster
        }
    }

    /**
     * Sends the IR command through ConsumerIrManager
     * @param b - a View representing the clicked on button
     */
    @TargetApi(VERSION_CODES.M)
    private void sendConsumerIr(View b){

        // The lookup works as in sendLegacyIr: a null code, or hasIrBlaster false, skips the
        // transmission.
        String irCode = irCodes.get(b.getId());

        if(irCode != null && hasIrBlaster){

            // The split drops the trailing empty field that encodeIrCode leaves. So
            // "41451,260,520," gives three fields: index 0 is the carrier frequency and the rest
            // become pat = {260, 520}.
            String[] irCodeSplit = irCode.split(",");
            // encodeIrCode always emits at least the frequency, so the length here is never
            // negative. pat is empty when the source pattern had only its four header words.
            int[] pat = new int[irCodeSplit.length-1];

            for (int i=0; i < pat.length; i++) {
                pat[i] = Integer.parseInt(irCodeSplit[i+1]);
                Log.d("PATTERN", irCodeSplit[i+1]);
            }

            try {
                // transmit takes the frequency in hertz and the on/off pattern in microseconds. An
                // IllegalArgumentException it raises is printed, and the click is otherwise
                // ignored.
                consumerIrManager.transmit(Integer.parseInt(irCodeSplit[0]), pat);
                Log.d("FREQ", irCodeSplit[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }else if(!hasIrBlaster){
            // Phone has no IR blaster
        }
    }
}
