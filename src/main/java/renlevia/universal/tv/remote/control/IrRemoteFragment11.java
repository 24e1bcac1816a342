/*
 * Maps each key button of a two-page flipping remote layout to an infrared code and sends that
 * code when the key is tapped. onCreateView registers the fragment as click listener on every key
 * and records whether the device reports an IR emitter. It runs each hex code string through
 * buildIrPattern into a decimal comma list keyed by view id. By API level it then fetches either
 * the ConsumerIrManager or, below API 19, a reflected write_irsend method on the "irda" service.
 * onClick splits on the same API level to send through transmitIr or sendLegacy, and on API 19 and
 * later logs an analytics event on every seventh press, all using fields that onCreateView fills
 * before its returned view can deliver a click.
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
 * Acts as the click listener for every remote key, so all key presses arrive at onClick and are
 * told apart only by view id.
 */
public class IrRemoteFragment11 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Keyed by view id; each value is the output of buildIrPattern: the decimal carrier frequency
     * first, then decimal durations, each followed by a comma, the last one included.
     */
    SparseArray<String> irCodes;
    /**
     * Starts as the system feature check in onCreateView; below API 19 with an "irda" service
     * present it is replaced by whether write_irsend was found. Both send paths read it unboxed,
     * so it must be set before the first click.
     */
    Boolean hasIrEmitter;
    /**
     * Set only below API 19, by useIrdaService; it is the receiver object for writeIrsendMethod.
     */
    Object irService;
    /**
     * Stays null on API 19 and later, or when the lookup fails, and sendLegacy then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Set only on API 19 and later, by useConsumerIr; transmitIr uses it only after checking
     * hasIrEmitter.
     */
    ConsumerIrManager consumerIrManager;

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts key presses for the analytics batch in onClick; set to 0 in onCreateView and again
     * after each seventh press on API 19 and later.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Pre-API-19 path: hands the whole stored string to the reflected write_irsend method in one
     * call without splitting it, so the service gets the frequency and every duration as one comma
     * list, trailing comma included.
     */
    private void sendLegacy(View v) {
        String pattern = irCodes.get(v.getId());

        // writeIrsendMethod is null on API 19 and later and when the lookup failed, so in those
        // cases this path does not reach invoke.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Any failure of the reflected call, including an exception thrown inside the
                // service and wrapped in InvocationTargetException, is only printed; the key press
                // then has no other effect.
                writeIrsendMethod.invoke(irService, pattern);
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
     * API 19+ path: turns the stored comma list back into the carrier frequency and an int array
     * of durations and passes both to ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitIr(View v) {
        String pattern = irCodes.get(v.getId());
        // A view id with no table entry, or a device without the consumer IR feature, sends
        // nothing. hasIrEmitter is set in onCreateView before any key can be clicked.
        if (pattern != null && hasIrEmitter) {
            // The trailing comma from buildIrPattern yields no final empty token because
            // String.split drops trailing empty strings. Example: "41451,416,208," gives three
            // tokens, frequency 41451 and two durations.
            String[] otherPattern = pattern.split(",");
            // One slot fewer than the tokens, since token 0 is the frequency; for the example
            // above the array becomes {416, 208}.
            int[] irFreqPattern = new int[otherPattern.length - 1];
            for (int i = 0; i < irFreqPattern.length; i++) {
                // This expects decimal text, which buildIrPattern writes on every level.
                irFreqPattern[i] = Integer.parseInt(otherPattern[i + 1]);
                Log.d("PATTERN", otherPattern[i + 1]);
            }
            try {
                // Parsing the frequency sits inside the try, so a bad number here
                // (NumberFormatException is an IllegalArgumentException) is caught along with a
                // rejected transmit; both are only printed.
                consumerIrManager.transmit(Integer.parseInt(otherPattern[0]), irFreqPattern);
                Log.d("FREQ", otherPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Each call resets the click counter, so a recreated view starts a fresh batch of seven
        // presses.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the application context and applied to every page change of
        // the flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener object, is not registered on this fragment and has
        // no irCodes entry.
        flipButton.setOnClickListener(new IrRemoteFragment11NextClickListener(this));

        // Checked through the package manager; on API 19 and later this value alone gates
        // transmitIr.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Every key registered below on this fragment has a matching entry put into irCodes
        // further down, so onClick finds a code for each of them.
        Button muteButton = (Button) rootView.findViewById(R.id.mute);
        muteButton.setOnClickListener(this);
        Button on_offButton = (Button) rootView.findViewById(R.id.powerOnOff);
        on_offButton.setOnClickListener(this);


        Button AvButtton = (Button) rootView.findViewById(R.id.buttonAV);
        AvButtton.setOnClickListener(this);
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
        Button button_CH_LIST = (Button) rootView.findViewById(R.id.Ch_list);
        button_CH_LIST.setOnClickListener(this);
        Button button_OK_UP = (Button) rootView.findViewById(R.id.Ok_Up);
        button_OK_UP.setOnClickListener(this);


        Button button_Volume_UP1 = (Button) rootView.findViewById(R.id.volume_UP);
        button_Volume_UP1.setOnClickListener(this);


        Button button_CH_UP = (Button) rootView.findViewById(R.id.channel_UP);
        button_CH_UP.setOnClickListener(this);
        Button button_Volume_left = (Button) rootView.findViewById(R.id.Ok_left);
        button_Volume_left.setOnClickListener(this);
        Button buttonOK = (Button) rootView.findViewById(R.id.Ok);
        buttonOK.setOnClickListener(this);
        Button button_Volume_Right = (Button) rootView.findViewById(R.id.Ok_right);
        button_Volume_Right.setOnClickListener(this);
        Button button_Volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        button_Volume_DOWN.setOnClickListener(this);
        Button button_Ch_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        button_Ch_DOWN.setOnClickListener(this);
        Button Ok_DOWN = (Button) rootView.findViewById(R.id.OK_Down);
        Ok_DOWN.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);
        Button Red = (Button) rootView.findViewById(R.id.red);
        Red.setOnClickListener(this);
        Button Green = (Button) rootView.findViewById(R.id.green);
        Green.setOnClickListener(this);
        Button Blue = (Button) rootView.findViewById(R.id.blue);
        Blue.setOnClickListener(this);
        Button Yellow = (Button) rootView.findViewById(R.id.yellow);
        Yellow.setOnClickListener(this);

        // Filled after the listeners are set, which works because no click can arrive until the
        // returned view is on screen.
        irCodes = new SparseArray<>();
        // Each string is converted once here, so the duration units chosen by buildIrPattern
        // depend on the device's API level and release at creation time.
        irCodes.put(R.id.powerOnOff, buildIrPattern(
                "0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0041 0015 05FD 0156 0056 0016 05FD"));

        irCodes.put(R.id.mute, buildIrPattern(
                "0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));

        irCodes.put(R.id.buttonAV, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0016 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0016 0015 0041 0015 0040 0015 0041 0015 003F 0016 05FB 0157 0056 0016 05FB"));

        irCodes.put(R.id.button1, buildIrPattern(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FE 0156 0055 0015 0E4F"));

        irCodes.put(R.id.button2, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 0016 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0016 0016 0040 0016 0016 0015 0017 0015 0016 0016 0015 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 05FB 0156 0056 0015 0E4C"));

        irCodes.put(R.id.button3, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0015 0016 0040 0015 0040 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 05FA 0156 0056 0015 0E4B"));

        irCodes.put(R.id.button4, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));


        irCodes.put(R.id.button5, buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E48"));


        irCodes.put(R.id.button6, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));


        irCodes.put(R.id.button7, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));


        irCodes.put(R.id.button8, buildIrPattern(
                "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0155 0055 0015 0E44"));


        irCodes.put(R.id.button9, buildIrPattern(
                "0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0016 0015 0017 0015 0016 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 05FB 0156 0056 0015 0E4D"));

        irCodes.put(R.id.button0, buildIrPattern(
                "0000 006D 0022 0002 0157 00AC 0016 0016 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0015 0016 0016 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0015 0016 0016 0040 0016 0015 0016 0015 0015 0016 0015 0041 0015 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 05FB 0156 0056 0015 0E4C"));

        irCodes.put(R.id.index, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E49"));

        irCodes.put(R.id.Ch_list, buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0041 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0041 0015 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0015 0E49"));
        irCodes.put(R.id.volume_UP, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47"));

        irCodes.put(R.id.volume_DOWN, buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));

        irCodes.put(R.id.channel_UP, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 05FB 0156 0055 0015 0E48"));


        irCodes.put(R.id.channel_DOWN, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0015 0041 0015 0017 0015 0041 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0055 0015 0E4A"));

        irCodes.put(R.id.menu_full, buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0015 0040 0015 0041 0015 0040 0015 0041 0015 0040 0015 05FA 0156 0055 0015 0E4A"));

        irCodes.put(R.id.Ok, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 05FA 0156 0055 0015 0E49"));

        irCodes.put(R.id.Ok_left, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 05FA 0156 0055 0015 0E4A"));

        irCodes.put(R.id.Ok_right, buildIrPattern(
                "0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 0016 0016 0016 0016 003F 0016 0016 0015 0041 0015 0015 0016 003F 0016 05FA 0156 0056 0015 0E4A"));


        irCodes.put(R.id.Ok_Up, buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FA 0156 0055 0015 0E49"));


        irCodes.put(R.id.OK_Down, buildIrPattern(
                "0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0015 0016 0016 0015 0017 0015 0016 0016 0015 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 05FB 0156 0056 0015 0E4D"));


        irCodes.put(R.id.red, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));

        irCodes.put(R.id.green, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0157 0054 0016 05F9"));

        irCodes.put(R.id.blue, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        irCodes.put(R.id.yellow, buildIrPattern(
                "0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        // From API 19 the manager is fetched whether or not an emitter exists. transmitIr checks
        // hasIrEmitter before using it. Below API 19 the reflective service is looked up only when
        // the "irda" service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this path hasIrEmitter keeps the package manager result unchanged.
            useConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            useIrdaService();
            // Overrides the feature check, so this path counts as having an emitter exactly when
            // the reflected method was found.
            hasIrEmitter = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Converts a space-separated hex code string into the decimal comma list the send paths read.
     * Token 0 is dropped, token 1 is read as a hex divisor for the carrier frequency, tokens 2 and
     * 3 are dropped, and every remaining token is a hex duration.
     */
    @SuppressWarnings("MagicNumber")
    protected String buildIrPattern(String pattern) {

        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and remove
        // is called on it below.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        list.remove(0);

        // After the first removal the divisor sits at index 0; removing it here leaves the two
        // tokens dropped next at the front.
        int freqDivisor = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        int i = 0;
        // Each duration's unit depends on the device: on API 19 with a release string ordering
        // below "4.4.3" by String.compareTo it stays a plain count; on later releases or API
        // levels, and on devices whose manufacturer matches the name in the check, it is
        // multiplied by 26. Example: token "0010" is 16, or 416 after the multiply.
        while (i < list.size()) {
            // below API 19 on other makers the entry becomes its plain count
            int multiplier = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 ? Integer.parseInt(list.get(i), 16) : Build.VERSION.SDK_INT >= Build
                    .VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC") ? Integer.parseInt(list.get(i),
                    16) * 26 : Integer.parseInt(list.get(i), 16);
            if (multiplier != -1) {
                // Written back in place, so the list holds decimal text from here on, which
                // transmitIr's parseInt relies on.
                list.set(i, Integer.toString(multiplier));
            }
            i++;
        }
        // Carrier frequency in whole hertz, truncated by the int cast and put in front of the
        // durations. Example: divisor "0064" is 100, 100 × 0.241246 = 24.1246, 1000000 / 24.1246 ≈
        // 41451.46, stored as 41451.
        list.add(0, Integer.toString((int) (1000000 / (freqDivisor * 0.241246))));
        // Every item is followed by a comma, the last one too; transmitIr's split ignores the
        // trailing one, while sendLegacy passes it on as it is.
        String irPattern = "";
        for (String item : list) {
            irPattern += item + ",";
        }
        return irPattern;
    }

    // Method to find the IRDA service
    @SuppressWarnings({"PrimitiveArrayArgumentToVarargsMethod", "JavaReflectionMemberAccess"})
    public void useIrdaService() {
        // Fetched again rather than taken from the caller; onCreateView calls this only after
        // seeing the service non-null, since getClass on null would throw.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // getMethod finds only public methods, here one taking a single String; on failure
            // writeIrsendMethod stays null and onCreateView then sets hasIrEmitter to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    // Method to find the IR service
    @TargetApi(23)
    public void useConsumerIr() {
        // Stored for transmitIr without a null check here; transmitIr relies on hasIrEmitter
        // instead.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View v) {

        // Counted on both API paths, but only the API 19+ branch resets it.
        clickCount++;
        // Picks the send path at click time by the same API test onCreateView used to fetch an IR
        // handle, so each path finds the handle it reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Every seventh press sends one event and starts a new batch; presses one to six send
            // none.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle group = new Bundle();
                group.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package plus "_RC", so
                // events from different hosting activities stay apart.
                group.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, group);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 presses are counted but no analytics event is ever sent and the counter
            // keeps growing.
            sendLegacy(v);

        }
    }
}
