/*
 * Builds a TV remote screen whose buttons send stored infrared codes through the device's IR
 * emitter and report button use to Firebase Analytics. onCreateView inflates the layout and
 * registers the fragment as click listener for each key. It converts every hex pattern with
 * parseIrCode into a comma-separated string keyed by view id, then prepares one of two send paths
 * based on API level. On API 19 and later, onClick passes the view to sendIrConsumer, which splits
 * the stored string into a frequency and a pulse array for ConsumerIrManager. Below 19,
 * sendIrLegacy passes the same string to a write_irsend method found by reflection. Both paths
 * read the irCodes map and the hasIrEmitter flag, and both are set up in onCreateView.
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the shared click listener for all remote keys; the view flipper button is the only
 * control in this class with a different listener.
 */
public class RemoteControlFragment53 extends Fragment implements View.OnClickListener {

    View rootView;
    FirebaseAnalytics analytics;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Presses since the last analytics event; onClick resets it to zero only in the API 19+ branch
     * after the seventh press.
     */
    int clickCount;

    /**
     * Set only on the pre-19 path, together with writeIrsend; sendIrLegacy calls the method on
     * this object.
     */
    Object irdaService;
    /**
     * Stays null when the "irda" service is missing or has no write_irsend(String) method;
     * sendIrLegacy then sends nothing.
     */
    Method writeIrsend;
    /**
     * Set only on API 19 and later; sendIrConsumer transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to the comma-separated string built by parseIrCode: frequency first,
     * then pulse values.
     */
    SparseArray<String> irCodes;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the view is returned to the framework, which
        // attaches it to the container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics press count whenever the view is rebuilt.
        clickCount=0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        // Both animations come from the application context and are applied to the flipper, so
        // changing its child fades the old page out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // Page flipping is handled by a separate listener that receives this fragment, so this
        // button never reaches onClick.
        flipperButton.setOnClickListener(new FlipperPageOneNextClickListener(this));


        // Checked once per view creation, and below 19 reset from the irda lookup; both send
        // paths transmit only when this is true.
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


        // Only ids put into this map can transmit. The red, green, blue and yellow buttons are
        // registered with onClick but have no entry, so get returns null and nothing is sent,
        // although the press still counts toward analytics.
        irCodes = new SparseArray<String>();

        // Each pattern is converted once when the view is created, so the API and manufacturer
        // branches in parseIrCode are evaluated here and not on each click. A malformed token
        // would throw NumberFormatException here, inside onCreateView.
        irCodes.put(R.id.powerOnOff,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.mute,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.buttonAV,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));

        irCodes.put(R.id.button1,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button2,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button3,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button4,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button5,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button6,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button7,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button8,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button9,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button0,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.index,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ch_list,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.volume_UP,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.volume_DOWN,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.channel_UP,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.channel_DOWN,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.menu_full,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        irCodes.put(R.id.Ok,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok_left,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok_right,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok_Up,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.OK_Down,
                parseIrCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));




        // From API 19 the platform IR manager is fetched regardless of hasIrEmitter; below 19 the
        // reflective service is set up only when the "irda" service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // hasIrEmitter keeps the value from the feature check, and sendIrConsumer uses that
            // flag as its gate.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            //LEGACY CODE
            initLegacyIr();
            // Replaces the feature-check result, so on this path sending depends only on whether
            // the reflective lookup found write_irsend.
            hasIrEmitter = writeIrsend != null;
        }


        return rootView;

    }


    /**
     * Turns a space-separated hex pattern into "frequency,v1,v2,...,". For a pattern starting
     * "0000 0071 0000 0022 0080 0080 0020", freq is 0x71 = 113, and the prefix becomes
     * (int)(1000000 / (0.241246 * 113)) = (int)36682.7 = 36682. On 4.4.3 or later, 0x80 becomes
     * 3328 and 0x20 becomes 832, which gives "36682,3328,3328,832,...". Input with fewer than four
     * tokens throws IndexOutOfBoundsException.
     */
    protected String parseIrCode(String pattern) {
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // would reject the remove and add calls below.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        list.remove(0); //remove unused extra value
        // After the first removal, index 0 holds the second token, which is parsed as hex and kept
        // for the frequency prefix.
        int freq = Integer.parseInt(list.remove(0), 16);
        // The third and fourth header tokens are dropped too, so the loop sees only pulse values.
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++) {
            // On API 19 before 4.4.3 each value becomes its plain decimal count, so 0x20 becomes
            // "32". Below 19 on non-HTC devices the values become plain decimal counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Replaces the element in place, so the list keeps its length and order while the
                // loop runs.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3+ or HTC devices each value is multiplied by 26, so 0x20 (32) becomes
                // "832".
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                // Below API 19, only non-HTC devices reach this branch; they get the same plain
                // decimal conversion as early 4.4 releases.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the frequency is not rescaled and both senders
        // find it as the first comma field.
        list.add(0, Integer.toString((int) (1000000 / (0.241246 * freq))));

        // Joining this way leaves a trailing comma. sendIrConsumer depends on String.split
        // dropping the trailing empty field; otherwise parseInt("") would throw.
        String codeString = "";
        for (String s : list) {
            codeString += s + ",";
        }
        return codeString;
    }


    //PRE-KITKAT IR METHODS
    public void initLegacyIr() {
        // The service is fetched again here and not passed in. If it is absent, the method returns
        // early and writeIrsend stays null.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        // The service type is resolved at runtime, so write_irsend is located by reflection as a
        // public method that takes a single String.
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsend = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // On a failed lookup the stack trace is printed and the fragment keeps running with
            // writeIrsend null, which leads onCreateView to set hasIrEmitter false.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Cast to ConsumerIrManager from the system service lookup; sendIrConsumer calls transmit
        // on it.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Pre-19 sender. It passes the full stored string, including the leading frequency field and
     * trailing comma, as the single argument to write_irsend.
     */
    private void sendIrLegacy(View view) {
        // An id with no entry yields null, which makes the condition below false, so nothing is
        // sent.
        String irCode = irCodes.get(view.getId());
        // All three checks must pass: a stored code, the emitter flag, and a found method. If
        // write_irsend is missing, no reflective call is made.
        if (irCode != null && hasIrEmitter && writeIrsend != null) {
            try {
                // Each reflection error is caught and printed, so a failed send never reaches the
                // click handler.
                writeIrsend.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrEmitter) ;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrConsumer(View view) {
        // Same lookup as the legacy path; ids without a stored code skip transmission.
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasIrEmitter) {
            // For "36682,3328,3328,832," this yields four fields; the trailing empty field is
            // dropped, so irCodeArray[0] is the frequency and the rest are pulses.
            String[] irCodeArray = irCode.split(",");
            // Sized one less than the field count because the frequency is left out; the example
            // above gives a pattern of length 3.
            int[] pattern = new int[irCodeArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Reads from offset i + 1 to skip the frequency; a non-numeric field would throw
                // here, outside the try block below.
                pattern[i] = Integer.parseInt(irCodeArray[i + 1]);
                Log.d("PATTERN", irCodeArray[i + 1]);
            }

            try {
                // Parsed inside the try, so a bad frequency string (NumberFormatException is an
                // IllegalArgumentException) is caught and printed along with transmit's own
                // argument errors.
                int frequency = Integer.parseInt(irCodeArray[0]);
                // Sends one burst at the parsed carrier frequency; pattern holds the converted
                // durations from parseIrCode in their original order.
                consumerIrManager.transmit(frequency, pattern);
                Log.d("FREQ", irCodeArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrEmitter) ;
        }
    }


    @Override
    public void onClick(View v) {


        // Incremented before the API branch, so every press counts, including keys with no stored
        // code and presses below API 19.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The code is sent before the analytics check, so logging never delays or blocks
            // transmission.
            sendIrConsumer(v);
            // Because clickCount starts at zero in onCreateView and resets here, an event is
            // logged on the 7th, 14th, 21st press and so on.
            if (clickCount==7) {

                clickCount = 0;
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name plus "_RC", so events from
                // different activities can be told apart.
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");



                // The bundle is sent under the "join_group" event name, grouped by the fixed
                // "Remote_Button_Clicks" id.
                analytics.logEvent("join_group", b);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Only transmits; below API 19 no analytics event is logged and clickCount keeps
            // growing without reset.
            sendIrLegacy(v);


        }
    }

}
