/*
 * Shows a TV remote-control screen inside a ViewFlipper and turns each button press into an
 * infrared transmission. onCreateView inflates the layout, registers this fragment as the click
 * listener of every remote button, and fills patternsById with comma-separated patterns built by
 * convertPronto. It then picks an IR backend by SDK level: ConsumerIrManager on KitKat and later,
 * or a reflected "irda" service method before KitKat. onClick routes each press to transmitIr or
 * sendByReflection, which both read patternsById and hasIrEmitter, so onCreateView must run before
 * any click is handled.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * One listener instance serves every remote button; onClick tells them apart only through the view
 * id, which is also the key into patternsById.
 */
public class RemoteControlFragment88 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView and used only by onClick on KitKat and later, to log one event per
     * seven presses.
     */
    FirebaseAnalytics analytics;
    /**
     * The "irda" system service object that writeIrsendMethod is invoked on; it is set only by
     * initIrdaService, so it stays null on KitKat and later.
     */
    Object irService;
    Button flipButton;
    /**
     * Stays null when initIrdaService is never called or the lookup throws NoSuchMethodException;
     * sendByReflection checks it before invoking.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to a pattern string of the form "frequency,duration,duration,...,"
     * with a trailing comma; ids with no entry, such as index, Ch_list and the colour keys,
     * transmit nothing.
     */
    SparseArray<String> patternsById;
    /**
     * First set from the consumer IR system feature, then overwritten below KitKat with whether
     * write_irsend was found; both send paths refuse to transmit while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Filled only on KitKat and later; transmitIr calls it without a null check, relying on the
     * SDK test in onClick matching the one in onCreateView.
     */
    ConsumerIrManager consumerIrManager;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    View rootView;
    /**
     * Counts presses since the last analytics event; only the KitKat and later branch of onClick
     * resets it.
     */
    int clickCount;

    /**
     * Pre-KitKat send path: it passes the whole pattern string, trailing comma included, to the
     * reflected write_irsend method as its only argument.
     */
    private void sendByReflection(View v) {
        String pattern = patternsById.get(v.getId());
        // The short-circuit skips the reflected call when there is no emitter or write_irsend was
        // not found. Buttons with no stored pattern also send nothing.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Any reflection failure is printed and swallowed, so a failed press sends nothing
                // and leaves the fragment running.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
            } catch (InvocationTargetException ite) {
                ite.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
       Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the seven-press cycle each time the view is recreated.
        clickCount = 0;

        flipButton=(Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the platform's built-in resources, so the flipper
        // cross-fades the same way in either direction.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener object rather than this fragment, so it never
        // reaches onClick and never transmits or counts toward analytics.
        flipButton.setOnClickListener(new FlipperOneNextListener(this));

        // Reads the package manager feature string for a consumer IR emitter; it decides whether
        // transmitIr will send on KitKat and later.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each remote key below is wired to this fragment; a key wired here but absent from
        // patternsById still counts as a click in onClick.
        Button mute = (Button)rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOff = (Button)rootView.findViewById(R.id.powerOnOff);
        powerOff.setOnClickListener(this);
        Button AV = (Button)rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);
        Button KEY0 = (Button)rootView.findViewById(R.id.button0);
        KEY0.setOnClickListener(this);
        Button KEY1 = (Button)rootView.findViewById(R.id.button1);
        KEY1.setOnClickListener(this);
        Button KEY2 = (Button)rootView.findViewById(R.id.button2);
        KEY2.setOnClickListener(this);
        Button KEY3 = (Button)rootView.findViewById(R.id.button3);
        KEY3.setOnClickListener(this);
        Button KEY4 = (Button)rootView.findViewById(R.id.button4);
        KEY4.setOnClickListener(this);
        Button KEY5 = (Button)rootView.findViewById(R.id.button5);
        KEY5.setOnClickListener(this);
        Button KEY6 = (Button)rootView.findViewById(R.id.button6);
        KEY6.setOnClickListener(this);
        Button KEY7 = (Button)rootView.findViewById(R.id.button7);
        KEY7.setOnClickListener(this);
        Button KEY8 = (Button)rootView.findViewById(R.id.button8);
        KEY8.setOnClickListener(this);
        Button KEY9 = (Button)rootView.findViewById(R.id.button9);
        KEY9.setOnClickListener(this);
        Button index = (Button)rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button CH_LIST = (Button)rootView.findViewById(R.id.Ch_list);
        CH_LIST.setOnClickListener(this);
        Button OK_UP = (Button)rootView.findViewById(R.id.Ok_Up);
        OK_UP.setOnClickListener(this);
        Button volume_UP = (Button)rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = (Button)rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button OK_Left = (Button)rootView.findViewById(R.id.Ok_left);
        OK_Left.setOnClickListener(this);
        Button OK = (Button)rootView.findViewById(R.id.Ok);
        OK.setOnClickListener(this);
        Button OK_Right= (Button)rootView.findViewById(R.id.Ok_right);
        OK_Right.setOnClickListener(this);
        Button volume_DOWN = (Button)rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button)rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button Ok_Down2 = (Button)rootView.findViewById(R.id.OK_Down);
        Ok_Down2.setOnClickListener(this);
        Button BACK = (Button)rootView.findViewById(R.id.menu_full);
        BACK.setOnClickListener(this);
        Button RED = (Button)rootView.findViewById(R.id.red);
        RED.setOnClickListener(this);
        Button GREEN = (Button)rootView.findViewById(R.id.green);
        GREEN.setOnClickListener(this);
        Button BLUE = (Button)rootView.findViewById(R.id.blue);
        BLUE.setOnClickListener(this);
        Button YELLOW = (Button)rootView.findViewById(R.id.yellow);
        YELLOW.setOnClickListener(this);

        // Every pattern is converted once per view creation, so the scaling convertPronto picks
        // from the running OS version is fixed for the life of this view.
        patternsById = new SparseArray<String>();
        patternsById.put(R.id.powerOnOff, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.mute, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.buttonAV, convertPronto("0000 006E 0022 0002 0153 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 075D 0153 0055 0015 0EBB"));
        patternsById.put(R.id.button1, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button2, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button3, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button4, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button5, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button6, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button7, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.button8, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.button9, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.button0, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.volume_UP, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.volume_DOWN, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.channel_UP, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.channel_DOWN, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EF 0155 0055 0015 0E3B"));
        patternsById.put(R.id.menu_full, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.Ok, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.Ok_left, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.Ok_right, convertPronto("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 05ED 0154 0055 0014 0E39"));
        patternsById.put(R.id.Ok_Up, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        patternsById.put(R.id.OK_Down, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        // KitKat and later always get ConsumerIrManager, even without an emitter, because
        // transmitIr checks the flag. Older releases look up the reflected service only when it
        // exists, and the flag then says whether write_irsend was found.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (sdk < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // The flag now depends only on the reflected lookup, so a pre-KitKat device reporting
            // no IR feature can still send through irda.
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;

    }


    /**
     * Output starts with a derived frequency, followed by one entry per duration word after the
     * four header words, each entry followed by a comma; a string with fewer than four
     * space-separated words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException.
     */
    protected String convertPronto(String pattern) {
        // Converts a Pronto hex code into "frequency,duration,duration,..."
        ArrayList<String> pronto = new ArrayList<String>(Arrays.asList( pattern.split(" ")));
        pronto.remove(0); // leading format word - unused
        int irFrequency = Integer.parseInt(pronto.remove(0), 16);
        pronto.remove(0); // once-sequence pair count - unused
        pronto.remove(0); // repeat-sequence pair count - unused
        // After the four removals, index 0 is the first duration word, so the loop rewrites only
        // durations in place and leaves the frequency for later.
        for (int i = 0; i < pronto.size(); i++) {
            int pulses;

            // On KitKat before 4.4.3 durations stay as raw counts, only rewritten from hex to
            // decimal. For example, word 0x10 becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pulses = Integer.parseInt(pronto.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulses = Integer.parseInt(pronto.get(i), 16) * 26;
            } else {
                // other devices get the plain decimal value, unscaled
                pulses = Integer.parseInt(pronto.get(i), 16);
            }
            pronto.set(i, Integer.toString(pulses));
        }
        // The frequency is inserted after the loop so the loop never scales it; for example, a
        // frequency word of 0x0064 (100) gives 1000000 / (100 * 0.241246) = 41451.46, truncated by
        // the int cast to 41451.
        pronto.add(0, Integer.toString((int) (1000000 / (irFrequency * 0.241246))));
        Iterator<String> iterator = pronto.iterator();
        String stringPattern = "";
        // Every value, including the last, gets a trailing comma; consumers rely on String.split
        // dropping trailing empty strings to ignore it.
        while (iterator.hasNext())
            stringPattern += iterator.next() + ",";
        return stringPattern;
    }

    /**
     * Looks up the "irda" system service and its single-String "write_irsend" method. It is called
     * only below KitKat when the service exists.
     */
    public void initIrdaService() {
        // A second lookup of the same service onCreateView already tested, so irService is
        // non-null here and getClass cannot throw.
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones; a missing method is
            // printed and leaves writeIrsendMethod null, which onCreateView turns into
            // hasIrEmitter false.
            writeIrsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
        }
    }



    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called on KitKat and later whether or not an emitter exists; hasIrEmitter, not this
        // field, decides whether transmitIr sends.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // The same id lookup as sendByReflection, so a button without a stored pattern returns
        // here without logging or transmitting.
        String pattern = patternsById.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // Because String.split drops trailing empty strings, "41451,416,416," splits into
            // three parts, not four: the frequency and two durations.
            String[] stringArray = pattern.split(",");
            // One slot fewer than the split parts, because part 0 is the frequency and is passed
            // to transmit on its own; in the example above the array holds 416 and 416.
            int[] pierwszyint = new int[stringArray.length - 1];
            for (int i = 0; i < pierwszyint.length; i++) {
                // Each duration is logged under the PATTERN tag as it is parsed, so a long pattern
                // writes one log line per value on every press.
                pierwszyint[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", stringArray[i + 1]);
            }

            try {
                // On KitKat and later the durations handed to transmit are the values
                // convertPronto already scaled for this device; an IllegalArgumentException from
                // transmit is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), pierwszyint);

                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Incremented before the SDK test, so pre-KitKat presses also raise the count, though only
        // the KitKat and later branch ever resets it.
        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Logs one event on every seventh press on KitKat and later, then starts counting
            // again from zero, so presses 7, 14, 21 and so on each log one event whether or not
            // that press had a pattern.
            if(clickCount==7){
                clickCount=0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id combines the hosting activity's local class name with "_RC", so
                // events from the same fragment in different activities stay apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC" );
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (sdk < Build.VERSION_CODES.KITKAT) {
            sendByReflection(v);
        }

    }
}
