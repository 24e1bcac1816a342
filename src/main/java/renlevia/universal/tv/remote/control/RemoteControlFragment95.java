/*
 * Shows a remote-control layout inside a view flipper and sends a fixed infrared code for each key
 * button. onCreateView inflates the layout, routes every key button to this fragment's onClick,
 * and converts each hex code string with convertIrPattern into a comma-separated decimal pattern
 * stored by button id. It then prepares a sender: a ConsumerIrManager on API 19+, or a reflected
 * write method on an "irda" system service below it. onClick picks transmitConsumerIr or
 * sendViaIrda with the same API check, and transmitConsumerIr splits the stored string back into a
 * frequency and an int pattern. The code map, hasIrBlaster and the sender objects are set only in
 * onCreateView, so clicks depend on it having run first, and on API 19+ every seventh click also
 * logs a Firebase Analytics event.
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
import androidx.fragment.app.Fragment;

/**
 * Implements OnClickListener itself, so a single onClick serves all key buttons and the clicked
 * view's id selects the code to send.
 */
public class RemoteControlFragment95 extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and returned as the fragment's view; every button lookup goes through
     * it.
     */
    View rootView = null;
    /**
     * The flipper switches between screens of the layout using the fade animations below;
     * flipperButton is the only button here whose clicks never reach onClick.
     */
    ViewFlipper viewFlipper;
    Button flipperButton;

    // IR availability and the legacy irda service
    Boolean hasIrBlaster;
    /**
     * Object returned by getSystemService("irda") and the target on which irWriteMethod is
     * invoked; only initIrdaSender sets it, so it stays null on API 19+.
     */
    Object irService;
    /**
     * Reflected public write_irsend(String) of that service; when the lookup fails it stays null,
     * and onCreateView then turns hasIrBlaster off.
     */
    Method irWriteMethod;

    // consumer_ir
    ConsumerIrManager consumerIrManager;

    /**
     * Keys are button view ids. Each value is the output of convertIrPattern: the decimal
     * frequency first, then the durations, each followed by a comma. It is filled once in onCreateView.
     */
    SparseArray<String> irCodesByButtonId;

    /**
     * Counts clicks handled by onClick; onCreateView sets it to 0, and on API 19+ it goes back to
     * 0 after each seventh click.
     */
    int clickCount;
    /**
     * Fetched in onCreateView and used only by onClick for the every-seventh-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Loaded from the platform's fade_in and fade_out resources and set as the flipper's in and
     * out animations.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Used only below API 19. The whole converted string, trailing comma included, goes to the
     * reflected write method. A button without a code, or a device without the IR service or its
     * write method, sends nothing. Reflection failures are logged and the click is otherwise
     * dropped.
     */
    private void sendViaIrda(View view) {
        // Looked up by the clicked view's id; a view with no entry yields null and the method
        // sends nothing.
        String irCode = irCodesByButtonId.get(view.getId());

        // All three must hold: a stored code, the flag (below API 19 it means write_irsend was
        // found), and a non-null reflected method.
        if (irCode != null && hasIrBlaster && irWriteMethod != null) {
            try {
                // The string goes out exactly as stored, shaped like "41451,546,546," with its
                // trailing comma.
                irWriteMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                // InvocationTargetException wraps whatever write_irsend itself threw; like the
                // other two, it is only printed.
                ex.printStackTrace();
            }
        } else {
            if (!hasIrBlaster) {
                // no IR emitter: nothing is sent
            }
        }
    }

    /**
     * TargetApi only silences lint. Every caller checks SDK_INT >= Build.VERSION_CODES.KITKAT at runtime.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        // Same lookup as in sendViaIrda; a view without an entry sends nothing.
        String irCode = irCodesByButtonId.get(view.getId());

        if (irCode != null && hasIrBlaster) {
            // String.split drops trailing empty strings, so the trailing comma added by
            // convertIrPattern adds no empty element; "41451,546,546," splits into three parts.
            String[] irCodeSplitted = irCode.split(",");

            // Part 0 is the frequency, so the pattern is one shorter than the split; with three
            // parts it holds two durations, taken from parts 1 and 2.
            int[] pattern = new int[irCodeSplitted.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Durations are parsed as decimal, matching what convertIrPattern wrote, so their
                // scale is whatever that method chose for this device.
                pattern[i] = Integer.parseInt(irCodeSplitted[i + 1]);
                Log.d("PATTERN", irCodeSplitted[i + 1]);
            }

            try {
                // The frequency is parsed from part 0 only here; an IllegalArgumentException from
                // transmit is printed and the click ends there.
                consumerIrManager.transmit(Integer.parseInt(irCodeSplitted[0]), pattern);
                // Logged only after transmit returns, so a missing FREQ line follows an exception
                // from transmit.
                Log.d("FREQ", irCodeSplitted[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrBlaster) {
                // no IR emitter: nothing is sent
            }
        }
    }

    /**
     * Adds nothing to the superclass; the IR setup from onCreateView is not redone when the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Fetched with the fragment's context, so the fragment must be attached when the view is
        // created.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A recreated view restarts the seventh-click count from zero.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded with the application context rather than the fragment's.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button gets a listener of its own, built with this fragment, so its clicks
        // skip onClick and send no IR code.
        flipperButton.setOnClickListener(new NextFlipListener2(this));

        // First value of the flag comes from the consumer IR platform feature; below API 19 it can
        // be replaced after the irda lookup further down.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // From here on each key button is sent to this fragment's onClick; the code it sends is
        // chosen there by its id.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);


        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        // Filled before the view is returned, and clicks arrive on the main thread only after onCreateView
        // returns, so no click sees a partial map. Every button wired above has an entry here.
        irCodesByButtonId = new SparseArray<String>();

        // Every code is converted once here, so the device-dependent duration scaling in
        // convertIrPattern is fixed when the view is created.
        irCodesByButtonId.put(R.id.powerOnOff, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodesByButtonId.put(R.id.mute, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0E39"));
        irCodesByButtonId.put(R.id.buttonAV, convertIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0672 0155 0055 0016 0672"));

        // Digits are put as button1 to button9 and then button0; order does not matter because
        // SparseArray keys entries by view id.
        irCodesByButtonId.put(R.id.button1, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E43"));
        irCodesByButtonId.put(R.id.button2, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E44"));
        irCodesByButtonId.put(R.id.button3, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0155 0055 0016 0676"));
        irCodesByButtonId.put(R.id.button4, convertIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0155 0055 0015 0E45"));
        irCodesByButtonId.put(R.id.button5, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E42"));
        irCodesByButtonId.put(R.id.button6, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0016 0E46"));
        irCodesByButtonId.put(R.id.button7, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E46"));
        irCodesByButtonId.put(R.id.button8, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0016 0678"));
        irCodesByButtonId.put(R.id.button9, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0675 0155 0055 0016 0E40"));
        irCodesByButtonId.put(R.id.button0, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3D"));

        irCodesByButtonId.put(R.id.index, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irCodesByButtonId.put(R.id.Ch_list, convertIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));

        // Volume and channel keys each map to their own converted code, looked up by id like every
        // other key.
        irCodesByButtonId.put(R.id.volume_UP, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0675 0155 0055 0016 0675"));
        irCodesByButtonId.put(R.id.volume_DOWN, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0676 0156 0055 0015 0676"));
        irCodesByButtonId.put(R.id.channel_UP, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3B"));
        irCodesByButtonId.put(R.id.channel_DOWN, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0E45"));

        irCodesByButtonId.put(R.id.menu_full, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));

        // The OK key and its four direction neighbours each get their own code; Ok_Up and OK_Down
        // differ in case only in their ids.
        irCodesByButtonId.put(R.id.Ok, convertIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0677 0157 0055 0015 0677"));
        irCodesByButtonId.put(R.id.Ok_left, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));

        irCodesByButtonId.put(R.id.Ok_right, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0676 0156 0055 0016 0676"));
        irCodesByButtonId.put(R.id.Ok_Up, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
        irCodesByButtonId.put(R.id.OK_Down, convertIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0155 0055 0016 0E43"));

        // The four colour keys are wired like the others and looked up by id on click.
        irCodesByButtonId.put(R.id.red, convertIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        irCodesByButtonId.put(R.id.green, convertIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        irCodesByButtonId.put(R.id.blue, convertIrPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066D 0154 0055 0016 066D"));
        irCodesByButtonId.put(R.id.yellow, convertIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));

        // On API 19+ the ConsumerIrManager is fetched even without the IR feature. Below 19 the
        // irda service is looked up only when it exists, and the flag then says whether the write
        // method was found; otherwise sendViaIrda stops at its hasIrBlaster check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs even when hasIrBlaster is false; transmitConsumerIr checks the flag before it
            // uses the manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The irda service is fetched here and again inside initIrdaSender; this check keeps
            // initIrdaSender from calling getClass on null.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaSender();
                // From here the flag means write_irsend was found, whatever the platform feature
                // said; without an irda service the feature value stays.
                hasIrBlaster = irWriteMethod != null;
            }
        }

        // By this point the map and sender are set, so any click on the returned view finds them.
        return rootView;
    }

    /**
     * Converts a space-separated hex IR code into a comma-separated pattern:
     * the carrier frequency first, then the burst durations. On API 19 before
     * 4.4.3 the durations are written as decimal counts, on later API 19+ or HTC
     * devices they are multiplied by 26; on other devices they are decimal counts.
     */
    protected String convertIrPattern(String irdaString) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and the removals below need
        // a resizable list. Words must be separated by single spaces; a double space leaves an
        // empty word, which makes parseInt throw NumberFormatException.
        List<String> items = new ArrayList<String>(Arrays.asList(irdaString
                .split(" ")));
        // An input of fewer than four words makes one of these removals throw
        // IndexOutOfBoundsException.
        items.remove(0); // remove leading "0000"

        // carrier frequency word
        int frequency = Integer.parseInt(items.remove(0), 16);

        // The frequency word is already removed, so the two words dropped here are the third and
        // fourth of the input, and every word left after them is a duration.
        items.remove(0); // header word, not used
        items.remove(0); // header word, not used

        // Rewrites each duration word in place. For example, "0015" becomes 21 on API 19 before
        // 4.4.3, and 546 (21 × 26) on later API 19+ or on HTC. The 4.4.3 check comes first, so an
        // HTC device there gets the unscaled value. On any other device the word becomes its
        // unscaled decimal value.
        for (int i = 0; i < items.size(); i++) {
            int inMicroseconds;
            // RELEASE is compared as a string: "4.4.2" and "4.4" sort before "4.4.3", while
            // "4.4.3" and "4.4.4" do not, so only the latter keep the ×26 scaling.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                inMicroseconds = Integer.parseInt(items.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                inMicroseconds = Integer.parseInt(items.get(i), 16) * 26;
            } else {
                // value is only turned into decimal
                inMicroseconds = Integer.parseInt(items.get(i), 16);
            }
            // The list keeps its order and size; each hex word is replaced by its decimal string.
            items.set(i, Integer.toString(inMicroseconds));
        }

        // Worked example: a frequency word of 0x64 (100) gives 100 × 0.241246 = 24.1246, and
        // 1000000 / 24.1246 ≈ 41451.3, cut to 41451 by the int cast. A frequency word of 0 gives a
        // double infinity, which the cast turns into Integer.MAX_VALUE.
        int count = 1000000;
        double carrierPeriod = frequency * 0.241246;
        // Inserted at index 0 so the frequency comes before the durations, the order
        // transmitConsumerIr reads.
        items.add(0, Integer.toString((int) (count / carrierPeriod)));

        // Every element, the last one too, gets a trailing comma; transmitConsumerIr's split drops
        // the empty field after it, and sendViaIrda passes the string unchanged.
        String ir_String = "";
        for (String s : items) {
            ir_String += s + ",";
        }
        return ir_String;
    }

    /**
     * Called only below API 19 and only after getSystemService("irda") returned non-null;
     * irService comes from a fresh lookup of the same service.
     */
    public void initIrdaSender() {
        irService = getActivity().getSystemService("irda");
        Class<?> irServiceClass = irService.getClass();

        // getMethod matches the exact parameter list, here one String, and finds only public
        // methods, inherited ones included.
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            irWriteMethod = irServiceClass.getMethod("write_irsend", paramTypes);

        } catch (NoSuchMethodException e) {
            // On failure irWriteMethod keeps its previous value, null unless an earlier run set
            // it, and onCreateView then sets hasIrBlaster from it.
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE; the cast expects a
        // ConsumerIrManager, and a null result stays null.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        // Counted before the API branch, so clicks below API 19 increase it as well, but only the
        // API 19+ branch resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Example: clicks one to six only transmit; the seventh transmits, then logs one
            // JOIN_GROUP event and sets the count back to 0.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name plus "_RC", so events from
                // different host activities stay apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This path sends through the reflected irda method and logs no analytics event.
            sendViaIrda(v);
        }
    }


}
