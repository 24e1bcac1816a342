/*
 * Shows a TV remote inside a view flipper and sends an infrared code when one of its buttons is
 * tapped. When the view is created, each button id is mapped to a hex timing string that
 * encodeIrCode turns into a comma-separated frequency and pulse list. The IR back end is then
 * chosen by SDK level: ConsumerIrManager from API 19, or a write_irsend method found by reflection
 * on an "irda" service below it. onClick routes each tap to transmitConsumerIr or sendLegacyIr;
 * both look the id up in irCodes and send only when hasIrBlaster is true. On API 19 and above,
 * every seventh tap also logs one analytics event.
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
 * The fragment is itself the click listener for every remote button. Its fields are filled in
 * onCreateView, and which IR fields get set depends on the SDK branch taken there.
 */
public class RemoteControlFragment4 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its string from encodeIrCode; a view id with no entry makes both
     * send paths do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Set only on API 19 and above, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The write_irsend method found by reflection on irService. It stays null below API 19 when
     * the irda service is missing or lacks that method, and then the legacy send does nothing.
     */
    Method irWriteMethod;
    /**
     * Object returned by the irda system service, used as the receiver when irWriteMethod is
     * invoked.
     */
    Object irService;
    /**
     * Gates both send paths. From API 19 it holds the consumerir system feature flag; below it,
     * where the irda service exists, it holds whether write_irsend was found.
     */
    Boolean hasIrBlaster;

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;

    /**
     * Loaded once in onCreateView and shared by the flipper for all its transitions.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts taps since the view was created or since the last analytics event; only the API 19
     * branch of onClick reads and resets it.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used by onClick for the seventh-tap event.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view, attaches this fragment to every remote button, encodes all IR codes once
     * and picks the IR back end. hasIrBlaster must be assigned before the SDK branch, because the
     * legacy branch may overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; the fragment manager adds the
        // returned view to container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the seven-tap count each time the view is recreated.
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform fade resources and are applied below as the
        // flipper's enter and exit transitions.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        // The flipper plays these whenever its displayed child changes.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper
                .setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener object, so its taps never reach onClick and
        // never count toward clickCount.
        flipperButton.setOnClickListener(new SecondFlipperNextClickListener(RemoteControlFragment4.this));

        // This must be set before any send; it is checked before every send on both paths. Below
        // 19 the SDK branch below sets it again from the legacy lookup.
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

        // Filling the map after the listeners are attached is enough. Taps are dispatched on the
        // main thread, which stays busy in this method until it returns.
        irCodes = new SparseArray<>();

        // Each string is encoded once here, so its result is fixed by the SDK level, release
        // string and manufacturer at view creation. Every button registered above has exactly one
        // entry.
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));

        irCodes.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));

        irCodes.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));

        irCodes.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));

        irCodes.put(R.id.Ok, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));

        irCodes.put(R.id.red, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.green, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        irCodes.put(R.id.blue, encodeIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        irCodes.put(R.id.yellow, encodeIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4D"));

        //Check SDK version of the device before initializing ConsumerIrManager or SystemService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the service; whether the device can transmit is still decided by
            // hasIrBlaster as set above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // The legacy service is looked up only when the "irda" service exists, so irService
            // and irWriteMethod stay unset otherwise.
            initLegacyIr();
            // A missing write_irsend method disables sending, even when the feature flag read
            // earlier was true.
            hasIrBlaster = irWriteMethod != null;
        }

        return rootView;
    }

    // Converts a Pronto hex code into a comma-separated frequency followed by the pulse pattern.
    protected String encodeIrCode(String pattern) {

        // The words are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and the remove calls below would throw UnsupportedOperationException.
        // Splitting is on single spaces, so a double space yields an empty word and parseInt then
        // throws NumberFormatException.
        List<String> patternList= new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        // The first word is discarded unread. The input needs at least four words, or these
        // removals throw IndexOutOfBoundsException.
        patternList.remove(0);

        // The second word is read as hex to give freq; for example "0064" gives 100.
        int freq = Integer.parseInt(patternList.remove(0), 16);

        // The third and fourth words are dropped too, so every word left is a timing value
        // converted by the loop below.
        patternList.remove(0);
        patternList.remove(0);

        String itemConverted;
        // Each word is replaced in place, which keeps the original pulse order in the output.
        for (int i = 0; i < patternList.size(); i++) {

            // On API 19 before 4.4.3 each timing word stays in its raw unit, only rewritten in
            // decimal, as on other non-HTC devices below 19. From 4.4.3, and on HTC devices below
            // 19, it is multiplied by 26. For example, 0015 becomes "21" on API 19 before 4.4.3
            // and "546" on API 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4" ranks below "4.4.3" as its prefix and
                // also takes this raw branch. Here the word is only parsed as hex and written back
                // in decimal, so "0010" becomes "16".
                itemConverted = Integer.toString(Integer.parseInt(patternList.get(i), 16));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {

                // Hex parse then multiply, so "0010" becomes 16 * 26 = "416".
                itemConverted = Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26);

            } else itemConverted = Integer.toString(Integer.parseInt(patternList.get(i), 16));

            patternList.set(i, itemConverted);

        }

        // Tracing the formula with freq 100: 0.241246 * 100 = 24.1246, and 1000000 / 24.1246 is
        // about 41451.46, which the cast truncates to 41451. A freq of 0 divides by zero in double
        // arithmetic, giving infinity, which the int cast turns into 2147483647.
        int poleDuration = (int) (1000000 / (0.241246 * freq));
        // Put at index 0 so it becomes the first comma field, which transmitConsumerIr passes as
        // the carrier frequency.
        patternList.add(0,Integer.toString(poleDuration));

        String commaSeparatedPattern = "";

        // Every item, the last included, is followed by a comma, so a result looks like
        // "41451,546,546,". String.split drops the trailing empty field, so readers see no extra
        // element.
        for (String item : patternList){
            commaSeparatedPattern += item + ",";
        }
        return commaSeparatedPattern;
    }

    /**
     * Looks up the irda service and its public write_irsend(String) method by reflection. The
     * caller must already have seen a non-null service, since getClass on null throws. If the
     * method is absent, the exception is only printed and irWriteMethod stays null.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class<? extends Object> activatedClass = irService.getClass();
        Class[] arg = {String.class};
        try {
            irWriteMethod = activatedClass.getMethod("write_irsend", arg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the consumer_ir service in consumerIrManager as returned; sends are gated by
     * hasIrBlaster, not by this field.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Sends the tapped button's code through ConsumerIrManager. Field 0 of the encoded string is
     * the frequency, and the remaining fields become the int pattern.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View clickedButton) {
        String pattern = irCodes.get(clickedButton.getId());
        // Skips the tap when the id has no entry or hasIrBlaster is false.
        if (pattern != null && hasIrBlaster) {
            String[] chunks = pattern.split(",");
            // The array has one slot fewer than the fields because field 0 is the frequency. For
            // example, "41451,546,546," splits into three chunks and gives the pattern {546, 546}.
            int[] irFreqPattern = new int[chunks.length - 1];

            for (int i = 0; i < irFreqPattern.length; i++) {
                irFreqPattern[i] = Integer.parseInt(chunks[i + 1]);
                // Each pattern value is logged under PATTERN as it is parsed.
                Log.d("PATTERN", chunks[i + 1]);
            }
            // An IllegalArgumentException from transmit is printed and swallowed, so a rejected
            // pattern leaves the tap without effect instead of crashing the fragment.
            try {
                consumerIrManager.transmit(Integer.parseInt(chunks[0]), irFreqPattern);
                Log.d("FREQ", chunks[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Legacy send: passes the whole encoded string, frequency first and trailing comma included,
     * to write_irsend on irService. Nothing is sent unless that method was found in initLegacyIr.
     */
    private void sendLegacyIr(View clickedButton) {
        String pattern = irCodes.get(clickedButton.getId());
        if (pattern != null && hasIrBlaster && irWriteMethod != null) {
            try {
                // Any failure of the reflective call is only printed, including an exception
                // raised inside write_irsend and wrapped in InvocationTargetException.
                irWriteMethod.invoke(irService, pattern);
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
     * Handles taps from every remote button registered in onCreateView and picks the send path by
     * SDK level.
     */
    @Override
    public void onClick(View v) {
        // Counted before the SDK branch, so legacy taps raise the count too, but only the API 19
        // branch checks and resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // On the seventh tap the count returns to 0 and one join_group event is logged. Its
            // group is Remote_Button_Clicks and its item id is the activity's local class name
            // followed by _RC, so taps 7, 14 and 21 each log once.
            if (clickCount==7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,this.getActivity().getLocalClassName() +"_RC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacyIr(v);
        }
    }
}
