/*
 * Android fragment that turns a grid of buttons into an infrared TV remote. onCreateView inflates
 * the layout, wires each remote button to this fragment's onClick, and runs one hex IR code per
 * button through buildPulseString. The resulting comma-separated string is stored in patterns
 * under the button's view id. It then picks a sending path by API level: ConsumerIrManager on
 * KitKat and later, or a write_irsend method found by reflection on an "irda" system service
 * before that. Each click looks up the stored string for the clicked view and hands it to the
 * matching transmit method, and on KitKat and later every seventh click also logs an analytics
 * event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * All fields are filled in onCreateView, so the click handlers depend on the view having been
 * created first; the fragment is its own click listener for the remote buttons, while the flip
 * button gets a separate listener object.
 */
public class RemoteControlFragment44 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Holds the object returned for the "irda" service name; it is typed as Object and reached
     * only through irsendMethod.
     */
    Object irService;

    /**
     * Stays null when the pre-KitKat path did not run or getMethod found no public
     * write_irsend(String); transmitViaIrda then sends nothing.
     */
    Method irsendMethod;
    /**
     * Set only on KitKat and later, by initConsumerIr.
     */
    ConsumerIrManager irManager;

    /**
     * Maps a button's view id to its string from buildPulseString: the decimal carrier frequency
     * first, then the burst values, each followed by a comma.
     */
    SparseArray<String> patterns;
    /**
     * Starts as the consumer IR feature flag; before KitKat it is replaced by whether write_irsend
     * was found, but only when an "irda" service exists.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;

    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts clicks on the remote buttons; only the KitKat branch of onClick resets it, when it
     * reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {


        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations come from the platform's android.R.anim resources and are set on
        // the flipper, which plays them as it changes the child it shows.
        inAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        outAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new RemoteControlFragment44FlipperClickListener(this));

        // This is the consumer IR system feature name; the flag is stored before the API-level
        // branch below, which may overwrite it.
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

        // Each of the 29 buttons wired to this listener above gets exactly one entry below, keyed
        // by the same view id that onClick receives.
        patterns = new SparseArray<>();



        // Every code string must be hex words separated by single spaces, laid out as
        // buildPulseString expects; the conversion, including the device-dependent scaling,
        // happens once here and not on each click.
        patterns.put(R.id.powerOnOff, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.mute, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.buttonAV, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button1, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.button2, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button3, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button4, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.button5, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.button6, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button7, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.button8, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.button9, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));

        patterns.put(R.id.button0, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.index, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ch_list, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.volume_UP, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.volume_DOWN, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.channel_UP, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.channel_DOWN, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        patterns.put(R.id.menu_full, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ok, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ok_left, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ok_right, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        patterns.put(R.id.Ok_Up, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        patterns.put(R.id.OK_Down, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.red, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.green, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.blue, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.yellow, buildPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        // Before KitKat the irda service is looked up only when it exists, and hasIrEmitter then
        // says whether its send method was found. On KitKat and later ConsumerIrManager is fetched
        // regardless, and hasIrEmitter gates each send instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Stores the ConsumerIrManager that transmitViaConsumerIr later uses for every send.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only when the "irda" service exists, which initIrdaService relies on because
            // it calls getClass on that service directly.
            initIrdaService();
            // Overrides the feature flag, so below KitKat a send depends only on the reflected
            // method having been found.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;


    }



    /**
     * Converts a space-separated hex IR code into a comma-separated string
     * holding the carrier frequency followed by the burst values.
     *
     * @param pattern space-separated hex representation of the IR code
     * @return comma-separated frequency and burst values, with a trailing comma
     */

    protected String buildPulseString(String pattern) {
        // break input pattern string into its components
        List<String> elements = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // discard the leading '0000' element
        elements.remove(0);

        // get the frequency
        int frequency = Integer.parseInt(elements.remove(0), 16);
        // discard the two burst-pair counts
        elements.remove(0);
        // After these four removals elements holds only burst words; an input with fewer than four
        // words throws IndexOutOfBoundsException, and any non-hex word throws
        // NumberFormatException when it is parsed.
        elements.remove(0);

    /* now convert the bursts: API 19 before 4.4.3 takes the plain values, 4.4.3
       and newer and HTC devices get them scaled by 26, others get plain values */


        for (int i = 0; i < elements.size(); i++) {
            // Build.VERSION values do not change while the process runs, so every element takes
            // the same branch.
            int sdkVersion = Build.VERSION.SDK_INT;

            // This test runs first, so an HTC device on API 19 before 4.4.3 still gets unscaled
            // decimal values, e.g. "0010" becomes "16".
            if (sdkVersion == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));

            } else if (sdkVersion >= 19 || ((Build.MANUFACTURER.equalsIgnoreCase("HTC")))) {
                // 4.4.3 and later, and HTC devices below API 19, get each hex value multiplied by
                // a fixed 26 that does not depend on the frequency word. For example, "0010"
                // becomes 16 × 26 = 416. ConsumerIrManager.transmit takes these values as on/off
                // durations in microseconds.
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16) * 26));

            } else {
                // Below API 19 on non-HTC devices the value is only converted from hex to decimal,
                // e.g. "00FF" becomes "255".
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
            }
        }


    /* carrier frequency == 1000000 / (N * 0.241246),
     * where N is the frequency word of the code
     */

        double x = frequency;

        // Worked example: a frequency word of 100 gives y = 24.1246, and 1000000 / 24.1246 is
        // about 41451.46, which the int cast truncates to 41451.
        double y = x * 0.241246;

        // A frequency word of 0 makes y zero, the double division then yields Infinity, and the
        // cast turns that into Integer.MAX_VALUE instead of throwing.
        int frequencyValue = (int) (1000000 / y);



    /* the frequency goes first, followed by the burst values */

        elements.add(0, Integer.toString(frequencyValue));

        // Each value is appended with a comma after it, so the result always ends in a comma; for
        // instance elements ["41451", "416"] become "41451,416,". String.split in the send path
        // drops that trailing empty field.
        String outputData = "";
        Iterator<String> iterator = elements.iterator();
        while (iterator.hasNext()) {
            outputData += iterator.next() + ",";
        }

        return outputData;
    }

    /**
     * Looks up the public write_irsend(String) method on the runtime class of the "irda" service,
     * so it can be called without a compile-time type. The service must be non-null. A missing
     * method is only printed and leaves irsendMethod null, which onCreateView turns into
     * hasIrEmitter being false.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");

        Class<?> irdaClass;

        irdaClass = irService.getClass();

        // The single String parameter type matches the pulse string that transmitViaIrda passes to
        // invoke.
        Class<?>[] params = new Class[1];

        params[0] = String.class;


        try {
            irsendMethod = irdaClass.getMethod("write_irsend", params);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the system ConsumerIrManager under its service name "consumer_ir" and keeps it in
     * irManager; this method makes no feature check of its own.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

    }

    /**
     * Sends the clicked button's pulse string through the reflected method, and does nothing when
     * the view has no pattern, the emitter flag is false, or the method was not found.
     */
    private void transmitViaIrda(View view) {


        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The method receives the whole comma-separated string. Below API 19 its values
                // are plain decimal counts unless the maker is HTC. Argument, access and invocation
                // failures are only printed.
                irsendMethod.invoke(irService, pattern);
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
     * Turns the clicked button's pulse string back into numbers for ConsumerIrManager.transmit.
     * Field 0 is the carrier frequency and the rest become the pattern array: with
     * "41451,416,208," the split gives three fields, so pat is [416, 208] and transmit gets 41451.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitViaConsumerIr(View view) {


        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {

            String parts [] = pattern.split(",");

            int len = parts.length;
            // One slot shorter than parts because parts[0] holds the frequency; the loop shifts
            // each later field down by one index.
            int [] pat = new int[len-1];

            for(int i = 0; i<len-1;i++){
                pat[i] = Integer.parseInt(parts[i+1]);
                // Each burst value, and afterwards the frequency, is written to the debug log
                // under the tags PATTERN and FREQ.
                Log.d("PATTERN",parts[i+1]);

            }
            try {
                // The frequency is parsed again from field 0. An IllegalArgumentException from
                // transmit is printed and the click is otherwise ignored.
                irManager.transmit(Integer.parseInt(parts[0]),pat);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles every remote button: it counts the click, then sends through the IR path that
     * matches the API level, the same test onCreateView used for setup.
     */
    @Override
    public void onClick(View view) {

        // Incremented before the branch, so clicks below KitKat are counted too, even though only
        // the KitKat branch reads or resets the count.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitViaConsumerIr(view);

            // With the reset to 0, an event is logged on clicks 7, 14, 21 and so on, whether or
            // not a signal was actually sent.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package, with
                // "_RC" appended.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");

                // Logged as the standard Firebase Analytics join_group event, carrying the
                // group_id and item_id parameters set above.
                analytics.logEvent("join_group", bundle);

            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat only the send happens; no analytics event is logged on this path.
            transmitViaIrda(view);

        }



    }


}
