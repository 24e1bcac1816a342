/*
 * Shows a remote-control page inside a ViewFlipper and sends a fixed infrared code for each button
 * it handles. onCreateView inflates the layout, sets up fade animations and a flip button,
 * registers this fragment as the click listener for 29 buttons, and fills irCodes with patterns
 * that buildPulseTimings builds from hex strings. It then prepares a sender: ConsumerIrManager on
 * API 19 and up, or a write_irsend method found by reflection on an "irda" service below that.
 * onClick passes each tap to the matching sender, which looks up the button's pattern and
 * transmits it. On API 19 and up, every seventh tap also logs a Firebase Analytics event.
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment14 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation,fadeOutAnimation;
    Button flipButton;
    /** Maps button IDs to their corresponding IR patterns. */
    SparseArray<String> irCodes;
    Object irdaService; // accessed via reflection
    Method writeIrsend; // accessed via reflection
    /**
     * Set only on API 19 and up, by initConsumerIr, and read only by transmitConsumerIr, which
     * runs on the same API levels.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the consumerir feature flag. Below KitKat, when an irda service exists, it is
     * replaced by whether write_irsend was found. Each sender transmits only while it is true.
     */
    Boolean hasIrEmitter;
    FirebaseAnalytics analytics;
    /**
     * Taps since the last analytics event; reset to 0 whenever the view is created and after each
     * event.
     */
    int clickCount;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the view returned at the end is what the
        // container shows.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

            flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
            viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are the platform fade resources, set on the flipper as its in and out
        // transitions for page changes.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
            flipButton.setOnClickListener(new FlipperNextListenerA(this));



        // Set IR Remote Listeners
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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



        // IR codes for each remote button
        irCodes = new SparseArray<String>();
        // Each code is converted once, when the view is created, so a tap only looks up a ready
        // string. Keys are button view IDs. The Ok button is registered for clicks but has no
        // entry here, so its lookup returns null and nothing is sent for it.
        irCodes.put(R.id.powerOnOff, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.mute, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.buttonAV, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button1, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button2, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button3, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button4, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button5, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button6, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button7, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button8, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button9, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button0, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.index, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.Ch_list, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.volume_UP, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.Ok_Up, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        // Some codes use divisor 006c instead of 006d, so buildPulseTimings gives them a frequency
        // of 38380 instead of 38028.
        irCodes.put(R.id.channel_UP, buildPulseTimings("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 0013 0015 0013 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0364"));
        irCodes.put(R.id.Ok_left, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.Ok_right, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.volume_DOWN, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.OK_Down, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.channel_DOWN, buildPulseTimings("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 038f"));
        irCodes.put(R.id.menu_full, buildPulseTimings("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 0013 0015 003b 0015 003b 0015 003b 0015 003b 0015 0013 0015 0316"));
        irCodes.put(R.id.red, buildPulseTimings("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0379"));
        irCodes.put(R.id.green, buildPulseTimings("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 003d 0014 0382"));
        irCodes.put(R.id.blue, buildPulseTimings("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 003b 0015 003b 0015 003b 0015 0013 0015 0013 0015 033e"));
        irCodes.put(R.id.yellow, buildPulseTimings("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 03dc"));



        // Initialize Appropriate IR Emitter Handlers
        int v = Build.VERSION.SDK_INT;
        // The manager branch runs whether or not the device reports an IR feature; hasIrEmitter is
        // checked later, on each click. The reflective branch runs only below KitKat when the
        // "irda" service is present.
        if (v >= 19) {
            // Taps on these API levels go to transmitConsumerIr, which uses the manager stored
            // here.
            initConsumerIr();
        } else if (v < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Below KitKat, this replaces the feature flag, so the emitter counts as present only
            // if write_irsend was found. If there is no irda service, neither branch runs,
            // writeIrsend stays null and sendViaIrda sends nothing.
            hasIrEmitter = writeIrsend != null;
        }

        return rootView;
    }

    /**
     * Converts a hex-based IR code string to a corresponding pattern string that is usable
     * by the SDK for sending IR Codes.
     *
     * @param gcTimings
     *            A hex IR code string (e.g. "0000 006d 0022 0002 015b...")
     * @return The frequency followed by the pulse timings, each followed by a comma
     */
    protected String buildPulseTimings(String gcTimings) {
        // The string is split on single spaces, so a double space gives an empty token that
        // Integer.parseInt rejects with NumberFormatException. Fewer than four tokens makes the
        // remove calls throw IndexOutOfBoundsException. The tokens are copied into an ArrayList
        // because the list from Arrays.asList cannot shrink.
        List<String> timings = new ArrayList<String>(Arrays.asList(gcTimings.split(" ")));
        timings.remove(0); // remove the leading format tag
        // The second token, read as hex, sets the frequency computed below; "006d" is 109.
        int divisor = Integer.parseInt(timings.remove(0), 16);
        timings.remove(0); // burst pair count (not needed)
        timings.remove(0); // burst pair count (not needed)
        // Each remaining token is replaced in place by its decimal value, so order and count are
        // kept. The pattern length comes from the number of tokens left, not from the two count
        // fields removed above.
        for (int i = 0; i < timings.size(); i++) {
            int time = 0;
            int v = Build.VERSION.SDK_INT;
            // Output units depend on the platform: API 19 before 4.4.3 gets the hex value as a
            // plain count ("003c" becomes 60). 4.4.3 and up, and HTC devices below 19, get value *
            // 26 ("0014" becomes 520). Other devices below 19 get the plain count too.
            if (v != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // Only devices below API 19 match this test, because 19 and up are scaled.
                if (v < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    time = Integer.parseInt(timings.get(i), 16); // older non-HTC devices get the plain count
                } else {
                    time = Integer.parseInt(timings.get(i), 16) * 26; // microsecond timings
                }
            } else {
                time = Integer.parseInt(timings.get(i), 16); // pulse counts
            }
            timings.set(i, Integer.toString(time));
        }
        // Worked example: a divisor of 109 gives 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 =
        // 38028.9, which the int cast truncates to 38028. A divisor of 108 gives 38380. A divisor
        // of 0 gives Infinity, which the cast turns into Integer.MAX_VALUE.
        double frequency = 1000000 / (divisor * 0.241246);
        // The frequency is put in front, so index 0 is the frequency and every later entry is a
        // timing, the layout transmitConsumerIr expects.
        timings.add(0, Integer.toString((int)frequency));
        String result = "";
        // Every value, the last one included, is followed by a comma. On the scaled path the
        // result begins "38028,8320,4108,", from 0x140 * 26 and 0x9e * 26.
        for (String s : timings) {
            result += s + ",";
        }
        return result;
    }
    /**
     * Initializes the IRDA service handler.
     * This is implemented using reflection since there is no official SDK for it...
     */
    public void initIrdaService() {
        // Reached only below KitKat on devices that have the "irda" service. The pattern string
        // goes to write_irsend unchanged.
        irdaService = getActivity().getSystemService("irda");
        // getMethod finds only public methods; here it looks for one that takes a single String.
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // If no such method exists, the exception is printed and writeIrsend stays null.
            // onCreateView then sets hasIrEmitter to false, so taps send nothing.
            writeIrsend = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException m) {
            m.printStackTrace();
        }
    }

    /**
     * Initializes the ConsumerIrManager handler.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View view) {

        // Every tap is counted, including taps below KitKat and on buttons with no code, but only
        // the API 19 and up branch ever resets the count.
        clickCount++;
        int v = Build.VERSION.SDK_INT;
        // The two branches cover every SDK level: 19 and up use ConsumerIrManager, and lower
        // levels use the reflected irda method.
        if (v >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // One "join_group" event is logged per seven taps, for example at taps 7 and 14. The
            // item ID is the host activity's local class name followed by "_RC".
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (v < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(view);
        }
    }

    // Sends the IR pattern through the IRDA service (before KitKat)
    private void sendViaIrda(View view) {
        // obtain the IR code for the corresponding ID (button being clicked) to send via IR service
        String pattern = irCodes.get(view.getId());
        // All three checks must pass; a missing code, no emitter or no reflected method makes the
        // tap do nothing. The comma-separated pattern is passed unchanged, trailing comma
        // included.
        if (pattern != null && hasIrEmitter && writeIrsend != null) {
            try {
                // Failures of the reflective call are printed, and the tap ends without sending.
                writeIrsend.invoke(irdaService, pattern);
            } catch (IllegalArgumentException i) {
                i.printStackTrace();
            } catch (IllegalAccessException i) {
                i.printStackTrace();
            } catch (InvocationTargetException iv) {
                iv.printStackTrace();
            }
        }
    }

    // Sends the IR pattern through ConsumerIrManager
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // obtain the IR code for the corresponding ID (button being clicked) to send via IR service
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            // String.split drops the trailing empty field, so "38028,8320,4108," gives three
            // fields. Field 0 is the frequency, and pulses gets the other two.
            String[] values = pattern.split(",");
            int[] pulses = new int[values.length - 1];
            for (int i = 0; i < pulses.length; i++) {
                pulses[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            try {
                // The frequency is parsed inside the try block. A NumberFormatException from that
                // parse is an IllegalArgumentException, so it is caught and printed together with
                // any rejection by transmit.
                consumerIrManager.transmit(Integer.parseInt(values[0]), pulses);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException i) {
                i.printStackTrace();
            }
        }
    }

}
