/*
 * Shows a flipper of remote-control buttons and sends a fixed infrared code for each button press.
 * onCreateView wires every button to this fragment. It converts each hex timing string through
 * buildIrTiming into a comma-separated "frequency,pulse,pulse,..." string, keyed by view ID in
 * irCodes. It then picks a transmitter: ConsumerIrManager from API 19, or a reflective
 * write_irsend method on the irda service below that. onClick routes each press by API level to
 * transmitConsumerIr or sendLegacyIr, which look the code up by the view's ID. The fields set in
 * onCreateView, hasIrBlaster among them, are shared state read on every press, so onCreateView
 * must run before any click.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the click listener for the remote buttons; the flip button gets its own separate
 * listener instead.
 */
public class IrRemoteFragment33 extends Fragment implements View.OnClickListener  {
    ViewFlipper viewFlipper;
    Button flipButton;
    ConsumerIrManager consumerIrManager;
    /**
     * Keyed by button view ID; each value is the output of buildIrTiming and is read by both send
     * paths. A button without an entry sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by initLegacyIr, from the irda system service; writeIrsendMethod is looked up on
     * its runtime class.
     */
    Object irService;
    Method writeIrsendMethod;
    /**
     * Boxed, and unboxed in each send method's check, so it must be assigned in onCreateView
     * before presses arrive.
     */
    Boolean hasIrBlaster;
    View rootView;
    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Counts presses; on API 19 and up it goes back to zero after every seventh press, when an
     * analytics event is logged.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    private void sendLegacyIr(View view) {
        String irCode = irCodes.get(view.getId());
        // A missing code, a device without the IR feature or a missing method means the press is
        // silently ignored.
        if (irCode != null && hasIrBlaster && writeIrsendMethod != null) {

            try {
                // Passes the whole comma-joined string, trailing comma included, as the single
                // String argument; exceptions are only printed, so a failed send leaves no visible
                // sign.
                writeIrsendMethod.invoke(irService, irCode);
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
     * The annotation only affects lint; onClick calls this method only on API 19 and up.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasIrBlaster) {

            // For an output such as "57571,503,...," split drops the trailing empty element, so
            // irArray[0] is the carrier frequency in hertz and the rest are pulse lengths.
            String irArray[] = irCode.split(",");
            // One slot fewer than the tokens, since index 0 is the frequency; the loop reads from
            // index 1.
            int irPattern[] = new int[irArray.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] =  Integer.parseInt(irArray[i + 1]);
                // Logs each pulse value, and then the frequency, on every press.
                Log.d("PATTERN",irArray[i + 1]);
            }
            try {
                // Sent on the manager stored by initConsumerIr; an IllegalArgumentException from
                // transmit is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(irArray[0]), irPattern);
                Log.d("FREQ",irArray[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds nothing to the base class; the fields keep what onCreateView assigned.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view for the framework to attach.
        rootView= inflater.inflate(R.layout.view_flipper,container,false);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so a recreated view starts a new count toward seven.
        clickCount = 0;
        // The flip button is looked up here but has no entry in irCodes, so it never transmits.
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded once per view creation and reused by the flipper for every
        // flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new ShowNextClickListener9(this));


        // Checked once per view creation; both send methods test it on every press, and below 19
        // the legacy setup resets it to whether write_irsend was found.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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
        // A fresh map is built each time the view is created, so the codes always follow the
        // current device branch of buildIrTiming.
        irCodes = new SparseArray<>();

        // Each entry is converted once here rather than on each press; a malformed hex word would
        // throw NumberFormatException out of onCreateView.
        irCodes.put(R.id.powerOnOff, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 003a 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0072 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.mute, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.buttonAV, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 0073 001d 0039 001d 0072 001c 003a 001d 0039 001c 003a 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0039 001c 0073 001c 003a 001c 0073 001c 0073 001d 0072 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.button1, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.button2, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 0073 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0039 001c 0073 001d 01d5"));
        irCodes.put(R.id.button3, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.button4, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.button5, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.button6, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 0073 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0039 001c 0073 001d 01d5"));
        irCodes.put(R.id.button7, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.button8, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0072 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.button9, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 003a 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0072 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.button0, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0072 001c 0073 001d 01d5"));
        // Upper-case hex parses the same as lower-case, since parseInt with radix 16 accepts both.
        irCodes.put(R.id.index, buildIrTiming("0000 0048 0000 001A 00E4 00DC 001C 0070 001C 0070 001C 0070 001C 0070 001C 0035 001C 0035 001C 0070 001C 0035 001C 0034 001C 006F 001C 006F 001C 006F 001C 0034 001C 0034 001C 0034 001C 0034 001C 006F 001C 006F 001C 0034 001C 0070 001C 0070 001C 0035 001C 0035 001C 0035 001C 01D4"));
        // The third header word is nonzero here, but buildIrTiming discards both count words, so
        // every word after the header, the trailing four included, goes into one pattern.
        irCodes.put(R.id.Ch_list, buildIrTiming("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 003f 01ca 00e8 00d8"));

        irCodes.put(R.id.volume_UP, buildIrTiming("0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 003f 01c9 00e8 00d8"));
        irCodes.put(R.id.volume_DOWN, buildIrTiming("0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 003f 01ca 00e8 00d8"));
        irCodes.put(R.id.channel_UP, buildIrTiming("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 003f 01c9 00e8 00d8"));
        irCodes.put(R.id.channel_DOWN, buildIrTiming("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 003f 01ca 00e8 00d8"));
        irCodes.put(R.id.menu_full, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0072 001c 0073 001d 01d5"));

        irCodes.put(R.id.Ok, buildIrTiming("0000 0048 0000 001A 00E4 00DC 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0035 001C 0035 001C 0035 001C 0035 001C 0034 001C 0034 001C 0034 001C 0034 001C 0034 001C 0034 001C 0035 001C 0035 001C 01D4"));
        irCodes.put(R.id.Ok_left, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0039 001c 0073 001c 0073 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 0073 001d 0039 001d 0039 001c 0073 001d 01d5"));
        irCodes.put(R.id.Ok_right, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0039 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 0073 001d 0039 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.Ok_Up, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0072 001c 003a 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 003a 001d 0072 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.OK_Down, buildIrTiming("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0072 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 003a 001d 0072 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.red, buildIrTiming("0000 0048 0000 001A 00E4 00DC 001C 0070 001C 0070 001C 0070 001C 0035 001C 0035 001C 0035 001C 0035 001C 0070 001C 0070 001C 0070 001C 0070 001C 0070 001C 0034 001C 0034 001C 0034 001C 006F 001C 006F 001C 006F 001C 006F 001C 0034 001C 0034 001C 0035 001C 0035 001C 0035 001C 01F8"));
        irCodes.put(R.id.green, buildIrTiming("0000 0048 0000 001A 00E4 00DC 001C 0070 001C 0070 001C 0070 001C 0035 001C 0035 001C 0035 001C 0035 001C 0070 001C 0034 001C 006F 001C 0034 001C 006F 001C 0034 001C 0034 001C 0034 001C 0070 001C 0070 001C 0070 001C 0070 001C 0035 001C 0070 001C 0035 001C 0070 001C 0035 001C 01F8"));
        irCodes.put(R.id.blue, buildIrTiming("0000 0048 0000 001A 00E4 00DC 001C 0070 001C 0070 001C 0070 001C 0035 001C 0035 001C 0035 001C 0034 001C 006F 001C 006F 001C 006F 001C 0034 001C 006F 001C 0034 001C 0034 001C 0034 001C 006F 001C 006F 001C 006F 001C 006F 001C 0034 001C 0035 001C 0035 001C 0070 001C 0035 001C 01F8"));
        irCodes.put(R.id.yellow, buildIrTiming("0000 0048 0000 001A 00E4 00DC 001C 0070 001C 0070 001C 0070 001C 0035 001C 0035 001C 0035 001C 0035 001C 0070 001C 0070 001C 0070 001C 0034 001C 0034 001C 0034 001C 0034 001C 0034 001C 006F 001C 006F 001C 006F 001C 006F 001C 0034 001C 0035 001C 0035 001C 0070 001C 0070 001C 01F8"));



        // API 19 and up always uses ConsumerIrManager, and hasIrBlaster keeps the feature check
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below 19 the reflective lookup runs only on devices with the irda service;
            // otherwise irService and writeIrsendMethod stay null.
            initLegacyIr();
            hasIrBlaster = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Turns a space-separated hex timing string into "frequency,pulse,...," with decimal numbers.
     * The first four words are header: the second is the frequency word and the others are
     * discarded. Each remaining word becomes one pulse entry. It needs at least four words, or
     * remove(0) throws IndexOutOfBoundsException.
     */
    protected String buildIrTiming(String timingString) {

        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and remove
        // is called four times below.
        List<String> timingBytes = new ArrayList<String>(Arrays.asList(timingString.split(" ")));

        // Removes the first 0000 element.
        timingBytes.remove(0);

        // Read the frequency and covert from hex to decimal.
        int frequency = Integer.parseInt(timingBytes.remove(0), 16);

        // Drops the first sequence length field.
        timingBytes.remove(0);

        // Drops the second sequence length field.
        timingBytes.remove(0);

        // Convert the rest of the pulse from hex to decimal.
        for (int i = 0; i < timingBytes.size(); i++) {
            // The branch depends only on the device, so every word of one string gets the same
            // treatment. Release strings compare as text: "4.4.2" takes the first branch and
            // "4.4.4" the second. Below API 19, only HTC devices reach the second branch.
            int value;

            // KitKat before 4.4.3 keeps the plain decimal value.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT /*KitKat*/ && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(timingBytes.get(i), 16);

                // KitKat 4.4.3 and above, and HTC devices, multiply the value by the carrier period in microseconds.
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT /*KitKat*/ || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example 0x001d = 29 at frequency word 0x0048 becomes 503.
                value = (int) (Integer.parseInt(timingBytes.get(i), 16) * frequency * 0.241246);
            } else {
                // Other devices keep the plain decimal value too.
                value = Integer.parseInt(timingBytes.get(i), 16);
            }

            // Reached by every branch, so the pulse words are decimal like the frequency.
            timingBytes.set(i, Integer.toString(value));
        }

        // Turns the frequency word into hertz: for word 0x0048 = 72, 72 * 0.241246 = 17.3697, and
        // 1000000 / 17.3697 truncates to 57571. This runs after the loop, so the pulse scaling
        // above used the raw word.
        frequency = (int) (1000000d / (frequency * 0.241246));

        // Adds the frequency to the element at zero position.
        timingBytes.add(0, Integer.toString(frequency));

        // Prepares the output for CIR interface by joining the values with commas
        String output = "";
        // Each value, the last included, is followed by a comma; transmitConsumerIr relies on
        // split dropping the trailing empty token.
        for (String s : timingBytes)
            output += s + ",";
        // For a string of N words the result holds N - 3 numbers: the frequency plus N - 4 pulses.
        return output;

    }
    /**
     * Needs the irda service to exist, since getClass is called on it directly; onCreateView
     * checks this before calling. If write_irsend(String) is not found, the exception is printed
     * and writeIrsendMethod stays null, which onCreateView turns into hasIrBlaster false.
     */
    public void initLegacyIr() {
        @SuppressWarnings("rawtypes")
        Class sm = null;
        // One String parameter, matching the comma-joined code that sendLegacyIr passes in.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        irService = getActivity().getSystemService("irda");
        sm = irService.getClass();
        try {
            writeIrsendMethod = sm.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
    }

    /**
     * Only stores the manager; whether the device has an emitter is decided separately by the
     * feature check in onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }


    @Override
    public void onClick(View view) {
        // Counted on every API level, but reset only in the API 19 branch.
        clickCount++;
        // The API level picks the path on each press, matching the transmitter chosen in
        // onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // Every seventh press logs one JOIN_GROUP event: presses 7, 14 and 21 each log, since
            // the count restarts after each.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, with _RC appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacyIr(view);
        }
    }
}
