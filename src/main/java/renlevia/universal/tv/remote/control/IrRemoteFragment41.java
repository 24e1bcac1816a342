/*
 * Turns a fixed table of Pronto hex strings into comma-separated IR strings when the remote view
 * is built, then sends the one for a tapped button. On API 19 and up it sends through
 * ConsumerIrManager, and below that through a reflective call on the "irda" system service.
 * onCreateView must run before any click, because it sets hasIrEmitter, fills irCodes and picks
 * the transmit service, and onClick reads all three. Every remote button shares onClick, which
 * branches on SDK level to transmitConsumerIr or sendViaReflection. A separate listener on the
 * flip button only pages the ViewFlipper. On API 19 and up a click counter also triggers a
 * periodic analytics event.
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
 * Fragment that hosts a ViewFlipper page switcher and a fixed set of TV remote buttons. Each
 * button's view id maps to a comma-separated IR pattern: the carrier frequency in Hz first, then
 * the durations.
 */
public class IrRemoteFragment41 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Built strings keyed by button view id. onCreateView fills it once, and both send paths only
     * read it, so the table stays fixed for the life of the view.
     */
    SparseArray<String> irCodes;
    /**
     * Gate checked by both send paths before anything is sent. When it is false, a click still
     * counts toward clickCount but transmits nothing.
     */
    Boolean hasIrEmitter;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * onCreateView sets this and irsendMethod only below API 19, and only when an irda service
     * exists; otherwise both stay null and only sendViaReflection would read them.
     */
    Object irdaService;
    Method irsendMethod;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * transmitConsumerIr calls this without checking it first, so it must be assigned before a
     * click on API 19 and up; onCreateView does that before returning the view.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Counts remote button clicks since view creation or since the last analytics event; onClick
     * compares it with 7.
     */
    int clickCount;


    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns rootView, which is also kept in a field. Nothing is restored from
     * savedInstanceState; codes and services are rebuilt from scratch on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the remote layout, wires every button to this fragment, and builds all IR
        // patterns once. The patterns use the SDK level and maker at creation time.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Kept for onClick's periodic event. getContext() is non-null here because a fragment is
        // attached to its host before its view is created.
        analytics = FirebaseAnalytics.getInstance(this.getContext());

        // Reset on each view creation, so the every-seventh-click analytics count starts over when
        // the view is rebuilt.
        clickCount = 0;

        // Both ids must exist in view_flipper; findViewById returns null for a missing id, and the
        // calls on these views below would then throw NullPointerException.
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Platform fade animations: the flipper plays the fade-in on the incoming page and the
        // fade-out on the outgoing one each time showNext runs.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext()
                .getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this, so paging the flipper sends no
        // IR and is not counted.
        flipButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps to the next child page of the flipper, wrapping from the last page back to
                // the first.
                viewFlipper.showNext();
            }
        });

        // This must be set before any click, which reads it; below 19 the branch at the end of this
        // method resets it. It is a Boolean compared with == true/false, which unboxes and would throw
        // if it were still null.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // findViewById searches the whole inflated tree, so buttons on flipper pages that are not
        // currently shown are found and wired as well.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button monitor0 = (Button) rootView.findViewById(R.id.button0);
        monitor0.setOnClickListener(this);
        Button monitor1 = (Button) rootView.findViewById(R.id.button1);
        monitor1.setOnClickListener(this);
        Button monitor2 = (Button) rootView.findViewById(R.id.button2);
        monitor2.setOnClickListener(this);
        Button monitor3 = (Button) rootView.findViewById(R.id.button3);
        monitor3.setOnClickListener(this);
        Button monitor4 = (Button) rootView.findViewById(R.id.button4);
        monitor4.setOnClickListener(this);
        Button monitor5 = (Button) rootView.findViewById(R.id.button5);
        monitor5.setOnClickListener(this);
        Button monitor6 = (Button) rootView.findViewById(R.id.button6);
        monitor6.setOnClickListener(this);
        Button monitor7 = (Button) rootView.findViewById(R.id.button7);
        monitor7.setOnClickListener(this);
        Button monitor8 = (Button) rootView.findViewById(R.id.button8);
        monitor8.setOnClickListener(this);
        Button monitor9 = (Button) rootView.findViewById(R.id.button9);
        monitor9.setOnClickListener(this);
        Button monitorInd = (Button) rootView.findViewById(R.id.index);
        monitorInd.setOnClickListener(this);
        Button monitorCH_LIST = (Button) rootView.findViewById(R.id.Ch_list);
        monitorCH_LIST.setOnClickListener(this);
        // The directional ids differ in case (Ok_Up, Ok_left, OK_Down), and the put calls below
        // must use exactly the same constants, or the lookup in onClick finds no code.
        Button monitorOk_up = (Button) rootView.findViewById(R.id.Ok_Up);
        monitorOk_up.setOnClickListener(this);
        Button monitorVOL_UP = (Button) rootView.findViewById(R.id.volume_UP);
        monitorVOL_UP.setOnClickListener(this);
        Button monitorCH_UP = (Button) rootView.findViewById(R.id.channel_UP);
        monitorCH_UP.setOnClickListener(this);
        Button monitorOk_left = (Button) rootView.findViewById(R.id.Ok_left);
        monitorOk_left.setOnClickListener(this);
        Button monitorOk = (Button) rootView.findViewById(R.id.Ok);
        monitorOk.setOnClickListener(this);
        Button monitorOk_right = (Button) rootView.findViewById(R.id.Ok_right);
        monitorOk_right.setOnClickListener(this);
        Button monitorVOL_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        monitorVOL_DOWN.setOnClickListener(this);
        Button monitorCH_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        monitorCH_DOWN.setOnClickListener(this);
        Button monitorOk_down = (Button) rootView.findViewById(R.id.OK_Down);
        monitorOk_down.setOnClickListener(this);
        Button monitorMENU = (Button) rootView.findViewById(R.id.menu_full);
        monitorMENU.setOnClickListener(this);
        Button monitorRED = (Button) rootView.findViewById(R.id.red);
        monitorRED.setOnClickListener(this);
        Button monitorGREEN = (Button) rootView.findViewById(R.id.green);
        monitorGREEN.setOnClickListener(this);
        Button monitorBLUE = (Button) rootView.findViewById(R.id.blue);
        monitorBLUE.setOnClickListener(this);
        Button monitorYELLOW = (Button) rootView.findViewById(R.id.yellow);
        monitorYELLOW.setOnClickListener(this);


        // Keyed by view id, so each button registered above needs an entry here. An id without one
        // makes both send paths skip the click.
        irCodes = new SparseArray<String>();
        //power
        irCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //mute
        irCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //AV
        irCodes.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //1
        irCodes.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //2
        irCodes.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //3
        irCodes.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //4
        irCodes.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //5
        irCodes.put(R.id.button5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //6
        irCodes.put(R.id.button6, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //7
        irCodes.put(R.id.button7, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //8
        irCodes.put(R.id.button8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //9
        irCodes.put(R.id.button9, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //0
        irCodes.put(R.id.button0, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //INDEX
        irCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //CH_LIST
        irCodes.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //VOL_UP
        irCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //VOL_DOWN
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //CH_UP
        irCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //CH_DOWN
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //MENU
        irCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //OK
        irCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //OK_LEFT
        irCodes.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //OK_RIGHT
        irCodes.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //OK_UP
        irCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //OK_DOWN
        irCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //red
        irCodes.put(R.id.red, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //green
        irCodes.put(R.id.green, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //blue
        irCodes.put(R.id.blue, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //yellow
        irCodes.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //workaround for older phones
        int androidVersion = Build.VERSION.SDK_INT;
        // API 19+ always gets a ConsumerIrManager, even without an emitter; transmitConsumerIr
        // checks hasIrEmitter before use. Below 19 without the irda service, neither service is
        // set up, and sendViaReflection skips on hasIrEmitter.
        if (androidVersion >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager here; on this path hasIrEmitter keeps the package manager's
            // answer unchanged.
            initConsumerIr();
        } else if (androidVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // The non-null check in the condition above is what lets initIrdaService call
            // getClass() on the service it fetches again.
            initIrdaService();
            // A missing write_irsend turns the flag false even when the feature query said true,
            // so later clicks on this path send nothing.
            hasIrEmitter = irsendMethod != null;
        }

        // Every button is live from here on, and each click reads irCodes, hasIrEmitter and the
        // chosen service set up above.
        return rootView;
    }

    /**
     * Converts a Pronto hex string into "frequency,d1,d2,...,". The input needs at least four
     * space-separated hex words. A shorter or empty string makes remove(0) throw
     * IndexOutOfBoundsException, and a non-hex word makes parseInt throw NumberFormatException.
     */
    protected String buildPattern(String pronto) {
        // Split pronto hex sequence into a list
        List<String> pattern = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // Drop the leading format word
        pattern.remove(0);
        // Frequency is in the 2nd column, although it's hex, so convert to int
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // Get rid of the length details
        pattern.remove(0);
        // After these four removals the list holds only the duration words, so index 0 is the
        // first duration.
        pattern.remove(0);

        // Durations stay as parsed on API 19 before 4.4.3, are scaled by 26 on later API 19+ or HTC, and are plain decimal otherwise
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before release 4.4.3 each word becomes its decimal value with no scaling,
            // so "0015" becomes "21".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // compareTo compares the release strings character by character, so "4.4.2" and
                // also the shorter "4.4" both sort before "4.4.3" and take this branch.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 from 4.4.3, API 20+ or an HTC device, "0015" becomes 21 * 26 = 546. Below API 19 on other
                // makers the entries become plain decimal such as "21". Only the irda path, which
                // onClick uses below 19, ever receives that form.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // MANUFACTURER is matched ignoring case, so any spelling of "HTC" takes the scaled
                // branch above and does not reach here.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }

        }
        // Prepend the carrier frequency in Hz and join into a comma-separated string
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246)))); //frequency
        // With a frequency word of 0x006D (109), the line above prepends (int) (1000000 / (109 *
        // 0.241246)) = 38029. Joining leaves a trailing comma, which String.split(",") drops on
        // the reading side.
        String outString = "";
        // Each item, including the last, is followed by a comma. For example, frequency 38029 with
        // durations 546 and 546 gives "38029,546,546,".
        for (String item : pattern) outString += item + ",";
        // Reading code takes index 0 as the frequency and the rest as durations, so this order
        // must not change.
        return outString;
    }

    /**
     * Looks up the service by the raw name "irda" and keeps it only as an Object.
     * write_irsend(String) is found by reflection once here, so each click only invokes the cached
     * Method.
     */
    public void initIrdaService() {
        // onCreateView calls this only after it saw a non-null irda service, so getClass() on the
        // next line has an object to work on.
        irdaService = this.getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        try {
            Class[] argClasses = {String.class};
            // getMethod finds only public methods, including inherited ones. If none matches,
            // irsendMethod stays null, and onCreateView then sets hasIrEmitter false.
            irsendMethod = irdaClass.getMethod("write_irsend", argClasses);
        } catch (NoSuchMethodException e) {
            // The exception is printed and not rethrown, so view creation continues without a send
            // method.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the platform infrared service by its context name and casts it to ConsumerIrManager,
     * a class added in API 19; onCreateView calls this only at that level or above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Path for builds below API 19. It passes the whole built string, frequency first, to
     * write_irsend. An id with no code, or a device without an emitter, sends nothing.
     */
    private void sendViaReflection(View v) {
        Object argumentsList[] = {null};// write_irsend takes the code string as its single argument
        String irCode = irCodes.get(v.getId());
        // The == true test unboxes hasIrEmitter. The irsendMethod check keeps invoke from being
        // called on null when the reflective lookup failed.
        if (irCode != null && hasIrEmitter == true && irsendMethod != null) {
            // Passing this Object[] to invoke's varargs parameter spreads it, so write_irsend
            // receives the code string itself rather than the array.
            argumentsList[0] = irCode;
            try {
                // Failures from the reflective call are printed and swallowed, so a click that
                // fails sends nothing and does not crash.
                irsendMethod.invoke(irdaService, argumentsList);
            } catch (IllegalArgumentException e) {
                // Raised when the argument does not fit write_irsend's String parameter.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps whatever write_irsend itself threw, and the printed trace includes that
                // cause.
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false){

        }
    }

    /**
     * Turns a stored string back into a frequency and an int duration array and hands both to
     * ConsumerIrManager.transmit. For example, "38029,546,546," splits into three elements, giving
     * frequency 38029 and intPattern {546, 546}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Only called on API 19+, where buildPattern produced decimal strings that parseInt can
        // read.
        String irCode = irCodes.get(v.getId());
        // A button id with no stored code, or a device without an emitter, skips parsing and the
        // manager call entirely.
        if (irCode != null && hasIrEmitter == true) {
            String pattern[] = irCode.split(",");
            // The array is one shorter than the split result because element 0 is the frequency,
            // not a duration. The trailing comma adds no empty element, since split discards
            // trailing empty strings.
            int intPattern[] = new int[pattern.length - 1];
            // Loops over the durations only, reading each from one place later in the split array,
            // since element 0 holds the frequency.
            for (int i = 0; i < intPattern.length; i++) {
                // A non-numeric element throws NumberFormatException here, before the try below,
                // so that catch does not cover it.
                intPattern[i] = Integer.parseInt(pattern[i + 1]);
                // Logs every duration on its own debug line, so one click writes one line per
                // duration.
                Log.d("PATTERN", pattern[i + 1]);
            }

            try {
                // An IllegalArgumentException from transmit is printed and swallowed, so a pattern
                // the manager rejects sends nothing.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), intPattern);
                // Logged only after transmit returned without throwing.
                Log.d("FREQ", "" + pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {

        }
    }

    /**
     * Shared handler for every remote button registered in onCreateView; the flip button has its own
     * listener and never reaches here.
     */
    @Override
    public void onClick(View view) {
        // Counts every remote button click, whether or not a code was sent.
        clickCount++;
        // API 19+ sends through ConsumerIrManager, older builds through the irda service
        int androidVersion = Build.VERSION.SDK_INT;
        // Uses the same SDK threshold as onCreateView, so the path chosen here matches the service
        // set up there.
        if (androidVersion >= Build.VERSION_CODES.KITKAT) {
            // Sends before the counter is checked, so the seventh click still transmits and then
            // logs.
            transmitConsumerIr(view);
            // Only on API 19+ does every seventh click log one join_group event and reset the
            // counter. Below 19 the counter keeps rising and nothing is logged.
            if (clickCount == 7){

                // Reset before logging, so the next event needs seven more clicks. For example,
                // clicks 1 to 6 only send, click 7 sends and logs, and click 14 logs again.
                clickCount = 0;
                Bundle params = new Bundle();
                // The group id is a constant, while ITEM_ID is the host activity's class name
                // relative to its package plus "_RC", so it changes with the host activity.
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logged once per seven counted clicks, whether or not those clicks actually
                // transmitted anything.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params );
            }

        } else if (androidVersion < Build.VERSION_CODES.KITKAT) {
            // Builds below API 19 go through reflection. The irda service was set up in onCreateView only
            // when it exists.
            sendViaReflection(view);

        }
    }
}
