/*
 * Shows a remote-control screen whose pages switch with fades, and sends an infrared code for each
 * button tap. onCreateView must run first: it converts every button's hex word list into a comma
 * string through parseIrCode, sets hasIrBlaster, and picks ConsumerIrManager on KitKat and later
 * or a reflected write_irsend method on an "irda" service on older devices. onClick uses the API
 * level to choose between transmitIrPattern and sendViaReflection. Both senders read the same
 * string format, frequency first. On KitKat and later every seventh tap also logs an analytics
 * event.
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

public class RemoteControlFragment91 extends androidx.fragment.app.Fragment implements View.OnClickListener {


    /**
     * Public write_irsend(String) method that initLegacyIr finds on the irda service. It stays
     * null on KitKat and later and when the lookup fails, and sendViaReflection then skips every
     * tap.
     */
    Method irsendMethod;
    /**
     * Object that irsendMethod is invoked on; only initLegacyIr sets it.
     */
    Object irService;
    /**
     * Obtained by initConsumerIr on KitKat and later; transmitIrPattern sends through it.
     */
    ConsumerIrManager consumerIrManager;
    // Sparse array to store <buttonID, frequencyPattern> pair.
    SparseArray<String> irCodes;

    /**
     * Counts taps on every remote button on both API paths. onCreateView resets it to zero, and on
     * KitKat and later it is reset again after each seventh tap. Below KitKat it is only ever
     * incremented.
     */
    int tapCount;
    FirebaseAnalytics analytics;


    /**
     * Set from FEATURE_CONSUMER_IR when the view is created, or before KitKat from the write_irsend
     * lookup; both send methods do nothing while it is false.
     */
    Boolean hasIrBlaster;

    View rootView;

    Button flipButton;

    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Sender used below KitKat. It hands the clicked button's whole parsed string, frequency
     * first, to write_irsend. Nothing is sent when the id has no code, hasIrBlaster is false or
     * the method was not found. Reflection failures are printed and swallowed, so a tap never
     * throws from here.
     */
    private void sendViaReflection(View v) {

        String value = irCodes.get(v.getId());


        // hasIrBlaster is unboxed here, so it must already be set; onCreateView sets it before
        // returning the view.
        if ((null != value) && (hasIrBlaster) && (irsendMethod != null)) {
            try {
                irsendMethod.invoke(irService, value);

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
     * Sender used on KitKat and later: splits the clicked button's parsed string into a carrier
     * frequency and an int pattern. Example: "37683,884,884," splits into three parts because
     * Java's split drops the trailing empty piece, giving frequency 37683 and irPattern [884,
     * 884].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {

        String value = irCodes.get(v.getId());

        if ((null != value) && (hasIrBlaster)) {
            // First index contains the transmission frequency, the remaining elements
            // contain IR pattern in the form on-off-on...

            String[] pattern = value.split(",");

            // One slot fewer than the parts, because part zero is the frequency. A string that
            // holds only a frequency gives an empty pattern.
            int[] irPattern = new int[pattern.length - 1];

            for (int i = 0; i < irPattern.length; i++) {
                // A part that is not a decimal number throws NumberFormatException here, outside
                // the try below.
                irPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // The same frame goes out twice in a row at the same frequency; removing one call
                // sends it only once per tap.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irPattern);
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the view and all infrared state in one pass. onClick relies on irCodes and
     * hasIrBlaster, which are only set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {


        rootView = inflater.inflate(
                R.layout.view_flipper,
                container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        tapCount = 0;


        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().
                getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().
                getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener holding this fragment. The remote buttons below
        // all share this fragment as their listener, and onClick tells them apart by view id.
        flipButton.setOnClickListener(new VtNextClickListener(this));


        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // The feature flag is only the first value: on older devices that have an irda service it
        // is replaced below by the result of the reflection lookup.
        hasIrBlaster = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        // Every button registered from here on also has an entry in irCodes below, so a tap on any
        // of them finds a code.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);
        Button ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);
        Button volume_up = (Button) rootView.findViewById(R.id.volume_UP);
        volume_up.setOnClickListener(this);
        Button channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);
        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);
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

        // Button ID and IR pattern pairs
        irCodes = new SparseArray<>();
        // Codes are converted here, not stored as raw hex, because parseIrCode's scaling depends
        // on the running device's API level, release and manufacturer. The stored value is the
        // comma string, frequency first.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCA"));
        irCodes.put(R.id.mute, parseIrCode("0000 006E 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0045 0022 0022 0021 0023 0043 0022 0022 0044 0022 0DA9"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006E 0000 000D 0043 0023 0021 0022 0022 0022 0022 0023 0022 0044 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0DA9"));
        irCodes.put(R.id.button1, parseIrCode("0000 006E 0000 000D 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0DA9"));
        irCodes.put(R.id.button2, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0DCC"));
        irCodes.put(R.id.button3, parseIrCode("0000 006E 0000 000D 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0021 0F6E"));
        irCodes.put(R.id.button4, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC5"));
        irCodes.put(R.id.button5, parseIrCode("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0DA3"));
        irCodes.put(R.id.button6, parseIrCode("0000 006E 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCB"));
        irCodes.put(R.id.button7, parseIrCode("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0021 0DA9"));
        irCodes.put(R.id.button8, parseIrCode("0000 006E 0000 000C 0022 0022 0021 0023 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0DC8"));
        irCodes.put(R.id.button9, parseIrCode("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0044 0022 0DA3"));
        irCodes.put(R.id.button0, parseIrCode("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0DC5"));
        irCodes.put(R.id.index, parseIrCode("0000 006E 0000 000B 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0043 0023 0021 0045 0043 0DCB"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006E 0000 000B 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0023 0022 0023 0021 0045 0043 0DCC"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCC"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006E 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0023 0021 0022 0022 0045 0021 0DAB"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006E 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0023 0021 0DCC"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0045 0021 0DAC"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0022 0023 0022 0022 0043 0045 0021 0022 0022 0DA8"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006E 0000 000C 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0022 0023 0022 0DAB"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006E 0000 000B 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0043 0044 0022 0DA7"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0045 0021 0023 0043 0DCF"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006E 0000 000C 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCD"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006E 0000 000C 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
        irCodes.put(R.id.red, parseIrCode("0000 006E 0000 000B 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0045 0022 0023 0022 0DAB"));
        irCodes.put(R.id.green, parseIrCode("0000 006E 0000 000B 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0045 0043 0045 0021 0023 0043 0023 0021 0DCC"));
        irCodes.put(R.id.blue, parseIrCode("0000 006E 0000 000B 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0045 0022 0023 0022 0022 0043 0DCC"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006E 0000 000B 0044 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0022 0022 0043 0045 0021 0DA9"));

        // Select appropriate infrared handler (Platform specific)
        int APILevel = android.os.Build.VERSION.SDK_INT;

        // KitKat and later always get ConsumerIrManager, even without an IR blaster;
        // transmitIrPattern checks hasIrBlaster on each tap. Older devices load the reflected
        // service only when it exists, and the flag then says whether write_irsend was found.
        if (APILevel >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((APILevel < android.os.Build.VERSION_CODES.KITKAT) && (getActivity().getSystemService("irda") != null)) {
            initLegacyIr();
            hasIrBlaster = irsendMethod != null;
        }


        return rootView;
    }


    /**
     * Turns a space-separated hex word list into the comma string both senders read. It drops the
     * first word, turns the second into a frequency as 1,000,000 / (word × 0.241246), drops the
     * next two, converts each remaining word to decimal, scaled by 26 on 4.4.3 and later or on
     * HTC, and puts the frequency in front. Example: 006E is 110, and 1,000,000 / 26.537 truncates
     * to 37683; 006D gives 38028. Fewer than four words throws IndexOutOfBoundsException, and a
     * non-hex word throws NumberFormatException.
     */
    protected String parseIrCode(String p) {


        List<String> items = new ArrayList<>(Arrays.asList(p.split(" ")));

        // The first word is discarded without any check. A carrier word of 0000 would divide by
        // zero in double arithmetic, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        items.remove(0);  // 0000 // Remove the encoding symbol

        // Calculate the frequency from the carrier period word
        int frequency = (int) (1000000 /
                (Integer.parseInt(items.remove(0), 16) * 0.241246));

        // Remove the two sequence length entries
        items.remove(0);
        // After these removals only duration words remain, so the loop converts every remaining
        // item.
        items.remove(0);



        // Process code
        for (int i = 0; i < items.size(); i++) {
            int value;

            // On API 19 before 4.4.3 the words are only turned into decimal text: 0x0022 becomes
            // "34".
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                    && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {

                // The release check compares strings lexicographically, so "4.4" and "4.4.2" both
                // count as earlier than "4.4.3".
                value = Integer.parseInt(items.get(i), 16);

                items.set(i, Integer.toString(value));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {

                // WORKAROUND - Need to multiply each value by 26 on
                // KitKat 4.4.3 and later and on HTC devices
                value = 26 * Integer.parseInt(items.get(i), 16);

                items.set(i, Integer.toString(value));
            } else {
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }
        }
        // Below KitKat on non-HTC devices durations become unscaled decimal text too. The
        // frequency is inserted after the loop so it is never converted.
        items.add(0, Integer.toString(frequency));


        // Every part, the last included, is followed by a comma. write_irsend receives the string
        // unchanged, and transmitIrPattern's split drops the empty piece at the end.
        String res = "";
        for (String re : items) {
            res += re + ",";
        }
        return res;
    }

    /**
     * Precondition: the irda system service exists, which onCreateView checks before calling this;
     * on null, getClass would throw. A missing write_irsend is only printed and leaves
     * irsendMethod null, so onCreateView then sets hasIrBlaster to false.
     */
    public void initLegacyIr() {

        irService = getActivity().getSystemService("irda");

        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only fetches the service. Whether taps transmit is decided by hasIrBlaster, which comes from
     * the system feature check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Every registered remote button lands here. The API-level split must match the one in
     * onCreateView, because each sender uses only the state its own path initialised.
     */
    @Override
    public void onClick(View v) {

        tapCount++;

        int APILevel = android.os.Build.VERSION.SDK_INT;

        if (APILevel >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);

            // Logs one join_group event whose item id is the activity's local class name plus
            // "_RC", then starts the count again.
            if (tapCount == 7) {
                tapCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.
                        Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.
                        Param.ITEM_ID, getActivity().getLocalClassName()
                        + "_RC");
                analytics.logEvent("join_group", bundle);
            }


        } else if (APILevel < android.os.Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged, so tapCount keeps growing without a
            // reset.
            sendViaReflection(v);
        }
    }


}
