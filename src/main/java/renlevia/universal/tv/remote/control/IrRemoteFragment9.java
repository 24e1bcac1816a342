/*
 * Shows a button layout inside a ViewFlipper and sends an infrared pattern for each remote button
 * pressed. onCreateView does all the setup in one pass: it wires 29 buttons to this fragment and
 * converts one hex string per button into a comma-joined decimal string with buildIrPattern. It
 * stores each result in irPatterns by view id, then prepares the IR route for the running release.
 * On click, KitKat and later parse that string into a frequency and pulse array for
 * ConsumerIrManager and log an analytics event every seventh click. Earlier releases hand the
 * string to a write_irsend method found by reflection on the "irda" service, and both routes read
 * the irPatterns and hasIrEmitter state that onCreateView fills before any click can arrive.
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

/**
 * Handles clicks only for the remote buttons registered in onCreateView; the flip button has its
 * own listener.
 */
public class IrRemoteFragment9 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Object returned for the "irda" system service before KitKat and the receiver of the
     * reflective call; it stays null on KitKat and later.
     */
    Object irService;
    /**
     * Public write_irsend(String) found on irService's class. It is null when the method is absent
     * or on KitKat and later, and before KitKat its presence decides hasIrEmitter.
     */
    Method irWriteMethod;
    /**
     * Maps each remote button's view id to the string built by buildIrPattern: the decimal
     * frequency first, then decimal pulse values, each followed by a comma. It is filled only in
     * onCreateView.
     */
    SparseArray<String> irPatterns;
    /**
     * Assigned only on KitKat and later by initConsumerIr, and read only by transmitIr, which
     * onClick calls under the same version test.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag read by both transmit methods. It is first set from the consumer IR system
     * feature, then replaced before KitKat by whether write_irsend was found. It is assigned in
     * onCreateView before any button can be clicked, so unboxing never meets null.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Platform fade animations, loaded with the application context and set as the flipper's in
     * and out animations.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    /**
     * Path for releases before KitKat: it looks up the clicked view's string and passes it whole,
     * trailing comma included, to write_irsend on irService. Failures are only printed, and an
     * exception thrown inside write_irsend arrives wrapped as InvocationTargetException.
     */
    private void transmitByReflection(View view) {
        String pattern = irPatterns.get(view.getId());
        // Ids with no pattern and devices without an IR emitter send nothing. Because of this
        // guard, irWriteMethod is only used when initLegacyIr ran and found it.
        if (pattern == null || !hasIrEmitter || irWriteMethod == null) {
            return;
        }

        try {
            // A static write_irsend would ignore irService here, while an instance method needs
            // it; both cases work because irService is the object whose class was searched.
            irWriteMethod.invoke(irService, pattern);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Path for KitKat and later: it turns the stored comma-joined string back into numbers. For
     * example, "41451,546,1664," splits into three parts because split drops the trailing empty
     * string, so toSend becomes {546, 1664} and transmit gets frequency 41451.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        String pattern = irPatterns.get(view.getId());
        // consumerIrManager is not tested here; it is assigned whenever this path can run, since
        // onCreateView and onClick share the same KitKat test.
        if (pattern == null || !hasIrEmitter) {
            return;
        }

        String[] recievedPattern = pattern.split(",");

        // Index 0 holds the frequency, so the pulse array is one shorter than the split result.
        int[] toSend = new int[recievedPattern.length - 1];

        for (int i = 0; i < toSend.length; i++) {
            // Shifted by one to skip the frequency. The values were written by Integer.toString in
            // buildIrPattern, so parseInt reads them back exactly.
            toSend[i] = Integer.parseInt(recievedPattern[i + 1]);
            Log.d("PATTERN", recievedPattern[i + 1]);

        }

        try {
            // The frequency goes out in the same unit buildIrPattern computed. An
            // IllegalArgumentException from the call is printed, and the click is otherwise
            // ignored.
            consumerIrManager.transmit(Integer.parseInt(recievedPattern[0]), toSend);
            // Logged only after transmit returns, so a rejected pattern leaves just the PATTERN
            // lines in the log.
            Log.d("FREQ", recievedPattern[0]);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the base fragment; nothing IR-related is refreshed on resume, so all state
     * comes from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Counts remote button clicks. It is reset to zero in onCreateView and, on KitKat and later,
     * after every seventh click.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used only for the click-count event in onClick.
     */
    FirebaseAnalytics analytics;


    /**
     * Builds the whole fragment state: it inflates the layout, sets up the flipper, wires the
     * buttons, fills irPatterns, then picks the IR route. Listeners are attached before irPatterns
     * exists, which works because clicks are delivered on the main thread only after this method
     * has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Starts a fresh count each time the view is recreated.
        clickCount = 0;
        flipButton = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets a FlipperClickListener built with this fragment instead of this
        // fragment's onClick, so flips are neither counted nor sent as IR.
        FlipperClickListener flipperClickListener = new FlipperClickListener(this);
        flipButton.setOnClickListener(flipperClickListener);

        //Check if phone have built-in IR
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //All buttons
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ch_list)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.OK_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.menu_full)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.yellow)).setOnClickListener(this);

        // Keyed by int view id. Each of the 29 buttons wired above gets exactly one entry below,
        // so the lookups in both transmit methods find a pattern for every one of them.
        irPatterns = new SparseArray<>();


        // Each entry is converted once, here. The stored numbers therefore depend on the release
        // and manufacturer checks buildIrPattern makes on this device, and they are not recomputed
        // later.
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.powerOnOff,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB")
        );

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.mute,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA 0157 0056 0015 05FA"));

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.buttonAV,
                buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button1,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44")
        );

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button2,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button3,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E42")
        );

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button4,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 05F9 0155 0055 0015 0E43")
        );


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button5,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43")
        );


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button6,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45")
        );


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button7,
                buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E49")
        );


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button8,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button9,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.button0,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E43")
        );


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.index,
                buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49")
        );

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.Ch_list,
                buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.volume_UP,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.channel_UP,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0016 0E4B")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F8 0156 0055 0016 0E45")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.menu_full,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8")
        );


        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.Ok,
                buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.Ok_left,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0016 0E4B")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.Ok_right,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.Ok_Up,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0015 0E4D")
        );

        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.OK_Down,
                buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D")
        );

        //red,green,blue,yellow
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.red,
                buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.green,
                buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.blue,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA")
        );
        irPatterns.put(newuniversal.tv.lcd.remote.control.R.id.yellow,
                buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7")
        );


        // On KitKat and later only the manager is fetched; hasIrEmitter keeps the system feature
        // result from above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        //Check if phone have built-in IR for pre-KitKat
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // The reflective service is only looked up when the "irda" service exists, and the
            // flag then says whether write_irsend was found, matching transmitByReflection.
            initLegacyIr();
            hasIrEmitter = irWriteMethod != null;
        }
        // The same view is kept in rootView, whose lookups above are the only use made of it.
        return rootView;

    }

    /**
     * Converts a space-separated hex string into the comma-joined decimal string stored in
     * irPatterns. The first word is dropped, the second becomes the frequency, the third and
     * fourth are dropped, and each remaining word becomes one pulse value.
     */
    protected String buildIrPattern(String pulseString) { //Used to convert IR Command pattern to usable format
        // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot shrink,
        // and words are removed below.
        List<String> pulseList = new ArrayList<>(Arrays.asList(pulseString.split(" ")));
        pulseList.remove(0); //Removes first element, not needed

        // After the first removal the frequency word sits at index 0 and is read in base 16.
        int carrierFreq = Integer.parseInt(pulseList.remove(0), 16);
        // Drops the two words after the frequency word, leaving only pulse values. A string of
        // fewer than four words makes these removes throw IndexOutOfBoundsException.
        pulseList.remove(0); pulseList.remove(0);

        // Each word is replaced in place, so the list keeps its size and index i stays on the same
        // pulse. The release test compares strings lexicographically, so "4.4" and "4.4.2" sort
        // before "4.4.3", while "4.4.4" does not.
        for (int i = 0; i<pulseList.size(); i++) {
            int pulseValue;
            // On API 19 before 4.4.3 the hex count is passed on unchanged, so 0x0015 becomes 21. On
            // 4.4.3 and later, or with the manufacturer match, it is multiplied by 26, so 0x0015
            // becomes 546.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)  {
                //Hex to decimal
                pulseValue = Integer.parseInt(pulseList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //Multiply with clock period
                pulseValue = Integer.parseInt(pulseList.get(i), 16) * 26;
            }
            else {
                // On other devices the hex count is passed on unchanged, as decimal.
                pulseValue = Integer.parseInt(pulseList.get(i), 16);
            }
            // Stored as decimal text so the list can be joined straight into the result string.
            pulseList.set(i, Integer.toString(pulseValue));
        }
        //Carrier frequency in Hz from the pattern's frequency word
        pulseList.add(0, Integer.toString((int) (1000000 / (carrierFreq * 0.241246))));

        // Worked example: frequency word 0x0064 is 100, and 1000000 / (100 * 0.241246) is about
        // 41451.46, which the int cast truncates to 41451. With pulses 0x0015 and 0x0040 on 4.4.3
        // or later, the result is "41451,546,1664,".
        String irPattern = "";
        // Every value, the last one included, is followed by a comma. transmitIr relies on split
        // dropping the trailing empty part, while write_irsend receives the comma as it is.
        for (String integer : pulseList) {
            irPattern += integer + ",";
        }
        return irPattern;
    }

    /**
     * Expects the "irda" service to exist, which onCreateView checks before calling. It searches
     * the service's class for write_irsend taking one String.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. When none matches,
            // irWriteMethod stays null and onCreateView turns that into hasIrEmitter being false.
            irWriteMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the consumer IR manager. onCreateView calls it only on KitKat and later, and
     * transmitIr is its only reader.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Every remote button click is counted, whether or not a pattern is actually sent.
        clickCount = clickCount + 1;
        // The same KitKat test as in onCreateView, so each route uses the IR handle that was
        // prepared for it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);

            // Because the counter is reset on the seventh click, clicks 7, 14, 21 and so on each
            // log one join_group event. The check runs only on KitKat and later; on older releases
            // the counter keeps rising and nothing is logged.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's class name without its package prefix,
                // followed by "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitByReflection(view);

        }

    }
}
