/*
 * Sends infrared codes for one on-screen TV remote: a button click looks up a prepared pulse
 * pattern by view id and sends it through the device's infrared transmitter. onCreateView inflates
 * the flipper layout and registers this fragment as click listener on the remote buttons. It
 * converts each hex code string into a comma-separated frequency-and-durations string with
 * buildPattern, then picks a transmitter: ConsumerIrManager on API 19 and above, or a reflectively
 * found write method on an "irda" system service below that. onClick routes each press to the
 * matching send path and, on API 19 and above, logs a grouped analytics event every seventh press.
 * The pattern map, hasIrSupport and the transmitter fields are all assigned in onCreateView before
 * it returns the view.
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

public class IrRemoteFragment10 extends androidx.fragment.app.Fragment implements View.OnClickListener {


    /**
     * Assigned only on API 19 and above, by initConsumerIr; sendConsumerIr transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its converted pattern string: the frequency value first, then the
     * durations, each followed by a comma. A view id with no entry makes both send paths do
     * nothing for that click.
     */
    SparseArray<String> patterns;
    /**
     * Looked up once by initLegacyIr below API 19 and invoked on irService for each click. It
     * stays null when the service has no matching method, and then sendIrLegacy skips sending.
     */
    Method writeIrMethod;
    /**
     * The "irda" system service object that writeIrMethod is invoked on; only set on the legacy
     * path.
     */
    Object irService;
    /**
     * This is boxed, so it must be assigned in onCreateView before either send path unboxes it.
     */
    Boolean hasIrSupport;

    /**
     * Counts presses since the last analytics event; only the API 19 and above branch of onClick
     * resets it.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    ViewFlipper viewFlipper;
    Animation fadeIn, fadeOut;
    Button flipperButton;
    View rootView;

    /**
     * Passes the whole comma-separated pattern string, unparsed, to the reflected method on the
     * service object. Nothing is sent when the view has no pattern, hasIrSupport is false or no
     * write method was found. A failing invoke is only printed, so that press is lost without any
     * message to the user.
     */
    private void sendIrLegacy(View v) {


        String pattern = patterns.get(v.getId());
        if (pattern != null) {
            if (hasIrSupport && writeIrMethod != null) {
                try {
                    writeIrMethod.invoke(irService, pattern);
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


    /**
     * Splits the pattern on commas: the first field becomes the frequency and the rest become the
     * duration array. For "41451,260,520," split drops the trailing empty field and gives three
     * parts, so nums is {260, 520} and the frequency is 41451.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {

        String pattern = patterns.get(v.getId());
        if (pattern != null) {
            if (hasIrSupport) {
                String[] snums = pattern.split(",");
                // One slot fewer than the split parts, because index 0 holds the frequency; the
                // loop reads from index 1 onward.
                int[] nums = new int[snums.length - 1];
                for (int i = 0; i < nums.length; i++) {
                    nums[i] = Integer.parseInt(snums[i + 1]);
                    Log.d("PATTERN", snums[i + 1]);
                }

                try {
                    // An IllegalArgumentException thrown by transmit, or by parsing the frequency
                    // field inside this try, is caught and printed, so the press sends nothing.
                    consumerIrManager.transmit(Integer.parseInt(snums[0]), nums);
                    Log.d("FREQ", (snums[0]));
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


        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset whenever the view is recreated, so the seven-press count starts again for each new
        // view.
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        flipperButton.setOnClickListener(new FlipperButtonClickListener(this));

        // First set from the system feature check. Below API 19, when an "irda" service exists, it
        // is overwritten further down by whether the write method was found.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        View layout = rootView;

        ((Button) layout.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.powerOnOff)).setOnClickListener(this);

        ((Button) layout.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.button9)).setOnClickListener(this);

        ((Button) layout.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.menu_full)).setOnClickListener(this);

        ((Button) layout.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) layout.findViewById(R.id.yellow)).setOnClickListener(this);


        // Patterns are converted once here, so buildPattern's device checks run only at view
        // creation and each click only looks up a finished string.
        patterns = new SparseArray<String>();

        //Power
        patterns.put(R.id.powerOnOff, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));


        //Mute
        patterns.put(R.id.mute, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));


        //AV
        patterns.put(R.id.buttonAV, buildPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));

        //1
        patterns.put(R.id.button1, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        //2
        patterns.put(R.id.button2, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        //3
        patterns.put(R.id.button3, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //4
        patterns.put(R.id.button4, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        //5
        patterns.put(R.id.button5, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        //6
        patterns.put(R.id.button6, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        //7
        patterns.put(R.id.button7, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //8
        patterns.put(R.id.button8, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));

        //9
        patterns.put(R.id.button9, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        //0
        patterns.put(R.id.button0, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));

        //Index
        patterns.put(R.id.index, buildPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));

        //Ch_list
        patterns.put(R.id.Ch_list, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //Volume Up
        patterns.put(R.id.volume_UP, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        //Volume Down
        patterns.put(R.id.volume_DOWN, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));


        //Chanel Up
        patterns.put(R.id.channel_UP, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        //Chanel Down
        patterns.put(R.id.channel_DOWN, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        //Menu
        patterns.put(R.id.menu_full, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //Enter
        patterns.put(R.id.Ok, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        //Ok_Left
        patterns.put(R.id.Ok_left, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        //Ok_Right
        patterns.put(R.id.Ok_right, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //Ok_Up
        patterns.put(R.id.Ok_Up, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        // Ok_Down
        patterns.put(R.id.OK_Down, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));


        //Red
        patterns.put(R.id.red, buildPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 1333"));

        //Green
        patterns.put(R.id.green, buildPattern("0000 0067 0000 0016 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 0F8A"));

        //Blue
        patterns.put(R.id.blue, buildPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 130B"));

        //Yellow
        patterns.put(R.id.yellow, buildPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));


        // On API 19 and above hasIrSupport keeps the feature-check result. Below 19 with no "irda"
        // service neither init method runs, writeIrMethod stays null and the legacy path sends
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            hasIrSupport = writeIrMethod != null;
        }


        return rootView;
    }


    /**
     * Converts a space-separated hex code string into the comma-separated form the send paths
     * expect. The first field is dropped, the second gives the frequency, the third and fourth are
     * dropped, and each remaining field is a duration converted by the rules below. Input with
     * fewer than four fields makes remove throw, and a field that is not hex makes parseInt throw;
     * either escapes onCreateView.
     */
    protected String buildPattern(String input) {
        //Split the input string on <space> and split the output frequency from the string
        List<String> schemeList = new ArrayList<>(Arrays.asList(input.split(" ")));
        schemeList.remove(0);
        // The field is read as hex, so "0064" gives 100. After the loop it becomes 1000000 / (100
        // * 0.241246) = 41451.46, truncated by the int cast to 41451, and is inserted as the first
        // element.
        int frequency = Integer.parseInt(schemeList.remove(0), 16) * 1;

        // Also remove the two sequence length fields
        schemeList.remove(0);
        schemeList.remove(0);

        //Convert the hex on/off values to decimal; on 4.4.3+ or HTC devices multiply by 26
        //to get durations, on API levels below 19 other devices keep the plain decimal values
        for (int i = 0; i < schemeList.size(); i++) {

            // There are three outcomes. API 19 before 4.4.3 converts hex to plain decimal. 4.4.3+,
            // and the manufacturer match below 19, convert and multiply by 26, so "000A" becomes
            // 260. Other devices below 19 convert hex to plain decimal too, which only the legacy
            // path receives.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // On API 19 at 4.4.3 or later this branch always multiplies. Below 19 it
                // multiplies only for the manufacturer match; all other devices keep the plain
                // decimal value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    schemeList.set(i, Integer.toString(Integer.parseInt(schemeList.get(i), 16) * 26));
                } else {
                    schemeList.set(i, Integer.toString(Integer.parseInt(schemeList.get(i), 16)));
                }
            } else {
                schemeList.set(i, Integer.toString(Integer.parseInt(schemeList.get(i), 16)));
            }

        }

        // Set the frequency element (first item in list)
        schemeList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Append a ',' to satisfy our desired input format and build the string
        String pattern = "";
        // Each value, including the last, is followed by a comma. With frequency field "0064" and
        // durations "000A" and "0014" on a multiplying device the result is "41451,260,520,",
        // whose trailing comma String.split in sendConsumerIr discards.
        for (String s : schemeList) {
            pattern += (s + ",");
        }

        return pattern;
    }


    /*
    Initialise the legacy reflection method by getting the
    irsend write method once.
     */
    public void initLegacyIr() {

        // Called only below API 19 and only when the "irda" service is present. The write method
        // is looked up once here and reused for every click.
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();

        // getMethod matches by parameter types, so this finds only a public method named
        // write_irsend that takes exactly one String.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;


        try {
            writeIrMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e1) {
            // A missing method leaves writeIrMethod null. onCreateView then sets hasIrSupport to
            // false, so later clicks skip the legacy send.
            e1.printStackTrace();

        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The cast assumes the system returns a ConsumerIrManager for this service name; the
        // result is kept for every later transmit call.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View v) {


        // Incremented on every click, even when no pattern or transmitter exists, so the analytics
        // count tracks presses rather than successful sends.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);

            // Fires on the seventh press since the last reset and then starts again at zero; for
            // example, fourteen presses on API 19 or above log two events.
            if (clickCount == 7) {

                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id combines the host activity's local class name with "_RC", so each
                // event records which activity hosted the remote.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);

            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged and clickCount keeps rising without being
            // reset.
            sendIrLegacy(v);
        }

    }


}
