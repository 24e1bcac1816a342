/*
 * Shows a TV remote-control layout inside a view flipper and sends an infrared signal for each
 * remote button that is clicked. onCreateView wires the buttons to this fragment, builds a table
 * from button id to an encoded timing string with encodeIrTiming, and prepares one of two transmit
 * back ends chosen by API level. onClick later reads that shared state: from API 19 it splits the
 * string and hands it to ConsumerIrManager, and below 19 it passes the whole string to a method
 * looked up by reflection on the "irda" service. Every click is counted, and on the API 19+ path
 * each seventh click also logs an analytics event.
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
 * The fragment is the click listener of all 29 remote buttons, so one onClick serves them all; the
 * flip button gets its own listener object instead, so its clicks never reach onClick and are not
 * counted.
 */
public class RemoteControlFragment81 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView from the inflated layout; fade animations are attached there before any
     * flip can happen.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    View rootView;
    /**
     * Keyed by button view id; each value is the comma-terminated decimal string from
     * encodeIrTiming, with the derived frequency first. Rebuilt from scratch every time
     * onCreateView runs.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed value, null until onCreateView runs. It is set before the remote buttons get this listener, so
     * the unboxing in the transmit methods always sees a value.
     */
    Boolean hasIrBlaster;

    //old way:
    Object irService;
    /**
     * Stays null on API 19+, and below 19 when the "irda" service is absent or has no matching
     * method; transmitLegacy refuses to send while it is null.
     */
    Method irsendMethod;
    //new way:
    ConsumerIrManager consumerIrManager;
    /**
     * Fetched in onCreateView and used only for the periodic event in onClick.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts clicks that reach onClick; reset to zero when the view is created and after each
     * logged event.
     */
    int clickCount;


    /**
     * Builds everything the click path needs in one pass: layout, listeners, flag, pattern table
     * and transmit back end. Clicks are handled on the main thread after this method returns, so
     * registering listeners before filling irPatterns does not let a click see an empty table.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // getContext() is used directly, so this must run while the fragment is attached to a
        // context.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Restarting the count here means a recreated view begins a fresh cycle of seven clicks.
        clickCount = 0;


        // Both lookups rely on these ids existing in view_flipper; a missing id gives null and the
        // next calls on it throw.
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The platform fade animations are loaded with the application context, and each object is
        // then shared as the flipper's single in and out animation.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The listener is handed this fragment, so it can reach the fragment's fields such as
        // viewFlipper.
        flipButton.setOnClickListener(new FlipperNextClickListener23(this));

        // On API 19+ this flag does not decide which back end is set up, but both transmit methods
        // still refuse to send when it is false. Below 19 it is reset from the irda lookup.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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


        // A new table replaces any earlier one, so entries never carry over between view
        // creations.
        irPatterns = new SparseArray<String>();

        // Every entry follows one layout: 76 space-separated four-digit hex tokens, of which
        // encodeIrTiming drops four header tokens, leaving 72 timings plus one derived frequency,
        // so 73 values. Each appended chunk starts with a space; if one were missing, two tokens
        // would fuse and parse as a single number.
        irPatterns.put(R.id.powerOnOff, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0156 00AB 0015 0016")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0016 0015 0040")
                .append(" 0015 0040 0015 0040 0015 003F 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0672")
                .append(" 0155 0055 0016 0672").toString()
        ));

        // Same token layout as the entry above; only the timing values differ, so any new button
        // must keep the four header tokens in front.
        irPatterns.put(R.id.mute, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0015 0040 0015 0016 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0015 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0016 0015 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066E")
                .append(" 0154 0055 0016 0E32").toString()
        ));


        // Keys here must be the same ids given this fragment as listener above, because the
        // transmit methods look up the clicked view's own id.
        irPatterns.put(R.id.buttonAV, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0016 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0015")
                .append(" 0015 0016 0015 0015 0016 0015 0016 003F")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066F")
                .append(" 0154 0055 0016 066F").toString()
        ));

        // Digit buttons are stored one per id; each of the 29 registered buttons has exactly one
        // entry, so the null check in the transmit methods does not fire for them.
        irPatterns.put(R.id.button1, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0156 00AB 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0016 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0673")
                .append(" 0155 0055 0016 0673").toString()
        ));

        irPatterns.put(R.id.button2, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0156 00AB 0015 0016")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0016 0015 0040")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0673")
                .append(" 0155 0055 0016 0673").toString()
        ));

        irPatterns.put(R.id.button3, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0156 00AB 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0016")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 003F 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0015 0016 003F 0016 003F 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0672")
                .append(" 0156 0054 0016 0672").toString()
        ));


        irPatterns.put(R.id.button4, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0015 0016 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 0015")
                .append(" 0015 0015 0016 003F 0016 003F 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066E")
                .append(" 0155 0055 0015 066E").toString()
        ));

        irPatterns.put(R.id.button5, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0016 0015 0040")
                .append(" 0015 003F 0016 0015 0016 003F 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066E")
                .append(" 0154 0055 0015 0E32").toString()
        ));

        irPatterns.put(R.id.button6, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 0015")
                .append(" 0015 0040 0015 0015 0016 003F 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066F")
                .append(" 0155 0055 0015 066F").toString()
        ));

        irPatterns.put(R.id.button7, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 0015 0015 0016 0015 0040 0015 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066E")
                .append(" 0155 0055 0015 066E").toString()
        ));

        irPatterns.put(R.id.button8, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0016 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0040 0015 0040 0015 0040 0015 066D")
                .append(" 0155 0055 0016 066D").toString()
        ));

        irPatterns.put(R.id.button9, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0016")
                .append(" 0015 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 0015")
                .append(" 0015 0016 0015 0015 0016 003F 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0040 0015 0040 0015 066D")
                .append(" 0155 0055 0016 066D").toString()
        ));


        // The zero key is added after nine, but SparseArray orders by key, so insertion order has
        // no effect on lookup.
        irPatterns.put(R.id.button0, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AB 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0016 0015 0015 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0040 0015 0040 0015 066F")
                .append(" 0154 0055 0016 066F").toString()
        ));


        irPatterns.put(R.id.index, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0040 0015 0015 0016 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066F")
                .append(" 0154 0055 0016 066F").toString()
        ));

        irPatterns.put(R.id.Ch_list, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0671")
                .append(" 0154 0055 0015 0E39").toString()
        ));

        irPatterns.put(R.id.volume_UP, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 003F 0016 0015 0016 003F 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066F")
                .append(" 0154 0055 0016 066F").toString()
        ));

        irPatterns.put(R.id.volume_DOWN, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0156 00AB 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0015 0016 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 003F")
                .append(" 0016 003F 0016 0015 0016 003F 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0016 0015")
                .append(" 0015 0015 0016 003F 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0672")
                .append(" 0155 0055 0016 0672").toString()
        ));


        irPatterns.put(R.id.channel_UP, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AB 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0040 0015 0040 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0015 0016 003F")
                .append(" 0016 003F 0016 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0015 0040 0015 0040 0015 0673")
                .append(" 0155 0055 0016 0673").toString()
        ));

        irPatterns.put(R.id.channel_DOWN, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0016")
                .append(" 0015 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 0015 0016 003F 0015 0040 0015 0016")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 003F 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0040 0015 0040 0015 066D")
                .append(" 0154 0055 0016 066D").toString()
        ));


        irPatterns.put(R.id.menu_full, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0156 00AB 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0016")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0016 0015 0040 0015 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0671")
                .append(" 0155 0055 0015 0E3A").toString()
        ));

        // Ok and the four direction buttons use separate ids and separate strings; sharing one
        // string would make them send the same signal.
        irPatterns.put(R.id.Ok, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0671")
                .append(" 0155 0055 0015 0671").toString()
        ));

        irPatterns.put(R.id.Ok_left, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 003F 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0015 0016 003F 0016 003F 0016 003F")
                .append(" 0016 003F 0016 0015 0016 003F 0016 066E")
                .append(" 0154 0055 0016 066E").toString()
        ));

        irPatterns.put(R.id.Ok_right, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 003F 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0040 0015 0015 0016 0015 0016 0015")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0016 0015 0015 0040 0015 0040 0015 0040")
                .append(" 0015 0040 0015 0015 0016 003F 0016 066D")
                .append(" 0155 0055 0015 066D").toString()
        ));

        irPatterns.put(R.id.Ok_Up, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0016 003F")
                .append(" 0016 0015 0015 0040 0015 0015 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0015 0016 0015")
                .append(" 0016 003F 0016 0015 0015 0040 0015 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 066E")
                .append(" 0155 0055 0015 066E").toString()
        ));

        irPatterns.put(R.id.OK_Down, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0016 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0016 003F")
                .append(" 0016 0015 0015 0016 0015 0015 0016 003F")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0015")
                .append(" 0016 003F 0016 003F 0016 003F 0016 0670")
                .append(" 0154 0055 0015 0E36").toString()
        ));

        // The four colour keys follow the same layout; a malformed token in any entry makes
        // encodeIrTiming throw during onCreateView, so the view would fail to build.
        irPatterns.put(R.id.red, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0155 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0016 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0015")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0016 0015 0040 0015 0015 0016 003F")
                .append(" 0016 003F 0016 0015 0016 003F 0016 0015")
                .append(" 0015 0040 0015 0015 0016 003F 0016 0670")
                .append(" 0155 0055 0015 0670").toString()
        ));


        irPatterns.put(R.id.green, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0016 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0015 0016 0015 0016 0015 0015 0040")
                .append(" 0015 0016 0015 0040 0015 0015 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0015")
                .append(" 0016 003F 0016 0015 0016 003F 0016 0015")
                .append(" 0015 0040 0015 0015 0016 003F 0016 066F")
                .append(" 0155 0055 0015 066F").toString()
        ));

        irPatterns.put(R.id.blue, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0016 003F 0015 0040")
                .append(" 0015 0016 0015 0040 0015 0015 0016 0015")
                .append(" 0016 0015 0015 0015 0016 0015 0016 003F")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0016 0015 0015 0016 003F 0016 0015")
                .append(" 0016 003F 0016 0015 0015 0040 0015 066E")
                .append(" 0155 0055 0016 066E").toString()
        ));

        irPatterns.put(R.id.yellow, encodeIrTiming(new StringBuilder()
                .append("0000 006E 0022 0002 0154 00AA 0016 0015")
                .append(" 0016 003F 0016 003F 0016 0015 0015 0015")
                .append(" 0016 0015 0016 0015 0015 0040 0015 0040")
                .append(" 0015 0015 0016 003F 0016 0015 0016 0015")
                .append(" 0015 0016 0015 0015 0016 0015 0016 0015")
                .append(" 0015 0040 0015 0040 0015 0015 0016 003F")
                .append(" 0016 0015 0016 003F 0016 0015 0015 0040")
                .append(" 0015 0015 0016 0015 0016 003F 0016 0015")
                .append(" 0015 0040 0015 0016 0015 0040 0015 066F")
                .append(" 0155 0055 0015 066F").toString()
        ));


        // On API 19+ ConsumerIrManager is fetched whether or not the feature exists. Below 19 the
        // reflective writer is looked up only when the irda service is present, and transmitLegacy
        // checks the flag set from it before using it. This split must match the one in onClick,
        // or the chosen transmit method will find its back end unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only when the "irda" service is non-null, which findIrdaWriter needs because
            // it calls getClass() on it straight away.
            findIrdaWriter();
            // If the service is absent below 19 this line is skipped, so the flag keeps the
            // feature-check result while irsendMethod stays null, and transmitLegacy still sends
            // nothing.
            hasIrBlaster = irsendMethod != null;
        }

        // The returned view is the one whose buttons now point at this fragment.
        return rootView;
    }




    /**
     * Only delegates; nothing is refreshed on resume, so the back end chosen in onCreateView stays
     * for the life of the view.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    //convert timings to IRSend format

    protected String encodeIrTiming(String timings) {

        // Turns space-separated hex tokens into a decimal string with a comma after every value:
        // token 0 is dropped, token 1 becomes the frequency, tokens 2 and 3 are dropped, and the
        // rest are converted one by one. Fewer than four tokens makes a remove throw
        // IndexOutOfBoundsException, and any non-hex token throws NumberFormatException.
        int frequency;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
        // on it would throw UnsupportedOperationException.
        List<String> IRtimings = new ArrayList<String>(Arrays.asList(timings.split(" ")));
        // Each remove(0) shifts the list left, so the four removals take original tokens 0, 1, 2
        // and 3 in that order.
        IRtimings.remove(0);
        String castFreq = (IRtimings.remove(0));
        // Read as hex, so the 006E used by every entry here becomes 110.
        frequency = Integer.parseInt(castFreq, 16);
        IRtimings.remove(0);//no of pulse pairs 1
        IRtimings.remove(0);//no of pulse pairs 2

        // The loop replaces values in place without changing the size, so index i always points at
        // the same timing.
        for (int i = 0; i < IRtimings.size(); i++) {
            String castTiming = IRtimings.get(i);
            int currentTiming = Integer.parseInt(castTiming, 16);
            // The release check is a plain string comparison, so for example "4.4.2" sorts before
            // "4.4.3" and takes this unscaled branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the parsed count is passed on unscaled.
                currentTiming = (int) (currentTiming);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on HTC devices below API 19, each count is multiplied by 26. For
                // example, token 0015 parses to 21 and becomes 546.
                currentTiming = currentTiming * 26;
            } else
                currentTiming = (int) (currentTiming);
            // Stored back as a decimal string, so the output is decimal even though the input was
            // hex; transmitConsumerIr relies on this when it parses with radix 10.
            IRtimings.set(i, Integer.toString(currentTiming));

        }

        // The frequency goes to index 0 as a truncated integer. Worked: 110 * 0.241246 = 26.53706,
        // and 1000000 / 26.53706 is about 37683.15, stored as 37683. A zero frequency divides by
        // 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        IRtimings.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Starts empty so the loop can append each value followed by a comma.
        String irsend_string = "";
        for (String val : IRtimings) {

            // The comma follows every value, including the last, giving for example
            // "37683,546,...,546,".
            irsend_string += val + ",";
        }

        // For the entries here the result holds 73 values: the frequency and 72 scaled timings.
        return irsend_string;
    }

    //old way
    public void findIrdaWriter() {
        // The caller checks that this service is non-null first; called without that check, a null
        // here would make getClass() throw.
        irService = getActivity().getSystemService("irda");
        Class<?> c = irService.getClass();
        // A one-element parameter list so the lookup matches only a write_irsend overload that
        // takes a single String.
        Class<?>[] SendClass = new Class[1];
        SendClass[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included; the result is stored
            // for transmitLegacy.
            irsendMethod = c.getMethod("write_irsend", SendClass);
        } catch (NoSuchMethodException e) {
            // On failure the field keeps its earlier value, null at first, and onCreateView then
            // sets hasIrBlaster from that null.
            e.printStackTrace();
        }
    }


    //new way
    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE; onCreateView calls this only
        // on API 19 and above.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }


    /**
     * Sends the clicked button's signal from API 19 upward, using the manager set by
     * initConsumerIr and the string from irPatterns.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {

        // Looked up by the clicked view's own id; a view with no entry gives null and nothing is
        // sent.
        String irs_message = irPatterns.get(v.getId());

        // The flag is unboxed here; on this path it still holds the feature-check result from
        // onCreateView.
        if (irs_message != null && hasIrBlaster) {

            // split drops the trailing empty string left by the final comma, so the length equals
            // the number of values, 73 for the entries here.
            String[] pattern = irs_message.split(",");
            // One slot shorter than the split result, because the frequency is sent separately.
            // Each timing is parsed as decimal; a non-decimal token throws NumberFormatException
            // here.
            int[] patterns = new int[pattern.length - 1];
            // Index i of the int array takes value i + 1 of the string, skipping the frequency at
            // index 0.
            for (int i = 0; i < patterns.length; i++) {
                patterns[i] = Integer.parseInt(pattern[i + 1]);
                // Every timing is logged before sending, one log line per value.
                Log.d("PATTERN", pattern[i + 1]);
            }
//send the frequency and pattern
            try {
                // Value 0, for example 37683, is passed as the carrier frequency with the
                // 72-element timing array; an IllegalArgumentException from transmit is printed
                // and the click has no further effect.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patterns);
                // Logged only when transmit returned without throwing.
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }


    //old way
    private void transmitLegacy(View v) {

        // Same lookup and gating as transmitConsumerIr, plus the method check, but the encoded
        // string is handed over whole, trailing comma included, without being split.
        String irs_message = irPatterns.get(v.getId());
        // The extra irsendMethod check covers a device where the service existed but had no
        // matching method.
        if (irs_message != null && hasIrBlaster && irsendMethod != null) {
            try {

                // The reflective call runs on the same service object the method was looked up
                // from; all three failure types are printed and swallowed, so a failed send only
                // shows in the log.
                irsendMethod.invoke(irService, irs_message);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    //universal onclick method to determine which transmit function to call depending on the Android API level
    @Override
    public void onClick(View v) {

        // Counted on both API paths, before the transmit call.
        clickCount++;

        // Must match the API split in onCreateView. From API 19 the ConsumerIrManager path is used, below
        // 19 the reflective writer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Runs even when the device has no IR feature; transmitConsumerIr then skips sending,
            // but the click still counts toward the event.
            transmitConsumerIr(v);

            //on every 7th click log a join_group analytics event
            if (clickCount == 7) {
                // Resetting here means clicks 1 to 6 log nothing, click 7 logs and sets the count
                // back to zero, and click 14 logs again. This happens only on the API 19+ branch.
                clickCount = 0;
                // A fresh bundle for each event, so values from one event never carry into the
                // next.
                Bundle bundle = new Bundle();
                // A fixed group id, so every logged event from this screen uses the same group.
                bundle.putString("group_id", "Remote_Button_Clicks"   );
                // item_id is the local class name from getActivity() with the suffix "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC" );


                // Sent under the event name "join_group" with the two values set above.
                analytics.logEvent("join_group", bundle);
            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            transmitLegacy(v);
    }
}
