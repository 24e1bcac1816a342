/*
 * Builds a TV remote screen whose buttons send infrared frames. onCreateView inflates the flipper
 * layout and registers this fragment as the click listener of every remote button. It converts
 * each button's hex code with buildIrPattern into a "frequency,duration,...," string keyed by view
 * id, then prepares the send path for the API level. onClick looks up the clicked view's string
 * and hands it to transmitConsumerIr on API 19+ or to sendIrdaCode below that. The IR fields are
 * filled only in onCreateView, so clicks rely on it having run first.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
 * Remote screen inside a ViewFlipper. Each button's view id maps to an IR code string built once
 * in onCreateView. A click looks the code up and sends it through ConsumerIrManager on API 19+, or through
 * the reflected "irda" service below that.
 */
public class RemoteFragment22 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * The reflected "irda" service and its write_irsend method are set only by initIrda, on pre-19
     * devices; on API 19+ both stay null.
     */
    Object irService;
    Method irWriteMethod;
    /**
     * Maps a button's view id to the string from buildIrPattern, trailing comma included; it is
     * rebuilt on every onCreateView.
     */
    SparseArray<String> irCodes;
    /**
     * Both send paths unbox this flag, so it must be set in onCreateView before any click reaches
     * them.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on API 19+, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Counts remote-button clicks since the view was created; only the API 19+ branch of onClick
     * resets it, after the seventh click.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Pre-19 path. Sends the stored string as is through the reflected write_irsend method. A
     * button with no code, or a device without an IR emitter or write_irsend, sends nothing.
     * Reflection errors are printed and swallowed.
     */
    private void sendIrdaCode(View view) {
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrEmitter && irWriteMethod != null) {
            try {
                // The durations in this string were scaled by buildIrPattern at view creation: raw
                // counts on most pre-19 devices, times 26 on HTC devices.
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

    /**
     * API 19+ path. It splits the stored string on commas, passes field 0 as the carrier
     * frequency, and passes the remaining fields as the on/off durations. String.split drops the
     * empty field left by buildIrPattern's final comma, so the pattern has exactly data.length - 1
     * entries.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String tripple = irCodes.get(view.getId());

        // A button with no code, or a device without the consumerir feature, sends nothing.
        if (tripple != null && hasIrEmitter) {
            String[] data = tripple.split(",");

            int[] pattern = new int[data.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // A non-numeric duration throws NumberFormatException here, outside the try below,
                // so it propagates out of onClick.
                pattern[i] = Integer.parseInt(data[i + 1]);
                Log.d("PATTERN", data[i + 1]);
            }

            try {
                // Each click sends the same frame twice, back to back. If parsing data[0] fails
                // (NumberFormatException is an IllegalArgumentException) or the first transmit
                // throws, the second call is skipped and the exception is printed and swallowed.
                consumerIrManager.transmit(Integer.parseInt(data[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(data[0]), pattern);
                Log.d("FREQ", data[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }




    /**
     * Adds nothing beyond the superclass; the IR setup lives in onCreateView, so resuming does not
     * rebuild it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs on each view creation. A recreated view therefore resets the click
        // counter, the IR flag and the code table.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;

        // The flipper button gets its own listener, while the remote buttons below all share this
        // fragment's onClick.
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // ViewFlipper plays the fade-in on the entering child and the fade-out on the leaving one
        // at each flip.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperTwoClickListener(this));



        // Read once per view creation, and below 19 set again after initIrda. Both send paths
        // refuse to transmit when it is false.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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


        // Every button registered above has exactly one entry below, and a view id with no entry
        // would make both send paths do nothing. The codes are converted here, so the Build checks
        // inside buildIrPattern run once per view creation rather than per click.
        irCodes = new SparseArray<String>();

        // Each hex string is handed unchanged to buildIrPattern and must hold at least four
        // single-space-separated hex tokens.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC1"));// power
        irCodes.put(R.id.mute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0041 0020 0021 0040 0041 0020 0CA0"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0021 0020 0020 0020 0020 0020 0020 0020 0041 0020 0021 0020 0020 0020 0020 0040 0021 0021 0020 0020 0CC2"));

        irCodes.put(R.id.button1, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0021 0020 0021 0020 0041 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0020 0CA2"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0021 0020 0041 0040 0CC0"));
        irCodes.put(R.id.button3, buildIrPattern("0000 0073 0000 000C 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0CA0"));
        irCodes.put(R.id.button4, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));
        irCodes.put(R.id.button5, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0041 0020 0CA0"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0021 0020 0020 0020 0041 0020 0021 0040 0CC0"));

        irCodes.put(R.id.button7, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0041 0020 0020 0020 0021 0020 0CA3"));
        irCodes.put(R.id.button8, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0041 0040 0020 0020 0021 0020 0CC3"));
        irCodes.put(R.id.button9, buildIrPattern("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0021 0020 0041 0040 0021 0020 0041 0020 0CA4"));

        irCodes.put(R.id.button0, buildIrPattern("0000 0073 0000 000C 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0021 0020 0020 0020 0021 0020 0020 0020 0CC3"));
        irCodes.put(R.id.index, buildIrPattern("0000 0073 0000 000A 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0021 0020 0041 0040 0CC2"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0021 0020 0CC6"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 0000 000B 0020 0021 0040 0021 0020 0021 0020 0020 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0041 0020 0C9E"));


        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0CC2"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0CA0"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0CC3"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 0073 0000 000B 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0040 0040 0041 0020 0CA1"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 0000 000A 001F 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0041 0040 0040 0020 0CA1"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0020 0020 0040 0CC3"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0040 0021 0020 0CC2"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0041 0040 0021 0020 0041 0020 0020 0020 0C9F"));

        irCodes.put(R.id.red, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA1"));
        irCodes.put(R.id.green, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0021 0020 0020 0021 0021 0020 0020 0020 0040 0020 0020 0020 0021 0040 0040 0020 0020 0041 0CC3"));
        irCodes.put(R.id.blue, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0021 0040 0040 0040 0020 0020 0CC2"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC1"));


        // API 19+ always gets the ConsumerIrManager, even without an emitter; the hasIrEmitter
        // check at send time stops it being used then. Below 19, the reflected service is looked
        // up only when it exists, and the flag then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = irWriteMethod != null;
        }


        return rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    protected String buildIrPattern(String pattern) {
        // The first token is dropped, the second is parsed as hex into frequency, and the third
        // and fourth are dropped, leaving only the duration words. The fourth token is not checked
        // against how many durations follow. Fewer than four tokens makes remove(0) throw
        // IndexOutOfBoundsException.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        list.remove(0);
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Each hex word is replaced in place by its decimal value, so the list size stays the same
        // throughout the loop.
        for (int i = 0; i < list.size(); i++) {
            int value;
            // Duration units depend on the device. API 19 before 4.4.3 keeps the raw count, while
            // later API 19+ or any HTC device multiply it by 26, e.g. "0020" becomes 32 or 832. On
            // pre-19 non-HTC devices the raw count is kept too.
            if (Build.VERSION.SDK_INT ==Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 ) {
                value = Integer.parseInt(list.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT | Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.parseInt(list.get(i), 16) * 26;
            } else {
                value = Integer.parseInt(list.get(i), 16);
            }
            String newValue = Integer.toString(value);
            list.set(i, newValue);
        }

        // For a frequency word 0x73 = 115, this gives 1000000 / (115 * 0.241246) ≈ 36044.7, which
        // the cast truncates to 36044. A zero frequency word gives Infinity, and the int cast
        // turns that into Integer.MAX_VALUE.
        double portionLength = 1000000 / (frequency * 0.241246);
        int length = (int) portionLength;
        String length2 = Integer.toString(length);
        // Inserting at index 0 puts the frequency first, which transmitConsumerIr relies on when
        // it parses data[0].
        list.add(0, length2);
        String stringPattern = "";
        // Every value, the last included, is followed by a comma. For example, durations 0x20 and
        // 0x40 on later API 19+ become "36044,832,1664," with the frequency above.
        for (String s : list) {
            stringPattern += s + ",";
        }

        return stringPattern;
    }

    /**
     * Looks up the "irda" service and its write_irsend(String) method by reflection. The service
     * must be non-null, or getClass throws NullPointerException; onCreateView checks this before
     * calling. If the method is missing, the stack trace is printed, irWriteMethod is not set, and
     * onCreateView then clears hasIrEmitter.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            irWriteMethod = irClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. The manager is stored even on
     * devices without an emitter, and hasIrEmitter then blocks its use.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Every registered remote button lands here. The counter rises on every click at any API
     * level. On API 19+ clicks one to six log nothing, and the seventh logs one JOIN_GROUP event
     * and resets the counter to 0.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            if(clickCount == 7 ){
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the local class name from getActivity() plus "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This path logs no analytics and never resets the click counter.
            sendIrdaCode(v);
        }

    }
}
