/*
 * Turns button taps on a TV remote screen into infrared signals. onCreateView builds a table that
 * maps each button's view ID to a comma-separated signal string made by buildIrPattern, checks
 * whether the device has an IR emitter, and sets up one of two transmit backends by API level. On
 * KitKat and above onClick hands the tapped view to transmitPattern, which parses the stored
 * string and sends it through ConsumerIrManager. Below KitKat it goes to sendLegacyIr, which
 * passes the string unchanged to a method found by reflection on the "irda" system service. The
 * table, the emitter flag and the backend objects are all set in onCreateView, so it must run
 * before any click arrives.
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment66 extends Fragment implements View.OnClickListener {

    View rootView;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    ViewFlipper viewFlipper;
    Button flipButton;

    /**
     * Set only by initConsumerIr, which runs on KitKat and above; on older devices it stays null
     * and transmitPattern is never reached.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Both stay null unless initLegacyIr ran; writeIrMethod also stays null if the lookup failed,
     * and sendLegacyIr checks it before invoking.
     */
    Object irdaService;
    Method writeIrMethod;

    /**
     * Maps a view ID to a string of the form "frequency,duration,duration,...," with a trailing
     * comma; a button with no entry gets null from get and sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Decided once in onCreateView and read on every click; it is a boxed Boolean that is unboxed
     * in the && checks, so it must be assigned before the first click.
     */
    Boolean hasIrEmitter;

    // Analytics Class
    FirebaseAnalytics analytics;
    /**
     * Counts taps so that only every seventh tap on KitKat and above logs an analytics event; it
     * is reset to zero each time the view is created.
     */
    int clickCount;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why this one is kept even though it is empty.
     */
    public IrRemoteFragment66() {
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * This inflates the layout, wires every button to onClick, fills irCodes, and then picks the
     * IR backend by API level. The legacy backend is set up only when the device provides the
     * "irda" service.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself; attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0; // for firebase Analytics.

        flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Load the animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set in/out flipping animations
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Set click listener for the button
        flipButton.setOnClickListener(new FlipperSkipClickListener(this));

        // On KitKat and above the package feature flag decides; below it, a non-null "irda"
        // service counts as an emitter. The flag is computed before the codes are built and before
        // the backend is chosen below.
        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Each IR button uses this fragment as its listener, so every tap lands in onClick, which
        // tells buttons apart only by view ID.
        Button mute = rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button buttonAV = rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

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

        // index, Ch_list and the four colour buttons below get listeners but have no entry in
        // irCodes. A tap on one looks up null and transmits nothing, though on KitKat and above it
        // still counts toward clickCount.
        Button index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_list = rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button Ok_Up = rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP = rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left = rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full = rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // SparseArray keys on int view IDs without boxing. Each value is built once here, so the
        // device-dependent scaling chosen in buildIrPattern stays fixed for this view's life.
        irCodes = new SparseArray<>();

        // Irremote Signals
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E50"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button2,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button4,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button0,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));

        irCodes.put(R.id.volume_UP,buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));

        irCodes.put(R.id.channel_UP,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4B"));

        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 06A6 0156 0055 0015 0E4B"));

        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));

        // On KitKat and above the manager is fetched whether or not an emitter was found; below
        // KitKat the legacy lookup runs only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initLegacyIr();
        }

        return rootView;
    }

    /**
     * Precondition: at least four words, all valid hex, separated by single spaces. Fewer words
     * make remove throw IndexOutOfBoundsException, and a double space yields an empty token that
     * makes parseInt throw NumberFormatException. Example: "0000 0064 0001 0001 000A 0014" on
     * KitKat 4.4.3 or later gives "41451,260,520,".
     */
    protected String buildIrPattern(String durations) {
        List<String> pattern = new ArrayList<>(Arrays.asList(durations.
                split(" ")));

        // The first word is discarded without being read or checked.
        pattern.remove(0);
        // The frequency word is parsed before the loop, so it always ends up in decimal and is
        // never scaled like the durations.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // The two words after the frequency are dropped as well, so index 0 now holds the first
        // duration, which the loop below relies on.
        pattern.remove(0);
        pattern.remove(0);

        /*
        On KitKat before 4.4.3 the hex durations are used as they are; from 4.4.3 on,
        and on older HTC devices, they are multiplied by 26. On other older
        devices they are only converted to decimal.
        */
        for (int i = 0; i < pattern.size(); i++) {

            int nP;
            // RELEASE is compared as a string, character by character: "4.4.2" and "4.4" both sort
            // before "4.4.3", while "4.4.4" does not, so only the latter goes on to the scaled
            // branch.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) &&
                    (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                nP = Integer.parseInt(pattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    (Build.MANUFACTURER.equalsIgnoreCase("htc"))) {
                // Example: the word "000A" parses to 10 and is stored as 260.
                nP = Integer.parseInt(pattern.get(i), 16) * 26;
            } else {
                // Here the word becomes its plain decimal count. This branch only runs below
                // KitKat, where the string goes unparsed to sendLegacyIr.
                nP = Integer.parseInt(pattern.get(i), 16);
            }

            // Each word is replaced in place, so the list keeps its length and order for the
            // frequency insertion that follows.
            pattern.set(i, Integer.toString(nP));
        }

        /*
        Frequency conversion from Hex
        to Integer according to the following:
        Integer frequencyValue= (int)(1000000/(frequency * 0.241246))
        */
        double k = 1000000 / ((double) frequency * 0.241246);
        // Example: a frequency word "0064" is 100, so k = 1000000 / 24.1246 ≈ 41451.46, which the
        // int cast truncates to 41451. It goes in at index 0 because both senders read the
        // frequency from the first field.
        pattern.add(0, Integer.toString((int) k));

        //now build the comma separated string
        String irSignal = "";
        // Every value, the last one included, gets a comma after it. transmitPattern copes because
        // String.split drops trailing empty strings, while sendLegacyIr passes the comma along as
        // it is.
        for (String p : pattern) {
            irSignal += p + ",";
        }

        return irSignal;
    }

    /**
     * This looks up write_irsend(String) by name on whatever object the "irda" service returns. It
     * is only called below KitKat when the "irda" service is present.
     */
    public void initLegacyIr() {

        // The service is held only as an Object, so its send method can be reached only by looking
        // it up by name.
        irdaService = getActivity().getSystemService("irda");
        Class irdaCls = irdaService.getClass();
        Class[] writeSignature = new Class[]{String.class};

        try {
            // getMethod finds only public methods, including inherited ones. On
            // NoSuchMethodException writeIrMethod stays null, and sendLegacyIr then sends nothing
            // and shows no toast while hasIrEmitter is true.
            writeIrMethod = irdaCls.getMethod("write_irsend", writeSignature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * getSystemService returns Object, hence the cast. This is called on KitKat and above whatever
     * hasIrEmitter says, so the field may be set even on a device without an emitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)
                getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The counter rises on every tap, but only the KitKat branch transmits before checking it.
     * Taps one to six just transmit; the seventh transmits, then logs and resets to 0. Below
     * KitKat the counter keeps rising and no event is logged.
     */
    @Override
    public void onClick(View v) {
        // Firebase Analytics for engaged users.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            if (clickCount == 7) {
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the hosting activity's class name relative to its
                // package, so the item ID names the activity, not this fragment.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacyIr(v);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // When there is no code for the button or no emitter, nothing is sent and nothing is shown
        // to the user on this path.
        String irSignal = irCodes.get(v.getId());
        if (irSignal != null && hasIrEmitter) {

            String[] nums = irSignal.split(",");
            // Example: "41451,260,520," splits into three fields because the empty field after the
            // trailing comma is dropped, so pattern gets length 2 and holds 260 and 520, while
            // nums[0] keeps the frequency.
            int[] pattern = new int[nums.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(nums[i + 1]);
                Log.d("PATTERN", nums[i + 1]);
            }

            try {
                // NumberFormatException extends IllegalArgumentException, so a bad frequency field
                // is caught here along with transmit's own rejections. The durations are parsed
                // above, outside the try, so a bad one there propagates.
                consumerIrManager.transmit(Integer.parseInt
                        (nums[0]), pattern);
                Log.d("FREQ", nums[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The stored string is passed as built, frequency first with a trailing comma. Its durations
     * are plain decimal counts, times 26 if the maker is HTC.
     */
    private void sendLegacyIr(View v) {
        // Three cases follow: with a code, an emitter and a found method, the string is sent; with
        // no emitter, a toast appears; with an emitter but no code or no method, nothing happens.
        String irSignal = irCodes.get(v.getId());
        if (irSignal != null && hasIrEmitter && writeIrMethod != null) {
            try {
                // Failures inside the service's method arrive wrapped in InvocationTargetException
                // and are only printed, so the user gets no sign that sending failed.
                writeIrMethod.invoke(irdaService, irSignal);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // The message comes from the app's string resources, and the application context is
            // used so the toast is not tied to the activity.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }
}
