/*
 * Turns the buttons of an on-screen TV remote into infrared sends. onCreateView wires each remote
 * key to this fragment, converts a fixed table of hex codes into comma-separated timing strings
 * keyed by view id, and picks a transmitter by API level: ConsumerIrManager from KitKat on, or a
 * reflectively found write_irsend method of the "irda" system service below it. Each click looks
 * up the string for the pressed view and hands it to the matching send method, which does nothing
 * when there is no pattern or no blaster. On KitKat and later every seventh click also logs one
 * Firebase Analytics event.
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

/**
 * Serves as the one click listener for all remote keys, so onClick tells them apart only by view
 * id.
 */
public class RemoteControlFragment40 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Cross-fades between its children using the platform fade animations set in onCreateView.
     */
    ViewFlipper flipper;
    /**
     * Filled only on KitKat and later, by initConsumerIr, and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its string from buildIrTiming: carrier value first, then
     * durations, each followed by a comma; ids with no entry send nothing.
     */
    SparseArray<String> patternsByButton;
    Button flipButton;
    /**
     * Clicks since the last analytics event; reset in onCreateView and after every seventh click
     * on KitKat and later, while below KitKat it only grows.
     */
    int clickCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Boolean hasIrBlaster;

    View rootView;
    /**
     * Public write_irsend(String) method found by reflection on the "irda" service's class; stays
     * null when the lookup fails, which sendIrViaReflection checks.
     */
    Method irsendWriteMethod;
    /**
     * The "irda" service object that irsendWriteMethod is invoked on; only set below KitKat.
     */
    Object irService;

    FirebaseAnalytics analytics;

    /**
     * Fragments are re-created through a public no-argument constructor, so this must stay even
     * though it is empty.
     */
    public RemoteControlFragment40() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /* convert a Pronto hex code into a comma separated string:
     * the carrier frequency first, followed by the pulse durations */
    protected String buildIrTiming(String rawTiming) {
        // Input must be space-separated hex words with at least four header words; fewer makes
        // remove throw IndexOutOfBoundsException, and a non-hex word makes parseInt throw
        // NumberFormatException.
        String timing = rawTiming;

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove and add calls below.
        List<String> values = new ArrayList<String>(Arrays.asList(timing.split(" ")));

        values.remove(0); // type
        Integer frequency = Integer.parseInt(values.remove(0), 16); // frequency
        values.remove(0); // seq 1 length
        values.remove(0); // seq 2 length

        // Rewrites each remaining word in place, so the durations keep their order once the header
        // is gone.
        for (int i = 0; i < values.size(); i++) {
            int t;

            // API 19 before 4.4.3 keeps each word as a plain count, so "0020" becomes 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                t = Integer.parseInt(values.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // KitKat from 4.4.3 on, later versions and HTC devices multiply by 26: "0020"
                // becomes 832, "0060" 2496, "0080" 3328 and "04DF" 32422. The first branch is
                // tested first, so an HTC device on KitKat before 4.4.3 still gets plain counts.
                t = Integer.parseInt(values.get(i), 16) * 26;
            } else {
                // Other devices below KitKat also get the plain count, and the legacy path sends
                // the string as it is.
                t = Integer.parseInt(values.get(i), 16);
            }

            values.set(i, Integer.toString(t));
        }

        // With the table's "0071" (113): 1000000 / (113 * 0.241246) is about 36682.7, cast down to
        // 36682, so every table string begins "36682," whatever the OS branch.
        double pulse = 1000000D / (frequency * 0.241246D);
        // Inserted only after the loop so the loop never treats the computed value as a hex word.
        values.add(0, Integer.toString((int) pulse));                   // add frequency to first position

        // Every value, the last included, is followed by a comma; transmitIr's split drops the
        // trailing empty piece, and the legacy path passes the string on unchanged.
        String OCCS = "";
        for (String s : values) {
            OCCS += s + ",";
        }
        return OCCS;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment attaches the view it gets back from
        // onCreateView.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts on each view creation, so a re-created view begins a new seven-click cycle.
        clickCount = 0;
        /************ Button & Animation ************/
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener, so its clicks never reach onClick, send IR or
        // count toward analytics.
        flipButton.setOnClickListener(new PromoFlipperNextListener(this));

        // This must be set before any send path runs, because both send methods depend on it.
        // Below KitKat the legacy init below sets it again.
        hasIrBlaster = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // Keys are view ids, so only registered buttons with an entry here send anything;
        // buttonAV, Ok_left, Ok_right and the four colour buttons are listened to but have no
        // entry, so their clicks only advance clickCount.
        patternsByButton = new SparseArray<>();
        // Converted once at view creation, so buildIrTiming's version checks decide here whether
        // durations are plain counts or multiplied by 26.
        patternsByButton.put(R.id.powerOnOff, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.mute, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.button1, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button2, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button3, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button4, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button5, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button6, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button7, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button8, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button9, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.button0, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.index, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.Ch_list, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.volume_UP, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.Ok_Up, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.channel_UP, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.Ok, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.volume_DOWN, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.OK_Down, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patternsByButton.put(R.id.channel_DOWN, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.menu_full, buildIrTiming("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        // initConsumerIr runs even without the feature, but transmitIr checks hasIrBlaster before
        // touching the manager. The legacy service is looked up only when "irda" exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // use ConsumerIrManager
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // use the reflective "irda" service
            if (this.getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                // If write_irsend was not found this turns the flag off, so sendIrViaReflection
                // sends nothing even when the consumer-IR feature is reported.
                hasIrBlaster = irsendWriteMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Stores the service and its write_irsend method for sendIrViaReflection; it calls
     * getActivity(), so the fragment must be attached.
     */
    public void initLegacyIr() {
        // getSystemService returns null for an unknown name, so without an "irda" service the
        // lookup stops here and irsendWriteMethod stays null.
        irService = this.getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        // Raw Class: the method is looked up on the runtime class of whatever object the system
        // returned.
        Class irClass = irService.getClass();

        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included, here the one taking
            // exactly one String.
            irsendWriteMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // The failure is only printed; irsendWriteMethod stays null and onCreateView then sets
            // hasIrBlaster to false.
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on KitKat and later; transmitIr reads the stored manager.
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View v) {

        // Incremented on every API level and for every key, whether or not it has a pattern.
        clickCount++;
        // Uses the same API-level split as onCreateView, so each send path finds the state its
        // init step prepared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Sending happens first, so the seventh click still transmits; the event is then
            // logged and the count reset, giving one event at clicks 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle clickEventBundle = new Bundle();
                clickEventBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Item id is the host activity's class name without its package, plus "_RC".
                clickEventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, clickEventBundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics on this path, so clickCount is never reset below KitKat.
            sendIrViaReflection(v);
        }

    }

    /******************************************
     Legacy
     **************************************** */
    private void sendIrViaReflection(View v) {
        // A view without an entry yields null, and nothing is sent.
        String pattern = patternsByButton.get(v.getId());

        // No pattern, no blaster or a failed write_irsend lookup each skip the call.
        if (pattern != null && hasIrBlaster && irsendWriteMethod != null) {
            try {
                // The comma-separated string goes in unchanged, trailing comma included, with
                // durations as plain counts unless the device is HTC.
                irsendWriteMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e1) {
                // Reflection failures and exceptions thrown inside write_irsend, which arrive
                // wrapped in InvocationTargetException, are printed and swallowed, so a failed
                // send changes nothing on screen.
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        } else if (!hasIrBlaster) {
            // no IR blaster: nothing is sent
        }
    }

    /******************************************
     Modern
     **************************************** */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // Same lookup as the legacy path; ids without an entry return null and skip the send.
        String pattern = patternsByButton.get(v.getId());

        if (pattern != null && hasIrBlaster) {
            // For the power entry on 4.4.3 or later this gives "36682", "3328", "3328", "832",
            // "2496" and so on; the empty piece after the final comma is dropped, so parseInt
            // never sees it.
            String[] c = pattern.split(",");
            int[] pulsePattern;
            // Read index into c, starting at 1 to skip the carrier value in c[0].
            int timing = 1;

            // One slot per duration: c holds the carrier plus the durations, hence length minus
            // one.
            pulsePattern = new int[c.length - 1];
            for (int i = 0; i < pulsePattern.length; i++) {
                pulsePattern[i] = Integer.parseInt(c[timing++]);
                // timing was already advanced by the read above, so timing - 1 logs the value just
                // stored.
                Log.d("PATTERN", c[timing - 1]);
            }

            try {
                // c[0] goes in as the carrier frequency and the parsed durations as the on/off
                // pattern.
                consumerIrManager.transmit(Integer.parseInt(c[0]), pulsePattern);
                // Logged only after transmit returns, so a thrown IllegalArgumentException skips
                // this line.
                Log.d("FREQ", c[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrBlaster) {
            // no IR blaster: nothing is sent
        }
    }
}
