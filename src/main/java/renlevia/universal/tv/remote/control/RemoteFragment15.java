/*
 * Shows one remote-control screen. onCreateView inflates a layout with a view flipper, wires every
 * key button to this fragment's onClick, and builds a table from button id to an IR pattern string
 * that buildPattern converts from a space-separated hex code. It then picks a backend by API
 * level: ConsumerIrManager on API 19 and newer, or a reflective write_irsend call on the irda
 * system service below it. onClick looks up the pressed button's pattern and sends it through the
 * matching backend. On API 19 and newer it also logs every seventh click to Firebase Analytics.
 * The table and the backend fields are filled in onCreateView and read by the click path, so both
 * send methods depend on it having run.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteFragment15 extends androidx.fragment.app.Fragment implements View.OnClickListener
{

    //IR stuff
    ConsumerIrManager consumerIrManager;
    /**
     * The irda system service object used below API 19; irWriteMethod is invoked on it.
     */
    Object irdaService;
    /**
     * Gate checked by both send methods: first the consumerir feature check, and below API 19,
     * when the irda service exists, replaced by whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * The reflected write_irsend(String) of irdaService; it stays null when the lookup fails and
     * on API 19 and newer.
     */
    Method irWriteMethod;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Maps a button view id to a comma-separated pattern: the frequency first, then the durations,
     * each followed by a comma.
     */
    SparseArray<String> irPatterns;
    View rootView;
    //Animation:
    Button fw;
    ViewFlipper viewFlipper;
    /**
     * Platform fade-in and fade-out animations given to viewFlipper.
     */
    Animation iN, out;
    /**
     * Clicks since the last analytics event; reset to 0 in onCreateView and after each logged
     * event.
     */
    int clickcounter;

    // Send IR on pre-KitKat devices through the IrDA service, called via reflection.
    private void sendLegacyIr(View v)
    {
        // A button with no entry in irPatterns yields null, so nothing is sent for it.
        String pat = irPatterns.get(v.getId());
        // hasIrEmitter and irWriteMethod are both checked before irWriteMethod is used.
        if (pat != null && hasIrEmitter && irWriteMethod != null) {
            try {
                // The whole pattern string is passed as is. On this API range buildPattern writes
                // the timings as unscaled decimal counts, except on HTC devices, where they are
                // scaled.
                irWriteMethod.invoke(irdaService, pat);
            } catch (IllegalArgumentException e) {
                // Reflection failures are only printed; the click ends without sending anything.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the stored pattern back into a carrier frequency and an int array of durations, then
     * transmits it through ConsumerIrManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pat = irPatterns.get(v.getId());
        if (pat != null && hasIrEmitter) {
            // The trailing comma adds no empty last element because String.split drops trailing
            // empty strings; element 0 is the frequency.
            String[] pats = pat.split(",");
            // One slot fewer than the fields because the frequency is passed separately; x + 1
            // skips over it.
            int[] patint = new int[pats.length - 1];
            for (int x = 0; x < patint.length; x++) {
                patint[x] = Integer.parseInt(pats[x + 1]);
                Log.d("PATTERN",(pats[x+1]));
            }
            // NumberFormatException from parsing pats[0] is an IllegalArgumentException, so it is
            // caught below as well, along with any rejection by transmit.
            try {
                // The same frame is transmitted twice in a row on each click.
                consumerIrManager.transmit(Integer.parseInt(pats[0]), patint);
                consumerIrManager.transmit(Integer.parseInt(pats[0]), patint);
                Log.d("FREQ",(pats[0]));
            } catch (IllegalArgumentException e) {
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


        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Reset whenever the view is recreated, so the seven-click analytics count starts over.
        clickcounter = 0;

        // Animation start
        fw=(Button) rootView.findViewById(R.id.view_flipper_button);


        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        iN = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out =AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);


        // set in and out flipping animation

        viewFlipper.setInAnimation(iN);
        viewFlipper.setOutAnimation(out);

        // The flipper button has its own listener instead of onClick, so pressing it never sends
        // IR.
        fw.setOnClickListener(new FlipperNextClickListener7(this));

        // This must be set before any click. Below API 19 the backend choice at the end of this
        // method sets it again.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button btnMute = (Button) rootView.findViewById(R.id.mute);
        // Every key button shares this fragment as its listener; onClick tells them apart only by
        // view id through irPatterns.
        btnMute.setOnClickListener(this);

        Button btnPower = (Button) rootView.findViewById(R.id.powerOnOff);
        btnPower.setOnClickListener(this);

        Button btnAV = (Button) rootView.findViewById(R.id.buttonAV);
        btnAV.setOnClickListener(this);

        Button b0 = (Button) rootView.findViewById(R.id.button0);
        b0.setOnClickListener(this);

        Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);
        Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);
        Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);
        Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);
        Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);
        Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);
        Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);
        Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);
        Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);


        Button btnInfo = (Button) rootView.findViewById(R.id.index);
        btnInfo.setOnClickListener(this);

        Button btnCH_LIST = (Button) rootView.findViewById(R.id.Ch_list);
        btnCH_LIST.setOnClickListener(this);

        Button vol_UP = (Button) rootView.findViewById(R.id.Ok_Up);
        vol_UP.setOnClickListener(this);

        Button vol_UP2 = (Button) rootView.findViewById(R.id.volume_UP);
        vol_UP2.setOnClickListener(this);

        Button ch_UP = (Button) rootView.findViewById(R.id.channel_UP);
        ch_UP.setOnClickListener(this);

        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok_center = (Button) rootView.findViewById(R.id.Ok);
        ok_center.setOnClickListener(this);

        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);
        Button vol_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        vol_DOWN.setOnClickListener(this);

        Button ch_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        ch_DOWN.setOnClickListener(this);


        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button menu_button = (Button) rootView.findViewById(R.id.menu_full);
        menu_button.setOnClickListener(this);

        Button btn_red = (Button) rootView.findViewById(R.id.red);
        btn_red.setOnClickListener(this);
        Button btn_green = (Button) rootView.findViewById(R.id.green);
        btn_green.setOnClickListener(this);
        Button btn_blue = (Button) rootView.findViewById(R.id.blue);
        btn_blue.setOnClickListener(this);
        Button btn_yellow = (Button) rootView.findViewById(R.id.yellow);
        btn_yellow.setOnClickListener(this);


        // Map of button IDs to their IR pattern strings
        irPatterns = new SparseArray<>();

        // Patterns are converted once here, so the scaling branch that buildPattern picks for this
        // device is fixed for the life of the view.
        irPatterns.put(R.id.powerOnOff, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irPatterns.put(R.id.mute, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));

        irPatterns.put(R.id.button1, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044C"));
        irPatterns.put(R.id.button2, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irPatterns.put(R.id.button3, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irPatterns.put(R.id.button4, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irPatterns.put(R.id.button5, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irPatterns.put(R.id.button6, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irPatterns.put(R.id.button7, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irPatterns.put(R.id.button8, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irPatterns.put(R.id.button9, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irPatterns.put(R.id.button0, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));


        irPatterns.put(R.id.index, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irPatterns.put(R.id.Ch_list, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));


        irPatterns.put(R.id.Ok_Up, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irPatterns.put(R.id.volume_UP, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irPatterns.put(R.id.Ok, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irPatterns.put(R.id.volume_DOWN, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));


        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        irPatterns.put(R.id.menu_full, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        irPatterns.put(R.id.red, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irPatterns.put(R.id.green, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irPatterns.put(R.id.blue, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irPatterns.put(R.id.yellow, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));


        // This makes everything backwards compatible with older version of Android Versions for IR if the device is compatible.

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
        {
            // Only the manager is fetched here; hasIrEmitter keeps the value from the feature
            // check.
            initConsumerIr();
        }

        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null)
        {
            // The reflection lookup runs only when the irda service exists, and the flag then
            // says whether write_irsend was found.
            initLegacyIrda();
            hasIrEmitter = irWriteMethod != null;
        }

        return rootView;
    }

    /**
     * Converts a space-separated hex code into "freq,d1,d2,...,": the first word is dropped, the
     * second is the frequency code, the next two are sequence lengths and are dropped, and every
     * remaining word becomes a decimal duration. The input needs at least four words separated by
     * single spaces, all valid hex; an empty word from a double space makes parseInt throw
     * NumberFormatException. Arrays.asList is wrapped in an ArrayList because the fixed-size list
     * it returns would reject the remove calls.
     */
    protected String buildPattern(String irTimings) {
        // Starts empty and grows by one "value," per list element, so a non-empty result always
        // ends with a comma.
        String pattern = "";
        // Holds the raw frequency word first and is later replaced by the computed frequency: 0064
        // hex (100) gives 1000000 / (100 * 0.241246) = 41451 after the int cast truncates.
        int freq;

        //Split the string from the IR timings

        List<String> timings = new ArrayList<>(Arrays.asList(irTimings.split(" ")));

        //Remove first raw code 0000

        timings.remove(0);

        //Convert the frequency Hex sequence into decimal and put in a string
        freq = Integer.parseInt(timings.remove(0), 16);

        //Remove Sequence 1 length
        timings.remove(0);
        //Remove Sequence 2 length
        timings.remove(0);

        //Convert the hex timings to decimal, scaled where the platform expects it
        for (int i = 0; i < timings.size(); i++) {
            // API 19 before 4.4.3 receives the counts unscaled, in decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Versions are compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and
                // take this branch, where 0010 hex stays 16.
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Newer APIs and HTC devices get each count multiplied by 26, so 0010 hex (16)
                // becomes 416.
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16) * 26));
            } else {
                // Below API 19 on other manufacturers the counts are unscaled, in decimal.
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            }

        }

        //Convert the IR frequency code to an integer frequency in Hz
        freq = (int) (1000000 / (freq * .241246));


        //Add frequency as first item in timings array
        timings.add(0, Integer.toString(freq));


        // Generates the new IR pattern "String"
        for (String time : timings) {
            // The value list has the frequency at index 0, so it becomes the first comma-separated
            // field that sendConsumerIr parses separately.
            pattern += (time + ",");
        }

        return pattern;
    }


    /**
     * Fetches the irda system service and looks up its public write_irsend(String) method by
     * reflection. It is called only after getSystemService("irda") returned non-null, so getClass
     * has an object to inspect.
     */
    public void initLegacyIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();

        Class[] irDaParamObject = new Class[1];
        irDaParamObject[0] = String.class;

        try {
            irWriteMethod = irdaServiceClass.getMethod("write_irsend", irDaParamObject);
        } catch (NoSuchMethodException e) {
            // On failure irWriteMethod stays null, and onCreateView then sets hasIrEmitter to
            // false.
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Stored for sendConsumerIr; it is fetched once per view creation.
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends a key press through the backend by the same API 19 split that onCreateView used to set
     * that backend up.
     */
    @Override
    public void onClick(View v) {
        // Counted on every click, before the backend is chosen.
        clickcounter++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Use the ConsumerIR API on KitKat and newer
            sendConsumerIr(v);

            //Firebase analytics
            if (clickcounter == 7) //only log every 7th button click
            {
                // With this reset, events go out on clicks 7, 14, 21 and so on since the view was
                // created.
                clickcounter = 0;
                Bundle bundleb = new Bundle();
                bundleb.putString("group_id", "Remote_Button_Clicks");
                // item_id is the host activity's class name with "_RC" appended.
                bundleb.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // Logged under Firebase's predefined join_group event name, with the custom
                // group_id value.
                mFirebaseAnalytics.logEvent("join_group", bundleb);
            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics event is logged on this branch.
            sendLegacyIr(v);
        }

    }
}
