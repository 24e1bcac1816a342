/*
 * Turns a fixed table of hex IR codes into device-specific timing strings and sends one when a
 * remote button is clicked. onCreateView wires each button to onClick and converts each code once
 * through toIrTimings into irPatterns, keyed by view id. It then picks a backend by SDK level:
 * ConsumerIrManager from 19, otherwise the reflective irda write method. onClick looks up the
 * clicked view's pattern and hands it to the matching sender, which checks hasIrEmitter first. The
 * shared fields are only valid after onCreateView has run, and on SDK 19 and above every seventh
 * click also logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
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
 * Implements OnClickListener itself, so one handler serves every remote button and tells them
 * apart by view id.
 */
public class IrRemoteFragment37 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks toward the analytics event and is reset to zero each time it reaches seven on
     * SDK 19 and above.
     */
    int clickCount;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set only from SDK 19 by useConsumerIrService and stays null on older devices.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Object returned by the legacy irda system service, called through irWriteMethod by
     * reflection.
     */
    Object irService;
    /**
     * write_irsend(String) found by reflection; it stays null when the lookup fails, and
     * onCreateView then uses that to clear hasIrEmitter.
     */
    Method irWriteMethod;
    /**
     * Boxed flag read by both senders; first set from the consumer-IR system feature, then
     * replaced below SDK 19 by whether the reflective lookup worked.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its converted timing string; ids with no entry give null, so
     * their clicks send nothing.
     */
    SparseArray<String> irPatterns;

    /**
     * Converts one space-separated hex code into a comma list whose first value comes from the
     * frequency field and whose rest are converted durations. The first four fields are header, so
     * shorter input throws, and every field must parse as hex. Example: "0000 0064 0000 0001 0010
     * 0018" gives frequency 100, then 1000000 / (100 * 0.241246) = 41451. On SDK 19 from 4.4.3 the
     * timings 16 and 24 become 416 and 624, so the result is "41451,416,624," with a trailing
     * comma.
     */
    protected String toIrTimings(String irPattern) {

        // split the pattern into chunks
        List<String> timings = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));

        // remove first column
        timings.remove(0);

        // determine frequency
        int freq = Integer.parseInt(timings.remove(0), 16);

        // remove sequence indicator
        timings.remove(0);
        // The third and fourth header fields are dropped unread, so only durations remain in the
        // list.
        timings.remove(0);

        // convert the timings for the running platform
        for (int i = 0; i < timings.size(); i++) {
            int newTiming;
            // On SDK 19 before 4.4.3 each hex timing becomes its plain decimal value. From 4.4.3
            // on, or on HTC below 19, it is also multiplied by 26, so "0010" becomes 16 or 416.
            // Other devices below 19 also get the plain decimal value.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                newTiming = Integer.parseInt(timings.get(i), 16);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                newTiming = Integer.parseInt(timings.get(i), 16) * 26;
            else
                newTiming = Integer.parseInt(timings.get(i), 16);

            // Replaces in place, so the list keeps its size and the loop index walks the same list
            // it rewrites.
            timings.set(i, Integer.toString(newTiming));
        }

        // add frequency
        timings.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // Each value, the frequency included, is followed by a comma, so the string ends with one;
        // String.split in transmitConsumerIr drops the trailing empty field.
        String result = "";
        for (String s : timings)
            result += s + ",";

        return result;

    }

    /**
     * Looks up write_irsend(String) on whatever object the irda service returns. A missing method
     * leaves irWriteMethod null and clears hasIrEmitter. onCreateView calls this only after
     * checking that the service is not null.
     */
    public void useLegacyIrService() {

        // get the IR service
        irService = getActivity().getSystemService("irda");

        // get the irWriteMethod method
        Class irClass = irService.getClass();
        Class[] irTypes = new Class[1];
        irTypes[0] = String.class;
        try {
            irWriteMethod = irClass.getMethod("write_irsend", irTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrEmitter = false;
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void useConsumerIrService() {
        // Only fetches the manager; whether it can send is left to hasIrEmitter from the system
        // feature check.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Passes the whole stored timing string, trailing comma included, as the single argument of
     * write_irsend. Reflection failures are printed and swallowed, so a failed send leaves the
     * click with no effect.
     */
    private void sendLegacyIr(View v) {
        String pattern = null;

        // get the pattern for the pressed button
        pattern = irPatterns.get(v.getId());

        // send the pattern if pattern and transmitter is available
        if (pattern != null && hasIrEmitter) {
            try {
                irWriteMethod.invoke(irService, pattern);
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
     * Splits the stored string back into numbers. The first goes to ConsumerIrManager.transmit as
     * the carrier frequency and the rest become the duration array. With "41451,416,624," the
     * array is {416, 624} and the frequency is 41451.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String pattern = null;

        // get the pattern for the pressed button
        pattern = irPatterns.get(v.getId());

        // send the pattern if pattern and transmitter is available
        if (pattern != null && hasIrEmitter) {

            // split the pattern in digits
            String[] digits = pattern.split(",");

            // parse the digits
            int[] irPattern = new int[digits.length - 1];
            // Starts at 1 because index 0 holds the frequency, which is why the array is one
            // shorter than digits.
            for (int i = 1; i < digits.length; i++) {
                irPattern[i - 1] = Integer.parseInt(digits[i]);
                android.util.Log.d("PATTERN", digits[i]);
            }

            // transmit
            try {
                // The same pattern is sent twice, back to back.
                consumerIrManager.transmit(Integer.parseInt(digits[0]), irPattern);
                consumerIrManager.transmit(Integer.parseInt(digits[0]), irPattern);
                android.util.Log.d("FREQ", digits[0]);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from transmit is printed rather than rethrown, so
                // the click handler carries on.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates the layout, wires each remote button to onClick, builds the pattern table and picks
     * the IR backend. hasIrEmitter must be set before the backend choice below, which resets it
     * below SDK 19.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform fade resources, so each flip cross-fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperPage3NextListener(this));
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // Initial emitter flag from the consumer-IR system feature; below SDK 19 it may be
        // overwritten at the end of this method.
        hasIrEmitter = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Every button below shares this fragment as its listener, and onClick tells them apart
        // only through irPatterns.
        Button mute=(Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOFF=(Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOFF.setOnClickListener(this);

        Button AV=(Button) rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        Button button0=(Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1=(Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2=(Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3=(Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4=(Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5=(Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6=(Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7=(Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8=(Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9=(Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index=(Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_list=(Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button OK_Up=(Button) rootView.findViewById(R.id.Ok_Up);
        OK_Up.setOnClickListener(this);

        Button volume_Up=(Button) rootView.findViewById(R.id.volume_UP);
        volume_Up.setOnClickListener(this);

        Button channel_UP=(Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button OK_left=(Button) rootView.findViewById(R.id.Ok_left);
        OK_left.setOnClickListener(this);

        Button OK=(Button) rootView.findViewById(R.id.Ok);
        OK.setOnClickListener(this);

        Button OK_right=(Button) rootView.findViewById(R.id.Ok_right);
        OK_right.setOnClickListener(this);

        Button volume_DOWN=(Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_down=(Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);

        Button OK_down=(Button) rootView.findViewById(R.id.OK_Down);
        OK_down.setOnClickListener(this);

        Button menu=(Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        // The four color buttons are wired but get no irPatterns entry, so their clicks find a
        // null pattern and send nothing, though on SDK 19 and above they still count toward
        // clickCount.
        Button red=(Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green=(Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue=(Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow=(Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // set ir transmit signals of the codes for each specific button
        irPatterns = new SparseArray<String>();
        // All codes are converted once here, so the platform checks in toIrTimings apply to the
        // device the view is created on. Each key is the same view id looked up above.
        irPatterns.put(R.id.powerOnOff, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        irPatterns.put(R.id.mute, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.buttonAV, toIrTimings("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        irPatterns.put(R.id.button1, toIrTimings("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0444"));
        irPatterns.put(R.id.button2, toIrTimings("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        irPatterns.put(R.id.button3, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irPatterns.put(R.id.button4, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.button5, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irPatterns.put(R.id.button6, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.button7, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.button8, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        irPatterns.put(R.id.button9, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irPatterns.put(R.id.button0, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.index, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
        // Longer than the other codes; toIrTimings accepts any number of durations after the four
        // header fields.
        irPatterns.put(R.id.Ch_list, toIrTimings("0000 0067 0000 0010 0061 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 02fc"));
        irPatterns.put(R.id.volume_UP, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.Ok_Up, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
        irPatterns.put(R.id.channel_UP, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irPatterns.put(R.id.Ok_left, toIrTimings("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        irPatterns.put(R.id.Ok, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        irPatterns.put(R.id.Ok_right, toIrTimings("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        irPatterns.put(R.id.volume_DOWN, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        irPatterns.put(R.id.OK_Down, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
        irPatterns.put(R.id.channel_DOWN, toIrTimings("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
        irPatterns.put(R.id.menu_full, toIrTimings("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));

        int API = Build.VERSION.SDK_INT;
        // From SDK 19 the ConsumerIrManager is fetched whether or not an emitter was reported.
        // Below 19 the legacy service is set up only when the irda service exists.
        if (API >= 19)
            useConsumerIrService();
        else if (API < 19 && getActivity().getSystemService("irda") != null) {
            useLegacyIrService();
            // Below SDK 19, emitter availability comes from whether write_irsend was found,
            // replacing the feature flag read earlier.
            hasIrEmitter = irWriteMethod != null;
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Counted before the SDK branch, so every click increments it on both paths.
        clickCount++;
        int API = Build.VERSION.SDK_INT;
        if (API >= 19) {
            transmitConsumerIr(view);
            // On SDK 19 and above the seventh click logs a join_group event and restarts the
            // count, so events fire at clicks 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name plus _RC, so events from
                // different host activities stay separate.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        } else if (API < 19)
            sendLegacyIr(view);
    }
}
