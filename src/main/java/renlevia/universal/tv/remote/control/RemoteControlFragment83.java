/*
 * Shows a flippable remote-control layout and sends an infrared code when one of its buttons is
 * pressed. onCreateView inflates the layout and registers the fragment as click listener for each
 * remote button. It also converts each button's hex code string with buildPattern into a comma
 * list of a frequency and timing values, stores that list in codeMap under the button's view ID,
 * and prepares a sending path for the device's API level. onClick looks the clicked button up in
 * codeMap. On API 19 and above transmitPattern parses the list and hands it to ConsumerIrManager;
 * below that, sendViaIrda passes the string reflectively to the irda service. codeMap,
 * hasIrSupport, analytics and the service fields are shared state that onCreateView must fill
 * before any click is handled, and on API 19 and above every seventh click also logs an analytics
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as its own click listener for every remote button, so one onClick handles them all and
 * tells them apart only by view ID through codeMap.
 */
public class RemoteControlFragment83 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Inflated layout that onCreateView searches for every button and for the flipper, then
     * returns.
     */
    View rootView;
    /**
     * Button that advances the flipper; it gets its own listener object rather than this fragment.
     */
    Button flipButton;

    /**
     * Holds the pages of the remote, with the two animations below set as its in and out
     * transitions.
     */
    ViewFlipper viewFlipper;
    /**
     * Loaded from the platform fade_in resource and used whenever the flipper shows a page.
     */
    Animation fadeInAnimation;
    /**
     * Loaded from the platform fade_out resource and used for the page being left.
     */
    Animation fadeOutAnimation;


    // hold a reference to the service
    Object irService;
    // to initialize the method at runtime
    Method irWriteMethod;

    // Will hold our "codes" with respect to a button resource ID
    SparseArray<String> codeMap;

    // Object for API 19 or greater(KitKat) ConsumerIR Manager class'
    ConsumerIrManager consumerIrManager;

    // declare a flag to check whether the device supports IRDA hardware or not
    Boolean hasIrSupport;

    // click_count
    int click_count;

    /**
     * Sending path used below API 19. It calls write_irsend reflectively on the "irda" service,
     * and only when the button has a code, hasIrSupport is true and the method was found.
     */
    private void sendViaIrda(View view) {
        // Retrieve button's corresponding pattern(code)
        String pattern = codeMap.get(view.getId());
        // If have valid code and the device supports IR, send the button's code to IrdaManager service.
        if (null != pattern && hasIrSupport && irWriteMethod != null) {
            try {
                // The string goes to the service exactly as buildPattern produced it: the
                // frequency first, then the decimal timings, each followed by a comma.
                irWriteMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                // Each failure is only printed; the click is dropped with no retry and no message
                // to the user.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sending path for API 19 and above. It turns the comma list from buildPattern back into
     * numbers: the first entry is the carrier frequency passed to transmit, and the rest become
     * the timing array. A button without a code, such as Ok, which gets a listener but no codeMap
     * entry, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // Retrieve button's corresponding pattern(code)
        String commandValue = codeMap.get(view.getId());

        // If have valid code and the device supports IR, send the button's code to Consumer IRManager
        if (null != commandValue && hasIrSupport) {
            // substring(0) yields the same characters, so pattern holds the stored string as it
            // is.
            String pattern = commandValue.substring(0);

            // Turn the comma separated pattern string into an array
            String[] patternArray = pattern.split(",");
            // Copy everything after the first index (the first index is the carrier freq.)
            int[] finalPattern = new int[patternArray.length - 1];
            // Example: "38000,100,200," splits into three entries because split drops the empty
            // string after the final comma, so finalPattern has length 2 and holds 100 and 200.
            for (int i = 0; i < finalPattern.length; i++) {
                // A non-numeric entry makes parseInt throw here, outside the try below, so the
                // exception leaves onClick uncaught.
                finalPattern[i] = Integer.parseInt(patternArray[i + 1]);
                // Logs each timing value under the tag PATTERN, one log line per value.
                Log.d("PATTERN", patternArray[i + 1]);
            }
            // After converting the patternString into array of ints, we'll transmit it
            try {
                // The frequency is parsed inside the try, so a bad first entry is caught together
                // with any IllegalArgumentException from transmit.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), finalPattern);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                // On failure the stack trace is printed and the click has no further effect.
                e.printStackTrace();
            }

        }

    }

    /**
     * Builds everything the click handlers read: the views and listeners, codeMap, the IR flag and
     * the chosen service. onClick relies on all of them, so they are set here before the view is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        // Inflare the fragment layout

        rootView = inflater.inflate(R.layout.view_flipper, container,
                false);

        // analytics is read in onClick on API 19 and above, so it must be assigned before any
        // button can be clicked.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Each call to onCreateView restarts the seven-click analytics window.
        click_count=0;

        // Both lookups are cast without checks, so the layout must contain these IDs with these
        // view types.
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        //Set Animation Type
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button is given a separate listener constructed with this fragment instead of
        // this fragment itself, so this registration does not route flip clicks to onClick.
        flipButton.setOnClickListener(new FlipperNextClickListener19(this));



        // The feature check uses the package manager of the application context.
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();

        // On API 19 and above this is the final value of hasIrSupport. Below API 19 it is replaced
        // at the end of this method, but only when the irda service exists.
        hasIrSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Setting all the button click listeners for each and all the buttons.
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


        // Put all the codes to buttons resource mapping in SparseArray

        codeMap = new SparseArray<String>();

        // Each code is converted once here, and clicks only read the stored result. Ok gets a
        // listener above but no entry here, so codeMap.get returns null for it and both send paths
        // skip it.
        codeMap.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0014 05F3 00B0 00AC 0018 003F 0018 05F3"));
        codeMap.put(R.id.mute, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F0 00AF 00AC 0018 003F 0018 0E86"));
        // All entries start with the same four words, so every button is sent at the same computed
        // frequency and only the timing words differ.
        codeMap.put(R.id.buttonAV, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0042 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AD 0018 003F 0018 05F2"));
        codeMap.put(R.id.button1, buildPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.button2, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.button3, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0018 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0017 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0018 0015 0042 0015 0018 0015 0017 0015 0017 0015 0042 0015 0042 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0042 0015 05F1 00AF 00AC 0018 003F 0018 0E8D"));
        codeMap.put(R.id.button4, buildPattern("0000 006D 0022 0003 00B0 00AD 0015 0018 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0042 0015 0017 0014 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0042 0014 0018 0015 0018 0015 0018 0015 0018 0015 0017 0015 0042 0014 0042 0015 0018 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F2 00AF 00AC 0018 003F 0018 0E8C"));
        codeMap.put(R.id.button5, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.button6, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0041 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        codeMap.put(R.id.button7, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        codeMap.put(R.id.button8, buildPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.button9, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.button0, buildPattern("0000 006D 0022 0003 00B1 00AC 0015 0018 0015 0018 0015 0018 0015 0042 0014 0018 0015 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0016 0015 0042 0015 0017 0015 0018 0015 0017 0015 0018 0015 0016 0015 0042 0015 0017 0015 0042 0015 0017 0015 0016 0015 0018 0015 0018 0015 0042 0015 0017 0015 0042 0015 0016 0015 0042 0015 0042 0015 0042 0015 0041 0015 05F3 00AF 00AC 0018 003F 0018 0E8E"));
        codeMap.put(R.id.index, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.Ch_list, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0041 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        codeMap.put(R.id.volume_UP, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0041 0015 05F2 00AE 00AC 0018 003F 0018 0E8A"));
        codeMap.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AE 00AC 0018 003F 0018 0E87"));
        codeMap.put(R.id.channel_UP, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        codeMap.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        codeMap.put(R.id.menu_full, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.Ok_left, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        codeMap.put(R.id.Ok_right, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        codeMap.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EE 00AF 00AC 0018 003F 0018 0E87"));
        codeMap.put(R.id.OK_Down, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        codeMap.put(R.id.red, buildPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 05F1"));
        codeMap.put(R.id.green, buildPattern("0000 006D 0022 0003 00B0 00AD 0015 0017 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0017 0015 0018 0015 0017 0015 0017 0015 0042 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F4 00AF 00AC 0018 0040 0018 05F4"));
        codeMap.put(R.id.blue, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 05F0 00B0 00AB 0018 003F 0018 05F0"));
        codeMap.put(R.id.yellow, buildPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0041 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));

        // If the SDK version >= 19 and older versions, Initialize ConsumerIR and IRDA with "initConsumerIr()" and "initIrda()" respectively.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Every API 19+ device takes this branch. The else branch covers only older devices
            // that have the irda service; the flag then says whether write_irsend was found.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // initIrda runs only when the irda service exists, so its getClass call has an object
            // to work on.
            initIrda();
            // hasIrSupport becomes whether the method lookup succeeded, so the feature flag read
            // earlier no longer applies on this path.
            hasIrSupport = irWriteMethod != null;
        }

        // The same view stays in rootView, so it can still be reached after this method returns.
        return rootView;

    }

    // Build Pattern
    protected String buildPattern(String code) {

        // Convert supplied pattern string into list
        List<String> pattern = new ArrayList<String>(Arrays.asList(code.split(" ")));

        // The first index contains the pattern type, but we dont need it, so remove it
        pattern.remove(0);

        // The next word is the carrier frequency word (hex)
        int carrierFrequency = Integer.parseInt(pattern.remove(0), 16);

        // Drop the next two header words
        pattern.remove(0);

        // After these four removals the list holds only timing words. A code with fewer than four
        // words makes remove(0) throw IndexOutOfBoundsException, and a non-hex word makes the
        // parse throw NumberFormatException.
        pattern.remove(0);

        /*
         * Convert each hex timing to decimal. On API 19 before 4.4.3 the value is used as is,
         * otherwise it is multiplied by 26; before API 19 values are not scaled
         * unless the manufacturer is HTC.
         */
        for (int i = 0; i < pattern.size(); i++) {
            // The API level is checked inside the loop for each word, but it cannot change between
            // words, so one rule applies to the whole code.
            switch (android.os.Build.VERSION.SDK_INT) {

                // Only API 19 can reach the unscaled case here, and the release string decides
                // which way it goes.
                case android.os.Build.VERSION_CODES.KITKAT:
                    // String comparison is lexicographic: "4.4.2" and "4.4" sort before "4.4.3"
                    // and stay unscaled, while "4.4.3" and "4.4.4" fall through to the scaled
                    // default.
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        // Example: "0010" becomes "16". No scaling is applied before 4.4.3.
                        pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
                        // This break leaves only the switch for the current word; the loop goes on
                        // to the next one.
                        break;
                    }
                    // From 4.4.3 on, API 19 falls through to the scaled default.
                default:
                    // On API levels below 19, unless the manufacturer is HTC, each word becomes its
                    // plain decimal count, unscaled. On those levels only sendViaIrda consumes it.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { //pre 4.4
                        pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
                        // HTC devices below API 19 do not reach this break and get the scaled
                        // value below.
                        break;
                    }
                    // Example: "0010" becomes 16 and then 416. The same branch runs for API 19 from
                    // 4.4.3, API 20 and above, and for HTC devices below API 19.
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            }
        }

        // Carrier frequency in Hz
        double temp = (double) carrierFrequency;
        // Example: a carrier word of 0064 is 100, and 100 times 0.241246 is 24.1246. 1000000
        // divided by that is about 41451.46, and the int cast truncates it to 41451.
        int freq = (int) (1000000 / (temp * .241246));

        // Add the frequencies at the beginning
        pattern.add(0, Integer.toString(freq));

        // Concatenates the list and turns in into a string
        String newPattern = "";
        // Each item, the last one included, is followed by a comma, so the result ends with a
        // comma; transmitPattern's split discards the empty entry after it.
        for (String item : pattern)
            newPattern += item + ",";

        // returnts the pattern
        return newPattern;

    }

    /**
     * Called from onCreateView only below API 19 and only when the irda service exists. irService and
     * irWriteMethod stay null otherwise.
     */
    public void initIrda() {
        // get a refrence to "irda" service
        irService = getActivity().getSystemService("irda");

        // Look up the write_irsend method at runtime
        Class<?> serviceClass = irService.getClass();

        // getMethod needs the exact parameter types, so this array names a single String
        // parameter; it finds only public methods, including inherited ones.
        Class[] stringArgu = new Class[1];
        stringArgu[0] = String.class;

        // initialize the reference to write_irsend method
        try {
            // On success irWriteMethod holds the method that sendViaIrda invokes with the pattern
            // string on each click.
            irWriteMethod = serviceClass.getMethod("write_irsend", stringArgu);
        } catch (NoSuchMethodException e) {
            // When the method is missing, irWriteMethod stays null; onCreateView then sets
            // hasIrSupport to false and sendViaIrda skips every click.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the platform ConsumerIrManager through the activity. transmitPattern uses it on each
     * API 19+ click that has a code and for which the device reported the consumer IR feature.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Assigned in onCreateView, used only in onClick.
     */
    FirebaseAnalytics analytics;


    /**
     * Every registered remote button lands here. The click is counted first, then the code is sent
     * by the path that matches the API level.
     */
    @Override
    public void onClick(View v) {

        // Clicks are counted on every API level, but only the API 19+ branch checks the count and
        // resets it.
        click_count++;


        // The else-if test is the exact complement of this one, so every click takes one of the
        // two branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The send runs before the analytics check, so an exception escaping transmitPattern
            // also skips the count check for that click.
            transmitPattern(v);
            // Example: clicks one to six only increment the count; the seventh logs one event and
            // sets the count back to 0, so events come every seven clicks until onCreateView
            // resets the count.
            if(click_count == 7) {
                click_count=0;
                Bundle params1 = new Bundle();
                params1.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, and _RC is appended to it.
                params1.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // Logs one join_group event carrying the two string parameters built above.
                analytics.logEvent("join_group", params1);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 clicks are counted but never logged, and the count is not reset here.
            sendViaIrda(v);
        }
    }

}
