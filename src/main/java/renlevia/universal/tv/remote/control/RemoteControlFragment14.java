/*
 * Shows a flippable TV remote layout and sends an infrared code when one of its remote buttons is
 * pressed. onCreateView inflates the layout, sets fade animations on the flipper and makes the
 * fragment the click listener of every remote button. It converts each button's Pronto hex string
 * into a comma-separated "frequency,duration,..." string keyed by view id, and picks an IR backend
 * by SDK level. onClick then looks up the pressed button's string and sends it through
 * ConsumerIrManager from SDK 19, or through a reflective write_irsend call on the "irda" system
 * service below 19. All state it reads is set in onCreateView, so no press is handled before that
 * has run, and presses are counted for periodic analytics events.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteControlFragment14 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Set only on SDK 19 and above, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Resolved by initLegacyIr below SDK 19 and only when the "irda" service exists. It stays null
     * when the method is not found.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Maps a button's view id to its converted pattern string. The format of each string is fixed
     * at creation for the running device.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed, so it is unboxed when tested in the send paths.
     */
    Boolean hasIrSupport;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeOutAnimation, fadeInAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button presses handled by onClick. It is reset to 0 only in the SDK 19+
     * branch, after it reaches 7.
     */
    int clickCount;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the application context and reused for every flip.
        Context applicationContext = getContext().getApplicationContext();
        fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(applicationContext, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Flips go to a separate listener, not to this fragment, so they send no IR code and are
        // not counted in clickCount.
        flipButton.setOnClickListener(new IfNextClickListener(this));

        // Must be set before any press: both send paths refuse to transmit when it is false. Below
        // SDK 19 the legacy setup resets it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // Every button registered above has an entry here. A lookup for any other id returns null,
        // and then nothing is sent.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.mute,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.buttonAV,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button1,toPatternString("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button2,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.button3,toPatternString("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button4,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button5,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button6,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button7,toPatternString("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button8,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button9,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button0,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.index,toPatternString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.Ch_list,toPatternString("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.volume_UP,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.volume_DOWN,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.channel_UP,toPatternString("0000 006D 0000 000C 0021 0021 0021 0021 0043 0021 0021 0021 0021 0021 0021 0021 0021 0043 0043 0021 0021 0021 0021 0021 0021 0021 0021 0DD6"));
        irCodes.put(R.id.channel_DOWN,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.menu_full,toPatternString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.Ok,toPatternString("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.Ok_left,toPatternString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.Ok_right,toPatternString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.Ok_Up,toPatternString("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.OK_Down,toPatternString("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.red,toPatternString("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.green,toPatternString("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.blue,toPatternString("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));
        irCodes.put(R.id.yellow,toPatternString("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));

        // From SDK 19 the ConsumerIrManager is fetched even without the IR feature. Below 19 the
        // reflective setup runs only when the "irda" service exists, and hasIrSupport then says
        // whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                hasIrSupport = writeIrsendMethod != null;
            }
        }
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String toPatternString(String irCodesString) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and the remove calls below would throw. The split is on single spaces, so the input
        // must use exactly one space between words.
        List<String> irCodesList = new ArrayList<String>(Arrays.asList(irCodesString.split(" ")));
        // Drops the leading word, which leaves the frequency word first.
        irCodesList.remove(0);
        int frequency = Integer.parseInt(irCodesList.remove(0), 16);
        // The two count words are discarded. The number of durations therefore comes from the
        // words that remain, not from those counts.
        irCodesList.remove(0);
        irCodesList.remove(0);

        for (int i = 0; i < irCodesList.size(); i++) {
            int value;
            // On SDK 19 before 4.4.3 durations stay as carrier-cycle counts. From 4.4.3 on, and on
            // HTC below 19, they are multiplied by 26, e.g. 0x0022 = 34 -> 884. On other devices
            // below 19 they stay as carrier-cycle counts.
            if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The value is stored as a decimal string here. The continue skips the shared
                    // set at the end of the loop body.
                    irCodesList.set(i, Integer.toString(Integer.parseInt(irCodesList.get(i), 16)));
                    continue;
                }
                value = Integer.parseInt(irCodesList.get(i), 16) * 26;
            } else {
                value = Integer.parseInt(irCodesList.get(i), 16);
            }
            irCodesList.set(i, Integer.toString(value));
        }
        // Turns the frequency word into the carrier value written first. For example, a word of
        // 0064 (100) gives 1000000 / 24.1246 ≈ 41451.8, which is truncated to 41451.
        frequency = (int) (1000000 / (frequency * 0.241246));
        irCodesList.add(0, Integer.toString(frequency));

        // Each element is appended with a trailing comma, so the result looks like
        // "41451,884,884,". split(",") in transmitConsumerIr drops the empty last piece, while the
        // legacy path passes the string exactly as built.
        String s = "";
        for (Iterator<String> iterator = irCodesList.iterator(); iterator.hasNext(); s = s + iterator.next() + ",") {
        }
        return s;
    }

    public void initLegacyIr() {
        // This fetches the "irda" service again and keeps it as the target for later reflective
        // calls. onCreateView has already checked that the service is not null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public method that takes exactly one String parameter.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
            return;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return;
        }
    }

   @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get an instance of the ConsumerIrManager
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // The press is counted before the send, whether or not a pattern exists or IR is
        // supported.
        clickCount = clickCount + 1;
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // On SDK 19 and above, every seventh counted press logs one event after the code has
            // been transmitted. The counter then starts again from 0.
            if (clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id combines the host activity's local class name with a fixed suffix.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC_2");
                analytics.logEvent("join_group", params);


            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacyIr(v);

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // This is null for any view id without an entry.
        String irPattern = irCodes.get(v.getId());

        if (irPattern != null && hasIrSupport) {
            String[] irData = irPattern.split(",");
            // The first piece is the frequency, so the pattern is one shorter than the split
            // result. For example, "41451,884,884," splits into 3 pieces and gives a pattern of
            // length 2.
            int[] pattern = new int[irData.length - 1];

            for (int i = 0; i < pattern.length; i += 1) {
                // Every duration must parse as a decimal int. A NumberFormatException here is not
                // caught.
                pattern[i] = Integer.parseInt(irData[i + 1]);
                Log.d("PATTERN", irData[i + 1]);
            }
            try {
                // Each press sends the same pattern twice in a row.
                consumerIrManager.transmit(Integer.parseInt(irData[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(irData[0]), pattern);
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendLegacyIr(View v) {
        String irPattern = irCodes.get(v.getId());

        // This also checks writeIrsendMethod, although when the method is null onCreateView has
        // already made hasIrSupport false.
        if (irPattern != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // The converted string, with the frequency first and the trailing comma, is passed
                // unchanged as the single String argument.
                writeIrsendMethod.invoke(irdaService, irPattern);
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
