/*
 * Shows a TV remote spread over the pages of a ViewFlipper and turns each button press into an
 * infrared transmission. onCreateView inflates the layout, registers the fragment as click
 * listener on the remote buttons, and builds one comma-separated pattern string per mapped button
 * id with encodeIrPattern, storing them in irCodes. It then picks a transmitter by API level:
 * ConsumerIrManager from KitKat on, or a write_irsend method found by reflection on the "irda"
 * service below KitKat. onClick sends each press to the matching sender, which looks up the
 * pattern by view id; on KitKat and later it also reports each seventh click to Firebase
 * Analytics. Both senders rely on onCreateView having filled irCodes and hasIrEmitter first.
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
import androidx.fragment.app.Fragment;

/**
 * Fragment that provides a simple IR remote control.
 */
public class UniversalRemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Clicks since the last analytics event; reset to 0 in onCreateView and again in onClick once
     * it reaches 7, so it stays within 0..7 on KitKat and later.
     */
    int clickCount;


    /*
    Objects needed for IR Commands
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The "irda" system service object, set only by initLegacyIrService and used as the receiver
     * when irsendMethod is invoked.
     */
    Object irService;

    /**
     * Reflected write_irsend(String) of irService; stays null when the lookup fails, and
     * sendLegacyIr then sends nothing.
     */
    Method irsendMethod;

    /*
    View Flipper things
     */

    Button flipButton;
    /**
     * Holds the remote's pages; flipButton's listener receives this fragment, and the two fade
     * animations below are set as its in and out transitions.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Created in onCreateView and used only by the KitKat-and-later branch of onClick.
     */
    FirebaseAnalytics analytics;

    /**
     * Boxed Boolean, assigned in onCreateView before any button listener is registered.
     */
    Boolean hasIrEmitter;

    /**
     * Maps a button's view id to its finished pattern string "frequency,duration,duration,...,",
     * already scaled for the running device, so a click only has to split and parse it.
     */
    SparseArray<String> irCodes;

    /**
     * Kept so the layout inflated in onCreateView stays reachable from the fragment after the
     * method returns.
     */
    View rootView;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the whole remote in one pass: layout and flipper setup, emitter detection, listener
     * registration, pattern table, then the transmitter for this API level. The pattern table and
     * transmitter must be ready before any click reaches onClick, which they are because clicks
     * can only arrive after this method returns the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button gets its own WNextClickListener built with this fragment, so presses on
        // it never reach onClick and never send IR.
        flipButton.setOnClickListener(new WNextClickListener(this));

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // Autoboxed into the Boolean field; below KitKat this value is replaced further down by
        // whether the legacy method lookup succeeded.
        hasIrEmitter = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        /*
        Registers this fragment as the click listener of each remote button.
         */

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

        /*
        Putting the IR codes into the SparseArray so we can
        access them.
         */
        irCodes = new SparseArray<String>();
        // Each pattern is converted once here, at view creation, using the scaling rules of
        // encodeIrPattern for this device. The buttons index, Ch_list, red, green, blue and yellow
        // are registered as listeners but get no entry, so irCodes.get returns null for them and a
        // press sends nothing.
        irCodes.put(R.id.powerOnOff, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.mute, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.buttonAV, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button1, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button2, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button3, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button4, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button5, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button6, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button7, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button8, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button9, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.button0, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.volume_UP, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.channel_UP, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.menu_full, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok_left, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok_right, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.Ok_Up, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irCodes.put(R.id.OK_Down, encodeIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

//Required for IR on KitKat
        int currentApiVersion = Build.VERSION.SDK_INT;
        // From KitKat on, the ConsumerIrManager service is fetched whether or not the emitter
        // feature is reported. Sending is then gated on hasIrEmitter at click time. Below KitKat,
        // the legacy service is set up only when the "irda" service exists.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // Only looks up the service; no test transmission is made, so a missing emitter shows
            // up only through hasIrEmitter at click time.
            initConsumerIrService();
        } else if (currentApiVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only when the "irda" service exists; otherwise neither transmitter is set up
            // and irService and irsendMethod stay null.
            initLegacyIrService();
            // On old devices the package feature flag is not the deciding test: sending is allowed
            // only when write_irsend was found by reflection.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;

    }
    /*
    Turns a hex IR code into a comma-separated string: the frequency
    followed by the pulse durations.
     */

    protected String encodeIrPattern(String data) {

        // Splits on single spaces, so words must be separated by exactly one space. Arrays.asList
        // is fixed-size and would throw UnsupportedOperationException on the remove calls below,
        // hence the ArrayList copy.
        List<String> format = new ArrayList<String>(Arrays.asList(data.split(" ")));
        //remove 0000
        format.remove(0);

        //frequency
        int intFreq = Integer.parseInt(format.remove(0), 16);
        // The second hex word becomes the carrier frequency. For a word of 0064 (100): 100 *
        // 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which the later (int) cast
        // truncates to 41451.
        double dFreq = (1000000 / ((double) intFreq * 0.241246));

        //remove seq1 seq2
        format.remove(0);
        // Drops the two words that follow the frequency word, so from here on the list holds only
        // the durations that get scaled in the loop.
        format.remove(0);

        /***** prepare pattern *******/
        for (int i = 0; i < format.size(); i++) {

            // Each remaining hex word is replaced in place by its decimal, device-scaled value, so
            // the list keeps its order and size.
            int x;
            // The pulse words are scaled according to the running device. On KitKat before 4.4.3
            // the raw hex count is kept, for example 0015 becomes 21. From 4.4.3 on,
            // and on HTC devices, the count is multiplied by 26, so 0015 becomes 546.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) { //then it is kit-kat before 4.4.3
                // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and
                // take this unscaled path, while "4.4.4" falls through to the scaled branch.
                x = Integer.parseInt(format.get(i), 16);

            } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (!Build.MANUFACTURER.equalsIgnoreCase("HTC"))) { //Not Kitkat, Not HTC
                // On pre-KitKat devices from makers other than HTC the raw hex count is kept as
                // well.
                x = Integer.parseInt(format.get(i), 16);
            } else { //4.4.3 and later, or HTC
                // Also reached on every level above KitKat and on pre-KitKat HTC devices. For 003F
                // (63) the stored value is 63 * 26 = 1638.
                x = (Integer.parseInt(format.get(i), 16)) * 26;
            }
            // The list now holds decimal text, ready to be joined behind the frequency.
            format.set(i, Integer.toString(x));
        }

        /*********************************/
        format.add(0, Integer.toString((int) dFreq));

        // Frequency goes first and each value, the last included, is followed by a comma, e.g.
        // "41451,546,1638,". The trailing comma is harmless because String.split drops trailing
        // empty strings when the pattern is split again.
        String pattern = "";
        for (String e : format) {
            pattern += e + ",";
        }

        // The same string serves both senders: transmitConsumerIr splits it into numbers, while
        // sendLegacyIr passes it whole to write_irsend.
        return pattern;
    }


    /**
     * Finds the send method by name at run time, so it works only if the service object's class
     * has a public write_irsend taking one String. Called from onCreateView only below KitKat and
     * only when the "irda" service exists.
     */
    public void initLegacyIrService() {
        //Retrieve irService

        irService = getActivity().getSystemService("irda");
        //get class
        final Class irdaClass = irService.getClass();

        //list of parameters to be passed to the method
        final Class[] parmas = new Class[1];
        // The one-element parameter list makes getMethod match exactly write_irsend(String) and no
        // other overload.
        parmas[0] = String.class;

        //get method
        try {
            // getMethod also finds public methods inherited from superclasses of the service's
            // class.
            irsendMethod = irdaClass.getMethod("write_irsend", parmas);
        } catch (NoSuchMethodException e) {
            // The failure is only printed; irsendMethod keeps its previous value, null on first
            // setup, which onCreateView then turns into hasIrEmitter = false.
            e.printStackTrace();
        }
    }



    /**
     * Stores the manager for transmitConsumerIr; called from onCreateView on KitKat and later
     * regardless of the emitter feature flag.
     */
    @TargetApi(23)
    public void initConsumerIrService() {
        //Retrieve irService
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Transmits the IR pattern mapped to the pressed view.
     *
     * @param v View object that's pressed. Used to get the specific IR pattern.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {

        //Retrieve pattern
        String pattern = irCodes.get(v.getId());
        //if string not null send
        if (pattern != null && hasIrEmitter) {

            // Element 0 is the frequency and the rest are durations, in the order encodeIrPattern
            // wrote them.
            String[] workingPattern = pattern.split(",");
            // One slot fewer than the split result because the frequency is not part of the on/off
            // pattern. For "41451,546,1638," the split gives three elements and this array holds
            // two.
            int[] workingPattern2 = new int[workingPattern.length - 1];
            for (int i = 0; i < workingPattern2.length; i++) {
                // Shifted by one so that index 0 of the int array is the first duration, not the
                // frequency.
                workingPattern2[i] = Integer.parseInt(workingPattern[i + 1]);
                // Logs each duration under the "PATTERN" tag as it is parsed, one log line per
                // value.
                Log.d("PATTERN", workingPattern[i + 1]);
            }
            try {
                // Sends the carrier frequency and the alternating on/off durations. Only
                // IllegalArgumentException is caught and printed; the press is not retried.
                consumerIrManager.transmit(Integer.parseInt(workingPattern[0]), workingPattern2);
                Log.d("FREQ", workingPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (hasIrEmitter) {
        }
    }

    /**
     * Pre-KitKat path: hands the whole comma-separated string to the reflected method instead of
     * parsing it. Sends only when a pattern exists for the view, hasIrEmitter is true and the
     * method lookup succeeded.
     */
    private void sendLegacyIr(View v) {

        //Retrieve pattern
        String pattern = irCodes.get(v.getId());

        //if string not null send
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Invoked on the same irService instance the method was looked up from; each of
                // the three reflective failures is printed and the press is dropped.
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (hasIrEmitter) {
        }

    }

    /*
    onClick function that sends the clicked button's IR code
    and logs every seventh click to analytics.
     */

    @Override
    public void onClick(View v) {
        // Counted before the API check, so it rises on every press, including presses on buttons
        // with no pattern.
        clickCount++;
        // The same API test as in onCreateView, so this branch matches the transmitter that was
        // actually set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Example: presses 1 to 6 only transmit; press 7 transmits, then resets the count to 0
            // and logs one event, so press 14 logs the next one.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC_1" appended, so
                // events from different host activities can be told apart.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC_1");
                // Logged under the "join_group" event name with the two string parameters above.
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Relies on initLegacyIrService having run in onCreateView, which happens only when the "irda"
            // service exists.
            sendLegacyIr(v);
        }
    }
}
