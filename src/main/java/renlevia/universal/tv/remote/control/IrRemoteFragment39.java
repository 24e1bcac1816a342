/*
 * Remote button presses become infrared transmissions, with all state the click path reads set up
 * in onCreateView. Each code string in codeByButton is a comma-joined list whose first entry is
 * the carrier value, followed by the scaled timing values. sendConsumerIr splits that list into a
 * frequency and an int pattern, while sendIrReflective passes the whole string to write_irsend.
 * irSupported, codeByButton and the service fields are all filled by onCreateView, so clicks
 * depend on it having run first. On KitKat and later, every seventh press also logs an analytics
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
 * Remote-control fragment: maps button view ids to IR patterns built once in onCreateView, then sends them
 * through ConsumerIrManager on KitKat and later, or through the reflective "irda" service on older
 * releases.
 */
public class IrRemoteFragment39 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Service object from getSystemService("irda"), stored by initLegacyIr and used by
     * sendIrReflective as the receiver of irsendMethod; it stays null on KitKat and later.
     */
    Object irService;
    /**
     * Press counter for analytics; onClick raises it on every press, but only the KitKat-and-later
     * path resets it, at 7.
     */
    int clickCount;
    /**
     * Reflective handle to the service's write_irsend(String); it is null if the lookup failed or
     * the legacy setup never ran, and sendIrReflective then sends nothing.
     */
    Method irsendMethod;
    /**
     * Set by initConsumerIr on KitKat and later; sendConsumerIr uses it only after the irSupported
     * check passes.
     */
    ConsumerIrManager consumerIr;
    /**
     * Keyed by button view id; each value comes from buildTransmitCode and ends in a trailing
     * comma.
     */
    SparseArray<String> codeByButton;
    /**
     * Obtained in onCreateView and used only for the every-seventh-press event in onClick.
     */
    FirebaseAnalytics analytics;
    /**
     * Boxed, so it must be assigned in onCreateView before any click, or the checks in the send methods
     * throw on unboxing.
     */
    Boolean irSupported;

    Button flipButton;
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;

    /**
     * Inflated layout; every button lookup goes through it, and onCreateView returns it.
     */
    View rootView;

    // legacy IR through the hidden "irda" service
    private void sendIrReflective(View v) {
        // Null when the pressed view has no entry in codeByButton, which ends the method without
        // sending.
        final String pattern = codeByButton.get(v.getId());
        // The stored string, trailing comma included, goes to write_irsend as is, without the
        // split that sendConsumerIr does.
        if (pattern != null && irSupported && irsendMethod != null) {
            try {
                // Every failure is only printed, so a bad invocation leaves the press with no
                // visible effect. If the method lookup in initLegacyIr failed, nothing is sent.
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // android.hardware.consumerir
    @TargetApi(23)
    private void sendConsumerIr(View v) {
        final String pattern = codeByButton.get(v.getId());
        if (pattern != null && irSupported) {
            // split drops the empty piece after the final comma, so "41451,416,832," becomes
            // {"41451","416","832"}.
            String[] parts = pattern.split(",");
            // One slot fewer than parts, because parts[0] is the carrier value and not part of the
            // timing pattern.
            int[] irFreqPattern = new int[parts.length-1];
            for (int i=0; i<irFreqPattern.length; i++) {
               // parts[i+1] skips the carrier, so with the example above the pattern becomes {416,
               // 832}.
               irFreqPattern[i] = Integer.parseInt(parts[i+1]);
                Log.d("PATTERN",parts[i+1]);
            }
            try {
                // Carrier and pattern go to the platform in one call; an IllegalArgumentException
                // from transmit is only printed, so the press has no visible effect.
                consumerIr.transmit(Integer.parseInt(parts[0]), irFreqPattern);
                Log.d("FREQ",parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds everything the click path reads: irSupported, codeByButton and, depending on the
     * release, either consumerIr or irService with irsendMethod. The steps must keep their order,
     * because the legacy branch overwrites irSupported after the feature check has set it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the press count whenever the view is created again.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and become the flipper's in
        // and out transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
         android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
         android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener, so its presses never reach onClick.
        flipButton.setOnClickListener(new FlipperKeypadScreenClickListener(this));

        // Read before any send. It gates both send paths; below KitKat the legacy setup resets it.
        irSupported = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Listeners are attached before this map is filled. That is harmless, because no click can
        // be delivered while onCreateView is still running.
        this.codeByButton = new SparseArray<String>();
        // Each code is converted by buildTransmitCode once here, so the parsing and its release
        // checks do not repeat on every press. Buttons that have a listener but no entry here get
        // null from the map, and both send methods then do nothing.
        this.codeByButton.put(R.id.powerOnOff, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.mute, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button1, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button2, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button3, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button4, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button5, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button6, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button7, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button8, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button9, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.button0, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.Ch_list, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.volume_UP, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.volume_DOWN, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.channel_UP, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.channel_DOWN, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.menu_full, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.Ok, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.Ok_left, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.Ok_right, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.Ok_Up, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        this.codeByButton.put(R.id.OK_Down, buildTransmitCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // The ConsumerIrManager is fetched whenever the release allows, even without the IR
        // feature. The hidden service is only touched when it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; irSupported keeps the value from the feature check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this.getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            // On this path the feature check is replaced, and sending is allowed exactly when
            // write_irsend was found.
            irSupported = irsendMethod != null;
        }


        return this.rootView;
    }

    /**
     * Converts one space-separated hex code into the comma string stored in codeByButton. The four
     * header words are dropped, and the second of them is kept as the frequency. Each remaining
     * word is parsed in base 16 and scaled, and a carrier value derived from the frequency is put
     * in front. Example after 4.4.3: "0000 0064 0001 0000 0010 0020" gives frequency 100 and words
     * 16 and 32, which are scaled to 416 and 832. The carrier is 1000000 / (100 * 0.241246) =
     * 41451.46, truncated to 41451, so the result is "41451,416,832,".
     */
    @SuppressWarnings("boxing")
    protected String buildTransmitCode(String originalCode) {
        // Wrapping in ArrayList is needed because the fixed-size Arrays.asList view rejects the
        // remove and add calls below.
        List<String> irCode = new ArrayList<String>(Arrays.asList(originalCode.split(" ")));
        irCode.remove(0); // format word
        int frequency = Integer.parseInt(irCode.remove(0), 16);
        irCode.remove(0); // pair count of the once sequence
        irCode.remove(0); // pair count of the repeat sequence

        // data conversion from hex to dec, multiplied by 26 where the platform expects microseconds
        int increase;

           // The scale factor depends only on the device and never on i, so every word gets the
           // same one.
           for (int i = 0; i < irCode.size(); i++) {


            // API 19 before 4.4.3 keeps the raw count. Later releases, or any HTC device, get it
            // multiplied by 26. For example, "0010" is 16, which becomes 416.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                increase = 1;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                increase = 26;
            } else {
                // Below KitKat on non-HTC devices the raw count is kept, converted to decimal.
                increase = 1;
            }

            // Overwrites the word in place with its decimal value times the factor; a word that is
            // not valid hex throws NumberFormatException out of the method.
            irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16) * increase));
            }

         // Inserted at index 0 after the loop, so the loop only touched timing words. The int cast
         // truncates the double division; a frequency word of zero divides by 0.0, giving
         // infinity, which the cast turns into Integer.MAX_VALUE.
         irCode.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // converting array of ints to string
        String finalCode = "";
        // Every value, the last one included, is followed by a comma; sendConsumerIr relies on
        // split discarding the final empty piece.
        for (String p : irCode) {
            finalCode += p + ",";
        }

        return finalCode;
    }

    /**
     * legacy IR implementation
     */
    public void initLegacyIr() {


        // onCreateView calls this only after it has seen a non-null irda service, so getClass
        // below has a receiver.
        this.irService = this.getActivity().getSystemService("irda");
        Class irClass = this.irService.getClass();
        Class[] paramCls = new Class[1];
        paramCls[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included; on failure
            // irsendMethod is left unset, and onCreateView turns that into irSupported false.
            this.irsendMethod = irClass.getMethod("write_irsend", paramCls);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    /**
     * Stores the manager without a null check; sendConsumerIr relies on irSupported instead.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        this.consumerIr = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Shared by every remote button: the release picks the send method, and the view id picks the
     * code inside it.
     */
    @Override
    public void onClick(final View v) {
       // Counted before the send, on both release paths.
       clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // Checked after the send, so the seventh press still transmits, then logs one
            // join_group event and restarts the count.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the host activity's class name with "_RC", so events from
                // different activities stay apart.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the counter still grows, but this branch logs no event and never resets
            // it.
            sendIrReflective(v);
        }
    }


}
