/*
 * Runs an infrared remote screen. onCreateView inflates the flipper layout, makes this fragment
 * the click listener of the remote buttons, turns one hex pattern per button into a
 * comma-separated frequency-and-durations string via parsePattern, stores it by view id, and picks
 * a transmitter: ConsumerIrManager from KitKat on, or a reflectively found write_irsend method on
 * the "irda" service below it. onClick sends the clicked button's string along the matching path,
 * toasting when no emitter is reported, and from KitKat on logs an analytics event every seventh
 * press. Since onCreateView sets the map, the emitter flag and the transmitter fields, it must run
 * before any click.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

@SuppressWarnings("deprecation")
public class TabOneFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * The Consumer Infrared Transmitter functionality is available
     * at the API level of 19 (KitKat)
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its parsePattern output, such as "41451,10,20,": frequency first,
     * then durations, with a trailing comma. Rebuilt on every onCreateView; ids without an entry
     * send nothing.
     */
    SparseArray<String> patternsByButtonId;


    /**
     * Set only by initLegacyIr, which runs below KitKat and only when the "irda" service exists.
     */
    Object irdaService;
    /**
     * write_irsend(String) as found by initLegacyIr; stays null if the lookup fails, which below
     * KitKat also makes hasIrEmitter false.
     */
    Method irsendMethod;

    View rootView;

    /**
     * Set by initConsumerIr from KitKat on; transmitPattern only uses it while hasIrEmitter is
     * true.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * Counts remote button presses since the last analytics event; reset in onCreateView and, from
     * KitKat on, after reaching 7.
     */
    int clickCount;

    /**
     * Flipper controls set in onCreateView; the two fade animations become the flipper's in and
     * out transitions.
     */
    Button flipperButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;

    /**
     * Pre-KitKat send path: passes the stored string unchanged as the single argument of
     * write_irsend, so that method receives the frequency and the converted durations,
     * comma-separated.
     */
    private void transmitReflective(View v) {
        String pattern = patternsByButtonId.get(v.getId());

        // If any condition fails, a toast appears only when hasIrEmitter is false; a missing
        // pattern or method while the flag is true is silent.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Reflection failures, including exceptions thrown inside write_irsend and wrapped
                // in InvocationTargetException, are printed and otherwise ignored, so a press does
                // not propagate them.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        else {
            // Notify the user that there is no IrDA emitter available

            if (!hasIrEmitter) {

                // getActivity() is dereferenced here, so this path needs the fragment attached to
                // its activity.
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
            }



        }
    }

    /**
     * KitKat-and-later send path: splits the stored string back into a frequency and an int array
     * of durations and hands both to ConsumerIrManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        // A null pattern, as for the index button, skips sending; hasIrEmitter is unboxed here and
        // onCreateView always assigns it before clicks arrive.
        if (pattern != null && hasIrEmitter) {
            // split drops the trailing empty string left by parsePattern's final comma, so
            // "41451,10,20," yields three parts and a two-element duration array.
            String parts[] = pattern.split(",");
            int[] patternVector = new int[parts.length - 1];
            for (int i = 0; i < patternVector.length; i++) {
                // Parts are already decimal, since parsePattern did the hex conversion and any
                // scaling; this parse sits outside the try below, so a non-numeric part is not
                // caught there.
                patternVector[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            try {
                // The same frame is transmitted twice in a row, so each press emits it two times;
                // a NumberFormatException from the frequency parse is an IllegalArgumentException
                // and also lands in the catch.
                consumerIrManager.transmit(Integer.parseInt(parts[0]),
                        patternVector);
                consumerIrManager.transmit(Integer.parseInt(parts[0]),
                        patternVector);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        else {
            // Notify the user that there is no IrDA emitter available

            if (!hasIrEmitter) {

                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Used only for the seventh-press event in onClick.
        analytics = FirebaseAnalytics.getInstance(getContext());


        // Each newly created view starts the seven-press count from zero.
        clickCount=0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform's android.R.anim set and are applied to the
        // flipper just below, so its child switches fade.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);



        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // Advancing the flipper is handed to FifthFlipperNextClickListener, which receives this
        // fragment.
        flipperButton.setOnClickListener(new FifthFlipperNextClickListener(this));



        /*
         * Check if there is an IrDA emitter at the device
         */
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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


        // A fresh map on every onCreateView; each parsePattern call below runs once here, so
        // stored strings already carry this device's duration conversion and the computed
        // frequency.
        patternsByButtonId = new SparseArray<String>();

        // Every entry uses the layout parsePattern expects: four header tokens, the second read as
        // the frequency value, then hex durations. The index button is registered for clicks above
        // but gets no entry, so pressing it sends nothing.
        patternsByButtonId.put(R.id.powerOnOff, parsePattern("0000 007F 0000 0011 000A " +
                "0044 000A 0044 000A 0044 " +"" +
                "000A 001D 000A 001D " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 0044 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 0044 000A 001D " +
                "000A 0044 000A 030F"));
        patternsByButtonId.put(R.id.mute, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));
        patternsByButtonId.put(R.id.buttonAV, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D " +
                "000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.button1, parsePattern("0000 007F 0000 0011 000A " +
                "0044 000A 0044 000A 0044 " +
                "000A 001D 000A 001D " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 0044 000A 001D " +
                "000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.button2, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.button3, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.button4, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 " +
                "000A 001D 000A 001D " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 001D 000A 0044 " +
                "000A 0044 000A 0044 " +
                "000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.button5, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));


        patternsByButtonId.put(R.id.button6, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.button7, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));


        patternsByButtonId.put(R.id.button8, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.button9, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.button0, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.Ch_list, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.volume_UP, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.volume_DOWN, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.channel_UP, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.channel_DOWN, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));
        patternsByButtonId.put(R.id.menu_full, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.Ok, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.Ok_left, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.Ok_right, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.Ok_Up, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.OK_Down, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.red, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        patternsByButtonId.put(R.id.green, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.blue, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 030F"));

        patternsByButtonId.put(R.id.yellow, parsePattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));


        // If the Api version is KitKat, initialize the ConsumerIrService
        // If not, find and prepare the IrDA service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only sets consumerIrManager; on this path hasIrEmitter keeps the PackageManager
            // answer.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Without the "irda" service the irda fields stay null, and transmitReflective only
            // shows the toast.
            initLegacyIr();
            // Below KitKat with an irda service, the emitter flag is replaced: true only when
            // write_irsend was found, whatever hasSystemFeature returned.
            hasIrEmitter = irsendMethod != null;
        }

         return rootView;
    }

    /**
     * This method converts a hexadecimal pattern into a comma-separated
     * string: the carrier frequency first, followed by the durations
     */
    @SuppressWarnings("unchecked")
    protected String parsePattern(String pattern) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow the remove and
        // add calls below; the input needs at least four space-separated tokens or the removes
        // throw.
        List arrayList = new ArrayList(Arrays.asList(pattern.split(" ")));

        // Drops the first token; the frequency token then sits at index 0.
        arrayList.remove(0);
        // The second token read as hex, e.g. "0064" gives 100; it becomes the carrier frequency at
        // the end.
        int newFrequency = Integer.parseInt((String) arrayList.remove(0), 16);
        // Two more header tokens are discarded, leaving only durations in the list.
        arrayList.remove(0);
        arrayList.remove(0);

        for (int i = 0; i < arrayList.size(); i++) {
            // Conversion depends on the API level. KitKat before 4.4.3 keeps the hex value as
            // decimal. 4.4.3 and later, or any HTC device, multiply it by 26. Other pre-KitKat
            // devices keep it as decimal too. Example: "000A" becomes 10 or 260.
            int value = Build.VERSION.SDK_INT;

            // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
            // branch; the test applies only when SDK_INT equals KitKat exactly.
            if (value == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt((String) arrayList.get(i), 16);
            } else if (value >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The HTC test matters only below KitKat, since any level at or above KitKat that
                // skipped the first branch lands here anyway.
                value = Integer.parseInt((String) arrayList.get(i), 16) * 26;
            } else {
                value = Integer.parseInt((String) arrayList.get(i), 16);
            }

            // Each hex token is replaced in place by its decimal string, keeping list order.
            arrayList.set(i, Integer.toString(value));
        }

        // Turns the header value n into a carrier frequency of 1000000 / (n × 0.241246),
        // truncated: n = 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451. n = 0 divides by
        // zero in floating point, and the cast yields Integer.MAX_VALUE.
        newFrequency = (int) (1000000L / (newFrequency * 0.241246));
        // The frequency goes back in front, so position 0 holds it and the rest are durations, the
        // order both send paths rely on.
        arrayList.add(0, Integer.toString(newFrequency));

        String hexPattern = "";
        // Every element, the last included, is followed by a comma, so [41451, 10, 20] gives
        // "41451,10,20,".
        for (Object string : arrayList) {
            hexPattern += (String) string + ",";
        }

        return hexPattern;
    }

    /**
     * This method is responsible of accessing the hidden Service named irda
     * and retrieving the write_irsend() method for sending the pattern
     */
    @SuppressWarnings("unchecked")
    public void initLegacyIr() {
        // onCreateView only calls this after confirming the service is non-null, so getClass below
        // does not see null from that path.
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            // Looks up a public write_irsend(String) on the service's runtime class; if it is
            // absent, the stack trace is printed and irsendMethod stays null.
            irsendMethod = c.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the ConsumerIrManager.
     * The "transmit(carrierFrequency, pattern)" method takes two parameters,
     * the carrier frequency and the pattern of durations
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {

        // Counts every press, including buttons with no pattern; only the KitKat branch below
        // resets it, so below KitKat it keeps growing.
        clickCount++;



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sending comes before the count check, so a logged event follows the seventh send
            // attempt.
            transmitPattern(v);

            if (clickCount == 7) {


                clickCount = 0;


                // Logs JOIN_GROUP with group "Remote_Button_Clicks" and an item id made of the
                // host activity's local class name plus "_RC".
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat, presses go through reflection and never log analytics events.
            transmitReflective(v);
        }

    }

}
