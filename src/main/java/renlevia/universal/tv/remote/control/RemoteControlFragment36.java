/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code when one of its buttons
 * is pressed. onCreateView inflates the layout, decides whether an IR emitter exists, makes the
 * fragment the click listener for every remote button, and converts one Pronto-style hex string
 * per button through buildIrPattern into a "frequency,duration,..." string stored in irCodes under
 * the button's view id. It then sets up the transmitter: ConsumerIrManager from API 19 on, or a
 * reflected write_irsend method on the older "irda" service. onClick looks up the clicked view's
 * string and sends it through the path for the running SDK level. onCreateView must run before any
 * click, because it fills irCodes and the transmitter fields.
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
 * The fragment is itself the OnClickListener for all the remote buttons, so onClick dispatches on
 * the clicked view's id rather than having one listener per button.
 */
public class RemoteControlFragment36 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Boxed Boolean set once in onCreateView. initIrdaService can later set it to false, and both
     * transmit paths do nothing while it is false.
     */
    Boolean hasIrBlaster;
    /**
     * Object returned by getSystemService("irda"). It is only set below API 19, and write_irsend
     * is invoked on it by reflection.
     */
    Object irdaService;
    /**
     * Set only when initIrdaService finds a public write_irsend(String) on the irda service class.
     * It stays null otherwise.
     */
    Method irsendMethod;
    /**
     * Filled by initConsumerIr on API 19 and above and used by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to the string built by buildIrPattern for that button. Ids with no
     * entry, such as index and Ch_list, return null and nothing is sent for them.
     */
    SparseArray <String> irCodes;
    ViewFlipper viewFlipper;
    /**
     * Counts clicks on the remote buttons. It is reset to zero only on the API 19+ path after
     * reaching 7, and below that level it only grows.
     */
    int clickCount;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;
    FirebaseAnalytics analytics;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        viewFlipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The platform's stock fade animations are loaded from the application context, so the
        // Animation objects are not tied to the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Because these are the flipper's in and out animations, any child change on the flipper
        // fades the old child out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener object, built with a reference to this
        // fragment, instead of going through onClick.
        viewFlipperButton.setOnClickListener(new Fragment36FlipperClickListener(this));
        // Gates both transmit paths. The string is the consumer IR feature name from
        // PackageManager. Below API 19 the legacy "irda" service is checked instead.
        hasIrBlaster = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                ? getActivity().getSystemService("irda") != null
                : getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Set ClickListeners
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

        // Filled once per view creation. Every string is converted at this point with the
        // device-specific scaling in buildIrPattern, so onClick only splits and parses.
        irCodes = new SparseArray< >();

        // Every entry below starts with "0000 006D 0022 0002", so every stored string begins with
        // the same frequency value. Only the duration words after those four differ between
        // buttons.
        irCodes.put(R.id.powerOnOff,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.mute,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F"));

        irCodes.put(R.id.buttonAV,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button1,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button2,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button3,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button4,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button5,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button6,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button7,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button8,
                buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button9,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button0,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.volume_UP,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));

        irCodes.put(R.id.volume_DOWN,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E4A"));

        irCodes.put(R.id.channel_UP,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.channel_DOWN,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.menu_full,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));

        irCodes.put(R.id.Ok,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_left,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_right,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_Up,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.OK_Down,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.red,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        irCodes.put(R.id.green,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        irCodes.put(R.id.blue,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));


        irCodes.put(R.id.yellow,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        // ConsumerIrManager from API 19 on, the hidden "irda" service below that
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // initConsumerIr runs here whether or not hasIrBlaster is true. transmitConsumerIr
            // still checks the flag before using the manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster) {
            // Reached only below API 19 with the irda service present. Otherwise irdaService and
            // irsendMethod stay null and transmitViaIrda never reaches them.
            initIrdaService();
        }

        // By this point the listeners, irCodes and the transmitter fields for this SDK level are
        // all set, so clicks can be handled.
        return rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String irPattern) {
        // The hex string is split on single spaces into a mutable ArrayList. Arrays.asList alone
        // is fixed-size and would reject the remove and add calls that follow.
        List<String> parsedIrCodes =
                new ArrayList<>(Arrays.asList(irPattern.split(" ")));
        // Each remove(0) shifts the list left, so these four calls take the first four words in
        // order. The first word is dropped.
        parsedIrCodes.remove(0);
        // The second word is parsed as hex and becomes the frequency input. For "006D" that gives
        // 109.
        int frequency = Integer.parseInt(parsedIrCodes.remove(0),16);
        // The third and fourth words are discarded, so after these lines the list holds only the
        // duration words. For the power entry it starts with "0156 00AB 0015 ...".
        parsedIrCodes.remove(0);
        parsedIrCodes.remove(0);

        // Each word is replaced in place by its decimal string, so the list keeps its length.
        // Parsing with radix 16 throws NumberFormatException on a malformed word, and the
        // exception would escape onCreateView.
        for (int i = 0; i < parsedIrCodes.size(); i++) {
            // Durations are converted according to the device. On KitKat before 4.4.3 they
            // become decimal carrier-cycle counts, so 0015 becomes 21. From 4.4.3 on, or on any
            // HTC device, they are multiplied by 26, roughly one 38 kHz cycle of 26.3 µs, to give
            // about microseconds, so 0015 becomes 546 and 0156 becomes 8892. On other devices
            // below API 19 the words become unscaled decimal counts.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT &&
                    android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                parsedIrCodes.set(i,
                        Integer.toString(
                                Integer.parseInt(parsedIrCodes.get(i), 16)));
            else if (android.os.Build.VERSION.SDK_INT
                    >= android.os.Build.VERSION_CODES.KITKAT ||
                    android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                parsedIrCodes.set(i,
                        Integer.toString(
                                Integer.parseInt(parsedIrCodes.get(i), 16) * (26)));
            else
                parsedIrCodes.set(i,
                        Integer.toString(
                                Integer.parseInt(parsedIrCodes.get(i), 16)));

        }

        // The frequency is prepended only after the loop so that the duration scaling never
        // touches it. Worked example: 1000000 / (109 × 0.241246) = 1000000 / 26.295814 ≈ 38028.87,
        // and the int cast truncates it to 38028.
        parsedIrCodes.add(0,
                Integer.toString((int) (1000000.0 / ((double)frequency * 0.241246))));

        // The result is built by plain concatenation, with a comma after every value including the
        // last.
        String outputString = "";

        // On API 19 with release 4.4.3 or later, the power entry yields
        // "38028,8892,4446,546,546,546,...". 0x0156 = 342 × 26 = 8892 and 0x00AB = 171 × 26 =
        // 4446.
        for (String irCode : parsedIrCodes) {
            outputString += irCode + ",";
        }

        // The trailing comma is harmless to transmitConsumerIr, because String.split drops
        // trailing empty strings.
        return outputString;
    }

    public void initIrdaService() {
        // Legacy infrared through the "irda" system service and its write_irsend method
        irdaService = getActivity().getSystemService("irda");
        // If the service is absent, irsendMethod stays null and hasIrBlaster keeps its value.
        // onCreateView only calls this method after seeing the service non-null, though.
        if (irdaService == null) {
            return;
        }
        // The lookup uses the runtime class of the returned service object, because write_irsend
        // is not part of any public SDK type this code can compile against.
        Class<?> irdaClass = irdaService.getClass();
        // A one-element parameter list of String, so getMethod only matches write_irsend(String).
        Class[] irdaMethodSigP = new Class[1];
        irdaMethodSigP[0] = String.class;

        try {
            // getMethod finds public methods only, including inherited ones. If none matches,
            // NoSuchMethodException is raised.
            irsendMethod = irdaClass.getMethod("write_irsend", irdaMethodSigP);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Clearing the flag stops transmitViaIrda from calling invoke on the null
            // irsendMethod.
            hasIrBlaster = false;
        }
    }

    /**
     * The manager is fetched from the activity, so this must run while the fragment is attached.
     * onCreateView calls it during view creation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // getSystemService returns null when the service is unavailable. No null check is made
        // here, but transmitConsumerIr is also gated by hasIrBlaster.
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService
                        (Context.CONSUMER_IR_SERVICE);
    }



    /**
     * Called for every remote button registered in onCreateView. The view's id is the only input
     * used to choose the code.
     */
    @Override
    public void onClick(View v) {
        // Every click counts, including clicks on buttons that have no entry in irCodes and send
        // nothing.
        clickCount ++;
        // ConsumerIrManager from API 19 on, otherwise the legacy irda service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The send happens before the analytics check, so the seventh click still transmits
            // its own code.
            transmitConsumerIr(v);
            // Every seventh click on this path resets the counter and logs one event. For example,
            // clicks 7, 14 and 21 each log one event.
            if (clickCount == 7) {
                clickCount = 0;
                // The event is a JOIN_GROUP with a fixed group id. Its item id is the activity's
                // local class name plus "_RC", so events can be grouped per hosting activity.
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID,
                        "Remote_Button_Clicks");
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.
                                Event.JOIN_GROUP,
                        b);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is sent, and clickCount is never reset.
            transmitViaIrda(v);
        }


    }

    /**
     * Sends the stored string unchanged, frequency first and trailing comma included, to the
     * reflected write_irsend method.
     */
    private void transmitViaIrda(View v) {
        // Below API 19 this string is the buildIrPattern output as stored. Its durations are
        // decimal counts, scaled by 26 on HTC.
        String data = irCodes.get(v.getId());

        // A null string means the button has no code. A false flag covers both a missing irda
        // service and a missing write_irsend method.
        if (data != null && hasIrBlaster) {
            try {
                // invoke passes data as the single String argument matching the signature built in
                // initIrdaService.
                irsendMethod.invoke(irdaService, data);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed, so a failed send leaves the fragment
                // running and the press is silently dropped.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // First value is the carrier frequency, the rest is the on/off pattern
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // Looks up the same per-id string built in onCreateView. On this path its durations are
        // the ×26 values, or raw decimal counts on KitKat releases before 4.4.3.
        String data = irCodes.get(v.getId());

        // hasIrBlaster here comes from the consumer IR feature check made in onCreateView.
        if (data != null && hasIrBlaster) {
            // Because split drops the trailing empty entry, values.length equals one frequency
            // value plus the number of durations.
            String[] values = data.split(",");
            // The pattern excludes index 0, which holds the frequency, so it has values.length - 1
            // entries.
            int[] pattern = new int[values.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Shifting by one skips the frequency. For the power entry, pattern[0] is 8892 and
                // pattern[1] is 4446 on 4.4.3 and later.
                pattern[i] = Integer.parseInt(values[i + 1]);
                // Each duration is logged at debug level under the tag PATTERN before anything is
                // sent.
                Log.d("PATTERN", values[i + 1]);
            }
            try {
                // The frequency string is parsed only here, at send time. An
                // IllegalArgumentException from the transmit call is printed and the press is
                // dropped.
                consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only delegates to the superclass. There is no state to refresh on resume, because irCodes
     * and the transmitter fields are set in onCreateView.
     */
    @Override
    public void onResume(){
        super.onResume();
    }

}
