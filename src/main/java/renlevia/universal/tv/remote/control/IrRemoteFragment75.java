/*
 * Shows an infrared remote-control screen whose buttons send IR codes. onCreateView inflates the
 * layout, registers the fragment as click listener for each remote button, parses one Pronto hex
 * string per button into a "frequency,duration,..." string keyed by view id, and chooses the
 * sending path by API level: ConsumerIrManager on KitKat and later, or a write_irsend method found
 * by reflection on an "irda" system service below it. onClick looks up the clicked view's pattern
 * and sends it on that path, and on KitKat and later also logs an analytics event every seventh
 * click. onCreateView must run before any click, because it fills the pattern map, the IR handles
 * and hasIrSupport.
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
 * Acts as the single click listener for all remote buttons and tells them apart only by view id.
 */
public class IrRemoteFragment75 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Starts as the system's consumer-IR feature flag; below KitKat, when an "irda" service
     * exists, it is replaced by whether write_irsend was found. Both send methods do nothing while
     * it is false, and as a boxed Boolean it must have been set by onCreateView before their
     * checks unbox it.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to its parsed pattern string; a click on a view with no entry finds
     * null and sends nothing.
     */
    SparseArray<String> patternsByButtonId;

    View rootView;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;

    Animation flipInAnimation, flipOutAnimation;

    /**
     * Set only on KitKat and later by initConsumerIr and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * irdaService and writeIrsendMethod are filled by initIrdaReflection below KitKat;
     * writeIrsendMethod stays null when the lookup fails.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Clicks since the last analytics event; reset to 0 in onCreateView and after each seventh
     * click on the KitKat path.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     */
    public IrRemoteFragment75() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here makes the seven-click count restart whenever the view is recreated.
        clickCount = 0;

        viewFlipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        flipInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        flipOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Fade animations used when the flipper switches between its views.
        viewFlipper.setInAnimation(flipInAnimation);
        viewFlipper.setOutAnimation(flipOutAnimation);
        // The flipper button gets its own listener, so its clicks never reach onClick or raise
        // clickCount.
        viewFlipperButton.setOnClickListener(new FlipNextListener2(this));

        // The feature flag gates sending on both paths, but not fetching ConsumerIrManager. Below
        // KitKat the reflective setup resets it from the irda lookup.
        final PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        this.hasIrSupport = manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each remote button below registers this fragment as its listener; each of them also has
        // an entry in patternsByButtonId further down.
        final Button muteButton = (Button) rootView.findViewById(R.id.mute);
        muteButton.setOnClickListener(this);

        final Button powerButton = (Button) rootView.findViewById(R.id.powerOnOff);
        powerButton.setOnClickListener(this);

        final Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        final Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        final Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        final Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        final Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        final Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        final Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        final Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        final Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        final Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        final Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        final Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        final Button chList = (Button) rootView.findViewById(R.id.Ch_list);
        chList.setOnClickListener(this);

        final Button okUp = (Button) rootView.findViewById(R.id.Ok_Up);
        okUp.setOnClickListener(this);

        final Button volUp = (Button) rootView.findViewById(R.id.volume_UP);
        volUp.setOnClickListener(this);

        final Button chUp = (Button) rootView.findViewById(R.id.channel_UP);
        chUp.setOnClickListener(this);

        final Button okLeft = (Button) rootView.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);

        final Button okMiddle = (Button) rootView.findViewById(R.id.Ok);
        okMiddle.setOnClickListener(this);

        final Button okRight = (Button) rootView.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);

        final Button volDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        volDown.setOnClickListener(this);

        final Button chDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        chDown.setOnClickListener(this);

        final Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);

        final Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        final Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        final Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        final Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        final Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Patterns are parsed once, at view creation, so the duration scaling chosen in
        // parsePattern is fixed by the device's API level, release string and manufacturer at that
        // moment.
        patternsByButtonId = new SparseArray<>();
        patternsByButtonId.put(R.id.powerOnOff, parsePattern("0000 006D 0000 0011 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0015 0014 0014 0014 003D 0014 0015 0014 0014 0014 0014 0014 0015 0014 0016 0014 0015 0014 0309"));
        patternsByButtonId.put(R.id.mute, parsePattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.buttonAV, parsePattern("0000 006D 0012 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 012D 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        patternsByButtonId.put(R.id.button1, parsePattern("0000 006E 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0015 0014 0305"));
        patternsByButtonId.put(R.id.button2, parsePattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0013 0306"));
        patternsByButtonId.put(R.id.button3, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0014 0014 0015 0014 0306"));
        patternsByButtonId.put(R.id.button4, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 0306"));
        patternsByButtonId.put(R.id.button5, parsePattern("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0013 003D 0014 0015 0014 0015 0013 0306"));
        patternsByButtonId.put(R.id.button6, parsePattern("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 0306"));
        patternsByButtonId.put(R.id.button7, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"));
        patternsByButtonId.put(R.id.button8, parsePattern("0000 006E 0000 0011 0013 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.button9, parsePattern("0000 006D 0000 0011 0014 003C 0014 003C 0013 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0014 0013 003C 0014 0015 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0013 0306"));
        patternsByButtonId.put(R.id.button0, parsePattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0015 0014 0306"));
        patternsByButtonId.put(R.id.index, parsePattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.Ch_list, parsePattern("0000 006D 0000 0011 0013 003C 0013 003D 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0307"));
        patternsByButtonId.put(R.id.volume_UP, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.volume_DOWN, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0015 0014 003C 0014 0014 0014 0014 0014 0306"));
        patternsByButtonId.put(R.id.channel_UP, parsePattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.channel_DOWN, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0306"));
        patternsByButtonId.put(R.id.menu_full, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0013 003D 0014 0015 0013 003D 0014 0015 0013 0307"));
        patternsByButtonId.put(R.id.Ok, parsePattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.Ok_left, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0306"));
        patternsByButtonId.put(R.id.Ok_right, parsePattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.Ok_Up, parsePattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
        patternsByButtonId.put(R.id.OK_Down, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0306"));
        patternsByButtonId.put(R.id.red, parsePattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0015 0013 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0013 0306"));
        patternsByButtonId.put(R.id.green, parsePattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"));
        patternsByButtonId.put(R.id.blue, parsePattern("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0015 0014 003C 0014 0015 0014 003C 0014 0015 0014 0306"));
        patternsByButtonId.put(R.id.yellow, parsePattern("0000 006D 0000 0011 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0015 0014 003C 0014 0015 0014 003C 0014 0015 0014 0015 0014 0014 0013 0306"));

        // KitKat and later always fetch ConsumerIrManager. Older versions set up the reflective
        // path only when the irda service is present.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (currentApiVersion < Build.VERSION_CODES.KITKAT) {
            if (getActivity().getSystemService("irda") != null) {
                initIrdaReflection();
                // Ends true only when write_irsend was found; if the "irda" service is absent, the
                // feature-flag value from above is kept.
                this.hasIrSupport = this.writeIrsendMethod != null;
            }
        }

        return rootView;
    }

    /*****************************************  IR CONFIGURATION HELPERS  **************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************/

    // IR support methods
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String parsePattern(final String irCode) {
        // Splits on single spaces, so an extra space yields an empty token and Integer.parseInt
        // throws NumberFormatException; input with fewer than four words makes a remove(0) below
        // throw IndexOutOfBoundsException. After each remove(0) the next word shifts to index 0,
        // which is why the same index is removed repeatedly.
        final List<String> tokens = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        //The first "word" is ignored
        tokens.remove(0);
        // 2nd: carrier frequency code
        final int frequency = Integer.parseInt(tokens.remove(0), 16);
        // 3rd ignored.
        tokens.remove(0);
        // 4th ignored.
        tokens.remove(0);

        // Each remaining word is replaced in place by its decimal duration string, so the order of
        // the durations is kept.
        for (int i = 0; i < tokens.size(); i++) {
            final int duration;
            // On API 19 before 4.4.3 each hex word becomes its plain decimal count, e.g. 0x10
            // becomes 16.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check is a lexicographic String comparison, e.g. "4.4.2" and "4.4"
                // both sort below "4.4.3" and take this branch, while "4.4.4" does not.
                duration = Integer.parseInt(tokens.get(i), 16);
            } else {
                // On API 19 from 4.4.3 and later, or on any HTC device below that, the count is
                // multiplied by 26, e.g. 0x10 becomes 416.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // API levels above 19 also pass this test, so they always multiply by 26; the
                    // manufacturer check only decides the case below KitKat.
                    duration = Integer.parseInt(tokens.get(i), 16) * 26;
                } else {
                    // Older non-HTC devices keep the raw count, in decimal.
                    duration = Integer.parseInt(tokens.get(i), 16);
                }
            }
            tokens.set(i, Integer.toString(duration));
        }
        // Convert the Pronto frequency code to Hz.
        tokens.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // The frequency sits at index 0 ahead of the durations; for a frequency word of 0x0064
        // (100), 1000000 / 24.1246 truncates to 41451. The loop appends a comma after every token
        // including the last, e.g. "41451,416,416,".
        String result = "";
        for (String token: tokens) {
            result = result + token + ",";
        }

        // The trailing comma is harmless to transmitIr, since String.split(",") drops trailing
        // empty strings; sendIrReflective passes the string to write_irsend with the comma still
        // on it.
        return result;
    }

    public void initIrdaReflection() {
        // Called only after onCreateView found the "irda" service non-null, so getClass() has an
        // object to work on.
        this.irdaService = this.getActivity().getSystemService("irda");
        Class<?> irDaServiceClazz = irdaService.getClass();
        Class<?>[] writeTypes = {String.class};
        try {
            // getMethod finds only public methods, inherited ones included; on
            // NoSuchMethodException the field stays null, which onCreateView turns into
            // hasIrSupport false.
            this.writeIrsendMethod = irDaServiceClazz.getMethod("write_irsend",  writeTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View btn) {

        // SparseArray.get returns null for ids with no entry, and the null check below skips them.
        String pattern = patternsByButtonId.get(btn.getId());
        if (pattern != null && hasIrSupport) {
            String frequencyAndData[] = pattern.split(",");

            // Entry 0 is the frequency in Hz and the rest are durations, so the int array is one
            // shorter and slot i takes entry i + 1.
            int[] builtPattern = new int[frequencyAndData.length - 1];
            for (int i = 0; i < builtPattern.length; i++) {
                builtPattern[i] = Integer.parseInt(frequencyAndData[i + 1]);
                Log.d("PATTERN", frequencyAndData[i + 1]);
            }

            try {
                // The same pattern is transmitted twice in a row; if the first call throws
                // IllegalArgumentException, the second is skipped and the exception is only
                // printed.
                consumerIrManager.transmit((Integer.parseInt(frequencyAndData[0])), builtPattern);
                consumerIrManager.transmit((Integer.parseInt(frequencyAndData[0])), builtPattern);
                Log.d("FREQ", frequencyAndData[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrReflective(View btn) {

        String pattern = patternsByButtonId.get(btn.getId());
        // Unlike transmitIr, this also checks writeIrsendMethod, so a failed reflective lookup
        // never reaches invoke.
        if(pattern != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // The whole comma-joined string, frequency first, is the single String argument;
                // any of the three caught exceptions is printed and the click otherwise ignored.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View btn) {

        // Counted before the API branch, so clicks on either path raise the counter.
        clickCount++;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            transmitIr(btn);
            // Example: clicks 1 to 6 only transmit; the seventh also resets the counter and logs
            // "join_group" with group id "Remote_Button_Clicks" and item id set to the activity's
            // local class name plus "_RC", so events fire on clicks 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (currentApiVersion < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged and clickCount is only ever incremented.
            sendIrReflective(btn);
        }
    }
}
