/*
 * Shows a TV remote inside a view flipper and sends an infrared code when one of its buttons is
 * tapped. onCreateView wires every button, converts each CCF hex code with parsePattern into a
 * comma-joined string (carrier value first, then durations) stored in irCodes under the button's
 * view id, and picks a sending path by API level: ConsumerIrManager from 19 up, or a reflected
 * write_irsend method on an irda service below. onClick looks up the tapped button's string, which
 * transmitViaConsumerIr splits back into integers and sendViaReflection passes on whole. irCodes,
 * hasIrEmitter and the IR handles are all set in onCreateView, before any click listener can fire.
 * From API 19 up, every seventh tap also logs an analytics event.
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
 * The fragment itself is the click listener for every IR button, so onClick receives all of them
 * and tells them apart only by view id, through irCodes.
 */
public class RemoteControlFragment77 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Boxed flag assigned in onCreateView before any IR listener is attached: first from the
     * system feature check, then, below API 19 with an irda service, from the write_irsend lookup.
     * Both send methods check it before sending.
     */
    Boolean hasIrEmitter;

    /**
     * Set only below API 19 and only when a service named irda exists; irWriteMethod is invoked on
     * this object.
     */
    Object irdaService;
    /**
     * Fetched only from API 19 up, matching the branch in onClick that sends through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The public write_irsend(String) method of the irda service, or null when the lookup failed
     * or never ran.
     */
    Method irWriteMethod;
    /**
     * Maps a button view id to its parsePattern string. Buttons that get a listener but no entry
     * here (index, Ch_list, Ok and the four colour keys) make get return null, so their taps send
     * nothing.
     */
    SparseArray<String> irCodes;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Tap counter for the analytics event; it starts at 0 each time the view is created.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        // Only calls through; the IR state built in onCreateView is not refreshed here.
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned and the framework adds it to the
        // container.
        rootView = inflater.inflate(R.layout.view_flipper,container,false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flip button has its own listener; it is not routed through this fragment's onClick.
        flipButton.setOnClickListener(new MgFlipListener(this));

        // This is read before the IR setup below, which resets it below 19 from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Set OnClickListeners for IR buttons
        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Every IR button below uses this fragment's onClick, so a new button needs both a
        // listener here and an irCodes entry to send anything.
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button channelList = (Button) rootView.findViewById(R.id.Ch_list);
        channelList.setOnClickListener(this);
        Button ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);
        Button volumeUp = (Button) rootView.findViewById(R.id.volume_UP);
        volumeUp.setOnClickListener(this);
        Button channelUp = (Button) rootView.findViewById(R.id.channel_UP);
        channelUp.setOnClickListener(this);
        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
        Button ok_Down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_Down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Fill the SparseArray with the CCF-formatted button codes, mapped to the respective button IDs
        irCodes = new SparseArray<String>();
        // Each code is parsed once, at view creation, with the duration scaling chosen for this
        // device, so a tap only has to look up the finished string. All codes start with the same
        // header, whose second word 006D parses as 109 for the carrier calculation.
        irCodes.put(R.id.powerOnOff, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.mute, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.buttonAV, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button1, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button2, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button3, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button4, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button5, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button6, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button7, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button8, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button9, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button0, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.volume_UP, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.volume_DOWN, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.channel_UP, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.channel_DOWN, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.menu_full, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok_left, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok_right, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok_Up, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.OK_Down, parsePattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // Initialize the IR sending capability depending on the Android version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 only the manager is fetched; hasIrEmitter keeps the value from the
            // system feature check.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below 19 without an irda service, irdaService and irWriteMethod stay null;
            // sendViaReflection checks hasIrEmitter first, so they are never used.
            initIrdaService();
            // Even when the irda service exists, a failed write_irsend lookup turns sending off.
            hasIrEmitter = irWriteMethod != null;
        }

        return rootView;
    }

    /**
     * Turns a space-separated CCF hex string into "carrier,d1,d2,...," with a comma after every
     * value. Of the four header words, the first is dropped unread, the second gives the frequency
     * and the two pair counts are thrown away unchecked, so every block after the header becomes a
     * duration whatever the counts say. A non-hex block throws NumberFormatException, and fewer
     * than four words throws IndexOutOfBoundsException from remove.
     */
    protected String parsePattern(String ccf) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
        // remove(0) on it would throw UnsupportedOperationException.
        List<String> blocks = new ArrayList<>(Arrays.asList(ccf.split(" ")));

        blocks.remove(0);

        // Parsed as hex, so "006D" gives 109; it is held back here and turned into the carrier
        // value only after the loop.
        int frequency = Integer.parseInt(blocks.remove(0), 16);
        blocks.remove(0); // Discard the number of burst pairs of the single sequence
        blocks.remove(0); // Discard the number of burst pairs of the repeat sequence

        // The branch taken depends only on the device, not on i, so every duration in one call is
        // treated the same way and the list keeps its length.
        for (int i = 0; i < blocks.size(); i++) {
            // RELEASE is compared as a string, so "4.4.2" sorts below "4.4.3" and stays plain,
            // while "4.4.4" fails the first test and is scaled. Any SDK above 19 also skips the
            // first test and is scaled; below 19, only HTC devices scale.
            int length;
            // Example: block "0015" (21) stays 21 on API 19 before 4.4.3, but becomes 21 * 26 =
            // 546 on 4.4.3+ or HTC.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Android 4.4 before 4.4.3: plain decimal value
                length = Integer.parseInt(blocks.get(i), 16);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Android 4.4.3+ or HTC: scaled by 26
                length = Integer.parseInt(blocks.get(i), 16) * 26;
            }
            else {
                // Otherwise the block becomes its plain decimal value
                length = Integer.parseInt(blocks.get(i), 16);
            }

            // Re-insert the converted value at the same index
            blocks.set(i, Integer.toString(length));
        }

        // Carrier frequency derived from the CCF frequency word, put in front of the pattern
        double timeBase = 1000000.0 / (frequency * 0.241246);

        // Inserted after the loop, so the carrier value is never scaled. With 109: 109 × 0.241246
        // ≈ 26.2958, then 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to 38028.
        blocks.add(0, Integer.toString((int) timeBase));

        // Join the blocks back into a comma-separated String
        String out = "";
        for (String b : blocks) {
            // Repeated concatenation builds a new String for each block. The last block also gets
            // a comma, and split in transmitViaConsumerIr drops the trailing empty piece that this
            // leaves.
            out += b + ",";
        }
        // Returns, for example, "38028,546,546,..." on a scaling device, or "38028,21,21,..."
        // where durations stay plain.
        return out;
    }

    /**
     * Used on devices with Android 4.3 or lower to initialize the irdaService variable and look up
     * its write_irsend method through reflection.
     */
    public void initIrdaService() {
        // Only called below API 19 and only when a service exists under this name; without it
        // nothing is set up.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // A single String parameter, matching the one argument that sendViaReflection passes to
        // invoke.
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // getMethod searches only public methods, including inherited ones. On failure the
            // trace is printed and irWriteMethod stays null, which onCreateView then turns into
            // hasIrEmitter being false.
            irWriteMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used on devices with Android KitKat or higher to initialize the consumerIrManager variable using the
     * getSystemService() context method.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // The result is cast directly to ConsumerIrManager; transmitViaConsumerIr sends through
        // this field on every tap from API 19 up.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends IR through the reflected irda service on devices below KitKat.
     */
    private void sendViaReflection(View v) {

        // Below 19 and not HTC, the stored string is the comma-joined text from parsePattern with
        // the durations as plain decimal counts. It is passed on whole.
        String hexString = irCodes.get(v.getId());

        // All three conditions must hold. A button with no irCodes entry yields null and the tap
        // is ignored.
        if (hexString != null && hasIrEmitter && irWriteMethod != null) {
            try {
                // The string goes out exactly as parsePattern built it, carrier first and trailing
                // comma included. Any of the three reflection failures is printed and swallowed,
                // so a failed send only shows up in the log.
                irWriteMethod.invoke(irdaService, hexString);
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
     * Sends IR through the ConsumerIrManager on KitKat and higher.
     */
    @TargetApi(23)
    private void transmitViaConsumerIr(View v) {

        // Null for buttons that have a listener but no code, which skips the whole send.
        String hexString = irCodes.get(v.getId());

        if (hexString != null && hasIrEmitter) {
            // Example: "38028,546,546," splits into ["38028","546","546"], because split drops the
            // trailing empty string.
            String[] pattern = hexString.split(",");
            // One slot shorter than the split result because pattern[0] is the carrier frequency,
            // not a duration.
            int[] irPattern = new int[pattern.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                // The index is shifted by one to skip the frequency. The values were already
                // scaled in parsePattern, so they are only parsed back to ints here.
                irPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN",pattern[i + 1]);
            }
            try {
                // The frequency is parsed from the first field and the remaining fields go as the
                // on/off pattern. An IllegalArgumentException from transmit is only printed, so
                // the tap has no other effect.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irPattern);
                Log.d("FREQ",pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /*
        Sends through the ConsumerIrManager or through reflection, depending on the Android version,
        and logs an analytics event every seventh click.
     */

    @Override
    public void onClick(View v) {

        // Counted before the version check, so taps on buttons without a code and taps below API
        // 19 also increase it.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitViaConsumerIr(v);
            // Reset at 7, so events are logged on taps 7, 14, 21 and so on, each time after the IR
            // send has been attempted.
            if(clickCount==7) {
                clickCount=0;
                Bundle rateBundle = new Bundle();
                rateBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, and "_RC" is appended to it.
                rateBundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", rateBundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged, and clickCount keeps increasing without
            // ever being reset.
            sendViaReflection(v);
        }
    }
}
