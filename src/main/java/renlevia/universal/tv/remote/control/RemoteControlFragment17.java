/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code when one of its remote
 * buttons is tapped. onCreateView inflates the layout, attaches this fragment as click listener to
 * each remote button, and fills irCodeMap by running each button's space-separated hex code
 * through buildIrPattern into a comma-separated string. It also picks the IR path by SDK level:
 * ConsumerIrManager from KitKat on, or the reflected write_irsend method of the "irda" service
 * below it. onClick looks up the tapped button's string and hands it to sendConsumerIr, which
 * splits it into a frequency and an int array, or to sendLegacyIr, which passes the string on
 * unchanged. hasIrEmitter, the IR fields and irCodeMap are set in onCreateView and read on every
 * click, so that method must run before any click.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Fragment 17 uses ViewFlipper.
 */
public class RemoteControlFragment17 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Gets a SecondFlipperNextListener instead of this fragment, and has no irCodeMap entry, so it
     * never sends IR.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded from the application context and installed as the flipper's in and out animations in
     * onCreateView.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Set only by initConsumerIr, on KitKat and later; it stays null on older releases.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only by initLegacyIr; it stays null when the irda service has no public
     * write_irsend(String), and sendLegacyIr checks it before invoking.
     */
    Method writeIrsendMethod;
    /**
     * The instance write_irsend is invoked on; it is set in the same call as writeIrsendMethod.
     */
    Object irService;
    /**
     * A boxed Boolean, filled from PackageManager.hasSystemFeature in onCreateView, and below KitKat
     * from the "irda" lookup.
     */
    Boolean hasIrEmitter;

    //used for sending analytics data into firebase
    FirebaseAnalytics analytics;
    /**
     * Counts clicks routed through onClick; it is reset to 0 in onCreateView and after every
     * seventh click on the KitKat path.
     */
    int clickCount;

    //inflated layout of this fragment
    View rootView;

    /**
     * A map for converting from button viewID to IR pattern. This way, if
     * you want to modify the IR pattern, all you need to do is edit
     * the mapping.
     */
    SparseArray<String> irCodeMap;


    /**
     * Only forwards to the superclass; all IR and view state is set up in onCreateView, not
     * refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fires off an IR pattern.
     *
     * @param v The button.
     */
    private void sendLegacyIr(View v) {

        // A view id with no entry returns null, so nothing is sent; buttonAV is such a case, with
        // a listener but no put in onCreateView.
        String pattern = irCodeMap.get(v.getId());

        // If we have a valid pattern and the device has an
        // emitter, we can send IR.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            // The comma string is passed as the single String argument; whatever the reflected
            // call returns is ignored.
            try {
                // An exception thrown inside write_irsend arrives wrapped in
                // InvocationTargetException; all three reflective exceptions are only printed, so
                // a failed send gives the user no feedback.
                writeIrsendMethod.invoke(irService, pattern);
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
     * Fires off an IR pattern.
     *
     * @param v The button.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {

        /**
         * When using the consumer IR service, we still use the same IR pattern.
         * However, we have to split the pattern string by commas. The first
         * value becomes the carrier frequency. The rest of the pattern becomes
         * the pattern.
         */

        String pattern = irCodeMap.get(v.getId());

        // If we have a valid pattern and the device has an
        // emitter, we can send IR.
        if (pattern != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from buildIrPattern
            // adds no empty element: "259071,260,520," splits into three parts.
            String[] parts = pattern.split(",");
            // One slot fewer than parts, because parts[0] is the frequency; a string with no comma
            // yields a zero-length array.
            int[] patternArray = new int[parts.length - 1];


            // code below parses the pattern array and sends it

            int i = 0;

            while (i < patternArray.length) {
                // count keeps the slot index before i is pre-incremented, so slot k receives
                // parts[k+1]: with parts {"259071","260","520"}, slot 0 gets 260, slot 1 gets 520,
                // and the loop ends at i == 2.
                int count = i;

                // A non-numeric part throws NumberFormatException here, outside the try below, so
                // it is not caught in this method.
                patternArray[count] = Integer.parseInt(parts[++i]);
                Log.d("PATTERN", parts[i]);
            }

            try {
                // The frequency parse sits inside the try, and NumberFormatException is a subclass
                // of IllegalArgumentException, so a bad frequency is caught and printed just like
                // an IllegalArgumentException from transmit.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), patternArray);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a hex IR code into a comma-delimited string: the carrier
     * frequency first, followed by the pattern values.
     *
     * @param pattern_hex space-separated hex values
     * @return the comma-delimited pattern
     */
    protected String buildIrPattern(String pattern_hex) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> values = new ArrayList<>(Arrays.asList(pattern_hex.split(" ")));
        // The first four tokens are a header: the first is dropped, the second becomes
        // carrierFreq, and the third and fourth are dropped; only the tokens after them become the
        // pattern. Fewer than four tokens make a remove throw IndexOutOfBoundsException.
        values.remove(0);
        // Parsed as base 16, so "0010" gives 16.
        int carrierFreq = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);

        // Rewrites each remaining token in place as a decimal string, keeping their order and
        // count.
        for (int i = 0; i < values.size(); i++) {
            int microSeconds;

            /**
             * On KitKat before 4.4.3 the values are passed on as cycle counts. From
             * 4.4.3 on, and on HTC devices, each count is multiplied by 26.
             * On other devices the values are passed on as cycle counts too.
             */
            int sdk = Build.VERSION.SDK_INT;
            // RELEASE is compared as a string, lexicographically rather than numerically, so
            // "4.4.2" sorts before "4.4.3"; this branch applies only when the SDK level is exactly
            // KITKAT.
            if (sdk == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                microSeconds = Integer.parseInt(values.get(i), 16);
            } else if (sdk >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Since the first branch already took the early KitKat releases, this covers
                // KitKat 4.4.3 and later plus HTC devices below KitKat: "000A" becomes 10 * 26 =
                // 260.
                microSeconds = Integer.parseInt(values.get(i), 16) * 26;
            } else {
                // Only non-HTC devices below KitKat reach here, and the hex value is kept as is.
                microSeconds = Integer.parseInt(values.get(i), 16);
            }

            values.set(i, Integer.toString(microSeconds));
        }
        // Calculate the carrier frequency in Hz.
        values.add(0, Integer.toString((int) (1000000 / (carrierFreq * 0.241246))));

        // At this point the list starts with the converted carrier: carrierFreq 16 gives 16 *
        // 0.241246 = 3.859936, and 1000000 / 3.859936 is about 259071.65, which the int cast
        // truncates to 259071.
        String pattern = "";

        for (String str : values) {
            // Every value, the last included, is followed by a comma: tokens "0000 0010 0001 0000
            // 000A 0014" on KitKat 4.4.3 or later give "259071,260,520,".
            pattern += str + ",";
        }

        return pattern;
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. It is
     * only called when the "irda" service exists.
     */
    public void initLegacyIr() {
        // Requests the service by the raw name "irda"; onCreateView calls this only after checking
        // that this lookup is non-null.
        irService = getActivity().getSystemService("irda");
        Class<? extends Object> IrClass = irService.getClass();
        @SuppressWarnings("rawtypes")
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included; on failure the field
            // stays null and onCreateView then sets hasIrEmitter to false.
            writeIrsendMethod = IrClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // The irda service has no write_irsend method.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the platform ConsumerIrManager by the service name "consumer_ir", the value of
     * Context.CONSUMER_IR_SERVICE; onCreateView calls this on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * One handler for every remote button; the send methods use the view id to pick the pattern.
     */
    @Override
    public void onClick(View v) {

        // Incremented before the SDK branch, so legacy clicks are counted too, but only the KitKat
        // path resets the counter or logs.
        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // Clicks 1 to 6 only send; the 7th sends, logs one event and resets the count to 0, so
            // the next event follows the 14th click overall.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, for
                // example "MainActivity_RC" for an activity of that name.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logs the "join_group" event with the group and item ids as its two parameters.
                analytics.logEvent("join_group", bundle);
            }
        } else if (sdk < Build.VERSION_CODES.KITKAT) {
            // This path depends on initLegacyIr having run in onCreateView, which only happens when
            // hasIrEmitter is true.
            sendLegacyIr(v);
        }

    }

    /**
     * Builds all state that onClick reads: analytics, hasIrEmitter, irCodeMap and the IR fields; a
     * recreated view resets all of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-click analytics cycle each time the view is created.
        clickCount = 0;


        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The fragment itself is passed to the listener's constructor.
        flipButton.setOnClickListener(new SecondFlipperNextListener(this));


        // Asks the package manager for the consumer IR feature; assigned before any remote button
        // gets a listener. From KitKat on this flag alone gates sendConsumerIr, while below KitKat
        // it may be replaced by the reflection result further down.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each remote button is found by id and registered with this fragment; a layout lacking
        // one of these ids makes findViewById return null and the setOnClickListener call throw
        // NullPointerException.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        // Registered for clicks but never put into irCodeMap, so tapping it only increments
        // clickCount and sends nothing.
        Button AV = (Button) rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        Button digit_0 = (Button) rootView.findViewById(R.id.button0);
        digit_0.setOnClickListener(this);

        Button digit_1 = (Button) rootView.findViewById(R.id.button1);
        digit_1.setOnClickListener(this);

        Button digit_2 = (Button) rootView.findViewById(R.id.button2);
        digit_2.setOnClickListener(this);

        Button digit_3 = (Button) rootView.findViewById(R.id.button3);
        digit_3.setOnClickListener(this);

        Button digit_4 = (Button) rootView.findViewById(R.id.button4);
        digit_4.setOnClickListener(this);

        Button digit_5 = (Button) rootView.findViewById(R.id.button5);
        digit_5.setOnClickListener(this);

        Button digit_6 = (Button) rootView.findViewById(R.id.button6);
        digit_6.setOnClickListener(this);

        Button digit_7 = (Button) rootView.findViewById(R.id.button7);
        digit_7.setOnClickListener(this);

        Button digit_8 = (Button) rootView.findViewById(R.id.button8);
        digit_8.setOnClickListener(this);

        Button digit_9 = (Button) rootView.findViewById(R.id.button9);
        digit_9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button OK_left = (Button) rootView.findViewById(R.id.Ok_left);
        OK_left.setOnClickListener(this);

        Button OK = (Button) rootView.findViewById(R.id.Ok);
        OK.setOnClickListener(this);

        Button OK_right = (Button) rootView.findViewById(R.id.Ok_right);
        OK_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button touch = (Button) rootView.findViewById(R.id.OK_Down);
        touch.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Keys are view ids; each hex code is converted once here, so the device-dependent scaling
        // in buildIrPattern is fixed at view creation and sending only parses. The Ok_right code
        // is longer than the others, and buildIrPattern converts every token after the header
        // whatever their number.
        irCodeMap = new SparseArray<>();

            //                   Power_on/off
            irCodeMap.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                   Mute
            irCodeMap.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //                   1
            irCodeMap.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                  2
            irCodeMap.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //                   3
            irCodeMap.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                  4
            irCodeMap.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //           5
            irCodeMap.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //             6
            irCodeMap.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                7
            irCodeMap.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                  8
            irCodeMap.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                      9
            irCodeMap.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //            0
            irCodeMap.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //              Index
            irCodeMap.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                 Ch LIST
            irCodeMap.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //                     Volume up
            irCodeMap.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                  Volume Down
            irCodeMap.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                   Channel Up
            irCodeMap.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //                      Channel down
            irCodeMap.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //               MENU
            irCodeMap.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //              Ok
            irCodeMap.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //              Ok LEFT
            irCodeMap.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                 Ok RIGHT
            irCodeMap.put(R.id.Ok_right, buildIrPattern("0000 006D 004A 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49 0155 0055 0015 0E49 0155 0055 0015 34E1 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                    OK Up
            irCodeMap.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //                  OK Down
            irCodeMap.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                    Red
            irCodeMap.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                Green
            irCodeMap.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));

            //                Blue
            irCodeMap.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

            //                Yellow
            irCodeMap.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));


        // IR initialization.
        int sdk = Build.VERSION.SDK_INT;
        // Call the methods that initialize IR.
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            // Only sets consumerIrManager; hasIrEmitter keeps the feature flag read above.
            initConsumerIr();
        } else if (sdk < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // On older devices without the "irda" service, the reflection fields stay null.
            // sendLegacyIr then never reaches invoke, because of its hasIrEmitter check, which
            // is set here from whether write_irsend was found.
            initLegacyIr();
            // Below KitKat, with the irda service present, the feature flag is replaced by whether
            // the write_irsend lookup succeeded.
            hasIrEmitter = writeIrsendMethod != null;
        }

        // The inflated view, with its listeners and flipper animations attached, becomes the
        // fragment's view.
        return rootView;
    }

}
