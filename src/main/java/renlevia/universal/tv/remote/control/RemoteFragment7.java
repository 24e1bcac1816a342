/*
 * Shows a flipping page of TV remote buttons and turns each press into an infrared transmission.
 * onCreateView wires the buttons to onClick, converts Pronto hex strings into comma-separated
 * frequency-and-timing strings through buildIrSignal, stores them in irCodes, and prepares a
 * sender by SDK level: setupConsumerIr at API 19 and above, setupIrdaService below. onClick looks
 * up the pressed view's id and hands the string to sendWithConsumerIr, which parses it into a
 * frequency and an int pattern for ConsumerIrManager, or to sendWithIrda, which passes it
 * unchanged to a reflected method. irCodes, hasIrEmitter and the backend objects are set only in
 * onCreateView, so clicks depend on it having run. At API 19 and above every seventh click also
 * logs an analytics event.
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
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote page whose buttons each send one fixed IR code. Codes are built once in onCreateView and looked up
 * by view id on every click. A button with a listener but no entry in irCodes, such as Ch_list,
 * sends nothing.
 */
public class RemoteFragment7 extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated flipper layout; every button lookup in onCreateView goes through it.
     */
    View rootView;
    ViewFlipper viewFlipper;
    /**
     * Keyed by a button's view id; each value is the string buildIrSignal produced: carrier
     * frequency first, then the timing values, each followed by a comma.
     */
    SparseArray<String> irCodes;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Object returned for the "irda" system service, set only below API 19; it is the receiver
     * when irsendMethod is invoked.
     */
    Object irService;
    /**
     * Reflected write_irsend(String) of irService; stays null at API 19 and above or when the
     * lookup fails.
     */
    Method irsendMethod;
    /**
     * Boxed flag set from the consumer IR feature check. Below API 19, when the irda service
     * exists, it is replaced by whether irsendMethod was found. Both senders do nothing while it
     * is false.
     */
    Boolean hasIrEmitter;
    /**
     * Set only at API 19 and above, by setupConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Clicks since the last analytics event; it is reset to 0 only on the API 19+ path, when it
     * reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Passes the stored string unchanged to write_irsend. On non-HTC devices below API 19,
     * buildIrSignal gives the burst words as decimal carrier-cycle counts, like the leading
     * frequency.
     */
    private void sendWithIrda(View v) {
        // Ids with no entry in irCodes give null here, and the check below turns that into a
        // no-op.
        String pattern = irCodes.get(v.getId());
        // hasIrEmitter is unboxed here. onCreateView assigns it before attaching any click listener, so it
        // is set by the time a click arrives. Below 19 it is true only when irsendMethod was found.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The whole comma string, trailing comma included, goes in as the single String
                // argument, with irService as the receiver the method was looked up on.
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                // Each failure is printed and swallowed, so a failed send changes nothing and the
                // next click simply tries again.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    private void sendWithConsumerIr(View v) {
        String irData = irCodes.get(v.getId());
        // At this API level hasIrEmitter holds the feature-check result; when it is false nothing
        // is parsed or sent.
        if (irData != null && hasIrEmitter) {
            // split drops trailing empty strings, so the comma after the last value from
            // buildIrSignal adds no empty token. Token 0 is the frequency and the rest are
            // timings.
            String[] irTimings = irData.split(",");
            // One slot fewer than the token count, because the frequency is passed separately
            // rather than as part of the pattern.
            int[] pattern = new int[irTimings.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // The index is offset by one to step past the frequency token, so pattern[0] is
                // the first timing value.
                pattern[i] = Integer.parseInt(irTimings[i + 1]);
                String tag = "PATTERN";
                String message = irTimings[i + 1];
                // Writes each timing value at debug level under the same tag, one log line per
                // value.
                Log.d(tag, message);
            }
            try {
                // The frequency parsed from token 0 is the hertz value buildIrSignal computed; the
                // timings were scaled when irCodes was built, not here.
                consumerIrManager.transmit(Integer.parseInt(irTimings[0]), pattern);
                String tag = "FREQ";
                String message = irTimings[0];
                Log.d(tag, message);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // No resume work; the codes and the chosen backend stay as onCreateView left them.
        super.onResume();
    }

    /**
     * Inflates the flipper layout, wires every remote button to this listener, builds the IR table
     * and picks the send backend. hasIrEmitter is read before the backend choice, which replaces
     * it below API 19.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                  final Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts whenever the view is recreated.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Each page change in the flipper fades the old page out and the new one in, using the two
        // platform fades loaded above.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener holding this fragment, so its clicks do not go
        // through onClick and do not change clickCount.
        flipperButton.setOnClickListener(new FlipperNextListenerB(this));
        PackageManager pManager = getActivity().getApplicationContext().getPackageManager();
        String FEATURE_CONSUMER_IR = "android.hardware.consumerir";
        // Feature check only; below API 19 this value can be replaced after the backend lookup
        // further down.
        hasIrEmitter = pManager.hasSystemFeature(FEATURE_CONSUMER_IR);

        /*
         * set up button listeners
         */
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


        /*
         * IR Codes
         */
        irCodes = new SparseArray<>();
        // Codes are converted now, using this device's SDK level and maker, so the stored timing
        // scale matches the sender onClick will pick. Ch_list has a listener but no entry in this
        // table.
        irCodes.put(R.id.powerOnOff, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.mute, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.buttonAV, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.button1, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.button2, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.button3, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.button4, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.button5, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.button6, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.button7, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.button8, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.button9, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.button0, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.index, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.volume_UP, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.volume_DOWN, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.channel_UP, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.channel_DOWN, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.menu_full, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        // This code's header differs from the others, but buildIrSignal drops its two length words
        // unread just the same, so every later word, including the final pair, becomes one flat
        // pattern.
        irCodes.put(R.id.Ok, buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_left, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.Ok_right, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.Ok_Up, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.OK_Down, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.red, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.green, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        irCodes.put(R.id.blue, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        irCodes.put(R.id.yellow, buildIrSignal("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));

        // At API 19 and above the manager is always fetched, but sends still check hasIrEmitter.
        // Below 19, the irda service is looked up only when it exists.
        int sdkInt = Build.VERSION.SDK_INT;
        // KITKAT is API 19, the same threshold onClick uses, so the sender prepared here is the
        // one called on each click.
        if (sdkInt >= 19) {
            setupConsumerIr();
        } else if (sdkInt < 19 && getActivity().getSystemService("irda") != null) {
            setupIrdaService();
            // A failed reflective lookup turns sends off even when the feature flag was true.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    /*
     * build a comma separated IR signal from a Pronto hex code:
     * the carrier frequency first, then the pulse durations
     */
    protected String buildIrSignal(String param) {
        String signal = param;
        // Words are expected to be hex separated by single spaces, with four header words before
        // the timings.
        String[] pulses = signal.split(" ");
        List<String> irSignal = new ArrayList<>(Arrays.asList(pulses));
        // Removing index 0 shifts the list each time, so these four removals take the original
        // words 0 to 3 in order.
        irSignal.remove(0);		//ignore format word
        // Kept as a double so the product on the prepend line is not truncated before the
        // division.
        double frequency = Integer.parseInt(irSignal.remove(0), 16);
        // Both sequence-length words are discarded unread, so the loop converts every remaining
        // word, whatever counts the header gives.
        irSignal.remove(0);		//ignore seq 1 len'
        irSignal.remove(0);		//ignore seq 2 len'

        //convert to dec, multiply by 26 from 4.4.3 on or on HTC, only convert below API 19 otherwise
        for (int i = 0; i < irSignal.size(); i++) {
            String hex;
            int value;
            // On API 19 before 4.4.3 each word becomes its decimal carrier-cycle count, e.g. 0015
            // becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                hex = irSignal.get(i);
                value = Integer.parseInt(hex, 16);
            } else {
                // From 4.4.3, or on HTC, each count is multiplied by 26, roughly microseconds per
                // cycle near 38 kHz. For example, 0015 = 21 gives 546, and 0157 = 343 gives 8918.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    value = Integer.parseInt(irSignal.get(i), 16) * 26;
                } else {
                    // Below API 19 on other makers, the word becomes its plain decimal count.
                    value = Integer.parseInt(irSignal.get(i), 16);
                }
            }
            // Each word is replaced in place, so the list keeps the original order of timings.
            irSignal.set(i, Integer.toString(value));
        }
        // Prepends the carrier frequency in hertz as 1000000 / (word × 0.241246), cut to an int.
        // For 006D, 109 × 0.241246 = 26.2958, giving 38028.
        irSignal.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Every value is followed by a comma, the last one too; at 4.4.3 and above the first code
        // starts "38028,8918,4472,546,572,". sendWithConsumerIr depends on split dropping the
        // trailing empty token.
        Iterator<String> itr = irSignal.iterator();
        String output = "";
        while (itr.hasNext()) {
            output += itr.next() + ",";
        }
        return output;
    }

    /**
     * look up the write_irsend method of the irda service
     */
    public void setupIrdaService() {
        // Fetched again although onCreateView already checked it is non-null; this method is
        // called only after that check.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        // getMethod finds only a public write_irsend taking exactly one String parameter.
        Class paramTypes[] = {String.class};
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // On a missing method irsendMethod stays null, which onCreateView then turns into
            // hasIrEmitter false.
            e.printStackTrace();
        }
    }

    /**
     * setup consumer ir manager
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr() {
        // Called from onCreateView at API 19 and above; whether an emitter is present is decided
        // separately through hasIrEmitter.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The backend is chosen by SDK level at click time, matching the choice made in onCreateView.
     */
    @Override
    public void onClick(final View v) {
        // Counted before the send on every click of a wired button, whether or not irCodes holds a
        // code for it.
        clickCount++;
        /*
         * Send the IR code using the relevant api
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendWithConsumerIr(v);
            // Every seventh click on this path logs one event and restarts the count. Below API 19
            // the counter keeps growing and no event is ever logged.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the local class name from getActivity() with "_RC" appended.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // Sent as the join_group event with the group_id and item_id parameters built
                // above.
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendWithIrda(v);
        }
    }
}
