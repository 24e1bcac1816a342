/*
 * Presents a remote-control page whose buttons send infrared patterns, with a view flipper paging
 * through its layouts. onCreateView wires the buttons to this fragment, fills irCodes with one
 * converted pattern per button id, and picks a transmit backend by platform level:
 * ConsumerIrManager from level 19, otherwise a write_irsend method found by reflection on the
 * "irda" service. onClick then looks up the clicked id and hands it to the backend matching the
 * same level test. Both transmit paths depend on onCreateView having set hasIrEmitter and the
 * backend fields first.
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

public class RemoteControlFragment68 extends androidx.fragment.app.Fragment implements View.OnClickListener

{
    View rootView;
    /**
     * Maps a button's view id to the comma-separated pattern made by buildIrCode; ids without an
     * entry make both transmit methods do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set in onCreateView. It must be assigned before any click, since both transmit methods unbox it.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initReflectiveIr, so it stays null at level 19 and above or when the lookup
     * fails, which blocks the reflective path.
     */
    Method writeIrsendMethod;
    /**
     * The object returned for the "irda" system service, used as the receiver when
     * writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Assigned only by initConsumerIr, so it stays null below level 19.
     */
    ConsumerIrManager consumerIr;
    Button flipperButton;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Clicks since the last analytics event; onCreateView sets it to zero and onClick resets it
     * after the seventh.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Sends the whole pattern string, trailing comma included, as the single String argument of
     * write_irsend. Nothing is sent when the id has no code, no emitter was found or the method
     * lookup failed; reflection failures are printed and dropped, so a click does not throw from
     * the invoke.
     */
    private void transmitReflective(View image)
    {
        final String irCode = irCodes.get(image.getId());
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null)
        {
            try
            {
                writeIrsendMethod.invoke(irdaService,irCode);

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
     * Splits the pattern on commas: the first value goes to transmit as the carrier frequency and
     * the rest become the timing array. split drops the trailing empty field, so a code with 26
     * durations gives 27 values and a 26-entry array. Each press sends the same pattern twice in a
     * row.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View image)
    {
        final String irCode = irCodes.get(image.getId());

        if (irCode != null && hasIrEmitter)
        {
            String[] pattern = irCode.split(",");
            // One slot fewer than the split, because index 0 holds the frequency rather than a
            // duration.
            int [] timings = new int[pattern.length-1];
            for (int i = 0; i < timings.length; i++)
            {
                timings[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            try
            {
                // The catch also covers a failed parse of pattern[0], since NumberFormatException
                // extends IllegalArgumentException; if the first transmit throws, the second is
                // skipped.
                consumerIr.transmit(Integer.parseInt(pattern[0]), timings);
                consumerIr.transmit(Integer.parseInt(pattern[0]), timings);

                Log.d("FREQ", pattern[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override

    public void onResume()
    {
        super.onResume();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated without attaching to container; the framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Both animations run on every flipper page change, fading the old page out and the new
        // one in.
        flipper.setInAnimation(this.fadeInAnimation);
        flipper.setOutAnimation(this.fadeOutAnimation);

        // The flipper button gets its own listener built on this fragment and does not go through
        // onClick below.
        flipperButton.setOnClickListener(new FlipperNextOnClickListener(this));
        // This must be set before the backend choice at the end, which resets it below level 19.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each remote button below routes to onClick of this fragment. The four color buttons at
        // the end get no irCodes entry, so their clicks transmit nothing and only add to
        // clickCount.
        Button mute = (Button)rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button power = (Button)rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        Button AV = (Button)rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);


        Button Nu0 = (Button)rootView.findViewById(R.id.button0);
        Nu0.setOnClickListener(this);



        Button Nu1 = (Button)rootView.findViewById(R.id.button1);
        Nu1.setOnClickListener(this);

        Button Nu2 = (Button)rootView.findViewById(R.id.button2);
        Nu2.setOnClickListener(this);

        Button Nu3 = (Button)rootView.findViewById(R.id.button3);
        Nu3.setOnClickListener(this);

        Button Nu4 = (Button)rootView.findViewById(R.id.button4);
        Nu4.setOnClickListener(this);

        Button Nu5 = (Button)rootView.findViewById(R.id.button5);
        Nu5.setOnClickListener(this);

        Button Nu6 = (Button)rootView.findViewById(R.id.button6);
        Nu6.setOnClickListener(this);

        Button Nu7 = (Button)rootView.findViewById(R.id.button7);
        Nu7.setOnClickListener(this);

        Button Nu8 = (Button)rootView.findViewById(R.id.button8);
        Nu8.setOnClickListener(this);

        Button Nu9 = (Button)rootView.findViewById(R.id.button9);
        Nu9.setOnClickListener(this);



        Button index = (Button)rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_List = (Button)rootView.findViewById(R.id.Ch_list);
        Ch_List.setOnClickListener(this);

        Button OK_up = (Button)rootView.findViewById(R.id.Ok_Up);
        OK_up.setOnClickListener(this);


        Button VolUp = (Button)rootView.findViewById(R.id.volume_UP);
        VolUp.setOnClickListener(this);

        Button ChUp = (Button)rootView.findViewById(R.id.channel_UP);
        ChUp.setOnClickListener(this);

        Button OK_left = (Button)rootView.findViewById(R.id.Ok_left);
        OK_left.setOnClickListener(this);

        Button OK = (Button)rootView.findViewById(R.id.Ok);
        OK.setOnClickListener(this);

        Button OK_rigt = (Button)rootView.findViewById(R.id.Ok_right);
        OK_rigt.setOnClickListener(this);

        Button VolDwn = (Button)rootView.findViewById(R.id.volume_DOWN);
        VolDwn.setOnClickListener(this);

        Button ChDwn = (Button)rootView.findViewById(R.id.channel_DOWN);
        ChDwn.setOnClickListener(this);

        Button OK_dwn = (Button)rootView.findViewById(R.id.OK_Down);
        OK_dwn.setOnClickListener(this);

        Button menu = (Button)rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        Button btn1 = (Button)rootView.findViewById(R.id.red);
        btn1.setOnClickListener(this);

        Button btn2 = (Button)rootView.findViewById(R.id.green);
        btn2.setOnClickListener(this);

        Button btn3 = (Button)rootView.findViewById(R.id.blue);
        btn3.setOnClickListener(this);

        Button btn4 = (Button)rootView.findViewById(R.id.yellow);
        btn4.setOnClickListener(this);




        // Each put converts its hex code once here, so a click only does a lookup; the stored text
        // depends on the level, release and manufacturer read inside buildIrCode.
        irCodes = new SparseArray<>();

        // For this code, buildIrCode parses the second word 0067 as 103 and stores 40244 as the
        // first value, followed by the 26 words after the fourth, each converted by the level
        // rules.
        irCodes.put(R.id.powerOnOff, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        irCodes.put(R.id.mute, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        irCodes.put(R.id.buttonAV, buildIrCode("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        irCodes.put(R.id.button1, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450"));
        irCodes.put(R.id.button2, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        irCodes.put(R.id.button3, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        irCodes.put(R.id.button4, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        irCodes.put(R.id.button5, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        irCodes.put(R.id.button6, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        irCodes.put(R.id.button7, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));

        irCodes.put(R.id.button8, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        irCodes.put(R.id.button9, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        irCodes.put(R.id.button0, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));

        irCodes.put(R.id.index, buildIrCode("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        irCodes.put(R.id.Ch_list, buildIrCode("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));

        irCodes.put(R.id.volume_UP, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        irCodes.put(R.id.Ok_Up, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        irCodes.put(R.id.channel_UP, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
        irCodes.put(R.id.Ok_left, buildIrCode("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));

        irCodes.put(R.id.Ok, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));
        irCodes.put(R.id.Ok_right, buildIrCode("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));


        irCodes.put(R.id.volume_DOWN, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        irCodes.put(R.id.OK_Down, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        irCodes.put(R.id.channel_DOWN, buildIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));

        irCodes.put(R.id.menu_full, buildIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));


        // onClick repeats this same level-19 test, so the backend set up here is the one it calls.
        final int android = Build.VERSION.SDK_INT;
        if (android >= 19)
        {
            initConsumerIr();
        }
        else if(android < 19 && getActivity().getSystemService("irda") != null)
        {
            initReflectiveIr();
            // Replaces the feature check: below 19 the emitter counts as present exactly when
            // write_irsend was found.
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }

    // Turns a hex IR code into "frequency,duration,duration,...," for transmission
    protected String buildIrCode(String irApplianceCode)
    {
        String pattern = "";
        final double scalingConstant = 0.241246;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // removals and insert below change the size.
        List<String> list = new ArrayList<String>(Arrays.asList(irApplianceCode.split(" ")));
        // Drops the first word; the next is parsed as hex for the frequency, and the two after it
        // are dropped, leaving only durations in the list.
        list.remove(0);
        // Any word that is not hex makes parseInt throw here or in the loop, and that exception
        // leaves onCreateView.
        final int frequency = Integer.parseInt(list.remove(0), 16);

        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++)
        {
            int sdk = Build.VERSION.SDK_INT;
            // On 19 before 4.4.3 a duration becomes its plain decimal count, e.g. "0018" becomes
            // "24".
            if (sdk == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
            else if (sdk >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // From 4.4.3 on, or below 19 on the manufacturer named above, each count is
                // multiplied by 26, e.g. "0018" becomes "624". On other devices below 19 the
                // words become plain decimal counts.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            else
            {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop so the loop only converts durations. The int cast
        // truncates: 103 * 0.241246 = 24.848338, and 1000000 divided by that is about 40244.1,
        // stored as 40244. A frequency word of 0000 gives a division by 0.0, and the cast turns
        // the resulting infinity into Integer.MAX_VALUE instead of throwing.
        list.add(0, Integer.toString((int) (1000000 / (frequency * scalingConstant))));
        for (String string: list)
        {
            // Every value, the last included, is followed by a comma. transmitConsumerIr's split
            // ignores the empty tail, while the reflective path passes the string unchanged.
            pattern += string + ",";
        }

        return pattern;
    }
    // Looks up the "write_irsend" method of the "irda" system service by reflection
    public void initReflectiveIr()
    {

        // Fetches the service again instead of reusing the caller's check; a null return leaves
        // both irdaService and writeIrsendMethod unusable and returns early.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null)
        {
            return;
        }
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class[] parmsCls = new Class[1];
        parmsCls[0] = String.class;

        try
        {
            // getMethod finds only a public method taking exactly one String; when there is none,
            // the exception is printed and the field stays null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parmsCls);

        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr()
    {
        // Uses getActivity, so the fragment must be attached, which holds when onCreateView calls
        // this.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v)
    {
        // Incremented on every click, including buttons without a code and clicks below level 19.
        clickCount += 1;
        int android = Build.VERSION.SDK_INT;
        if (android >= 19)
        {
            transmitConsumerIr(v);
            // Only this branch checks and resets the counter, so on level 19 and above an event is
            // logged on every seventh click, for example clicks 7, 14 and 21.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle parms = new Bundle();
                parms.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package with "_RC"
                // appended, so events can be told apart by the hosting activity.
                parms.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", parms);
            }
        }
        else if(android < 19)
        {
            // No analytics event is logged on this path.
            transmitReflective(v);
        }
    }
}
