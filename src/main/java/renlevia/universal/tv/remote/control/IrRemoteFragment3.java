/*
 * Shows a TV remote layout in a view flipper whose buttons send infrared codes. When the view is
 * created, each button's view id is mapped to a code built by encodeIrCode. That code is a
 * comma-separated string of a carrier frequency followed by durations, scaled to suit the running
 * device. The platform version picks the send path: from API 19 the string is split back into
 * numbers and passed to ConsumerIrManager, while older devices hand the whole string to a
 * write_irsend method looked up by reflection on the "irda" system service. onCreateView must run
 * before any send, since it fills the code table, the IR handles and hasIrBlaster that both send
 * methods read.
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
 * Serves as the click listener for every remote button, while the flipper button gets its own
 * FlipperNextClickHandler built with this fragment.
 */
public class IrRemoteFragment3 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Keys are button view ids and values are encoded "frequency,duration,...," strings; an id
     * without an entry yields null, which both send methods treat as nothing to send.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIr;
    /**
     * Boxed flag first set from the consumerir feature check and, below API 19, replaced by
     * whether write_irsend was found; both send paths unbox it, so it must be set before any click
     * arrives.
     */
    Boolean hasIrBlaster;

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Set only on the pre-19 path by initIrdaService; irsendMethod stays null when the reflective
     * lookup fails.
     */
    Object irService;
    Method irsendMethod;
    FirebaseAnalytics analytics;

    /**
     * Counts presses so analytics is logged once per seven clicks instead of on every press.
     */
    int clickCount;

    private void sendViaIrda(View v) {
        // The view id picks the code, so one method serves every button registered in
        // onCreateView.
        String irString = irCodes.get(v.getId());

        if (irString != null) {
            // Nothing is sent when hasIrBlaster is false; below 19 it says whether write_irsend
            // was found.
            if (this.hasIrBlaster && irsendMethod != null) {
                try {
                    // The encoded string goes through unchanged, trailing comma included; any
                    // reflection failure is only printed, and the press then sends nothing.
                    irsendMethod.invoke(irService, irString);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @TargetApi(23)
    private void transmitPattern(View v) {
        String irString = irCodes.get(v.getId());

        if (irString != null) {
            if (this.hasIrBlaster) {
                // split drops trailing empty strings, so the comma at the end of an encoded code
                // adds no empty token; "38028,520,1560," gives three tokens.
                String[] stringPattern = irString.split(",");

                // One slot fewer than the tokens because token 0 is the carrier frequency; for the
                // example above the pattern is {520, 1560}.
                int[] irSequence = new int[stringPattern.length - 1];
                for (int i = 0; i < irSequence.length; i++) {
                    irSequence[i] = Integer.parseInt(stringPattern[i + 1]);
                    Log.d("PATTERN", stringPattern[i + 1]);
                }

                try {
                    // consumerIr comes from initConsumerIr; an IllegalArgumentException from
                    // transmit is printed and swallowed, so a rejected pattern just sends nothing.
                    consumerIr.transmit(Integer.parseInt(stringPattern[0]), irSequence);
                    Log.d("FREQ", stringPattern[0]);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view for the framework to attach.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Kept for onClick, which logs a grouped event every seventh press.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperNextClickHandler(this));

        // Checked before any button can be clicked; below API 19 this value may be overwritten
        // further down.
        this.hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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

        // Filled after the listeners are attached but before the view is returned, so no click can
        // meet an empty table; every id registered above gets an entry here.
        this.irCodes = new SparseArray<>();

        // Each code is encoded once here, so the device checks inside encodeIrCode fix the
        // duration scaling for this device up front rather than on each press.
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0356"));
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));
        irCodes.put(R.id.button1, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        irCodes.put(R.id.button2, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        irCodes.put(R.id.button3, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        irCodes.put(R.id.button4, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        irCodes.put(R.id.button5, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        irCodes.put(R.id.button6, encodeIrCode("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        irCodes.put(R.id.button7, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0365"));
        irCodes.put(R.id.button8, encodeIrCode("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));
        irCodes.put(R.id.button9, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));
        irCodes.put(R.id.button0, encodeIrCode("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03E0"));
        irCodes.put(R.id.index, encodeIrCode("0000 006D 0001 0011 013F 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 02F5"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 02C2"));
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 006D 0001 0011 013F 00A0 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0356"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 032E"));
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 03A6"));
        irCodes.put(R.id.menu_full, encodeIrCode("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 033D"));
        irCodes.put(R.id.Ok, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 03B7"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 0014 0014 033D"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 0014 0014 0365"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 033C"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 0314"));
        irCodes.put(R.id.red, encodeIrCode("0000 006C 0001 0011 0142 00A2 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 033B"));
        irCodes.put(R.id.green, encodeIrCode("0000 006C 0001 0011 0142 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0312"));
        irCodes.put(R.id.blue, encodeIrCode("0000 006C 0001 0011 0142 00A2 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EA"));
        irCodes.put(R.id.yellow, encodeIrCode("0000 006C 0001 0011 0142 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0312"));

        int sdkInt = Build.VERSION.SDK_INT;

        // On API 19 and up the ConsumerIrManager is fetched regardless of the feature flag. Below
        // 19 the irda service is only set up when it exists.
        if (sdkInt >= 19) {
            this.initConsumerIr();
        } else if (sdkInt < 19 && getActivity().getSystemService("irda") != null) {
            this.initIrdaService();
            // Below 19 sending goes through the reflected method, so a failed lookup turns the
            // flag false even when the feature was reported; with no irda service the feature
            // check result stays.
            this.hasIrBlaster = this.irsendMethod != null;
        }
        return rootView;
    }

    // Converts a Pronto hex code into a comma-separated frequency and pulse list
    protected String encodeIrCode(String gc_input_string) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw on it.
        List<String> input = new ArrayList<>(Arrays.asList(gc_input_string.split(" ")));
        // Drops the leading word without reading it.
        input.remove(0);

        // The second word is the hex frequency word, for example 006D parses to 109.
        int frequency = Integer.parseInt(input.remove(0), 16);
        // The next two words are dropped unread, so every token left is treated as a duration
        // whatever those words say.
        input.remove(0);
        input.remove(0);

        for (int i = 0; i < input.size(); i++) {
            int value;

            // On API 19 before 4.4.3 the Pronto unit count is passed through as is. For example,
            // 0014 becomes 20.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // compareTo is a plain string comparison, so releases such as "4.4" or "4.4.2"
                // sort before "4.4.3" and take this branch.
                value = Integer.parseInt(input.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from release 4.4.3, on any later API, and on HTC devices below
                // 19; 0014 (20) becomes 520 and 003C (60) becomes 1560.
                value = Integer.parseInt(input.get(i), 16) * 26;
            } else {
                // On other devices the unit count is also passed through as is, in decimal like
                // the frequency at the front.
                value = Integer.parseInt(input.get(i), 16);
            }

            // Values replace their tokens in place, so the durations keep their order, now as
            // decimal strings.
            input.set(i, Integer.toString(value));
        }

        // For 006D: 109 * 0.241246 is about 26.2958, and 1e6 divided by that is about 38028.9,
        // which the int cast truncates to 38028; a frequency word of 0 gives Infinity, which casts
        // to Integer.MAX_VALUE.
        double count = 1e6 / (frequency * 0.241246);
        frequency = (int) count;
        // The frequency is put at index 0, which is where transmitPattern reads the carrier.
        input.add(0, Integer.toString(frequency));

        String gcstring = "";
        // Every value is followed by a comma, so the result ends in one, for example
        // "38028,520,1560,".
        for (String i : input)
            gcstring += i + ",";

        return gcstring;
    }

    public void initIrdaService() {
        // Fetched again instead of reused from onCreateView; getMethod below searches the public
        // methods of this object's runtime class, inherited ones included.
        this.irService = getActivity().getSystemService("irda");
        Class c = this.irService.getClass();
        Class[] parameterTypes = new Class[]{String.class};
        try {
            // On NoSuchMethodException irsendMethod stays null, which onCreateView then turns into
            // hasIrBlaster false.
            this.irsendMethod = c.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Fetched on every API 19+ device even without the feature; transmitPattern checks
        // hasIrBlaster before using it.
        this.consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // Incremented on every click at any API level, but reset only in the API 19+ branch.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Resetting at 7 means the event fires on the 7th, 14th, 21st press and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_RC" appended, so events
                // can be told apart by the hosting activity.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Older devices take the reflective irda path and log no analytics.
            sendViaIrda(v);
        }
    }
}
