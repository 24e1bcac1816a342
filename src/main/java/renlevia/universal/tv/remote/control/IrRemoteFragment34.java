/*
 * Turns taps on on-screen remote buttons into infrared transmissions. onCreateView inflates a
 * flipper layout, makes this fragment the click listener of each remote button, and fills a
 * SparseArray that maps each button id to a comma-separated pattern built by buildIrPattern. It
 * then picks a transmit path by SDK level: ConsumerIrManager from KitKat on, or a reflected
 * write_irsend method on the "irda" system service before KitKat. onClick runs the SDK test again,
 * routes the tap to the matching transmit method, and on the KitKat path logs an analytics event
 * on every seventh tap. The patterns, service handles and hasConsumerIr are all set in
 * onCreateView and read on each click, so no click can be handled correctly before onCreateView
 * has run.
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

/* Infrared Remote Fragment */
public class IrRemoteFragment34 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Holds the object returned by getSystemService("irda"). Only useIrdaService sets it, and it
     * is the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Reflected handle to a public one-String-argument method named write_irsend on the irda
     * service's class. It stays null when the lookup fails, and onCreateView then derives
     * hasConsumerIr from that null.
     */
    Method writeIrsendMethod;

    /* SparseArray to store ID of the button and the pattern of infrared code */
    SparseArray<String> irCodes;

    /**
     * Set by useConsumerIr on SDK 19 and later. Its transmit call takes a carrier frequency and an
     * int array of alternating on and off durations.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * This is a boxed Boolean, so a transmit method that reads it while it is still null would
     * throw on unboxing. Both transmit methods test it before sending anything.
     */
    Boolean hasConsumerIr;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts taps since the view was created or since the last analytics event. onCreateView
     * resets it to zero, and it is reset again after every seventh tap on the KitKat path.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /* This is the transmit method used on pre KitKat devices */
    private void transmitReflective(View view) {
        // The clicked view's id is the key into irCodes. A view with no entry yields null, and
        // then nothing is sent.
        String irPattern = irCodes.get(view.getId());
        if(irPattern != null && hasConsumerIr) {
            try {
                // The whole comma-separated string is passed unchanged as the single String
                // argument, including the leading frequency field and the trailing comma. Each
                // reflection failure is only printed, so the user sees nothing when a send fails.
                writeIrsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /* This transmit method for KitKat and later uses the transmit method from ConsumerIrManager class */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {

        // This is the same id lookup as the reflective path, so only buttons that got a pattern in
        // onCreateView can transmit.
        String irPattern = irCodes.get(view.getId());
        if(irPattern != null && hasConsumerIr) {
            // Example: "41451,416,832," splits into "41451", "416" and "832", because String.split
            // drops trailing empty strings. The array below is one shorter, size 2, because index
            // 0 holds the frequency and not a duration.
            String[] irCodeArray = irPattern.split(",");
            int[] irPatternArray = new int[irCodeArray.length - 1];
            // The loop reads from i+1, so the frequency at index 0 is skipped and each later field
            // moves down one place into the int pattern.
            for(int i=0; i<irPatternArray.length;i++) {
                irPatternArray[i] = Integer.parseInt(irCodeArray[i+1]);
                Log.d("PATTERN", irCodeArray[i+1]);
            }
            try {
                // The frequency is parsed only here, inside the try. A NumberFormatException from
                // this parse is an IllegalArgumentException, so it is caught and printed together
                // with any rejection from transmit.
                consumerIrManager.transmit(Integer.parseInt(irCodeArray[0]), irPatternArray);
                // This line runs only after transmit returns without throwing, so a logged
                // frequency means the call was accepted.
                Log.d("FREQ",irCodeArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment machinery, which
        // attaches it to the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The only user of this instance is onClick, when it logs the seventh-tap event.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Resetting here means every newly created view starts the seven-tap count over.
        clickCount = 0;


        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations use the application context and the platform's built-in fades. They are
        // installed on the flipper for every change of page.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation =  AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener object, built with this fragment, instead of the
        // fragment itself. Its taps therefore never reach onClick or the transmit path.
        flipButton.setOnClickListener(new ShowNextClickListener11(this));


        // This is read before the transmit paths are chosen below. Both transmit methods test it,
        // the pre-KitKat setup resets it, and since the field is a Boolean it must be set before
        // any click is handled.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        /* Declare each button and set it up to use the transmit method when clicked */


        Button blank = rootView.findViewById(R.id.mute);
        // Every remote button shares this fragment as its listener, and onClick tells them apart
        // only by view id through irCodes.
        blank.setOnClickListener(this);

        // The variable name plays no part in which signal is sent. Only the R.id value links a
        // button to its entry in irCodes.
        Button SETTING = rootView.findViewById(R.id.powerOnOff);
        SETTING.setOnClickListener(this);

        Button INPUT = rootView.findViewById(R.id.buttonAV);
        INPUT.setOnClickListener(this);

        Button Num_0 = rootView.findViewById(R.id.button0);
        Num_0.setOnClickListener(this);

        Button Num_1 = rootView.findViewById(R.id.button1);
        Num_1.setOnClickListener(this);

        Button Num_2 = rootView.findViewById(R.id.button2);
        Num_2.setOnClickListener(this);

        Button Num_3 = rootView.findViewById(R.id.button3);
        Num_3.setOnClickListener(this);

        Button Num_4 = rootView.findViewById(R.id.button4);
        Num_4.setOnClickListener(this);

        Button Num_5 = rootView.findViewById(R.id.button5);
        Num_5.setOnClickListener(this);

        Button Num_6 = rootView.findViewById(R.id.button6);
        Num_6.setOnClickListener(this);

        Button Num_7 = rootView.findViewById(R.id.button7);
        Num_7.setOnClickListener(this);

        Button Num_8 = rootView.findViewById(R.id.button8);
        Num_8.setOnClickListener(this);

        Button Num_9 = rootView.findViewById(R.id.button9);
        Num_9.setOnClickListener(this);

        Button INDEX = rootView.findViewById(R.id.index);
        INDEX.setOnClickListener(this);

        Button CH_LIST = rootView.findViewById(R.id.Ch_list);
        CH_LIST.setOnClickListener(this);

        Button OK_UP = rootView.findViewById(R.id.Ok_Up);
        OK_UP.setOnClickListener(this);

        Button VOLUME_UP = rootView.findViewById(R.id.volume_UP);
        VOLUME_UP.setOnClickListener(this);

        Button CH_UP = rootView.findViewById(R.id.channel_UP);
        CH_UP.setOnClickListener(this);

        Button OK_LEFT = rootView.findViewById(R.id.Ok_left);
        OK_LEFT.setOnClickListener(this);

        Button OK = rootView.findViewById(R.id.Ok);
        OK.setOnClickListener(this);

        Button OK_RIGHT = rootView.findViewById(R.id.Ok_right);
        OK_RIGHT.setOnClickListener(this);

        Button VOLUME_DOWN = rootView.findViewById(R.id.volume_DOWN);
        VOLUME_DOWN.setOnClickListener(this);

        Button CH_DOWN = rootView.findViewById(R.id.channel_DOWN);
        CH_DOWN.setOnClickListener(this);

        Button OK_DOWN = rootView.findViewById(R.id.OK_Down);
        OK_DOWN.setOnClickListener(this);

        Button MENU_FULL = rootView.findViewById(R.id.menu_full);
        MENU_FULL.setOnClickListener(this);

        Button RED = rootView.findViewById(R.id.red);
        RED.setOnClickListener(this);

        Button GREEN = rootView.findViewById(R.id.green);
        GREEN.setOnClickListener(this);

        Button BLUE = rootView.findViewById(R.id.blue);
        BLUE.setOnClickListener(this);

        Button YELLOW = rootView.findViewById(R.id.yellow);
        YELLOW.setOnClickListener(this);


        /* The below chunk of code is where each button is linked to its corresponding IR pattern */
        irCodes = new SparseArray<>();

        // Patterns are converted once, here at view creation, and the conversion depends on the
        // device's SDK level. The stored strings therefore already match the transmit path chosen
        // below. A key must be the id of a button registered above, or its pattern is never sent.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));

        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05A5 0156 0055 0015 0E47"));

        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));

        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A1 0155 0055 0015 0E3E"));

        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));

        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E45"));

        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));

        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));

        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A4 0156 0055 0015 0E47"));

        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E3F"));

        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A6 0156 0055 0015 0E48"));

        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E49"));

        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E47"));

        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E40"));

        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));

        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0153 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003E 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003E 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0598 0153 0054 0016 0E2A"));

        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A5 0155 0055 0015 0E45"));

        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 05A6 0156 0055 0015 0E48"));

        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 059E 0154 0055 0016 0E36"));

        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 059B 0154 0055 0016 0E32"));

        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05A5 0155 0055 0015 0E43"));

        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0155 0055 0016 0E40"));

        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 059F 0155 0055 0015 0E3B"));

        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 05A5 0156 0055 0015 0E45"));

        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E47"));

        irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A4 0156 0055 0015 0E48"));

        irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E47"));

        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05A6 0156 0055 0015 0E48"));

        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E45"));

             /* This chunk of code checks which platform the phone is running and selects the appropriate method to transmit */
        int version = Build.VERSION.SDK_INT;
        // The path is chosen once per view creation, and onClick repeats the same SDK test to call
        // the matching transmit method. On the KitKat branch, hasConsumerIr keeps the value read
        // from the package manager.
        if(version >= Build.VERSION_CODES.KITKAT) { //if SDK is 4.4 or above
            useConsumerIr();
        } else if(version < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) { //if SDK is below 4.4, use reflection method to get the irda service
            // This is reached only below KitKat, and only when getSystemService("irda") returned a
            // non-null object, so useIrdaService can call getClass on it.
            useIrdaService();
            // This overwrites the package-manager result. Below KitKat, sending is enabled exactly
            // when the reflected method was found.
            hasConsumerIr = writeIrsendMethod != null;
        }
        return rootView;
    }

    /* This method converts the Pronto hex code to a comma-separated pattern of intervals.
       On API 19 before 4.4.3 the values stay as carrier cycles, on 4.4.3 and later
       (or on HTC devices) each value is multiplied by 26.
       The first element in the transmit pattern is 1000000
       divided by (the Pronto frequency word * 0.241246)
     */
    protected String buildIrPattern(String original) {
        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw on it.
        List<String> originalList = new ArrayList<>(Arrays.asList(original.split(" ")));
        // The four header words are taken off the front in order: the first is discarded, the
        // second is parsed as a hex frequency word, and the third and fourth are discarded. The
        // loop below therefore sees only timing words. Fewer than four words would make a remove
        // throw IndexOutOfBoundsException.
        originalList.remove(0);
        int freq = Integer.parseInt(originalList.remove(0), 16);
        originalList.remove(0);
        originalList.remove(0);
        // The loop rewrites each remaining hex word in place as a decimal string, so the list
        // keeps its length and its order.
        for(int i=0;i<originalList.size();i++) {
            int modifiedValue;
            // API 19 before 4.4.3 is checked before the manufacturer test, so an HTC device there
            // also keeps unscaled values.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                modifiedValue = Integer.parseInt(originalList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // From SDK 19 up, the first operand of the || is already true, so the manufacturer
                // test only matters below KitKat. Example: the word 0015 is 21 and becomes 546.
                modifiedValue = Integer.parseInt(originalList.get(i), 16) * 26;
            }
            else {
                // Below API 19 on non-HTC devices, words are converted to decimal but stay as
                // carrier cycles, unscaled.
                modifiedValue = Integer.parseInt(originalList.get(i), 16);
            }

            // Storing the result back into the same slot keeps index i aligned with its original
            // word for the next pass.
            originalList.set(i, Integer.toString(modifiedValue));
        }

        // The frequency is inserted at index 0 only after the loop, so it is never scaled.
        // Example: "0000 0064 0001 0000 0010 0020" on API 21 gives freq 100, 1000000 / (100 *
        // 0.241246) = 41451.46, truncated to 41451, and the result "41451,416,832,". On API 19
        // before 4.4.3 the same input gives "41451,16,32,". A frequency word of 0 divides by a
        // double zero, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        originalList.add(0, Integer.toString((int)(1000000/(freq * .241246))));

        // Each element gets a comma after it, the last one included, for example "41451,416,832,".
        // transmitConsumerIr relies on String.split dropping the empty field after that final
        // comma.
        String modifiedCodeString = "";
        for(String s : originalList ) {
            modifiedCodeString = modifiedCodeString + s + ",";
        }
        // An input that holds only the four header words returns just the frequency and a comma,
        // which transmitConsumerIr turns into an empty pattern array.
        return modifiedCodeString;
    }

    public void useIrdaService() {
        // This is called only below KitKat and only when the irda service exists.
        irdaService = getActivity().getSystemService("irda");
        // The lookup uses the runtime class of the service object, so write_irsend may be declared
        // on that class or on one of its public supertypes. getMethod ignores non-public methods.
        Class irdaService_cls = irdaService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // irSend Method Name = write_irsend
            writeIrsendMethod = irdaService_cls.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // This false value is later replaced in onCreateView by the null test on
            // writeIrsendMethod. Since the method stays null here, that test gives the same false
            // result.
            hasConsumerIr = false;
        }
    }

    @TargetApi(23)
    public void useConsumerIr() {
        // Called only on SDK 19 and later. The cast assumes the object returned for
        // CONSUMER_IR_SERVICE is a ConsumerIrManager.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // The count rises on every tap on both paths, but only the KitKat branch checks or resets
        // it.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The tap is transmitted before the analytics check, so on the seventh tap the signal
            // goes out first and is logged afterwards.
            transmitConsumerIr(v);

            // Example: taps 1 to 6 only transmit. Tap 7 transmits, sets the count back to 0 and
            // logs one "join_group" event, and tap 14 logs the next one.
            if (clickCount == 7) {

                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString( FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the hosting activity's local class name with "_RC", so events
                // from fragments hosted in different activities carry different ids.
                bundle.putString( FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent( "join_group", bundle);

            }

        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Taps below KitKat never reach the analytics code, so clickCount keeps rising there
            // without being reset or reported.
            transmitReflective(v);
        }
    }

}
