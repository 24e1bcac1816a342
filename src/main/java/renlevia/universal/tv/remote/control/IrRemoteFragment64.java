/*
 * Shows a TV remote layout whose keys send infrared codes through whichever transmitter the device
 * offers. onCreateView wires each key to this fragment's onClick and fills irCodes by converting
 * fixed Pronto strings with parseIrCode. It then chooses a transmitter by API level:
 * ConsumerIrManager from API 19 on, or a write_irsend method found by reflection on the "irda"
 * service below it. onClick looks the pressed view's id up in irCodes and sends through the path
 * for the same API level, so onCreateView must have filled irCodes, hasIrSupport and the
 * transmitter fields before any click. On the API 19 path, every seventh click also logs an
 * analytics event.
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
 * The fragment itself is the listener for every remote key, so one onClick handles all of them and
 * tells them apart only by view id.
 */
public class IrRemoteFragment64 extends androidx.fragment.app.Fragment implements View.OnClickListener
{
    /**
     * Inflated layout that onCreateView returns; every button and flipper lookup goes through it.
     */
    View rootView;
    /**
     * Read from the consumerir feature flag, or below API 19 from the irda service; both send
     * paths do nothing while it is false.
     */
    Boolean hasIrSupport;
    /**
     * Set only on API 19 and above by initConsumerIr, and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a key's view id to its converted pattern string: the frequency first, then the
     * durations, each followed by a comma; an id with no entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Counts clicks on every key that uses this fragment as listener; on API 19 and above it goes
     * back to 0 on the seventh click, when the analytics event is logged.
     */
    int clickCount;
    FirebaseAnalytics mFirebaseAnalytics;

    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Below API 19, the object returned for the "irda" system service, which writeIrMethod is
     * invoked on.
     */
    Object irDevice;
    /**
     * The service's write_irsend(String) method, found by reflection; it stays null if the lookup
     * fails, and onCreateView then turns hasIrSupport off.
     */
    Method writeIrMethod;


    /**
     * Builds the whole remote in order: the analytics handle and counter, the flipper with fade
     * animations, a listener on each key, the id-to-code table, and last the transmitter for this
     * API level. The codes are converted before the transmitter is chosen, and parseIrCode reads
     * the API level, release and manufacturer itself, so the table's numbers depend on the device
     * it runs on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts counting toward the seventh-click event from zero.
        clickCount = 0;

        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are the framework's standard fade resources, loaded with the application
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener object, which is given this fragment, and not
        // this fragment as its listener.
        flipperButton.setOnClickListener(new IrRemoteFragment64NextClickListener(this));

        // First setting of IR support, from the consumerir system feature; below API 19 the check
        // further down replaces it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // From here on, each key uses this fragment as its listener, so a press reaches onClick
        // with that key's view.
        Button mute = (Button)rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button power_OnOff = (Button)rootView.findViewById(R.id.powerOnOff);
        power_OnOff.setOnClickListener(this);

        Button buttonAV = (Button)rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        Button button0 = (Button)rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button)rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button)rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button)rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button)rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5  = (Button)rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button)rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button)rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button)rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button)rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        // The index and channel-list keys, like the colour keys below, get no entry in irCodes, so
        // pressing them sends nothing; on API 19 and above they still count toward the
        // seventh-click event.
        Button index = (Button)rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button ch_list = (Button)rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);


        Button ok_up = (Button)rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);

        Button volume_up = (Button)rootView.findViewById(R.id.volume_UP);
        volume_up.setOnClickListener(this);
        Button channel_up = (Button)rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);

        Button ok_left = (Button)rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = (Button)rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = (Button)rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volume_down = (Button)rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);

        Button channel_down = (Button)rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);

        Button ok_down = (Button)rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button menu_full = (Button)rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = (Button)rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button)rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button)rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button)rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Each put stores the string parseIrCode returns under a view id; a malformed code here
        // would throw inside onCreateView, before the view is returned.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));

        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909"));

        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));

        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));

        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

        // onClick makes the same API split, so the transmitter field set on each branch here is
        // the one that later sends use.
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= 19)
        {
            // On this path hasIrSupport keeps the feature-flag value.
            initConsumerIr();
        }
        else if (currentApiVersion < 19)
        {
            // Below API 19 the feature flag is set aside, and support means that the "irda"
            // service exists.
            hasIrSupport = getActivity().getSystemService("irda") != null;
            if (hasIrSupport)
            {
                initIrdaService();
                // Support is turned off if the write_irsend lookup failed, so transmitViaIrda
                // skips the send rather than invoking a null method.
                hasIrSupport = writeIrMethod != null;
            }
        }
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrCode(String irCode)
    {
        String pronto = irCode;
        // Copied into an ArrayList because the list from Arrays.asList cannot have elements
        // removed.
        List<String> list = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Token 0 is dropped, token 1 is read as hex into frequency, and tokens 2 and 3 are
        // dropped, which leaves only the duration words. Input with fewer than four tokens throws
        // IndexOutOfBoundsException, and a token that isn't hex throws NumberFormatException.
        list.remove(0);
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Each remaining hex word is replaced in place by a decimal string, so the durations stay
        // in their input order.
        for (int i = 0; i < list.size(); i++)
        {
            // The API level is read again on every pass, but on a given device the same branch is
            // taken for every word of a code.
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            int D;
            // On API 19 before 4.4.3 the duration stays a raw count, written in decimal, for
            // example "000A" becomes "10".
            if (currentApiVersion == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                D = Integer.parseInt(list.get(i), 16);
            else if (currentApiVersion >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, or on HTC devices, each count is multiplied by 26, for
                // example "000A" is 10 and becomes 260.
                D = Integer.parseInt(list.get(i), 16) * 26;
            } else
                D = Integer.parseInt(list.get(i), 16);
            list.set(i, Integer.toString(D));
        }
        double frequency_new = (double)frequency;
        // The frequency word becomes 1000000 divided by the word times 0.241246, and the int cast
        // truncates the result. For a word of 0064 (100), 1000000 / 24.1246 is about 41451.46,
        // which gives 41451.
        frequency = (int) (1000000 / (frequency_new * 0.241246));
        // Put at index 0 so that the frequency becomes the first field, which transmitConsumerIr
        // passes as the carrier frequency.
        list.add(0, Integer.toString(frequency));
        String irPattern = "";
        // Every field, the last one included, is followed by a comma. String.split in
        // transmitConsumerIr drops the trailing empty piece, while the irda path passes the string
        // unchanged.
        for (String b : list) irPattern += b + ",";
        return irPattern;
    }

    /**
     * Looks up write_irsend(String) on the runtime class of the "irda" service. On
     * NoSuchMethodException the trace is printed and writeIrMethod keeps its previous value, which
     * is null the first time. It must be called only when the service is non-null, because
     * getClass() is called on it.
     */
    public void initIrdaService()
    {
        irDevice = getActivity().getSystemService("irda");
        Class c = irDevice.getClass();
        Class[] p = {String.class};
        try
        {
            writeIrMethod = c.getMethod("write_irsend", p);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the consumer IR service by its string name; onCreateView calls it only on API 19 and
     * above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Sends only when the view id has a code and hasIrSupport is true. The stored string is split
     * on commas: element 0 is the frequency, and elements 1 onward are copied into an int array
     * one shorter than the split result. For "41451,10,20," the split gives three elements, so the
     * frequency is 41451 and the pattern is {10, 20}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view)
    {
        String code = irCodes.get(view.getId());
        if (code != null && hasIrSupport)
        {
            String[] pattern_ = code.split(",");
            int[] pattern = new int[pattern_.length-1];
            for (int i = 0; i < pattern.length; i++)
            {
                pattern[i] = Integer.parseInt(pattern_[i+1]);
                Log.d("PATTERN", pattern_[i+1]);
            }
            try
            {
                // An IllegalArgumentException from transmit is caught and only printed, so a
                // pattern the hardware rejects doesn't end the click handler.
                consumerIrManager.transmit(Integer.parseInt(pattern_[0]), pattern);
                Log.d("FREQ", pattern_[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Passes the whole stored string, frequency and trailing comma included, to write_irsend by
     * reflection. Like the other path, it does nothing when the id has no code or support is off,
     * and each of the three reflection failures is only printed.
     */
    private void transmitViaIrda(View view)
    {
        String code = irCodes.get(view.getId());
        if (code != null && hasIrSupport)
        {
            try
            {
                writeIrMethod.invoke(irDevice, code);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Every click, whatever the key, first increments clickCount. From API 19 on, the key's code
     * is sent and then the seventh-click check runs; below API 19 only the reflective send
     * happens.
     */
    @Override
    public void onClick(View v)
    {
        clickCount ++;

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= 19) {
            transmitConsumerIr(v);

            // The equality test plus the reset gives one event per seven clicks: clicks 7, 14 and
            // 21 each log once.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name with _RC appended; the group id
                // is fixed.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        }
        else if (currentApiVersion < 19)
            transmitViaIrda(v);
    }


    /**
     * Only defers to the superclass; nothing is reloaded, so the transmitter and code table from
     * onCreateView stay in use.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
