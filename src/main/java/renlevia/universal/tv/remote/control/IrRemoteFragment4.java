/*
 * Shows a paged IR remote behind a fade-animated view flipper and sends an IR frame for each
 * tapped remote button. onCreateView inflates the layout and makes this fragment the click
 * listener for every remote button. It then converts each hex word list with buildIrPattern,
 * stores the result in irCodes under the button's view id, and binds a sender. On API 19 and later
 * the sender is ConsumerIrManager, reached through transmitConsumerIr; below that it is a
 * write_irsend method found by reflection on the "irda" service, reached through sendIrdaCode. The
 * pattern format built at setup and the sender onClick picks at tap time both depend on the SDK
 * level, and hasIrSupport gates both senders.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment itself handles clicks for all remote buttons, while the flipper button gets its own
 * listener object.
 */
public class IrRemoteFragment4 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation in,out;
    /**
     * Counts taps since the last analytics event, and is reset only in the API 19 and later branch
     * of onClick.
     */
    int clickCount;

    /**
     * Set only by bindIrdaService, and used as the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Stays null when the reflective lookup fails, which turns hasIrSupport false below API 19 and
     * makes sendIrdaCode skip sending.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to its ready-to-send pattern: carrier first, then durations, comma
     * separated with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only by bindConsumerIrManager, which runs only on API 19 and later.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, and null until onCreateView assigns it, so reading it any earlier throws on unboxing.
     */
    Boolean hasIrSupport;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Sends the pattern string unchanged to write_irsend. Below KitKat that string holds the
     * computed carrier followed by the duration words as plain decimal, or by multiplied decimal
     * values on HTC. Reflection failures are only printed, and the tap is lost.
     */
    private void sendIrdaCode(View v) {
        // A view with no entry yields null and the tap sends nothing.
        String code = irCodes.get(v.getId());
        if (code != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrSupport) {
          // split drops trailing empty strings, so the trailing comma from buildIrPattern adds no
          // element: for "36044,832,832," arr has three elements and irSignal two.
          String arr[] = pattern.split(",");
          // arr[0] is the carrier frequency, the rest is the signal
          int irSignal[] = new int[arr.length-1];
          for (int i = 0; i < irSignal.length; i++) {
           // Each element must be a decimal integer, which is the only form buildIrPattern
           // produces.
           irSignal[i] = Integer.parseInt(arr[i+1]);
           Log.d("PATTERN", arr[i+1]);
          }
          try {
           // The same carrier and durations are transmitted twice in a row for every tap.
           consumerIrManager.transmit(Integer.parseInt(arr[0]), irSignal);
            consumerIrManager.transmit(Integer.parseInt(arr[0]), irSignal);
           Log.d("FREQ", arr[0]);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViewById returns null for an id missing from this layout, so every id looked up
        // below must exist in it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Each new view restarts the seven-tap analytics count.
        clickCount=0;

        flipperButton =rootView. findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Every page change of the flipper fades the old page out and the new one in.
        in= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(in);
        viewFlipper.setOutAnimation(out);

        flipperButton.setOnClickListener(new FlipperNextTapListener(IrRemoteFragment4.this));
        // Must be set before the binding step at the end, because its pre-KitKat branch replaces it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        // initialize SparseArray for ir signal codes
        irCodes = new SparseArray<String>();

        // Each code is converted once here, so the stored format reflects the SDK level and
        // manufacturer at view creation, the same checks that choose the sender below and in
        // onClick.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 09b7"));
        irCodes.put(R.id.mute, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 09b7"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09b7"));

        irCodes.put(R.id.button1, buildIrPattern("0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 09b7"));
        irCodes.put(R.id.button3, buildIrPattern("0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09b7"));
        irCodes.put(R.id.button4, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 09b7"));
        irCodes.put(R.id.button5, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 09b7"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 09b7"));
        irCodes.put(R.id.button7, buildIrPattern("0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.button8, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.button9, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.button0, buildIrPattern("0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));

        irCodes.put(R.id.index, buildIrPattern("0000 0073 000D 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));

        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));

        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));

        irCodes.put(R.id.menu_full, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 09b7"));

        irCodes.put(R.id.Ok, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));

        irCodes.put(R.id.red, buildIrPattern("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.green, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 09B7"));
        irCodes.put(R.id.blue, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));


        // Binding happens after the table is filled, and on API 19 and later hasIrSupport keeps
        // the system-feature value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bindConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            bindIrdaService();
            // Below API 19, support depends only on whether reflection found write_irsend. If the
            // irda service is absent, neither branch runs and the feature value stays.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }
    /**
     * Turns a space-separated hex word list into "carrier,d1,d2,...,". The first word is dropped,
     * the second is read as hex into freq, the next two are dropped unread, and every remaining
     * word becomes a duration, whatever count the header words hold. Hex parsing ignores case, so
     * 09b7 and 09B7 both parse. Input with fewer than four words makes remove throw.
     */
    protected String buildIrPattern(String hex) {
        String[] hexok = hex.split(" ");
        List<String> codes = new ArrayList<String>(Arrays.asList(hexok));
        // strip preamble
        codes.remove(0);
        // For the word "0073", freq is 115.
        int freq = Integer.parseInt(codes.remove(0), 16);
        // calculate frequency and append to resulting pattern
        codes.remove(0);
        codes.remove(0);
        String pattern = "";
        double y = 0.241246;
        for (int i = 0; i < codes.size(); i++) {
            // Duration words by platform: API 19 before 4.4.3 gets plain decimal (0x20 becomes 32).
            // 4.4.3 and later get decimal times 26 (0x20 becomes 832, 0x40 becomes 1664). Below 19
            // only HTC is converted that way, and other devices get plain decimal. HTC on 19
            // before 4.4.3 takes the first branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Both plain-decimal branches give the same result, for example "0040" becomes 64.
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16) * 26));
            } else {
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16)));
            }
        }
        // With freq 115: 115 * 0.241246 = 27.74329, and 1000000 / 27.74329 is about 36044.75,
        // which the cast truncates to 36044. The carrier is inserted at index 0 only after the
        // loop, so it is never converted as a duration. A freq of 0 makes the double division
        // infinite, and the cast then gives Integer.MAX_VALUE.
        codes.add(0, Integer.toString((int) (1000000 / (freq * y))));

        Iterator<String> iter = codes.iterator();
        while (iter.hasNext()) {
            // Every value is followed by a comma, so the result always ends with one, and
            // transmitConsumerIr's split ignores it.
            pattern += iter.next() + ",";
        }
        return pattern;
    }

    /**
     * The "irda" service must exist, since getClass on null throws, and onCreateView calls this
     * only after a non-null check.
     */
    public void bindIrdaService() {
        // get reference to the irda service and store it as an object
        // by calling getSystemService() with an argument of "irda"
        irdaService = getActivity().getSystemService("irda");

        // get the irda service class
        Class irdaServiceClass = irdaService.getClass();

        try {
            // get a reference to the write_irsend method
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void bindConsumerIrManager() {
        // bind the consumer ir manager
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Counted on every path, including below API 19 where nothing resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // On API 19 and later, every seventh tap logs one join_group event tagged with the
            // activity's class name plus "_RC" and restarts the count, so taps 7 and 14 each log.
            if (clickCount == 7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() +"_RC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCode(v);
        }
        // if previous conditions not met, do nothing
    }

}
