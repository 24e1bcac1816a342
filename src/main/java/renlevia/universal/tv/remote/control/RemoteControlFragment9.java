/*
 * Turns taps on a remote-control layout into infrared transmissions. onCreateView inflates the
 * flipper layout and sends the remote's buttons to onClick. It also runs each hex code definition
 * once through toPulseTiming into codeMap and sets up at most one backend: ConsumerIrManager from
 * KitKat on, or a write_irsend method found by reflection on the "irda" service below it. onClick
 * picks transmitIrConsumer or sendIrLegacy by SDK level, and both look up the clicked view's ID in
 * codeMap and send the stored comma-separated string. The state they share is filled in
 * onCreateView, so clicks depend on the view having been created first.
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
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteControlFragment9 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Root of the inflated view_flipper layout; every button lookup in onCreateView goes through
     * it.
     */
    View rootView;
    /**
     * Analytics handle that onClick uses to log the periodic button-click event.
     */
    FirebaseAnalytics analytics;
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Fade-in and fade-out animations that viewFlipper plays when it changes child.
     */
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Maps a button's view ID to its ready pulse string from toPulseTiming; an ID with no entry
     * makes both send methods do nothing.
     */
    SparseArray<String> codeMap;
    /**
     * Null until onCreateView runs; the send methods unbox it, so they must not be reached before the view
     * is created.
     */
    Boolean hasIrSupport;
    /**
     * The "irda" system service object, used only as the receiver when irSendMethod is invoked
     * below KitKat.
     */
    Object irService;
    /**
     * write_irsend(String) found on irService; it stays null if the lookup fails or never runs,
     * and that turns legacy sending off.
     */
    Method irSendMethod;
    /**
     * Set only by initConsumerIr, on KitKat and above; transmitIrConsumer relies on it being set
     * before any click.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Clicks since the last analytics event; reset to 0 when the view is created and after each
     * logged event on KitKat and above.
     */
    int clickCount;

    /**
     * Caches the platform ConsumerIrManager, looked up by the "consumer_ir" service name;
     * onCreateView calls this on KitKat and above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    /**
     * Looks up write_irsend(String) on the "irda" service by reflection; onCreateView calls this only below
     * KitKat and only when the "irda" service exists.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class IrClass = irService.getClass();
        // One String parameter, so getMethod matches write_irsend(String) exactly; a method with
        // any other parameter list is not found.
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;

        try {
            irSendMethod = IrClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed. irSendMethod stays null, and onCreateView turns
            // that into hasIrSupport being false.
            e.printStackTrace();
        }


    }

    /**
     * Converts one space-separated hex code definition into the comma-separated string the send
     * methods use. The string starts with a value computed from the second word, followed by every
     * word after the fourth as a decimal duration, and each entry is followed by a comma. Example
     * with made-up words "0000 000a 0000 0000 0014": the header is dropped and "0014" is hex 20,
     * which becomes "520" when scaled by 26 or "20" when not, giving "414514,520," or
     * "414514,20,".
     */
    protected String toPulseTiming(String remoteDefinition) {
        List<String> values;
        int freq;
        // The ArrayList copy is needed because the list from Arrays.asList has a fixed size, and
        // the remove and add calls below would throw on it.
        values = new ArrayList<String>(Arrays.asList(remoteDefinition.split(" ")));
        // Consumes the four header words in order: the first is dropped, the second is parsed as
        // hex into freq, and the third and fourth are dropped. A definition with fewer than four
        // words throws here.
        values.remove(0);
        freq = Integer.parseInt(values.remove(0), 16);
        values.remove(0);
        values.remove(0);
        // Rewrites each duration in place. Build.VERSION.RELEASE is compared as text, character by
        // character, not as a version number. A word that is not valid hex throws
        // NumberFormatException.
        for(int i = 0;i < values.size(); i++) {
            //Convert to decimal; from KitKat 4.4.3 on or on HTC devices also scale by 26.
            //Below KitKat on other devices the values are not scaled.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) * 26));
            }else {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
            }
        }
        //Leading entry: carrier frequency derived from the second header word
        Double trans = 1E06 / (freq * 0.241246);
        // intValue truncates toward zero. The value goes in front so it becomes elements[0] in
        // transmitIrConsumer. With a second word "000a" (10), 1E06 / 2.41246 is about 414514.6,
        // stored as "414514". A second word of zero divides to infinity, which becomes
        // Integer.MAX_VALUE.
        values.add(0, Integer.toString(trans.intValue()));
        String pulseTiming = "";

        // Puts a comma after every entry, so the string ends with one; String.split in
        // transmitIrConsumer drops the trailing empty piece.
        for(String s : values) {
            pulseTiming = pulseTiming + s + ",";
        }
        return pulseTiming;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each call rebuilds codeMap, hasIrSupport and the IR backend, and the send methods read all
     * three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-click analytics count whenever the view is recreated.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flipper button gets its own listener built on this fragment, so its clicks are
        // handled there rather than by onClick.
        flipperButton.setOnClickListener(new FragmentFlipperNextListener(this));
        // Platform feature check; below KitKat with an "irda" service present, this value is
        // replaced further down.
        hasIrSupport = getActivity().getApplicationContext()
                .getPackageManager()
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

        // Only buttons with an entry here transmit: Ch_list and Ok are wired to onClick but have
        // none, so a click on them sends nothing. Converting every definition here means a
        // malformed one fails when the view is created rather than on a click.
        codeMap = new SparseArray<>();
        codeMap.put(R.id.powerOnOff, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.mute, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.buttonAV, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button1, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button2, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button3, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button4, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button5, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button6, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button7, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button8, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button9, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.button0, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.index, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        codeMap.put(R.id.volume_UP, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.Ok_Up, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        codeMap.put(R.id.channel_UP, toPulseTiming("0000 006c 0003 0011 0140 00a0 0014 003c 0014 003e 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0386 0014 003c 0014 003c"));
        codeMap.put(R.id.Ok_left, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        codeMap.put(R.id.Ok_right, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        codeMap.put(R.id.volume_DOWN, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.OK_Down, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        codeMap.put(R.id.channel_DOWN, toPulseTiming("0000 006c 0003 0011 0140 00a0 0014 003c 0014 003e 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 03ae 0014 003c 0014 003c"));
        codeMap.put(R.id.menu_full, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.red, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        codeMap.put(R.id.green, toPulseTiming("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0379"));
        codeMap.put(R.id.blue, toPulseTiming("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        codeMap.put(R.id.yellow, toPulseTiming("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));

        // Below KitKat on a device without the "irda" service, neither backend is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // consumerIrManager is set only on this path, and onClick reaches transmitIrConsumer
            // only for the same SDK range.
            initConsumerIr();
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            initLegacyIr();
            // Replaces the feature-flag result, so legacy sending is allowed only if reflection
            // found write_irsend.
            hasIrSupport = irSendMethod != null;
        }

        return rootView;
    }

    /**
     * Hands the stored string unchanged, with its leading frequency value and trailing comma, to
     * write_irsend on the "irda" service. If the view has no codeMap entry, hasIrSupport is false
     * or the method is missing, the call is skipped. Reflection failures are printed, and the
     * click then has no further effect.
     */
    private void sendIrLegacy(View view) {
        String pattern = codeMap.get(view.getId());
        if (pattern != null && hasIrSupport && irSendMethod != null) {

            try {
                irSendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps any exception thrown inside write_irsend itself.
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the stored string back into the frequency value and the duration array, logs each
     * value, and calls ConsumerIrManager.transmit. Example: "414514,520,1560," splits into three
     * pieces because the trailing empty piece is dropped, giving frequency 414514 and pattern
     * {520, 1560}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrConsumer(View view) {
        String pattern = codeMap.get(view.getId());

        if (pattern != null && hasIrSupport) {

            String[] elements = pattern.split(",");

            // One slot fewer than the pieces, because elements[0] is the frequency, not a
            // duration.
            int[] actualPattern = new int[elements.length-1];
            for (int i = 0; i < actualPattern.length; i++){
                actualPattern[i] = Integer.parseInt(elements[i+1]);
                Log.d("PATTERN", elements[i+1]);
            }

            try {
                // An IllegalArgumentException from transmit is printed and not rethrown.
                consumerIrManager.transmit(Integer.parseInt(elements[0]), actualPattern);
                Log.d("FREQ",elements[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts every click, then sends by SDK level. On KitKat and above, the seventh click logs one
     * JOIN_GROUP event with group "Remote_Button_Clicks" and an item ID of the activity's local
     * class name plus "_RC", then resets the count. Clicks 1 to 6 log nothing, click 7 logs, and
     * click 8 starts over at 1. Below KitKat the count goes up but is never logged or reset.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrConsumer(view);
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrLegacy(view);
        }
    }
}
