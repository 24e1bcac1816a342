/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared pattern when one of its
 * buttons is clicked. onCreateView must run first: it inflates the view, registers this fragment
 * as the click listener, sets hasIrEmitter, converts every hex code into a comma-separated decimal
 * string keyed by button id, and chooses the transmit path from the SDK level. On API 19 and
 * above, onClick sends through ConsumerIrManager and logs an analytics event on every seventh
 * click. Below API 19 it invokes a write_irsend method, found by reflection on the "irda" system
 * service, with the whole string. Both send paths read the same irCodes map and hasIrEmitter flag.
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

public class RemoteFragment21 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Object returned by getSystemService("irda"). It is set only below API 19, and only when that
     * service is non-null; irWriteMethod is invoked on it.
     */
    Object irService;
    /**
     * Stays null unless initIrdaService finds a public write_irsend(String) on the service's
     * class. sendIrViaReflection checks it before invoking.
     */
    Method irWriteMethod;
    /**
     * Maps a clicked view's id to its pattern string from buildTransmitCode. Each of the 29
     * buttons registered in onCreateView has an entry, so a lookup returns null only for ids not
     * put here.
     */
    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIrService on API 19 and above, and used only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Boxed, and null until onCreateView runs. Both send methods unbox it, so a click arriving before onCreateView
     * would throw.
     */
    Boolean hasIrEmitter;

    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Raised on every click and reset to 0 both in onCreateView and after each analytics event.
     */
    int clickCount;

    /**
     * Obtained in onCreateView. It is only used on the API 19+ branch of onClick.
     */
    FirebaseAnalytics analytics;

    /**
     * Sends the click's stored pattern, unchanged, through the reflected method. For example,
     * "41451,16,32," is passed as one string, trailing comma included. Nothing is sent unless a
     * pattern exists, the emitter flag is true and the method was found.
     */
    private void sendIrViaReflection(View v) {
        int id = v.getId();

        // look up the pattern
        String irPattern = irCodes.get(id);
        if (irPattern != null && hasIrEmitter && irWriteMethod != null) {

            try {
                // The three exceptions that invoke can throw are only printed, so a failed send
                // leaves the UI unchanged and the fragment keeps running.
                irWriteMethod.invoke(irService, irPattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();

            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    /**
     * Splits the stored string into a carrier frequency and a list of durations, then hands both
     * to ConsumerIrManager.transmit. It is reached from onClick on API 19 and above.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v)
    {
        int id = v.getId();

        //Lookup Pattern
        String irPattern = irCodes.get(id);
        if (irPattern != null && hasIrEmitter)
        {
            // String.split drops trailing empty strings, so the trailing comma from
            // buildTransmitCode adds no element. For example, "41451,16,32," gives three elements:
            // the frequency 41451 and the durations {16, 32}.
            String[] pattern = irPattern.split(",");
            // The first element is the frequency, so the duration array is one shorter than the
            // split result and is filled from index 1.
            int[] newPattern = new int[pattern.length - 1];
            for (int i = 0; i < newPattern.length; i++)
            {
                newPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try{
                // NumberFormatException is a subclass of IllegalArgumentException, so a frequency
                // that fails to parse is caught here along with any IllegalArgumentException from
                // transmit.
                int freq = Integer.parseInt(pattern[0]); //extract the frequency from the first index of the array
                consumerIrManager.transmit(freq, newPattern);
                // Logged only when transmit returns without throwing.
                Log.d("FREQ", pattern[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }

        else
            {
            hasIrEmitter.booleanValue();
        }
    }

    /**
     * The order of the steps matters. The flag is set before the codes are built, and the service
     * is chosen last, so that the flag can be overwritten below API 19. The map is filled after
     * the listeners are registered, but before the method returns, so it is complete before any
     * click can be delivered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The analytics instance and the click count are set up each time the view is created.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades are applied to the flipper, so every change of its shown child fades out the
        // old child and fades in the new one.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new ThirdFlipperNextClickListener(RemoteFragment21.this));

        // Must run before any click unboxes it; below API 19 the irda branch below sets it again.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button button_mute = (Button) rootView.findViewById(R.id.mute);
        button_mute.setOnClickListener(this);

        Button button_power_onOff = (Button) rootView.findViewById(R.id.powerOnOff);
        button_power_onOff.setOnClickListener(this);

        Button button_av = (Button) rootView.findViewById(R.id.buttonAV);
        button_av.setOnClickListener(this);

        Button button_0 = (Button) rootView.findViewById(R.id.button0);
        button_0.setOnClickListener(this);

        Button button_1 = (Button) rootView.findViewById(R.id.button1);
        button_1.setOnClickListener(this);

        Button button_2 = (Button) rootView.findViewById(R.id.button2);
        button_2.setOnClickListener(this);

        Button button_3 = (Button) rootView.findViewById(R.id.button3);
        button_3.setOnClickListener(this);

        Button button_4 = (Button) rootView.findViewById(R.id.button4);
        button_4.setOnClickListener(this);

        Button button_5 = (Button) rootView.findViewById(R.id.button5);
        button_5.setOnClickListener(this);

        Button button_6 = (Button) rootView.findViewById(R.id.button6);
        button_6.setOnClickListener(this);

        Button button_7 = (Button) rootView.findViewById(R.id.button7);
        button_7.setOnClickListener(this);

        Button button_8 = (Button) rootView.findViewById(R.id.button8);
        button_8.setOnClickListener(this);

        Button button_9 = (Button) rootView.findViewById(R.id.button9);
        button_9.setOnClickListener(this);

        Button button_index = (Button) rootView.findViewById(R.id.index);
        button_index.setOnClickListener(this);

        Button button_ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        button_ch_list.setOnClickListener(this);

        Button button_ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        button_ok_up.setOnClickListener(this);

        Button button_volume_up = (Button) rootView.findViewById(R.id.volume_UP);
        button_volume_up.setOnClickListener(this);

        Button button_channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        button_channel_up.setOnClickListener(this);

        Button button_ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        button_ok_left.setOnClickListener(this);

        Button button_ok = (Button) rootView.findViewById(R.id.Ok);
        button_ok.setOnClickListener(this);

        Button button_ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        button_ok_right.setOnClickListener(this);

        Button button_vol_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        button_vol_down.setOnClickListener(this);

        Button button_channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        button_channel_down.setOnClickListener(this);

        Button button_ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        button_ok_down.setOnClickListener(this);

        Button button_menu_full = (Button) rootView.findViewById(R.id.menu_full);
        button_menu_full.setOnClickListener(this);

        Button button_red = (Button) rootView.findViewById(R.id.red);
        button_red.setOnClickListener(this);

        Button button_green = (Button) rootView.findViewById(R.id.green);
        button_green.setOnClickListener(this);

        Button button_blue = (Button) rootView.findViewById(R.id.blue);
        button_blue.setOnClickListener(this);

        Button button_yellow = (Button) rootView.findViewById(R.id.yellow);
        button_yellow.setOnClickListener(this);

        // Each code is converted once, here, using the device's SDK level, release and
        // manufacturer at that moment. The send path then only splits and parses the stored
        // string.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.mute, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.buttonAV, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.button1, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button2, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button3, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button4, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button5, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button6, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button7, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button8, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button9, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.button0, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.index, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ch_list, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.volume_UP, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.volume_DOWN, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.channel_UP, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.channel_DOWN, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.menu_full, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok_left, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok_right, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.Ok_Up, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.OK_Down, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.red, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.green, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.blue, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.yellow, buildTransmitCode("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        // API 19 and above always uses ConsumerIrManager. Below API 19 the irda service is used
        // only when it exists; otherwise no send path is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIrService();
        }
        else
            {
            // Below API 19 the irda service is looked up only when it exists, and the flag then
            // says whether write_irsend was found.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (getActivity().getSystemService("irda") != null))
            {
                initIrdaService();
                hasIrEmitter = irWriteMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Turns a space-separated hex code into "freq,d1,d2,...," in decimal. The first token is
     * dropped, the second is parsed as hex into freq, and the third and fourth are dropped. Every
     * remaining token becomes a decimal count, scaled or unscaled depending on the device, and the
     * computed frequency value is placed first.
     */
    protected String buildTransmitCode(String irPattern)
    {

        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it.
        List<String> lst = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        lst.remove(0); // Initial necessities
        // After the first removal, index 0 holds the second token, parsed in base 16. For example,
        // a token "0064" gives freq 100.
        int freq = Integer.parseInt(lst.remove(0), 16);
        lst.remove(0); // Preburst count
        lst.remove(0); // Postburst count
        // Each remaining token is replaced in place at the same index, so the order of the pulses
        // is kept.
        for (int i = 0; i < lst.size(); i++)
        {

            // Only two of the three branches assign Val. The unscaled branch below API 19 writes
            // its value directly and continues, so it skips the common set at the end of the loop.
            int Val;

            // On API 19 before 4.4.3, each value is only converted from hex to decimal, with no
            // scaling. For example, "0010" becomes "16".
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // Build.VERSION.RELEASE.compareTo is a string comparison. A release of "4.4" sorts
                // before "4.4.3" because it is a prefix, so it takes this unscaled branch; "4.4.4"
                // sorts after and does not. On any SDK above 19, both this test and the one below
                // fail, so every value is multiplied by 26.
                Val = Integer.parseInt(lst.get(i), 16);
            }
            else
                {
                // Below API 19 on non-HTC devices, tokens also become plain decimal counts, with
                // no scaling.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) // values stay unscaled
                {
                    lst.set(i, Integer.toString(Integer.parseInt(lst.get(i), 16)));
                    continue;
                }
                // On API 19 from 4.4.3 and above, and on HTC devices below API 19, each hex count
                // is multiplied by 26. For example, "0010" is 16, giving 416.
                Val = Integer.parseInt(lst.get(i), 16) * 26;
            }
            // The scaled or API 19 value replaces the hex token as a decimal string.
            lst.set(i, Integer.toString(Val));
        }

        // Compute frequency coefficient for conversion
        double freqForMicro = 0.241246;
        // Worked example: with freq 100, 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
        // 41451.46, which truncates to 41451. A freq of 0 makes the divisor 0.0, so the division
        // gives Infinity and the int cast yields Integer.MAX_VALUE.
        int val = (int) (1000000/(freq * freqForMicro));
        // Inserted at index 0 so that transmitConsumerIr reads it as pattern[0].
        lst.add(0, Integer.toString(val));

        String result = "";
        // Every element, the last one included, is followed by a comma. The split in
        // transmitConsumerIr discards the resulting empty tail.
        for (String s : lst)
        {
            result += s + ",";
        }
        return result;
    }


    /**
     * Requires getSystemService("irda") to be non-null, or getClass throws. onCreateView calls it
     * only after checking that.
     */
    public void initIrdaService()
    {
        irService = getActivity().getSystemService("irda");
        Class<?> c = irService.getClass();
        Class<?>[] methodCString = {String.class};
        try {
            // getMethod finds only public methods, inherited ones included. If there is none with
            // this name and a single String parameter, the exception is printed, irWriteMethod
            // keeps its previous value, and onCreateView then derives hasIrEmitter from it.
            irWriteMethod = c.getMethod("write_irsend", methodCString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the platform IR manager. Whether sending proceeds depends on hasIrEmitter, which
     * comes from the consumerir feature check, not from this lookup.
     */
    @TargetApi(23)
    public void initConsumerIrService()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every registered remote button routes here, and the send path is chosen from the SDK level
     * again on each click.
     */
    @Override
    public void onClick(View v)
    {
        // Counted before dispatch, on every SDK level.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitConsumerIr(v);
            // Every seventh click logs one event and restarts the count. For example, 14 clicks
            // log two events and 13 log one. Below API 19 clicks are counted but never logged, and
            // onCreateView resets the count to 0.
            if (clickCount == 7)
            {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the name from getActivity().getLocalClassName() with "_RC" appended.
                bundle.putString("item_id",getActivity().getLocalClassName()+"_RC");
                // The bundle carries the group id and the activity-based item id, and is logged
                // under the event name "join_group".
                this.analytics.logEvent("join_group", bundle);
            }
        }
        else
            {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            {
                // Below API 19 the whole pattern string goes to the reflected method, and no
                // analytics event is logged.
                sendIrViaReflection(v);
            }
        }

    }

    /**
     * Only delegates to the superclass. The IR service, codes and flag set in onCreateView are
     * reused as they are after a resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
