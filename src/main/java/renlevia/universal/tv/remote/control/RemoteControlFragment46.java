/*
 * Remote-control screen that sends a TV's infrared codes from its buttons. onCreateView inflates a
 * flipping layout, registers this fragment as click handler for every remote button, converts each
 * hex pattern into a "frequency,duration,...," string stored by view id, and picks an IR back end
 * by API level. On KitKat and later onClick parses that string back into ints and sends it through
 * ConsumerIrManager; below KitKat it passes the string unchanged to a method found by reflection
 * on the "irda" system service. The codes table and IR handles are set up only in onCreateView, so
 * clicks rely on it having run first.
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

public class RemoteControlFragment46 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;

    //Button which slides showNext moving view
    Button flipperButton;

    //View flipper holding the remote pages
    ViewFlipper flipper;

    //var to be used for view flipper animations
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    //var to collect Ir command patterns
    SparseArray<String> codes;
    /**
     * True when an IR emitter is reported; below KitKat it is narrowed after setup to whether
     * write_irsend was found, and both send paths return early when it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Set only below KitKat by initIrdaService; writeIrsend is invoked on this object by
     * reflection.
     */
    Object irdaService;
    Method writeIrsend;
    /**
     * Set only on KitKat and later; used by transmitConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Counts button clicks so that only every seventh one is logged to analytics.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        //Requesting Firebase analytics service instance
        analytics = FirebaseAnalytics.getInstance(getContext());

        //Initialising var and views
        clickCount = 0;
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        flipper = rootView.findViewById(R.id.viewflipper);

        //Loading animations for view flipper movement
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        //Setting ClickListeners
        flipperButton.setOnClickListener(new RemoteControl46FlipClickListener(this));

        // KitKat and later ask the package manager for the consumer IR feature; older releases
        // count an emitter as present when an "irda" system service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        //Setting ClickListeners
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

        //IR patterns per button
        codes = new SparseArray<String>();
        // Keys are button view ids and values are encodePattern output; red, green, blue and
        // yellow have listeners but no entry here, so their clicks find null and send nothing.
        codes.put(R.id.powerOnOff, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        codes.put(R.id.mute, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        codes.put(R.id.buttonAV, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        codes.put(R.id.button1, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450"));
        codes.put(R.id.button2, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        codes.put(R.id.button3, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        codes.put(R.id.button4, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        codes.put(R.id.button5, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        codes.put(R.id.button6, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        codes.put(R.id.button7, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        codes.put(R.id.button8, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        codes.put(R.id.button9, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        codes.put(R.id.button0, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        codes.put(R.id.index, encodePattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        codes.put(R.id.Ch_list, encodePattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        codes.put(R.id.volume_UP, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        // This entry declares 0x10 pairs, giving 32 duration words against 26 in the others;
        // encodePattern ignores the header counts and converts every word after the fourth.
        codes.put(R.id.Ok_Up, encodePattern("0000 0067 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 02e8"));
        codes.put(R.id.channel_UP, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        codes.put(R.id.Ok_left, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        codes.put(R.id.Ok, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        codes.put(R.id.Ok_right, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        codes.put(R.id.volume_DOWN, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        codes.put(R.id.OK_Down, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d8"));
        codes.put(R.id.channel_DOWN, encodePattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        codes.put(R.id.menu_full, encodePattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));

        // The else-if below covers exactly the remaining case, so one back end is set up per
        // device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrdaService();
                // If the service or its method is missing, writeIrsend stays null and the emitter
                // flag turns false, which stops sendIrdaCode before it would invoke a null method.
                hasIrEmitter = writeIrsend != null;
            }
        }

        return rootView;
    }

    /**
     * Turns a space-separated hex pattern into "frequency,d1,d2,...,": four header words are
     * consumed, each remaining word is converted to a decimal duration whose scaling depends on
     * device and release, and the derived carrier frequency is put first, followed by a trailing
     * comma.
     */
    protected String encodePattern(String pattern) {
        String string = "";

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> pattern_list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        pattern_list.remove(0); // Remove the "0000" from the pattern
        // Parsed as hex, so "0067" gives 103.
        int frequency = Integer.parseInt(pattern_list.remove(0), 16); // Use then remove the frequency
        pattern_list.remove(0); // Remove the lengths of Intro Seq.
        pattern_list.remove(0); // Remove the lengths of Repeat Seq.

        // Converts the hex on and off durations to decimal values
        for (int i = 0; i < pattern_list.size(); i++) {
            int hex;

            // API 19 before 4.4.3 keeps the word as a plain count ("0018" becomes 24). 4.4.3 and
            // newer, and HTC below KitKat, multiply by 26 (24 * 26 = 624). Other devices below
            // KitKat also get the plain count.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // These Android versions take the durations as pulse counts
                hex = Integer.parseInt(pattern_list.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // These Android versions require timing in microseconds
                hex = Integer.parseInt(pattern_list.get(i), 16) * 26;
            } else {
                // Other versions take the durations as plain pulse counts
                hex = Integer.parseInt(pattern_list.get(i), 16);
            }

            // Each word is replaced in place, so indexes and list length stay the same as the loop
            // advances.
            pattern_list.set(i, Integer.toString(hex));
        }

        // Worked through for 103: 103 * .241246 = 24.848338, and 1E06 / 24.848338 is about
        // 40244.1, which the int cast truncates to 40244.
        double d_frequency = frequency;
        d_frequency *= .241246;
        d_frequency = 1E06 / d_frequency;
        // Inserting at index 0 makes the frequency the first field, which transmitConsumerIr reads
        // as codeArray_Str[0].
        pattern_list.add(0, Integer.toString((int) d_frequency));
        // Every value gets a comma after it, so the string ends in a comma; String.split drops the
        // resulting trailing empty piece when the pattern is read back.
        for (String out : pattern_list) {
            string += out + ",";
        }

        return string;
    }

    /**
     * Looks up a public write_irsend(String) method on the "irda" service object. With no service
     * it returns at once, and with no such method it only logs; either way writeIrsend stays null.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class[] paramStr = new Class[1];
        paramStr[0] = String.class;
        try {
            writeIrsend = irdaService.getClass().getMethod(
                    "write_irsend", paramStr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Counts every click routed here, including buttons that have no code.
        clickCount += 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // On the seventh click the counter resets and one "join_group" event is logged, with
            // the activity's local class name plus "_RC" as item id; below KitKat the counter
            // keeps rising but is never reset or logged.
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCode(view);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // Looks up the string stored under the clicked view's id; views without an entry get null
        // and return below.
        String pattern = codes.get(view.getId());
        if (pattern == null || !hasIrEmitter) {
            return;
        }
        // For a 13-pair code the split gives 27 fields: the frequency, then 26 durations, and
        // pattern_int takes only the durations.
        String[] codeArray_Str = pattern.split(",");
        int[] pattern_int = new int[(codeArray_Str.length - 1)];
        for (int i = 0; i < pattern_int.length; i++) {
            pattern_int[i] = Integer.parseInt(codeArray_Str[i + 1]);
            Log.d("PATTERN", codeArray_Str[i + 1]);
        }
        try {
            // The same frame is sent twice back to back; an IllegalArgumentException from the IR
            // manager is only logged, and the click is otherwise dropped.
            consumerIr.transmit(Integer.parseInt(codeArray_Str[0]), pattern_int);
            consumerIr.transmit(Integer.parseInt(codeArray_Str[0]), pattern_int);
            Log.d("FREQ", codeArray_Str[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void sendIrdaCode(View view) {
        String pattern = codes.get(view.getId());
        if (pattern == null || !hasIrEmitter) {
            return;
        }
        try {
            // The whole comma string, frequency included, goes to the service unchanged; any of
            // the three reflection exceptions is logged and the click ignored.
            writeIrsend.invoke(irdaService, pattern);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
