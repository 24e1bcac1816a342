/*
 * Shows a remote-control layout inside a ViewFlipper and sends an infrared pattern when one of its
 * keys is pressed. onCreateView wires the keys, fills irCodes by running each space-separated hex
 * code through buildPattern, and then picks a send path by API level: ConsumerIrManager on API 19
 * and above, or a reflected write method on the irda service below it. onClick looks up the
 * pressed view's id in irCodes and hands the comma string to transmitPattern or sendViaReflection.
 * The fields set during onCreateView (irCodes, hasIrSupport, consumerIr, irService, irWriteMethod)
 * are only read later by the click handlers. On API 19 and above every seventh press also logs an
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the single click listener for every remote key it registers; onClick tells keys apart
 * only by view id, which is also the key into irCodes.
 */
public class IrRemoteFragment46 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Handle to the irda system service, set by initLegacyIr and used as the receiver of the
     * reflective write call.
     */
    Object irService;
    /**
     * Maps a button's view id to the comma string built by buildPattern; filled once in
     * onCreateView.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIr;
    /**
     * The write_irsend method found by reflection; it stays null if the lookup fails.
     */
    Method irWriteMethod;
    /**
     * Boxed flag read by both send paths; it starts as the consumerir feature check and, on the
     * legacy path, is replaced by whether the write method was found.
     */
    Boolean hasIrSupport;
    View rootView;
    Button button;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;
    /**
     * Counts key presses since the last analytics event; set to zero in onCreateView and again
     * after every seventh press on API 19 and above.
     */
    int click;
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Obtained in onCreateView and used only by onClick for the press-count event.
     */
    FirebaseAnalytics mAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mAnalytics = FirebaseAnalytics.getInstance(getContext());
        click = 0;
        button = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded once and installed as the flipper's in and out animations, so
        // every page change crossfades.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        // The paging button gets its own listener object, built with this fragment, instead of the
        // shared onClick below.
        button.setOnClickListener(new FourthFlipperNextListener(this));

        // On API 19 and above this feature check alone gates transmitPattern.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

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


        // Keys registered above but absent from this table, such as the four colour buttons, get
        // null from irCodes.get, so their presses send nothing though they still count in onClick.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff,
                buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));

        irCodes.put(R.id.mute,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.buttonAV,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        irCodes.put(R.id.button1,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0444"));

        irCodes.put(R.id.button2,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));

        irCodes.put(R.id.button3,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));

        irCodes.put(R.id.button4,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.button5,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));

        irCodes.put(R.id.button6,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.button7,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.button8,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        irCodes.put(R.id.button9,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));

        irCodes.put(R.id.button0,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));


        irCodes.put(R.id.index,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));

        irCodes.put(R.id.Ch_list,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));


        irCodes.put(R.id.volume_UP,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));


        irCodes.put(R.id.Ok_Up,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));


        irCodes.put(R.id.channel_UP,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));


        irCodes.put(R.id.Ok_left,
                buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));


        irCodes.put(R.id.Ok,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));



        irCodes.put(R.id.Ok_right,
                buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));

        irCodes.put(R.id.volume_DOWN,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));



        irCodes.put(R.id.OK_Down,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));



        irCodes.put(R.id.channel_DOWN,
                buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.menu_full,
                buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));


        // Determine API level and setup ConsumerIrManager accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched here; hasIrSupport keeps the feature check result.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null) {
            // Initialize pre-Kitkat method via reflection
            initLegacyIr();
            hasIrSupport = irWriteMethod != null;
        }


        return rootView;
    }
    /**
     * Converts a space-separated hex code into the comma string stored in irCodes. Of the first
     * four words, only the second (the frequency) is kept; every later word becomes a decimal
     * pulse value. Input needs at least four words separated by single spaces, since an empty or
     * non-hex word makes parseInt throw NumberFormatException.
     */
    protected String buildPattern(String irCodes) {
        char delimiter = ' ';
        String result = "";

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // throw on the removals below.
        List<String> items = new ArrayList<>(Arrays.asList(irCodes
                .split(String.valueOf(delimiter))));

        // Remove the format indicator before frequency
        items.remove(0);

        // Convert frequency string to Integer and remove
        int frequency = Integer.parseInt(items.remove(0), 16);

        // Discard both sequence length fields
        items.remove(0);
        // After these four removals, index 0 holds the first pulse word, so the loop converts only
        // pulses.
        items.remove(0);

        // Convert the pulse lengths
        for (int i = 0; i < items.size(); i++) {

            int newTime;
            // API 19 before 4.4.3 keeps each hex word as a plain count, while later releases and
            // any HTC device multiply it by 26. For example, "0018" is 24 before 4.4.3 and 624
            // from 4.4.3 on.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // This first branch wins even on an HTC device running such a release.
                newTime = Integer.parseInt(items.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER
                    .equalsIgnoreCase("HTC")) {
                newTime = Integer.parseInt(items.get(i), 16) * 26;
            } else {
                // Otherwise the plain decimal count is kept, unscaled
                newTime = Integer.parseInt(items.get(i), 16);
            }
            // Each word is replaced in place, so the list keeps its length and order.
            items.set(i, Integer.toString(newTime));
        }

        // Add frequency data back on
        items.add(0,
                Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Convert back to string
        for (String item : items) {
            // Every value, the last one included, is followed by a comma; String.split drops the
            // empty tail when transmitPattern reads the string back.
            result += item + ",";
        }
        // The result holds the frequency first and then the pulses. For example, a frequency word
        // 0064 (100) gives 1000000 / 24.1246 = 41451.46, truncated to 41451, so with one pulse
        // word 0018 on a later release the string is 41451,624,.
        return result;
    }

    public void initLegacyIr() {
        // Only called below API 19 when the irda service exists. The write method takes a
        // single String, which is the whole comma string built by buildPattern.
        irService = getActivity().getSystemService("irda");

        Class<?> irManager = irService.getClass();
        Class<?>[] irTypes = new Class<?>[1];
        irTypes[0] = String.class;

        try {
            // getMethod finds only a public method, declared on the service class or a supertype,
            // whose single parameter is a String.
            irWriteMethod = irManager.getMethod("write_irsend", irTypes);
        } catch (NoSuchMethodException nsme) {
            // The failure is only printed; irWriteMethod stays null and the caller then sets
            // hasIrSupport to false.
            nsme.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // The manager is kept for transmitPattern; getActivity must be non-null when this runs.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Legacy send path: looks up the key's pattern and hands the whole comma string, frequency
     * included, to the reflected write method.
     */
    private void sendViaReflection(View v) {
        String irCodeString = irCodes.get(v.getId());
        if (irCodeString != null && hasIrSupport && irWriteMethod != null) {
            try {
                // The first argument is the receiver, the irda service object; the second fills
                // the single String parameter.
                irWriteMethod.invoke(irService, irCodeString);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and the press is dropped without retry.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the stored comma string back into numbers: element 0 is the carrier frequency and the
     * rest form the pulse array passed to ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitPattern(View view) {

        String irCodeString = irCodes.get(view.getId());
        if (irCodeString != null && hasIrSupport) {

            String[] irCodeArray = irCodeString.split(",");

            // One slot shorter than the split array because element 0 is the frequency, not a
            // pulse; for 41451,624,624, the split gives three elements and the array two.
            int[] transmitArray = new int[irCodeArray.length - 1];

            for (int i = 0; i < transmitArray.length; i++) {
                // Shifted by one to skip the frequency.
                transmitArray[i] = Integer.parseInt(irCodeArray[i + 1]);
                Log.d("PATTERN", irCodeArray[i + 1]);
            }

            // transmit throws IllegalArgumentException when the platform rejects the frequency or
            // pattern; the exception is printed and the press ends there.
            try {
                // Send the pattern twice
                consumerIr.transmit(Integer.parseInt(irCodeArray[0]),
                        transmitArray);
                // The same frequency and pulses are sent again right after the first transmit
                // returns.
                consumerIr.transmit(Integer.parseInt(irCodeArray[0]),
                        transmitArray);
                // Logged only after both transmits finish without an exception.
                Log.d("FREQ", irCodeArray[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Counts every press, including keys with no pattern and presses on devices without IR
        // hardware.
        click++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Seven presses produce one analytics event, then the count restarts; for example,
            // presses 7, 14 and 21 each log one event.
            if (click == 7) {
                click = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID combines the hosting activity's class name with an _RC suffix, so events
                // from different activities can be told apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() +"_RC");
                // Uses the standard JOIN_GROUP event, with Remote_Button_Clicks as its group id.
                mAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the press count still rises, but no analytics event is logged.
            sendViaReflection(v);

        }

    }
}
