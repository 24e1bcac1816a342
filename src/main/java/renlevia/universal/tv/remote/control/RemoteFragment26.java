/*
 * Builds a TV remote screen inside a fragment and sends an infrared code when one of its buttons
 * is pressed. onCreateView inflates the layout, routes the remote buttons to onClick, and converts
 * each button's space-separated hex code with buildPulseString into a "frequency,pulse,pulse,"
 * string stored in irCodes under the button's view id. It then picks a sender by API level. On 19
 * and up, onClick calls transmitIr, which splits that string for ConsumerIrManager. Below 19, it
 * calls sendViaIrda, which passes the string unchanged to a write_irsend method found by
 * reflection on the "irda" service. onCreateView must fill hasConsumerIr, irCodes and the send
 * handles before any click reaches the send paths.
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
 * Acts as the click listener for every remote button in its own layout; the page-flip button gets
 * a separate listener.
 */
public class RemoteFragment26 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Object returned by getSystemService("irda"), used as the target of writeIrsend.invoke; only
     * assigned below API 19.
     */
    Object irdaService;
    /**
     * Maps a button's view id to its comma-separated pulse string; rebuilt on every onCreateView,
     * so the device branch taken in buildPulseString is fixed into the stored strings.
     */
    SparseArray<String> irCodes;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Stays null unless initIrdaService finds write_irsend(String); sendViaIrda refuses to send
     * while it is null.
     */
    Method writeIrsend;
    /**
     * Boxed flag, unboxed in both send paths. Those run only from click listeners that onCreateView
     * registers in the same call that assigns it.
     */
    Boolean hasConsumerIr;
    /**
     * Assigned on API 19 and up by initConsumerIr; transmitIr is its only user.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Counts presses towards the analytics event. Reset to 0 whenever onCreateView builds a new view, so a
     * recreated view starts counting again.
     */
    int clickCount;
    /**
     * View inflated by onCreateView; each button is looked up from it.
     */
    View rootView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why no arguments are taken here.
     */
    public RemoteFragment26() {
    }

    /**
     * Pre-19 send path: looks up the clicked view's code and hands the whole string, trailing
     * comma included, to the vendor method.
     */
    private void sendViaIrda(View v) {
        // SparseArray.get returns null for an id with no entry, which the check below turns into a
        // no-op.
        String irCode = irCodes.get(v.getId());

        // Ids with no table entry, and devices without the irda send method, send nothing.
        if (irCode != null && hasConsumerIr && writeIrsend != null) {
            try {
                // Below 19 on non-HTC devices, buildPulseString gives the pulse words as decimal
                // carrier-cycle counts, like the leading frequency.
                writeIrsend.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and swallowed, so a failed press leaves no
                // visible sign; InvocationTargetException wraps whatever write_irsend itself
                // threw.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Send path for API 19 and up: splits the stored string so that the first field becomes the
     * carrier frequency and every later field a pulse length, then passes both to
     * ConsumerIrManager.
     */
    @TargetApi(23)
    private void transmitIr(View v) {
        String irCode = irCodes.get(v.getId());

        if (irCode != null && hasConsumerIr) {
            // String.split drops trailing empty strings, so the trailing comma from
            // buildPulseString adds no empty element. For example, "41451,21,546," gives three
            // items.
            String pattern[] = irCode.split(",");
            // One slot fewer than the split result, because pattern[0] is the frequency; with the
            // three items above this is {21, 546}.
            int intPattern[] = new int[pattern.length - 1];

            for (int i = 0; i < intPattern.length; i++) {
                // Index i+1 skips the frequency field; these parses run outside the try below.
                intPattern[i] = Integer.parseInt(pattern[i + 1]);
                // Logs each pulse word under the tag PATTERN, once per element.
                Log.d("PATTERN", pattern[i + 1]);

            }
            try {
                // NumberFormatException from this parse is an IllegalArgumentException, so it
                // lands in the same catch as transmit's own rejections. transmit takes the carrier
                // frequency in hertz and alternating on/off durations in microseconds.
                int irFreq = Integer.parseInt(pattern[0]);
                consumerIrManager.transmit(irFreq, intPattern);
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
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Needs an attached fragment, which holds during onCreateView, for getContext to return a
        // context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Restarting the count here means a recreated view begins a fresh run of presses toward
        // the analytics event.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded with the application context and played by the flipper
        // on every page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // RemoteFragment26NextListener is handed this fragment; the flip button is the one view
        // here not routed to onClick.
        flipButton.setOnClickListener(new RemoteFragment26NextListener(this));

        // Must be set before the version branch below, which below 19 replaces it with whether the
        // "irda" service and its send method were found.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // The layout must contain every id looked up below, or setOnClickListener is called on
        // null. Each button found here must also have an irCodes entry to send anything.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button on_off = (Button) rootView.findViewById(R.id.powerOnOff);
        on_off.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);



        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);

        Button okUP = (Button) rootView.findViewById(R.id.Ok_Up);
        okUP.setOnClickListener(this);
        Button volUP = (Button) rootView.findViewById(R.id.volume_UP);
        volUP.setOnClickListener(this);
        Button channelUP = (Button) rootView.findViewById(R.id.channel_UP);
        channelUP.setOnClickListener(this);

        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        Button okbutton = (Button) rootView.findViewById(R.id.Ok);
        okbutton.setOnClickListener(this);
        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volDOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volDOWN.setOnClickListener(this);
        Button channelDOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channelDOWN.setOnClickListener(this);
        Button OKDown = (Button) rootView.findViewById(R.id.OK_Down);
        OKDown.setOnClickListener(this);

        Button menuFull = (Button) rootView.findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        irCodes = new SparseArray<>();
        // Keys are view ids, so onClick finds a code from the clicked view alone. Every put runs
        // buildPulseString at view creation, not at press time.
        irCodes.put(R.id.powerOnOff, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.mute, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.buttonAV, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button1, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button2, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button3, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button4, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button5, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button6, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button7, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button8, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button9, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button0, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.index, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ch_list, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.volume_UP, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volume_DOWN, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.channel_UP, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_DOWN, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        irCodes.put(R.id.menu_full, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_left, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_right, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_Up, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.OK_Down, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.red, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.green, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.blue, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.yellow, buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // On 19 and up the manager is looked up even when the feature is absent. transmitIr uses
        // it only when hasConsumerIr is true. Below 19, the reflective service is looked up only
        // when the "irda" service exists.
        int version = android.os.Build.VERSION.SDK_INT;
        // Picks which handle gets initialised; onClick repeats the same API-level test to pick the
        // matching send path.
        if (version >= 19) {
            initConsumerIr();
        } else if (version < 19 && getActivity().getSystemService("irda") != null) {
            // Reached only when the "irda" service exists, so initIrdaService never sees a null
            // service object from this call.
            initIrdaService();
            hasConsumerIr = writeIrsend != null;
        }

        return rootView;
    }

    // Turns a space-separated hex IR code into "frequency,pulse,pulse,..."
    protected String buildPulseString(String pattern) {
        double freqWidth;
        int freq;

        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on the remove and add calls below.
        List<String> patternsStrings = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Drops word 0; after this removal, the next word is the one parsed as the hex frequency
        // value.
        patternsStrings.remove(0);
        freq = Integer.parseInt(patternsStrings.remove(0), 16);
        // The two further removals discard the words that followed the frequency, leaving only
        // pulse words. A code with fewer than four words throws IndexOutOfBoundsException here.
        patternsStrings.remove(0);
        patternsStrings.remove(0);


        // Each remaining word is converted in place. On 19 before 4.4.3: hex to decimal, e.g.
        // "0015" gives 21. On 4.4.3 and up, or on HTC below 19: that value times 26, e.g. 546. On
        // other devices below 19: hex to decimal as well.
        for (int i = 0; i < patternsStrings.size(); i++) {
            // 19 before 4.4.3 takes the raw counts, later ones and HTC devices take them scaled by 26
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Each word is at most four hex digits, so even 0xFFFF times 26 (1703910) in the
                // next branch fits an int.
                int int_r = Integer.parseInt(patternsStrings.get(i), 16);

                patternsStrings.set(i, Integer.toString(int_r));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int int_r = Integer.parseInt(patternsStrings.get(i), 16) * 26;
                patternsStrings.set(i, Integer.toString(int_r));
            } else {
                // Same hex-to-decimal conversion as the first branch, with no scaling.
                patternsStrings.set(i, Integer.toString(Integer.parseInt(patternsStrings.get(i), 16)));
            }

        }
        //insert frequency on beginning
        freqWidth = 1000000 / ((double) freq * 0.241246);
        // Index 0 is where transmitIr reads the frequency as pattern[0].
        patternsStrings.add(0, Integer.toString((int) freqWidth));

        //rebuild pattern
        String returnPattern = "";
        // Every element is followed by a comma, leaving one after the last pulse. transmitIr's
        // split ignores that comma, but write_irsend receives it as part of the string.
        for (String s : patternsStrings) {
            returnPattern += s + ",";
        }
        return returnPattern;

    }

    /**
     * Looks up the vendor "irda" system service and its write_irsend(String) method by reflection.
     * Called only below API 19 when the "irda" service exists.
     */
    public void initIrdaService() {
        // Same lookup that onCreateView tested for null before calling this method.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // A single String parameter type, so getMethod matches only write_irsend(String);
        // getMethod also finds only public methods.
        Class[] writeIrsendArgTypes = new Class[1];
        writeIrsendArgTypes[0] = String.class;
        try {
            // On NoSuchMethodException, writeIrsend keeps its previous value (null on first use),
            // which makes onCreateView set hasConsumerIr to false.
            writeIrsend = irdaClass.getMethod("write_irsend", writeIrsendArgTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the name behind Context.CONSUMER_IR_SERVICE. The result is cast
        // directly, with no null check.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Shared handler for every remote button; the page-flip button has its own listener.
     */
    @Override
    public void onClick(View view) {
        // Incremented on every press, before the version test, but only the 19-and-up path checks
        // or resets it.
        clickCount++;

        int version = android.os.Build.VERSION.SDK_INT;
        if (version >= 19) {
            transmitIr(view);
            // report every seventh button press
            if (clickCount == 7) {
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, plus "_RC".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");

                // "join_group" with a "group_id" parameter matches Firebase Analytics' predefined
                // join-group event.
                mFirebaseAnalytics.logEvent("join_group", params);
            }

        } else if (version < 19) {
            // Below 19, presses send through the reflective path, and no analytics event is
            // logged.
            sendViaIrda(view);

        }

    }


}
