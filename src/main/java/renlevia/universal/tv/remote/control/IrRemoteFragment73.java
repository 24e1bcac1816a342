/*
 * Runs a TV remote screen that sends an infrared code for each key. onCreateView wires every key
 * to onClick and runs each key's Pronto hex code through buildPattern into a
 * frequency-and-durations string, stored in irPatterns by view id. It then picks a backend:
 * ConsumerIrManager from KitKat on, or a reflected write_irsend method on the "irda" system
 * service below it. onClick looks up the pressed key and sends through the matching path, guarded
 * by hasIrBlaster. A separate button flips a ViewFlipper, and on KitKat and later every seventh
 * key press logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import static android.os.Build.VERSION_CODES.KITKAT;

import android.annotation.TargetApi;
import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment73 extends Fragment implements View.OnClickListener {


    /**
     * Set by initConsumerIr, which runs only on KitKat and later; transmitConsumerIr is the only
     * reader.
     */
    ConsumerIrManager consumerIr;
    /**
     * Maps a button's view id to the comma-separated string from buildPattern. A registered key
     * with no entry here, such as R.id.index, sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Set in onCreateView before any key can be pressed; the send methods unbox it, so they must not run
     * while it is still null.
     */
    Boolean hasIrBlaster;
    /**
     * The "irda" system service object, used below KitKat as the receiver for irWriteMethod.
     */
    Object irService;
    /**
     * Reflected write_irsend(String) method. It stays null when the lookup fails, which stops
     * sendReflective from sending and makes hasIrBlaster false.
     */
    Method irWriteMethod;
    View view;

    /**
     * Holds the ViewFlipper's own button. The later local named button in onCreateView shadows
     * this field, so the key lookups never overwrite it.
     */
    Button button;
    ViewFlipper simpleViewFlipper;
    Animation inAnim;
    Animation outAnim;
    /**
     * Key presses since the last analytics event; onClick resets it to 0 at the seventh press, but
     * only on KitKat and later.
     */
    int clickCount;
    FirebaseAnalytics mFirebaseAnalytics;

    public IrRemoteFragment73() {
        // Required empty public constructor
    }

    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        int buttonId = view.getId();
        String pattern = irPatterns.get(buttonId);
        if (pattern != null && hasIrBlaster) {
            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no element. For example, "41451,64,32," gives arr of length 3 and pattArr of
            // length 2.
            String[] arr = pattern.split(",");
            int[] pattArr = new int[arr.length - 1];

            // i and j always move together, so pattArr[j] comes from arr[j + 1] and skips the
            // frequency at arr[0]. A non-numeric duration throws NumberFormatException here,
            // outside the try below.
            for (int i = 0, j = 0; j < pattArr.length; j++, i++) {
                int val = Integer.parseInt(arr[i + 1]);
                pattArr[j] = val;
                Log.d("PATTERN", arr[i + 1]);
            }
            try {
                // The same burst is sent twice back to back. The frequency parse is inside the
                // try, and NumberFormatException extends IllegalArgumentException, so a bad
                // frequency is printed rather than thrown.
                consumerIr.transmit(Integer.parseInt(arr[0]), pattArr);
                consumerIr.transmit(Integer.parseInt(arr[0]), pattArr);
                Log.d("FREQ", arr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Legacy path: passes the whole stored string, trailing comma included, to write_irsend on
     * irService. It needs a pattern for the key, hasIrBlaster true and a method found by
     * initLegacyIr; reflection failures are only printed.
     */
    private void sendReflective(View view) {
        int buttonId = view.getId();
        String pattern = irPatterns.get(buttonId);
        if (pattern != null && hasIrBlaster && irWriteMethod != null) {
            try {
                irWriteMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        view = inflater.inflate(R.layout.view_flipper, container, false);
        button = (Button) view.findViewById(R.id.view_flipper_button);
        simpleViewFlipper = (ViewFlipper) view.findViewById(R.id.viewflipper);

        inAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        simpleViewFlipper.setInAnimation(inAnim);
        simpleViewFlipper.setOutAnimation(outAnim);

        // The flipper button gets its own listener rather than this fragment, and it has no entry
        // in irPatterns.
        button.setOnClickListener(new FlipNextClickListenerC(this));
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // Must be read before the backend choice below; both send paths depend on it, and below
        // KitKat the legacy branch sets it from the irda lookup.
        hasIrBlaster = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Every key from here down uses this fragment as its click listener. A new key needs both
        // a listener here and an irPatterns entry below before it can send anything.
        Button button = (Button) view.findViewById(R.id.mute);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.button9);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.red);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.green);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button = (Button) view.findViewById(R.id.yellow);
        button.setOnClickListener(this);

        // Built in each onCreateView, after the SDK level and manufacturer are known, because
        // buildPattern scales durations by them. Each value is converted once here, so a click
        // only parses the stored string.
        irPatterns = new SparseArray<>();

        irPatterns.put(R.id.powerOnOff, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.mute, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        irPatterns.put(R.id.button1, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.button2, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        irPatterns.put(R.id.button3, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button4, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.button5, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.button6, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.button7, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button8, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.button9, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.button0, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        irPatterns.put(R.id.Ch_list, buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC5"));
        irPatterns.put(R.id.volume_UP, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.volume_DOWN, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.menu_full, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.Ok, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.Ok_Up, buildPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.red, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.green, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.blue, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.yellow, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC5"));


        // Older devices send through the vendor's "irda" service via reflection
        if (Build.VERSION.SDK_INT >= KITKAT) {
            // KitKat and later use ConsumerIrManager and keep hasIrBlaster from the feature check
            // above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only below KitKat when an "irda" service exists; hasIrBlaster is then
            // replaced by whether write_irsend was found. Below KitKat without that service,
            // irWriteMethod stays null and sendReflective sends nothing.
            initLegacyIr();
            hasIrBlaster = irWriteMethod != null;
        }
        return view;
    }

    /**
     * Converts a Pronto hex IR code into a comma-separated string of the
     * frequency in Hz followed by the pulse durations, each followed by a comma
     */
    protected String buildPattern(String pattern) {
        // A mutable ArrayList is needed because header words are removed from the front. The first
        // word is discarded, the second is kept as unit (parsed as hex), the third and fourth are
        // discarded, and every remaining word becomes a duration.
        List<String> hexList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        hexList.remove(0);
        //get frequency
        int unit = Integer.parseInt(hexList.remove(0), 16);
        hexList.remove(0);
        hexList.remove(0);

        // API 19 before 4.4.3 keeps the raw count, 4.4.3+ or any HTC device multiply by 26, and
        // all others keep the raw count too. 0x0040 becomes 64 before 4.4.3 and 1664 from 4.4.3.
        for (int i = 0; i < hexList.size(); i++) {
            // The SDK test runs again for each word. Below SDK 19, an HTC device also takes the
            // times-26 branch, while any other maker keeps the raw value.
            int prep = android.os.Build.VERSION.SDK_INT;
            if (prep == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                prep = Integer.parseInt(hexList.get(i), 16);
            } else if (prep >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                prep = Integer.parseInt(hexList.get(i), 16) * 26;
            } else {
                prep = Integer.parseInt(hexList.get(i), 16);
            }
            hexList.set(i, Integer.toString(prep));
        }
        //get actual frequency in Hz
        int frequency = (int) (1000000 / (unit * .241246));
        // For a unit of 100, 1000000 / (100 * 0.241246) = 41451.1, which the int cast truncates to
        // 41451; a unit of 0 divides by 0.0 and the cast yields Integer.MAX_VALUE. The result is
        // the frequency followed by each duration, each value ending in a comma; for example,
        // "0040 0020" on the raw branch gives "41451,64,32,".
        String patternHex = Integer.toString(frequency) + ",";
        for (String hex : hexList) {
            patternHex += hex + ",";
        }
        return patternHex;
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service,
     * and assumes that service is non-null because the caller checks it. On NoSuchMethodException
     * irWriteMethod stays null, and onCreateView then sets hasIrBlaster false.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class cl = irService.getClass();

        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irWriteMethod = cl.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // The manager is fetched once per onCreateView and reused for every transmit.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Activity.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // clickCount rises on every press, including keys with no pattern or no IR hardware. On
        // KitKat and later, the seventh press logs one event and resets the count, so events fire
        // at presses 7, 14 and 21; below KitKat the count only grows.
        int test = ++clickCount;
        if (Build.VERSION.SDK_INT >= KITKAT) {
            transmitConsumerIr(view);
            if (test == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the host activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                this.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < KITKAT) {
            sendReflective(view);
        }
    }
}
