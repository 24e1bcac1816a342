/*
 * Turns remote-control button presses into infrared output. onCreateView inflates the layout,
 * makes this fragment the click listener for 29 remote buttons, and converts each button's hex
 * code once through parseIrCode into a comma-separated decimal string, stored in irCodes under the
 * button's view id. It then sets up one transmit path by API level. On KitKat and later, onClick
 * hands the pressed button to transmitIr, which splits the stored string and sends it through
 * ConsumerIrManager. Below KitKat, sendLegacyIr passes the string whole to a write_irsend method
 * that initLegacyIr looks up by reflection on the "irda" service.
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

public class IrRemoteFragment58 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Maps each remote button's view id to its converted code string and is filled anew in every
     * onCreateView; a lookup for an id without an entry gives null, which both send methods skip.
     */
    SparseArray<String> irCodes;
    /**
     * Set only on KitKat and later, by initConsumerIr; the legacy path never touches it.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag set in onCreateView. Clicks unbox it, so it must be assigned before any button is pressed.
     */
    Boolean hasIrEmitter;



    /**
     * irService and irSendMethod are set only by initLegacyIr below KitKat; irSendMethod stays
     * null when the lookup fails or the irda service is absent.
     */
    Object irService;
    Method irSendMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Animation inAnimation, outAnimation;
    Button flipperButton;
    /**
     * Counts presses of the remote buttons; it is reset to 0 in onCreateView and, on KitKat and
     * later, after each seventh press.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    //Legacy IR Commands
    private void sendLegacyIr(View v) {
        String code = irCodes.get(v.getId());

        // Nothing is sent unless the button has a code, the emitter flag is true and the
        // reflective lookup succeeded; otherwise the press is ignored.
        if (code != null && hasIrEmitter && irSendMethod != null) {
            try {
                // The whole converted string goes over as the single String argument, frequency
                // first and with its trailing comma, e.g. "39857,96,24,48,...," for the power code
                // on a non-HTC device.
                irSendMethod.invoke(irService, code);
            } catch (IllegalArgumentException e) {
                // Failures are only printed, so a failed send never escapes the click handler.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    //New Kitkat+ IR Commands
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String code = irCodes.get(v.getId());

        if (code != null && hasIrEmitter) {
            // parseIrCode's trailing comma leaves an empty last piece, which String.split drops,
            // so for these codes pattern holds the frequency plus 26 durations.
            String[] pattern = code.split(",");
            // One slot fewer than pattern because pattern[0] is the carrier frequency; the loop
            // shifts each duration down one index, so on 4.4.3 or later the power code's "2496"
            // lands in convertedPattern[0].
            int[] convertedPattern = new int[pattern.length - 1];
            for (int i = 0; i < convertedPattern.length; i++) {
                convertedPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // The same pattern is transmitted twice back to back, so each press emits the
                // frame two times.
                irManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                irManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containner,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, containner, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Every view recreation starts the seventh-press count over.
        clickCount=0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flipper button gets its own listener, so its presses neither send infrared nor count
        // toward clickCount.
        flipperButton.setOnClickListener(new AltViewFlipperNextClickListener(this));

        // Read before initLegacyIr below; below KitKat it is then set from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) (rootView.findViewById(R.id.mute))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.powerOnOff))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.buttonAV))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button0))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button1))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button2))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button3))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button4))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button5))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button6))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button7))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button8))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.button9))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.index))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.Ch_list))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.Ok_Up))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.volume_UP))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.channel_UP))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.Ok_left))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.Ok))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.Ok_right))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.volume_DOWN))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.channel_DOWN))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.OK_Down))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.menu_full))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.red))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.green))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.blue))).setOnClickListener(this);
        ((Button) (rootView.findViewById(R.id.yellow))).setOnClickListener(this);


        // A fresh map each time the view is created; onClick needs it filled before any press.
        irCodes = new SparseArray<String>();


        // Each string is converted once here under the API-level rules in parseIrCode, and every
        // button wired above gets exactly one entry.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.mute, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.button1, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044C"));
        irCodes.put(R.id.button2, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button3, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button4, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.button5, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button6, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.button7, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.button8, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.button9, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button0, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.index, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.Ok, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));
        irCodes.put(R.id.red, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.green, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.blue, parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.yellow, parseIrCode("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));


        // KitKat and later only fetch ConsumerIrManager, and hasIrEmitter stays the feature flag
        // read above, so a device without the feature sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below KitKat with an irda service present, the emitter flag becomes whether
            // write_irsend was found; without that service nothing is set up and sendLegacyIr
            // never sends.
            initLegacyIr();
            hasIrEmitter = irSendMethod != null;

        }

        return rootView;
    }




    /**
     * Converts a space-separated hex code into "frequency,d1,d2,...," with a trailing comma. It
     * needs at least four words, or remove(0) throws IndexOutOfBoundsException, and every word
     * must be valid hex, or parseInt throws NumberFormatException.
     */
    protected String parseIrCode(String codes) {
        int freq, convertedFreq;
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject remove.
        List<String> pattern = new ArrayList<String>(Arrays.asList(codes.split(" ")));
        pattern.remove(0);
        // After the first word is dropped, the second word is read as hex, so 0068 gives 104; this
        // value feeds the frequency formula at the end.
        freq = Integer.parseInt(pattern.remove(0), 16);
        // The third and fourth words are dropped unread, so every later word is converted as a
        // duration and their values do not bound the loop.
        pattern.remove(0);
        pattern.remove(0);
        // Accumulates the result; each piece is appended with a comma, so the last one leaves a
        // trailing comma.
        String date = "";

        for (int i = 0; i < pattern.size(); i++) {
            // How durations come out depends on the platform. On API 19 before 4.4.3 they become
            // plain decimal counts. From 4.4.3 on, or on HTC devices, each count is multiplied
            // by 26, so "0010" is 16 and gives 416.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                convertedFreq = Integer.parseInt(pattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // The HTC test only decides anything below KitKat, since every KitKat-or-later
                // device already meets the first half; here 0018 (24) becomes 624 and 0060 (96)
                // becomes 2496.
                convertedFreq = Integer.parseInt(pattern.get(i), 16) * 26;

            } else {

                // Before KitKat on non-HTC devices the word becomes its plain decimal count, which
                // sendLegacyIr passes on unchanged.
                convertedFreq = Integer.parseInt(pattern.get(i), 16);
            }
            // Overwrites the hex word in place, so after the loop the list holds only decimal
            // durations.
            pattern.set(i, Integer.toString(convertedFreq));
        }
        // Example: 104 * 0.241246 = 25.0896, and 1000000 / 25.0896 truncates to 39857. A frequency
        // word of 0000 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        freq = (int) ((1000000) / (freq * 0.241246));
        // The frequency sits at index 0 because transmitIr reads pattern[0] as the carrier and
        // shifts the rest.
        pattern.add(0, Integer.toString(freq));

        for (String s : pattern) {
            date += s + ",";
        }

        return date;
    }

    /**
     * Call only when the irda service exists, since a null service would throw at getClass;
     * onCreateView checks this before calling.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = {String.class};

        try {
            // Looks up a public write_irsend taking one String; if none exists the exception is
            // printed and irSendMethod stays null, which onCreateView turns into hasIrEmitter
            // false.
            irSendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stores the manager without checking it; transmitIr uses it only when hasIrEmitter is
        // true.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    @Override
    public void onClick(View v) {
        // Counted on both API paths before any code lookup, so presses count even when nothing is
        // transmitted.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Presses 7, 14, 21 and so on each log one event and reset the count; below KitKat the
            // count only grows and never logs.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" appended, so
                // events from different hosting activities carry different ids.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName()  + "_RC");
                this.analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacyIr(v);
        }

    }
}
