/*
 * A fragment that shows a remote-control layout held in a ViewFlipper and sends an infrared code
 * when one of its buttons is pressed. onCreateView inflates the layout and registers the fragment
 * as click listener on each remote button. It then fills irCodes, mapping each button's view id to
 * a comma-separated carrier-and-durations string built by buildIrPattern. Last, it picks a
 * transmitter by API level: ConsumerIrManager from API 19, or a write_irsend method looked up by
 * reflection on the "irda" service below it. onClick uses the same API split to route each press
 * to transmitConsumerIr or transmitLegacyIr, and on API 19+ it also logs a Firebase Analytics
 * event on every seventh press.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteControlFragment16 extends Fragment implements OnClickListener {

    /**
     * Layout inflated in onCreateView and returned to the fragment framework as this fragment's
     * view.
     */
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts remote-button presses. onCreateView resets it to 0, and only the API 19+ branch of
     * onClick checks it and resets it.
     */
    int clickCount;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Starts as whether the device declares the consumer IR feature. Below API 19 with an irda
     * service, it is replaced by whether write_irsend was found. Both transmit methods send
     * nothing while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by view id, holding strings produced by buildIrPattern such as "38380,8866,4420,...,".
     * Every button that onCreateView registers with this fragment gets an entry.
     */
    SparseArray<String> irCodes;

    //Android < 4.4
    Object irService;
    /**
     * Below API 19, holds the write_irsend(String) method and the irda object it is invoked on.
     * initIrdaService sets them, and both stay null when that service is absent.
     */
    Method irsendMethod;

    //Android 4.4+
    ConsumerIrManager consumerIrManager;

    /**
     * Below API 19: sends the whole comma-separated string for the pressed button as the single
     * String argument of write_irsend, with no splitting.
     */
    private void transmitLegacyIr(View v) {
        String ircode = irCodes.get(v.getId());
        // hasIrEmitter is a boxed Boolean that is unboxed here. It is assigned in onCreateView before any
        // listener is attached, so a click always finds it set.
        if (ircode != null && hasIrEmitter) {
            try {
                irsendMethod.invoke(irService, ircode);
            } catch (IllegalArgumentException ex) {
                // Reflection failures are printed and the press is dropped, so a failing emitter
                // never crashes the click handler.
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Called only from onClick's API 19+ branch, the same branch in which onCreateView assigned
     * consumerIrManager.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String ircode = irCodes.get(v.getId());
        if (ircode != null && hasIrEmitter) {
            // The trailing comma left by buildIrPattern adds no element, because String.split
            // drops trailing empty strings. For example, "38380,8866,4420," splits to three parts,
            // giving a pattern of length 2.
            String[] irfreqpattern = ircode.split(",");
            int[] pattern = new int[irfreqpattern.length - 1];
            for (int x = 0; x < pattern.length; x++) {
                // The source index is offset by one so element 0, the carrier frequency, is
                // skipped and the array holds only the durations.
                pattern[x] = Integer.parseInt(irfreqpattern[x + 1]);
                Log.d("PATTERN", irfreqpattern[x + 1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and the array of
                // alternating on and off durations in microseconds. An IllegalArgumentException it
                // raises is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(irfreqpattern[0]), pattern);
                Log.d("FREQ", irfreqpattern[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts the seventh-press analytics cycle each time the view is recreated.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded with the application context. The ViewFlipper plays them when it
        // switches between its child layouts.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener instead of this fragment, so its presses send
        // no IR code and do not advance clickCount.
        flipperButton.setOnClickListener(new RemoteControlFlipperNextListener(this));

        // The string is the PackageManager name of the consumer IR feature. Below API 19 this
        // value may be overwritten at the end of the method.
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



        // Filled after the listeners are set, which is safe because clicks arrive on the main
        // thread only after onCreateView returns. It is rebuilt on each view creation, so the
        // scaling in buildIrPattern is re-evaluated every time.
        irCodes = new SparseArray<String>();

        //POWER
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //MUTE
        irCodes.put(R.id.mute, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //AV
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //1
        irCodes.put(R.id.button1, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //2
        irCodes.put(R.id.button2, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //3
        irCodes.put(R.id.button3, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // 4
        irCodes.put(R.id.button4, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //5
        irCodes.put(R.id.button5, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // 6
        irCodes.put(R.id.button6, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //7
        irCodes.put(R.id.button7, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // 8
        irCodes.put(R.id.button8, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // 9
        irCodes.put(R.id.button9, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // 0
        irCodes.put(R.id.button0, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //Index

        irCodes.put(R.id.index, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        //Ch_list
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        // VOLUME UP
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //UP
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //CHANNEL UP
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // LEFT
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //OK
        irCodes.put(R.id.Ok, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // RIGHT
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //VOLUME DOWN
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //DOWN
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // CHANNEL DOWN
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        //MENU
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        // RED
        irCodes.put(R.id.red, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 1333"));
        // GREEN
        irCodes.put(R.id.green, buildIrPattern("0000 0067 0000 0016 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 0F8A"));
        // BLUE
        irCodes.put(R.id.blue, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 130B"));
        // YELLOW
        irCodes.put(R.id.yellow, buildIrPattern("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));






        // From API 19 the manager is fetched whether or not an emitter exists. Below 19 the irda
        // service is only looked up when the device provides it, so irService and irsendMethod
        // stay null otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager. hasIrEmitter keeps the value from the feature check.
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only when getSystemService("irda") returned non-null, so initIrdaService can
            // call getClass on the result without a null check.
            initIrdaService();
            // A failed reflective lookup leaves irsendMethod null. That turns the flag off, so
            // transmitLegacyIr never invokes a missing method.
            hasIrEmitter = irsendMethod != null;
        }


        return rootView;
    }

    /**
     * Turns a space-separated hex string into "carrier,duration,duration,...,". For example, "0000
     * 006c 0022 0002 0155 00aa ..." becomes "38380,8866,4420,..." on API 20+. 0x6c is 108, 0x155
     * is 341 and 341*26 is 8866, 0xaa is 170 and 170*26 is 4420.
     */
    protected String buildIrPattern(String hexpattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and the remove calls below would throw UnsupportedOperationException.
        List<String> patternlist = new ArrayList<>(Arrays.asList(hexpattern.split(" ")));
        // Words are consumed from the front in order. The first is discarded, the second becomes
        // the frequency word, and the third and fourth are discarded, leaving only durations in
        // the list.
        patternlist.remove(0);
        int frequency = Integer.parseInt(patternlist.remove(0), 16);
        patternlist.remove(0);
        patternlist.remove(0);
        //Convert hex durations to decimal; scaled by 26 from 4.4.3 on and on HTC devices
        for (int x = 0; x < patternlist.size(); x++) {
            int tmp;
            // On API 19 before 4.4.3 durations are converted without scaling. Because of the order
            // of the checks, the HTC test only decides for levels below 19.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                tmp = Integer.parseInt(patternlist.get(x), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                tmp = Integer.parseInt(patternlist.get(x), 16);
                // Each unit becomes 26 microseconds. For example, "0015" is 21 and becomes 546.
                tmp = tmp * 26;
            }else{
                // Below API 19 on devices other than HTC, the durations are converted without
                // scaling.
                tmp = Integer.parseInt(patternlist.get(x), 16);
            }
            // Durations are replaced in place, so after the loop the list holds decimal strings in
            // the same order as the input.
            patternlist.set(x, Integer.toString(tmp));
        }
        // The long numerator divided by a double gives a double, which the cast truncates. For a
        // frequency word of 100: 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 = 41451.1, giving
        // 41451.
        int carrierfrequency = (int) (1000000L / (frequency * .241246));

        // Puts the carrier at index 0, which transmitConsumerIr reads as irfreqpattern[0] and
        // skips when building the duration array.
        patternlist.add(0, Integer.toString(carrierfrequency));

        String newpattern = "";
        for (String x : patternlist) {
            // Every element, the last one included, is followed by a comma. Consumers rely on
            // String.split discarding the final empty piece.
            newpattern += x + ",";
        }

        return newpattern;
    }

    /**
     * Looks up write_irsend(String) on the irda service object by reflection. If no such method
     * exists, the stack trace is printed and irsendMethod stays null, which onCreateView then
     * turns into hasIrEmitter false.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");
        Class<?> irServiceClass = irService.getClass();
        Class[] argsClass = new Class[]{String.class};

        try {
            irsendMethod = irServiceClass.getMethod("write_irsend", argsClass);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Called only from onCreateView's API 19+ branch.
     */
    @TargetApi(23)
    public void initConsumerIrManager() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Incremented before the API split, so below API 19 the count still advances but is never
        // checked or reset there.
        clickCount++;

        // Uses the same API split as in onCreateView, so the transmitter called is the one that was set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Presses 1 through 6 only transmit. The 7th also logs the event and resets to 0, so
            // one event is logged per seven presses until onCreateView resets the count.
            if (clickCount == 7) {

                // Reset the click counter and log the event
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // Tags the event with the hosting activity's local class name plus "_RC", so
                // events from different host activities can be told apart.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics are logged on this branch.
            transmitLegacyIr(v);
        }

    }
}
