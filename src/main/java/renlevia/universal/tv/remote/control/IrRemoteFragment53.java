/*
 * Shows a TV remote layout and, when one of its buttons is tapped, sends the infrared signal
 * stored for that button. onCreateView inflates the layout and wires the buttons to onClick. It
 * turns each space-separated hex word string, through buildPatternString, into a comma-separated
 * list: a carrier frequency followed by durations. Each list is stored in patternCodes under its
 * view id. A transmitter is then chosen by API level: ConsumerIrManager from KitKat on, or a
 * write_irsend method found by reflection on the "irda" system service below it. onClick sends
 * each tap down the same API-level split, so hasIrSupport, patternCodes and the matching
 * transmitter must all be set by onCreateView first.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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

/**
 * Acts as the click listener for every remote button. The flip button gets its own
 * NavFlipNextListener, so its taps never reach onClick and never advance clickCount.
 */
public class IrRemoteFragment53 extends Fragment implements View.OnClickListener {

    /**
     * Object returned by getSystemService("irda") and set only in initIrdaService, so it stays
     * null from KitKat on. write_irsend is invoked on it through reflection.
     */
    Object irService;
    /**
     * Public write_irsend(String) found on irService's runtime class. It is null when the lookup
     * failed or was never tried, and both transmitIrda and the pre-KitKat hasIrSupport assignment
     * depend on that.
     */
    Method irsendMethod;
    /**
     * Set only from KitKat on, by initConsumerIrService, and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Keyed by view id, and filled in onCreateView before the view is returned. Clicks can therefore only
     * happen once every entry exists.
     */
    SparseArray<String> patternCodes;
    /**
     * Boxed, so it is null until onCreateView assigns it, and unboxing it in a transmit method
     * before then throws NullPointerException. From KitKat on it holds the consumer-IR feature
     * check. Below KitKat, when the irda service exists, it is overwritten with whether
     * write_irsend was found.
     */
    Boolean hasIrSupport;

    /**
     * Both fades are loaded in onCreateView and handed to viewFlipper as its in and out
     * animations.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    View rootView;
    Button viewFlipperButton;
    /**
     * Taps seen by onClick since the view was created or since the last analytics event. Taps that
     * send nothing are counted too.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Pre-KitKat path: looks up the tapped view's string and passes it to write_irsend unchanged,
     * trailing comma included. Any reflection failure is only printed, so a failed send leaves no
     * other trace.
     */
    private void transmitIrda(View v){

        // Null when the tapped view has no stored pattern, and then nothing is sent.
        String pattern = patternCodes.get(v.getId());

        // Unboxes hasIrSupport, so onCreateView must have set it before any click arrives. irsendMethod is
        // checked too, and the && keeps it from being touched when it was not found.
        if(pattern != null && hasIrSupport && irsendMethod != null) {

            try {

                // Sends the whole comma-separated string in one reflective call to
                // write_irsend(String). Below KitKat on non-HTC devices the durations are plain
                // decimal counts here.
                irsendMethod.invoke(irService, pattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {

                // Wraps any exception thrown inside write_irsend itself; it is printed and not
                // rethrown.
                e.printStackTrace();
            }
        }
    }

    /**
     * KitKat-and-later path: splits the stored string into a frequency and a duration array and
     * passes both to ConsumerIrManager.transmit. For a stored "41451,260,520," the split gives
     * three items, because String.split drops the trailing empty one. That makes the frequency
     * 41451 and the array {260, 520}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v){

        String patternString = patternCodes.get(v.getId());

        // consumerIrManager is not tested here, so it must have been obtained whenever
        // hasIrSupport is true.
        if(patternString != null && hasIrSupport) {

            String[] pattern = patternString.split(",");
            // One slot fewer than the split, since item 0 is the frequency and not a duration.
            int[] patternInts = new int[pattern.length - 1];
            for (int i = 0; i < patternInts.length; i++) {
                // Offset by one to skip the frequency. A non-numeric item throws
                // NumberFormatException here, outside the try below, so it reaches the click
                // dispatcher.
                patternInts[i] = Integer.parseInt(pattern[i + 1]);
                // One log line per duration under the PATTERN tag.
                Log.d("PATTERN", pattern[i + 1]);
            }

            try {
                // transmit takes the carrier frequency and the alternating on/off durations. An
                // IllegalArgumentException from it, or a NumberFormatException from parsing item
                // 0, is printed and the tap is dropped.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInts);
                // Only reached when transmit returned without throwing.
                Log.d("FREQ",pattern[0]);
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
     * Does all setup in one pass, and the order matters. hasIrSupport and patternCodes must be
     * ready before the view is returned. The transmitter choice comes last because it may
     * overwrite hasIrSupport.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container; the returned view is attached by the fragment
        // machinery.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
         // Used only by onClick for its sampled analytics events.
         analytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts the sampling count each time the view is rebuilt.
        clickCount = 0;

         viewFlipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades are the platform's stock fade animations, loaded through the application
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button is given this fragment through its own listener rather than routed
        // through onClick.
        viewFlipperButton.setOnClickListener(new NavFlipNextListener(this));

        // Checks the consumer-IR system feature. From KitKat on this value is the only support
        // gate transmitConsumerIr uses.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");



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


        // A fresh map each time the view is created. Each of the 29 buttons registered above gets
        // exactly one entry below, and every string is converted once here rather than on every
        // tap.
        patternCodes = new SparseArray<>();

        //POWER OFF AND ON
        patternCodes.put(R.id.powerOnOff, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //MUTE
        patternCodes.put(R.id.mute, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //AV
        patternCodes.put(R.id.buttonAV, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //1
        patternCodes.put(R.id.button1, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //2
        patternCodes.put(R.id.button2, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //3
        patternCodes.put(R.id.button3, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //4
        patternCodes.put(R.id.button4, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //5
        patternCodes.put(R.id.button5, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //6
        patternCodes.put(R.id.button6, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //7
        patternCodes.put(R.id.button7, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //8
        patternCodes.put(R.id.button8, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //9
        patternCodes.put(R.id.button9, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //0
        patternCodes.put(R.id.button0, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //INDEX
        patternCodes.put(R.id.index, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //CH LIST
        patternCodes.put(R.id.Ch_list, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //VOLUME UP
        patternCodes.put(R.id.volume_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //VOLUME DOWN
        patternCodes.put(R.id.volume_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //CH UP
        patternCodes.put(R.id.channel_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //CH DOWN
        patternCodes.put(R.id.channel_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //MENU
        patternCodes.put(R.id.menu_full, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //OK
        patternCodes.put(R.id.Ok, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //OK LEFT
        patternCodes.put(R.id.Ok_left, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //OK RIGHT
        patternCodes.put(R.id.Ok_right, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //OK UP
        patternCodes.put(R.id.Ok_Up, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //OK DOWN
        patternCodes.put(R.id.OK_Down, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //RED
        patternCodes.put(R.id.red, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //GREEN
        patternCodes.put(R.id.green, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //BLUE
        patternCodes.put(R.id.blue, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        //YELLOW
        patternCodes.put(R.id.yellow, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));

        //initialize ir services based on the os version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // hasIrSupport keeps the feature-check value on this branch; it is not tied to whether
            // the manager was actually obtained.
            initConsumerIrService();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            // The irda lookup is only tried when the service exists, so irService stays null
            // on devices without it.
            initIrdaService();
            // Replaces the feature flag, so the pre-KitKat path counts as supported exactly when
            // the reflective lookup succeeded. Below KitKat without an irda service neither branch
            // runs, and transmitIrda still sends nothing because irsendMethod stays null.
            hasIrSupport = irsendMethod != null;
        }

        // Returned only after patternCodes and the transmitter are set, which onClick and both
        // transmit methods assume.
        return rootView;
    }

    /**
     * Turns a space-separated hex word string into "frequency,d1,d2,...," in decimal. Word 0 is
     * dropped, word 1 gives the frequency, words 2 and 3 are dropped, and every remaining word
     * becomes a duration. A word that is not valid hex throws NumberFormatException to the caller.
     * Fewer than four words make a remove(0) throw IndexOutOfBoundsException.
     */
    protected String buildPatternString(String pronto_patttern){
        String prontoPattern = pronto_patttern;
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove.
        List<String> pronto_hex_list = new ArrayList<>(Arrays.asList(prontoPattern.split(" ")));
        // The first word is discarded unread.
        pronto_hex_list.remove(0);
        // Word 1 is read as hex, so "0064", for example, gives 100.
        int frequencyIndex = Integer.parseInt(pronto_hex_list.remove(0), 16);
        // With 100: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.46, which the
        // cast truncates to 41451. A word of 0 divides by 0.0, giving Infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        frequencyIndex = (int) (1000000 / (frequencyIndex * 0.241246));
        // Words 2 and 3 are dropped as well, so their values are never compared with how many
        // durations follow.
        pronto_hex_list.remove(0);
        pronto_hex_list.remove(0);

        //convert remaining pronto codes to decimal; below KitKat on non-HTC devices they stay unscaled
        for(int i = 0; i < pronto_hex_list.size(); i++){
            int hex;
            // The duration format depends on the platform. On KITKAT before 4.4.3 each word
            // becomes its plain decimal value. From 4.4.3 on, or on HTC devices, it is also
            // multiplied by 26, so "000A" becomes 260. Anywhere else it becomes its plain decimal
            // value too.
            switch (Build.VERSION.SDK_INT){
                case Build.VERSION_CODES.KITKAT:
                    // String comparison works character by character, so "4.4.2" sorts before
                    // "4.4.3" and "4.4.4" after it. A bare "4.4" also counts as earlier, because a
                    // prefix sorts first.
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        hex = Integer.parseInt(pronto_hex_list.get(i), 16);
                        break;
                    }
                    // From 4.4.3 on, KITKAT falls through to the scaled branch.
                default:
                    // Reached for every API level other than KITKAT, and for KITKAT from 4.4.3 on.
                    // In both cases above KitKat the first test is already true, so the HTC check
                    // only decides anything below KitKat.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    {
                        // For a four-digit word the largest result is 65535 * 26 = 1703910, well
                        // inside int range.
                        hex = Integer.parseInt(pronto_hex_list.get(i), 16) * 26;
                    }
                    else
                    {
                        hex = Integer.parseInt(pronto_hex_list.get(i), 16);
                    }

                    break;
            }
            //replace with decimal code
            pronto_hex_list.set(i, Integer.toString(hex));
        }

        //reinsert frequency
        pronto_hex_list.add(0, Integer.toString(frequencyIndex));

        // Every value is followed by a comma, so the result always ends with one.
        // transmitConsumerIr's split ignores it, while transmitIrda passes it on to write_irsend.
        String freq = "";
        // Concatenates in list order, so the frequency inserted at index 0 comes first.
        for(String str : pronto_hex_list){
            freq += str + ",";
        }

        return freq;
    }

    /**
     * Must only run when getSystemService("irda") returns non-null, as onCreateView ensures,
     * because getClass on null would throw. It looks for a public write_irsend taking one String
     * on the service's runtime class. If none exists, the exception is printed and irsendMethod
     * keeps its previous value.
     */
    public void initIrdaService(){


        irService = getActivity().getSystemService("irda");
        Class<?> IrdaManager = irService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = IrdaManager.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrService(){
        // Looked up by the "consumer_ir" service name, and the cast assumes the returned object is
        // a ConsumerIrManager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Handles every remote button tap: counts it, then transmits using the same API-level split as
     * onCreateView. The transmitter used is therefore always the one set up there.
     */
    @Override
    public void onClick(View v) {
        // Counted before any pattern lookup, so taps that send nothing, for lack of a pattern or
        // of IR support, still advance the sampling count.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitConsumerIr(v);
            // Logs one analytics event per seven clicks and then restarts the count. The count is
            // reset in onCreateView, so it starts again each time the view is created. This sampling only
            // happens on API 19 and above.
            if (clickCount==7){
                clickCount = 0;

                // The item id is the host activity's local class name plus "_RC". Every fragment
                // hosted by the same activity therefore reports the same id.
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");

                // Sent as the "join_group" event, carrying the group id and item id set just
                // above.
                analytics.logEvent("join_group",bundle);

            }

        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below KitKat taps never reach analytics, and clickCount is never reset on this path.
            transmitIrda(v);
        }
    }
}
