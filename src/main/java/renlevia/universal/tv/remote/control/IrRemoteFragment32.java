/*
 * Fragment that inflates a remote-control layout, maps button ids to hex code strings, and sends
 * the matching infrared signal when a button is clicked. onCreateView must run first. It sets
 * hasIrEmitter, fills commandCodes with text that buildPattern turns into
 * "carrier,duration,duration,..." form, and chooses the transmit path by API level. On 19 and up
 * it fetches ConsumerIrManager; below that it finds the irda service's write_irsend method by
 * reflection. onClick makes the same API split, calling transmitConsumerIr or sendViaIrda, and on
 * 19 and up it logs an analytics event every seventh click. A separate button cycles the
 * ViewFlipper with fade animations.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment32 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id, and each value is a buildPattern result. An id with no entry makes
     * get return null, so a click on that button sends nothing.
     */
    SparseArray<String> commandCodes;
    /**
     * The irda system service object. Only initIrda sets it, and sendViaIrda invokes irsendMethod
     * on it.
     */
    Object irService;
    /**
     * The public write_irsend(String) found by reflection on irService's class. It stays null when
     * the lookup fails or initIrda never ran, and then sendViaIrda skips the send.
     */
    Method irsendMethod;
    /**
     * Only initConsumerIr sets it, on API 19 and up, and only transmitConsumerIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, so it must be assigned in onCreateView before any click unboxes it in a && test.
     */
    Boolean hasIrEmitter;
    /**
     * Created in onCreateView and used only by onClick for the every-seventh-click event.
     */
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Counts remote button clicks in onClick. On API 19 and up it goes back to 0 each time it
     * reaches 7.
     */
    int click_count;



    /**
     * Both animations are loaded once per view creation and are reused by every flip.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    Button btnFlip;
    ViewFlipper flipper;

    /**
     * Root of the inflated layout. Every button lookup in onCreateView goes through it.
     */
    View myView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        myView = inflater.inflate(R.layout.view_flipper, container, false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on every onCreateView, so a recreated view starts counting from zero.
        click_count = 0;

        btnFlip = (Button) myView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) myView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set once here, so every later showNext fades the new child in and the old one out.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // Only the flip button uses this listener. It has no entry in commandCodes and sends no
        // infrared signal.
        btnFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be set before any remote button is clicked, because both send paths unbox this
        // Boolean. It is true when the package manager reports the consumer IR feature.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature("android.hardware.consumerir");


        ((Button) myView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) myView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Only the ids put below get a code. buttonAV, Ok_left, Ok_right, red, green, blue and
        // yellow have listeners but no entry, so clicking them sends nothing, although each click
        // still counts in click_count.
        commandCodes = new SparseArray<>();

        /*
         * Map Button ids to pronto hex codes.
         */

        commandCodes.put(R.id.powerOnOff, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.mute, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));




        // Every string here starts with the same four-word header, so all commands get the same
        // carrier value from buildPattern. Only the duration words that follow differ.
        commandCodes.put(R.id.button1, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button2, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button3, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button4, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button5, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button6, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button7, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button8, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button9, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.button0, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.index, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        commandCodes.put(R.id.Ch_list, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));

        commandCodes.put(R.id.volume_UP, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.Ok_Up, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        commandCodes.put(R.id.channel_UP, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.Ok, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        commandCodes.put(R.id.volume_DOWN, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.OK_Down, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        commandCodes.put(R.id.channel_DOWN, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        commandCodes.put(R.id.menu_full, buildPattern("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));





        /*
         * Initialize the Ir interface: ConsumerIrManager from KitKat on,
         * the built in irda service below it.
         */
        final int version = Build.VERSION.SDK_INT;
        // On API 19 and up the manager is fetched whether or not the emitter feature was reported.
        // Below 19 the irda lookup runs with an emitter or an irda service, so otherwise irService and
        // irsendMethod stay null and sendViaIrda never reaches them.
        if (version >= 19) {
            // Runs on every view creation, so consumerIrManager is fetched again whenever the
            // fragment's view is rebuilt.
            initConsumerIr();
        } else if (version < 19 && (hasIrEmitter || getActivity().getSystemService("irda") != null))
            initIrda();


        return myView;
    }

    /**
     * Turns a space-separated hex string into comma-separated decimal text. Word two becomes the
     * carrier, words one, three and four are dropped, and each later word is a duration. For
     * example, frequency word 0064 and durations 0080 0080 on API 21 give "41451,3328,3328,".
     */
    protected String buildPattern(String s) {
        // Copied into an ArrayList because the fixed-size Arrays.asList view would throw on the
        // remove calls below.
        List<String> list = new ArrayList<>(Arrays.asList(s.split(" ")));
        list.remove(0);

        // Index 0 now holds the second word, read as hex, so "0064" gives 100. An input with fewer
        // than four words throws on these removals.
        int frequency = Integer.parseInt(list.remove(0), 16);

        // Removing index 0 twice drops the third and fourth words, leaving only durations from
        // index 0 onward.
        list.remove(0);
        list.remove(0);

        for (int i = 0; i < list.size(); i++) {
            int value;

            final int version = Build.VERSION.SDK_INT;
            // Order matters: API 19 before 4.4.3 keeps raw counts even on HTC, e.g. 0x0080 becomes 128.
            if (version == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt((list.get(i)), 16);
            } else if (version >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Applies on API 20 and up, on API 19 with a release string of "4.4.3" or later
                // (compared as text), and on HTC devices below 19. For example, 0x0020 = 32
                // becomes 832.
                value = Integer.parseInt((list.get(i)), 16) * 26;
            } else {
                // Other devices keep the raw count, converted from hex
                value = Integer.parseInt((list.get(i)), 16);
            }
            // Written back as base-10 text, replacing the hex word in place.
            list.set(i, Integer.toString(value));
        }
        // Put at index 0 so transmitConsumerIr finds the carrier in parts[0]. The int cast
        // truncates: a frequency of 100 gives 1000000 / 24.1246 = 41451.46, stored as 41451.
        list.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every value gets a comma after it, the last one included. String.split drops the
        // trailing empty field when the text is parsed back.
        String result = "";
        for (String item : list) result += item + ",";

        return result;
    }

    /**
     * Path below API 19. The whole comma-separated string, carrier first, is passed as the single
     * String argument of write_irsend on irService.
     */
    private void sendViaIrda(View v) {
        String command = commandCodes.get(v.getId());

        // Nothing is sent when the clicked id has no code or initIrda never found write_irsend.
        if (command != null && irsendMethod != null) {
            try {
                // Below API 19 on non-HTC devices the durations are unscaled decimal counts, as
                // buildPattern converted them.
                irsendMethod.invoke(irService, command);
            } catch (IllegalArgumentException e) {
                // Reflection failures are only logged. The click then sends nothing and no error
                // reaches the user.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Path for API 19 and up. The buildPattern text is split back into a carrier and an int
        // pattern, and both go to ConsumerIrManager.transmit.
        String command = commandCodes.get(v.getId());
        // hasIrEmitter is unboxed here, so onCreateView must already have set it. When it is
        // false, transmit is skipped.
        if (command != null && hasIrEmitter) {
            String[] parts = command.split(",");

            // One slot fewer than parts because parts[0] is the carrier. For "41451,3328,3328,"
            // split yields three entries, the trailing empty one being dropped, so pattern gets
            // two.
            int[] pattern = new int[parts.length - 1];

            // We start at 1 as the first element is the carrier frequency
            // (ie the frequency of the infrared light flashes)
            for (int i = 1; i <= pattern.length; i++) {
                // The values are already decimal and scaled by buildPattern, so they are copied
                // without further conversion.
                pattern[i - 1] = Integer.parseInt(parts[i]);
                Log.d("PATTERN", parts[i]);
            }
            // The first element of the 'parts' array is the carrier frequency
            try {
                // A NumberFormatException from this parse is also an IllegalArgumentException, so
                // the catch below covers malformed text as well as transmit rejecting the
                // arguments.
                int freq = Integer.parseInt(parts[0]);
                consumerIrManager.transmit(freq, pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    /**
     * Resolves a public write_irsend method taking one String on the runtime class of the irda
     * service. On failure irsendMethod stays null.
     */
    public void initIrda() {

        irService = getActivity().getSystemService("irda");
        Class<?> irClass = irService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only public methods, whether declared on the class or inherited.
            irsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called without checking hasIrEmitter. transmitConsumerIr tests the flag before it uses
        // the manager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles every remote button. It increments click_count, then picks the send path by API
     * level, matching the init choice made in onCreateView.
     */
    @Override
    public void onClick(View v) {
        // If device is running KitKat version or higher then use Consumer Ir interface. Or else use built in Ir method.
        click_count = click_count+1;
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            transmitConsumerIr(v);
            // On API 19 and up, every seventh click (click 7, 14, 21 and so on) logs one
            // JOIN_GROUP event. Below 19 the counter grows and no event is logged.
            if (click_count == 7) {
                click_count = 0;
                Bundle b = new Bundle();
                // ITEM_ID is getActivity().getLocalClassName() with "_RC" appended, and GROUP_ID is fixed.
                b.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
                b.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,b);
            }
        }
        else if (version < 19) sendViaIrda(v);
    }

}
