/*
 * Shows a paged remote-control screen and sends an infrared code for each remote button pressed.
 * onCreateView inflates the flipper layout and makes this fragment the click listener of every
 * remote button. It converts one Pronto hex string per button through buildPattern into a
 * "frequency,duration,...," string, stores it in irPatterns under the button id, and picks a
 * transmit backend by API level. From API 19, onClick parses that string back into ints for
 * ConsumerIrManager and logs an analytics event on every seventh click; below 19 it passes the
 * whole string to a write_irsend method found by reflection on the "irda" system service.
 * hasIrSupport is set in onCreateView and gates both send paths, so clicks depend on onCreateView
 * having run first.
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
 * The fragment is itself the click listener for all remote buttons; the page-flip button gets a
 * separate listener built with this fragment.
 */
public class RemoteControlFragment15 extends androidx.fragment.app.Fragment implements View.OnClickListener{


    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Counts remote button clicks since the view was created. From API 19 onClick resets it to 0
     * after the seventh click; below 19 it only grows.
     */
    int clickCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Maps a button view id to its prepared pattern string, "frequency,count,count,...," with a
     * trailing comma. An id without an entry makes both transmit methods do nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * The "irda" system service object, set only on the below-19 path; it is the receiver when
     * writeIrsendMethod is invoked.
     */
    Object irService;
    /**
     * The public write_irsend(String) method looked up on irService's runtime class. It stays null
     * when the lookup fails, and transmitLegacy then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag that is unboxed in both transmit checks, so it has to be assigned in onCreateView
     * before any click arrives, or those checks throw NullPointerException.
     */
    Boolean hasIrSupport;
    /**
     * Set from API 19 by setupConsumerIr and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Sends the stored pattern string unchanged, frequency first and trailing comma included, as
     * the single argument of write_irsend. Reflection failures, including an exception thrown
     * inside write_irsend (which arrives wrapped in InvocationTargetException), are printed and
     * the click ends without sending.
     */
    private void transmitLegacy(View view) {
        String irPattern = irPatterns.get(view.getId());
        if (irPattern != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, irPattern);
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
     * Rebuilds the int array ConsumerIrManager expects from the stored string: word 0 is the
     * carrier frequency in Hz and the rest are on/off durations. For "41451,16,22,", split gives
     * ["41451","16","22"] because String.split drops the trailing empty piece, so pattern becomes
     * [16, 22] and 41451 is passed as the frequency.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        String irPattern = irPatterns.get(view.getId());
        if (irPattern != null && hasIrSupport) {
            String[] patternStrings = irPattern.split(",");
            // One slot fewer than the split words, because word 0 is the frequency and not a
            // duration.
            int[] pattern = new int[patternStrings.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // The i+1 offset skips the frequency word; each duration is also logged under the
                // PATTERN tag.
                pattern[i] = Integer.parseInt(patternStrings[i+1]);
                Log.d("PATTERN", patternStrings[i+1]);
            }
            try {
                // The catch for IllegalArgumentException also covers a NumberFormatException from
                // parsing the frequency here, since that is a subclass. The error is printed and
                // nothing is sent.
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), pattern);
                Log.d("FREQ", patternStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds nothing to the base behaviour; the IR state built in onCreateView is kept as it is
     * across resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the screen and all IR state each time the view is created; the click path reads only
     * state set up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-click analytics count for every new view.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The animations are loaded from the application context, since they only need resources
        // and not the fragment's host.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // On every page change of the flipper, the old page fades out while the new one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, so pressing it never
        // reaches onClick and never sends IR.
        flipButton.setOnClickListener(new FlipperNextListenerJi(this));
        // This must be set before any click, since both transmit paths are gated on it. Below 19
        // the SDK branch at the end of this method resets it.
        hasIrSupport = getActivity().getApplicationContext().
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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


        // Filled after the listeners above are attached. Clicks are delivered on the main thread
        // only after onCreateView returns, so the map is complete before any lookup.
        irPatterns = new SparseArray<String>();
        // Each code is converted here, so the stored string already has the device-specific
        // duration units chosen in buildPattern. Ch_list is registered above but has no entry
        // here, so its lookup returns null and nothing is sent.
        irPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 " +
                "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 " +
                "0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.mute, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 " +
                "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 " +
                "0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 " +
                "0041 0015 0016 0015 0016 0015 0689" ));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 " +
                "0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.button1, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0041 0015 0016 0015 0689"));
        irPatterns.put(R.id.button2, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.button3, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.button4, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                "0015 0041 0015 0041 0015 0016 0015 0689"));
        irPatterns.put(R.id.button5, buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.button6,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689" ));
        irPatterns.put(R.id.button7,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0041 0015 0016 0015 0689" ));
        irPatterns.put(R.id.button8,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.button9,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.button0,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.index,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 " +
                "0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 " +
                "0015 0041 0015 0041 0015 0016 0015 0689"));
        irPatterns.put(R.id.volume_UP,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                "0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0689" ));
        irPatterns.put(R.id.volume_DOWN,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.channel_UP,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689" ));
        irPatterns.put(R.id.channel_DOWN,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.menu_full,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        // buildPattern discards the third and fourth words of every code, so this entry's
        // different header does not change how it is parsed. All words after the fourth are sent.
        irPatterns.put(R.id.Ok,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 " +
                "003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 " +
                "003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 " +
                "0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.Ok_left,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 " +
                "0015 0041 0015 0041 0015 0016 0015 0689" ));
        irPatterns.put(R.id.Ok_Up,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.Ok_right,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 " +
                "0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.OK_Down,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 " +
                "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 " +
                "0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 " +
                "0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 " +
                "0015 0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.red,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 " +
                "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 " +
                "0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 " +
                "0041 0015 0041 0015 0016 0015 0689" ));
        irPatterns.put(R.id.green,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 " +
                "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 " +
                "0041 0015 0016 0015 0016 0015 0689"));
        irPatterns.put(R.id.blue,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 " +
                "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 " +
                "0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                "0041 0015 0041 0015 0016 0015 0689"));
        irPatterns.put(R.id.yellow,buildPattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 " +
                "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 " +
                "0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 " +
                "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                "0041 0015 0041 0015 0016 0015 0689"));

        // From API 19 the manager is fetched even without the feature, and transmitConsumerIr then
        // checks hasIrSupport. Below 19 the reflective setup runs only when the "irda" service
        // exists, and hasIrSupport then says whether write_irsend was found; otherwise irService
        // stays unset and transmitLegacy skips on the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this path hasIrSupport keeps the package-manager result, so a device without the
            // feature never reaches the manager's transmit call.
            setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            setupLegacyIr();
            // Replaces the package-manager result below 19 with whether the reflective method was
            // found.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..."
    protected String buildPattern(String irCode) {
        String irFrequency;
        String irPattern = "";
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException. The input needs at least
        // four space-separated words, or a remove throws IndexOutOfBoundsException. A double space
        // would produce an empty word that parseInt rejects.
        List<String> params = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Drops the first Pronto word; after this remove, the frequency word sits at index 0.
        params.remove(0);
        // The second Pronto word, read as hex, is the carrier divisor used after the loop.
        int frequency = Integer.parseInt(params.remove(0), 16);
        // These two removes discard the third and fourth words, so every remaining word is treated
        // as a duration, whatever counts those header words hold.
        params.remove(0);
        params.remove(0);
        for (int i = 0; i < params.size(); i++) {
            // period first holds the API level only to choose the conversion, and is then
            // overwritten with the converted duration.
            int period = Build.VERSION.SDK_INT;
            // On API 19 before 4.4.3 each hex word becomes a plain count, so 0x0010 becomes 16.
            // From 4.4.3 on, and on HTC devices below 19, it is multiplied by 26, so 0x0010
            // becomes 416. Every other device below 19 gets the plain count too.
            if (!(period == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // below API 19 only HTC devices get scaled values; others get the plain count
                if (period < 19 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The legacy write_irsend call receives plain decimal counts.
                    params.set(i, Integer.toString(Integer.parseInt(params.get(i), 16)));
                    // continue skips the shared set below, which would otherwise write the API
                    // level back into the list.
                    continue;
                }
                // Reached on API 20 and above, on API 19 with release "4.4.3" or later, and on HTC
                // devices below 19.
                period = Integer.parseInt(params.get(i), 16) * 26; // HEX to micro-seconds
            } else {
                // The release is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and
                // come here, while "4.4.4" does not. This branch gives the same plain counts as
                // the non-HTC branch below 19.
                period = Integer.parseInt(params.get(i), 16); // HEX to carrier cycle count
            }
            // Replaces the hex word in place, so after the loop the list holds only decimal
            // durations.
            params.set(i, Integer.toString(period));
        }
        // A Pronto frequency word counts units of 0.241246 microseconds per carrier cycle, so the
        // carrier in Hz is one million over their product, truncated. A word of 100 gives 100 *
        // 0.241246 = 24.1246 µs, and 1000000 / 24.1246 ≈ 41451.8 is stored as 41451. A word of 0
        // divides by zero in double arithmetic, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        irFrequency = Integer.toString((int) (1000000 / (frequency * 0.241246))); // calculate frequency in Hz
        // The frequency goes first because transmitConsumerIr reads word 0 as the carrier and the
        // rest as durations.
        params.add(0, irFrequency); // insert the frequency at the start of the list

        // Every word, the last one included, gets a trailing comma, for example "41451,16,22,".
        // transmitConsumerIr's split ignores the final empty piece, while transmitLegacy passes
        // the comma along unchanged.
        for (String step : params) {
            irPattern += step + ",";
        }

        return irPattern;
    }

    /**
     * Used below API 19 only, and it has to run before transmitLegacy can send. onCreateView calls
     * it only after checking that the "irda" service is non-null, because the getClass call would
     * otherwise throw.
     */
    public void setupLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irService.getClass();
        Class<?>[] type_irsend = new Class<?>[1];
        type_irsend[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. If no write_irsend
            // taking a single String exists, the field stays null and onCreateView then turns
            // hasIrSupport off.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", type_irsend);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView on API 19 and above; the annotation only tells lint which API level
     * the body needs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every click is counted first, even on a button without a pattern, and then dispatched by API
     * level; the two branches together cover all levels.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // From API 19, every seventh click resets the count and logs one "join_group" event.
            // Its group is Remote_Button_Clicks and its item is the host activity's local class
            // name plus _RC; clicks one to six log nothing.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged and clickCount is never reset.
            transmitLegacy(view);
        }
    }

}
