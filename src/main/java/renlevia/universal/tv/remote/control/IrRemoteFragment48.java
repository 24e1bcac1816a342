/*
 * Shows a TV remote screen whose buttons each send one fixed infrared pattern, with a
 * fade-animated ViewFlipper moved by a separate button listener. onCreateView does all the setup.
 * It registers this fragment as the click listener for every remote button, converts each hex code
 * string once into a "frequency,value,value,..." pattern keyed by button view ID, and picks a
 * transmitter by API level. From 19 up it uses ConsumerIrManager; below that it uses a
 * write_irsend method looked up by reflection on the "irda" system service. onClick finds the
 * pressed view's pattern and sends it through the path for the running API level, and from KitKat
 * up it also logs an analytics event on every seventh press. Clicks rely on hasIrEmitter, the
 * pattern table and the transmitter fields that onCreateView sets.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment48 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Holds the inflated layout so that button lookups in onCreateView and later code use the same
     * view tree.
     */
    View rootView;

    /**
     * Counts presses between analytics events. It is reset to zero only in onClick's KitKat-and-up
     * branch, once it reaches 7.
     */
    int clickCount;

    /**
     * Maps a button's view ID to its converted pattern string. Any click whose view ID has no
     * entry is ignored by both send methods.
     */
    SparseArray<String> irCodes;

    /**
     * Set only on API 19 and up by initConsumerIr. Below that it stays null, and
     * transmitConsumerIr is not reached.
     */
    ConsumerIrManager consumerIrManager;

    Animation fadeInAnimation;

    Animation fadeOutAnimation;

    Button flipperButton;

    ViewFlipper viewFlipper;

    FirebaseAnalytics analytics;

    /**
     * The object returned for the "irda" service name below API 19. It is the target of the
     * reflective write_irsend call.
     */
    Object irdaService = null;

    /**
     * Stays null unless initIrdaTransmitter finds a public write_irsend(String) on the service's
     * runtime class. A null value blocks sending in sendIrdaCode.
     */
    Method writeIrsendMethod = null;

    /**
     * Boxed flag that stays null until onCreateView assigns it. Both send methods unbox it, so
     * reading it earlier would throw a NullPointerException.
     */
    Boolean hasIrEmitter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount=0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // Both fade animations are loaded from the application context and installed on the
        // flipper, so every flip fades out the old child and fades in the new one.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener object, which receives this fragment. It is not
        // routed through onClick, so it never sends IR or counts toward analytics.
        flipperButton.setOnClickListener(new NextFlipperClickListenerB(this));

        // True when the package manager reports the consumer IR feature. On API 19 and up this
        // value alone gates transmitting. Below 19 it is replaced when the irda service exists.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // The table is filled after the listeners are attached, which is fine because clicks can
        // only arrive after onCreateView returns. Every button registered above has an entry here.
        // The conversion runs again on each view creation and reads the device's Build values at
        // that time.
        irCodes = new SparseArray<>();
        // Each literal goes through convertIrCodeToPattern, which needs words separated by single
        // spaces. An extra space would yield an empty word and a NumberFormatException while the
        // view is created.
        irCodes.put(R.id.powerOnOff, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.mute, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.buttonAV, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button1, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button2, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button3, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button4, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button5, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button6, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button7, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button8, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button9, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.button0, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.index, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.Ch_list, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.volume_UP, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.volume_DOWN, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.channel_UP, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.channel_DOWN, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.menu_full, convertIrCodeToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F4 0155 0055 0015 0E43"));
        irCodes.put(R.id.Ok, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3C"));
        irCodes.put(R.id.Ok_left, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.Ok_right, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.Ok_Up, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.OK_Down, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.red, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.green, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        irCodes.put(R.id.blue, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F0 0154 0055 0015 0E3A"));
        irCodes.put(R.id.yellow, convertIrCodeToPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));
        // The API level decides which transmitter gets set up, and onClick later makes the same
        // split at KitKat (19).
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below 19 the "irda" service is set up only when it exists, so irdaService and
        // writeIrsendMethod stay null otherwise; the flag then says whether the method was found.
        if (currentapiVersion >= 19) {
            // On this path hasIrEmitter keeps the feature-check result, whatever initConsumerIr
            // returns.
            initConsumerIr();
        } else if ((currentapiVersion < 19) && (getActivity().getSystemService("irda") != null)) {
            // Runs only when getSystemService("irda") is non-null, which initIrdaTransmitter needs
            // because it calls getClass() on that object.
            initIrdaTransmitter();
            // A failed reflective lookup turns off sending entirely, even if the feature check
            // said true.
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }

    // Converts a hex IR code into a "frequency,duration,duration,..." string.
    protected String convertIrCodeToPattern(String entry) {
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and the remove
        // and add calls below would throw on it.
        List<String> irCodeArray = new ArrayList<String>(Arrays.asList(entry.split(" ")));
        // The first word is dropped unread, so its value never affects the pattern.
        irCodeArray.remove(0);

        // The second word, read as hex, is turned into a frequency. For example, 0x0064 is 100,
        // and 1000000 / (100 * 0.241246) = 41451.8, which the int cast truncates to 41451.
        int frequencyValue = Integer.parseInt(irCodeArray.remove(0), 16);
        int temp = frequencyValue;
        // A zero word gives a double division by zero, which yields Infinity; the cast turns that
        // into Integer.MAX_VALUE instead of throwing.
        frequencyValue = (int) (1000000 / (temp * 0.241246));
        // The third and fourth words are discarded, so only the words after them become pattern
        // values.
        irCodeArray.remove(0);
        irCodeArray.remove(0);


        for (int i = 0; i < irCodeArray.size(); i++) {
            // On API 19 before 4.4.3, and below 19 on non-HTC devices, each word stays a
            // carrier-cycle count, only rewritten from hex to decimal: 0x0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                int no = Integer.parseInt(irCodeArray.get(i), 16);
                irCodeArray.set(i, Integer.toString(no));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int no = Integer.parseInt(irCodeArray.get(i), 16);
                no = no * 26; // Calculated using (1/Freq)*10^6
                irCodeArray.set(i, Integer.toString(no));
            } else {
                // Same hex-to-decimal rewrite as the first branch, with no scaling.
                irCodeArray.set(i, Integer.toString(Integer.parseInt(irCodeArray.get(i), 16)));
            }
        }
        // The frequency is inserted only after the loop, so it is never rescaled and always ends
        // up as the first field.
        irCodeArray.add(0, Integer.toString(frequencyValue));

        // The result always ends in a comma. For example, frequency 41451 with words 0015 003F on
        // the scaling path gives "41451,546,1638,". Java's split discards trailing empty strings,
        // so transmitConsumerIr never sees an empty last field.
        String convertedPattern = "";
        for (String irCode : irCodeArray) {
            convertedPattern += irCode + ",";
        }
        return convertedPattern;
    }

    /**
     * Must run while the fragment is attached, since it reads the service through getActivity(). A
     * NullPointerException follows if the service lookup returns null.
     */
    public void initIrdaTransmitter() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> paramString = irdaService.getClass();
        Class<?>[] paramTypeArgs = {String.class};
        try {
            // getMethod finds only public methods declared on or inherited by the service's
            // runtime class and taking exactly one String. A missing method is printed, and
            // writeIrsendMethod stays null.
            writeIrsendMethod = paramString.getMethod("write_irsend", paramTypeArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Fetches the system consumer IR service once. transmitConsumerIr then calls it for each
        // press without checking it for null, relying on hasIrEmitter instead.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Below API 19, passes the stored pattern string unchanged to write_irsend, including the
     * leading frequency and the trailing comma.
     */
    private void sendIrdaCode(View view) {
        String entry = irCodes.get(view.getId());
        if (entry != null) {
            // hasIrEmitter is a Boolean set in onCreateView, so this must only run after the view is
            // created.
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // Any reflection failure or exception thrown inside write_irsend is printed,
                    // and the press is dropped without informing the user.
                    writeIrsendMethod.invoke(irdaService, entry);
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

    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        // A view ID that is not in the table returns null, so such clicks send nothing.
        String entry = irCodes.get(view.getId());
        if (entry != null) {
            if (hasIrEmitter) {

                // The first field is the carrier frequency and the rest form the timing array. For
                // example, "41451,546,1638," splits into three parts, giving frequency 41451 and
                // pat = {546, 1638}.
                String[] pattern = entry.split(",");
                int[] pat = new int[pattern.length - 1];
                for (int i = 0; i < pat.length; i++) {
                    // This parse sits outside the try, so a malformed value here propagates out of
                    // onClick instead of being caught.
                    pat[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d("PATTERN", pattern[i + 1]);
                }

                try {
                    // ConsumerIrManager.transmit takes the carrier frequency in hertz and
                    // alternating on/off durations in microseconds. NumberFormatException is a
                    // subclass of IllegalArgumentException, so a bad frequency field is also
                    // caught and printed here.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), pat);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override

    public void onClick(View v) {
        // Incremented on every remote-button press at any API level, although only the KitKat
        // branch checks it or resets it.
        clickCount++;
        int currentApiVersion = Build.VERSION.SDK_INT;
        // The two conditions are exact complements, so every press takes exactly one path,
        // matching the transmitter chosen in onCreateView.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // The check runs after the transmit attempt, so the seventh press is sent first and
            // then logged. The count resets, and the next event comes seven presses later.
            if(clickCount == 7){
                clickCount=0;//for firebase event logging
                //event logging starts
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item ID is the hosting activity's local class name with "_RC" appended, so
                // events can be told apart by screen. getActivity() must be non-null while the
                // click is handled.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
                //event logging ends
            }
        } else if (currentApiVersion < Build.VERSION_CODES.KITKAT) {
            sendIrdaCode(v);
        }
    }
}
