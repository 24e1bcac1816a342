/*
 * Turns taps on remote-control keys into infrared sends. onCreateView registers this fragment as
 * each key's listener, fills codeMap with each key's hex code converted by parseIrCode into a
 * comma string of frequency and durations, and picks an IR backend by SDK level. onClick repeats
 * that SDK test: SDK 19 and up sends through transmitConsumerIr and ConsumerIrManager, older
 * devices through sendLegacyIr and a write_irsend method found by reflection. codeMap, irSupported
 * and the backend fields are set in onCreateView and read on every tap.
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

public class IrRemoteFragment56 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * The inflated view_flipper layout; every key below is found in it by id, so an id missing
     * from that layout makes findViewById return null and the following setOnClickListener throw.
     */
    View rootView;

    /**
     * Both fades are loaded in onCreateView and installed as the flipper's in and out transitions,
     * so page changes cross-fade.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;

    // Methods for legacy devices
    Method writeIrsendMethod;
    /**
     * The object returned by getSystemService("irda"); writeIrsendMethod is invoked on it, and
     * only initLegacyIr sets either, below SDK 19.
     */
    Object irService;

    // Methods for newer devices
    ConsumerIrManager consumerIrManager;

    // SparseArrays map button IDs with their IR codes
    SparseArray<String> codeMap;
    /**
     * Boxed Boolean assigned in onCreateView from the consumer IR system feature, or below SDK 19 from the
     * irda service's write_irsend. The send paths unbox it, so it must be set before any click
     * arrives.
     */
    Boolean irSupported;
    /**
     * Clicks since the last analytics event; set to 0 in onCreateView and after each seventh click
     * on SDK 19 and up, while below SDK 19 it is only ever incremented.
     */
    int clickCount;

    /**
     * Below SDK 19, looks up the tapped key's code by view id and passes the whole comma string,
     * frequency first, to write_irsend by reflection. Nothing is sent when the key has no code,
     * irSupported is false or the method was not found; reflection errors are printed and dropped.
     */
    private void sendLegacyIr(View view) {
        String code;
        if ((code = codeMap.get(view.getId())) != null && irSupported && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            irSupported.booleanValue();
        }
    }

    /**
     * On SDK 19 and up, splits the stored string at commas into the carrier frequency and the
     * pattern, then transmits it; for "38028,884,884," the frequency is 38028 and the pattern
     * {884, 884}. A key without a code, or irSupported false, sends nothing.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String code;
        if ((code = codeMap.get(view.getId())) != null && irSupported) {
            String[] sourceArray = code.split(",");

            // One slot fewer than the fields because field 0 is the frequency; the trailing comma
            // from parseIrCode adds no field, since String.split drops trailing empty strings.
            int[] destinationArray = new int[sourceArray.length - 1];

            for (int i = 0; i < destinationArray.length; i++) {
                destinationArray[i] = Integer.parseInt(sourceArray[i + 1]);
                Log.d("PATTERN", sourceArray[i + 1]);
            }
            // NumberFormatException is an IllegalArgumentException, so a bad frequency field is
            // caught here along with IllegalArgumentException from transmit; the duration parsing
            // above lies outside this try.
            try {
                // Emit the IR code
                consumerIrManager.transmit(
                        Integer.parseInt(sourceArray[0]),
                        destinationArray
                );
                // The same frame is transmitted again right after the first, so each tap emits it
                // twice.
                consumerIrManager.transmit(
                        Integer.parseInt(sourceArray[0]),
                        destinationArray
                );
                Log.d("FREQ", sourceArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            irSupported.booleanValue();
        }
    }

    /**
     * Created in onCreateView and used only for onClick's seventh-click event.
     */
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view and all click state in a fixed order: flipper and animations, key listeners,
     * the irSupported feature flag, codeMap, then the SDK-specific backend, which below SDK 19 may
     * overwrite irSupported. All codes are parsed again each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Resetting here restarts the seven-click analytics cycle whenever the view is rebuilt.
        clickCount = 0;
        flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, so its taps never reach
        // onClick, send no code and do not count toward the analytics event.
        flipButton.setOnClickListener(new NextViewClickListener(this));


        // Is an IR emitter present?
        irSupported = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        Button buttonMute = rootView.findViewById(R.id.mute);

        // Every key from here on shares this fragment as listener; onClick tells keys apart only
        // by view id through codeMap.
        buttonMute.setOnClickListener(this);

        Button buttonPower = rootView.findViewById(R.id.powerOnOff);

        buttonPower.setOnClickListener(this);


        Button buttonAv = rootView.findViewById(R.id.buttonAV);

        buttonAv.setOnClickListener(this);


        Button buttonZero = rootView.findViewById(R.id.button0);
        buttonZero.setOnClickListener(this);

        Button buttonOne;
        buttonOne = rootView.findViewById(R.id.button1);

        buttonOne.setOnClickListener(this);

        Button buttonTwo = rootView.findViewById(R.id.button2);

        buttonTwo.setOnClickListener(this);

        Button buttonThree = rootView.findViewById(R.id.button3);

        buttonThree.setOnClickListener(this);

        Button buttonFour = rootView.findViewById(R.id.button4);

        buttonFour.setOnClickListener(this);

        Button buttonFive = rootView.findViewById(R.id.button5);

        buttonFive.setOnClickListener(this);

        Button buttonSix = rootView.findViewById(R.id.button6);

        buttonSix.setOnClickListener(this);

        Button buttonSeven = rootView.findViewById(R.id.button7);

        buttonSeven.setOnClickListener(this);

        Button buttonEight = rootView.findViewById(R.id.button8);

        buttonEight.setOnClickListener(this);

        Button buttonNine = rootView.findViewById(R.id.button9);

        buttonNine.setOnClickListener(this);

        Button button_dash = rootView.findViewById(R.id.index);

        button_dash.setOnClickListener(this);

        Button button_ch_list;
        button_ch_list = rootView.findViewById(R.id.Ch_list);

        button_ch_list.setOnClickListener(this);

        Button buttonUP;
        buttonUP = rootView.findViewById(R.id.Ok_Up);
        buttonUP.setOnClickListener(this);


        Button buttonVolUp;
        buttonVolUp = rootView.findViewById(R.id.volume_UP);
        buttonVolUp.setOnClickListener(this);


        Button buttonChUp;
        buttonChUp = rootView.findViewById(R.id.channel_UP);
        buttonChUp.setOnClickListener(this);


        Button buttonLeft;
        buttonLeft = rootView.findViewById(R.id.Ok_left);
        buttonLeft.setOnClickListener(this);

        Button buttonOk;
        buttonOk = rootView.findViewById(R.id.Ok);
        buttonOk.setOnClickListener(this);


        Button buttonRight;
        buttonRight = rootView.findViewById(R.id.Ok_right);
        buttonRight.setOnClickListener(this);


        Button buttonVolDown;
        buttonVolDown = rootView.findViewById(R.id.volume_DOWN);
        buttonVolDown.setOnClickListener(this);

        Button buttonChDown;
        buttonChDown = rootView.findViewById(R.id.channel_DOWN);
        buttonChDown.setOnClickListener(this);


        Button Button_down;
        Button_down = rootView.findViewById(R.id.OK_Down);
        Button_down.setOnClickListener(this);


        Button buttonMenu;
        buttonMenu = rootView.findViewById(R.id.menu_full);
        buttonMenu.setOnClickListener(this);


        // The red, green, blue and yellow keys get no codeMap entry, so on SDK 19 and up a tap on
        // them sends nothing but still counts toward the seven-click event.
        Button Rd;
        Rd = rootView.findViewById(R.id.red);
        Rd.setOnClickListener(this);

        Button Gn;
        Gn = rootView.findViewById(R.id.green);
        Gn.setOnClickListener(this);

        Button Blu;
        Blu = rootView.findViewById(R.id.blue);
        Blu.setOnClickListener(this);

        Button Yllo;
        Yllo = rootView.findViewById(R.id.yellow);
        Yllo.setOnClickListener(this);


        // Set IR code map
        codeMap = new SparseArray<>();

        // Each stored value is the converted comma string, not the hex. On SDK 19 from 4.4.3 and
        // later this one starts "38028,884,884,884,884,1768,858,": 006D (109) gives 1000000 /
        // (0.241246 × 109) ≈ 38028.9, cut to 38028, and 0022 (34) × 26 gives 884.
        codeMap.put(R.id.powerOnOff,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));


        codeMap.put(R.id.mute,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        codeMap.put(R.id.buttonAV,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0D78"));
        // The fourth word varies between entries (000B, 000C, 000D) but parseIrCode discards it,
        // so the pattern length comes only from how many words follow it.
        codeMap.put(R.id.button1,
                parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        codeMap.put(R.id.button2,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        codeMap.put(R.id.button3,
                parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        codeMap.put(R.id.button4,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        codeMap.put(R.id.button5,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        codeMap.put(R.id.button6,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        codeMap.put(R.id.button7,
                parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        codeMap.put(R.id.button8,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        codeMap.put(R.id.button9,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        codeMap.put(R.id.button0,
                parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        codeMap.put(R.id.index,
                parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0D78"));
        codeMap.put(R.id.Ch_list,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0022 0022 0D56"));
        codeMap.put(R.id.volume_UP,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        codeMap.put(R.id.volume_DOWN,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        codeMap.put(R.id.channel_UP,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        codeMap.put(R.id.channel_DOWN,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        codeMap.put(R.id.menu_full,
                parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0D56"));
        codeMap.put(R.id.Ok,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0D78"));
        codeMap.put(R.id.Ok_left,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0022 0D56"));
        codeMap.put(R.id.Ok_right,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0D56"));
        codeMap.put(R.id.Ok_Up,
                parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0022 0022 0D78"));
        codeMap.put(R.id.OK_Down,
                parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0D78"));


        // Check the SDK version and whether the device has an IR emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On SDK 19 and up irSupported keeps the consumer IR feature flag set above; only the
            // manager is fetched.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The legacy service is looked up only when the irda service exists; irSupported then
            // says whether write_irsend was found.
            if (getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                irSupported = writeIrsendMethod != null;
            }
        }
        return rootView;

    }

    /**
     * Converts one space-separated hex code into the comma string the send paths read: word 0 is
     * dropped, word 1 becomes the carrier frequency, words 2 and 3 are dropped, and each remaining
     * word becomes a decimal duration scaled per device. Input with fewer than four words throws
     * from remove(0), and a non-hex word throws NumberFormatException.
     */
    protected String parseIrCode(String input) {

        // Set up for modification
        List<String> irCode = new ArrayList<>(Arrays.asList(input.split(" ")));

        // Remove the first parameter
        irCode.remove(0);

        // Get the frequency and remove it
        int frequency = Integer.parseInt(irCode.remove(0), 16);

        // Remove the 2nd and 3rd parameters
        irCode.remove(0);
        irCode.remove(0);

        // Convert the pattern to decimal
        for (int i = 0; i < irCode.size(); i++) {
            // Durations keep the raw count on SDK 19 before 4.4.3. From 4.4.3 on or on HTC devices
            // they are multiplied by 26, so hex 0010 (16) becomes 416.
            int x;

            // Check if the device is not on sdk 19 before 4.4.3
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {

                // Check if the device is on android 4.4.3+ (sdk 19 and above) or on HTC and multiply by 26
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // For example 0044 (68) becomes 1768, and 0D78 (3448) becomes 89648.
                    x = 26 * Integer.parseInt(irCode.get(i), 16);
                } else {
                    // Below SDK 19 on other makers the word keeps its raw count, in decimal.
                    x = Integer.parseInt(irCode.get(i), 16);
                }
            } else {
                // Reached only on SDK 19 when Build.VERSION.RELEASE sorts below "4.4.3"; the
                // comparison is lexicographic on strings, so "4.4.2" and "4.4" land here while
                // "4.4.4" does not.
                x = Integer.parseInt(irCode.get(i), 16);
            }
            // Replacing the element in place keeps the list size fixed, so index i stays valid for
            // the loop.
            irCode.set(i, Integer.toString(x));
        }

        // Convert the frequency to decimal, then add to front of the list
        irCode.add(0, Integer.toString((int) (1000000 / (0.241246 * frequency))));

        // The frequency now sits at index 0 ahead of the durations, the order transmitConsumerIr
        // splits back out.
        StringBuilder ir = new StringBuilder();

        // Add the values to the string
        for (String value : irCode) {
            // Every value, the last included, is followed by a comma, so the string ends in ','.
            ir.append(value).append(",");
        }

        // Return the created string
        return ir.toString();
    }

    // Init the service and method for specific builds
    public void initLegacyIr() {

        // Get the IR emitter service
        irService = getActivity().getSystemService("irda");

        // Use reflection to get the write_irsend method
        Class<?> irClass = irService.getClass();
        // write_irsend is looked up with a single String parameter, matching the one comma string
        // sendLegacyIr passes.
        Class<?>[] parameterTypes = {String.class};
        try {
            // If the method is absent the exception is printed and writeIrsendMethod stays null,
            // which both sendLegacyIr's null check and onCreateView's irSupported assignment read.
            // A null irda service would already fail at getClass(), so callers check for it first,
            // as onCreateView does.
            writeIrsendMethod = irClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only stores the manager; whether a tap sends is decided at click time by irSupported and
     * codeMap.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Each wired key lands here. On SDK 19+ it transmits, and every seventh click logs one event
     * tagged with getActivity().getLocalClassName() plus "_RC", then resets the count. Below SDK 19 only the
     * legacy path runs and nothing is logged.
     */
    @Override
    public void onClick(View view) {
        // Incremented before the SDK test and before any code lookup, so every wired key counts,
        // including keys with no code.
        clickCount++;
        // Check the SDK version and whether the device has an IR emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);//transmits the command to the tv tuner

            if (clickCount == 7) {
                clickCount = 0;
                Bundle reviewBundle = new Bundle();
                reviewBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                reviewBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", reviewBundle);


            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) sendLegacyIr(view);

    }


}
