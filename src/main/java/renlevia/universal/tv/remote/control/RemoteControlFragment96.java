/*
 * Turns taps on the remote's keys into infrared output. onCreateView wires the keys to this
 * fragment, converts each key's hex code once with parseIrCode into a comma-separated string kept
 * in buttonCodes by view id, then picks an IR backend by API level. On a click, onClick uses
 * transmitIr on KitKat and later, which splits the string into a frequency and an int pattern for
 * ConsumerIrManager. Below KitKat it uses sendViaReflection, which passes the whole string to a
 * write_irsend method found on the "irda" service. hasIrBlaster, mCIR, irsendMethod and
 * irdaService are state that onCreateView must fill before the first click.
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
 * Acts as its own click listener, so one onClick serves every remote key; the flipper button alone
 * goes to a separate listener.
 */
@SuppressWarnings("ALL")
public class RemoteControlFragment96 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * write_irsend(String), looked up by initReflectiveIr; it stays null on KitKat and later or
     * when the lookup fails, and sendViaReflection then sends nothing.
     */
    Method irsendMethod;

    /**
     * Receiver object for irsendMethod.invoke, assigned only below KitKat when the "irda" service
     * exists.
     */
    Object irdaService;

    /**
     * Boxed, so it is auto-unboxed when transmitIr and sendViaReflection read it; it stays null
     * until onCreateView assigns it.
     */
    Boolean hasIrBlaster;

    View rootView;
    /**
     * Set by initConsumerIr on KitKat and later; transmitIr touches it only when hasIrBlaster is
     * true.
     */
    ConsumerIrManager mCIR;

    Button button;
    Animation in,out;
    ViewFlipper vf;

    // variable to detect how many times user clicks the ir button
    int counter;
    /**
     * Maps a key's view id to its parseIrCode string; a lookup for an id with no entry gives null,
     * and that click sends nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Used by onClick to log one event per seven clicks on KitKat and later.
     */
    FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Rebuilds the ConsumerIrManager arguments from the stored string on every click: element 0
     * becomes the frequency and the rest the int pattern.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        String patternCode = buttonCodes.get(view.getId());
        if (patternCode != null) {

            if (hasIrBlaster) {
                String patternString = patternCode;
                // String.split drops the trailing empty piece left by parseIrCode's final comma,
                // so "41451,416,832," gives three elements.
                String[] pattern = patternString.split(",");

                // One slot fewer than pattern because element 0 is the frequency; with three
                // elements, irSignal takes pattern[1] and pattern[2].
                int[] irSignal = new int[pattern.length - 1];


                for (int i = 0; i < irSignal.length; i++) {
                    irSignal[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d("PATTERN", pattern[i + 1]);
                }
                // NumberFormatException extends IllegalArgumentException, so this catch also
                // covers a non-numeric frequency; failures are only printed.
                try {
                    // First argument:  Carrier frequency in Hz
                    // Second argument: Pattern of pulses and spaces to transmit
                    mCIR.transmit(Integer.parseInt(pattern[0]), irSignal);
                    // The same frequency and pattern are sent a second time, so each press emits
                    // the frame twice.
                    mCIR.transmit(Integer.parseInt(pattern[0]), irSignal); // {timing1, timing2, ...}
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException expt) {
                    expt.printStackTrace();


                }
            }
        }

    }

    /**
     * Passes the whole comma-separated string to write_irsend without splitting it. Both the flag
     * and a found method are needed, so a device that has the IR feature but no "irda" service
     * sends nothing.
     */
    private void sendViaReflection(View view) {
        String patternCode = buttonCodes.get(view.getId());
        if (patternCode != null) {

            if (hasIrBlaster && irsendMethod != null) {
                String code = patternCode;
                try {
                    // Exceptions thrown inside write_irsend arrive wrapped in
                    // InvocationTargetException; like the other reflection failures, they are
                    // printed and the click goes on.
                    irsendMethod.invoke(irdaService, code);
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

    @Override
    public void onResume() {
        super.onResume();

    }

    // builds the remote layout and the table of IR codes per button
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, viewGroup, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        counter = 0;
        button = (Button) rootView.findViewById(R.id.view_flipper_button);
        vf = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // set the animation type of ViewFlipper
        vf.setInAnimation(in);
        vf.setOutAnimation(out);
        // The flipper button has its own listener, so presses on it are neither transmitted nor
        // counted by onClick.
        button.setOnClickListener(new SecondFlipperNextListener3(this));
        // Must be set before any click arrives; the pre-KitKat branch below sets it again.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        Button mutebtn = (Button) rootView.findViewById(R.id.mute);
        mutebtn.setOnClickListener(this);
        Button OnOffbtn = (Button) rootView.findViewById(R.id.powerOnOff);
        OnOffbtn.setOnClickListener(this);

        Button AVbtn = (Button) rootView.findViewById(R.id.buttonAV);
        AVbtn.setOnClickListener(this);

        Button b0 = (Button) rootView.findViewById(R.id.button0);
        b0.setOnClickListener(this);
        Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);
        Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);
        Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);
        Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);
        Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);
        Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);
        Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);
        Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);
        Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);


        // index, Ok and the red, green, blue and yellow keys are wired here but get no entry in
        // buttonCodes, so clicking them only raises counter.
        Button sat = (Button) rootView.findViewById(R.id.index);
        sat.setOnClickListener(this);
        Button sub = (Button) rootView.findViewById(R.id.Ch_list);
        sub.setOnClickListener(this);
        Button down = (Button) rootView.findViewById(R.id.Ok_Up);
        down.setOnClickListener(this);

        Button add = (Button) rootView.findViewById(R.id.volume_UP);
        add.setOnClickListener(this);
        Button up = (Button) rootView.findViewById(R.id.channel_UP);
        up.setOnClickListener(this);
        Button left = (Button) rootView.findViewById(R.id.Ok_left);
        left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button right = (Button) rootView.findViewById(R.id.Ok_right);
        right.setOnClickListener(this);
        Button mul = (Button) rootView.findViewById(R.id.volume_DOWN);
        mul.setOnClickListener(this);
        Button chdevision = (Button) rootView.findViewById(R.id.channel_DOWN);
        chdevision.setOnClickListener(this);
        Button devision = (Button) rootView.findViewById(R.id.OK_Down);
        devision.setOnClickListener(this);


        Button openbracket = (Button) rootView.findViewById(R.id.menu_full);
        openbracket.setOnClickListener(this);


        Button r = (Button) rootView.findViewById(R.id.red);
        r.setOnClickListener(this);
        Button gr = (Button) rootView.findViewById(R.id.green);
        gr.setOnClickListener(this);
        Button yel = (Button) rootView.findViewById(R.id.blue);
        yel.setOnClickListener(this);
        Button bl = (Button) rootView.findViewById(R.id.yellow);
        bl.setOnClickListener(this);


        // Rebuilt on every onCreateView; each code is converted here, so a malformed hex word
        // throws during view creation rather than on a click.
        buttonCodes = new SparseArray<String>();
        //hex codes
        buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCC"));

        buttonCodes.put(R.id.mute, parseIrCode("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0F75"));

        buttonCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 000B 0022 0022 0043 0023 0021 0023 0021 0045 0043 0045 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0043 0DCD"));

        buttonCodes.put(R.id.button1, parseIrCode("0000 006D 0000 000D 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0021 0DA9"));

        buttonCodes.put(R.id.button2, parseIrCode("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0DCB"));

        buttonCodes.put(R.id.button3, parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0DAA"));

        buttonCodes.put(R.id.button4, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0DC8"));

        buttonCodes.put(R.id.button5, parseIrCode("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0DAA"));

        buttonCodes.put(R.id.button6, parseIrCode("0000 006D 0000 000C 0022 0023 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0DCE"));

        buttonCodes.put(R.id.button7, parseIrCode("0000 006D 0000 000D 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0022 0DAC"));

        buttonCodes.put(R.id.button8, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0023 0021 0DCF"));

        buttonCodes.put(R.id.button9, parseIrCode("0000 006D 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0021 0DAD"));


        buttonCodes.put(R.id.button0, parseIrCode("0000 006D 0000 000D 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0DCF"));

        buttonCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0045 0022 0022 0022 0022 0022 0023 0021 0023 0043 0DCE"));

        buttonCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0DCB"));

        buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));

        buttonCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 000C 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCC"));
        buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0023 0021 0022 0022 0045 0021 0DA9"));

        buttonCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0045 0043 0045 0021 0022 0022 0022 0043 0DCC"));
        buttonCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
        buttonCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0043 0045 0021 0023 0021 0DAB"));
        buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0022 0043 0023 0021 0DCD"));
        buttonCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0044 0044 0022 0DAA"));


        // The backend is chosen once per view; onClick repeats the same API-level test to pick the
        // matching send path.
        int currentApiVersion = Build.VERSION.SDK_INT;

        // KitKat and later always get ConsumerIrManager. Older devices get the reflective service
        // only when it exists, and the flag then says whether write_irsend was found.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (currentApiVersion < Build.VERSION_CODES.KITKAT) {
            // getSystemService gives null for a service name the device does not offer; then
            // neither reflective field is set and hasIrBlaster keeps the feature-check value.
            if (getActivity().getSystemService("irda") != null) {
                initReflectiveIr();
                hasIrBlaster = irsendMethod != null;
            }
        }
        return rootView;
    }


    /**
     * Turns space-separated hex words into comma-separated decimals that end in a comma. Words 1,
     * 3 and 4 are dropped, word 2 sets the leading value and each later word is converted per
     * device. On KitKat 4.4.3 or later, "0000 0064 0000 0001 0010 0020" gives frequency 100,
     * leading value 41451, then 416 and 832, so the result is "41451,416,832,".
     */
    protected String parseIrCode(String irCode) {
        //Here we will convert a hex code to a pattern that can be used with the ConsumerIr
        List<String> irCodeArray = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        //we don't need the code type
        irCodeArray.remove(0);
        //the carrier frequency word
        int frequency = Integer.parseInt(irCodeArray.remove(0), 16);

        //we don't need the number of pairs
        irCodeArray.remove(0);
        // The second removal drops the fourth word as well, so the loop starts at the fifth; an
        // input of fewer than four words makes one of these remove(0) calls throw
        // IndexOutOfBoundsException.
        irCodeArray.remove(0);
        for (int i = 0; i < irCodeArray.size(); i++) {
            // Every word of one code takes the same branch because the tests use only build
            // constants; the RELEASE test compares strings character by character, so "4.4.2"
            // sorts before "4.4.3".
            String value = irCodeArray.get(i);
            // KitKat before 4.4.3 keeps the plain value: 0x10 becomes "16". KitKat 4.4.3 and later,
            // or any HTC device, multiply by 26: 0x10 becomes "416". Below KitKat on other makers
            // the words also keep the plain value.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                int intvalue = Integer.parseInt(value, 16); //We have our number system so we know that the string is hex.
                irCodeArray.set(i, Integer.toString(intvalue));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // on KitKat 4.4.3 and later, and on HTC devices, the values are scaled by 26
                int intvalue = Integer.parseInt(value, 16);
                // Int arithmetic: a four-digit word of at most 0xFFFF gives 65535 × 26 = 1703910,
                // well inside int range.
                irCodeArray.set(i, Integer.toString(intvalue * 26));

            } else {
                irCodeArray.set(i, Integer.toString(Integer.parseInt(value, 16)));
            }
        }

        // Truncating cast: frequency 100 gives 1000000 / 24.1246 ≈ 41451.46, which becomes 41451.
        // Frequency 0 divides by 0.0, and the cast turns the resulting Infinity into
        // Integer.MAX_VALUE.
        int pulse = (int) (1000000 / (frequency * 0.241246));
        // Put at index 0 so it becomes the value that transmitIr reads as the frequency.
        irCodeArray.add(0, Integer.toString(pulse));
        String irCodeFinal = "";
        for (String value : irCodeArray) {
            irCodeFinal = irCodeFinal + value + ",";
        }
        return irCodeFinal;
    }

    /**
     * Only called below KitKat when the "irda" service exists.
     */
    public void initReflectiveIr() {

        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaServiceClazz = irdaService.getClass();
        Class<?>[] paramCharSeq = new Class<?>[1];
        paramCharSeq[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included; on failure
            // irsendMethod keeps its earlier value, which is null the first time.
            irsendMethod = irdaServiceClazz.getMethod("write_irsend", paramCharSeq);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from onCreateView only on KitKat and later; it stores the platform IR manager for
     * transmitIr.
     */
    @TargetApi(23)
    public void initConsumerIr() {

        mCIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every click raises counter, whether or not the key has a code. On KitKat and later the
     * seventh click logs a "join_group" event whose item id is the activity's local class name
     * plus "_RC", then resets the count, so clicks 7, 14 and 21 each log once. Below KitKat
     * counter rises but is never checked or reset.
     */
    @Override
    public void onClick(View view) {
        counter++;
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            if(counter == 7) {
                counter = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }

        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            sendViaReflection(view);
        }

    }
}
