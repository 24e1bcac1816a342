/*
 * A fragment that shows a flippable remote-control layout and sends an infrared code when one of
 * its IR buttons is tapped. onCreateView wires those buttons to onClick. It turns each hex code
 * string into a comma-joined frequency-then-durations string through buildIrPattern and stores it
 * in irCodes by view id. It then picks the transmitter: ConsumerIrManager on API 19 and up, or a
 * write_irsend method found by reflection on the "irda" service below that. onClick routes by the
 * same API test to sendConsumerIrCode, which splits the string back into a frequency and an int
 * array, or to sendIrdaCode, which hands the string over whole; hasIrSupport gates both paths.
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
 * Serves as the click listener for the IR buttons itself, so those presses all meet in onClick.
 * The state they need, irCodes and the transmitter fields, is filled only by onCreateView, which
 * must run first.
 */
public class RemoteFragment2 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Obtained in onCreateView from the fragment's context and used only by onClick for the
     * every-seventh-press event.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts IR button presses since the last analytics event. On API 19 and up it runs from 1 to
     * 7 and goes back to 0 when the event is logged; below 19 only a new onCreateView resets it.
     */
    int clickCount;

    /**
     * Object returned by getSystemService("irda"), set only below API 19 and only when that lookup
     * is non-null; write_irsend is invoked on it by reflection.
     */
    Object irdaService;
    /**
     * Stays null unless initIrdaService finds a public write_irsend(String); sendIrdaCode checks
     * it for null before invoking.
     */
    Method writeIrsendMethod;
    /**
     * Maps each IR button's view id to the string from buildIrPattern: frequency first, then
     * durations, each followed by a comma, such as "38028,416,208,". A missing id makes both send
     * methods do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIr on API 19 and up only; below 19 it stays null and sendConsumerIrCode
     * is not reached.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag unboxed in both send methods, so it must be assigned, as onCreateView does,
     * before any click; a null here would throw on unboxing.
     */
    Boolean hasIrSupport;
    /**
     * Inflated on each onCreateView, searched there for every button, and returned as the
     * fragment's view.
     */
    View rootView;
    Button flipButton;
    /**
     * Given the fade-in and fade-out animations in onCreateView, so its page changes fade.
     */
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Passes the whole comma-joined string to write_irsend by reflection. It runs only when the
     * clicked id has an entry, hasIrSupport is true and write_irsend was found. Every reflection
     * failure is printed and swallowed, so a click never throws from here.
     */
    private void sendIrdaCode(View v) {
        // Looks up the code by the clicked view's id; a view without an entry yields null and
        // skips the send.
        String rawPattern = irCodes.get(v.getId());
        if (rawPattern != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // The string goes over as built, leading frequency and trailing comma included.
                // Below API 19, buildIrPattern leaves the durations unscaled unless the
                // manufacturer check matches, in which case they arrive multiplied by 26.
                writeIrsendMethod.invoke(irdaService, rawPattern);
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
     * Turns a stored string back into a carrier frequency and an int duration array and transmits
     * it through ConsumerIrManager. String.split drops the trailing empty field left by the final
     * comma, so the array holds the field count minus one. For "38028,416,208," it sends 38028 Hz
     * with {416, 208}. Like sendIrdaCode, it does nothing when the id has no entry or hasIrSupport
     * is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCode(View v) {
        String rawPattern = irCodes.get(v.getId());
        if (rawPattern != null && hasIrSupport) {
            String[] rawPArray = rawPattern.split(",");
            String freq = rawPArray[0];
            int[] pattern = new int[rawPArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // This parse sits outside the try below, so each field must be a decimal integer,
                // which is the form buildIrPattern produces.
                pattern[i] = Integer.parseInt(rawPArray[i + 1]);
                Log.d("PATTERN", rawPArray[i + 1]);
            }
            try {
                // The catch covers a NumberFormatException from parsing the frequency, which is a
                // subclass of IllegalArgumentException, and an IllegalArgumentException from
                // transmit. Either is printed and the click returns normally; "FREQ" is logged
                // only after a transmit that did not throw.
                consumerIrManager.transmit(Integer.parseInt(freq), pattern);
                Log.d("FREQ", freq);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the base behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view and all IR state each time the fragment's view is created: it prepares the
     * flipper, registers the buttons, fills irCodes and chooses the transmitter, then returns the
     * root. Each of the 29 buttons registered with onClick has an irCodes entry. Clicks reach
     * onClick only after this view is returned and attached, so the order of registration and
     * table filling inside the method does not matter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset here, so every new view starts the seven-press cycle again.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations come from the platform's built-in resources and are loaded with the
        // application context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flip button is not registered with onClick and has no irCodes entry.
        flipButton.setOnClickListener(new ViewFlipperNextListener(this));
        // Must be set before any click. Below 19 the SDK branch at the end of this method sets it
        // again after looking up the irda service.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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
        // Filled once per view creation, with one entry per registered IR button. Each
        // buildIrPattern call applies the running device's scaling now, so the stored strings are
        // already in the form that gets transmitted.
        irCodes = new SparseArray<String>();
        // Every code string here is a run of space-separated four-digit hex words. buildIrPattern
        // drops the first word, reads the second (006D here, which is 109) as the frequency word,
        // and drops the next two before converting the rest.
        String buildPattern = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0678 0157 0055 0015 0678");
        irCodes.put(R.id.powerOnOff, buildPattern);
        String buildPattern1 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0675 0156 0055 0015 0E45");
        irCodes.put(R.id.mute, buildPattern1);
        String buildPattern2 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0157 0055 0015 0676");
        irCodes.put(R.id.buttonAV, buildPattern2);
        String buildPattern3 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E45");
        irCodes.put(R.id.button1, buildPattern3);
        String buildPattern4 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E44");
        irCodes.put(R.id.button2, buildPattern4);
        String buildPattern5 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0156 0055 0015 0E44");
        irCodes.put(R.id.button3, buildPattern5);
        String buildPattern6 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0015 0E3D");
        irCodes.put(R.id.button4, buildPattern6);
        String buildPattern7 = buildIrPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0155 0055 0016 0E38");
        irCodes.put(R.id.button5, buildPattern7);
        String buildPattern8 = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0671 0155 0055 0015 0E3C");
        irCodes.put(R.id.button6, buildPattern8);
        String buildPattern9 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3E");
        irCodes.put(R.id.button7, buildPattern9);
        String buildPattern10 = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44");
        irCodes.put(R.id.button8, buildPattern10);
        String buildPattern11 = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3D");
        irCodes.put(R.id.button9, buildPattern11);
        String buildPattern12 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0679 0156 0055 0015 0E48");
        irCodes.put(R.id.button0, buildPattern12);
        String buildPattern13 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0679 0156 0055 0015 0E48");
        irCodes.put(R.id.index, buildPattern13);
        String buildPattern14 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0676 0156 0055 0015 0E45");
        irCodes.put(R.id.Ch_list, buildPattern14);
        String buildPattern15 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E45");
        irCodes.put(R.id.volume_UP, buildPattern15);
        String buildPataern16 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0678 0156 0055 0015 0E46");
        irCodes.put(R.id.volume_DOWN, buildPataern16);
        String buildPattern17 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0675 0156 0055 0015 0E45");
        irCodes.put(R.id.channel_UP, buildPattern17);
        String buildPattern18 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0678 0156 0055 0015 0E46");
        irCodes.put(R.id.channel_DOWN, buildPattern18);
        String buildPattern19 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44");
        irCodes.put(R.id.menu_full, buildPattern19);
        String buildPattern20 = buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0679 0156 0055 0015 0E48");
        irCodes.put(R.id.Ok, buildPattern20);
        String buildPattern21 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0015 0E47");
        irCodes.put(R.id.Ok_left, buildPattern21);
        String buildPattern22 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46");
        irCodes.put(R.id.Ok_right, buildPattern22);
        String buildPattern23 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0015 0E48");
        irCodes.put(R.id.Ok_Up, buildPattern23);
        String buildPattern24 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46");
        irCodes.put(R.id.OK_Down, buildPattern24);
        String buildPattern25 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0674 0155 0055 0016 0674");
        irCodes.put(R.id.red, buildPattern25);
        String buildPattern26 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0679 0156 0055 0016 0679");
        irCodes.put(R.id.green, buildPattern26);
        String buildPattern27 = buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0157 0055 0015 0676");
        irCodes.put(R.id.blue, buildPattern27);
        String buildPattern28 = buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0677 0156 0055 0016 0677");
        irCodes.put(R.id.yellow, buildPattern28);

        // API 19 and up always gets ConsumerIrManager. Below 19, the irda service is looked up
        // only when it exists, and the flag then says whether write_irsend was found.
        int sdk = Build.VERSION.SDK_INT;
        if(sdk >= 19) {
            // initConsumerIr does not touch hasIrSupport, so on these versions the flag keeps the
            // feature check's result.
            initConsumerIr();
        } else if(sdk < 19 && getActivity().getSystemService("irda") != null) {
            // Reached only when the service is non-null, which initIrdaService relies on because
            // it calls getClass on that lookup without a check.
            initIrdaService();
            hasIrSupport = writeIrsendMethod != null;
        }
        return rootView;
    }
    /**
     * Needs at least four space-separated words, each of them hex. A shorter input throws
     * IndexOutOfBoundsException, and a non-hex word, or an empty word from a doubled space, throws
     * NumberFormatException; both propagate out of onCreateView. The scaling branch depends only
     * on the running device, so all durations in one result follow the same rule.
     */
    protected String buildIrPattern(String rawIr) {
        // Holds the converted value of the current word and is recomputed from scratch for each
        // one.
        int patternMinimum = 0;
        /* Converts a space-separated hex IR code into a comma-delimited string:
           the carrier frequency first, then the pulse pattern. */
        List<String> irList = new ArrayList<String>(Arrays.asList(rawIr.split(" ")));
        // Each remove(0) shifts the list left, so these four calls take the first four words in
        // order. Only the words after them become durations.
        irList.remove(0);
        // Parsed as base 16; for example, 006D gives 109.
        int freq = Integer.parseInt(irList.remove(0), 16);
        // The third and fourth words are discarded unread, so the number of durations is simply
        // the number of words left.
        irList.remove(0);
        irList.remove(0);
        for (int i=0; i<irList.size(); i++) {
            // Each remaining word is converted according to the platform. On API 19 before 4.4.3
            // it becomes its plain decimal value. On later API 19 and up, or on HTC devices, that
            // value is multiplied by 26. For example, word "0010" becomes 16 on 4.4.2 and 416 on
            // API 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4", "4.4.1" and "4.4.2" all sort before
                // "4.4.3" and take this branch.
                patternMinimum = Integer.parseInt(irList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Taken on API 19 with RELEASE "4.4.3" or later, on any later API, and below 19
                // when the manufacturer check matches. Even the largest word, FFFF, gives 65535 ×
                // 26 = 1703910, well within int.
                patternMinimum = Integer.parseInt(irList.get(i), 16) * 26;
            } else {
                // In every other case the word becomes its plain decimal value, unscaled.
                patternMinimum = Integer.parseInt(irList.get(i), 16);
            }
            // set replaces in place without shifting, so index i still advances to the next
            // unconverted word.
            irList.set(i, Integer.toString(patternMinimum));
        }
        // carrier frequency in Hz derived from the code's frequency word
        irList.add(0, Integer.toString((int) (1000000 / (freq * .241246))));
        // Every element, the last one included, is followed by a comma, so the result ends in ",".
        // sendConsumerIrCode's split discards that trailing empty field, while sendIrdaCode passes
        // it on unchanged.
        String pattern = "";
        for (String s:irList) {
            pattern+=s+",";
        }
        return pattern;
    }

    public void initIrdaService() {
        // Looked up again rather than passed in; onCreateView has already checked that this lookup
        // is non-null.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. A miss leaves
            // writeIrsendMethod null, which onCreateView turns into hasIrSupport being false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // The manager is stored as returned; whether a send happens is decided by hasIrSupport,
        // not by this field.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Receives presses from every registered IR button. The count rises before the API test, so it
     * grows on every version, but only the API 19 branch logs and resets it. Each branch matches
     * the transmitter onCreateView set up for the same API test.
     */
    @Override
    public void onClick(View v) {

        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if(sdk >= 19) {
            sendConsumerIrCode(v);
            // log an analytics event on every seventh button press
            if (clickCount == 7 ) {
                // Reset before logging, so the next event comes after exactly seven more presses.
                // Presses that sent nothing still count.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the activity's class name, as getLocalClassName gives it, with
                // "_RC", so events from different host activities stay apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if(sdk < 19) {
            // Only this branch reaches the reflection path. irdaService and writeIrsendMethod may
            // both be null here, and sendIrdaCode checks the method before invoking it.
            sendIrdaCode(v);
        }
    }

}
