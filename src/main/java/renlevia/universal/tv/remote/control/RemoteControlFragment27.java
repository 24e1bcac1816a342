/*
 * Shows a TV remote layout inside a ViewFlipper and sends infrared codes when its keys are
 * pressed. onCreateView inflates the layout, attaches this fragment as click listener to each
 * remote key, builds the irCodes table by converting hex strings with encodeIrCode, and prepares
 * an IR sender: ConsumerIrManager on API 19 and above, or a reflective "irda" service below that.
 * onClick then looks up the pressed key's code and passes it to the sender for the running API
 * level. All shared fields (irCodes, hasIrSupport, the sender objects, analytics) are filled in
 * onCreateView, so it must run before any click arrives, which holds because the listeners are
 * attached there.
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

public class RemoteControlFragment27 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to a comma-separated string from encodeIrCode: the converted
     * frequency first, then one decimal count per timing segment, with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * Below API 19 this holds the object returned for the "irda" system service; it stays null on
     * newer levels.
     */
    Object irdaService;
    /**
     * The public write_irsend(String) method found on irdaService by reflection; null when the
     * lookup fails or was never made.
     */
    Method irsendMethod;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation ;
    /**
     * Boxed Boolean, so reading it in a condition before onCreateView sets it would throw a
     * NullPointerException.
     */
    Boolean hasIrSupport;
    View rootView;
    /**
     * Counts remote key presses for the analytics event; reset to 0 in onCreateView and after each
     * event sent.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Filled by initConsumerIr on API 19 and above and used by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; no state
     * is set up here.
     */
    public RemoteControlFragment27() {
        
    }

    /**
     * Sends a key's code below API 19 by invoking write_irsend on irdaService with the whole
     * encoded string, frequency and trailing comma included. Keys without an entry give null and
     * send nothing. Any error thrown inside the service arrives wrapped in
     * InvocationTargetException and, like the other reflection errors, is only printed.
     */
    private void sendLegacyCode(View v) {
        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrSupport) {
            try {
                irsendMethod.invoke(irdaService, pattern); // transmit the code
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    private void transmitConsumerIr(View v){
        String pattern = irCodes.get(v.getId());
        // Keys that have a listener but no entry in irCodes (the colour keys, Ch_list) get null
        // here and send nothing. hasIrSupport is unboxed, so it must already be set by onCreateView. It is,
        // because the listeners are attached there.
        if (pattern != null && hasIrSupport) {
            // The trailing comma from encodeIrCode leaves no empty last element, because
            // String.split drops trailing empty strings; for "41451,260,520," this gives three
            // elements.
            String[] numbers = pattern.split(",");
            // One slot fewer than the split result, since element 0 is the frequency; the example
            // above gives patterns of length 2.
            int[] patterns = new int[numbers.length-1];
            for (int i = 0; i < patterns.length; i++) {
                // Index i+1 skips the frequency, so the example fills patterns with 260 and 520.
                patterns[i] = Integer.parseInt(numbers[i+1]);
                Log.d("PATTERN", numbers[i+1]);
            }
            // Transmit the IR code
            // numbers[0] holds the carrier frequency
            try {
                // A malformed number throws NumberFormatException, a subclass of
                // IllegalArgumentException, so it is caught here as well and the key press sends
                // nothing.
                consumerIrManager.transmit(Integer.parseInt(numbers[0]), patterns);
                Log.d("FREQ", numbers[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only calls the superclass; nothing is refreshed when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // A fresh view resets the click counter, so presses counted before the view was recreated
        // are dropped.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        //viewflipper
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fade animations are loaded from the application context and applied to the flipper
        // just below.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);


        // change default animation

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // button listener to flip next element

        flipButton.setOnClickListener(new FlipperShowNextListener(this));

        // check if the user's device supports IR blaster
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // connect all buttons with the Click Listener

        Button buttonMute = (Button) rootView.findViewById(R.id.mute);
        // Each findViewById here must find its id in view_flipper, otherwise the
        // setOnClickListener call throws a NullPointerException and the view is never returned.
        buttonMute.setOnClickListener(this);
        Button buttonPlay = (Button) rootView.findViewById(R.id.powerOnOff);
        buttonPlay.setOnClickListener(this);

        Button buttonRevS = (Button) rootView.findViewById(R.id.buttonAV);
        buttonRevS.setOnClickListener(this);

        Button bt0 = (Button) rootView.findViewById(R.id.button0);
        bt0.setOnClickListener(this);
        Button bt1 = (Button) rootView.findViewById(R.id.button1);
        bt1.setOnClickListener(this);
        Button bt2 = (Button) rootView.findViewById(R.id.button2);
        bt2.setOnClickListener(this);
        Button bt3 = (Button) rootView.findViewById(R.id.button3);
        bt3.setOnClickListener(this);
        Button bt4 = (Button) rootView.findViewById(R.id.button4);
        bt4.setOnClickListener(this);
        Button bt5 = (Button) rootView.findViewById(R.id.button5);
        bt5.setOnClickListener(this);
        Button bt6 = (Button) rootView.findViewById(R.id.button6);
        bt6.setOnClickListener(this);
        Button bt7 = (Button) rootView.findViewById(R.id.button7);
        bt7.setOnClickListener(this);
        Button bt8 = (Button) rootView.findViewById(R.id.button8);
        bt8.setOnClickListener(this);
        Button bt9 = (Button) rootView.findViewById(R.id.button9);
        bt9.setOnClickListener(this);
        Button Index = (Button) rootView.findViewById(R.id.index);
        Index.setOnClickListener(this);
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button btOk_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        btOk_Up.setOnClickListener(this);
        Button bt_vol_Up = (Button) rootView.findViewById(R.id.volume_UP);
        bt_vol_Up.setOnClickListener(this);
        Button bt_ch_Up = (Button) rootView.findViewById(R.id.channel_UP);
        bt_ch_Up.setOnClickListener(this);
        Button btOk_less = (Button) rootView.findViewById(R.id.Ok_left);
        btOk_less.setOnClickListener(this);
        Button btOk = (Button) rootView.findViewById(R.id.Ok);
        btOk.setOnClickListener(this);
        Button btOk_plus = (Button) rootView.findViewById(R.id.Ok_right);
        btOk_plus.setOnClickListener(this);
        Button bt_vol_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        bt_vol_down.setOnClickListener(this);
        Button bt_ch_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        bt_ch_down.setOnClickListener(this);
        Button btOK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        btOK_Down.setOnClickListener(this);

        Button bt_Menu = (Button) rootView.findViewById(R.id.menu_full);
        bt_Menu.setOnClickListener(this);
        Button btn_red = (Button) rootView.findViewById(R.id.red);
        btn_red.setOnClickListener(this);
        Button btn_grim = (Button) rootView.findViewById(R.id.green);
        btn_grim.setOnClickListener(this);
        Button btn_blue = (Button) rootView.findViewById(R.id.blue);
        btn_blue.setOnClickListener(this);
        Button btn_yellow = (Button) rootView.findViewById(R.id.yellow);
        btn_yellow.setOnClickListener(this);

        // create a SparseArray for the different IR Codes
        irCodes = new SparseArray<String>();
        // on/off
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        // mute
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        // av
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        // 1
        irCodes.put(R.id.button1,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        // 2
        irCodes.put(R.id.button2,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 3
        irCodes.put(R.id.button3,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 4
        irCodes.put(R.id.button4,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 5
        irCodes.put(R.id.button5,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 6
        irCodes.put(R.id.button6,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 7
        irCodes.put(R.id.button7,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 8
        irCodes.put(R.id.button8,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        // 9
        irCodes.put(R.id.button9,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // 0
        irCodes.put(R.id.button0,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // index
        irCodes.put(R.id.index,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        // vol +
        irCodes.put(R.id.volume_UP,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        // vol -
        irCodes.put(R.id.volume_DOWN,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // ch +
        irCodes.put(R.id.channel_UP,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        // ch -
        irCodes.put(R.id.channel_DOWN,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // menu
        irCodes.put(R.id.menu_full,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // ok_left
        irCodes.put(R.id.Ok_left,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // ok_right
        irCodes.put(R.id.Ok_right,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        // ok_UP
        irCodes.put(R.id.Ok_Up,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        // ok_down
        irCodes.put(R.id.OK_Down,
                encodeIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));


        // pick the IR API available on this Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This matches the SDK check in onClick, so the sender prepared here is the one used
            // when sending. Below 19, the reflective service is prepared only when an "irda"
            // service is present.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Below 19 the feature check is replaced by whether the reflective lookup found
            // write_irsend, so a missing method turns sending off. If no "irda" service exists,
            // neither branch runs and the feature check result stays.
            hasIrSupport = irsendMethod != null;
        }
        // The layout is returned only after the code table and the sender are ready, so no key can
        // be pressed before both exist.
        return rootView;
    }

    protected String encodeIrCode(String irData) {
        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException, so it is copied into an ArrayList before the leading
        // segments are removed. The input needs single-space separated hex tokens and at least
        // four of them, otherwise the removals or parsing throw.
        List<String> irDataSegments = new ArrayList<String>(Arrays.asList(irData.split(" ")));

        // remove the learning type
        irDataSegments.remove(0);

        // convert frequency
        String frequency = irDataSegments.remove(0);
        // The second token is read as hex, so "0064" would give 100; it is kept aside and turned
        // into the leading number after the loop.
        int freq = Integer.parseInt(frequency, 16);

        // remove sequence counts
        irDataSegments.remove(0);
        // After these four removals only the timing segments remain, and their indexes start at 0.
        irDataSegments.remove(0);

        // convert ints
        for (int i = 0; i < irDataSegments.size(); i++) {
            // Example input "0000 0064 0000 0001 000A 0014" leaves "000A" and "0014", that is 10
            // and 20, for this loop.
            int sdk = Build.VERSION.SDK_INT;
            int value;
            // API 19 before 4.4.3 keeps each count as its plain decimal value. Every other level
            // multiplies it by 26, so "0015" (21) becomes 546 and "0016" (22) becomes 572. The SDK
            // level is read on each pass but cannot change between iterations.
            if (sdk != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                // below API 19, only HTC devices get multiplied values
                if (sdk < 19 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The segment becomes its plain decimal count, such as "00AD" -> "173", in the
                    // returned string. This only happens below 19.
                    irDataSegments.set(i, Integer.toString(Integer.parseInt(irDataSegments.get(i), 16)));
                    // The plain value was already stored, so continue skips the store below; in
                    // the example the segments become "10" and "20".
                    continue;
                }
                // multiply by 26
                value = Integer.parseInt(irDataSegments.get(i), 16) * 26;
            } else {
                // API 19 before 4.4.3: no multiplying
                value = Integer.parseInt(irDataSegments.get(i), 16);
            }
            // On the multiplying path the example gives "260" and "520"; on API 19 before 4.4.3 it
            // gives "10" and "20".
            irDataSegments.set(i, Integer.toString(value));
        }
        // insert the frequency in the first place
        irDataSegments.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // The frequency added above is 1000000 / (freq * 0.241246), truncated: for freq 100 that
        // is 1000000 / 24.1246, about 41451.46, stored as "41451". A freq of 0 divides a double by
        // zero, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        String returnValue = "";
        for (String irSegment : irDataSegments) {
            // Every segment gets a comma after it, so the example returns "41451,260,520," with a
            // trailing comma that the senders have to tolerate.
            returnValue += irSegment + ",";
        }
        return returnValue;
    }

    /**
     * Looks up the public write_irsend(String) method on the runtime class of the "irda" service
     * object.
     */
    public void initIrdaService() {
        // Reached only below API 19 and only when an "irda" service is present.
        irdaService = getActivity().getSystemService("irda");
        // getClass is called on the returned service, so this relies on the caller having checked
        // that the service is not null.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] cArg = {String.class};
        try {
            // If the method is missing, the exception is printed and irsendMethod keeps its
            // earlier value, null on first use, which onCreateView then turns into hasIrSupport =
            // false.
            irsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * "consumer_ir" is the name behind Context.CONSUMER_IR_SERVICE; if the device offers no such
     * service, the cast of a null result leaves consumerIrManager null.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View view) {
        // The counter rises on every remote key, including keys with no code. It is reset and
        // reported only on API 19 and above, so below 19 it just keeps counting. Every seventh
        // click logs one "join_group" event whose item_id is getActivity().getLocalClassName() plus "_RC".
        // The flip button has its own listener and is never counted.
        clickCount += 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The code is sent before the counter is checked, so the seventh press is transmitted
            // first and then reported.
            transmitConsumerIr(view);
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // getActivity() is read at click time; the event name and group_id are fixed, and
                // only item_id varies with the hosting activity.
                bundle.putString("item_id", this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This branch is reached only below API 19, so the counter grows there but no event is
            // ever logged.
            sendLegacyCode(view);
        }

    }
}
