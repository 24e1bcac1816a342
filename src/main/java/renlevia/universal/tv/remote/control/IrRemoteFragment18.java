/*
 * Fragment that turns on-screen remote buttons into infrared transmissions and pages through the
 * remote layout with a fading ViewFlipper. onCreateView inflates the layout and makes this
 * fragment the click listener for the remote buttons. It converts each hex button code once with
 * encodeIrCode into a comma-separated string, stored in irCodes by view id. It then picks a
 * transmitter: ConsumerIrManager on API 19 and above, or a write_irsend method found by reflection
 * on the "irda" service below that. onClick looks up the clicked view's string, sends it through
 * the matching path, and on API 19 and above logs an analytics event every seventh click.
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
 * A single onClick serves every remote button, and the clicked view's id alone decides which code
 * is sent.
 */
public class IrRemoteFragment18 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts handled button clicks; on the API 19+ path it goes back to 0 once the seventh click
     * has logged its analytics event.
     */
    int clickCount;

    /**
     * Assigned only on API 19 and above, by initConsumerIr, and read only by sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Assigned only below API 19, by initLegacyIr; it stays null when the lookup fails, and
     * sendLegacyIr checks for that.
     */
    Method writeIrMethod;
    /**
     * The object that writeIrMethod is invoked on; set together with it in initLegacyIr.
     */
    Object irService;
    /**
     * Maps button view ids to strings of the form "frequency,pulse,pulse,...," built by
     * encodeIrCode; an id without an entry returns null, and nothing is transmitted for it.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed, and unboxed in both send methods, so it must be assigned before any click;
     * onCreateView sets it before it registers the button listeners, otherwise the check would
     * throw NullPointerException.
     */
    Boolean hasIrSupport;

    /**
     * Path used below API 19: the encoded string is passed unchanged as the single String argument
     * of the reflected write_irsend on irService. Reflection failures are only printed, so a
     * failed send leaves the UI unaffected.
     */
    private void sendLegacyIr(View v) {
        String irCode = irCodes.get(v.getId());
        if(irCode != null) {
            // The null check matters when the irda service was absent, because hasIrSupport then
            // still holds the package feature flag.
            if(hasIrSupport && writeIrMethod != null) {
                try {
                    writeIrMethod.invoke(irService, irCode);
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
     * Path used on API 19 and above. Example: "41451,416,208," splits into three fields, because
     * String.split drops the trailing empty one, giving frequency 41451 and pattern {416, 208}.
     */
    @TargetApi(23)
    private void sendConsumerIr(View v) {
        String irCode = irCodes.get(v.getId());
        if(irCode != null) {
            if(hasIrSupport) {
                String[] parts = irCode.split(",");
                // The pattern is one slot shorter than parts, because parts[0] holds the frequency
                // and is parsed separately.
                int[] pattern = new int[parts.length-1];
                for(int i=0; i<pattern.length; i++) {
                    pattern[i] = Integer.parseInt(parts[i+1]);
                    Log.d("PATTERN", parts[i+1]);
                }
                try {
                    // An IllegalArgumentException, which also covers a NumberFormatException from
                    // parsing the frequency here, is printed and the click then transmits nothing.
                    consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                    Log.d("FREQ", parts[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflator.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades come from the application context and apply to every page change of
        // viewFlipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperNextClickHandler2(this));
        // Read from the package manager before any button listener exists, so every click sees a
        // non-null value; below API 19 it may be replaced further down.
        hasIrSupport = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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

        // Codes are converted once here rather than on each click. Buttons registered above that
        // get no entry here (index, red, green, blue, yellow) make both send methods return
        // without transmitting.
        irCodes = new SparseArray<String>();
        // All entries share the same four leading words, so encodeIrCode gives every button the
        // same carrier frequency.
        irCodes.put(R.id.powerOnOff,encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0193"));
        irCodes.put(R.id.mute, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0193"));
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0193"));
        irCodes.put(R.id.button1, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0193"));
        irCodes.put(R.id.button2, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0193"));
        irCodes.put(R.id.button3, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0193"));
        irCodes.put(R.id.button4, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0193"));
        irCodes.put(R.id.button5, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0193"));
        irCodes.put(R.id.button6, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0193"));
        irCodes.put(R.id.button7, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0193"));
        irCodes.put(R.id.button8, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));
        irCodes.put(R.id.button9, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0193"));
        irCodes.put(R.id.button0, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0193"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0193"));
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0193"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0193"));
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0193"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0193"));
        irCodes.put(R.id.menu_full, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));
        irCodes.put(R.id.Ok, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0193"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0193"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0193"));
        irCodes.put(R.id.Ok_Up,encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0193"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));

        // On API 19 and above the manager is fetched whether or not the IR feature is reported;
        // sending still checks hasIrSupport. Below 19 the reflected service is looked up only when
        // it exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The raw service name is passed straight to getSystemService. When it returns null
            // nothing is set up and hasIrSupport keeps the feature-flag value.
            if(getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                // Overrides the feature flag: support counts only if the reflected write_irsend
                // method was found.
                hasIrSupport = writeIrMethod != null;
            }
        }

        return rootView;
    }
    // Turns a space-separated hex IR code into a comma-separated carrier frequency followed by the pulse pattern
    protected String encodeIrCode(String irCode) {
        // The list is copied into an ArrayList because the fixed-size Arrays.asList view would
        // throw on remove.
        List<String> irList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Each remove(0) shifts the list left, so the next remove(0) reads what was the following
        // word.
        irList.remove(0);
        // The second word is parsed as hex, e.g. "0064" becomes 100.
        int frequency = Integer.parseInt(irList.remove(0), 16);
        // The third and fourth words are also dropped, leaving only pulse words for the loop;
        // input with fewer than four words throws IndexOutOfBoundsException.
        irList.remove(0);
        irList.remove(0);
        for(int i=0; i<irList.size(); i++) {
            // Only the remaining pulse words are rewritten. On API 19 before 4.4.3, hex "000A"
            // becomes "10".
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, lexicographically, so "4.4" and "4.4.2" take
                // this branch while "4.4.4" falls through.
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 and above from 4.4.3 onward, and on any HTC device below 19:
                // hex "0010" (16) becomes "416".
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16) * 26));
            }
            else {
                // All other devices below API 19 get the plain decimal value of the word.
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            }
        }
        // Example: a frequency word of 100 gives 1000000 / 24.1246 ≈ 41451.5, and the int cast
        // truncates it to 41451. A zero word divides to Infinity, which casts to
        // Integer.MAX_VALUE.
        int carrierFrequency = (int) (1000000 / (0.241246 * frequency));
        // The frequency is put first so that sendConsumerIr reads it as parts[0].
        irList.add(0, Integer.toString(carrierFrequency));
        String frequencyPattern = "";
        for (String element : irList) {
            // Every element gets a trailing comma, the last one included; split in sendConsumerIr
            // discards the resulting empty final field.
            frequencyPattern += element+",";
        }
        return frequencyPattern;
    }
    // Looks up the write_irsend method of the "irda" system service by reflection
    public void initLegacyIr() {
        // Reached only when the irda service exists and the API is below 19.
        irService = getActivity().getSystemService("irda");
        // getMethod searches the service class's public methods, inherited ones included, for
        // write_irsend taking one String, the form that sendLegacyIr invokes.
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // On failure writeIrMethod stays null, which makes onCreateView set hasIrSupport to
            // false.
            e.printStackTrace();
        }
    }
    @TargetApi(23)
    public void initConsumerIr() {
        // The result is cast to ConsumerIrManager, and sendConsumerIr uses it only while
        // hasIrSupport is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    @Override
    public void onClick(View v) {
        // Incremented before the API check, so it also counts clicks on buttons that have no code.
        clickCount += 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // Example: clicks 1 to 6 only transmit; the 7th transmits, resets the counter and logs
            // one JOIN_GROUP event whose item id is the activity's local class name plus "_RC".
            if(clickCount == 7)
            {
                clickCount = 0;
                Bundle bundleSelect = new Bundle();
                bundleSelect.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundleSelect.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundleSelect);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the counter only grows and no analytics event is logged.
            sendLegacyIr(v);
        }

    }

}
