/*
 * Shows a remote-control layout inside a view flipper and sends an infrared frame when a button
 * with a stored code is pressed. onCreateView wires the buttons to this fragment and converts each
 * hex code with buildPattern into a "frequency,duration,...," string keyed by view id. It then
 * chooses the IR path by API level. On API 19 and later, onClick splits that string and sends it
 * through ConsumerIrManager; below 19, it passes the whole string to a write_irsend method found
 * by reflection on the irda service. onClick reads fields that only onCreateView sets, so it is
 * valid only after the view exists.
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
 * A single onClick serves every IR key, and the clicked view's id is the lookup key into irCodes.
 */
public class RemoteControlFragment54 extends androidx.fragment.app.Fragment implements View.OnClickListener
{

    View rootView;
    /**
     * Boxed flag. The == true tests in both send paths unbox it, so it must be assigned before any
     * click, which onCreateView does.
     */
    Boolean hasIrBlaster;
    /**
     * Set only on the below-19 path. The reflected method stays null if the lookup fails, and
     * sendLegacyIr then skips the invoke.
     */
    Object irService;
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to its converted pattern: a frequency and then durations, each
     * followed by a comma.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on API 19 and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Clicks since the last analytics event. onCreateView zeroes it, and the API 19+ branch of
     * onClick resets it at 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Passes the stored string unchanged, frequency and trailing comma included, to the reflected
     * method. A view with no stored code is skipped. Reflection exceptions are printed and not
     * rethrown, so a failed send only shows in the log.
     */
    private void sendLegacyIr(View pView) {
        String irData = irCodes.get(pView.getId());
        if (irData != null) {
            if (hasIrBlaster == true && writeIrsendMethod != null) {
                try {
                    writeIrsendMethod.invoke(irService, irData);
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
     * Entry 0 of the comma split is the carrier frequency in Hz, and the remaining entries form
     * the duration array. For "41451,624,624," the split gives three strings, because String.split
     * drops the trailing empty piece, so transmitData has length 2.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View pView) {
        String irData = irCodes.get(pView.getId());
        if (irData != null) {
            if (hasIrBlaster == true) {
                String[] irDataArry = irData.split(",");
                int[] transmitData = new int[irDataArry.length - 1];
                for (int i = 0; i < transmitData.length; i++) {
                    // Indices are offset by one to skip the frequency at index 0.
                    transmitData[i] = Integer.parseInt(irDataArry[i + 1]);
                    Log.d("PATTERN", irDataArry[i + 1]);
                }

                try {
                    // The same frame is transmitted twice back to back. A NumberFormatException
                    // from parsing the frequency is an IllegalArgumentException, so it is printed
                    // and swallowed here too.
                    consumerIr.transmit(Integer.parseInt(irDataArry[0]), transmitData);
                    consumerIr.transmit(Integer.parseInt(irDataArry[0]), transmitData);

                    Log.d("FREQ", irDataArry[0]);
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

    /**
     * The steps run in a fixed order: flipper setup, the hasIrBlaster default, filling irCodes,
     * and then the API-dependent IR setup, which may overwrite hasIrBlaster.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The analytics counter restarts at zero each time the view is created.
        clickCount = 0;
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Platform fade animations are set on the flipper so each showNext cross-fades between
        // children.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The flip button only advances the flipper. It is not an IR key and gets no entry in
        // irCodes.
        flipButton.setOnClickListener(new FlipperNextClickListener13(this));
        // Decides whether the legacy path may send at all (below API 19 it is reset from the irda
        // lookup); the API 19+ path also checks it before transmitting.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // The map must exist before the puts below. Registered buttons with no entry (red, green,
        // blue, yellow) get null from get, so clicks on them send nothing.
        irCodes = new SparseArray<>();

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


        //Power
        irCodes.put(R.id.powerOnOff, buildPattern("0000 0067 0000 000d 0060 0017 0030 0017 0018 0017 0030 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03ef"));

        //Mute
        irCodes.put(R.id.mute, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));

        //AV
        irCodes.put(R.id.buttonAV, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));

        //Num_1
        irCodes.put(R.id.button1, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0437"));
        //Num_2
        irCodes.put(R.id.button2, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        //Num_3
        irCodes.put(R.id.button3, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 041f"));
        //Num_4
        irCodes.put(R.id.button4, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        //Num_5
        irCodes.put(R.id.button5, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        //Num_6
        irCodes.put(R.id.button6, buildPattern("0000 0067 0000 000d 0060 0017 0030 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        //Num_7
        irCodes.put(R.id.button7, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        //Num_8
        irCodes.put(R.id.button8, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));
        //Num_9
        irCodes.put(R.id.button9, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 041f"));
        //Num_0
        irCodes.put(R.id.button0, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));

        //index
        irCodes.put(R.id.index, buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d3"));

        //Channel list
        irCodes.put(R.id.Ch_list, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03ef"));

        //volume_UP
        irCodes.put(R.id.volume_UP, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));

        //channel_UP
        irCodes.put(R.id.channel_UP, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));

        //volume_DOWN
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));

        //channel_DOWN
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));

        //Left_Buttton
        irCodes.put(R.id.Ok_left, buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        //UP_Button
        irCodes.put(R.id.Ok_Up, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0030 0017 0018 0017 0030 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03d7"));
        //DOWN_Button
        irCodes.put(R.id.OK_Down, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03c0"));
        //Right_Buttton
        irCodes.put(R.id.Ok_right, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        //OK_Button
        irCodes.put(R.id.Ok, buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d7"));
        //menu
        irCodes.put(R.id.menu_full, buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));

        int currentapiVersion = Build.VERSION.SDK_INT;
        // API 19 and up uses ConsumerIrManager; below that only the reflected "irda" service is
        // tried, and only when that service exists.
        if (currentapiVersion >= 19) {
            initConsumerIr();
        } else if (currentapiVersion < 19) {
            if (getActivity().getSystemService("irda") != null) {
                initLegacyIr();
            }
            // If irda is absent, or write_irsend was not found, writeIrsendMethod is still null
            // here and the flag becomes false.
            hasIrBlaster = writeIrsendMethod != null;
        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,..." form
    protected String buildPattern(String pIrString) {
        List<String> irStringArry = new ArrayList<>(Arrays.asList(pIrString.split(" ")));
        // The words are in a mutable list so leading words can be removed. Word 0 is dropped, word
        // 1 is parsed as the hex frequency, and words 2 and 3 are dropped. After these four
        // removals, index 0 holds the first duration word.
        irStringArry.remove(0);
        int frequency = Integer.parseInt(irStringArry.remove(0), 16);
        irStringArry.remove(0);
        irStringArry.remove(0);

        // Each remaining hex word is replaced in place by a decimal count. The scale depends only
        // on the device, so every entry of one pattern is treated the same way.
        for (int i = 0; i < irStringArry.size(); i++) {
            int pulses = 0;

            // On API 19 before 4.4.3 the hex entry is kept as a plain count; e.g. "0018" becomes 24.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pulses = Integer.parseInt(irStringArry.get(i), 16);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulses = Integer.parseInt(irStringArry.get(i), 16) * 26;
            } else {
                // other devices get the plain decimal count
                pulses = Integer.parseInt(irStringArry.get(i), 16);
            }
            irStringArry.set(i, Integer.toString(pulses));
        }

        // Converts the parsed frequency word into a whole number. For example, a word of 0064
        // (100) gives 1000000 / 24.1246 ≈ 41451 after the cast truncates. A zero word divides by
        // zero in floating point, and the cast then yields Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // The frequency goes back to index 0, which is where transmitPattern reads it.
        irStringArry.add(0, Integer.toString(frequency));
        String pattern = "";
        // Every entry, the last one included, is followed by a comma, so the result always ends in
        // ",". The comma split in transmitPattern discards that trailing empty piece.
        for (String entry : irStringArry) {
            pattern = pattern + entry + ",";
        }

        return pattern;
    }

    public void initLegacyIr() {
        // The caller has already checked that this service is non-null, since getClass is called
        // on it directly.
        irService = getActivity().getSystemService("irda");
        Class<?> IRemoteService = irService.getClass();

        Class<?>[] args = new Class[1];
        args[0] = String.class;

        try {
            // Looks for a public write_irsend(String). If it is missing, the exception is printed
            // and writeIrsendMethod keeps its previous value, which is null on first creation.
            writeIrsendMethod = IRemoteService.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only on API 19 and later, which is the only range where transmitPattern uses this
        // manager.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    @Override
    public void onClick(View v) {
        // The count goes up before the API check, so clicks on either path, including clicks on
        // buttons without codes, add to it.
        clickCount++;
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= 19) {
            transmitPattern(v);
            // On API 19 and later, every seventh click logs one join_group event and restarts the
            // count. The item_id is the hosting activity's local class name plus "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        } else if (currentapiVersion < 19) {
            // Below 19, clickCount still rises, but this branch neither logs an event nor resets
            // the count.
            sendLegacyIr(v);
        }
    }
}
