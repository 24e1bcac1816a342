/*
 * Builds a TV remote screen. onCreateView inflates a flipper layout, wires each remote button to
 * this fragment, and maps each button id to an IR pattern string that parseIrCode converts from
 * Pronto hex for this device. On API 19 and above, onClick sends the pattern through
 * ConsumerIrManager and logs an analytics event every seventh click. Below API 19, the string goes
 * to an irda service's write_irsend method, found by reflection. onCreateView must run before any
 * click, since it sets hasIrSupport, fills irCodes and fetches the IR service that the click path
 * reads.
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

public class IrRemoteFragment74 extends androidx.fragment.app.Fragment implements View.OnClickListener {


    /**
     * Receiver for writeIrsendMethod; only initLegacyIr sets it, so it stays null on API 19 and
     * above.
     */
    Object irService;
    /**
     * Null unless initLegacyIr found a public write_irsend(String); both sendIrViaReflection and
     * the flag update after initLegacyIr test it.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to the comma separated "frequency,duration,..." string built by
     * parseIrCode; a button without an entry sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Fetched in onCreateView on API 19 and above; transmitPattern uses it for every send.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set in onCreateView before any click listener is attached. Both send paths unbox it, so it must be
     * non-null by the first click.
     */
    Boolean hasIrSupport;
    View rootView;
    Button flipButton;
    /**
     * Holds the remote's pages; flipButton's FlipperNextClickListener24 is built with this
     * fragment.
     */
    ViewFlipper viewFlipper;
    /**
     * The same fade Animation objects are used for every child change of viewFlipper.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Clicks since the last analytics event; onCreateView sets it to 0 and onClick resets it after
     * the seventh.
     */
    int clickCount;
    /**
     * Fetched in onCreateView and read only by onClick for the periodic event.
     */
    FirebaseAnalytics analytics;

    /**
     * Sends the IR code through the legacy "irda" service's write_irsend method, invoked via reflection.
     *
     * @param view the button that was clicked.
     */
    private void sendIrViaReflection(View view) {
        // Below API 19, parseIrCode writes each word as its plain decimal count, and this string
        // is passed as is.
        String buttonNumber = irCodes.get(view.getId());
        // A button with no irCodes entry, a device without IR support, or a failed write_irsend
        // lookup all end the click silently.
        if (buttonNumber != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // The whole code string is passed as the single String argument; any exception
                // from the call is printed, not rethrown, so a failed send changes nothing on
                // screen.
                writeIrsendMethod.invoke(irService, buttonNumber);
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
     * This method does the actual IR signal output/blast.
     * The {@link ConsumerIrManager#transmit(int, int[])} method is only available for Android KitKat and beyond.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String buttonNumber = irCodes.get(view.getId());
        if (buttonNumber != null && hasIrSupport) {
            // The string from parseIrCode ends with a comma, and split drops the trailing empty
            // piece: for "38000,10,20," the array is ["38000","10","20"], where element 0 is the
            // frequency and the rest are durations.
            String[] burstpattern = buttonNumber.split(",");
            // One slot per duration, which is the array length minus the frequency field; in the
            // example above, pattern gets two entries.
            int[] pattern = new int[burstpattern.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Offset by one to skip the frequency in element 0.
                pattern[i] = Integer.parseInt(burstpattern[i + 1]);
                Log.d("PATTERN", burstpattern[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row, so each click
                // sends the code twice. An IllegalArgumentException from either call is printed
                // and ends this click. So is a NumberFormatException from parsing the frequency
                // here, which is a subclass. A failure in the first call skips the second.
                consumerIrManager.transmit(Integer.parseInt(burstpattern[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(burstpattern[0]), pattern);
                Log.d("FREQ", burstpattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parentView, Bundle savedBundleInstance){
        rootView = layoutInflater.inflate(R.layout.view_flipper,parentView,false);

        //init analytics
        analytics=  FirebaseAnalytics.getInstance(getContext());
        // Each newly created view starts the seven-click analytics count from zero.
        clickCount=0;


        // rootView is reassigned here; all the lookups below and the returned view use this second
        // inflation.
        rootView = layoutInflater.inflate(R.layout.view_flipper, parentView, false);

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new FlipperNextClickListener24(this));

        // Below API 19 the legacy path resets this flag from the irda lookup. On API 19+ the
        // manager is always fetched, and transmitPattern checks the flag on each click.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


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


            /**
             *  Here we init the SparseArray with all IR codes we want to send when a button is clicked.
             *  Key=The Android ID of a button; value=the pattern for that button as String.
             */
        irCodes = new SparseArray<String>();
        // Each code is converted once, when the view is created, using this device's Build values,
        // so the stored strings already hold device-specific durations. Every button given this
        // fragment as listener above has an entry here. A new button needs both a
        // setOnClickListener call and a put here, or its clicks send nothing.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 000B 0022 0023 0022 0022 0043 0045 0021 0023 0021 0022 0043 0023 0021 0023 0021 0045 0021 0023 0043 0023 0022 0DCB"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 000A 0022 0022 0022 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0045 0043 0045 0043 0DCE"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 000B 0021 0022 0022 0022 0043 0045 0021 0023 0021 0023 0043 0022 0022 0044 0043 0023 0021 0022 0022 0022 0022 0DCD"));

        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0DCD"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0DCF"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0DAD"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0DCD"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0DAE"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0DCE"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAE"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0DAB"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0045 0043 0023 0021 0045 0021 0DAE"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0DD0"));

        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 000A 0021 0023 0043 0023 0021 0045 0021 0023 0021 0023 0043 0045 0043 0045 0021 0023 0043 0023 0021 0DCF"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 000B 0021 0023 0043 0023 0021 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0DD4"));

        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 000A 0022 0022 0043 0023 0021 0045 0021 0023 0021 0022 0044 0045 0022 0023 0043 0045 0043 0023 0022 0DD1"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 000A 0021 0023 0044 0023 0021 0046 0022 0023 0021 0023 0043 0045 0022 0022 0043 0045 0043 0045 0021 0DAF"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 000A 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0045 0021 0023 0043 0023 0021 0045 0043 0DD1"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0045 0021 0023 0043 0023 0021 0045 0021 0023 0021 0DAD"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 000B 0021 0023 0043 0023 0021 0045 0021 0023 0021 0023 0043 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0DD4"));

        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DB1"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 000A 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0045 0043 0045 0021 0023 0043 0DCE"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0045 0043 0045 0021 0023 0021 0023 0021 0023 0021 0DAF"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 000A 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0045 0043 0023 0021 0045 0043 0DDA"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 000A 0021 0023 0021 0023 0043 0045 0021 0023 0021 0023 0043 0045 0043 0045 0021 0023 0021 0023 0043 0DCE"));


        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 000B 0021 0023 0022 0023 0043 0046 0022 0023 0021 0023 0043 0023 0022 0023 0022 0045 0022 0023 0043 0045 0021 0DB2"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0009 0022 0023 0022 0022 0043 0045 0021 0022 0022 0022 0043 0045 0043 0045 0043 0045 0043 0DCE"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 000A 0021 0023 0021 0022 0043 0045 0022 0023 0021 0023 0043 0044 0044 0045 0043 0046 0021 0023 0021 0DAF"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 000A 0022 0022 0022 0023 0043 0045 0021 0023 0021 0023 0043 0023 0021 0045 0043 0045 0043 0045 0022 0DAC"));



            /**
             * Init the integrated IR emitter. We check what Android API we have and either call initLegacyIr(); or initConsumerIr();
             * If we don't have a compatible Android version, we assume there isn't an integrated IR emitter.
             */
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Runs regardless of hasIrSupport; consumerIrManager must be set before the first
                // click on these versions, since transmitPattern calls it directly once the flag
                // is true.
                initConsumerIr();
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                // Overrides the feature check: below API 19 the flag is true only when
                // write_irsend was found. When the irda service is absent, neither branch runs,
                // the flag keeps the feature result and writeIrsendMethod stays null, so no send
                // happens.
                hasIrSupport = writeIrsendMethod != null;
            }


        return rootView;

    }

    /**
     * Converts a Pronto hex code into a comma separated "frequency,duration,duration,..." string.
     */
    protected String parseIrCode(String ircode) {
        int cfi;
        // Splits on single spaces, so fields must be separated by exactly one space; a double
        // space gives an empty field and parseInt throws. The ArrayList copy is needed because the
        // Arrays.asList list is fixed size, and remove on it would throw
        // UnsupportedOperationException.
        List<String> hex_linked_list = new ArrayList<>(Arrays.asList(ircode.split(" ")));
        // drop the leading format field
        hex_linked_list.remove(0);
        // carrier frequency code (hex)
        cfi = Integer.parseInt(hex_linked_list.remove(0), 16);

        // skip the two sequence length fields
        hex_linked_list.remove(0);
        // Only the burst durations remain, still as hex text. The input needs at least four
        // leading fields, or one of these remove(0) calls throws IndexOutOfBoundsException.
        hex_linked_list.remove(0);

        // on API 19 before 4.4.3 and on older non-HTC devices the durations stay as read; from
        // 4.4.3 on or on HTC devices they are scaled by 26
        for (int i = 0; i < hex_linked_list.size(); i++) {
            // RELEASE is compared as text, character by character: "4.4.2" sorts before "4.4.3"
            // and takes this branch, while "4.4.3" and "4.4.4" do not.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                int lircvalue;
                lircvalue = Integer.parseInt(hex_linked_list.get(i), 16);
                String lirc_to_string = Integer.toString(lircvalue);
                hex_linked_list.set(i, lirc_to_string);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int lircvalue;
                lircvalue = Integer.parseInt(hex_linked_list.get(i), 16);
                // Example: the word "000A" parses to 10 and is stored as "260".
                int ardvalue = lircvalue * 26;
                String arduino_to_string = Integer.toString(ardvalue);

                hex_linked_list.set(i, arduino_to_string);
            } else {
                // Same conversion as the first branch, hex word to decimal text, so "000A" becomes
                // "10".
                hex_linked_list.set(i, Integer.toString(Integer.parseInt(hex_linked_list.get(i), 16)));
            }
        }

        // Example: a frequency word of hex "0064" (100) gives 1000000 / 24.1246 ≈ 41451.46, which
        // the cast below truncates to 41451. A zero word makes this a division by 0.0, giving
        // Infinity, and the int cast turns that into Integer.MAX_VALUE.
        double bitlength_to_seconds = 1000000 / (cfi * 0.241246);
        int bitstring_to_int = (int) bitlength_to_seconds;
        String sampling_rate = Integer.toString(bitstring_to_int);

        // Prepended so that the frequency is element 0 when transmitPattern splits the string.
        hex_linked_list.add(0, sampling_rate);

        String joinedList = "";
        for (String item : hex_linked_list) {
            // Every item, including the last, is followed by a comma, so the result looks like
            // "41451,260,260,". transmitPattern's split ignores that trailing comma, but
            // write_irsend receives the string unchanged.
            joinedList += item + ",";
        }

        return joinedList;
    }

    /**
     * Looks up the legacy "irda" system service and its write_irsend method, used later during the onClick method.
     */
    public void initLegacyIr() {
        // Only reached below API 19 when the irda service is present.
        irService = getActivity().getSystemService("irda");
        // The method is looked up on the service object's run-time class, since no interface for
        // it is referenced here.
        Class irClass = irService.getClass();
        Class[] paramStringArg = new Class[1];
        paramStringArg[0] = String.class;
        try {
            // If write_irsend(String) is not found, the exception is printed and writeIrsendMethod
            // stays null, which onCreateView turns into hasIrSupport = false.
            writeIrsendMethod = irClass.getMethod("write_irsend", paramStringArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method initiates an instance of ConsumerIrManager, that will be used later during the onClick method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs on every onCreateView on API 19 and above, so a recreated view fetches the manager
        // again.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    @Override
    public void onClick(View view) {

        // Counted before the version check on every click, whether or not a code was sent.
        clickCount++;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);

            // log an analytics event every seventh button click
            if (clickCount == 7) {
                // Reset so that the next event comes after seven more clicks: events fire on
                // clicks 7, 14, 21 and so on of this view.
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is getActivity().getLocalClassName() with "_RC" appended.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // Logged as the join_group event, with group_id marking it as a button-click
                // tally.
                analytics.logEvent("join_group", bundle);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // No analytics event is logged below API 19; on this path the counter still rises but
            // is never reset.
            sendIrViaReflection(view);
        }
    }
}
