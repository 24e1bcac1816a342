/*
 * Turns a set of hex IR code strings into transmit-ready patterns and sends one each time its
 * button is pressed. onCreateView does all the setup: it inflates the layout and wires the flip
 * button. It then makes this fragment the click listener of every IR button, parses each code into
 * a comma-separated decimal string keyed by view id, and fills the transmit fields that match the
 * API level. onClick uses the same API split to route a press either to sendConsumerIrCode, which
 * splits the string into a frequency and an int pattern, or to sendIrdaCode, which hands the whole
 * string to a reflected method. irCodes, hasIrSupport and the transmit fields are shared state
 * that must be filled before the first click. On KitKat and later, every seventh press is also
 * logged to Firebase Analytics.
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
 * Remote control screen: each button sends the IR code stored under its view id, through
 * ConsumerIrManager on KitKat and later, or through the reflected "irda" service below KitKat.
 * Both the codes and the transmit path are set up in onCreateView; the click handler only reads them.
 */
public class RemoteControlFragment79 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Inflated layout; every findViewById lookup in onCreateView goes through it, and it is the
     * view returned to the fragment manager.
     */
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded once per view creation and set on the flipper, so every page change fades out the old
     * page and fades in the new one.
     */
    Animation inAnimation, outAnimation;
    /**
     * Maps a button's view id to its parsed code, "frequency,duration,duration,...," with a
     * trailing comma; both send methods read it, and an id with no entry makes them send nothing.
     */
    SparseArray<String> irCodes;
    Object irService;
    /**
     * Set only below KitKat; it stays null when the irda service has no public
     * write_irsend(String), and sendIrdaCode checks for that null before invoking it.
     */
    Method irdaWriteMethod;
    /**
     * Set only on KitKat and later by initConsumerIrManager; sendConsumerIrCode uses it without a
     * null check.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Boxed, but set in onCreateView before any IR button gets this listener, so the click handlers never
     * read it while null.
     */
    Boolean hasIrSupport;
    /**
     * Shared by all IR buttons, not kept per button; reset to 0 in onCreateView and after the
     * seventh press on the KitKat path.
     */
    int clickCount;

    /**
     * Steps run in a fixed order: layout and flipper, click listeners, then irCodes, then the
     * transmitter. Registering listeners before irCodes is filled is fine because no click can
     * reach onClick until the view returned here is attached and shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // init analytics
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarting the count whenever the view is recreated means a press count never carries
        // over from an earlier view.
        clickCount = 0;


        //for more buttons
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The animations must be set before the first page change, or the flip happens without the
        // fade.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);


        // to switch view via button
        flipButton.setOnClickListener(new RemoteControlFragment79NextListener(this));

        // determine if ir is supported (below KitKat reset from the irda lookup)
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // Register listeners for all buttons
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


        // create a sparsearray to hold our ircodes
        irCodes = new SparseArray<>();

        // power
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        // mute
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        // Each put uses the same view id the button was registered with; all 29 registered buttons
        // have an entry here. parseIrCode runs at this point, so the stored form depends on the
        // device's Build values.
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));

        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E51"));

        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        // Insertion order does not matter: SparseArray is keyed by view id, so button0 after
        // button9 still resolves by id.
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        // VOL_UP
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        // VOL_DOWN
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        // CH_UP
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        // setting
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));

        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        // on KitKat or later use the ConsumerIrManager, below that try to grab the IrdaService
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On KitKat and later only the manager is fetched; hasIrSupport keeps the value from the
        // consumerir feature check.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Runs only when the irda service is present, so initIrdaService is not reached on
            // devices without IR.
            initIrdaService();
            // Below KitKat the feature check is replaced: support now means write_irsend was found
            // by reflection. If the irda service is absent, this branch is skipped and the
            // feature-check value stays.
            hasIrSupport = irdaWriteMethod != null;
        }

        return rootView;
    }

    /**
     * Below-KitKat send path: looks up the parsed string for the pressed view. It passes that
     * string unchanged, frequency first and trailing comma included, to write_irsend on the irda
     * service object.
     */
    private void sendIrdaCode(View v) {

        int id = v.getId();

        // get ir code in irCodes sparseArray, associated with specific button
        String irCode = irCodes.get(id);

        // hasIrSupport is unboxed here, which works only because onCreateView assigned it; a view
        // with no irCodes entry fails the first test and nothing is sent.
        if (irCode != null && hasIrSupport && irdaWriteMethod != null) {

            // All three reflection failures are caught and printed, so a failed send leaves the
            // click with no visible effect. InvocationTargetException wraps any exception thrown
            // inside write_irsend itself.
            try {
                // use reflection to invoke irsend function
                irdaWriteMethod.invoke(irService, irCode);
            }
            // deal with all the errors
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrSupport) {
            } else {
            }
        }
    }

    /**
     * KitKat-and-later send path: rebuilds the frequency and the int duration array from the
     * stored string and hands both to ConsumerIrManager.transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCode(View v) {
        int id = v.getId();
        String irCode = irCodes.get(id);


        // check if we have ircode and support
        if (irCode != null && hasIrSupport) {

            // String.split drops trailing empty strings, so the trailing comma adds no entry.
            // Example: "41451,260,520," splits into three pieces, giving frequency 41451 and
            // pattern [260, 520]; the pattern is always one shorter than the piece count.
            String frequency_pattern[] = irCode.split(",");

            // the first entry is the frequency, the rest is the pattern
            int pattern[] = new int[frequency_pattern.length - 1];

            // parse everything BUT the frequency.
            for (int i = 0; i < pattern.length; i++) {
                // This parse is outside the try. A non-decimal entry throws NumberFormatException
                // out of onClick.
                pattern[i] = Integer.parseInt(frequency_pattern[i + 1]);
                // Each duration is logged as it is parsed, before anything is transmitted.
                Log.d("PATTERN", frequency_pattern[i + 1]);
            }
            // Only IllegalArgumentException is caught around transmit; it is printed and the press
            // sends nothing.
            try {
                // transmit the pattern of IR on whatever frequency we found
                consumerIrManager.transmit(Integer.parseInt(frequency_pattern[0]), pattern);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ", frequency_pattern[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else {
            if (!hasIrSupport) {
            } else {
            }
        }
    }

    /**
     * No work beyond the superclass; all state is built in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Converts a space-separated hex code into the comma-separated decimal form the send methods
     * use. Traced with a made-up input "0000 0064 0002 0000 000A 0014": the first word is dropped
     * and 0x64 = 100 is read as the frequency word. The next two words are dropped, leaving
     * ["000A", "0014"], which become 260 and 520 on 4.4.3 and later, or 10 and 20 on earlier
     * KitKat. The frequency becomes 1000000 / (100 * .241246), truncated to 41451, giving
     * "41451,260,520,". Input needs at least four words separated by single spaces, all in hex;
     * otherwise an exception is thrown.
     */
    protected String parseIrCode(String irCode) {

        // Split up entries at ' ', we get an array
        List<String> entries = new ArrayList<>(Arrays.asList(irCode.split(" ")));

        // remove the first entry
        entries.remove(0);

        // the next entry is the frequency word, in hex
        int frequency = Integer.parseInt(entries.remove(0), 16);

        // remove the next 2 entries
        entries.remove(0);
        // The two dropped words are not used. Every word after them is treated as a duration, so
        // the pattern length is the word count minus four.
        entries.remove(0);

        // for the amount of elements left decode them all
        for (int i = 0; i < entries.size(); i++) {
            // on API 19 before 4.4.3 take the plain value, on 4.4.3+ or HTC devices multiply it by 26, otherwise take the plain value
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                entries.set(i, Integer.toString(Integer.parseInt(entries.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                entries.set(i, Integer.toString(Integer.parseInt(entries.get(i), 16) * 26));
            else
                entries.set(i, Integer.toString(Integer.parseInt(entries.get(i), 16)));
        }

        // convert the frequency word to Hz and insert it as the first entry
        entries.add(0, Integer.toString((int) (1000000 / (frequency * .241246))));

        // The Build checks in the loop above are re-run for each entry but give the same branch
        // every time. A frequency word of 0 does not throw: the product is a double 0.0, the
        // division gives Infinity, and the int cast yields Integer.MAX_VALUE.
        String parsed = "";
        // Every entry, the last included, is followed by a comma; sendConsumerIrCode relies on
        // split to drop the final empty piece, while the irda path receives the comma as is.
        for (String entry : entries) {
            parsed += entry + ",";
        }
        // Concatenation in a loop builds a new String each pass; with codes of a few dozen
        // entries, built once per button at setup, this stays small.
        return parsed;
    }


    /**
     * Looks up the "irda" service by name and finds its public write_irsend(String) method by
     * reflection. If getSystemService returns null, nothing is set up. onCreateView only calls this when
     * the irda service is present.
     */
    public void initIrdaService() {

        // grab ir service
        irService = getActivity().getSystemService("irda");

        // grab the class of irService
        Class<? extends Object> c = irService.getClass();

        // get the write_irsend method from the irservice class, and specify it takes a single String value
        Class<?>[] p1 = {String.class};
        // getMethod finds only public methods, including inherited ones, that take exactly one
        // String.
        try {
            irdaWriteMethod = c.getMethod("write_irsend", p1);
        } catch (NoSuchMethodException e) {
            // On failure irdaWriteMethod stays null, which onCreateView then turns into
            // hasIrSupport = false.
            e.printStackTrace();
        }
    }

    /**
     * Called only from the KitKat-and-later branch of onCreateView; the cast result is stored for
     * sendConsumerIrCode and not checked here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // get an instance of the ConsumerIrManager
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every IR button in the layout shares this listener. The API-level split here must stay the
     * same as the one in onCreateView, which decides which transmit field was filled.
     */
    @Override
    public void onClick(View v) {
        // count clicks, every 7th one is reported to analytics
        clickCount++;

        // Read again on each press; because it repeats the test in onCreateView, the path taken
        // here always matches the field that was filled.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            // The IR send happens before the analytics check, so a press is transmitted whether or
            // not it is the seventh.
            sendConsumerIrCode(v);

            // Firebase click tracker
            if (clickCount == 7) {

                clickCount = 0; // Make click count to 0 after 7 clicks.

                // Built only on the seventh press, right after the counter is reset, so the next
                // event needs another seven presses.
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package,
                // followed by "_RC".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC"); // Local Class Name - Remote Control
                // Sent under the event name "join_group" with the two parameters above; no
                // parameter says which button was pressed.
                analytics.logEvent("join_group", params);

            }

        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            // Below KitKat a press goes to the irda path, and no analytics event is logged on this
            // path.
            sendIrdaCode(v);
        }
    }
}
