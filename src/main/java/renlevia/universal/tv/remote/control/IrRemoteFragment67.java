/*
 * A fragment turns a flipper page of remote buttons into infrared transmissions. onCreateView
 * inflates the layout and wires every button to onClick. It then builds buttonCodes, which maps
 * each button's view id to a comma-separated string that encodeIrPattern makes from a hex code. It
 * picks a transmit path by SDK level: from 19 on it fetches ConsumerIrManager, and below 19 it
 * looks up a write_irsend method on the irda system service by reflection. onClick sends the
 * clicked button's string over that path and, on the newer path, logs an analytics event every
 * seventh click. buttonCodes and the path fields must be set in onCreateView before any click is
 * handled.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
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
 * Registers itself as the click listener of every IR button, so one onClick serves them all.
 */
public class IrRemoteFragment67 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Maps a button's view id to its encoded pattern; an id with no entry makes both transmit
     * methods do nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Clicks since the last analytics event; set to 0 in onCreateView and after each logged event.
     */
    int clickCount;
    /**
     * Set only when SDK_INT is 19 or higher; transmitConsumerIr is its only reader.
     */
    ConsumerIrManager consumerIrManager;
    Button flipButton;
    /**
     * Starts as the consumer-IR feature check; below SDK 19 with an irda service it is replaced by
     * whether write_irsend was found. Both transmit methods require it to be true.
     */
    Boolean hasIrBlaster;
    /**
     * The irda service object that writeIrsendMethod is invoked on; it stays null unless
     * initReflectedIr ran.
     */
    Object irService;
    View rootView;
    ViewFlipper viewFlipper;
    /**
     * Stays null if initReflectedIr never ran or its lookup failed, and transmitViaReflection
     * checks for that.
     */
    Method writeIrsendMethod;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.view_flipper, container, false);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        this.clickCount = 0;
        this.flipButton = (Button) this.rootView.findViewById(R.id.view_flipper_button);
        this.viewFlipper = (ViewFlipper) this.rootView.findViewById(R.id.viewflipper);
        // Both fades are the platform's built-in animations, and the flipper plays them whenever
        // its shown child changes.
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        this.viewFlipper.setInAnimation(this.fadeInAnimation);
        this.viewFlipper.setOutAnimation(this.fadeOutAnimation);
        // The flip button gets its own listener built with this fragment rather than onClick, so
        // it never reaches the IR code.
        this.flipButton.setOnClickListener(new FlipperStepClickListener(this));
        // Boxed so it can later be overwritten at the reflection branch; the transmit methods
        // unbox it.
        this.hasIrBlaster = Boolean.valueOf(getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        ((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        // Each of the 29 buttons registered above has an entry here under the same view id, so
        // every one of them has a pattern.
        this.buttonCodes = new SparseArray();
        // All these strings share the same four-word header and the same last word, so every
        // button is sent at one frequency; only the middle words differ between buttons.
        this.buttonCodes.put(R.id.powerOnOff, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.mute, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.buttonAV, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button1, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button2, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button3, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button4, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button5, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button6, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button7, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button8, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button9, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.button0, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.index, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.Ch_list, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.volume_UP, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.volume_DOWN, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.channel_UP, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.channel_DOWN, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.menu_full, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.Ok, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.Ok_left, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.Ok_right, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.Ok_Up, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.OK_Down, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.red, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.green, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.blue, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        this.buttonCodes.put(R.id.yellow, encodeIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        // The SDK level alone picks the path. The matching transmit method later checks whether
        // hardware or the vendor method is present.
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (VERSION.SDK_INT < VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below SDK 19 the vendor lookup only runs when the irda service is present.
            initReflectedIr();
            // Here the feature flag from above is replaced, so the older path sends only when
            // write_irsend was found.
            this.hasIrBlaster = Boolean.valueOf(this.writeIrsendMethod != null);
        }
        return this.rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." form.
    protected String encodeIrPattern(String pattern) {
        List<String> mPattern = new ArrayList(Arrays.asList(pattern.split(" ")));
        // remove(0) always takes the current head, so these four calls use the first four words in
        // order: the first is dropped, the second becomes the frequency, and the third and fourth
        // are dropped. Input with fewer than four space-separated words makes a remove throw
        // IndexOutOfBoundsException.
        mPattern.remove(0);
        // Parsed as base 16; for example, "0064" gives 100.
        int frequency = Integer.parseInt(mPattern.remove(0), 16);
        mPattern.remove(0);
        mPattern.remove(0);
        // Every remaining word is a hex count, rewritten in place as a decimal string.
        for (int i = 0; i < mPattern.size(); i++) {
            // SDK 19 before 4.4.3 and older non-HTC devices get plain decimal counts, e.g. "000A"
            // becomes "10".
            if (VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && VERSION.RELEASE.compareTo("4.4.3") < 0) {
                mPattern.set(i, Integer.toString(Integer.parseInt(mPattern.get(i), 16)));
            } else if (VERSION.SDK_INT >= VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Newer devices, and older HTC ones, get each count times 26: "000A" is 10, which
                // gives "260".
                mPattern.set(i, Integer.toString(Integer.parseInt(mPattern.get(i), 16) * 26));
            } else {
                mPattern.set(i, Integer.toString(Integer.parseInt(mPattern.get(i), 16)));
            }
        }
        // The frequency goes back in front as 1000000 / (frequency * 0.241246), truncated toward
        // zero; a frequency of 100 gives 1000000 / 24.1246 = 41451.46, so "41451".
        mPattern.add(0, Integer.toString((int) (1000000.0d / (((double) frequency) * 0.241246d))));
        // Every element, the last included, is followed by a comma, so the result ends in ","; a
        // header-only input of four words yields just the frequency and a comma.
        String finalPattern = "";
        for (String s : mPattern) {
            StringBuilder sb = new StringBuilder(String.valueOf(finalPattern));
            sb.append(s);
            sb.append(",");
            finalPattern = sb.toString();
        }
        // The same string feeds both transmit paths: transmitConsumerIr splits it, while
        // transmitViaReflection passes it whole.
        return finalPattern;
    }

    // Looks up the vendor IR service used before ConsumerIrManager existed.
    public void initReflectedIr() {
        // Only reached below SDK 19 on devices that have the irda service.
        this.irService = getActivity().getSystemService("irda");
        // getMethod finds only public methods, inherited ones included, whose single parameter is
        // a String.
        Class<?> irServiceClass = this.irService.getClass();
        Class[] argTypes = new Class[]{String.class};
        try {
            this.writeIrsendMethod = irServiceClass.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, which sets hasIrBlaster to false in
            // onCreateView and keeps transmitViaReflection from sending.
            e.printStackTrace();
        }
    }

    @TargetApi(VERSION_CODES.M)
    public void initConsumerIr() {
        // Looked up by the "consumer_ir" service name; onCreateView calls this only when SDK_INT
        // is 19 or higher.
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View code) {
        // Counted before any check, so clicks on a device without IR hardware still count toward
        // the analytics event.
        this.clickCount++;
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            transmitConsumerIr(code);
            // Every seventh click on the newer path logs one event and restarts the count, so
            // clicks 7, 14 and 21 log. The older path never logs and never resets the counter.
            if (this.clickCount == 7) {
                this.clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the activity's class name without its package prefix, followed by
                // "_RC".
                bundle.putString("item_id", new StringBuilder(String.valueOf(getActivity().getLocalClassName())).append("_RC").toString());
                this.firebaseAnalytics.logEvent("join_group", bundle);
            }
        } else if (VERSION.SDK_INT < VERSION_CODES.KITKAT) {
            transmitViaReflection(code);
        }
    }

    private void transmitViaReflection(View code) {
        // SparseArray.get returns null for an id with no entry, and the check below turns that
        // into a no-op.
        String pattern = this.buttonCodes.get(code.getId());
        // All three must hold: a pattern exists, the flag was set true by the reflection lookup,
        // and the method was found.
        if (pattern != null && this.hasIrBlaster.booleanValue() && this.writeIrsendMethod != null) {
            try {
                // The whole encoded string, with the frequency first and the trailing comma
                // included, goes to the vendor method as one argument.
                this.writeIrsendMethod.invoke(this.irService, new Object[]{pattern});
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(VERSION_CODES.M)
    private void transmitConsumerIr(View code) {
        String pattern = this.buttonCodes.get(code.getId());
        if (pattern != null && this.hasIrBlaster.booleanValue()) {
            // String.split drops trailing empty strings, so the final comma adds no element. For
            // example, "41451,260,520," gives the frequency 41451 at index 0 and the durations 260
            // and 520 after it.
            String[] patternArray = pattern.split(",");
            // One slot smaller than the split array, because the frequency is not part of the
            // timing array.
            int[] finalPattern = new int[(patternArray.length - 1)];
            for (int i = 0; i < finalPattern.length; i++) {
                finalPattern[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }
            try {
                // The same frequency and timing array are sent twice in a row for each click.
                this.consumerIrManager.transmit(Integer.parseInt(patternArray[0]), finalPattern);
                this.consumerIrManager.transmit(Integer.parseInt(patternArray[0]), finalPattern);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // Adds no work of its own; buttonCodes and the IR fields are set up only in onCreateView.
        super.onResume();
    }
}
