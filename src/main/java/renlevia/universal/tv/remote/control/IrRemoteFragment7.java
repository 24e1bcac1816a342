/*
 * Sends infrared codes for one fixed remote layout when its buttons are tapped. onCreateView
 * inflates the layout, sets up the view flipper, registers this fragment as click listener for the
 * remote buttons, converts a table of hex code strings into comma-separated timing strings keyed
 * by view id, and picks a sender by SDK level. onClick looks up the clicked view's string and
 * passes it to ConsumerIrManager on API 19 and above, or to a method found by reflection on the
 * "irda" service below that. The patterns, emitter flag and sender fields are all set in
 * onCreateView, which must run before any click.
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
 * Acts as its own click listener, so one onClick serves every remote button, and the buttons are
 * told apart only by view id through the patterns map.
 */
public class IrRemoteFragment7 extends androidx.fragment.app.Fragment implements View.OnClickListener
{
    /**
     * Inflated layout returned from onCreateView; every button and the flipper are looked up
     * inside it.
     */
    View rootView;

    ViewFlipper viewFlipper;

    Button flipperButton;
    /**
     * Loaded once in onCreateView and set as the flipper's in and out transitions.
     */
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Counts remote button clicks since the last analytics event; set to 0 in onCreateView and, on
     * API 19 and above, after every seventh click.
     */
    int clickCount;
    /**
     * Instance for the host context, used only by onClick to log the click-count event.
     */
    FirebaseAnalytics analytics;

    /**
     * Used only by onClick below API 19, and depends on initIrda having set irService and
     * irWriteMethod.
     */
    private  void sendLegacy(View view) {
        String str = patterns.get(view.getId());
        // The whole stored string goes to the reflected method, frequency first and trailing comma
        // included. Nothing is sent without a pattern for the id, an emitter or the method.
        if (str != null && hasIrEmitter && irWriteMethod != null) {
            try {
                // Each reflection failure is printed and swallowed, so a failed send leaves only a
                // stack trace and the click has already been counted.
                irWriteMethod.invoke(irService, str);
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
     * Rebuilds the int array that ConsumerIrManager.transmit takes from the stored string.
     * Example: "38028,8918,4472," splits into three parts because String.split drops the trailing
     * empty field, giving frequency 38028 and pattern {8918, 4472}.
     */
    @TargetApi(value=23)
    private  void transmitConsumerIr(View view) {
        // Keyed by the clicked view's id; an id with no entry gives null.
        String str = patterns.get(view.getId());
        // Returns without logging when the view has no stored string or the feature check found no
        // IR emitter.
        if (str != null && hasIrEmitter) {
            // First entry is the carrier frequency, the rest the on/off durations
            String[] parts = str.split(",");
            // One slot fewer than parts, since parts[0] holds the frequency; the loop copies
            // parts[1] onward into slot 0 onward with an offset of one.
            int[] pattern = new int[-1 + parts.length];
            int n = 0;
            while (n < pattern.length) {
                pattern[n] = Integer.parseInt(parts[n + 1]);
                Log.d("PATTERN", parts[n + 1]);
                ++n;
            }
            try {
                // Frequency and pattern go to the platform in one call; an
                // IllegalArgumentException from transmit, or a NumberFormatException from parsing
                // parts[0], is printed and swallowed.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ", parts[0]);
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only delegates to the superclass; no sending state is refreshed on resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Builds the screen and all sending state each time the view is created; the other methods
     * assume this has run.
     */
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup, Bundle paramBundle)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = paramLayoutInflater.inflate(R.layout.view_flipper, paramViewGroup, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Starts the seventh-click analytics count afresh whenever the view is recreated.
        clickCount = 0;


        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded through the application context before being handed to the
        // flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener object built with this fragment, separate from the
        // remote buttons that use onClick.
        flipperButton.setOnClickListener(new FlipButtonListener(this));

        // True when the package manager reports the consumer IR feature; below API 19 it is
        // overwritten further down if the irda service exists.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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


        // Each entry maps a button id to the string parsePattern returns, converted once here so a
        // click only has to split it. index, Ok_left and Ok_right were given this fragment as
        // listener above but get no entry, so clicking them sends nothing and only advances
        // clickCount.
        this.patterns = new SparseArray<String>();
        // Every string here starts with the same four tokens, so each gets the same frequency
        // entry; only the timing tokens differ between buttons.
        patterns.put(R.id.powerOnOff, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.buttonAV, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button1, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button2, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button3, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button4, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button5, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button6, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button7, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button8, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button9, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button0, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ch_list, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_UP, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_DOWN, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_UP, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_DOWN, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.menu_full, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_Up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.OK_Down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.red, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.green, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.blue, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.yellow, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // The ConsumerIrManager is fetched on 19 and above even without an emitter, because the
        // transmit path checks hasIrEmitter itself. The legacy service is only looked up when the
        // irda service exists, and hasIrEmitter then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // When the irda service is null, hasIrEmitter keeps the feature-check result and
            // irWriteMethod stays null, so sendLegacy still sends nothing.
            if (getActivity().getSystemService("irda") != null) {
                initIrda();
                hasIrEmitter = irWriteMethod != null;
            }
        }


        return rootView;
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string
    protected String parsePattern(String string)
    {
        int i;
        int value;
        // Tokens are split on single spaces, so the input needs exactly one space between hex
        // groups; an empty token from a doubled space would make parseInt throw.
        String[] tokens = string.split(" ");
        List<String> list = new ArrayList<String>(Arrays.asList(tokens));
        // The first token is dropped unread, the second is read as the hex frequency value, and
        // the third and fourth are dropped, leaving only the timing counts in list.
        list.remove(0);
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Each count is replaced in place with list.set, so after the loop list holds decimal
        // strings in the original order.
        for (i = 0; i < list.size(); ++i) {
            // SDK_INT is read again for every token; value first holds the SDK level and is then
            // reused for the converted count.
            value = Build.VERSION.SDK_INT;
            // compareTo is a plain string comparison, so a release string of "4.4" sorts before
            // "4.4.3" and goes to the unscaled else branch. This outer branch covers every SDK
            // other than 19, plus 19 at or after "4.4.3".
            if (value != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Older non-HTC devices keep the raw counts, in decimal
                if (value < 19 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The count is written in decimal without scaling, e.g. "0157" becomes 343,
                    // and the continue skips the scaling below.
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
                    continue;
                }
                // From 4.4.3 on, or below 19 on an HTC device, each count is multiplied by 26.
                // For example, 0x0157 = 343 gives 8918 and 0x00AC = 172 gives 4472.
                value = Integer.parseInt(list.get(i), 16) * 26;
            } else {
                // On 19 before 4.4.3 the count is written in decimal without scaling, so 0x0157
                // becomes 343.
                value = Integer.parseInt(list.get(i), 16);
            }
            // Stores the scaled or unscaled count; the case that hit continue has already stored
            // its own value.
            list.set(i, Integer.toString(value));
        }
        // The frequency entry goes in front after the loop, so it is never scaled. With the second
        // token 006D (109), 1E06 / (109 * 0.241246) is about 38028.9, and the int cast truncates
        // it to 38028.
        list.add(0, Integer.toString((int)(1E06 / ((double)frequency * 0.241246))));
        // The parameter is reused as the accumulator; each entry is appended with a comma, so the
        // result ends in a trailing comma, e.g. "38028,8918,4472,...,".
        string = "";
        for (String str : list) {
            string = string + str + ",";
        }
        // transmitConsumerIr relies on split dropping the final empty field, while sendLegacy
        // passes this string unchanged.
        return string;
    }

    /**
     * Object returned by getSystemService("irda"); its class is only known at run time, so it is
     * reached by reflection.
     */
    Object irService;
    /**
     * write_irsend(String) found on irService's class; stays null when the lookup fails or
     * initIrda never runs.
     */
    Method irWriteMethod;
    /**
     * Boxed flag set from the feature check in onCreateView and, below API 19, replaced by whether
     * irWriteMethod was found; both senders unbox it.
     */
    Boolean hasIrEmitter;
    /**
     * View id to timing string, filled in onCreateView; a missing id yields null and the senders
     * do nothing.
     */
    SparseArray<String> patterns;
    /**
     * Set only on API 19 and above; stays null below that.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Needs an attached activity, and onCreateView calls it only after seeing a non-null irda
     * service, since getClass needs a real object.
     */
    public void initIrda() {
        Class<?> c;

        this.irService = this.getActivity().getSystemService("irda");
        c = this.irService.getClass();
        Class<?>[] parameterTypes = new Class[]{String.class};
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is a String.
            this.irWriteMethod = c.getMethod("write_irsend", parameterTypes);
            return;
        } catch (NoSuchMethodException e) {
            // On a missing method the field keeps its old value, null on first use, so
            // onCreateView then sets hasIrEmitter to false.
            e.printStackTrace();
            return;
        }
    }

    /**
     * "consumer_ir" is the name behind Context.CONSUMER_IR_SERVICE, so the cast yields the
     * platform's IR manager.
     */
    @TargetApi(value=23)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager)this.getActivity().getSystemService("consumer_ir");
    }

    /**
     * One handler for every remote button; the clicked view's id selects the pattern inside the
     * sender.
     */
    @Override
    public void onClick(View view) {

        // Counted before sending, on every SDK level, even for buttons with no pattern.
        clickCount++;
        // The two conditions are exact complements, so each click goes to exactly one sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitConsumerIr(view);

            // The event fires on the seventh click after a reset: clicks 1 to 6 do nothing, click
            // 7 logs and sets the count back to 0, and click 14 logs again.
            if (clickCount == 7)
            {
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is built from the class name returned by the object from getActivity() plus
                // "_RC", so events from different hosts can be told apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                // The event uses the library's join-group constant; the group id is fixed while
                // the item id varies by host activity.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // This branch neither logs an event nor resets clickCount, so below API 19 the count
            // only grows.
            sendLegacy(view);
        }

    }
}
