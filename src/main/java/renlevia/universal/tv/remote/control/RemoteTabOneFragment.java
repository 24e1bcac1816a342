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
 * Remote page whose buttons each map, by view id, to a prebuilt IR string. Clicks send it through
 * ConsumerIrManager on KitKat and later, or through a reflected write_irsend method on older
 * versions.
 */
public class RemoteTabOneFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button toggleButton;

    View rootView;
    ConsumerIrManager consumerIrManager;
    SparseArray<String> irCodes;

    /**
     * Boxed Boolean that is unboxed on every click, so it must be assigned in onCreateView before the view
     * is returned.
     */
    Boolean hasConsumerIr;
    Object irdaService; //Object to get an instance to the irda service
    Method writeIrsendMethod; //Method to transmit IR in older versions of Android

    /**
     * Counts clicks toward the analytics event in onClick. It is reset to 0 when it reaches 7.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    /**
     * Sends the stored string for the clicked view in the format built by parseIrPattern: carrier
     * frequency first, then pulse values, all comma separated. A view with no entry sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View view) {

            //Get the pattern from saved irCodes
            String irCode;
            irCode = irCodes.get(view.getId());

            if (irCode != null) {

                if (hasConsumerIr) {
                    //Make the pattern into a string array
                    String[] irCodePattern = irCode.split(",");
                    // split drops the trailing empty field left by the final comma, so length - 1
                    // is exactly the pulse count. For example, "38028,832,416," splits into three
                    // fields, giving two pulses.
                    int[] irPattern = new int[irCodePattern.length - 1];

                    for (int i = 1; i < irCodePattern.length; i++) {
                        // On API 19 and above, parseIrPattern stores only decimal text, so this
                        // parse succeeds for the codes built in onCreateView.
                        irPattern[i - 1] = Integer.parseInt(irCodePattern[i]);
                        Log.d("PATTERN", irCodePattern[i]);
                    }
                    try {
                        // NumberFormatException is an IllegalArgumentException, so a bad frequency
                        // field or a pattern rejected by transmit is only logged.
                        consumerIrManager.transmit(Integer.parseInt(irCodePattern[0]), irPattern);
                        // The same pattern goes out twice per press; removing one call halves the
                        // transmissions.
                        consumerIrManager.transmit(Integer.parseInt(irCodePattern[0]), irPattern);
                        Log.d("FREQ", irCodePattern[0]);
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

    //Uses Java's reflection API to call the write_irsend method
    private void sendIrCodeReflective(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null) {
            try {
                if (hasConsumerIr && writeIrsendMethod != null)
                    writeIrsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        toggleButton = rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        toggleButton.setOnClickListener(new FifthFlipperNextListener(this));

        //Find Buttons and register their onClick Listeners
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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


        //Store the IR codes of the buttons, parsed as per the API
        irCodes = new SparseArray<String>();

        // Keys are the view ids registered above; a button registered there without an entry here
        // sends nothing. Each string is converted once, for the API level of the running device.
        irCodes.put(R.id.powerOnOff, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));

        irCodes.put(R.id.mute, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));

        irCodes.put(R.id.buttonAV, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));

        irCodes.put(R.id.button1, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        irCodes.put(R.id.button2, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));

        irCodes.put(R.id.button3, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));

        irCodes.put(R.id.button4, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));

        irCodes.put(R.id.button5, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));

        irCodes.put(R.id.button6, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));

        irCodes.put(R.id.button7, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));

        irCodes.put(R.id.button8, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));

        irCodes.put(R.id.button9, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));

        irCodes.put(R.id.button0, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));//0

        irCodes.put(R.id.index, parseIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));

        irCodes.put(R.id.Ch_list, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0CC8"));


        irCodes.put(R.id.volume_UP, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        irCodes.put(R.id.volume_DOWN, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));

        irCodes.put(R.id.channel_UP, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        irCodes.put(R.id.channel_DOWN, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        irCodes.put(R.id.menu_full, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8")); //menu


        irCodes.put(R.id.Ok, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));

        irCodes.put(R.id.Ok_left, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));

        irCodes.put(R.id.Ok_right, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"));

        irCodes.put(R.id.Ok_Up, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"));

        irCodes.put(R.id.OK_Down, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA8"));


        irCodes.put(R.id.red, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));

        irCodes.put(R.id.green, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC8"));

        irCodes.put(R.id.blue, parseIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA8"));

        irCodes.put(R.id.yellow, parseIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC8"));

        //Obtain an instance of the IR service for this Android version

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIrManager();
        else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getActivity().getSystemService("irda") != null) {
            // Below KitKat the reflective service is looked up only when the "irda" service
            // exists. From KitKat on, initConsumerIrManager runs regardless of hasConsumerIr.
            initIrdaService();
            hasConsumerIr = writeIrsendMethod != null;

        }

        return rootView;
    }

    //Method to parse the Hexadecimal IR pattern to a Decimal Int pattern to send to the API

    protected String parseIrPattern(String pattern) {
        // Input is space-separated four-digit hex words: a leading word, the frequency word, two
        // burst-pair counts, then the on/off counts. The two counts are discarded, so every word
        // after the fourth is sent as a pulse. Fewer than four words throws
        // IndexOutOfBoundsException. Example frequency: a word of 006D is 109, and 1E06 / (109 *
        // 0.241246) is about 38028.9, truncated to 38028. The result holds the frequency followed
        // by each pulse, every value ending in a comma.
        List<String> pulsePattern = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        //Remove Pronto Code
        pulsePattern.remove(0); //0000

        //Get the intended frequency by reading the 2nd int from the pattern
        int irFrequency = Integer.parseInt(pulsePattern.remove(0), 16);

        //Remove unnecessary numbers from the pattern
        //XXXX - the size of the lead-in-burst
        pulsePattern.remove(0);

        //YYYY - the size of the lead-out-burst
        pulsePattern.remove(0);

       /* ZZZZ - an even numbered number of integers that represent the sequence of on/off bursts that
                make up repeating carrier bursts, each integer representing one on or off burst pair.
                On bursts are odd indexed numbers and the number is the count of carrier bursts.
                Off bursts are even index integers, the number representing nothing transmitted. */

        //Convert the hex pulse counts of the On/Off bursts

        for (int i = 0; i < pulsePattern.size(); i++) {
            //Check the API Level
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                //On API 19 before 4.4.3 the counts are passed on as decimal values
                int dec = Integer.parseInt(pulsePattern.get(i), 16);
                // On API 19 before 4.4.3 a word of 0020 becomes 32.
                String s = Integer.toString(dec);
                pulsePattern.set(i, s);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //Newer Android Devices and HTC devices get the counts multiplied by 26
                int dec = (26 * Integer.parseInt(pulsePattern.get(i), 16));
                // This test comes after the API 19 before 4.4.3 one, so HTC devices there get
                // plain counts. Here 0020 becomes 26 * 32 = 832. Below API 19 on other makers
                // the counts are passed on as decimal values too.
                String s = Integer.toString(dec);
                pulsePattern.set(i, s);
            } else {
                pulsePattern.set(i, Integer.toString(Integer.parseInt(pulsePattern.get(i), 16)));
            }
        }
        //In the PRONTO mode, multiplying the frequency value by the unit pulse
        //time which is 0.241246, gives us the timeperiod.
        //1000000/timePeriod in micro seconds gives us the frequency in Hertz.

        double frequency = 1E06 / (irFrequency * 0.241246);
        //Convert to int
        int integerFrequency = (int) frequency;

        //First value in array gives frequency
        pulsePattern.add(0, Integer.toString(integerFrequency));

        //Convert the string array into a single string
        String irString = "";
        // Every value, the last included, gets a comma, so the string always ends with ','.
        for (String number : pulsePattern)
            irString += number + ",";

        //Return the string with the ir pattern
        return irString;
    }

    /**
     * Looks up a public write_irsend(String) on the object returned for "irda". If the lookup
     * fails, the stack trace is printed and writeIrsendMethod is left unassigned.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        //Contains the single argument of the write_irsend method
        //write_irsend(String irCode)
        Class[] irdaClassParams = new Class[1];
        irdaClassParams[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", irdaClassParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    //Instantiate the ConsumerIrManager
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // Runs on every KitKat or later device, whether or not the IR feature was reported.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //Called when onClick Events are obtained on buttons
    //Send the actual IR Codes
    @Override
    public void onClick(View v) {
        // Counted before the version check, so below KitKat the count grows without ever being
        // reset or logged.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);

            // Resetting here logs one event per seven clicks on KitKat and later. Clicks on views
            // without a code still count.
            if (clickCount == 7) { //log every seventh button click
                clickCount = 0;
                Bundle param = new Bundle();
                param.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                param.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, param);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrCodeReflective(v);
    }
}
