/*
 * Shows a set of TV remote buttons inside a ViewFlipper and, when one is tapped, sends the
 * infrared code stored for that button. onCreateView inflates the layout and sets up the fade
 * animations. It wires each remote button to this fragment's onClick, converts each hex code
 * string into a comma-separated "frequency,value,..." string with buildIrPattern, and prepares a
 * transmitter chosen by API level. onClick then sends through ConsumerIrManager in transmitIr on
 * KitKat and later, or through a reflectively found write_irsend method in sendViaIrda on older
 * releases. onCreateView must fill the irPatterns map, the hasIrEmitter flag and the transmitter
 * fields before any click arrives, and on KitKat and later every seventh click also logs an
 * analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as the click listener for all the remote buttons itself, so onClick tells them apart only
 * through the view ID that the send methods look up in irPatterns.
 */
public class RemoteControlFragment34 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    //Irda Emitter
    SparseArray<String> irPatterns;
    /**
     * Boxed flag first set in onCreateView from the consumer-IR system feature. On pre-KitKat
     * devices that have an irda service, it is then replaced by whether write_irsend was found.
     * Both send paths return early when it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initIrda, to the object returned for the irda system service; it is the receiver
     * on which irsendMethod is invoked.
     */
    Object irService;
    /**
     * The write_irsend(String) method found by reflection on irService. It stays null when the
     * lookup fails or initIrda never runs, and sendViaIrda then does nothing.
     */
    Method irsendMethod;
    /**
     * Set only by initConsumerIr and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    // View flipper
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;

    View rootView;
    //Analytics Object
    FirebaseAnalytics analytics;

    /**
     * Counts onClick calls since the view was last created; the KitKat-and-later branch of onClick
     * resets it to 0 once it reaches 7.
     */
    int clickCount;

    /**
     * Pre-KitKat send path: passes the button's pattern string, unchanged and still
     * comma-separated, as the single String argument to write_irsend on irService. It does nothing
     * when the view has no pattern, when no emitter was detected, or when the method was never
     * found. Reflection failures are only printed, so a failed tap gives no visible feedback.
     */
    private void sendViaIrda(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern == null || !hasIrEmitter || irsendMethod == null) {
            if (!hasIrEmitter) {
            }
            return;
        }

        try {
            // InvocationTargetException wraps any exception thrown inside write_irsend itself,
            // which is why it is caught separately from the lookup-style failures.
            irsendMethod.invoke(irService, pattern);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * KitKat-and-later send path: splits the stored pattern on commas, takes the first value as
     * the carrier frequency and the rest as the int array for ConsumerIrManager.transmit. For
     * example, "41451,416,832," splits into three values, because split drops the trailing empty
     * field, giving freq 41451 and p = {416, 832}. It returns quietly when the view has no pattern
     * or no emitter was detected.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern == null || !hasIrEmitter) {
            if (!hasIrEmitter) {
            }
            return;
        }

        String[] values = pattern.split(",");
        // One slot shorter than values because values[0] holds the frequency, so p[i] is filled
        // from values[i + 1].
        int p[] = new int[values.length - 1];
        for (int i = 0; i < p.length; i++) {
            p[i] = Integer.parseInt(values[i + 1]);
            Log.d("PATTERN", values[i + 1]);
        }

        try {
            // A NumberFormatException from this parse is an IllegalArgumentException, so it is
            // caught below together with any IllegalArgumentException from transmit, and the tap
            // is dropped after the trace is printed.
            int freq = Integer.parseInt(values[0]);
            consumerIrManager.transmit(freq, p);
            Log.d("FREQ", values[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() { super.onResume(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; every findViewById below searches this same
        // root.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarting the count whenever the view is created means the seven-click analytics
        // batching starts over after a recreation.
        clickCount = 0;

        //Initialize view_flipper
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        //Animation to flip the Views
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        //setting Animation for ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        //onClickListener settings for ViewFlipper Button
        flipButton.setOnClickListener(new SecondFlipperNextClickListener2(this));

        // Must run before the API-level branch at the end of this method, because on pre-KitKat
        // devices with an irda service that branch overwrites this feature-based value with the
        // reflection result.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Maps each button's view ID to its converted pattern string, with the frequency first and
        // the timings after it. Each button registered with this fragment above gets an entry
        // below, so a tap on any of them finds a pattern. Filling the map after the listeners are
        // set causes no gap, because clicks are only delivered after onCreateView has returned.
        irPatterns = new SparseArray<String>();

        // Each entry is converted once per view creation, so its numbers depend on the device's
        // API level, release string and manufacturer at that time, as branched on in
        // buildIrPattern.
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irPatterns.put(R.id.mute, buildIrPattern("0000 006D 0000 0024 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irPatterns.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irPatterns.put(R.id.red, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irPatterns.put(R.id.green, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irPatterns.put(R.id.blue, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irPatterns.put(R.id.yellow, buildIrPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8"));

        int sdkVersion = Build.VERSION.SDK_INT;
        // KitKat and later use ConsumerIrManager. Below KitKat the reflective service is only
        // looked up when an "irda" service exists, and otherwise irService and irsendMethod stay
        // unset.
        if(sdkVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if ((sdkVersion < Build.VERSION_CODES.KITKAT) && getActivity().getSystemService("irda") != null) {
            initIrda();
            // From here on, the pre-KitKat path counts as having an emitter exactly when
            // write_irsend was found, whatever the feature check said.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Turns a space-separated hex code string into the comma-separated form both send paths read.
     * It drops the first word, parses the second as hex into f, and drops the next two words. It
     * converts each remaining word from hex to decimal, scaled by 26 in the middle branch, then
     * prepends 1000000 / (0.241246 * f) truncated to int, and joins everything with commas. A word
     * that is not valid hex throws NumberFormatException out of onCreateView, and fewer than four
     * words throws IndexOutOfBoundsException from remove.
     */
    protected String buildIrPattern( String raw )
    {
        // Copied into an ArrayList because the fixed-size list returned by Arrays.asList would
        // throw on remove and add.
        List<String> tmp = new ArrayList<String>(Arrays.asList(raw.split(" ")));
        // The first word is discarded without being checked.
        tmp.remove(0);

        // remove base frequency
        int f = Integer.parseInt(tmp.remove(0), 16);

        // remove length of one-time samples
        tmp.remove(0);
        // remove length of repeat samples
        tmp.remove(0);

        // On API 19 before 4.4.3 each word only goes from hex to decimal, so values stay as
        // carrier cycle counts.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
            // RELEASE is compared as a string, so "4.4.2" takes this branch while "4.4.4" falls
            // through to the next one.
            for (int i = 0; i < tmp.size(); i++) {
                tmp.set(i, Integer.toString(Integer.parseInt(tmp.get(i), 16)));
            }
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // these devices expect durations instead of carrier periods
            for (int i = 0; i < tmp.size(); i++) {
                // Example: the word "0010" is 16 in decimal and is stored as "416". On KitKat this
                // branch only sees releases from 4.4.3 on, because the first branch has already
                // taken the earlier ones; before KitKat it applies only when the manufacturer is
                // HTC, in any letter case.
                tmp.set(i, Integer.toString(Integer.parseInt(tmp.get(i), 16) * 26));
            }
        }
        else {
            // other devices below KitKat get the unscaled decimal counts
            for (int i = 0; i < tmp.size(); i++) {
                tmp.set(i, Integer.toString(Integer.parseInt(tmp.get(i), 16)));
            }
        }

        // Inserted at index 0 only after the loops, so none of the conversions above touch it. For
        // f = 100 it is 1000000 / 24.1246 = 41451.46, truncated to 41451. An f of 0 makes the
        // double division infinite, and the int cast then yields Integer.MAX_VALUE.
        tmp.add(0, Integer.toString((int) (1000000 / (0.241246 * f))));

        String str = "";

        // Each element, including the last, is followed by a comma. String.split in transmitIr
        // drops the resulting empty trailing field, but write_irsend receives the string with the
        // trailing comma.
        for (Iterator itr = tmp.iterator(); itr.hasNext(); ) {
            str += itr.next() + ",";
        }

        return str;
    }

    /**
     * Looks up the irda system service and, through reflection on its runtime class, a public
     * write_irsend(String) method. onCreateView calls it only after checking that the service is
     * non-null. If the method is missing, irsendMethod stays null and the stack trace is printed.
     */
    public void initIrda()
    {
        irService = getActivity().getSystemService("irda");
        Class servicemanager = irService.getClass();
        Class<?>[] cArg = new Class<?>[1];
        cArg[0] = String.class;
        try {
            irsendMethod = servicemanager.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView only on KitKat and later. The result is not null-checked here;
     * transmitIr gates on hasIrEmitter rather than on this field.
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends each remote-button tap by API level, passing the tapped view on so the send method can
     * look up its pattern by ID. clickCount goes up on every tap, whether or not anything is
     * actually sent.
     */
    @Override
    public void onClick(View view) {

        clickCount++;

        int sdkVersion = Build.VERSION.SDK_INT;

        if(sdkVersion >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            if(clickCount == 7){  //Reported on every 7th remote button click
                // Reset before logging, so the click after a report starts a fresh count at 1.
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Ties the event to the hosting activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logged under the standard join-group event name, carrying the two parameters set
                // above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            // This path sends the decimal counts from buildIrPattern as they are, or scaled values
            // on HTC devices.
            sendViaIrda(view);
        }
    }
}
