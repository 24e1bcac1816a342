/*
 * Shows remote-control buttons inside a view flipper and sends an infrared pattern when one is
 * pressed. onCreateView inflates the layout and wires each button to onClick. It fills irCodes
 * with one pattern string per button id through buildPatternString, then picks a transmit path by
 * API level. On API 19 and above, onClick sends through ConsumerIrManager in transmitConsumerIr
 * and logs an analytics event every seventh press; below 19 it calls a write_irsend method found
 * by reflection on the "irda" system service. Both send paths read irCodes and hasIrEmitter, so
 * onCreateView must finish before any press is handled.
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
 * The fragment is the click listener for every remote button, so the single onClick serves all
 * presses and tells them apart only by view id.
 */
public class RemoteControlFragment23 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;

    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation inAnimation;
    Animation outAnimation;
    Boolean hasIrEmitter;
    /**
     * Keys are button view ids and values are strings from buildPatternString: the first comma
     * field is the frequency in Hz and the rest are durations. A pressed id with no entry makes
     * both send paths do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by findIrdaService, which runs only on the below-19 path in onCreateView.
     */
    Object irService;
    /**
     * Stays null if the reflective lookup in findIrdaService throws; the below-19 setup then sets
     * hasIrEmitter to false from this null.
     */
    Method writeIrsendMethod;
    /**
     * Presses counted since the last analytics event; onClick resets it to zero only in its API 19
     * and above branch.
     */
    int clickCount;
    /**
     * Set by initConsumerIr on API 19 and above and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Sends one button's pattern through ConsumerIrManager: field 0 of the comma string is the
     * frequency and the remaining fields become the int pattern. Example: "41451,260,520," splits
     * into three fields, because String.split drops the trailing empty string, so frequency 41451
     * and pattern {260, 520} are sent. Nothing is sent when the id has no entry or hasIrEmitter is
     * false.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] patArray = pattern.split(",");
            // patOut is one shorter than patArray because index 0 holds the frequency, so pattern
            // entry j comes from field j+1.
            int[] patOut = new int[patArray.length - 1];
            for (int j = 0; j < patOut.length; j++) {
                patOut[j] = Integer.parseInt(patArray[j + 1]);
                Log.d("PATTERN", patArray[j + 1]);
            }
            try {
                // A non-numeric duration would already have thrown in the loop above, outside this
                // try. The frequency parse sits inside it, and NumberFormatException is an
                // IllegalArgumentException, so that failure is caught and printed together with
                // any rejection from transmit.
                consumerIrManager.transmit(Integer.parseInt(patArray[0]), patOut);
                Log.d("FREQ", patArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    FirebaseAnalytics analytics;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned rootView is what the fragment
        // shows.
        rootView =  inflater.inflate(R.layout.view_flipper, container, false);
        // analytics is used only by onClick to log the seventh-press event.
        analytics = FirebaseAnalytics.getInstance(getContext());
                // The press counter restarts at zero each time the view is recreated.
                clickCount=0;
        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and set on the flipper, so
        // a page change fades the old child out and the new one in.
        inAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flip button's handler is given this fragment.
        flipperButton.setOnClickListener(new AltFlipperNextClickHandler(this));
        // hasIrEmitter is a boxed Boolean assigned only in this method. Both send paths unbox it, so it must
        // be set before any button can be clicked.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((android.widget.Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // The map is rebuilt on every onCreateView. Each buildPatternString call reads the current
        // Build values, so the stored strings already carry the scaling chosen for this device.
        // Changing a code means editing its hex string and keeping exactly one space between
        // tokens.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.mute, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.buttonAV, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button1, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button2, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button3, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button4, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button5, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button6, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button7, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button8, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button9, buildPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button0, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.index, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.menu_full, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_left, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4C"));

        irCodes.put(R.id.Ok_right, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_Up, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.red, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.green, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.blue, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));

        irCodes.put(R.id.yellow, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        // The version is read here and again in onClick. Both split at 19, so the transmit path
        // set up here is the one used on each press.
        int version = Build.VERSION.SDK_INT;
        // On API 19 and up the ConsumerIrManager path is set up whether or not the device reports
        // an IR emitter. transmitConsumerIr checks hasIrEmitter on every press instead. Below 19
        // the reflective path is looked up when an emitter is reported or an "irda" service exists.
        if (version >= 19) {
            initConsumerIr();
        } else if (version < 19 && (hasIrEmitter || getActivity().getSystemService("irda") != null)) {
            // The lookup runs first so writeIrsendMethod reflects its outcome. hasIrEmitter then
            // becomes true only if write_irsend was found, replacing the system feature result.
            findIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }


        // Clicks are delivered on the main thread only after this returns, so irCodes,
        // hasIrEmitter and the chosen transmit path are all in place before any onClick.
        return rootView;
    }

    // Converts a hex IR code into a comma-separated "frequency,duration,duration,..." string.
    protected String buildPatternString(String input_IR_string) {
        // The SDK level is read once per call and selects the scaling for every duration token.
        int CK_SDKINT = Build.VERSION.SDK_INT;
        // Tokens must be separated by exactly one space. A double space yields an empty token, and
        // Integer.parseInt then throws NumberFormatException out of onCreateView.
        List<String> stringList = new ArrayList<String>(Arrays.asList(input_IR_string.split(" ")));
        // The first token is dropped, the second is parsed as hex and kept as the frequency word,
        // and the third and fourth are dropped. Only the duration tokens remain. An input with
        // fewer than four tokens throws IndexOutOfBoundsException from these removes.
        stringList.remove(0);
        int IR_freq = Integer.parseInt(stringList.remove(0), 16);
        stringList.remove(0);
        stringList.remove(0);

        // Each remaining token is replaced in place by its decimal string, scaled or not depending
        // on the branch taken.
        for(int i=0; i<stringList.size(); i++) {
            switch (CK_SDKINT) {
                // API 19 before 4.4.3 writes each entry as its plain decimal count with no
                // scaling, so "000A" becomes "10"; from 4.4.3 it falls through to default.
                case 19:
                    // The comparison is lexicographic on the release string: "4.4.2" sorts before
                    // "4.4.3" and takes this branch, while "4.4.3" and "4.4.4" fall through to
                    // default. The break sits inside the if, so fall-through happens only when the
                    // check fails.
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        stringList.set(i, Integer.toString(Integer.parseInt(stringList.get(i), 16)));
                        break;
                    }
                default:
                    // Below API 19, only HTC devices get this scaling; on other makers' devices
                    // below 19 every entry becomes its plain decimal count, and that is what
                    // sendIrViaReflection passes on. On API 19 from 4.4.3 and up each count is
                    // multiplied by 26, so "000A" (10) becomes "260".
                    if (CK_SDKINT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                        stringList.set(i, Integer.toString(Integer.parseInt(stringList.get(i), 16)*26));
                    } else {
                        stringList.set(i, Integer.toString(Integer.parseInt(stringList.get(i), 16)));
                    }
            }
        }

        // Worked example: frequency word "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000.0 /
        // 24.1246 ≈ 41451.46, which the int cast truncates to 41451. A frequency word of zero
        // gives a double division by zero, infinity, and the cast then yields Integer.MAX_VALUE.
        double frequencyInMHz = (double)IR_freq * 0.241246;
        int frequencyInHz = (int)(1000000.0 / frequencyInMHz);
        // The frequency goes in at index 0, so both send paths find it as the first comma field.
        stringList.add(0, Integer.toString(frequencyInHz));
        // Every entry, the last one included, is followed by a comma. On API 19 from 4.4.3, "0000
        // 0064 0002 0000 000A 0014" becomes "41451,260,520,". transmitConsumerIr's split ignores
        // the trailing empty field, while sendIrViaReflection passes the string with the comma
        // unchanged.
        String frequencyPattern = "";
        for (String entry : stringList) {
            frequencyPattern += entry +",";
        }
        return frequencyPattern;
    }


    /**
     * Fetches the "irda" system service and looks up a public write_irsend(String) method on its
     * runtime class; getMethod finds only public methods. If no such method exists, the exception
     * is printed and writeIrsendMethod keeps its previous value, null on the first call. It is
     * called only from onCreateView below API 19.
     */
    public void findIrdaService()
    {
        irService = getActivity().getSystemService("irda");
        Class<?> irdaService = irService.getClass();
        Class<?> params[] = new Class[1];
        params[0] = String.class;
        try {
            writeIrsendMethod = irdaService.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole pattern string to write_irsend on the irda service, frequency field and
     * trailing comma included. Nothing is sent when the id has no pattern or hasIrEmitter is
     * false, whether from the feature check or because the method was not found. Reflection
     * failures from invoke are caught and printed.
     */
    private void sendIrViaReflection(View view)
    {
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                writeIrsendMethod.invoke(irService, pattern);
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
     * Obtains the system ConsumerIrManager. onCreateView calls it on API 19 and above whatever
     * hasIrEmitter says, and transmitConsumerIr checks that flag on each press.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }
    @Override
    public void onClick(View v) {
        // Every press is counted, including presses with no pattern and presses where nothing is
        // sent.
        clickCount++;

        int version = Build.VERSION.SDK_INT;
        // This is the same API split as in onCreateView, so this branch uses the manager or
        // reflected method set up there.
        if (version >= 19) {
            transmitConsumerIr(v);
            // One event per seven presses: the counter reaches 7, is reset to 0, and the next
            // event fires seven presses later. Below API 19 this reset is never reached, so the
            // counter only grows.
            if(clickCount==7)
            {
                clickCount=0;
                // The event carries a fixed group id and an item id built from the hosting
                // activity.
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the local class name of the object returned by getActivity(), followed by
                // "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID,    (getActivity().getLocalClassName()+"_RC"));
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (version < 19) {
            sendIrViaReflection(v);
        }

    }


}
