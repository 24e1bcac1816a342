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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote control screen: each button id is mapped to a Pronto code, turned once at view creation
 * into a "frequency,pattern..." string, and transmitted on click through whichever IR service this
 * API level provides.
 */
public class RemoteControlFragment33 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Values are parseIrSignal output (frequency first, then pattern, with a trailing comma), not
     * the raw Pronto hex, despite the local names rawHex.
     */
    SparseArray<String> irCodes;


    //used on API 19 and up
    ConsumerIrManager consumerIrManager;
    //used on API 18 and down
    Object irService;
    Method irWriteMethod;
    View rootView;

    Boolean hasIrSupport;

    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;

    int clickCount;
    FirebaseAnalytics analytics;

    public RemoteControlFragment33() {
    }

    @Override
    public void onResume() {
        super.onResume();



    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        // Inflate the layout for this fragment

        rootView = layoutInflater.inflate(R.layout.view_flipper, container, false);
        flipButton = (Button)  rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new FlipperNextClickListener8(this));



        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // Boxed Boolean set here, and below KitKat again after the irda lookup; the send methods
        // unbox it, so they rely on this method having run first.
        hasIrSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button)  rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)  rootView.findViewById(R.id.yellow)).setOnClickListener(this);



        //IR codes in Pronto hex format, keyed by button id

        irCodes = new SparseArray<>();

        // Every code is parsed here, so a malformed string throws during view creation rather than
        // on click. Several buttons share identical strings (volume_UP and Ok_right, channel_UP
        // and Ok_Up, channel_DOWN and OK_Down, volume_DOWN and Ok_left, menu_full and Ok), so each
        // pair emits the same signal.
        irCodes.put(R.id.powerOnOff, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));

        irCodes.put(R.id.mute, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.buttonAV, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        irCodes.put(R.id.button1, parseIrSignal("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button2, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.button3, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.button4, parseIrSignal("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0040 0CC5"));

        irCodes.put(R.id.button5, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button6, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));

        irCodes.put(R.id.button7, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));

        irCodes.put(R.id.button8, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));

        irCodes.put(R.id.button9, parseIrSignal("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button0, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.volume_UP, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.volume_DOWN, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.channel_UP, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));

        irCodes.put(R.id.channel_DOWN, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.menu_full, parseIrSignal("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.Ok, parseIrSignal("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.Ok_left, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.Ok_right, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.Ok_Up, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));

        irCodes.put(R.id.OK_Down, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));


        irCodes.put(R.id.red, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.green, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.blue, parseIrSignal("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0040 0CC5"));

        irCodes.put(R.id.yellow, parseIrSignal("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));



        //initialize ConsumerIrManager on API 19 and up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs on KitKat and up without the feature check; transmission is still gated by
            // hasIrSupport.
            initConsumerIrService();
        }
        //initialize the legacy IR service for API 18 and down
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The legacy "irda" service is looked up only when the device provides one.
            if (getActivity().getSystemService("irda") != null)
            {
                initLegacyIrService();
                hasIrSupport = irWriteMethod != null;
            }
        }


        return rootView;
    }
    /**
     * Converts a raw hex string in the format "XXXX XXXX XXXX XXXX..." to a
     * comma-separated string of the carrier frequency followed by the pattern
     * values.
     *
     * @param hex A String in the format "XXXX XXXX XXXX XXXX..." where "XXXX"
     *            is a 4-digit hexadecimal number
     * @return A comma-separated String whose first value is the frequency
     */
    protected String parseIrSignal(String hex) {
        // Precondition: words separated by single spaces and at least four of them; fewer makes
        // the removes below throw, and a non-hex word throws NumberFormatException.
        ArrayList<String> patternList = new ArrayList<String>(
                Arrays.asList(hex.split(" ")));

        patternList.remove(0); // discard pronto type

        // Finding the carrier Frequency:
        int frequency = Integer.parseInt(patternList.remove(0), 16);

        // Convert the Pronto frequency word to Hz
        frequency = (int) (1000000
                / (Integer.valueOf(frequency).doubleValue() * 0.241246));

        // Drops the two words after the frequency; the pattern length is whatever words remain,
        // not what these words say.
        patternList.remove(0);
        patternList.remove(0);

        // Each word is a count of carrier cycles. On KITKAT before 4.4.3 it is kept as decimal
        // cycles; from 4.4.3 up, or on HTC, it is multiplied by 26, so 0x0020 = 32 becomes 832.
        // On any other device the word becomes its unscaled decimal count.
        for (int index = 0; index < patternList.size(); index++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                patternList.set(index, Integer.toString(Integer.parseInt(
                        patternList.get(index), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                patternList.set(index,
                        Integer.toString(Integer.parseInt(patternList.get(index), 16) * 26));
            } else {
                patternList.set(index, Integer.toString(Integer.parseInt(
                        patternList.get(index), 16)));
            }
        }

        // The frequency is inserted after the loop so it is never scaled by 26.
        patternList.add(0, Integer.toString(frequency));


        String txPattern = "";
        // Leaves a trailing comma, e.g. "36044,832,832,...,"; String.split drops the trailing
        // empty field, so readers get no extra element.
        for (String pstr : patternList) txPattern += pstr + ",";

        return txPattern;
    }


    /**
     * Creates a legacy IR Service (pre-KitKat) and looks up its
     * "write_irsend" method by reflection.
     */
    public void initLegacyIrService() {

        // Only reached when an "irda" service exists; getClass is called on whatever the system
        // returns for "irda".
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();

        Class[] paramString = {String.class};

        try {
            // The method is invoked later with the comma-separated string from parseIrSignal, not
            // the raw Pronto hex.
            irWriteMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grabs the ConsumerIrManager from the Android System; API 19 and up.
     *
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrService() {
        // Called on every device at KitKat and up; the result is used only when hasIrSupport is
        // true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends an IR signal through the legacy IR service by reflection; API 18
     * and below.
     *
     * @param view The view of the button that was clicked
     */
    private void sendIrViaReflection(View view) {
        String rawHex = irCodes.get(view.getId());

        // Buttons with no entry in irCodes, such as index and Ch_list, return null here and send
        // nothing.
        if (rawHex != null && hasIrSupport && irWriteMethod != null) {
            try {
                irWriteMethod.invoke(irService, rawHex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrSupport) {
                // no IR emitter on this device; nothing is sent
            }
        }
    }

    /**
     * Transmits an IR signal using the ConsumerIr interface; API 19 and above.
     *
     * @param view The view of the button that was clicked
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String rawHex = irCodes.get(view.getId());

        // Same guard as the legacy path: unmapped buttons and devices without IR do nothing.
        if (rawHex != null && hasIrSupport) {
            String irData = rawHex;
            String[] irDataArray = irData.split(",");
            // Element 0 is the frequency, so the pattern is one shorter than the split result.
            int[] pattern = new int[irDataArray.length - 1];

            for (int index = 0; index < pattern.length; index++) {
                pattern[index] = Integer.parseInt(irDataArray[index + 1]);
                Log.d("PATTERN", irDataArray[index + 1]);
            }
            try {
                // The code is transmitted twice back to back; removing one call halves the bursts
                // each click sends.
                consumerIrManager.transmit(Integer.parseInt(irDataArray[0]),
                        pattern);
                consumerIrManager.transmit(Integer.parseInt(irDataArray[0]),
                        pattern);
                Log.d("FREQ", irDataArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
        } else {
            if (!hasIrSupport) {
                // no IR emitter on this device; nothing is sent
            }
        }

    }

    /**
     * Sends the IR code of the clicked button and logs an analytics event
     * every seventh click on API 19 and up.
     *
     * @param view The View of the button that was clicked
     */
    @Override
    public void onClick(View view) {
        // Counts every click, including clicks on unmapped buttons that send nothing.
        clickCount += 1;

        //send ir on API 19 and Up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);

            //analytics for google firebase logging
            if(clickCount == 7){
                clickCount =  0;
                Bundle bundle = new Bundle();

                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);


            }
        }

        //send ir on API 18 and down
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrViaReflection(view);
        }


    }
}
