/*
 * Shows a TV remote layout inside a ViewFlipper and turns each button press into an infrared
 * transmission. onCreateView wires the buttons to onClick, converts one hex timing string per
 * button into a comma-separated list (a carrier frequency followed by durations), stores it in
 * irCodes keyed by view id, and prepares a transmitter for the running API level. onClick then
 * takes one of two paths: on API 19 and above it splits the stored string and calls
 * ConsumerIrManager.transmit; below 19 it passes the string unchanged to a write_irsend method
 * found by reflection on the "irda" system service. Both paths depend on hasIrBlaster and on
 * onCreateView having run first. On API 19+ every seventh click also logs a Firebase Analytics
 * event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

/**
 * Acts as the click listener for the remote buttons, so one onClick serves all of them; the flip
 * button alone gets a separate listener.
 */
public class RemoteControlFragment24 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Boxed Boolean that both send methods read in a plain if, where it is unboxed, so it must be
     * assigned in onCreateView before any click arrives.
     */
    Boolean hasIrBlaster;

    /**
     * Maps a button's view id to the string built by parseIrCode: carrier frequency first, then
     * the timings, all comma-separated with a trailing comma. A button without an entry sends
     * nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Set only below API 19, by initIrdaTransmitter; writeIrsendMethod is invoked on this object.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) method found on irdaService's class. It stays null when the
     * lookup fails, and that also clears hasIrBlaster.
     */
    Method writeIrsendMethod;

    View rootView;
    /**
     * Set only on API 19 and above; sendConsumerIrCommand transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Counts onClick calls. On API 19+ it is reset to zero when it reaches 7; below 19 it only
     * grows.
     */
    int clickCount;
    FirebaseAnalytics analytics ;


    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The application context is used to load the platform fade animations, which the flipper
        // plays for the child entering and the child leaving.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button is given its own listener, constructed with this fragment, instead of
        // this fragment's onClick.
        flipButton.setOnClickListener(new FlipNextClickListener(this));

        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // Both send paths check this flag. On API 19+ a device without the consumer IR feature
        // sends nothing; below 19 the flag is set again by initIrdaTransmitter.
        hasIrBlaster = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each remote button below routes to onClick, which finds the code to send by looking up
        // the button's id in irCodes.
        Button btnMute = (Button) rootView.findViewById(R.id.mute);
        btnMute.setOnClickListener(this);

        Button btnPowerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        btnPowerOnOff.setOnClickListener(this);

        Button btnAVMode = (Button) rootView.findViewById(R.id.buttonAV);
        btnAVMode.setOnClickListener(this);

        Button btn0 = (Button) rootView.findViewById(R.id.button0);
        btn0.setOnClickListener(this);

        Button btn1 = (Button) rootView.findViewById(R.id.button1);
        btn1.setOnClickListener(this);

        Button btn2 = (Button) rootView.findViewById(R.id.button2);
        btn2.setOnClickListener(this);

        Button btn3 = (Button) rootView.findViewById(R.id.button3);
        btn3.setOnClickListener(this);

        Button btn4 = (Button) rootView.findViewById(R.id.button4);
        btn4.setOnClickListener(this);

        Button btn5 = (Button) rootView.findViewById(R.id.button5);
        btn5.setOnClickListener(this);

        Button btn6 = (Button) rootView.findViewById(R.id.button6);
        btn6.setOnClickListener(this);

        Button btn7 = (Button) rootView.findViewById(R.id.button7);
        btn7.setOnClickListener(this);

        Button btn8 = (Button) rootView.findViewById(R.id.button8);
        btn8.setOnClickListener(this);

        Button btn9 = (Button) rootView.findViewById(R.id.button9);
        btn9.setOnClickListener(this);

        Button btnIndex = (Button) rootView.findViewById(R.id.index);
        btnIndex.setOnClickListener(this);

        Button btnChList = (Button) rootView.findViewById(R.id.Ch_list);
        btnChList.setOnClickListener(this);

        Button btnOkUp = (Button) rootView.findViewById(R.id.Ok_Up);
        btnOkUp.setOnClickListener(this);

        Button btnVoUp = (Button) rootView.findViewById(R.id.volume_UP);
        btnVoUp.setOnClickListener(this);

        Button btnChUp = (Button) rootView.findViewById(R.id.channel_UP);
        btnChUp.setOnClickListener(this);

        Button btnOkLeft = (Button) rootView.findViewById(R.id.Ok_left);
        btnOkLeft.setOnClickListener(this);

        Button btnOk = (Button) rootView.findViewById(R.id.Ok);
        btnOk.setOnClickListener(this);

        Button btnOkRight = (Button) rootView.findViewById(R.id.Ok_right);
        btnOkRight.setOnClickListener(this);

        Button btnVoDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        btnVoDown.setOnClickListener(this);

        Button btnChDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        btnChDown.setOnClickListener(this);

        Button btnOkDown = (Button) rootView.findViewById(R.id.OK_Down);
        btnOkDown.setOnClickListener(this);

        Button btnMenu = (Button) rootView.findViewById(R.id.menu_full);
        btnMenu.setOnClickListener(this);

        // The four colour buttons get this listener but have no entry in irCodes, so their clicks
        // send nothing, yet they still count toward clickCount.
        Button btnRed = (Button) rootView.findViewById(R.id.red);
        btnRed.setOnClickListener(this);

        Button btnGreen = (Button) rootView.findViewById(R.id.green);
        btnGreen.setOnClickListener(this);

        Button btnBlue = (Button) rootView.findViewById(R.id.blue);
        btnBlue.setOnClickListener(this);

        Button btnYellow = (Button) rootView.findViewById(R.id.yellow);
        btnYellow.setOnClickListener(this);

        // Filled after all listeners are set but before the view is returned, so the map is
        // complete by the time a click can arrive. It is rebuilt, with every string converted
        // again, each time onCreateView runs.
        irCodes = new SparseArray<>();

        // Every code here begins with the words 0000 0066, so each gets the same frequency entry:
        // 0x66 = 102, and 1e6 / (102 * 0.241246) is about 40638. On API 19+ from 4.4.3, the first
        // timing 0157 becomes 343 * 26 = 8918, so the stored string begins
        // "40638,8918,4446,572,...".
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.mute, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 03f9"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.button1, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.button2, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.button3, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.button4, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.button5, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.button6, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.button7, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.button8, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.button9, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.button0, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        irCodes.put(R.id.index, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f8"));
        // Longer than the other codes, with 0044 as its fourth word. parseIrCode drops that word
        // without reading it, so all of this code's timings are still converted and sent.
        irCodes.put(R.id.Ch_list, parseIrCode("0000 0066 0000 0044 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 03f8 0157 00ab 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 03f8"));

        irCodes.put(R.id.volume_UP, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f9"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f9"));
        irCodes.put(R.id.Ok, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f9"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f8"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f9"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));

        irCodes.put(R.id.menu_full, parseIrCode("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f9"));

        int buildSdkVersion = Build.VERSION.SDK_INT;
        // API 19+ always uses ConsumerIrManager. The reflective path is set up only below 19.
        if (buildSdkVersion >= Build.VERSION_CODES.KITKAT)
            initConsumerIrManager();
        else if (buildSdkVersion < Build.VERSION_CODES.KITKAT)
            initIrdaTransmitter();

        return rootView;
    }

    /**
     * Turns a space-separated hex string into "frequency,t1,t2,...,". The first word is dropped,
     * the second becomes the frequency through the formula below, the third and fourth are
     * dropped, and each remaining word becomes a decimal count, scaled by 26 on most API 19+
     * builds. A non-hex word throws NumberFormatException; fewer than four words throws
     * IndexOutOfBoundsException.
     */
    protected String parseIrCode(String irCode) {
        double THE_FREQUENCY_COMPENSATION = 0.241246;
        // Never returned empty, because the frequency entry is always inserted before the join, so
        // the result holds at least "N,".
        String THE_INTERVAL_TIMINGS = "";

        // 1st step of code conversion
        List<String> items = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        items.remove(0);
        // Carrier-frequency code
        int icfreq = Integer.parseInt(items.remove(0), 16);
        // The third and fourth words are discarded unread, so the number of timings converted
        // depends only on the string's length.
        items.remove(0);
        items.remove(0);

        // API 19 before 4.4.3 keeps each timing as its decimal count, e.g. "0010" -> 16. 4.4.3+
        // and HTC devices multiply by 26, e.g. "0010" -> 416. On any other device below 19, the
        // words also become their decimal count.
        for (int i = 0; i < items.size(); i++) {
            // RELEASE is compared as text: "4.4" and "4.4.2" sort before "4.4.3" and stay
            // unscaled, while "4.4.4" sorts after it and is scaled by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16) * 26));
            } else {
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }
        }

        // carrier frequency in Hz = 10^6 / (0.241246 * frequency code)
        int THE_UNCOMPENSATED_PERIOD = (int) (1 * Math.pow(10, 6) / (icfreq * THE_FREQUENCY_COMPENSATION));
        // Inserted at index 0 only after the loop, so the frequency itself is never scaled by 26.
        items.add(0, Integer.toString(THE_UNCOMPENSATED_PERIOD));

        // A comma follows every entry, so the result always ends with one; the split in
        // sendConsumerIrCommand drops that empty tail.
        for (Object item : items) {
            THE_INTERVAL_TIMINGS += item + ",";
        }
        return THE_INTERVAL_TIMINGS;
    }

    /**
     * Looks up the "irda" system service below API 19. If the service is absent, the method
     * returns early and hasIrBlaster keeps the value from the feature check. Otherwise
     * hasIrBlaster becomes true only when a public write_irsend(String) method is found.
     */
    public void initIrdaTransmitter() {
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null)
            return;
        Class<?> spClass = irdaService.getClass();
        Class<?>[] paramtypes = new Class<?>[1];
        paramtypes[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included. A missing method is
            // printed and leaves writeIrsendMethod null.
            writeIrsendMethod = spClass.getMethod("write_irsend", paramtypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        hasIrBlaster = writeIrsendMethod != null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // Called from onCreateView only on API 19 and above; sendConsumerIrCommand uses the
        // result.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the clicked view's string and, when hasIrBlaster is true, passes it whole to
     * write_irsend, with the leading frequency and trailing comma included. Reflection failures
     * are printed and swallowed, so a failed send just leaves the click without effect.
     */
    private void sendIrdaCommand(View v) {
        String mhex = irCodes.get(v.getId());

        if (mhex != null) {
            if (hasIrBlaster) {
                try {
                    writeIrsendMethod.invoke(irdaService, mhex);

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

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCommand(View v) {
        String mhex = irCodes.get(v.getId());

        if (mhex != null) {
            if (hasIrBlaster) {
                String[] pattern = mhex.split(",");

                // The length is one less than pattern's because pattern[0] is the frequency; the
                // trailing comma adds no element, since String.split drops trailing empty strings.
                int[] finalPattern = new int[pattern.length - 1];
                for (int i = 0; i < finalPattern.length; i++) {
                    finalPattern[i] = Integer.parseInt(pattern[i + 1]);
                    // Writes every timing to the debug log on each press, one line per value.
                    Log.d("PATTERN", pattern[i + 1]);
                }

                // Get the frequency (first item in pattern)
                try {
                    // An IllegalArgumentException from transmit or from parsing the frequency is
                    // printed, and the click is otherwise ignored.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), finalPattern);
                    // Logged only after transmit returns, because it follows transmit inside the
                    // try block.
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        clickCount++;
        int buildSdkVersion = Build.VERSION.SDK_INT;
        // Only this API 19+ branch reports analytics; below 19 clickCount is incremented but never
        // checked or reset.
        if (buildSdkVersion >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCommand(view);
            // Fires on the 7th, 14th, 21st press and so on, because the counter is reset as soon
            // as it reaches 7.
            if(clickCount == 7 ){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID , "Remote_Button_Clicks");
                // ITEM_ID is the hosting activity's class name relative to the application
                // package, with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID ,this.getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group" , bundle);
            }
        } else if (buildSdkVersion < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(view);
    }



}
