/*
 * Turns a grid of on-screen remote buttons into infrared transmissions. When the view is created,
 * each key's clicks are routed to this fragment. It builds a table from button view id to a
 * comma-separated pattern string, carrier value first and pulse durations after, by running hex
 * codes through buildPattern, then binds whichever IR sender the Android version offers. On KitKat
 * and later a click parses the stored string into an int array for ConsumerIrManager; on earlier
 * releases the same string goes by reflection to the irda service's write_irsend method. irCodes,
 * hasIrEmitter and the bound sender are shared state that onCreateView must fill before any click
 * is handled.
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

public class IrRemoteFragment52 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Set on KitKat and later by bindConsumerIrManager and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    Button viewFlipperButton;
    /**
     * Object returned by getSystemService("irda") on pre-KitKat devices; it is the receiver when
     * writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Reflective handle to write_irsend(String). It stays null if the service has no such method,
     * which both disables sendViaIrda and makes hasIrEmitter false.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag that is unboxed in the send checks. It starts as the consumerir feature test; on
     * pre-KitKat devices that expose an irda service it is replaced by whether write_irsend was
     * found.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by button view id. A registered button with no entry here (red, green, blue, yellow,
     * Ok_left, Ok_right) sends nothing when clicked.
     */
    SparseArray<String> irCodes;
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks for analytics batching; only the KitKat-and-later path resets it, after every
     * seventh click.
     */
    int clickCount;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public IrRemoteFragment52() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does all setup in one pass: inflates the layout, configures the flipper, registers
     * listeners, fills irCodes and binds the IR sender. The returned view is also kept in rootView
     * for the lookups below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts whenever the view is recreated.
        clickCount = 0;
        viewFlipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Both animations are the platform's fade resources; setting them on the flipper makes
        // each page change cross-fade.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets a separate listener object built with this fragment instead of
        // onClick, and it has no entry in irCodes.
        viewFlipperButton.setOnClickListener(new MenuFlipNextListener(this));

        // Feature test for a consumer IR transmitter. On pre-KitKat devices with an irda service,
        // this value is overwritten at the end of onCreateView.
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


        // Each entry is built once here, so buildPattern's version checks fix the duration scaling
        // for the life of this view. Every code shares the same first four tokens, which
        // buildPattern strips before converting the rest.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.mute, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.buttonAV, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button1, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button2, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button3, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button4, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button5, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button6, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button7, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button8, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button9, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.button0, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.index, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.Ch_list, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        irCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));


        // ConsumerIrManager from KitKat on, the irda service before
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs on every KitKat-or-later device, and hasIrEmitter keeps its feature-test value
            // on this path.
            bindConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only when the irda service exists, so bindIrdaService can call getClass on a
            // non-null result.
            bindIrdaService();
            // Must follow bindIrdaService, because that call is what sets writeIrsendMethod.
            hasIrEmitter = writeIrsendMethod != null;
        }


        return rootView;
    }

    // Converts a hex IR code into "frequency,duration,duration,..." form
    protected String buildPattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and tokens
        // are removed below. The split is on single spaces, so a double space would produce an
        // empty token and parseInt would throw NumberFormatException.
        List<String> patternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        // The first header token is discarded without being read.
        patternList.remove(0);
        // The second token, read as hex, is the only header value used; it feeds the carrier
        // calculation after the loop.
        int frequency = Integer.parseInt(patternList.remove(0), 16);
        // The third and fourth tokens are dropped too, so every token left is treated as a
        // duration.
        patternList.remove(0);
        patternList.remove(0);

        // Rewrites each remaining hex token in place as a decimal string, keeping its position.
        for (int i = 0; i < patternList.size(); i++) {
            int hex_value;
            // KitKat before 4.4.3 keeps the raw hex count, converted to decimal. For example
            // "000A" becomes 10.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so for example "4.4.2" sorts before "4.4.3" and
                // takes this branch.
                hex_value = Integer.parseInt(patternList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT | Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 4.4.3 and later, and HTC devices on any version, scale each count by 26, so
                // "000A" becomes 260. The single | evaluates the manufacturer check even when the
                // version test is already true.
                hex_value = Integer.parseInt(patternList.get(i), 16) * 26;
            } else

                hex_value = Integer.parseInt(patternList.get(i), 16);

            // Whichever branch ran, the value is stored back as a decimal string. Pre-KitKat
            // devices from other makers fall to the final else and keep the unscaled count.
            patternList.set(i, Integer.toString(hex_value));
        }

        // Prepends the carrier: 1000000 divided by (frequency * 0.241246), truncated by the int
        // cast. For a token of 0010, frequency is 16, 16 * 0.241246 = 3.859936, and 1000000 /
        // 3.859936 ≈ 259071.7, stored as "259071". A zero token gives division by 0.0 in double
        // arithmetic, so Infinity, which the cast turns into Integer.MAX_VALUE.
        patternList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every item, the last included, is followed by a comma, so the result ends in ","; split
        // in transmitConsumerIr drops that trailing empty piece, while the irda path passes the
        // string unchanged.
        String output = "";
        for (String item : patternList) {
            output += item + ",";
        }
        return output;
    }

    /**
     * Precondition: the caller has already checked that getSystemService("irda") is non-null,
     * since getClass on a null result would throw NullPointerException. The service is fetched
     * again here and kept for invoke.
     */
    public void bindIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        // Parameter list for the lookup. getMethod finds only public members, so write_irsend must
        // be public and take exactly one String.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed; writeIrsendMethod stays null, and onCreateView
            // turns that into hasIrEmitter being false.
            e.printStackTrace();
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void bindConsumerIrManager() {
        // Called for every KitKat-or-later device whether or not the feature test passed;
        // transmitConsumerIr uses the manager only when hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Shared handler for every remote key; which code is sent depends only on v.getId().
     */
    @Override
    public void onClick(View v) {
        // Counted before the send and whether or not the button has a code, so keys without a
        // pattern still advance the counter.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Every seventh click logs one join_group event and restarts the count; for example,
            // clicks 7, 14 and 21 each log once. The pre-KitKat branch never reaches this check.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

    /**
     * Parses the stored string back into numbers: the first field becomes the transmit frequency
     * and the rest the pulse array. Nothing is sent when the button has no code or hasIrEmitter is
     * false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {


        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] value = pattern.split(",");
            // One slot fewer than the fields, because value[0] is the carrier. For "259071,10,20,"
            // split gives three fields and pat becomes {10, 20}.
            int[] pat = new int[value.length - 1];

            for (int i = 0; i < pat.length; i++) {
                // Each entry must be a decimal integer; buildPattern writes every duration in
                // decimal.
                pat[i] = Integer.parseInt(value[i + 1]);
                // Writes each duration to the debug log, one line per entry, on every click.
                Log.d("PATTERN", value[i + 1]);
            }
            try {
                consumerIrManager.transmit(Integer.parseInt(value[0]), pat);
                Log.d("FREQ", value[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    //Transmit method for Pre Kitkat Devices
    private void sendViaIrda(View v) {
        // Sends the stored string as it is, trailing comma included, because write_irsend takes a
        // single String. A code for the button, a true hasIrEmitter and a resolved method are all
        // required; otherwise nothing happens.
        String ir_pattern = irCodes.get(v.getId());
        if (ir_pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Reflective call on irdaService. Exceptions thrown inside write_irsend arrive
                // wrapped in InvocationTargetException and, like argument and access errors, are
                // only printed.
                writeIrsendMethod.invoke(irdaService, ir_pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

}
