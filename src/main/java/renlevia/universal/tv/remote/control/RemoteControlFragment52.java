/*
 * Sends infrared remote-control codes when on-screen buttons are pressed, inside a layout whose
 * view flipper changes pages with fade animations. onCreateView inflates the view, registers this
 * fragment as every remote button's click listener, and builds a table from button id to a code
 * string produced by convertCode. It then picks a transmitter by API level: ConsumerIrManager on
 * API 19 and above, or a write_irsend method found by reflection on an "irda" system service below
 * it. onClick routes each press to sendConsumerIr or sendLegacyIr, and both look up the code by
 * view id and send nothing without an emitter. The send methods use state that only onCreateView
 * sets, so clicks are handled only after it has run.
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

/**
 * Registers itself as the click listener on every remote button, so a single onClick serves them
 * all and tells the buttons apart by the clicked view's id.
 */
public class RemoteControlFragment52 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the string built by convertCode: the carrier frequency first,
     * then the pulse durations, all separated by commas and ending with a trailing comma. A new
     * table is built on every onCreateView.
     */
    SparseArray<String> irCodes;
    /**
     * The public write_irsend(String) method found by reflection on the irda service. It stays
     * null when the lookup fails, and onCreateView then sets hasIrEmitter to false.
     */
    Method irWriteMethod;
    /**
     * The irda system service instance on which irWriteMethod is invoked. Only initLegacyIr sets
     * it, and only below API 19.
     */
    Object irService;
    /**
     * Set only by initConsumerIr, which runs on API 19 and above, and read only by sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    Button flipper;
    ViewFlipper irflipper;
    View root;
    /**
     * Counts presses since the last analytics event. It is reset to zero on each inflation and, on
     * API 19 and above, after every seventh press.
     */
    int clicked;
    FirebaseAnalytics Analytics;
    /**
     * Set in onCreateView before any listener can fire. It is unboxed in the send methods, so it must not
     * be null there.
     */
    Boolean hasIrEmitter;
    Animation flipin;
    Animation flipout;


    /**
     * Invokes the reflected write_irsend with the whole converted string, frequency token and
     * trailing comma included, as its single argument. It sends only when this view has a code, an
     * emitter is present and the method was found; otherwise it does nothing. Reflection failures
     * and exceptions thrown inside the service method are printed and swallowed, so a failed send
     * never reaches onClick.
     */
    private void sendLegacyIr(View v) {
        final String code;
        code = irCodes.get(v.getId());
        if (code != null && hasIrEmitter && irWriteMethod != null) {
            try {
                irWriteMethod.invoke(irService, new Object[]{code});
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // No IR emitter: nothing to send
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        final String code;
        // The stored string is turned back into numbers for ConsumerIrManager.transmit: token 0 is
        // the frequency in hertz and the rest form the pattern. For example "41451,100,200,"
        // splits into three pieces because split drops the trailing empty string, which gives
        // frequency 41451 and pattern {100, 200}.
        code = irCodes.get(v.getId());

        if (code != null && hasIrEmitter) {
            String[] pieces = code.split(",");
            // The array is one slot shorter than pieces because piece 0 is the frequency, not a
            // duration. The loop copies piece i+1 into slot i.
            int[] pattern = new int[pieces.length - 1];

            int num = 0;
            while (num < pattern.length) {
                pattern[num] = Integer.parseInt(pieces[num + 1]);
                Log.d("PATTERN", pieces[num + 1]);
                num++;
            }

            // A NumberFormatException from the frequency token is an IllegalArgumentException, so
            // it is caught here along with any argument rejected by transmit. The press is then
            // dropped after the stack trace is printed.
            try {
                int freq = Integer.parseInt(pieces[0]);
                consumerIrManager.transmit(freq, pattern);
                Log.d("FREQ", pieces[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // No IR emitter: nothing to send
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the fragment returns the view and the
        // framework attaches it.
        root = inflater.inflate(R.layout.view_flipper, container, false);
        Analytics = FirebaseAnalytics.getInstance(getContext());
        clicked = 0;
        flipper = (Button) root.findViewById(R.id.view_flipper_button);
        irflipper = (ViewFlipper) root.findViewById(R.id.viewflipper);
        // Both animations come from the platform's fade_in and fade_out resources, and the flipper
        // plays them when it swaps the displayed child.
        flipin = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        flipout = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        irflipper.setInAnimation(flipin);
        irflipper.setOutAnimation(flipout);
        // The flipper button gets its own listener, built with this fragment, so its presses never
        // reach onClick and are not counted in clicked.
        flipper.setOnClickListener(new FlipperNextClickListener12(this));
        // Checked once per inflation, and below API 19 reset from the irda lookup. Both send
        // methods skip transmission when this is false.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) root.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.yellow)).setOnClickListener(this);


        // Every entry goes through convertCode here, so the stored values already reflect this
        // device's API level, release and manufacturer. Buttons registered above but missing from
        // this table, such as blue and yellow, get null from the lookup and send nothing. On API
        // 19 and above they still count toward the analytics tally.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, convertCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        irCodes.put(R.id.mute, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0156 0055 0015 0621"));
        irCodes.put(R.id.buttonAV, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0016 0624"));
        irCodes.put(R.id.button1, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        irCodes.put(R.id.button2, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.button3, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.button4, convertCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.button5, convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.button6, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));
        irCodes.put(R.id.button7, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.button8, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        irCodes.put(R.id.button9, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));
        irCodes.put(R.id.button0, convertCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0E44"));
        irCodes.put(R.id.index, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0054 0016 0622"));
        irCodes.put(R.id.Ch_list, convertCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        irCodes.put(R.id.volume_UP, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        irCodes.put(R.id.volume_DOWN, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.channel_UP, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0016 0623"));
        irCodes.put(R.id.channel_DOWN, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0623 0157 0055 0015 0623"));
        irCodes.put(R.id.Ok_left, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.menu_full, convertCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0156 0055 0015 0E48"));
        irCodes.put(R.id.Ok, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.Ok_right, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.Ok_Up, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));
        irCodes.put(R.id.OK_Down, convertCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));
        irCodes.put(R.id.red, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.green, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));

        // On API 19+ the manager is fetched even without an emitter, because the send path checks
        // hasIrEmitter itself. The legacy service is looked up only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            // If the irda service exists but lacks write_irsend, this makes both the flag and the
            // method check in sendLegacyIr skip sending.
            hasIrEmitter = irWriteMethod != null;
        }

        return root;
    }

    /* Converts a Pronto hex code into a comma-separated frequency followed by the pulse pattern. */
    protected String convertCode(String pronto) {
        // Tokens must be separated by exactly one space, because a double space would produce an
        // empty token that parseInt rejects. The list is copied into an ArrayList because the list
        // from Arrays.asList has a fixed size and would throw on remove.
        List<String> prontoData = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // The leading token is dropped unread. After it the frequency word is taken and the next
        // two tokens are discarded, so the loop below sees only burst durations.
        prontoData.remove(0);
        // Parsed as hexadecimal, like every other token in the code.
        int freqCode = Integer.parseInt(prontoData.remove(0), 16);
        prontoData.remove(0); /*unused*/
        prontoData.remove(0); /*unused*/

        // On API 19 before 4.4.3 the hex value is passed as is. From 4.4.3, or on HTC devices, it
        // is multiplied by a fixed 26 regardless of the code's frequency. For example, "0010"
        // gives 16 on API 19 before 4.4.3 and 416 on API 21. On any other pre-KitKat device the
        // token becomes its plain decimal count, which only the legacy write_irsend path consumes.
        for (int i = 0; i < prontoData.size(); i++) {
            int pulsePair;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                pulsePair = Integer.parseInt(prontoData.get(i), 16);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pulsePair = Integer.parseInt(prontoData.get(i), 16) * 26;
            else
                pulsePair = Integer.parseInt(prontoData.get(i), 16);
            // The token is replaced in place with decimal text, so the list keeps its size and
            // order for the loop and for the join below.
            prontoData.set(i, Integer.toString(pulsePair));
        }

        // The carrier frequency is inserted at the front as whole hertz: 1000000 / (freqCode ×
        // 0.241246), truncated by the int cast. With freqCode 100 this is 1000000 / 24.1246 ≈
        // 41451.46, stored as "41451". A freqCode of 0 gives an infinite double, which the cast
        // turns into Integer.MAX_VALUE.
        prontoData.add(0, Integer.toString((int) (1000000 / (freqCode * 0.241246))));
        // The join leaves a comma after the last value. String.split in sendConsumerIr drops the
        // resulting empty element, while the legacy path receives the string with the comma still
        // there.
        String newPattern = "";
        for (String s : prontoData) {
            newPattern += s + ",";
        }
        return newPattern;

    }

    /**
     * Finds a public method named write_irsend that takes one String, on the runtime class of the
     * irda service. getMethod searches public methods only, inherited ones included. If the method
     * is missing, the exception is printed and irWriteMethod keeps its previous value, which is
     * null on a first inflation. onCreateView calls this only after checking that the service is
     * not null, which getClass needs.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class irclass = irService.getClass();

        Class[] parameters = {String.class};
        try {
            irWriteMethod = irclass.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Casts the result of the consumer IR service lookup. onCreateView calls this only on API
        // 19 and above.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Every press to this listener counts, including buttons without a code and presses on
        // devices with no emitter.
        clicked++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // The counter is reset exactly when it reaches 7, so events are logged on the 7th,
            // 14th, 21st and later presses since inflation. The item id is the activity's class
            // name relative to its package, followed by "_RC".
            if (clicked == 7) {
                clicked = 0;
                Bundle ad = new Bundle();
                ad.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                ad.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                Analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, ad);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the press is only sent. The counter keeps rising without reset and no
            // analytics event is logged.
            sendLegacyIr(v);
        }
    }
}
