/*
 * Shows a TV remote layout inside a view flipper and sends an infrared signal for each remote
 * button the user taps. onCreateView wires the buttons to this fragment and fills irCodes, a map
 * from view id to a comma-separated signal string produced by convertIrCode. It then picks the
 * transmitter by API level: ConsumerIrManager from API 19, or a reflectively looked-up write
 * method on the "irda" service below that. onClick sends through the matching path, so
 * onCreateView must have run first. On API 19 and up, onClick also logs an analytics event after
 * every seventh click.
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
 * A single instance handles every remote button click itself, telling buttons apart by view id.
 */
public class RemoteButtonFragment
        extends androidx.fragment.app.Fragment
        implements View.OnClickListener {

    /**
     * Keys are button view ids and values are convertIrCode output such as "41451,416,832,". An id
     * with no entry makes both send methods do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set in onCreateView before any button can be clicked; both send methods unbox it, so it must be
     * assigned before either runs.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on API 19 and up, and only dereferenced after hasIrEmitter is found true.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service; it is the receiver of the reflective
     * write call.
     */
    Object irService;
    /**
     * Stays null when setupIrdaEmitter never runs or the lookup fails; sendIrdaCode checks for
     * null before invoking it.
     */
    Method irdaWriteMethod;
    View rootView;
    Button flipperButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts remote button clicks since the view was created; on API 19 and up it returns to 0
     * each time it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Sends through the reflective write method, passing the whole converted string, trailing
     * comma included, as its single argument.
     */
    private void sendIrdaCode(View v) {
        // The clicked view's id is the key into irCodes, so a button without an entry falls
        // through without sending.
        int key = v.getId();
        String code = irCodes.get(key);
        // Below API 19 hasIrEmitter is true only when setupIrdaEmitter found the method, and the
        // null check also keeps the reflective call away from a method that was never found.
        if (code != null && hasIrEmitter && irdaWriteMethod != null) {
            try {
                // Any exception thrown inside the called method arrives wrapped in
                // InvocationTargetException; all three failures are only printed and the click is
                // otherwise ignored.
                irdaWriteMethod.invoke(irService, code);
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
     * Splits the converted string back into a carrier frequency and a pattern and transmits it.
     * Example: "38000,10,20," splits into three entries, because split drops the trailing empty
     * string. This gives frequency 38000 and a pattern of [10, 20].
     */
    @TargetApi(23)
    private void sendConsumerIrCode(View v) {
        int button = v.getId();
        String code = irCodes.get(button);
        if (code != null && hasIrEmitter) {
            // First entry is the carrier frequency, the rest is the pulse pattern
            String[] pattern_ = code.split(",");
            // One slot fewer than the split entries, since entry 0 is the frequency and not part
            // of the pattern.
            int[] sends = new int[pattern_.length - 1];
            for (int i = 0; i < sends.length; ++i) {
                // Offset by one so the frequency at index 0 is skipped; a non-numeric entry here
                // throws outside the try below.
                sends[i] = Integer.parseInt(pattern_[i + 1]);
                Log.d("PATTERN", pattern_[i + 1]);
            }
            try {
                // Parsing the frequency inside the try means a NumberFormatException, which
                // extends IllegalArgumentException, is caught along with argument errors from
                // transmit.
                consumerIrManager.transmit(Integer.parseInt(pattern_[0]), sends);
                // Reached only when transmit returned without throwing.
                Log.d("FREQ", pattern_[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Analytics events from onClick go through this instance.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarting at zero whenever the view is rebuilt means the seven-click cycle starts over
        // with each new view.
        clickCount=0;


        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        flipper = rootView.findViewById(R.id.viewflipper);

        // Both animations come from the application context and are installed on the flipper, so
        // every change of its displayed child fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flipper button gets its own listener class, built with this fragment, instead of
        // this fragment's onClick. That keeps its clicks out of clickCount and out of IR sending.
        flipperButton.setOnClickListener(new RemoteButtonFragmentShowNextClickListener(this));

        // Used only for the hardware feature check that sets hasIrEmitter.
        Context c = getActivity().getApplicationContext();
        // The same flag gates both paths. The ConsumerIrManager path checks it at send time, while
        // below API 19 it is reset from the irda setup further down.
        hasIrEmitter = c.getPackageManager().hasSystemFeature("android.hardware.consumerir");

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
        // A fresh map is built on every view creation, and 28 buttons get entries. R.id.Ok is
        // registered as a click listener above but has no entry, so its clicks send nothing,
        // though they still count toward clickCount.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.mute,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.buttonAV,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button1,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button2,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button3,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button4,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        irCodes.put(R.id.button5,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        irCodes.put(R.id.button6,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button7,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button8,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button9,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button0,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.index,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ch_list,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.volume_UP,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.volume_DOWN,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.channel_UP,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.channel_DOWN,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.menu_full,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_left,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_right,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_Up,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.OK_Down,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.red,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.green,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.blue,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.yellow,
                convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Chooses the transmitter once per view creation. onClick repeats the same API 19 split,
        // so the send path always matches the setup path.
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        // From API 19 the manager is fetched regardless of hasIrEmitter. A device without the
        // feature keeps hasIrEmitter false, so sendConsumerIrCode never touches the manager.
        if (apiVersion >= 19) {
            setupConsumerIr();
        } else if (apiVersion < 19 && getActivity().getSystemService("irda") != null) {
            // Called only after the service lookup returned non-null, because setupIrdaEmitter
            // calls getClass on the service object. Below 19 with no such service, the flag keeps
            // the feature-check value and irdaWriteMethod stays null.
            setupIrdaEmitter();
            // Overrides the feature flag, so below API 19 sending depends only on whether the
            // write method was found.
            hasIrEmitter = irdaWriteMethod != null;
        }

        return rootView;
    }



    // Converts a space-separated hex IR code into "frequency,value,value,..." form
    protected String convertIrCode(String input) {
        // The copy into an ArrayList is needed because the list from Arrays.asList is fixed-size
        // and its remove calls would throw UnsupportedOperationException.
        List<String> items = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // Drops the first token; input with fewer than four tokens makes one of these removes
        // throw IndexOutOfBoundsException.
        items.remove(0);
        // After the first removal, index 0 holds the original second token, parsed as hex. For
        // example, "0064" gives 100.
        int frequency = Integer.parseInt(items.remove(0), 16);
        // The next two tokens are discarded, leaving only the values that are converted below.
        items.remove(0);
        items.remove(0);

        // Each remaining token is parsed as hex and written back in place as decimal text, so
        // order is kept. A malformed token throws NumberFormatException up through onCreateView.
        for (int i = 0; i < items.size(); i++) {
            int value;
            // Read on every pass, though the result is the same for the whole call.
            int apiVersion = android.os.Build.VERSION.SDK_INT;
            // The order of checks matters. On API 19 before 4.4.3 values stay as raw counts even on
            // HTC. From 4.4.3 on, or on HTC below 19, each value is multiplied by 26. Anything else
            // stays a raw count too. Example: "0010" becomes 16 on 4.4.2 and 416 on API 20.
            if (apiVersion == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(items.get(i), 16);
            } else if (apiVersion >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0020" is 32, and 32 * 26 gives 832.
                value = Integer.parseInt(items.get(i), 16) * 26;
            } else {
                value = Integer.parseInt(items.get(i), 16);
            }
            items.set(i, Integer.toString(value));
        }
        // The frequency goes in front as an integer from 1000000 / (frequency * 0.241246). For 100
        // this is 1000000 / 24.1246, about 41451.5, and the cast truncates it to 41451. A
        // frequency of 0 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        items.add(0, Integer.toString((int) (1000000L / (frequency * 0.241246))));
        // Each entry is followed by a comma, so the result always ends with one. Example: "0000
        // 0064 0002 0000 0010 0020" on API 20 becomes "41451,416,832,".
        String remoteIr = "";
        for (String s : items) {
            remoteIr += s + ",";
        }
        return remoteIr;
    }

    /**
     * Looks up the public String-taking method write_irsend on the "irda" service object. The
     * caller must first have checked that the service is non-null.
     */
    public void setupIrdaEmitter() {
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        Class[] parmTypes = new Class[1];
        parmTypes[0] = String.class;

        try {
            // getMethod finds only public methods, including inherited ones. On
            // NoSuchMethodException the trace is printed and irdaWriteMethod keeps its previous
            // value.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", parmTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the manager; whether it is used depends on hasIrEmitter at send time.
     */
    @TargetApi(23)
    public void setupConsumerIr() {
        // The cast assumes the service for CONSUMER_IR_SERVICE is a ConsumerIrManager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {

        // Counted before dispatch, so clicks on buttons without an entry, or on devices without an
        // emitter, still count.
        clickCount++;


        int apiVersion = android.os.Build.VERSION.SDK_INT;
        // API 19 and up use ConsumerIrManager; below that the same click goes to the reflective
        // irda path and is never logged, and clickCount is never reset there.
        if (apiVersion >= 19) {
            sendConsumerIrCode(view);
            // Example: clicks 7, 14 and 21 each log one event; the reset to 0 here starts the next
            // cycle of seven.
            if (clickCount == 7) {

                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                // The event is logged under the name "join_group", carrying the two parameters set
                // above.
                analytics.logEvent("join_group", bundle);


            }

        } else if (apiVersion < 19)

            sendIrdaCode(view);
    }


}
