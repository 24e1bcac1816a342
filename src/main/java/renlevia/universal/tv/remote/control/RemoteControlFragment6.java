/*
 * Shows a paged remote-control layout and, when a remote button is clicked, sends the infrared
 * code stored for that button's view id. onCreateView inflates the layout and registers the
 * buttons with this fragment. It converts each hex code once with buildTransmitString into a
 * frequency-first comma list kept in irCodes, then picks a transmit back end by API level. onClick
 * routes each click through transmitPattern on API 19 and later, or through sendLegacyIr below it.
 * Both read irCodes, hasIr and the back-end fields, so onCreateView must have run before any
 * click, and on the newer path every seventh click also logs an analytics event.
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
 * Acts as the one click listener for the remote buttons, while the view flipper's own button is
 * handed a separate listener, so page changes never reach onClick.
 */
public class RemoteControlFragment6 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id. Each value is a buildTransmitString result: carrier frequency
     * first, then the durations, with a comma after every value including the last.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on API 19 and later, by initConsumerIr, and read only by transmitPattern.
     */
    ConsumerIrManager irManager;
    /**
     * Assigned only below API 19, by initLegacyIrda. It stays null when the lookup fails, and
     * onCreateView then sets hasIr to false, so sendLegacyIr sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * The receiver object passed to writeIrsendMethod.invoke. It comes from
     * getSystemService("irda") and is set on the same path as writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Boxed, so it is null until onCreateView assigns it. Both send paths unbox it in their
     * guards.
     */
    Boolean hasIr;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;

    View rootView;
    /**
     * Clicks since view creation or since the last analytics event. Only the API 19+ branch of
     * onClick resets it.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    /**
     * Used below API 19. Failures from reflection are only printed, so a click whose call fails
     * sends nothing and the fragment keeps running. InvocationTargetException wraps anything
     * write_irsend itself throws.
     */
    private void sendLegacyIr(View v) {
        // The id of the clicked view selects the code. Views without an entry give null and are
        // skipped by the guard.
        String irString = irCodes.get(v.getId());
        // The same null and hasIr guard as transmitPattern, plus the method check. The whole
        // comma-joined string is handed to write_irsend unchanged.
        if (irString != null && hasIr && writeIrsendMethod != null) {
            try {
                // The method was looked up with a single String parameter, so the whole string is
                // the one argument. It arrives exactly as buildTransmitString produced it,
                // frequency first and ending in a comma.
                writeIrsendMethod.invoke(irdaService, irString);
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
     * Sends the code stored for the clicked button through the ConsumerIrManager.
     * The stored string holds the carrier frequency followed by the pulse pattern.
     */
    @TargetApi(23)
    private void transmitPattern(View v) {
        // Same lookup as the legacy path: the view id selects the frequency-first code string
        // built in onCreateView.
        String irString = irCodes.get(v.getId());
        // irCodes has no entry for views this fragment does not map, which yields null here. hasIr
        // is a Boolean and is unboxed, so it must have been set in onCreateView before any click arrives.
        if (irString != null && hasIr) {
            // String.split drops trailing empty strings, so the comma after the last value adds no
            // element. For "38000,546,1638," the array is [38000, 546, 1638].
            String[] stringArray = irString.split(",");
            // Element 0 is the frequency, so the pattern holds one fewer entry than the array; the
            // example gives a pattern of length 2.
            int[] pattern = new int[stringArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // The index is shifted by one to skip the frequency, so pattern[0] comes from the
                // first duration.
                pattern[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", stringArray[i + 1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier in hertz and the alternating on/off
                // durations in microseconds. NumberFormatException from parsing the frequency
                // extends IllegalArgumentException, so this catch covers it too.
                irManager.transmit(Integer.parseInt(stringArray[0]), pattern);
                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the default behaviour. All IR setup happens in onCreateView, so resuming
     * does not redo it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        // Kept in a field because onClick logs through it.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on every view creation, so the seventh-click count starts over with each new view.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);


        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the framework's fade resources through the application
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // set animation
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Only this button gets a different listener. The remote buttons below all report to this
        // fragment's onClick.
        flipperButton.setOnClickListener(new FlipperNextClickListener3(this));

        // hasIr must be assigned here, before any click. Both send paths unbox it. Below API 19
        // it is reset from the irda lookup.
        hasIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each remote button is bound to onClick, which finds its code by view id. An id bound
        // here without an irCodes entry would be ignored by the null guards.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        Button AV = (Button) rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        Button b0 = (Button) rootView.findViewById(R.id.button0);
        b0.setOnClickListener(this);

        Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);

        Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);

        Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);

        Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);

        Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);

        Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);

        Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);

        Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);

        Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);

        Button i = (Button) rootView.findViewById(R.id.index);
        i.setOnClickListener(this);

        Button ch = (Button) rootView.findViewById(R.id.Ch_list);
        ch.setOnClickListener(this);

        Button ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_Up.setOnClickListener(this);
        // The local variable names do not match the ids they look up. Only the ids matter, since
        // irCodes is keyed by them.
        Button ok_left = (Button) rootView.findViewById(R.id.volume_UP);
        ok_left.setOnClickListener(this);
        Button ok_Right = (Button) rootView.findViewById(R.id.channel_UP);
        ok_Right.setOnClickListener(this);
        Button ok_Down_Left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_Down_Left.setOnClickListener(this);

        Button ok_ok = (Button) rootView.findViewById(R.id.Ok);
        ok_ok.setOnClickListener(this);
        Button ok_Down_Right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_Down_Right.setOnClickListener(this);
        Button VolDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        VolDown.setOnClickListener(this);
        Button ChDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        ChDown.setOnClickListener(this);
        Button Ok_Down = (Button) rootView.findViewById(R.id.OK_Down);
        Ok_Down.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Every buildTransmitString call runs here, once per onCreateView. Its device checks are
        // therefore evaluated when the view is created, not on each click.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildTransmitString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.mute, buildTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));
        irCodes.put(R.id.buttonAV, buildTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0622 0157 0055 0016 0622"));

        irCodes.put(R.id.button1,
                buildTransmitString("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0619 0154 0055 0015 0E32"));

        irCodes.put(R.id.button2,
                buildTransmitString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));

        irCodes.put(R.id.button3,
                buildTransmitString("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0620 0155 0055 0016 0620"));

        irCodes.put(R.id.button4,
                buildTransmitString("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));

        irCodes.put(R.id.button5,
                buildTransmitString("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 061B 0154 0055 0016 061B"));

        irCodes.put(R.id.button6,
                buildTransmitString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0618 0154 0055 0016 0618"));

        irCodes.put(R.id.button7,
                buildTransmitString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0016 0619"));

        irCodes.put(R.id.button8,
                buildTransmitString("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));

        irCodes.put(R.id.button9,
                buildTransmitString("0000 006E 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 061C 0155 0055 0015 061C"));

        irCodes.put(R.id.button0,
                buildTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));

        irCodes.put(R.id.index,
                buildTransmitString("0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 061E 0155 0055 0016 061E"));

        irCodes.put(R.id.Ch_list,
                buildTransmitString("0000 006E 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 061C 0154 0055 0016 061C"));

        irCodes.put(R.id.volume_UP,
                buildTransmitString("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0620 0155 0055 0016 0620"));

        irCodes.put(R.id.volume_DOWN,
                buildTransmitString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0622 0156 0055 0016 0622"));

        irCodes.put(R.id.channel_UP,
                buildTransmitString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0157 0055 0015 0622"));

        irCodes.put(R.id.channel_DOWN,
                buildTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0157 0055 0015 0621"));

        irCodes.put(R.id.menu_full,
                buildTransmitString("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 061A 0154 0055 0016 0E34"));

        irCodes.put(R.id.Ok,
                buildTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0621"));

        irCodes.put(R.id.Ok_left,
                buildTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0015 0621"));

        irCodes.put(R.id.Ok_right,
                buildTransmitString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));

        irCodes.put(R.id.Ok_Up,
                buildTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0621"));

        irCodes.put(R.id.OK_Down,
                buildTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0621"));

        irCodes.put(R.id.red,
                buildTransmitString("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0016 061E"));

        irCodes.put(R.id.green,
                buildTransmitString("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));

        irCodes.put(R.id.blue,
                buildTransmitString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0621 0157 0055 0015 0621"));

        irCodes.put(R.id.yellow,
                buildTransmitString("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));

        // Devices on API 19 and later always get the ConsumerIrManager. The reflective service is
        // only looked up below API 19, and only when the "irda" service exists. This split must
        // match the one in onClick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this branch irManager is set, while writeIrsendMethod stays null and hasIr keeps
            // the value from the feature check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // getSystemService is called again inside initLegacyIrda. That method calls getClass
            // on the result, so it depends on the non-null check in the condition above.
            initLegacyIrda();
            // Below API 19 this replaces the feature flag: hasIr is true only when write_irsend
            // was found.
            hasIr = writeIrsendMethod != null;
        }

        return rootView;

    }

    // Converts a hex IR code (format word, carrier word, two burst-pair counts, then the
    // durations) into "frequency,duration,duration,..." for transmitting.
    protected String buildTransmitString(String irpString) {

        // Copied into an ArrayList because the Arrays.asList view has a fixed size, and the remove
        // and add calls below would throw UnsupportedOperationException on it. The split expects
        // single spaces between words.
        List<String> values = new ArrayList<String>(Arrays.asList(irpString.split(" ")));


        values.remove(0); //remove 0000

        // remove returns the word it takes out, so the carrier word is parsed as hex; for example
        // 0064 gives 100.
        double carrierFrequency = Integer.parseInt(values.remove(0), 16);

        // Turns the word into the frequency value. For 100 this is 1000000 / (100 * 0.241246) =
        // 1000000 / 24.1246 ≈ 41451.46.
        carrierFrequency = 1000000 / (carrierFrequency * 0.241246);

        // drop the two burst-pair counts
        values.remove(0);
        // After these four removals, index 0 holds the first duration, so the loop below converts
        // only durations and leaves the frequency out.
        values.remove(0);

        // convert the hex durations to decimal, scaled by 26 except on API 19 before 4.4.3 and
        // below API 19 on non-HTC devices
        for (int i = 0; i < values.size(); i++) {

            // The release check compares strings character by character: "4.4" and "4.4.2" sort
            // before "4.4.3", and "4.4.4" sorts after. Below API 19, only the HTC manufacturer
            // test selects the scaled branch.
            int temp;
            // On API 19 before 4.4.3, the durations are passed on as raw hex-parsed counts with no
            // scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                temp = Integer.parseInt(values.get(i), 16);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, and on HTC devices below API 19, each count is multiplied by
                // 26. For example, 0015 (21) becomes 546 and 003F (63) becomes 1638.
                temp = Integer.parseInt(values.get(i), 16) * 26;
            }
            else temp = Integer.parseInt(values.get(i), 16);

            //Add to list
            values.set(i, Integer.toString(temp));

        }
        // The frequency is added after the loop, so it is never multiplied by 26. The int cast
        // truncates, turning 41451.46 into 41451.
        values.add(0, Integer.toString((int) carrierFrequency));

        // Every value, the last included, is followed by a comma. A code with no durations would
        // come out as just the frequency and one comma, which transmitPattern turns into an empty
        // pattern.
        String irString = "";
        for (String s : values) {
            irString += s + ",";
        }

        return irString;
    }

    /**
     * Looks up the hidden "irda" system service and its write_irsend method by reflection,
     * for devices without the ConsumerIrManager.
     */
    public void initLegacyIrda() {
        // The service name "irda" is looked up; without it nothing is set up. The class of the
        // object returned is then searched for write_irsend.
        irdaService = getActivity().getSystemService("irda");
        // getClass throws NullPointerException on a null service. onCreateView only calls this
        // method after its own non-null check.
        Class<?> irdaServiceClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. If it fails,
            // writeIrsendMethod stays null and onCreateView sets hasIr to false.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Obtains the ConsumerIrManager system service.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. onCreateView calls this only
        // on API 19 and later.
        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {

        // Counted on both paths, but only the API 19+ branch checks the count and resets it.
        clickCount++;


        // The API threshold matches the one used in onCreateView, so each device uses the same path that
        // was initialised for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs whether or not a code exists for the view, since transmitPattern does its own
            // null and hasIr checks.
            transmitPattern(v);

            // Fires on every seventh click since the view was created or since the last event,
            // whether or not a code was sent: clicks 7, 14 and 21 each log one event.
            if (clickCount == 7){
                clickCount=0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, so the item id names the activity this remote is shown in.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");

                // Logged under the predefined join_group event name, with the two parameters built
                // above.
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this older path the count is never checked, so no analytics event is logged.
            sendLegacyIr(v);
        }
    }
}
