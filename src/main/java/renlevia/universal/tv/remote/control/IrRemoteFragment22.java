/*
 * Builds a remote control screen whose buttons send infrared codes through the device's IR
 * emitter. onCreateView inflates the layout and makes this fragment the click listener of every
 * key button. It then converts each hex code once with toIrPulses into a "hertz,pulse,pulse,...,"
 * string, stores it in irCodes by view ID, and picks a transmitter: ConsumerIrManager on API 19
 * and above, or the write_irsend method of the "irda" system service, found by reflection, below
 * it. onClick repeats the same API split, so each click looks up the clicked view's stored string
 * and hands it to the matching send path. On API 19+ every seventh click also logs an analytics
 * event.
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
 * Serves as the click listener for every remote key, so all key presses pass through onClick.
 */
public class IrRemoteFragment22 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Fade animations loaded in onCreateView and set as the flipper's in and out transitions.
     */
    Animation fadeInAnimation ;
    Animation fadeOutAnimation;
    View rootView;
    /**
     * Whether sending is allowed. It is first set from the consumerir feature flag and, below API
     * 19 with an irda service, replaced by whether write_irsend was found. Both send paths check
     * it.
     */
    Boolean hasIrBlaster;
    /**
     * The write_irsend(String) method found by reflection on the irda service; assigned only below
     * API 19.
     */
    Method writeIrsendMethod;
    /**
     * The irda system service object, used as the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Platform IR transmitter, assigned in onCreateView on API 19 and above and read by
     * sendIrViaConsumerManager.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Converted codes keyed by view ID, each in the "hertz,pulse,...," form built by toIrPulses.
     */
    SparseArray<String> irCodes;
    /**
     * Clicks since the last analytics event; zeroed in onCreateView and after every seventh click
     * on API 19+.
     */
    int clickCount;

    /**
     * Analytics instance used by onClick to log the seven-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Order matters here. Buttons are found and wired before their codes are converted, and the
     * transmitter is chosen last, because hasIrBlaster is read from the feature flag first so that
     * the pre-19 branch can overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Created on every view creation, together with resetting the click counter, so the
        // seven-click count restarts with each new view.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded through the application context, and the same two instances
        // serve every flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Flipper clicks go to FlipperButtonListener, which receives this fragment, not to
        // onClick.
        flipperButton.setOnClickListener(new FlipperButtonListener(this));
        // boolean that checks the consumerir feature flag, ie if the device has an IR Emitter.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // One variable is reused for each lookup; every key gets this fragment as its listener, so
        // onClick receives them all.
        Button button;

        button = (Button) rootView.findViewById(R.id.mute); // mute setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.powerOnOff); // power mode setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.buttonAV); // AV setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button0); //number 0 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button1); //number 1 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button2); //number 2 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button3); //number 3 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button4); //number 4 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button5); //number 5 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button6); //number 6 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button7); //number 7 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button8); //number 8 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button9); //number 9 setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.index); //index setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ch_list); //ch_list setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok_Up); //Ok_Up setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.volume_UP); //volume_UP setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.channel_UP); //channel_Up setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok_left); //Ok_left setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok); //Ok setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok_right); //Ok_right setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.volume_DOWN); //volume_down setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.channel_DOWN); //channel_down setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.OK_Down); //Ok_down setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.menu_full); //menu_full setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.red); //red setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.green); //green setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.blue); //blue setup
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.yellow); //yellow setup
        button.setOnClickListener(this);

        irCodes = new SparseArray<String>();
        // Each code is converted now, on the running device, so the stored string already carries
        // the units toIrPulses picks for this API level and maker, and a click only has to split
        // and parse it. Keys are view IDs to match v.getId() in the send methods. R.id.Ok gets no
        // entry, so clicks on it find null and send nothing.
        irCodes.put(R.id.powerOnOff, toIrPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0016 0622"));

        irCodes.put(R.id.mute, toIrPulses("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
        irCodes.put(R.id.buttonAV, toIrPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));

        irCodes.put(R.id.button1, toIrPulses("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061A 0154 0055 0016 061A"));
        irCodes.put(R.id.button2, toIrPulses("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0154 0055 0016 061F"));
        irCodes.put(R.id.button3, toIrPulses("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 061F 0155 0055 0016 061F"));
        irCodes.put(R.id.button4, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));

        irCodes.put(R.id.button5, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.button6, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
        irCodes.put(R.id.button7, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));

        irCodes.put(R.id.button8, toIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));

        irCodes.put(R.id.button9, toIrPulses("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 061B 0155 0055 0015 061B"));

        irCodes.put(R.id.button0, toIrPulses("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));

        irCodes.put(R.id.index, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E44"));
        irCodes.put(R.id.Ch_list, toIrPulses("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0E3E"));


        irCodes.put(R.id.volume_UP, toIrPulses("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061D 0154 0055 0016 061D"));


        irCodes.put(R.id.volume_DOWN, toIrPulses("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));

        irCodes.put(R.id.channel_UP, toIrPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
        irCodes.put(R.id.channel_DOWN, toIrPulses("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
        irCodes.put(R.id.menu_full, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));

        irCodes.put(R.id.Ok_left, toIrPulses("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061D 0156 0054 0016 061D"));

        irCodes.put(R.id.Ok_right, toIrPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));

        irCodes.put(R.id.Ok_Up, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));

        irCodes.put(R.id.OK_Down, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));


        irCodes.put(R.id.red, toIrPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0624 0156 0055 0016 0624"));

        irCodes.put(R.id.green, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));

        irCodes.put(R.id.blue, toIrPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0016 0620"));

        irCodes.put(R.id.yellow, toIrPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0623 0155 0055 0016 0623"));


        // create an instance of the CIR IR Manager if the OS is KitKat or above
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // On API 19+ hasIrBlaster keeps the value from the consumerir feature flag; only the
        // pre-19 branch replaces it.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();

            // otherwise if the phone has an "irda" system service, fall back to it
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null ) {
            // Below KitKat without that service, neither transmitter field is set. Both send paths
            // check hasIrBlaster first, so the null fields are never touched.
            initIrdaService();
            // Below API 19 the emitter flag therefore reflects whether write_irsend was found, not
            // the feature flag.
            hasIrBlaster = writeIrsendMethod != null;
        }

        // The view is returned whether or not a transmitter was set up.
        return rootView;

    }




    /**
     * Converts a hex IR code into a comma separated string for the Consumer IR Manager:
     * the carrier frequency in hertz first, followed by the pulse durations.
     */
    protected String toIrPulses(String irpString) {

        // convert the string to a list and remove the first element
        List<String> list = new ArrayList<String>(Arrays.asList(irpString.split(" ")));
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size and would reject remove. The first word is dropped without being read.
        list.remove(0);

        // get the frequency from the first element in the list, ignore the next two elements
        int frequency = Integer.parseInt(list.remove(0), 16);
        // The frequency word is kept for the final step; for 006D it is 109, which becomes
        // (int)(1000000 / (109 * 0.241246)) = 38028, and 006E gives 37683. The two words after it
        // are dropped, so every word from the fifth on is converted as a pulse count.
        list.remove(0);
        list.remove(0);

        // convert the rest of the array
        for (int i = 0; i < list.size(); i++) {

            // The output format depends on the device. On API 19 before 4.4.3 the hex counts
            // become decimal counts, for example 0x003F becomes "63". On later API 19+ or on HTC
            // they are scaled. Below 19 on any other maker they also become decimal counts, which
            // is what the irda path is sent.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;

            // API 19 before 4.4.3 takes the raw counts
            if (currentapiVersion == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release string is compared lexically: "4.4.2" sorts before "4.4.3" and takes
                // this branch, while "4.4.3" and "4.4.4" do not.
                int multiplier = Integer.parseInt(list.get(i), 16);
                list.set(i, Integer.toString(multiplier));
                // later API 19+ and HTC devices take the counts multiplied by 26
            } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example, 0x003F is 63 and becomes "1638", and 0x0015 is 21 and becomes
                // "546".
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                // Below API 19 on any maker but HTC the count stays unscaled, for example 0x00AB
                // becomes "171".
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }

        }

        // work out the hertz from the frequency
        list.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // convert this new list into a string (populate a string)
        Iterator<String> iterator = list.iterator();
        // At this point the hertz value sits at index 0. Each element is appended with a comma, so
        // the string always ends in one, for example "38028,8892,4446,...," on the scaled branch.
        String newIrString = "";

        while (iterator.hasNext()) {
            newIrString += iterator.next() + ",";
        }
        return newIrString;


    }

    /**
     * Stores the irda service in irdaService and looks up a public write_irsend method that takes
     * one String. If the lookup fails, the stack trace is printed and writeIrsendMethod is not
     * assigned, so onCreateView's null check sets hasIrBlaster to false on a first creation.
     */
    public void initIrdaService() {

        // Only reached below API 19 on a device that has the irda service.
        irdaService = getActivity().getSystemService("irda");
        // getMethod searches the public methods of the service's concrete class and its
        // supertypes.
        Class<? extends Object> irdaControlClass = irdaService.getClass();
        Class<?>[] parameter = new Class[1];
        parameter[0] = String.class;

        // look up the write_irsend method of the irda service

        try {
            writeIrsendMethod = irdaControlClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreateView calls this only on API 19 and above, the same levels on which onClick uses
     * sendIrViaConsumerManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Every wired key arrives here; the clicked view's ID alone selects which stored code is sent.
     */
    @Override
    public void onClick(View v) {

        // Every click is counted, but only the API 19+ branch resets the counter, so below 19 it
        // only grows.
        clickCount = clickCount+1;
        // get the current Android API level
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // The same API split as in onCreateView, so each path only uses the transmitter field that onCreateView set
        // for this level.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

            // The code is sent before the analytics check, so logging never delays or blocks the
            // transmission.
            sendIrViaConsumerManager(v);
            // Once seven clicks have accumulated, the counter returns to zero and one JOIN_GROUP
            // event is logged, so clicks 7, 14 and 21 each log once.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle group_id = new Bundle();
                group_id.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the hosting activity's local class name with "_RC" appended.
                group_id.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,group_id);
            }

        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            // Receives the converted string unchanged. On non-HTC devices this is Hz plus decimal
            // counts; on HTC it is Hz plus scaled decimals.
            sendIrViaReflection(v);
        }

    }

    // Uses the irdaService object to run write_irsend method
    // and uses invoke method to send the literal string to the
    // service, basic reflection.
    private void sendIrViaReflection(View v) {
        // Only runs below API 19. Sending needs a code for this view, hasIrBlaster and the
        // write_irsend method.
        int viewName = v.getId();
        // A view with no entry in irCodes yields null here.
        String code = null;
        code = irCodes.get(viewName);

        // No code, no emitter or no method each mean the click sends nothing.
        if (code != null && hasIrBlaster && writeIrsendMethod != null) {
            try {
                // The whole converted string, leading hertz value and trailing comma included,
                // goes as the single String argument. Reflection errors and exceptions thrown by
                // the service, wrapped in InvocationTargetException, are printed and the click is
                // otherwise ignored.
                writeIrsendMethod.invoke(irdaService, code);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    // Sends IR using the ConsumerIrManager for KitKat users, uses the transmit()
// method to transmit pulses and turns the string into an array of ints
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrViaConsumerManager(View v) {

        // Same lookup as the reflection path; a view without a stored code gets null and nothing
        // is sent.
        int viewName = v.getId();
        String code = null;
        code = irCodes.get(viewName);

        // consumerIrManager itself is not checked; onCreateView assigns it on the same API levels
        // that reach this method.
        if (code != null && hasIrBlaster) {
            // String.split drops the trailing empty field left by the final comma, so pattern
            // holds the hertz value followed only by pulse values.
            String[] pattern = code.split(",");
            // One slot fewer than pattern, because element 0 is the frequency: a pattern of N+1
            // fields gives N pulses.
            int[] irPluses = new int[pattern.length - 1];

            for (int i = 0; i < irPluses.length; i++) {

                // The index is shifted by one to skip the frequency, and each pulse is logged
                // under the "PATTERN" tag.
                irPluses[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            try {

                // The frequency is parsed inside the try, so a NumberFormatException, which
                // extends IllegalArgumentException, is caught together with an
                // IllegalArgumentException from transmit.
                int freq = Integer.parseInt(pattern[0]);
                consumerIrManager.transmit(freq, irPluses);
                Log.d("FREQ", pattern[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }
}
