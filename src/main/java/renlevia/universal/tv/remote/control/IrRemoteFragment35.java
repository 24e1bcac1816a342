/*
 * Drives an on-screen TV remote. It inflates a flipping button layout, maps most remote buttons to
 * infrared patterns and sends the matching pattern when a button is clicked. onCreateView must run
 * first, because it wires the click listeners, fills irCodes through buildIrPattern and picks the
 * transmitter: ConsumerIrManager on KitKat and later, or a reflected write_irsend method on the
 * irda service before it. Each pattern is stored as a comma-separated string of carrier frequency
 * followed by durations. onClick sends it either through transmitIr, which splits it back into
 * ints, or through sendIrLegacy, which passes the string unchanged. Every seventh click on KitKat
 * and later is also logged to Firebase Analytics.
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
 * The fragment is itself the listener for the remote buttons, so onClick receives all of them and
 * tells them apart only by view id through irCodes.
 */
public class IrRemoteFragment35 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the string built by buildIrPattern. Ids with no entry, such as
     * index, Ch_list and the four colour buttons, return null, and both send paths then do
     * nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed Boolean that stays null until onCreateView assigns it. Both send methods unbox it, so
     * they rely on onCreateView having run. Below KitKat it is overwritten with whether
     * write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * The irda system service object, set only by setupLegacyIr and used as the receiver when
     * writeIrsendMethod is invoked.
     */
    Object irService;
    /**
     * Set only on KitKat and later, by setupConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Stays null when the irda service has no public write_irsend(String) method, which
     * sendIrLegacy checks before invoking.
     */
    Method writeIrsendMethod;
    Animation in, out;
    ViewFlipper f1;
    FirebaseAnalytics mAnalytics;
    Button flip;

    /**
     * Counts remote button clicks since onCreateView last reset it. On KitKat and later onClick
     * resets it at 7; below KitKat it only grows.
     */
    int clicks;

    View rootView;

    // Sends the pattern through the vendor IR service found by reflection
    private void sendIrLegacy(View button) {

        // A button with no entry yields null here.
        String irPattern = irCodes.get(button.getId());

        if (irPattern != null) {           //If pattern for the button exists

            // Both checks are needed: below KitKat without an irda service, hasIrSupport still
            // holds the feature flag while the method stays null.
            if(hasIrSupport && writeIrsendMethod != null){
                try {           //Reflection Try-Catch

                    // The whole string from buildIrPattern goes to the vendor method unchanged,
                    // carrier frequency first and each value followed by a comma. Reflection
                    // failures are only printed, so a failed send gives no feedback.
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
    }

    /**
     * Parses the stored string back into numbers and sends it through ConsumerIrManager. onClick
     * calls this only on KitKat and later, where setupConsumerIr has set consumerIrManager.
     */
    @TargetApi(23)
    private void transmitIr(View button) {

        // Same lookup as sendIrLegacy; an unmapped button sends nothing.
        String irPattern = irCodes.get(button.getId());

        if (irPattern != null) {

            // On KitKat and later this is only the feature flag, so consumerIrManager is used just
            // on devices that report consumer IR.
            if(hasIrSupport){
                // split drops trailing empty strings, so the comma after the last value adds no
                // empty element. For example, "38000,546,1664," gives three fields: the frequency
                // and two durations.
                String[] pattern = irPattern.split(",");

                // Element 0 is the carrier frequency, so the duration array is one shorter than
                // the field list.
                int[] ir = new int[pattern.length -1];

                for(int i = 0; i< ir.length; i++){
                    // Offset by one to skip the frequency field.
                    ir[i] = Integer.parseInt(pattern[i+1]);
                    Log.d("PATTERN", pattern[i+1]);
                }

                try {
                    // NumberFormatException extends IllegalArgumentException, so a bad frequency
                    // field is caught here too and nothing is sent.
                    int freq = Integer.parseInt(pattern[0]);
                    consumerIrManager.transmit(freq, ir);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view, wires the listeners, fills irCodes and selects the transmitter. Both send
     * paths depend on the state set here, and clicks restarts at zero each time the view is
     * created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstance) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mAnalytics = FirebaseAnalytics.getInstance(getContext());
        clicks = 0;

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flip = (Button) rootView.findViewById(R.id.view_flipper_button);
        f1 = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The fade animations apply to every child switch of the flipper.
        f1.setInAnimation(in);
        f1.setOutAnimation(out);

        // The flip button gets its own listener, which is passed this fragment; it is not
        // registered with this fragment's onClick.
        flip.setOnClickListener(new FlipperNextClickListenerTwo2(this));

        // Feature flag reported by the package manager. On KitKat and later it alone decides
        // whether transmitIr sends.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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

        // Each pattern is converted once here, so the version checks in buildIrPattern run at view
        // creation rather than on each click.
        irCodes = new SparseArray<>();

        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));

        // On KitKat and later the manager is fetched whether or not the feature flag is set. The
        // reflective setup runs only below KitKat and only when the irda service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Called whatever the feature flag says; transmitIr still checks the flag before using
            // the manager.
            setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            setupLegacyIr();
            // Below KitKat, support means the reflected method was found, regardless of the
            // feature flag.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }

    /**
     * Turns space-separated hexadecimal words into the comma-separated decimal string the send
     * methods take. The first word is dropped, the second gives the carrier, the next two are
     * dropped and each remaining word becomes a duration. Input needs at least four words, or
     * remove throws IndexOutOfBoundsException. A non-hex word throws NumberFormatException, which
     * onCreateView does not catch.
     */
    protected String buildIrPattern(String irPattern) {

        // Copied into an ArrayList because the fixed-size list returned by Arrays.asList does not
        // support remove.
        List<String> list = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        // First word dropped without being read.
        list.remove(0);

        //Frequency word. The two burst pair counts after it are unused and removed.
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        for (int i = 0; i < list.size(); i++) {
            int value;

            // The KitKat check comes first, so an HTC device on API 19 before 4.4.3 also gets raw
            // counts. Only 4.4.3 and later, or HTC below KitKat, get the ×26 scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(list.get(i), 16);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: a word 0015 parses to 21 and becomes 546; 0040 parses to 64 and becomes
                // 1664.
                value = 26 * Integer.parseInt(list.get(i), 16);

            } else {
                // On other pre-KitKat devices the entry is converted to its raw decimal count, like
                // the frequency.
                value = Integer.parseInt(list.get(i), 16);
            }

            // The list is rewritten in place, so after the loop it holds decimal strings in the
            // original order.
            list.set(i, Integer.toString(value));
        }

        double MSecMultiplier = 1000000;
        // The carrier is 1000000 divided by the frequency word times 0.241246, truncated by the
        // int cast. Example: a word 0064 is 100, which scales to 24.1246 and gives 41451.
        double scaledFrequency = (double) frequency * 0.241246;

        //Carrier frequency in Hz goes first
        list.add(0, Integer.toString((int) (MSecMultiplier / scaledFrequency)));

        // Every value, including the last, is followed by a comma, and transmitIr's split ignores
        // that trailing comma.
        String irCodes = "";

        for (String s : list) {
            irCodes += s + ",";
        }

        // Stored in irCodes as is; sendIrLegacy passes it whole, while transmitIr splits it again
        // on commas.
        return irCodes;
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the irda service.
     * onCreateView calls this only below KitKat and only after checking that the service is not
     * null, so getClass here is not reached with null.
     */
    public void setupLegacyIr() {
        // Same service name the caller checked in onCreateView.
        irService = getActivity().getSystemService("irda");
        Class<? extends Object> irClass = irService.getClass();
        Class<?>[] paramTypes = {String.class};

        try {
            writeIrsendMethod = irClass.getMethod("write_irsend", paramTypes);

        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, which onCreateView turns into hasIrSupport
            // being false.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the platform IR manager; transmitIr uses it only when hasIrSupport is true.
     */
    @TargetApi(23)
    public void setupConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // Counted before the version branch and for every button, including those with no pattern.
        clicks = clicks + 1;

        // Matches the version branch in onCreateView that chose the transmitter, so each path uses
        // the object that was set up for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Every seventh click is reported to analytics
            if (clicks == 7) {
                clicks = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name plus _RC, so events from
                // different activities can be told apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                mAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics below KitKat, so clicks is never reset on this path.
            sendIrLegacy(v);
        }
    }
}
