/*
 * Turns a table of hex IR codes into transmit strings and sends the right one through the device's
 * IR hardware when a remote button is tapped, inside a fragment whose layout holds a ViewFlipper.
 * onCreateView wires the remote buttons to onClick and converts each code once with
 * buildTransmitString into a "frequency,value,value,...," string stored in irCodes by view id. It
 * also binds either ConsumerIrManager (KitKat and later) or, on older releases, the "irda" system
 * service through reflection. onClick then routes by SDK level to transmitIr or sendViaIrda, and
 * both read irCodes and hasIrEmitter. All shared state is filled in onCreateView, so it must run
 * before any click.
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
 * The fragment is itself the click listener for every remote button, so one onClick serves them
 * all. The flipper button is the exception: it gets its own FlipperNextClickListener6, built with
 * this fragment.
 */
public class IrRemoteFragment28 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    /**
     * Counts remote button clicks so analytics fires once per seven clicks; it starts at zero on
     * each onCreateView.
     */
    int clickCount;

    FirebaseAnalytics analytics;
    /**
     * The "irda" system service object, held untyped because it is only reached through
     * reflection; it is set only below KitKat.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) method of irdaService; it stays null when the service is
     * absent or lacks that method, and sendViaIrda then sends nothing.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to its prepared transmit string; a missing id yields null from get,
     * which both send paths treat as "send nothing".
     */
    SparseArray<String> irCodes;
    /**
     * Set only on KitKat and later, and used only by transmitIr, which is also only reached on
     * those releases.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed Boolean that is unboxed in the send checks, so it must be assigned in onCreateView
     * before any click arrives.
     */
    Boolean hasIrEmitter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment returns its view, and the framework attaches it
        // to the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are the platform's built-in animations, loaded with the application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // With these set, each change of the flipper's displayed child fades the old view out and
        // the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperNextClickListener6(this));
        // This must run before the version branch below and before any click, because both use
        // hasIrEmitter; below KitKat the branch resets it to whether write_irsend was found.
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


        // The table is rebuilt on every onCreateView. A registered button without an entry, such
        // as index, gets null from the lookup and transmits nothing.
        irCodes = new SparseArray<String>();
        // Codes are converted here once, not on each click, so a click only splits and parses the
        // finished string. The result depends on the running device's SDK, release and
        // manufacturer.
        irCodes.put(R.id.powerOnOff, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.mute, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.buttonAV, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689"));


        irCodes.put(R.id.button1, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button2, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button3, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button4, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button5, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button6, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button7, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button8, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button9, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button0, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));

        irCodes.put(R.id.Ch_list, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.volume_UP, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.volume_DOWN, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.menu_full, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.Ok, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.Ok_left, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.Ok_right, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.Ok_Up, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.OK_Down, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));

        irCodes.put(R.id.red, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.green, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.blue, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689" ));
        irCodes.put(R.id.yellow, buildTransmitString("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689" ));

        // Picks the transmit backend. Below KitKat with no "irda" service, neither binding runs,
        // hasIrEmitter keeps the feature-check result, and sendViaIrda later sends nothing because
        // irsendMethod is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bindConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            bindIrdaService();
            // Below KitKat the emitter flag is replaced by whether reflection found write_irsend,
            // so it no longer reflects the package-manager feature.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    // Converts a hex IR code into a comma-separated string: frequency first, then the pattern values.
    protected String buildTransmitString(String IRCode) {
        // The list is copied into an ArrayList because Arrays.asList returns a fixed-size list,
        // and the remove calls below would throw UnsupportedOperationException on it.
        List<String> irData = new ArrayList<String>(Arrays.asList(IRCode.split(" ")));
        // The first token is discarded. After that, the former second token sits at index 0.
        irData.remove(0);
        // The second token is the carrier frequency, parsed as hex; for example "0064" gives 100.
        int frequency = Integer.parseInt(irData.remove(0),16);
        // The third and fourth tokens are also dropped, so the loop sees only pattern values.
        irData.remove(0);
        irData.remove(0);

        // Every pattern value is rewritten in place as a decimal string, and the branch is chosen
        // per device rather than per value.
        for(int i=0; i < irData.size(); i++) {
            // On SDK 19 before 4.4.3, and below 19 except on HTC, the pattern stays in carrier
            // cycles, converted from hex to decimal. For example, 0x0015 becomes "21".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat 4.4.3 and later, and on HTC devices below KitKat, each value is scaled
                // by 26; for example 0x0010 is 16 and becomes "416".
                irData.set(i, Integer.toString(26 * Integer.parseInt(irData.get(i), 16)));
            }
            else {
                irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            }
        }
        // The frequency is inserted after the loop so it is not rewritten by the pattern
        // conversion. For example, a parsed 100 gives 1000000 / (100 * 0.241246) = 41451.4…,
        // truncated by the int cast to "41451".
        irData.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // The output joins every entry with a trailing comma, for example "41451,416,...,", which
        // both send paths rely on.
        String outputIRString = "";
        for(String s : irData) {
            outputIRString += s + ",";
        }
        return outputIRString;
    }

    public void bindIrdaService (){
        // The service is looked up by the plain name "irda"; the caller checks it is non-null
        // first, so getClass below does not fail.
        irdaService = getActivity().getSystemService("irda");

        Class irdaService_class = irdaService.getClass();
        // Parameter types for the lookup: exactly one String argument, matching the single string
        // passed at send time.
        Class[] classes = { String.class };

        try {
            // Finds only a public method with this exact name and signature, including inherited
            // ones.
            irsendMethod = irdaService_class.getMethod(
                    "write_irsend",classes);
        }
        catch (NoSuchMethodException e) {
            // On failure the trace is printed and irsendMethod stays null, which onCreateView
            // turns into hasIrEmitter being false.
            e.printStackTrace();
        }
    }

    /**
     * TargetApi only silences lint about the API level; the actual guard is the KitKat check in
     * onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void bindConsumerIr () {
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // The counter goes up on every click at any SDK level, but it is checked and reset only in
        // the KitKat branch.
        clickCount++;
        // The send path is chosen again on each click with the same SDK test used for binding, so
        // each path uses the backend that was bound for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Once every seventh click, the counter returns to zero and one "join_group" event is
            // logged after the transmit attempt.
            if (clickCount==7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package with "_RC"
                // appended, so events from different remotes can be told apart.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group",bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    private void sendViaIrda(View v) {
        // A view id with no table entry gives null, which the check below turns into no send.
        String irPulses = irCodes.get(v.getId());
        // All three conditions are needed. A button with no code, a device without the IR feature,
        // or a service without the send method sends nothing.
        if(irPulses != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The whole prepared string, trailing comma included, is passed unchanged as the
                // single String argument.
                irsendMethod.invoke(irdaService, irPulses);
            }
            catch (IllegalArgumentException e) {
                // Each reflection failure is only printed; the click is otherwise ignored and
                // nothing is retried.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else {
            if (hasIrEmitter) {

            }
            else {

            }
        }
    }

    /**
     * As with bindConsumerIr, TargetApi does not gate execution; onClick calls this only on KitKat
     * and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String irPulses = irCodes.get(v.getId());
        if(irPulses != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the final comma adds no empty piece;
            // pieces holds the frequency followed by the pattern values.
            String[] pieces = irPulses.split(",");
            // One slot fewer than pieces, because pieces[0] is the frequency and is passed
            // separately.
            int[] irData = new int[pieces.length-1];
            for (int i = 0; i < irData.length; i++) {
                // The pattern is shifted by one index past the frequency; a non-numeric piece
                // would throw NumberFormatException here, which is not caught.
                irData[i] = Integer.parseInt(pieces[i+1]);
                // Each pattern value is logged under the "PATTERN" tag, once per value on every
                // click.
                Log.d("PATTERN",pieces[i+1]);

            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and an array of
                // alternating on/off durations.
                consumerIrManager.transmit(Integer.parseInt(pieces[0]),irData);
                // The frequency is logged only after transmit returns, so a transmit that throws
                // leaves no "FREQ" entry.
                Log.d("FREQ",pieces[0]);
            } catch (IllegalArgumentException e) {
                // Only IllegalArgumentException is caught and printed; the click then ends without
                // sending anything.
                e.printStackTrace();
            }
        }
        else {
            if (hasIrEmitter) {

            }
            else {

            }
        }

    }

}
