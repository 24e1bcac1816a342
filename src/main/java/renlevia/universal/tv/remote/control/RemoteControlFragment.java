/*
 * Shows a TV remote layout and sends an infrared code for each tapped button. onCreateView
 * inflates the layout, attaches each remote button to onClick and fills irPatterns with one
 * converted code per view id. It then picks the transmitter by API level: ConsumerIrManager from
 * API 19, or a write_irsend method found by reflection on the "irda" service below it. onClick
 * routes a tap to transmitPattern or sendViaReflection, and both read the "frequency,duration,..."
 * string that convertIrCode built and stored under the button's id. A tap counter shared across
 * clicks logs an analytics event every seventh tap on API 19 and above.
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
 * Acts as the single click listener for all remote buttons, so onClick tells them apart only by
 * view id; the flipper button alone is given a separate listener.
 */
public class RemoteControlFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Holds the object returned by getSystemService("irda"); set only in findIrdaWriter and used
     * as the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Stays null when the service class has no public write_irsend(String), and onCreateView then
     * sets hasIrSupport to false.
     */
    Method writeIrsendMethod; // Used before API 19
    /**
     * Maps each button's view id to its converted pattern; get returns null for an id never put,
     * which both send paths treat as nothing to send.
     */
    SparseArray<String> irPatterns;
    /**
     * Assigned by initConsumerIr on API 19 and above; below that it is never set.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, so it is null until onCreateView assigns it, and unboxing it any earlier would throw.
     */
    Boolean hasIrSupport;
    /**
     * Inflated layout returned by onCreateView; every button is looked up under it.
     */
    View rootView;

    // Initializing Analytics
    FirebaseAnalytics analytics;

    // Every 7th click logs an analytics event
    int clickCount;

    // ViewFlipper.
    Button flipperButton;
    ViewFlipper viewFlipper;
    /**
     * Platform fade animations, loaded once per view and applied each time the flipper changes
     * child.
     */
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Sends the clicked button's pattern below API 19 by invoking write_irsend on the irda service
     * with the full converted string, leading frequency and trailing comma included.
     */
    private void sendViaReflection(View v) {
        String pattern = irPatterns.get(v.getId());

        // A button with no entry in irPatterns sends nothing, and neither does a device without
        // the consumer IR feature. hasIrSupport is a Boolean that is unboxed here, and onCreateView sets it
        // before the view is returned, so no click can come earlier.
        if (pattern == null || !hasIrSupport || writeIrsendMethod == null) {
            return;
        }

        try {
            // Below API 19 the whole pattern goes as one string, and failures are only printed. On
            // those devices convertIrCode turns the durations into plain counts, or scales them by
            // 26 on HTC.
            writeIrsendMethod.invoke(irdaService, pattern);
        } catch (IllegalArgumentException excepts) {
            excepts.printStackTrace();
        } catch (IllegalAccessException excepts) {
            excepts.printStackTrace();
        } catch (InvocationTargetException excepts) {
            excepts.printStackTrace();
        }
    }

    /**
     * Sends the clicked button's pattern through ConsumerIrManager. The stored string is split on
     * commas, and String.split drops the empty field after the trailing comma, so field 0 is the
     * carrier frequency and the rest are durations. For example, "38000,546,546," splits into
     * three fields, giving frequency 38000 and durations {546, 546}.
     */
    @TargetApi(23)
    private void transmitPattern(View v) {
        String pattern = irPatterns.get(v.getId());

        if (pattern != null && hasIrSupport) {
            String[] irPattern = pattern.split(",");
            // One slot fewer than the fields, because field 0 is the frequency and not a duration.
            int[] pattern23 = new int[irPattern.length - 1];

            for (int i = 0; i < pattern23.length; i++) {
                // Reads field i + 1 so that the frequency at field 0 is skipped.
                pattern23[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN", irPattern[i + 1]);
            }

            try {
                // The frequency parse runs inside this try, and NumberFormatException is an
                // IllegalArgumentException, so a bad frequency is printed here just like a pattern
                // that transmit rejects.
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), pattern23);
                // Logged only when transmit returns without throwing.
                Log.d("FREQ", irPattern[0]);
            } catch (IllegalArgumentException excepts) {
                excepts.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Initializing Analytics
        analytics = FirebaseAnalytics.getInstance(this.getContext());

        // Click count.
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);

        // ViewFlipper.
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Both animations are the platform fade_in and fade_out resources, loaded with the
        // application context.
        inAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        // set the animation type to ViewFlipper
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Button for viewFlipper.
        final FirstFlipperClickListener flipperFragment = new FirstFlipperClickListener(this);

        // The flipper button gets its own listener holding this fragment, so its taps go to that
        // listener rather than directly to onClick.
        flipperButton.setOnClickListener(flipperFragment);

        // Records whether the device declares the consumer IR feature; below API 19 this method
        // may later replace it with whether a writer was found.
        hasIrSupport = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Local names do not always match their ids (buttonPowerOff is bound to R.id.mute, button0
        // to R.id.buttonAV, button1 to R.id.button0); only the id matters, because the send paths
        // look patterns up by v.getId().
        Button buttonPowerOff = rootView.findViewById(R.id.mute);
        buttonPowerOff.setOnClickListener(this);

        Button buttonPower = rootView.findViewById(R.id.powerOnOff);
        buttonPower.setOnClickListener(this);

        Button button0 = rootView.findViewById(R.id.buttonAV);
        button0.setOnClickListener(this);

        Button button1 = rootView.findViewById(R.id.button0);
        button1.setOnClickListener(this);

        Button button2 = rootView.findViewById(R.id.button1);
        button2.setOnClickListener(this);

        Button button3 = rootView.findViewById(R.id.button2);
        button3.setOnClickListener(this);

        Button button4 = rootView.findViewById(R.id.button3);
        button4.setOnClickListener(this);

        Button button5 = rootView.findViewById(R.id.button4);
        button5.setOnClickListener(this);

        Button button6 = rootView.findViewById(R.id.button5);
        button6.setOnClickListener(this);

        Button button7 = rootView.findViewById(R.id.button6);
        button7.setOnClickListener(this);

        Button button8 = rootView.findViewById(R.id.button7);
        button8.setOnClickListener(this);

        Button button9 = rootView.findViewById(R.id.button8);
        button9.setOnClickListener(this);

        Button button10 = rootView.findViewById(R.id.button9);
        button10.setOnClickListener(this);

        Button buttonIndex = rootView.findViewById(R.id.index);
        buttonIndex.setOnClickListener(this);

        Button buttonCH_List = rootView.findViewById(R.id.Ch_list);
        buttonCH_List.setOnClickListener(this);

        Button buttonOk_Up = rootView.findViewById(R.id.Ok_Up);
        buttonOk_Up.setOnClickListener(this);

        Button buttonV_up = rootView.findViewById(R.id.volume_UP);
        buttonV_up.setOnClickListener(this);

        Button buttonCh_UP = rootView.findViewById(R.id.channel_UP);
        buttonCh_UP.setOnClickListener(this);

        Button buttonOK_Left = rootView.findViewById(R.id.Ok_left);
        buttonOK_Left.setOnClickListener(this);

        Button buttonOK = rootView.findViewById(R.id.Ok);
        buttonOK.setOnClickListener(this);

        Button buttonOK_Right = rootView.findViewById(R.id.Ok_right);
        buttonOK_Right.setOnClickListener(this);

        Button buttonV_down = rootView.findViewById(R.id.volume_DOWN);
        buttonV_down.setOnClickListener(this);

        Button buttonCh_Down = rootView.findViewById(R.id.channel_DOWN);
        buttonCh_Down.setOnClickListener(this);

        Button buttonOK_down = rootView.findViewById(R.id.OK_Down);
        buttonOK_down.setOnClickListener(this);

        Button buttonMenu_full = rootView.findViewById(R.id.menu_full);
        buttonMenu_full.setOnClickListener(this);

        Button buttonRed = rootView.findViewById(R.id.red);
        buttonRed.setOnClickListener(this);

        Button buttonGreen = rootView.findViewById(R.id.green);
        buttonGreen.setOnClickListener(this);

        Button buttonBlue = rootView.findViewById(R.id.blue);
        buttonBlue.setOnClickListener(this);

        Button buttonYellow = rootView.findViewById(R.id.yellow);
        buttonYellow.setOnClickListener(this);

        // Filled after the listeners are attached but before the view is returned, and each id
        // attached above gets exactly one entry, so each wired button finds a pattern. Putting an
        // id twice would keep only the last value.
        irPatterns = new SparseArray<>();
        // Each code is converted once here, so the API-level scaling chosen in convertIrCode is
        // fixed for this view rather than decided per click.
        irPatterns.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.index, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.red, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.green, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        irPatterns.put(R.id.blue, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
        irPatterns.put(R.id.yellow, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));

        int sdkVer = Build.VERSION.SDK_INT;

        // API 19 and above always gets the ConsumerIrManager, whatever hasIrSupport says. Below 19
        // the reflective writer is looked up only when the "irda" service is present, and
        // hasIrSupport then says whether it was found.
        if (sdkVer >= 19) {
            initConsumerIr();
        } else if (sdkVer < 19 && getActivity().getSystemService("irda") != null) {
            findIrdaWriter();
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String convertIrCode(String code) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and the removes below need
        // a resizable list. Words must be separated by single spaces, since a double space yields
        // an empty word that parseInt rejects.
        List<String> list = new ArrayList<>(Arrays.asList(code.split(" ")));

        // Drops the first header word without reading it.
        list.remove(0);

        // The second header word, read as hex, is the unit that later sets the frequency; removing
        // it shifts the next word to index 0.
        int unit = Integer.parseInt(list.remove(0), 16);

        // Drops the next two header words, so every word left is handled as a duration whatever
        // those two held.
        list.remove(0);
        list.remove(0);

        // Each remaining word is replaced in place, so after the loop the list holds only decimal
        // strings.
        for (int i = 0; i < list.size(); i++) {

            int element;

            // On API 19 before 4.4.3 each duration is the parsed hex count. For example, "0015"
            // gives 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                element = Integer.parseInt(list.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on HTC below API 19, each count is multiplied by 26. For example,
                // "0015" gives 21 * 26 = 546.
                element = Integer.parseInt(list.get(i), 16) * 26;
            } else {
                // Other devices get the parsed hex count too
                element = Integer.parseInt(list.get(i), 16);
            }

            // Stored back as decimal text, so the output never carries hex.
            list.set(i, Integer.toString(element));
        }

        // Inserted after the loop so the frequency is not scaled along with the durations. For
        // example, a unit word "0064" gives 100, and 1000000 / (0.241246 * 100) = 41451.7, which
        // the int cast truncates to 41451.
        list.add(0, Integer.toString((int)(1000000 / (.241246 * unit))));

        // The built string ends with a comma; transmitPattern's split ignores it, while
        // sendViaReflection passes it along unchanged.
        String irp = "";

        // The frequency added above means the result always has at least one field.
        for (String item: list)
            irp += item + ",";

        return irp;
    }

    /**
     * Looks up a public write_irsend(String) on the runtime class of the irda service. It must run
     * only when that service exists, because getClass on a null service throws, and onCreateView
     * checks this before calling it.
     */
    public void findIrdaWriter(){
        irdaService = getActivity().getSystemService("irda");

        Class<?> irsendClass = irdaService.getClass();

        Class<?>[] getPatternArgs = new Class[1];
        getPatternArgs[0] = String.class;

        try {
            // getMethod finds public methods only, inherited ones included; on
            // NoSuchMethodException the trace is printed and writeIrsendMethod keeps its previous
            // value, null on a first lookup.
            writeIrsendMethod = irsendClass.getMethod("write_irsend", getPatternArgs);
        } catch (NoSuchMethodException exceptions) {
            exceptions.printStackTrace();
        }
    }

    /**
     * Called from onCreateView on API 19 and above; the manager it stores is what transmitPattern
     * sends through.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles taps on each remote button attached in onCreateView, choosing the send path by API
     * level.
     */
    @Override
    public void onClick(View v) {

        // Incremented before the API check, so taps on any device raise it, but only the API 19
        // and above branch compares it with 7 and resets it.
        clickCount++;

        int sdkVer = Build.VERSION.SDK_INT;

        if (sdkVer >= 19) {
            transmitPattern(v);

            // Testing for 7 and then resetting gives one event per seven taps: taps 7, 14, 21 and
            // so on log, counted from the last onCreateView. The event is logged after the send,
            // whether or not anything was transmitted.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name without its package, followed by
                // "_RC_2".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(getActivity().getLocalClassName() + "_RC_2"));
                // Logged as the standard JOIN_GROUP event, with GROUP_ID set to
                // "Remote_Button_Clicks".
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (sdkVer < 19) {
            sendViaReflection(v);
        }
    }
}
