/*
 * Shows a paged set of remote-control buttons and sends the IR code mapped to a button's view id
 * when it is clicked. onCreateView wires the buttons and converts each hex code string once, with
 * buildIrPattern, into a comma-separated list: a carrier frequency followed by durations. It also
 * picks how to send by Android version: ConsumerIrManager from KitKat on, or a write_irsend method
 * looked up by reflection on the irda service below that. onClick then hands the clicked view to
 * transmitPattern or sendViaReflection, and each of these does nothing unless the view's id has a
 * code and hasIrSupport is true. On KitKat and newer, every seventh click also logs an analytics
 * event.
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment70 extends Fragment implements View.OnClickListener {

    /**
     * Each code is a string of space-separated four-digit hex words; it is only read through
     * buildIrPattern in onCreateView, which stores the converted result under one button id.
     */
    private static final String IR_CODE_A = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_B = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";

    private static final String IR_CODE_0 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_1 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_2 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_3 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_4 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_5 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_6 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_7 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_8 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_9 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_index = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_ch_list = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_volume_UP = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_VOLUME_DOWN = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_channel_UP = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_channel_DOWN = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
    private static final String IR_CODE_menu_full = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";

    /**
     * Assigned by initConsumerIr on KitKat and newer only; transmitPattern reaches it only after
     * hasIrSupport has been checked.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Obtained in onCreateView and used by onClick for the event logged every seventh click.
     */
    FirebaseAnalytics analytics;


    /**
     * This is boxed and unboxed in both send paths, so it must be assigned in onCreateView before any click
     * arrives or the check throws NullPointerException.
     */
    Boolean hasIrSupport;
    /**
     * Assigned by initLegacyIr below KitKat; it is the object on which writeIrsendMethod is
     * invoked.
     */
    Object irdaService;
    /**
     * Stays null unless the write_irsend lookup succeeds; sendViaReflection checks it, and below
     * KitKat onCreateView derives hasIrSupport from it.
     */
    Method writeIrsendMethod;

    /**
     * Counts clicks on every button routed to onClick, including buttons with no code; it resets
     * to 0 in onCreateView and, on KitKat and newer, after each seventh click.
     */
    int clickCount;


    /**
     * Maps a view id to its converted pattern string; an id with no entry yields null, so the send
     * methods skip it.
     */
    SparseArray<String> irCodes;
    /**
     * The inflated layout that onCreateView returns; every button lookup goes through it.
     */
    View rootView;

    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Its page changes use the two fade animations set in onCreateView.
     */
    ViewFlipper viewFlipper;
    /**
     * Its clicks go to a FlipperPageOneNextListener rather than to this fragment's onClick, so
     * pressing it neither sends a code nor counts a click.
     */
    Button flipButton;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView instead.
     */
    public IrRemoteFragment70() {
    }

    @Override
    public void onResume() {
        // Only defers to the base class; no state is refreshed on resume.
        super.onResume();
    }

    /**
     * Send IR via consumer IR manager
     * @param view
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // get pattern for requested code

        final String irCode = irCodes.get(view.getId());

        // check for IR support and if code is valid
        if (irCode != null && hasIrSupport) {
            String[] pattern;
            // The pattern string ends with a comma, and String.split drops trailing empty strings,
            // so the array holds exactly the frequency followed by the durations; for example
            // "41451,416,832," splits into three entries.
            pattern = irCode.split(",");

            // build pattern
            int[] convertedPattern = new int[pattern.length-1];
            // Index 0 is the frequency, so the durations are copied shifted by one; with three
            // entries the loop fills a two-element array, such as [416, 832].
            for (int i = 0; i < convertedPattern.length; i++)
            {
                convertedPattern[i] = Integer.parseInt(pattern[i+1]);
                // Writes one log line per duration, so a long code produces many lines under this
                // tag.
                Log.d("PATTERN", pattern[i+1]);
            }

            // The catch also covers a NumberFormatException from parsing pattern[0], since that
            // class extends IllegalArgumentException.
            try {
                // transmit pattern
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                // The frequency is logged only when transmit returns without throwing.
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                // A failed send is only printed; the click has already been counted in onClick.
                e.printStackTrace();
            }
        }
    }


    /**
     * Send IR via reflection
     * @param view
     */
    private void sendViaReflection(View view) {
        // get pattern for requested code
        String irPattern = irCodes.get(view.getId());

        // check for IR support and if code is valid
        if (irPattern != null && hasIrSupport && writeIrsendMethod != null) {
            // The whole comma string is passed as the single String argument matching the
            // looked-up signature: frequency first, durations after it, trailing comma included.
            try {
                // transmit pattern
                writeIrsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                // Each failure is printed and the click ends there; nothing is retried.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The steps run in a fixed order: inflate, set up the flipper, read the IR feature flag,
     * register the buttons, build the code table, then choose the send path. All of this finishes
     * before the view is returned, so no click can see an unset field.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                  final Bundle savedInstanceState) {
        // Passing false lets the container supply layout parameters while the fragment framework
        // attaches the view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the seven-click count whenever the view is recreated.
        clickCount = 0;
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded through the application context, not the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipButton.setOnClickListener(new FlipperPageOneNextListener(this));
        // check for system support of IR before using

        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        //Buttonds1
        Button mute = (Button)rootView.findViewById(R.id.mute);
        // The layout must contain every id looked up below, or setOnClickListener is called on
        // null. These buttons all route to onClick, but buttonAV, Ok_Up, Ok_left, Ok, Ok_right,
        // OK_Down, red, green, blue and yellow get no entry in irCodes, so clicking them sends
        // nothing but still raises clickCount.
        mute.setOnClickListener(this);
        Button powerOnOff = (Button)rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button)rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button)rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button)rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button)rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button)rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button)rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button)rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button)rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button)rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button)rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button)rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        // The variable name differs from the id; the code table keys this button by R.id.index.
        Button setting = (Button)rootView.findViewById(R.id.index);
        setting.setOnClickListener(this);

        // The code table keys this button by R.id.Ch_list.
        Button guide_list = (Button)rootView.findViewById(R.id.Ch_list);
        guide_list.setOnClickListener(this);
        //Buttons 2
        Button Ok_Up = (Button)rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volumeUp = (Button)rootView.findViewById(R.id.volume_UP);
        volumeUp.setOnClickListener(this);
        Button channelUp = (Button)rootView.findViewById(R.id.channel_UP);
        channelUp.setOnClickListener(this);
        Button Ok_left = (Button)rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button)rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button)rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volumeDown = (Button)rootView.findViewById(R.id.volume_DOWN);
        volumeDown.setOnClickListener(this);
        Button channelDown = (Button)rootView.findViewById(R.id.channel_DOWN);
        channelDown.setOnClickListener(this);
        Button Ok_down = (Button)rootView.findViewById(R.id.OK_Down);
        Ok_down.setOnClickListener(this);
        Button menu_full = (Button)rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button)rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button)rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button)rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button)rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // generate ir code lookup table
        irCodes = new SparseArray<>();
        // Each pattern is converted once here, and clicks only look it up. Because buildIrPattern
        // reads the build version and maker, the stored values depend on the device this runs on.
        irCodes.put(R.id.powerOnOff, buildIrPattern(IR_CODE_A));
        irCodes.put(R.id.mute, buildIrPattern(IR_CODE_B));

        irCodes.put(R.id.button1, buildIrPattern(IR_CODE_1));
        irCodes.put(R.id.button2, buildIrPattern(IR_CODE_2));
        irCodes.put(R.id.button3, buildIrPattern(IR_CODE_3));
        irCodes.put(R.id.button4, buildIrPattern(IR_CODE_4));
        irCodes.put(R.id.button5, buildIrPattern(IR_CODE_5));
        irCodes.put(R.id.button6, buildIrPattern(IR_CODE_6));
        irCodes.put(R.id.button7, buildIrPattern(IR_CODE_7));
        irCodes.put(R.id.button8, buildIrPattern(IR_CODE_8));
        irCodes.put(R.id.button9, buildIrPattern(IR_CODE_9));
        irCodes.put(R.id.button0, buildIrPattern(IR_CODE_0));
        irCodes.put(R.id.index, buildIrPattern(IR_CODE_index));
        irCodes.put(R.id.Ch_list, buildIrPattern(IR_CODE_ch_list));
        irCodes.put(R.id.volume_UP, buildIrPattern(IR_CODE_volume_UP));
        irCodes.put(R.id.volume_DOWN, buildIrPattern(IR_CODE_VOLUME_DOWN));
        irCodes.put(R.id.channel_UP, buildIrPattern(IR_CODE_channel_UP));

        irCodes.put(R.id.channel_DOWN, buildIrPattern(IR_CODE_channel_DOWN));
        irCodes.put(R.id.menu_full, buildIrPattern(IR_CODE_menu_full));

        // KitKat and newer always get the ConsumerIrManager, even without IR hardware, because
        // hasIrSupport is checked again before each send. Older releases only look up the
        // reflected method when the irda service exists; the flag then says whether it was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // device has ConsumerIrManager
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // no ConsumerIrManager, try reflection
            initLegacyIr();
            // Below KitKat this overwrites the feature-flag result, so only a found write_irsend
            // method enables sending. If the irda service is missing, neither branch runs and the
            // feature flag stands, with no send object set.
            hasIrSupport = writeIrsendMethod != null;
        }

        // The framework attaches this view; clicks can only arrive after this return.
        return rootView;
    }


    /**
     * Convert a hex IR code string into a comma-separated pattern
     * @param _irPattern
     * @return pattern string, frequency first
     */
    protected String buildIrPattern(String _irPattern) {
        // put hex string into list
        List<String> irPattern = new ArrayList<>(Arrays.asList(_irPattern.split(" ")));

        // skip leading header word
        irPattern.remove(0);

        // get base frequency for carrier
        int baseFrequency = Integer.parseInt(irPattern.remove(0), 16);

        // skip the next two header words
        irPattern.remove(0);

        // Removing from the front works only because the words were copied into an ArrayList; the
        // fixed-size list from Arrays.asList would throw UnsupportedOperationException. A string
        // with fewer than four words throws IndexOutOfBoundsException in one of these removes.
        irPattern.remove(0);

        // convert remaining hex values for use in ConsumerIrManager.transmit
        for(int i = 0; i < irPattern.size(); i++) {
            // Each remaining word is parsed as hex, so a non-hex word throws NumberFormatException
            // and stops the whole conversion.
            int hexInt;
            // On KitKat before 4.4.3, each hex word becomes a plain decimal count; for
            // example, 0010 becomes 16.
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, character by character. "4.4.2" sorts before
                // "4.4.3" and keeps the plain count, while "4.4.4" does not and falls through to
                // the scaled branch.
                hexInt = Integer.parseInt(irPattern.get(i), 16);
            } else {
                // On 4.4.3 and newer, or on an HTC device below KitKat, each count is
                // multiplied by 26; for example, 0010 becomes 416. Any other device below KitKat
                // gets the plain decimal count, which is the form the reflected method receives.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The largest four-digit hex word, FFFF, is 65535, and 65535 * 26 = 1703910,
                    // so the product cannot overflow int.
                    hexInt = Integer.parseInt(irPattern.get(i), 16) * 26;
                } else {
                    // convert the value without scaling
                    hexInt = Integer.parseInt(irPattern.get(i), 16);
                }
            }

            // Replacing by index keeps the durations in their original order for transmit.
            irPattern.set(i, Integer.toString(hexInt));
        }

        // insert carrier frequency into list
        irPattern.add(0, Integer.toString((int)(1000000 / (baseFrequency * 0.241246))));

        // concatenate list, each value followed by a comma
        StringBuilder sb = new StringBuilder();
        // The first entry, added just above, is 1000000 / (word 1 * 0.241246) truncated to int.
        // For example, word 0064 (100) gives 1000000 / 24.1246 = 41451. It is always decimal, like
        // the durations.
        for (String s : irPattern) {
            sb.append(s);
            // This leaves a trailing comma after the last value; transmitPattern's split discards
            // it, while sendViaReflection passes it through.
            sb.append(",");
        }

        // For example, the words 0000 0064 0000 0000 0010 0020 on a 4.4.3 or newer device give
        // "41451,416,832,". A frequency word of 0000 divides by 0.0, and casting that infinity to
        // int yields Integer.MAX_VALUE.
        return sb.toString();
    }

    /**
     * Intialize Legacy IR method
     */
    public void initLegacyIr() {
        // Acquire a reference to the IrDA system service
        irdaService = getActivity().getSystemService("irda");
        // getSystemService would return null if the service were absent; onCreateView calls this
        // method only after checking that it is not null.
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        // The lookup needs a method that takes exactly one String, which is why the whole pattern
        // is sent as one string.
        paramTypes[0] = String.class;

        try {
            // getMethod finds only public methods, including inherited ones.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and onCreateView then sets hasIrSupport to
            // false.
            e.printStackTrace();
        }
    }

    /**
     * Initialize ConsumerIrManager method
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Acquire a reference to the consumer IR system service
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // The count rises before the version check and whether or not the button has a code.
        clickCount++;

        // Configure the single click listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Because the counter resets here, the event fires on the 7th, 14th, 21st click and so
            // on, but only on KitKat and newer.
            if ( clickCount == 7 ) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_RC" appended.
                bundle.putString("item_id", (getActivity().getLocalClassName())+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged and clickCount is never reset.
            sendViaReflection(v);
        }

    }

}
