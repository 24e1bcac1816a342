/*
 * Shows a flippable TV remote layout and sends an infrared code when one of its buttons is
 * clicked. onCreateView wires the remote buttons to onClick and fills irCodes with one
 * comma-joined signal per button ID by running each hex code string through buildIrSignal. It also
 * picks a transmitter: ConsumerIrManager on KitKat and later, or a write_irsend method found by
 * reflection on the older irda service. onClick routes each click by API level to transmitPattern
 * or sendLegacy, which look up the signal by view ID and send it only when the support checks
 * pass, and every seventh click on KitKat and later also logs a Firebase Analytics event.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment17 extends Fragment implements View.OnClickListener {

    View rootView;


    Button flipButton;
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts remote clicks since the view was created or since the last analytics event; on KitKat
     * and later onClick sets it back to 0 once it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    // destroying views

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Set from the consumer IR feature check in onCreateView. Below KitKat, when an irda service
     * exists, it is replaced by whether write_irsend was found. transmitPattern and sendLegacy
     * unbox it, so it must be assigned before any click.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view ID to the string built by buildIrSignal: the computed period value
     * first, then one decimal entry per pulse word, each followed by a comma. IDs with no entry,
     * such as the colour buttons, send nothing.
     */
    SparseArray<String> irCodes;

    /**
     * The irda system service object and its write_irsend(String) method, both set in
     * initIrdaService and used only by sendLegacy; irWriteMethod stays null if the lookup fails.
     */
    Object irService;
    Method irWriteMethod;
    /**
     * Set only on KitKat and later by initConsumerIrManager, and read only by transmitPattern.
     */
    ConsumerIrManager consumerIrManager;


    // View initializing
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics=FirebaseAnalytics.getInstance(getContext());

        // Reset here so each newly created view starts its seven-click analytics cycle from zero.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // With both animations set, each page change fades the outgoing child out while the
        // incoming one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener built with this fragment instead of onClick, so
        // flipping pages sends no IR code and does not add to clickCount.
        flipButton.setOnClickListener(new FlipperNextClickListener4(this));




        // Only the platform feature flag is checked here; on KitKat and later this value alone
        // gates sending in transmitPattern.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");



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

        // Codes are built once per view creation, and buildIrSignal already applies the version
        // and manufacturer rules, so the stored strings are specific to this device.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 7157"));
        irCodes.put(R.id.mute, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 7156"));
        // The AV code is longer than the others; buildIrSignal handles any length because it
        // converts every word left after the four leading words.
        irCodes.put(R.id.buttonAV, buildIrSignal("0000 0004 0000 0044 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 7156 2626 1313 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 7156"));

        irCodes.put(R.id.button1, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button2, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button3, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button4, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button5, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button6, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button7, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button8, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button9, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.button0, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.index, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157"));
        irCodes.put(R.id.Ch_list, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 7156"));
        irCodes.put(R.id.volume_UP, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.Ok_Up, buildIrSignal("0000 0004 0000 0022 2626 1313 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0263 0263 0727 0263 0727 0263 0263 0263 0727 0263 0263 0263 0263 0263 0727 0263 0727 0263 0263 0263 0263 0263 0727 0263 0263 0263 0727 0263 0727 0263 0263 0263 7157"));
        irCodes.put(R.id.channel_UP, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.Ok_left, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157"));
        irCodes.put(R.id.Ok, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157"));
        irCodes.put(R.id.Ok_right, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157"));
        irCodes.put(R.id.volume_DOWN, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7157"));
        irCodes.put(R.id.OK_Down, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157"));
        irCodes.put(R.id.channel_DOWN, buildIrSignal("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 7156"));
        irCodes.put(R.id.menu_full, buildIrSignal("0000 0004 0000 0022 2627 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157"));

        // KitKat and later use ConsumerIrManager and keep hasIrSupport from the feature check.
        // Older devices use the irda service only if the system returns one; otherwise no
        // transmitter is set up, and sendLegacy sends nothing because irWriteMethod is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Overrides the feature check, so below KitKat sending depends only on whether
            // reflection found write_irsend.
            hasIrSupport = irWriteMethod != null;
        }

        return rootView;

    }

    /**
     * Turns a space-separated hex code string into the comma-joined form stored in irCodes. The
     * first word is ignored, the second is read as the frequency term, and the third and fourth
     * are skipped. Every remaining word becomes one decimal entry, scaled or not depending on API
     * level, release and manufacturer, and the period computed from the frequency term is put
     * first. Fewer than four words make remove throw IndexOutOfBoundsException, and a non-hex word
     * makes parseInt throw NumberFormatException.
     */
    protected String buildIrSignal(String signal) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> irSignal = new ArrayList<>(Arrays.asList(signal.split(" ")));

        // Drop the leading 0000
        irSignal.remove(0);

        // Grab the frequency and then drop the frequency term
        int frequency = Integer.parseInt(irSignal.remove(0), 16);

        // Drop the next two beats
        irSignal.remove(0);
        irSignal.remove(0);

        String curr;
        // Converting with set in place keeps the list size fixed, so i stays on the word being
        // converted. Worked example on the scaled branch: with frequency term 0x10 = 16 and word
        // "0010" = 16, the entry is (int)(16 * 0.241246 * 16) = (int)61.76 = 61.
        for (int i = 0; i < irSignal.size(); i++) {
            // KitKat is tested first, so an HTC device on API 19 before 4.4.3 still gets the
            // unscaled count. On API 19 before 4.4.3, word "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                curr = Integer.toString((Integer.parseInt(irSignal.get(i), 16)), 10);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 from 4.4.3 and later, and HTC devices, get the burst count scaled by the carrier period in microseconds
                curr = Integer.toString((int) (Integer.parseInt(irSignal.get(i), 16) * 0.241246 * frequency), 10);
            } else {
                // Below API 19 on a non-HTC device, entries become plain decimal counts; only
                // sendLegacy runs there, and it passes the string on unchanged.
                curr = Integer.toString((Integer.parseInt(irSignal.get(i), 16)), 10);
            }
            irSignal.set(i, curr);
        }

        // Calculate the period
        double p = (1000000.0 / (0.241246 * frequency));
        // The cast truncates: with a frequency term of 16, p = 1000000 / 3.859936 ≈ 259071.8,
        // which is stored as 259071.
        frequency = (int) p;
        // Inserted at index 0 only after the loop, so the period is not run through the per-word
        // conversion; transmitPattern reads it back as freqAndCode[0].
        irSignal.add(0, Integer.toString(frequency));

        // Every entry, the last included, is followed by a comma, giving for example "259071,61,".
        // String.split in transmitPattern drops the trailing empty piece, while sendLegacy passes
        // the string with its trailing comma.
        String out = "";
        for (String c : irSignal)
            out += c + ",";
        return out;
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the irda service. If
     * there is none, the stack trace is printed and irWriteMethod stays null, which makes
     * hasIrSupport false back in onCreateView. It relies on getSystemService("irda") being
     * non-null, as onCreateView checks first; otherwise getClass throws NullPointerException.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");
        Class<?> irServiceClass = irService.getClass();
        Class[] types = new Class[1];
        types[0] = String.class;

        try {
            irWriteMethod = irServiceClass.getMethod("write_irsend", types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIrManager() {
        // Stored for transmitPattern, which reads it on each click.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends the code for the clicked view through ConsumerIrManager. The stored string is split on
     * commas; the first piece is passed as the carrier frequency argument, and the rest, parsed as
     * ints, form the pattern. Views with no code, or a false hasIrSupport, send nothing. An
     * IllegalArgumentException from transmit is caught and only its stack trace printed, so the
     * user sees nothing when sending fails.
     */
    @TargetApi(23)
    private void transmitPattern(View v) {
        String frequencyAndCode = irCodes.get(v.getId());
        if (frequencyAndCode != null && hasIrSupport) {
            String[] freqAndCode = frequencyAndCode.split(",");
            // One slot fewer than the pieces because piece 0 is the frequency; for "259071,61,20,"
            // split gives three pieces and the pattern two entries.
            int[] pattern = new int[freqAndCode.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(freqAndCode[i + 1]);
                // Each pattern entry, and after it the frequency, is written to the debug log on
                // every click.
                Log.d("PATTERN",freqAndCode[i+1]);
            }

            try {
                consumerIrManager.transmit(Integer.parseInt(freqAndCode[0]), pattern);
                Log.d("FREQ",freqAndCode[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the whole stored string, frequency first and trailing comma included, as the single
     * String argument of write_irsend on the irda service. All three conditions must hold: a code
     * exists for the view, the support flag is true, and initIrdaService found the method.
     * Argument, access and invocation exceptions are caught and only printed.
     */
    private void sendLegacy(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrSupport && irWriteMethod != null) {
            try {
                irWriteMethod.invoke(irService, irCode);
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
     * Every click adds to clickCount, even on buttons with no code. KitKat and later transmit
     * through ConsumerIrManager and, on every seventh click, reset the counter and log a
     * join_group event. That event's group is Remote_Button_Clicks and its item is the host
     * activity's local class name plus _RC. Older versions use sendLegacy and log nothing, so
     * their counter is never reset.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Worked example: clicks one to six only transmit; the seventh transmits, logs and
            // sets the count back to 0, so the fourteenth logs again.
            if(clickCount==7){
                clickCount=0;
                Bundle bundle=new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");

                analytics.logEvent("join_group",bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacy(v);
        }
    }

}
