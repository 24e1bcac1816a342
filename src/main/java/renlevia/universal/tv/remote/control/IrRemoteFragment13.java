/*
 * Shows a TV remote layout in a fragment, maps each remote button's view id to an IR timing
 * string, and sends that timing through the device's infrared hardware when the button is clicked.
 * onCreateView must run first: it inflates the layout, makes this fragment the click listener for
 * the buttons, fills irCodes by passing each hex code through buildTimingString, and picks a
 * transmitter by API level. On API 19 and above, onClick goes to transmitPattern, which parses the
 * stored string back into a frequency and an int array for ConsumerIrManager. Below 19 it goes to
 * sendViaReflection, which hands the string unchanged to a write_irsend method found on the "irda"
 * service. The shared hasConsumerIr flag gates transmission on both paths, and every seventh click
 * on API 19 and above logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
 * The fragment is itself the listener for the remote buttons, so one onClick handles all of them
 * and tells them apart by view id, which is also the key into irCodes.
 */
public class IrRemoteFragment13 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    FirebaseAnalytics analytics;
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Starts as the platform's consumer-IR feature flag; below API 19, with the irda service
     * present, it is replaced by whether write_irsend was found. Both send paths read it before
     * transmitting.
     */
    Boolean hasConsumerIr;
    /**
     * Counts clicks since the last analytics event; it is reset to zero on reaching 7, which
     * happens only in the API 19 and above branch of onClick.
     */
    int clickCount;

    // ABOVE KITKAT
    ConsumerIrManager consumerIrManager;

    // BELOW KITKAT
    SparseArray<String> irCodes;
    /**
     * The receiver for writeIrsendMethod.invoke, so it and the method must come from the same
     * lookup in initLegacyIrService.
     */
    Object irService;
    /**
     * Stays null unless initLegacyIrService finds a public write_irsend(String); sendViaReflection
     * checks it before invoking.
     */
    Method writeIrsendMethod;

    /**
     * Adds nothing beyond the superclass; nothing is refreshed on resume, so the codes and the IR
     * manager built in onCreateView are reused.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarting the count here means a recreated view begins a fresh cycle of seven clicks.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        //define animation
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are platform built-in animations; setting them on the flipper makes every
        // page change cross-fade.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new IrRemoteFragment13ShowNextClickListener(this));

        // Find out if there is an integrated IR transmitter
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        // Here we set this fragment as the click listener of the remote buttons, handled in onClick below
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
        //The irCodes sparse map holds the IR code of each button
        irCodes = new SparseArray<String>();


        // Keys are view ids, so a button with a listener but no entry here, such as index,
        // Ch_list, red, green, blue or yellow, gets null from irCodes and both send paths do
        // nothing for it, though the click is still counted. Each string is converted once, at
        // view creation, so the version branch inside buildTimingString is fixed for the life of
        // the view.
        irCodes.put(R.id.powerOnOff, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.mute, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        // This string's header tokens differ from the others, but buildTimingString treats every
        // string alike: it drops the first token, reads the second as the frequency and drops the
        // next two.
        irCodes.put(R.id.buttonAV, buildTimingString("0000 0071 0000 001A 0080 0080 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 04E1"));
        irCodes.put(R.id.button1, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.button2, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button3, buildTimingString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button4, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.button5, buildTimingString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button6, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button7, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.button8, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button9, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button0, buildTimingString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        irCodes.put(R.id.volume_UP, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.volume_DOWN, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        irCodes.put(R.id.channel_UP, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.channel_DOWN, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        irCodes.put(R.id.menu_full, buildTimingString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        irCodes.put(R.id.Ok, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.Ok_left, buildTimingString("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.Ok_right, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.Ok_Up, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.OK_Down, buildTimingString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));

        int buildVer = Build.VERSION.SDK_INT;

        // KitKat and above use the ConsumerIrManager; older builds fall back to the
        // reflection-based service when the "irda" service is present
        if (buildVer >= 19) {
            // This path only fetches the manager; hasConsumerIr keeps the value from the feature
            // check.
            initConsumerIr();
        } else if ((buildVer < 19) && getActivity().getSystemService("irda") != null) {
            // Below 19 without the service nothing is initialised. sendViaReflection checks
            // hasConsumerIr before touching the reflected fields.
            initLegacyIrService();
            // A found write_irsend now decides whether sending is allowed, overriding the feature
            // check; if getMethod failed, the false flag and the null method both keep
            // sendViaReflection from sending.
            hasConsumerIr = writeIrsendMethod != null;
        }

        return rootView;
    }

    /**
     * Takes a carrier frequency and a space-separated string of hex integers, and converts to a
     * comma-separated format usable by the ConsumerIrManager API.
     */

    protected String buildTimingString(String frequencyAndTimings) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException. Fewer than four tokens
        // makes a remove throw IndexOutOfBoundsException, and a non-hex token makes parseInt throw
        // NumberFormatException; nothing here catches either, so onCreateView would fail.
        List<String> startList = new ArrayList<>(Arrays.asList(frequencyAndTimings.split(" ")));
        // Remove the type (we only deal with "0000" right now)
        startList.remove(0);
        // ...and get the frequency out of the next element
        int frequency = Integer.parseInt(startList.remove(0), 16);
        // ...and remove the next two header elements
        startList.remove(0);
        // After these four removals the list holds only the duration tokens, in their original
        // order, and the loop below rewrites each one in place.
        startList.remove(0);
        // ...that leaves the rest of the list containing the on/off durations...

        for (int i = 0; i < startList.size(); i++) {
            // API 19 before 4.4.3 takes the hex values converted to decimal; 4.4.3+ and HTC
            // devices take them multiplied by 26; other builds take them converted to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 each token becomes its decimal value, e.g. "0015" becomes
                // "21" and "0040" becomes "64".
                startList.set(i, Integer.toString(Integer.parseInt(startList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3+, and on HTC below 19, each value is multiplied by 26: "0015" gives
                // 546 and "0040" gives 1664. The largest four-digit token, 0xFFFF times 26, is
                // 1703910, which fits in an int. Non-HTC builds below 19 get the decimal
                // tokens.
                startList.set(i, Integer.toString(26 * Integer.parseInt(startList.get(i), 16)));
            } else {
                // Non-HTC devices below 19 end up here; the string they store is later passed
                // unchanged to write_irsend.
                startList.set(i, Integer.toString(Integer.parseInt(startList.get(i), 16)));
            }
        }

        // Convert frequency
        startList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Index 0 now holds the carrier frequency, computed from the second token as 1000000 /
        // (token * 0.241246) and truncated: a token of 0064 (100) gives 1000000 / 24.1246 = 41451.
        // A token of 0000 makes the double division yield Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        String transmitString = "";
        // Each value, frequency first, is followed by a comma, so [41451, 546, 1664] becomes
        // "41451,546,1664," with a trailing comma; transmitPattern relies on String.split dropping
        // the trailing empty field.
        for (String s : startList) {
            transmitString += s + ",";
        }
        return transmitString;
    }

    /**
     * Looks up the legacy "irda" system service and its write_irsend method by reflection.
     */
    @SuppressWarnings("unchecked")
    public void initLegacyIrService() {
        // Looked up again rather than reusing the check in onCreateView; a null result returns
        // early and leaves writeIrsendMethod untouched.
        irService = getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        // getMethod on the runtime class finds only public methods, inherited ones included, whose
        // single parameter type is exactly String.
        Class serviceIrRemoteManager = irService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            writeIrsendMethod = serviceIrRemoteManager.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // The failure is only printed; writeIrsendMethod stays null, which onCreateView turns
            // into hasConsumerIr being false.
            e.printStackTrace();
        }
    }

    /**
     * Initialize the IR Manager for 4.4
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only stores the manager with no capability check, so transmitPattern depends on
        // hasConsumerIr from the feature flag.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Makes the current remote buttons send out their IR codes.
     *
     * @param view Button to be clicked in order to send IR signal
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        //Get the IR code for the button pressed
        String pattern = irCodes.get(view.getId());

        //Ensure that they are not null and that this system has a built in hardware.
        if (pattern != null) {
            // Unboxes hasConsumerIr, which onCreateView assigns on every path, so it is non-null
            // once the view exists.
            if (hasConsumerIr) {
                String IRCODE = irCodes.get(view.getId());
                String[] stringArray = IRCODE.split(",");  // split the code at each comma
                // Length minus one because index 0 is the frequency. For "41451,546,1664," split
                // returns three fields, not four, since it drops trailing empty strings, so
                // intArray becomes [546, 1664].
                int[] intArray = new int[stringArray.length - 1];  // holds the timings as integers
                for (int i = 0; i < intArray.length; i++) {
                    intArray[i] = Integer.parseInt(stringArray[i + 1]); // i + 1 skips the frequency at index 0
                    // Logs every duration as it is parsed, so a long code writes many log lines
                    // per click.
                    Log.d("PATTERN", stringArray[i + 1]);

                }

                try {
                    // The frequency at index 0 is parsed only here; an IllegalArgumentException
                    // from transmit is printed, and the click sends nothing, with no retry.
                    consumerIrManager.transmit(Integer.parseInt(stringArray[0]), intArray);
                    Log.d("FREQ", stringArray[0]);
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Makes the button press the IR code through a repackaged IR blaster system service
     *
     * @param view Button to be clicked in order to send IR signal wheh using < KitKat
     */
    private void sendViaReflection(View view) {
        // Below 19 the stored string is passed as is, trailing comma included. Its durations are
        // decimal counts, or times-26 decimals on HTC.
        String IrFormattedPattern = irCodes.get(view.getId());

        // A button without a stored code takes this empty branch, and nothing is sent.
        if (IrFormattedPattern == null) {
        } else if (hasConsumerIr && writeIrsendMethod != null) {
            try {
                // The receiver is the same irService object the method was found on; invoke passes
                // the whole comma-separated string as the one String argument.
                writeIrsendMethod.invoke(irService, IrFormattedPattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is printed and swallowed, so a failed send leaves no
                // trace beyond the stack trace.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * After every 7th click of the button this event is sent to firebase analytics
     *
     * @param v clicked button
     */
    @Override
    public void onClick(View v) {

        // Counted before the send, so clicks on buttons without codes, or on devices that cannot
        // send, still count toward the seventh.
        clickCount++;
        // Depending on the API level, call the right handler
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {

            // The event check below runs after the transmit attempt, whether or not anything was
            // sent.
            transmitPattern(v);
            if (clickCount == 7) {
                // Reset before logging, so events fire on clicks 7, 14, 21 and so on.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id joins the hosting activity's class name, relative to its package,
                // with a fixed suffix.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent("join_group", params);
            }
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            // On this branch the count keeps growing and is never compared with 7, so no analytics
            // event is logged below API 19.
            sendViaReflection(v);
        }
    }
}
