/*
 * Turns the buttons of a TV remote layout into infrared sends. onCreateView inflates the layout,
 * sets up the page flipper, registers this fragment as the click listener for 30 buttons, and
 * builds irPatterns. irPatterns maps each button view id to a comma-separated code that
 * buildIrPattern makes from a space-separated hex timing list. It then picks a transmitter by API
 * level: ConsumerIrManager on 19 and up, or a write_irsend method found by reflection on an "irda"
 * service below 19. onClick looks up the clicked view's code and sends it by the matching path, so
 * onCreateView must run first.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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

public class RemoteControlFragment89 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * The transmitter for API 19 and up; only initConsumerIr sets it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The reflective IR service used below API 19; it is the receiver for
     * writeIrsendMethod.invoke.
     */
    Object irService;
    /**
     * Maps button view ids to comma-separated codes from buildIrPattern. It is filled in
     * onCreateView and read by both send paths.
     */
    SparseArray<String> irPatterns;
    /**
     * The write_irsend(String) method found on irService. It stays null when the lookup fails or
     * has not run, and null makes sendIrReflective return early.
     */
    Method writeIrsendMethod;
    View rootView;
    /**
     * A boxed flag that both send paths unbox, so onCreateView must set it before the first click.
     */
    Boolean hasIrSupport;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Clicks since the last analytics event. It is reset to 0 on each view creation, and after
     * every seventh click on API 19 and up.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.poweronoff_seperate_fragment, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        // Initializing Button
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        // Initializing ViewFlipper
        viewFlipper = (ViewFlipper) rootView
                .findViewById(R.id.viewflipper);

        // Initializing Animation
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // The fade-in and fade-out apply to every page change of the flipper.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The flip button's listener receives this fragment as its host.
        flipButton.setOnClickListener(new FlipperThreeNextListener(this));

        // The consumer-infrared feature check. On API 19 and up this value alone gates
        // transmitConsumerIr; below 19 it may be overwritten further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOn)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOff)).setOnClickListener(this);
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


        // Codes are stored for 26 buttons. Red, green, blue and yellow are registered for clicks
        // but have no entry, so their clicks send nothing. Patterns are built once per view
        // creation, using the scaling rules of the running device.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.powerOn, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 02F5"));
        irPatterns.put(R.id.powerOff, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 02CD"));
        irPatterns.put(R.id.mute, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.button1, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 0345"));
        irPatterns.put(R.id.button2, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        irPatterns.put(R.id.button3, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        irPatterns.put(R.id.button4, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.button5, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        irPatterns.put(R.id.button6, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.button8, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02CD"));
        irPatterns.put(R.id.button9, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0345"));
        irPatterns.put(R.id.button0, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));
        irPatterns.put(R.id.index, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 031D"));
        irPatterns.put(R.id.Ch_list, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02CD"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.menu_full, buildIrPattern("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0345"));
        irPatterns.put(R.id.Ok, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));

        int apiVersion = Build.VERSION.SDK_INT;

        // API 19 and later always get a ConsumerIrManager. Older releases set up the reflective
        // service only when it exists, and the flag then says whether write_irsend was found.
        if (apiVersion >= 19) {
            initConsumerIr();
        } else if (apiVersion < 19) {
            // If the service is absent, hasIrSupport keeps the feature-check value, but
            // writeIrsendMethod stays null, so sendIrReflective still returns early.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                // Below 19, support then depends on whether the reflected method was found, not on
                // the feature flag.
                hasIrSupport = writeIrsendMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Example with "0000 0010 0000 0001 000A 0014" on a device that scales by 26. The first word
     * is dropped and the second (0x10 = 16) becomes the frequency. The next two words are skipped,
     * and each remaining word becomes decimal times 26 (0x0A gives 260, 0x14 gives 520). The
     * result is "P,260,520,", where P is the truncated 1000000 / (16 * 0.241246). The input needs
     * at least four hex words separated by single spaces; otherwise remove or parseInt throws.
     */
    protected String buildIrPattern(String irTimings) {
        String IrPattern;
        //irTimings is a space delimited frequency and timing list
        List<String> timingList = new ArrayList<>(Arrays.asList(irTimings.split(" ")));
        //first 16 bit segment is unused
        timingList.remove(0);
        //second 16 bit is the frequency. hex, base 16
        int frequency = Integer.parseInt(timingList.remove(0), 16);
        //skip the two sequence length words
        timingList.remove(0);
        timingList.remove(0);
        //convert each hex timing to decimal, scaled by 26 where the platform needs it
        for (int i = 0; i < timingList.size(); i++) {
            // On API 19 before 4.4.3, and below 19 except on HTC, the timing is the plain decimal
            // value, so 0013 becomes 19. From 4.4.3 on, or on HTC devices, it is multiplied by 26,
            // so 0013 becomes 494.
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT&&Build.VERSION.RELEASE.compareTo("4.4.3")<0){
                timingList.set(i, Integer.toString(Integer.parseInt(timingList.get(i),16)));
            }else{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    timingList.set(i, Integer.toString(Integer.parseInt(timingList.get(i), 16) * 26));
                } else {
                    timingList.set(i, Integer.toString(Integer.parseInt(timingList.get(i), 16)));
                }
            }
        }

        //calculate the carrier frequency, and add it to the head of the list
        double period = 1000000 / ((double) frequency * 0.241246);
        // Putting this value at index 0 is what both send paths rely on: transmitConsumerIr reads
        // pieces[0] separately from the timings.
        timingList.add(0, Integer.toString((int) period));
        //write it out as a string
        IrPattern = "";
        // Every value, the last one included, is followed by a comma. String.split(",") later
        // drops the trailing empty element, so readers see only the values.
        for (String timing : timingList) {
            IrPattern += timing + ",";
        }
        return IrPattern;
    }

    /**
     * Looks up the "irda" system service and then, by reflection, its public write_irsend(String)
     * method. If the service is absent, irService is left null and no lookup happens.
     */
    public void initIrdaService() {

        Activity context = getActivity();
        irService = context.getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class<?> ir_ServiceManager = irService.getClass();

        Class<?>[] stringArgs = new Class<?>[1];
        stringArgs[0] = String.class;

        try {
            // getMethod finds public methods only, inherited ones included. When it fails, the
            // exception is printed and writeIrsendMethod keeps its previous value, null on first
            // use.
            writeIrsendMethod = ir_ServiceManager.getMethod("write_irsend",
                    stringArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @TargetApi(23)
    public void initConsumerIr() {
        Activity context = getActivity();
        consumerIrManager = (ConsumerIrManager) context
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String irCode = irPatterns.get(v.getId());
        if ((irCode == null) || (!hasIrSupport)) {
            return;
        }

        String[] pieces = irCode.split(",");

        // The array is one shorter than pieces because pieces[0] is the leading value, not a
        // timing; the loop therefore reads from index 1.
        int[] irPattern = new int[pieces.length - 1];
        for (int i = 0; i < irPattern.length; i++) {
            irPattern[i] = Integer.parseInt(pieces[i + 1]);
            Log.d("PATTERN", pieces[i + 1]);
        }

        try {
            // The same pattern is transmitted twice in a row on every click.
            consumerIrManager.transmit(Integer.parseInt(pieces[0]), irPattern);
            consumerIrManager.transmit(Integer.parseInt(pieces[0]), irPattern);
            Log.d("FREQ", pieces[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        clickCount++;
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 19) {
            transmitConsumerIr(v);
            if(clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to its package with "_RC"
                // appended, so events from different remote screens carry different ids.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (apiVersion < 19) {
            sendIrReflective(v);
        }

    }

    /**
     * The path below API 19. It returns silently when the view has no code, the device lacks IR
     * support, or the method was not found. Exceptions from the invocation are printed and
     * otherwise ignored.
     */
    private void sendIrReflective(View v) {
        String irCode = irPatterns.get(v.getId());
        if ((irCode == null) || (!hasIrSupport) || (writeIrsendMethod == null)) {
            return;
        }

        try {
            // The whole comma string, including the leading value and the trailing comma, is
            // passed to write_irsend unchanged.
            writeIrsendMethod.invoke(irService, irCode);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

}
