/*
 * Android fragment that shows a remote layout and, when a button is clicked, sends the infrared
 * pattern stored for that button. onCreateView inflates the layout, wires the buttons to onClick,
 * turns each hex pattern once through parseIrPattern into a comma-separated frequency followed by
 * durations, and picks a transmitter by API level. From API 19, transmitIrPattern splits the
 * stored string back into integers for ConsumerIrManager. Below 19, invokeIrWriteReflectively
 * passes the string unchanged to a write_irsend method found by reflection on the irda service.
 * onCreateView must run before any click, because onClick reads irCodes, hasIrEmitter and the
 * transmitter fields it sets.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Build.VERSION;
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
 * Remote control fragment that sends an IR code for each of its buttons.
 */
public class IrRemoteFragment40 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Counts button clicks. onCreateView sets it to 0; on API 19 and above onClick resets it after
     * the 7th click, while below 19 it only grows.
     */
    int clickCount;
    /**
     * Taken in onCreateView and used only by onClick for the event logged on every seventh click.
     */
    FirebaseAnalytics analytics;
    /**
     * Set in onCreateView. It is true when the device reports the consumer IR hardware feature, or below
     * API 19 an "irda" system service, and no code is sent while it is false.
     */
    Boolean hasIrEmitter;
    Button flipperButton;
    /**
     * Its in and out animations are the two loaded in onCreateView.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Object returned by the irda system service below API 19; writeIrsendMethod is invoked on it.
     */
    Object irdaService;
    /**
     * write_irsend(String) found by reflection; it stays null if the lookup fails, and
     * invokeIrWriteReflectively then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Set from the consumer_ir system service on API 19 and above; transmitIrPattern calls
     * transmit on it twice per click.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to the string made by parseIrPattern: the computed frequency, then
     * one decimal value per duration word, each followed by a comma.
     */
    SparseArray<String> irCodes;
    View rootView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment framework attaches the
        // returned view itself.
        this.rootView = inflater.inflate(R.layout.view_flipper, container, false);
        this.analytics = FirebaseAnalytics.getInstance(getContext());

        this.clickCount = 0;
        this.flipperButton = (Button) this.rootView.findViewById(R.id.view_flipper_button);
        this.flipper = (ViewFlipper) this.rootView.findViewById(R.id.viewflipper);
        // Both animations use the application context and become the flipper's in and out
        // animations just below.
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), 17432576);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), 17432577);
        this.flipper.setInAnimation(this.fadeInAnimation);
        this.flipper.setOutAnimation(this.fadeOutAnimation);
        this.flipperButton.setOnClickListener(new FlipperPanelScreenClickListener(this));
        // First value of hasIrEmitter; below API 19 the irda service check further down replaces
        // it.
        this.hasIrEmitter = Boolean.valueOf(getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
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
        // The index, Ch_list, red, green, blue and yellow buttons are wired above but get no entry
        // here, so clicking them finds null and sends nothing, though the click still counts.
        this.irCodes = new SparseArray<>();
        // Each pattern is parsed once here, so the SDK and maker checks inside parseIrPattern fix
        // the stored values for the life of this view.
        this.irCodes.put(R.id.powerOnOff, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 02BD"));
        this.irCodes.put(R.id.mute, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 02E6"));
        this.irCodes.put(R.id.buttonAV, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 030E"));
        this.irCodes.put(R.id.button1, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 02E6"));
        this.irCodes.put(R.id.button2, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        this.irCodes.put(R.id.button3, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02E6"));
        this.irCodes.put(R.id.button4, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 02BD"));
        this.irCodes.put(R.id.button5, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02E6"));
        this.irCodes.put(R.id.button6, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 030E"));
        this.irCodes.put(R.id.button7, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 030E"));
        this.irCodes.put(R.id.button8, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0336"));
        this.irCodes.put(R.id.button9, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 02E6"));
        this.irCodes.put(R.id.button0, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        this.irCodes.put(R.id.volume_UP, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02BD"));
        this.irCodes.put(R.id.volume_DOWN, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 02E6"));
        this.irCodes.put(R.id.channel_UP, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 02E6"));
        this.irCodes.put(R.id.channel_DOWN, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02BD"));
        this.irCodes.put(R.id.menu_full, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0336"));
        this.irCodes.put(R.id.Ok, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0336"));
        this.irCodes.put(R.id.Ok_left, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 02E6"));
        this.irCodes.put(R.id.Ok_right, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02BD"));
        this.irCodes.put(R.id.Ok_Up, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 02E6"));
        this.irCodes.put(R.id.OK_Down, parseIrPattern("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02BD"));

        // API 19 and above always use ConsumerIrManager. Older devices use the reflective service,
        // and only when the "irda" service exists.
        int deviceAndroidVersion = VERSION.SDK_INT;

        if (deviceAndroidVersion >= 19) {
            initConsumerIrManager();
        } else if (deviceAndroidVersion < 19) {
            // Here the flag is true only when the irda service exists, which initIrdaService needs
            // because it calls getClass on that service.
            this.hasIrEmitter = Boolean.valueOf(getActivity().getSystemService("irda") != null);
            if (this.hasIrEmitter.booleanValue()) {
                initIrdaService();
            }
        }

        return this.rootView;
    }


    /**
     * Needs at least four space-separated words, each valid hex: fewer throws
     * IndexOutOfBoundsException and other text throws NumberFormatException. The result starts
     * with a value computed from the second word, followed by every word after the fourth, each
     * scaled for the device.
     */
    protected String parseIrPattern(String irPatternHexString) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, so the
        // remove and add calls below would throw UnsupportedOperationException on it.
        List<String> irPattern = new ArrayList(Arrays.asList(irPatternHexString.split(" ")));
        //removes the first "word" of the pattern
        irPattern.remove(0);
        //extracts the carrier frequency of the pattern and removes that from the pattern list
        int carrierFrequency = Integer.parseInt(irPattern.remove(0), 16);
        //removes the two sequence length values from the pattern
        irPattern.remove(0);
        // After these four removals index 0 holds the first duration word, so the loop converts
        // only durations.
        irPattern.remove(0);
        for (int i = 0; i < irPattern.size(); i++) {
            int j;
            // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes the raw
            // branch, while "4.4.4" takes the multiply branch.
            int deviceAndroidVersion = VERSION.SDK_INT;
            // API 19 before 4.4.3 takes the raw values, so 0014 becomes 20.
            if (deviceAndroidVersion == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                j = Integer.parseInt(irPattern.get(i), 16);
            } else if (deviceAndroidVersion >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 from 4.4.3 on, and HTC below 19, multiply by 26, so 0014 becomes 520 and
                // 003C becomes 1560.
                j = Integer.parseInt(irPattern.get(i), 16) * 26;
            } else {
                // older devices take the raw value too
                j = Integer.parseInt(irPattern.get(i), 16);
            }
            // Reached for every word. Below API 19 on other makers the raw decimal values are what
            // the reflective write receives.
            irPattern.set(i, Integer.toString(j));
        }
        // Prepends 1,000,000 divided by carrierFrequency times 0.241246, truncated to int; a
        // carrierFrequency of 100 gives 1,000,000 / 24.1246 = 41451.46, stored as 41451, and 0
        // gives Infinity, which the cast turns into Integer.MAX_VALUE.
        irPattern.add(0, Integer.toString((int) (1.0E6d / (((double) carrierFrequency) * 0.241246d))));
        Iterator it = irPattern.iterator();
        String freqPattern = "";
        // Every value, the last included, gets a trailing comma, so 41451, 520 and 1560 join to
        // "41451,520,1560,"; String.split in transmitIrPattern drops the empty piece after it.
        while (it.hasNext()) {
            freqPattern = freqPattern + ((String) it.next()) + ",";
        }
        return freqPattern;
    }

    /**
     * Relies on the irda service being non-null, which onCreateView ensures; a missing method is
     * printed and leaves writeIrsendMethod null.
     */
    public void initIrdaService() {
        this.irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaServiceClass = this.irdaService.getClass();
        Class[] clsArr = new Class[1];
        clsArr[0] = String.class;
        try {
            this.writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", clsArr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIrManager() {
        // getSystemService gives null where the service is absent; transmitIrPattern calls
        // transmit only when hasIrEmitter is true.
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Handles every wired button: API 19 and above sends through ConsumerIrManager and logs
     * analytics, while below 19 the reflective path sends and nothing is logged.
     */
    public void onClick(View v) {
        this.clickCount++;
        int deviceAndroidVersion = VERSION.SDK_INT;
        if (deviceAndroidVersion >= 19) {
            transmitIrPattern(v);
            // Clicks 1 to 6 only count; on the 7th the counter returns to 0 and a join_group event
            // is logged, with the activity class name plus "_RC" as item_id.
            if (this.clickCount == 7) {
                this.clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                this.analytics.logEvent("join_group", bundle);
            }
        } else if (deviceAndroidVersion < 19) {
            invokeIrWriteReflectively(v);
        }
    }

    @TargetApi(23)
    private void transmitIrPattern(View v) {
        // No entry for the id, or no emitter, means nothing is sent.
        String irCodeString = this.irCodes.get(v.getId());
        if (irCodeString != null && this.hasIrEmitter.booleanValue()) {
            String[] irCodeStringParts = irCodeString.split(",");
            // Part 0 is the frequency, so the duration array is one shorter: "41451,520,1560,"
            // splits into three parts and gives {520, 1560} at 41451.
            int[] irCodeInts = new int[(irCodeStringParts.length - 1)];
            for (int i = 0; i < irCodeInts.length; i++) {
                irCodeInts[i] = Integer.parseInt(irCodeStringParts[i + 1]);
                Log.d("PATTERN", irCodeStringParts[i + 1]);
            }
            try {
                // The same pattern is sent twice in a row; an IllegalArgumentException is printed
                // and ends the click, so a failure on the first call skips the second.
                this.consumerIrManager.transmit(Integer.parseInt(irCodeStringParts[0]), irCodeInts);
                this.consumerIrManager.transmit(Integer.parseInt(irCodeStringParts[0]), irCodeInts);
                Log.d("FREQ", irCodeStringParts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void invokeIrWriteReflectively(View v) {
        // Unlike transmitIrPattern, the whole stored string, frequency first and trailing comma
        // included, goes to write_irsend unchanged.
        String irCodeString = this.irCodes.get(v.getId());
        if (irCodeString == null || !this.hasIrEmitter.booleanValue() || this.writeIrsendMethod == null) {
            return;
        }
        try {
            // Invocation failures are printed and swallowed, so the click gives no sign that the
            // send failed.
            this.writeIrsendMethod.invoke(this.irdaService, new Object[]{irCodeString});
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        }
    }

}
