/*
 * Turns taps on a TV remote layout into infrared output, using ConsumerIrManager on API 19 and up
 * and a reflectively found irda write_irsend method below it. onCreateView inflates the layout,
 * makes this fragment the listener of its 30 key buttons, converts each key's Pronto hex code into
 * a comma-separated frequency-and-timing string with toTimingString, and looks up the IR service
 * for the running API level. onClick passes each tap to sendConsumerIr or sendLegacyIr, which look
 * the string up by view id. On API 19 and up every seventh key tap also logs an analytics event.
 * The flipper button has its own listener and only switches pages.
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

public class IrRemoteFragment21 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    /**
     * Root of the inflated layout; the flipper, its button and all keys are found inside it.
     */
    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts key taps passed to onClick. On API 19 and up it returns to 0 when it reaches 7, right
     * after the analytics event; below 19 it only grows.
     */
    int clickCount;

    Object irService; //legacy IR Service
    Method irWriteMethod; //legacy IR method
    ConsumerIrManager consumerIrManager; //android 4.4, 5.0+ IR service
    /**
     * Starts as the consumerir system feature flag in onCreateView; below API 19 it is then
     * replaced by whether write_irsend was found. Both send methods check it before transmitting.
     */
    Boolean hasIrEmitter;
    /**
     * Filled in onCreateView. A key with no entry here sends nothing when tapped, but the tap is still
     * counted.
     */
    SparseArray<String> codesByButtonId;


    /**
     * Used below API 19. It sends nothing unless the key has a code and write_irsend was
     * found.
     */
    private void sendLegacyIr(View v) {
        // Same lookup as sendConsumerIr: the view id selects the string built by toTimingString.
        String patternString = codesByButtonId.get(v.getId());
        if (patternString != null && hasIrEmitter && irWriteMethod != null) {
            try {
                // The whole string goes to write_irsend as built, frequency first and trailing
                // comma included; this path parses nothing.
                irWriteMethod.invoke(irService, patternString);

            } catch (IllegalArgumentException e) {
                // Each reflective failure is only printed, so the tap sends nothing and onClick
                // returns normally.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the stored string back into numbers: field 0 is the carrier frequency that transmit
     * takes in hertz, the remaining fields are the alternating on/off durations it takes in
     * microseconds.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {

        String patternString = codesByButtonId.get(v.getId());
        if (patternString != null && hasIrEmitter) {
            // The string ends with a comma, but String.split drops trailing empty fields, so e.g.
            // "38000,100,200," yields three fields, not four.
            String[] numString = patternString.split(",");
            // One slot fewer than the fields because field 0 is the frequency; the example above
            // gives the pattern {100, 200}.
            int[] pattern = new int[(numString.length) - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Fields are read shifted by one so that the frequency field is skipped.
                pattern[i] = Integer.parseInt(numString[i + 1]);
                Log.d("PATTERN", numString[i + 1]);
            }
            try {
                // The same frame is transmitted twice back to back, so each tap emits the code two
                // times.
                consumerIrManager.transmit(Integer.parseInt(numString[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(numString[0]), pattern);
                Log.d("FREQ", numString[0]);
            } catch (IllegalArgumentException e) {
                // A rejected transmit lands here, as does a non-numeric frequency field, since
                // NumberFormatException extends IllegalArgumentException; the error is only
                // printed and the tap ends.
                e.printStackTrace();
            }

        }
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay; all setup happens in onCreateView.
     */
    public  IrRemoteFragment21() {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters here: hasIrEmitter is set before the API check below may overwrite it, and
     * codesByButtonId is filled before the view is returned and can receive taps.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics= FirebaseAnalytics.getInstance(getContext());
        clickCount=0;

        flipperButton=rootView.findViewById(R.id.view_flipper_button);

        viewFlipper=rootView.findViewById(R.id.viewflipper);
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);//Fading in
        fadeOutAnimation =AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);//Fading out
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener instead of this fragment, so its taps are
        // neither counted nor sent as IR.
        flipperButton.setOnClickListener(new FirstFlipperNextListener(this));
        // Read once per view creation from the package manager; on API 19 and up this flag alone
        // decides whether sendConsumerIr transmits.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        //create listeners for each button
        Button muteButton = rootView.findViewById(R.id.mute);
        // Every key uses this fragment as its listener; onClick tells them apart only through the
        // view id, which is also the key of codesByButtonId.
        muteButton.setOnClickListener(this);
        Button powerOnOffButton = rootView.findViewById(R.id.powerOnOff);
        powerOnOffButton.setOnClickListener(this);
        Button buttonAv = rootView.findViewById(R.id.buttonAV);
        buttonAv.setOnClickListener(this);
        Button button0 = rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button buttonIndex = rootView.findViewById(R.id.index);
        buttonIndex.setOnClickListener(this);
        Button buttonChL = rootView.findViewById(R.id.Ch_list);
        buttonChL.setOnClickListener(this);
        Button buttonOkUp = rootView.findViewById(R.id.Ok_Up);
        buttonOkUp.setOnClickListener(this);
        Button buttonVolUp = rootView.findViewById(R.id.volume_UP);
        buttonVolUp.setOnClickListener(this);
        Button buttonChUp = rootView.findViewById(R.id.channel_UP);
        buttonChUp.setOnClickListener(this);
        Button buttonOkLeft = rootView.findViewById(R.id.Ok_left);
        buttonOkLeft.setOnClickListener(this);
        Button buttonOk = rootView.findViewById(R.id.Ok);
        buttonOk.setOnClickListener(this);
        Button buttonOkRight = rootView.findViewById(R.id.Ok_right);
        buttonOkRight.setOnClickListener(this);
        Button buttonVolDown = rootView.findViewById(R.id.volume_DOWN);
        buttonVolDown.setOnClickListener(this);
        Button buttonChDown = rootView.findViewById(R.id.channel_DOWN);
        buttonChDown.setOnClickListener(this);
        Button buttonOkDown = rootView.findViewById(R.id.OK_Down);
        buttonOkDown.setOnClickListener(this);
        Button buttonMenu = rootView.findViewById(R.id.menu_full);
        buttonMenu.setOnClickListener(this);
        Button buttonRed = rootView.findViewById(R.id.red);
        buttonRed.setOnClickListener(this);
        Button buttonGreen = rootView.findViewById(R.id.green);
        buttonGreen.setOnClickListener(this);
        Button buttonBlue = rootView.findViewById(R.id.blue);
        buttonBlue.setOnClickListener(this);
        Button buttonYellow = rootView.findViewById(R.id.yellow);
        buttonYellow.setOnClickListener(this);



        // Rebuilt on each onCreateView. Each Pronto code is converted once here, so the device
        // branch taken inside toTimingString is fixed for the life of this view.
        codesByButtonId = new SparseArray<>();
        //turn the button ID into the numeric string
        codesByButtonId.put(R.id.powerOnOff, toTimingString("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCE"));
        codesByButtonId.put(R.id.mute, toTimingString("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0045 0043 0045 0043 0044 0022 0022 0022 0DAD"));
        codesByButtonId.put(R.id.buttonAV, toTimingString("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0DCB"));
        codesByButtonId.put(R.id.button1, toTimingString("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0022 0021 0023 0021 0045 0021 0DA8"));
        codesByButtonId.put(R.id.button2, toTimingString("0000 0073 0000 000B 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0043 0DCE"));
        codesByButtonId.put(R.id.button3, toTimingString("0000 0073 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0044 0043 0023 0021 0045 0021 0023 0021 0DAB"));
        codesByButtonId.put(R.id.button4, toTimingString("0000 0073 0000 000B 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0043 0023 0021 0DC5"));
        codesByButtonId.put(R.id.button5, toTimingString("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0044 0044 0022 0DA7"));
        codesByButtonId.put(R.id.button6, toTimingString("0000 0073 0000 000B 0021 0022 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0045 0021 0023 0043 0DC8"));
        codesByButtonId.put(R.id.button7, toTimingString("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0022 0022 0022 0DA8"));
        codesByButtonId.put(R.id.button8, toTimingString("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0043 0022 0022 0022 0021 0DC9"));
        codesByButtonId.put(R.id.button9, toTimingString("0000 0073 0000 000C 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0043 0023 0021 0045 0021 0DA5"));
        codesByButtonId.put(R.id.button0, toTimingString("0000 0073 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0023 0021 0DC9"));
        codesByButtonId.put(R.id.index, toTimingString("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0043 0DCA"));
        codesByButtonId.put(R.id.Ch_list, toTimingString("0000 0073 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0043 0023 0021 0045 0021 0023 0021 0023 0021 0F6E"));
        codesByButtonId.put(R.id.volume_UP, toTimingString("0000 0073 0000 000B 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0022 0022 0DCE"));
        codesByButtonId.put(R.id.volume_DOWN, toTimingString("0000 0073 0000 000B 0022 0023 0021 0023 0043 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0045 0044 0045 0022 0DAD"));
        codesByButtonId.put(R.id.channel_UP, toTimingString("0000 0073 0000 000C 0022 0022 0043 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0022 0021 0045 0022 0022 0021 0023 0043 0023 0022 0DCF"));
        codesByButtonId.put(R.id.channel_DOWN, toTimingString("0000 0073 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0023 0021 0DAD"));
        codesByButtonId.put(R.id.menu_full, toTimingString("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0022 0021 0045 0022 0DAA"));
        codesByButtonId.put(R.id.Ok, toTimingString("0000 0073 0000 000B 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0045 0043 0045 0044 0022 0021 0023 0021 0DCE"));
        codesByButtonId.put(R.id.Ok_left, toTimingString("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0045 0021 0DAD"));
        codesByButtonId.put(R.id.Ok_right, toTimingString("0000 0073 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0043 0023 0022 0DCE"));
        codesByButtonId.put(R.id.Ok_Up, toTimingString("0000 0073 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0045 0022 0023 0022 0022 0043 0022 0022 0DD0"));
        codesByButtonId.put(R.id.OK_Down, toTimingString("0000 0073 0000 000C 0022 0023 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0022 0023 0022 0DAE"));
        codesByButtonId.put(R.id.red, toTimingString("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        codesByButtonId.put(R.id.green, toTimingString("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        codesByButtonId.put(R.id.blue, toTimingString("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        codesByButtonId.put(R.id.yellow, toTimingString("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
        // On API 19 and up the ConsumerIrManager is fetched even without an emitter. The
        // reflective lookup runs only below 19, and only when the irda service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Stores the ConsumerIrManager used by sendConsumerIr; on this path hasIrEmitter keeps
            // its feature-flag value.
            findConsumerIrService();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Looks up the irda service a second time and resolves write_irsend on the returned
            // object.
            findLegacyIrService();
            // Below 19 the feature flag is discarded: keys transmit exactly when write_irsend was
            // resolved.
            hasIrEmitter = irWriteMethod != null;
        }

        return rootView;
    }

    //method for converting from Pronto format frequency to a timing pattern
    protected String toTimingString(String pronto) {
        // Split on single spaces into hex words; a mutable ArrayList is needed because words are
        // removed from its front.
        List<String> proList = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // The first word is dropped without being read.
        proList.remove(0);
        // According to the Pronto file format, the second value decides carrier frequency.

        int carrier_freq = Integer.parseInt(proList.remove(0), 16);
        // The third and fourth words are dropped too, so only words from the fifth on become
        // timings; e.g. "0000 0064 0000 0001 0010 0020" keeps 0010 and 0020.
        proList.remove(0);
        proList.remove(0);
        for (int i = 0; i < proList.size(); i++) {
            // On API 19 before 4.4.3 each word becomes its plain decimal value, even on HTC
            // devices. On later 19 and up, or HTC below 19, the value is multiplied by 26, e.g.
            // 0x0010 gives 416. On any other device below 19 the words also become plain decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                proList.set(i, Integer.toString((Integer.parseInt(proList.get(i), 16))));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // intstead of getting frequency and calculating pulse time using frequency, simple multiplication using value 26 seems works fine.
                proList.set(i, Integer.toString((Integer.parseInt(proList.get(i), 16) * 26)));
            } else {
                proList.set(i, Integer.toString((Integer.parseInt(proList.get(i), 16))));
            }

        }
        // The carrier word becomes a frequency put at index 0 and truncated to int; e.g. a carrier
        // word of 0064 (100) gives 1000000 / (100 × 0.241246) = 41451. A carrier word of 0000
        // divides by zero in double arithmetic, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        proList.add(0, Integer.toString((int) (1000000 / (carrier_freq * 0.241246))));
        String freqAndTimingString = "";
        for (String tack : proList) {
            // Every element, the last included, is followed by a comma; with the example above on
            // a device taking the ×26 branch the result is "41451,416,832,".
            freqAndTimingString = freqAndTimingString + tack + ",";
        }
        return freqAndTimingString;
    }

    /**
     * Leaves irWriteMethod null, and so turns off legacy sending, when the irda service is absent
     * or has no public write_irsend(String) method.
     */
    public void findLegacyIrService() {
        irService = getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class<?> irSendClass = irService.getClass();
        Class<?>[] szParams = {String.class};
        try {
            // If the lookup fails, irWriteMethod stays null and sendLegacyIr sends nothing.
            irWriteMethod = irSendClass.getMethod("write_irsend", szParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void findConsumerIrService() {
        // Only fetches the manager; whether to transmit is decided by hasIrEmitter, not by this
        // lookup.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The count goes up before the version check, so taps still count toward the analytics event
     * even when nothing is transmitted, e.g. without an emitter.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT)
        {
            sendConsumerIr(v);
            // Logged only on API 19 and up: taps 7, 14, 21 and so on each log one join_group
            // event, since the counter restarts at 0 here.
            if(clickCount==7){
                clickCount=0;
                Bundle params=new Bundle();
                params.putString("group_id","Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package, with
                // _RC appended.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group",params);

            }
        }
        else if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT)
        {
            sendLegacyIr(v);
        }
    }
}
