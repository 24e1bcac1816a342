/*
 * Shows a screen of remote-control buttons and sends a stored infrared pattern when one of them is
 * pressed. When the view is created, the fragment wires the remote buttons to itself and converts
 * each button's hex pattern string once into a comma-separated decimal string keyed by view id. It
 * also picks a transmitter by API level: the platform ConsumerIrManager from API 19, or an "irda"
 * system service reached by reflection below it. A click looks up the stored string by the
 * button's id and hands it to the chosen transmitter. On API 19 and above, every seventh click
 * also logs an analytics event.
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
 * Acts as the click listener for every remote button wired in onCreateView, so one onClick routes
 * each press to the transmitter chosen for the running API level.
 */
public class RemoteControlFragment31 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    /**
     * Maps a button's view id to its converted pattern string and is filled once in onCreateView.
     * An id with no entry yields null and sends nothing.
     */
    SparseArray<String> irCodes;
    View rootView;
    /**
     * Boxed result of the feature check in onCreateView. It is unboxed in the send methods, so
     * they rely on onCreateView having run first.
     */
    Boolean hasConsumerIr;
    /**
     * Set only on API 19 and above, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below API 19, and only to whatever the activity returns for the "irda" service
     * name; writeIrsendMethod is looked up on its class.
     */
    Object irdaService;
    /**
     * Stays null when the service is absent or has no public write_irsend(String) method, and
     * sendViaIrda then sends nothing.
     */
    Method writeIrsendMethod;
    Button flipperButton;
    ViewFlipper viewFlipper;

    /**
     * Applied to viewFlipper so that switching between its child screens fades one out and the
     * next in.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts presses since the last analytics event. onClick resets it to 0 after the seventh
     * press, but only on API 19 and above.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * The framework re-creates fragments through this no-argument constructor, so all setup lives
     * in onCreateView rather than here.
     */
    public RemoteControlFragment31() {

        // Required empty public constructor

    }

    /**
     * Builds the view and all per-view state, so each re-creation of the view resets the click
     * counter and rebuilds the code map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(

                R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(),
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        //set Next View Listener
        flipperButton.setOnClickListener(new ShowNextClickListener4(RemoteControlFragment31.this));

        /*
 * Check to see whether the Consumer IR feature is
 * available on the host device. This will be important
 * later when deciding between whether to use the
 * ConsumerIrManager or IrdaManager.
 */
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature("android.hardware.consumerir");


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


/*
 * Create a SparseArray to hold a mapping from the Views
 * to the corresponding IR transmit code. Do this for both
 * Android versions (i.e. using the IRDA or ConsumerIR). We
 * will use the ConsumerIR one by default but the IRDA one
 * if we are running with a version less than KitKat.
 */
        irCodes = new SparseArray<>();

        // Each pattern is converted here, at view creation, so the API-level and manufacturer
        // checks in toTransmitString run once per string rather than on every click.
        irCodes.put(R.id.powerOnOff, toTransmitString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        irCodes.put(R.id.mute, toTransmitString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        irCodes.put(R.id.buttonAV, toTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
        irCodes.put(R.id.button1, toTransmitString("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        irCodes.put(R.id.button2, toTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0015 05F5"));
        irCodes.put(R.id.button3, toTransmitString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        irCodes.put(R.id.button4, toTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F4 0156 0055 0015 05F4"));
        irCodes.put(R.id.button5, toTransmitString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05EF 0154 0055 0016 0E30"));
        irCodes.put(R.id.button6, toTransmitString("0000 006D 0022 0002 0153 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0153 0055 0016 05EE"));
        irCodes.put(R.id.button7, toTransmitString("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        irCodes.put(R.id.button8, toTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0016 0E46"));
        irCodes.put(R.id.button9, toTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 0E41"));
        irCodes.put(R.id.button0, toTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
        irCodes.put(R.id.index, toTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        irCodes.put(R.id.Ch_list, toTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        irCodes.put(R.id.volume_UP, toTransmitString("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F0 0155 0054 0016 05F0"));
        irCodes.put(R.id.volume_DOWN, toTransmitString("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 05F2 0154 0055 0016 05F2"));
        irCodes.put(R.id.channel_UP, toTransmitString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F1 0155 0055 0016 05F1"));
        irCodes.put(R.id.channel_DOWN, toTransmitString("0000 006D 0022 0002 0154 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        irCodes.put(R.id.menu_full, toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 05FA 0156 0055 0015 0E4A"));
        irCodes.put(R.id.Ok, toTransmitString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        irCodes.put(R.id.Ok_left, toTransmitString("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        irCodes.put(R.id.Ok_right, toTransmitString("0000 006D 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        irCodes.put(R.id.Ok_Up, toTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
        irCodes.put(R.id.OK_Down, toTransmitString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));

        // A button that has a click listener but no entry in this map gets null from irCodes.get,
        // so its click transmits nothing.
        irCodes.put(R.id.red, toTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irCodes.put(R.id.green, toTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        irCodes.put(R.id.blue, toTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0156 0055 0015 05F4"));

        // Check compatibility with newer devices.
        int currentApi = Build.VERSION.SDK_INT;
        // High end.
        if (currentApi >= 19) {
            // Only one transmitter is set up per run: consumerIrManager here, or irdaService in
            // the branch below. This split matches the same API-19 check in onClick.
            initConsumerIr();
        }
        // Budget.
        else if (currentApi < 19) {
            // Below API 19 the reflective service is set up whenever the device provides one.
            // Otherwise neither transmitter is set, and sendViaIrda skips because no transmit
            // method was found.
            initLegacyIr();
        }

        return rootView;

    }

    /*
  Convert a string of space separated hexadecimal 16-bit words (a header followed by
  pulse/space counts) into a series of comma separated decimal values, where the first
  value is the carrier frequency and the rest are the pulse/space lengths.
 */
    protected String toTransmitString(String pCodes) {

        // Create a list of strings and expand this to a list of hex val strings.
        List<String> s = new ArrayList<String>(Arrays.asList(pCodes.split(" ")));
        // The copy into an ArrayList is needed because the fixed-size list from Arrays.asList
        // throws on remove and add. The first token is dropped unread, the next is the frequency
        // word, and the two after it are discarded. With fewer than four tokens, remove throws
        // IndexOutOfBoundsException, which nothing in onCreateView catches.
        s.remove(0);

        // Gets the string representation of frequency and strip it.
        int frequency = Integer.parseInt(s.remove(0), 16);

        // Remove the length of the code parts.
        s.remove(0);
        // Everything left, from index 0 on, is the run of duration words that the loop converts in
        // place.
        s.remove(0);

        // Each remaining word is parsed as base 16, so a non-hex token throws
        // NumberFormatException during onCreateView.
        for (int i = 0; i < s.size(); i++) {
            int val;
            // The scale depends only on the device, so every word of one string gets the same
            // treatment. API 19 before release 4.4.3, and devices below API 19 not made by HTC,
            // keep the raw count. API 19 from 4.4.3 on, any later API, and HTC devices below API
            // 19 multiply the count by 26.
            switch (android.os.Build.VERSION.SDK_INT) {
                // Keep as carrier cycle counts on these devices.
                case Build.VERSION_CODES.KITKAT:
                // This case matches API 19 exactly. Before 4.4.3 the counts are only turned from
                // hex into decimal, with no scaling; from 4.4.3 it falls through to default.
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        // compareTo is a plain string comparison, so release strings such as
                        // "4.4.2" or "4.4" sort before "4.4.3" and take this unscaled branch.
                        val = Integer.parseInt(s.get(i), 16);
                        break;
                    }
                // Reached directly for any API other than 19, or by falling through from the
                // KITKAT case when the release compares at or above "4.4.3". The check below is
                // false for API 19 and later, so those always scale.
                default:
                    // Older non-HTC devices get the unscaled decimal count.
                    if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) &&
                            !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                        // Below KitKat on non-HTC devices, the token becomes its plain decimal
                        // count, for example "0015" becomes "21".
                        val = Integer.parseInt(s.get(i), 16);
                        break;
                    }
                    // Scaled path: for example the word "0016" is 22, and 22 * 26 gives 572. The
                    // largest word, FFFF (65535), gives 1,703,910, which stays inside int range.
                    val = Integer.parseInt(s.get(i), 16) * 26;
                    break;
            }
            // Writes the decimal result back at the same index, so the order of the durations is
            // kept.
            s.set(i, Integer.toString(val));
        }

        // The frequency word becomes the first output value: 1,000,000 is divided by the word
        // times 0.241246 and the result is truncated. For a word worth 100 this is 1000000 /
        // 24.1246 ≈ 41451.3, giving 41451. A word of 0 divides by 0.0 and gives Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        int kHz = (int) (1000000L / (frequency * 0.241246));
        // Placed at index 0 so sendConsumerIr can read the carrier from the first element and the
        // pattern from the second element on.
        s.add(0, Integer.toString(kHz));

        StringBuilder tmp = new StringBuilder();
        for (String sm : s) {
            tmp.append(sm);
            // Every value, including the last, is followed by a comma. String.split in
            // sendConsumerIr drops the trailing empty token, so the parsed element count equals
            // the number of values.
            tmp.append(",");
        }
        return tmp.toString();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fetches the "irda" system service and looks up its public write_irsend(String) method by
     * reflection. If either is absent, writeIrsendMethod stays null, which sendViaIrda checks
     * before sending.
     */
    public void initLegacyIr() {
        // Get a reference to the IRDA service.
        irdaService = getActivity().getSystemService("irda");
        // Without the service there is nothing to reflect on, so every click below API 19 then
        // sends nothing.
        if (irdaService == null) {
            return;
        }
        @SuppressWarnings({"unchecked", "Since15"})
        Class<Object> irdaCls = (Class<Object>) irdaService.getClass();
        // getMethod matches the exact parameter list, so the lookup finds only a public method
        // that takes a single String.
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Look up the transmit method by reflection.
            writeIrsendMethod = irdaCls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // The exception is only printed. Nothing reaches the user, and later clicks below API
            // 19 send nothing.
            e.printStackTrace();
        }
    }

    /**
     * Sends the IR code of the pressed button through the IRDA service.
     *
     * @param pView The button view that was pushed; its id selects the IR code to send.
     */
    private void sendViaIrda(View pView) {
        // irCodes holds strings built at view creation, so this path sends the converted
        // comma-separated decimal list, not the hex source.
        String code = irCodes.get(pView.getId());
        // This runs only when initLegacyIr found the transmit method on irdaService. The whole
        // comma-separated string is passed as the single String argument.
        if (code != null && writeIrsendMethod != null) {
            try {
                // This is a reflective call. An exception thrown inside the service arrives
                // wrapped in InvocationTargetException and is printed below rather than rethrown.
                writeIrsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasConsumerIr) {
            // Nothing to send for this button.
        }
    }



    @TargetApi(23)
    public void initConsumerIr() {
        // Stored without a null check. sendConsumerIr uses it only when hasConsumerIr is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

    }


    @TargetApi(23)
    private void sendConsumerIr(View pView) {
        // A button with no stored string, or a device without the IR feature, skips transmission.
        String code = irCodes.get(pView.getId());
        if (code != null && hasConsumerIr) {
            // Element 0 is the carrier value and the rest form the alternating on/off durations,
            // as toTransmitString laid them out.
            String[] irData = code.split(",");
            // One less than the element count because index 0 is the carrier. For "38000,500,600,"
            // split gives three elements, so the pattern holds two.
            int patternLen = irData.length - 1;
            int[] pattern = new int[patternLen];
            for (int i = 0; i < pattern.length; ++i) {
                // Integer.parseInt reads decimal here. An element that is not decimal would throw
                // NumberFormatException, and that exception is not caught below.
                pattern[i] = Integer.parseInt(irData[1 + i]);
                // Logs every pattern value under the PATTERN tag, once per element on each click.
                Log.d("PATTERN", irData[1 + i]);
            }
            try {
                // transmit takes the carrier frequency in hertz and the pattern as alternating
                // on/off durations in microseconds. An IllegalArgumentException it throws is only
                // printed.
                consumerIrManager.transmit(Integer.parseInt(irData[0]), pattern);
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else if (hasConsumerIr) {
            // Nothing to send for this button.
        }
    }


    /**
     * Each press increments clickCount first. On API 19 and above the IR signal is sent before the
     * counter is checked, so the seventh press transmits, logs one event and restarts counting
     * from 0. For example, presses 1 to 6 only transmit, press 7 transmits and logs, and press 14
     * logs again.
     */
    @Override
    public void onClick(View v) {

        clickCount++;
        // High end.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Called whether or not hasConsumerIr is true, because sendConsumerIr itself skips
            // devices without the feature.
            sendConsumerIr(v);

            if(clickCount == 7) {

                // reset click count to 0
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to the app package,
                // so the item id differs per hosting activity.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);


            }



        }
        // Budget.
        else if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT){
            // Below API 19 the click is sent only through the reflective service. sendViaIrda
            // itself checks that a transmit method was found.
            sendViaIrda(v);

        }


    }
}
