/*
 * Shows a panel of TV remote buttons and sends an infrared code for the button pressed.
 * onCreateView inflates the layout and makes this fragment the click listener for the remote
 * buttons. It converts each button's hex code string through buildIrCommand into a
 * "<frequency>,<pulse>,..." string stored in irPatterns. It then picks the IR path by API level:
 * ConsumerIrManager from API 19, or a reflected "write_irsend" method on the "irda" service below
 * that. onClick tests the SDK level again and routes to sendViaConsumerIr or sendViaReflection,
 * which both look the pattern up by view id and send nothing when hasIrSupport is false.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the single OnClickListener for every remote button, so onClick tells buttons apart only
 * through the view id used as the irPatterns key; the flipper button gets its own listener
 * instead.
 */
public class IrRemoteFragment25 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Object returned by the "irda" system service; only initLegacyIr sets it, so it stays null on
     * API 19+ and serves only as the receiver for irSendMethod.
     */
    Object irService;
    /**
     * Boxed flag read by both send paths and unboxed there; it is first set from the consumerir
     * feature check, and on the legacy path it is then overwritten by whether irSendMethod was
     * found.
     */
    Boolean hasIrSupport;
    /**
     * The public write_irsend(String) method found by reflection on irService; null unless
     * initLegacyIr found it.
     */
    Method irSendMethod;
    /**
     * Keyed by button view id. It is filled in onCreateView, so no button can be clicked before it exists.
     */
    SparseArray<String> irPatterns;
    /**
     * Set by initConsumerIr on API 19+ and used only by sendViaConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Obtained in onCreateView and used only in onClick for the periodic click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; only the API 19+ branch of onClick resets it at 7, so
     * below API 19 it keeps growing.
     */
    int clickCount;

    //-- Send IR code using reflection
    private void sendViaReflection(View view){
        // The whole "<frequency>,<pulse>,..." string goes to the reflected method unchanged,
        // unlike sendViaConsumerIr, which splits it into numbers first.
        String patternString = irPatterns.get(view.getId());
        // On this path hasIrSupport holds the legacy result from onCreateView, so a device whose
        // irda service lacks write_irsend sends nothing.
        if (patternString != null && hasIrSupport) {
            try {
                // Calls write_irsend on the irda service object with the pattern string as its
                // only argument; both objects come from initLegacyIr.
                irSendMethod.invoke(irService, patternString);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed to the stack trace, so a failed send
                // gives the user no feedback.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever write_irsend itself threw.
                e.printStackTrace();
            }
        }
    }

    //-- Send IR code using ConsumerIrManager        ::      API 19+
    @TargetApi(23)
    private void sendViaConsumerIr(View view){
        String patternString = irPatterns.get(view.getId());


        // Views without a pattern are ignored. Every button registered in onCreateView has an entry, so
        // this only matters for ids added later.
        if (patternString == null) return;
        // hasIrSupport here is the consumerir feature value, so on a device without an emitter the
        // string is never parsed.
        if (hasIrSupport) {
            // format is <hz>,<pulses...>
            String[] pattern = patternString.split(",");
            // The first field is the frequency, so the pulse array is one shorter. For
            // "41451,260,520," split drops the trailing empty field and yields 3 fields, so the
            // array holds 2 pulses: 260 and 520.
            int[] patternInt = new int[pattern.length-1];

            for (int x=0; x < patternInt.length; x++) {
                // Pulses are already decimal text, scaled or not by buildIrCommand; a field that
                // isn't a number throws NumberFormatException, which nothing here catches.
                patternInt[x] = Integer.parseInt(pattern[x+1]);
                // Logs every pulse separately under the PATTERN tag, so a long code writes one log
                // line per pulse.
                Log.d("PATTERN",pattern[x+1]);
            }
            try {
                // transmit takes the carrier frequency in hertz and the on/off pattern; the
                // frequency is parsed again from the first field on every click.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ",pattern[0]);
            } catch (IllegalArgumentException e) {
                // transmit reports a pattern it refuses with IllegalArgumentException; the
                // exception is printed and the click otherwise has no effect.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created, so the seven-click count starts over after the view
        // is recreated.
        clickCount = 0;

        //Flipping Buttons
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The platform fade animations are loaded once here and reused for every flip in both
        // directions.
        this.fadeInAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        this.fadeOutAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper, its animations and the root view are assigned before this listener is
        // created, so those fields are set by the time it receives this fragment.
        flipperButton.setOnClickListener(new PanelFlipperNextListener(this));

        // gets the state of IR support for the device
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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

        // A new map is built on each view creation. Every put stores an already converted string,
        // so conversion runs once per button per view creation rather than on each click.
        irPatterns = new SparseArray<String>();

        // power on/off
        irPatterns.put(R.id.powerOnOff,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // mute
        irPatterns.put(R.id.mute,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // AV
        irPatterns.put(R.id.buttonAV,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));



        // 1
        irPatterns.put(R.id.button1,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 2
        irPatterns.put(R.id.button2,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 3
        irPatterns.put(R.id.button3,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 4
        irPatterns.put(R.id.button4,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 5
        irPatterns.put(R.id.button5,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 6
        irPatterns.put(R.id.button6,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 7
        irPatterns.put(R.id.button7,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 8
        irPatterns.put(R.id.button8,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 9
        irPatterns.put(R.id.button9,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // 0
        irPatterns.put(R.id.button0,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // index
        irPatterns.put(R.id.index,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Ch_list
        irPatterns.put(R.id.Ch_list,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // volume_UP
        irPatterns.put(R.id.volume_UP,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // volume_DOWN
        irPatterns.put(R.id.volume_DOWN,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // channel_UP
        irPatterns.put(R.id.channel_UP,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // channel_DOWN
        irPatterns.put(R.id.channel_DOWN,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // menu_full
        irPatterns.put(R.id.menu_full,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // OK
        irPatterns.put(R.id.Ok,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Ok_left
        irPatterns.put(R.id.Ok_left,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Ok_right
        irPatterns.put(R.id.Ok_right,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Ok_Up
        irPatterns.put(R.id.Ok_Up,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // OK_Down
        irPatterns.put(R.id.OK_Down,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // red
        irPatterns.put(R.id.red,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // green
        irPatterns.put(R.id.green,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // blue
        irPatterns.put(R.id.blue,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // yellow
        irPatterns.put(R.id.yellow,
                buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // initialize IR for supported API levels
        int sdk = Build.VERSION.SDK_INT;
        // The path is chosen once per view creation; onClick repeats the same SDK test, so the
        // send method it calls matches the one initialized here.
        if (sdk >= 19) { // KitKat
            // On this path hasIrSupport keeps the value from the consumerir feature check.
            initConsumerIr();
        }
        else if ((sdk < 19) && (getActivity().getSystemService("irda") != null)) {
            // Legacy init only runs when the irda service exists. Below API 19 without it,
            // irService stays null and sendViaReflection returns early.
            initLegacyIr();
            // This replaces the feature-check value: the legacy path counts as supported exactly
            // when the reflected method was found.
            hasIrSupport = irSendMethod != null;
        }

        // Returned only after irPatterns is filled and IR is initialized, so the first click finds
        // both ready.
        return rootView;
    }


    // converts a Pronto hex code to "<frequency>,<pulse>,<pulse>,..."
    protected String buildIrCommand(String irCodeString){
        // Copies into an ArrayList because Arrays.asList is fixed-size and the removes below would
        // throw UnsupportedOperationException on it.
        List<String> tempIrCodeList = new ArrayList<>(Arrays.asList(irCodeString.split(" ")));
        // The first word is dropped and never read.
        tempIrCodeList.remove(0);
        // The second word, read as hex, becomes the divisor for the carrier frequency.
        double D = Integer.parseInt(tempIrCodeList.remove(0),16);
        // Double arithmetic: with word "0064", D is 100, 100*0.241246 is 24.1246, and
        // 1000000/24.1246 is about 41451.46, later truncated to 41451. A word of "0000" divides by
        // zero, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        D = 1000000/(D*.241246);
        // The third and fourth words are dropped as well, so the pulse count comes from the
        // remaining words, not from those two.
        tempIrCodeList.remove(0);
        tempIrCodeList.remove(0);
        // Rewrites each remaining word in place, so list order stays pulse order.
        for (int i = 0; i < tempIrCodeList.size(); i++)
        {
            // The SDK level and release are read inside the loop but don't change, so every pulse
            // takes the same branch. Because the second branch is tested only after the first
            // fails, it also covers every level above 19 and HTC devices at any level.
            int sdk = Build.VERSION.SDK_INT;
            int formatPulseInt = 0;
            // API 19 before 4.4.3 keeps the pulse as a carrier-cycle count and only converts it
            // from hex to decimal. "000A" becomes "10".
            if( (sdk == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {// KitKat 4.4.2
                // The release test compares strings character by character, so "4.4.2" sorts
                // before "4.4.3" and lands here.
                formatPulseInt = Integer.parseInt(tempIrCodeList.get(i), 16);
            } else if ((sdk >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) { // KitKat 4.4.3
                // API 19 from 4.4.3, or HTC below 19, multiplies the count by 26. "000A" becomes
                // "260".
                formatPulseInt = (26*Integer.parseInt(tempIrCodeList.get(i),16));
            } else {
                // other devices get the plain decimal count
                formatPulseInt = Integer.parseInt(tempIrCodeList.get(i), 16);
            }
            // Stores the decimal text back. A word that isn't hex throws NumberFormatException out
            // of buildIrCommand and so out of onCreateView; fewer than four words makes a remove
            // throw instead.
            tempIrCodeList.set(i, Integer.toString(formatPulseInt));
        }
        // The truncated frequency goes first, giving the "<hz>,<pulses...>" order that
        // sendViaConsumerIr splits.
        tempIrCodeList.add(0, Integer.toString((int) D));
        Iterator<String> i = tempIrCodeList.iterator();
        String converted = "";
        while(i.hasNext())
            converted = converted + i.next() + ",";
        return converted;
    }




    // initializes Legacy IR use of the "irda" service
    public void initLegacyIr()
    {
        // Only called when the irda service exists. The service object is looked up by the name
        // "irda", not by a Context constant.
        irService = getActivity().getSystemService("irda");
        // getMethod sees only public methods of the service object's runtime class, inherited ones
        // included.
        Class servicemanager = irService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // Looks for write_irsend taking one String, the exact form sendViaReflection invokes.
            irSendMethod = servicemanager.getMethod("write_irsend",paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // On failure irSendMethod stays null, and onCreateView then derives hasIrSupport from
            // that null, so this value and the later one agree.
            hasIrSupport = false;
        }
    }


    // initializes ConsumerIrManager use of CONSUMER_IR_SERVICE
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // The manager is stored without checking for an emitter; sending is gated by hasIrSupport
        // from the feature check, not by this field.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View v) {
        // Counted before the SDK test, so clicks below API 19 also raise it, although only the
        // branch below resets it.
        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 19)
        {
            // The code is sent first; the analytics check follows on the same click.
            sendViaConsumerIr(v);
            // Starting from 0, the seventh click makes the count 7 and logs once; the reset to 0
            // makes the fourteenth click log again, and so on.
            if(clickCount == 7)
            {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the local class name from getActivity() with "_RC" appended.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // Logs the join_group event; group_id is fixed, so every logged event differs only
                // in its item_id.
                analytics.logEvent("join_group", params);
            }

        } else if (sdk < 19)
        {
            // No analytics is logged on this path, whatever the click count.
            sendViaReflection(v);
        }
    }
}
