/*
 * Shows a flippable TV remote layout whose buttons send infrared commands and count presses for
 * analytics. onCreateView wires each button to this fragment and turns one hex timing string per
 * button into a "frequency,item,..." string with buildIrCommand. It stores these in patternMap by
 * view ID and sets up the transmitter for the API level. onClick then sends through
 * transmitConsumerIr and ConsumerIrManager on API 19 and up. Below that it uses sendViaIrda, which
 * hands the string to a write_irsend method found by reflection. All of this state comes from
 * onCreateView, so it must run before any click.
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
 * Acts as the OnClickListener for every remote button, using the clicked view's ID as the key into
 * patternMap.
 */
public class IrRemoteFragment24 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    //ViewFlipper Properties
    View rootView;
    /**
     * Found in rootView by onCreateView and given fadeInAnimation and fadeOutAnimation, so every
     * change of the shown child fades.
     */
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Both animations are loaded on each onCreateView from the platform's fade_in and fade_out
     * resources through the application context.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    //Firebase analytics Properties
    FirebaseAnalytics analytics;
    /**
     * Reset to 0 in onCreateView and again after every 7th click on API 19+. Below API 19 it only ever
     * counts up.
     */
    int clickCount;

    // Button pattern map
    SparseArray<String> patternMap;
    // IRDA

    Object irService;
    /**
     * Set only by initIrdaService, to the service's public write_irsend(String). It stays null on
     * API 19 and up and when the lookup fails, and sendViaIrda then returns without sending.
     */
    Method writeMethod;
    // Consumer IR
    ConsumerIrManager consumerIrManager;
    // IR support
    Boolean hasIrEmitter;
    // Handle button clicks

    private void sendViaIrda(View v) {
        // Pre-API-19 send path, reached from onClick. It looks up the command built by
        // buildIrCommand for the clicked button and hands the whole string to write_irsend. A
        // missing entry, a false hasIrEmitter or a null writeMethod each make it return without
        // sending.
        String pattern = patternMap.get(v.getId());
        // Don't send a command if it doesn't exist
        if (pattern != null && hasIrEmitter && writeMethod != null) {
            // Reflection errors, including any exception thrown inside write_irsend, which arrives
            // wrapped in InvocationTargetException, are printed and swallowed. A failed send is
            // not retried.
            try {
                // The pattern string is passed as is. Below API 19, items are plain decimal counts
                // unless the manufacturer is HTC (see buildIrCommand).
                writeMethod.invoke(irService, pattern);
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
     * API 19+ send path, reached from onClick. It splits the stored command back into the carrier
     * frequency and the timing items and passes them to ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String pattern = patternMap.get(v.getId());
        // Don't send a command if it doesn't exist or we don't have an
        // IR emitter
        if (pattern != null && hasIrEmitter) {
            // Format is "frequency,pattern"
            String[] patternArray = pattern.split(",");

            // Element 0 is the frequency, so the timing array is one shorter than the split
            // result. String.split drops trailing empty strings, so the comma buildIrCommand
            // leaves at the end adds no empty item. For "41451,832,416," the split gives three
            // parts and patternInt is {832, 416}.
            int[] patternInt = new int[patternArray.length - 1];
            for (int i = 0; i < patternInt.length; i++) {
                // Shifted by one to skip the frequency. This parseInt sits outside the try below,
                // so a non-numeric item throws out of onClick.
                patternInt[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }
            try {
                // The frequency is parsed inside the try. NumberFormatException extends
                // IllegalArgumentException, so a bad frequency is caught along with any
                // IllegalArgumentException raised by transmit.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]),
                        patternInt);
                // Logged only after transmit returns, so an exception leaves no FREQ entry.
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Only defers to the superclass; the view, patternMap and transmitter set up in onCreateView
     * carry over unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call rebuilds everything below, including patternMap, the transmitter fields and
        // the click counter, so recreating the view resets all IR and analytics state.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        //<---ViewFlipper Objects--->
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        //defining the fading animations of the view Flipper
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener object rather than this fragment, and it has no
        // patternMap entry.
        flipButton.setOnClickListener(new IrRemoteFragment24FlipperListener(this));
        // Both send paths check this flag, so nothing is transmitted on devices without
        // FEATURE_CONSUMER_IR (below API 19, without write_irsend).
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // All 29 buttons below share this fragment as their listener, and each one gets a
        // patternMap entry further down under the same view ID. Listeners are attached before
        // patternMap is filled. This works because clicks are delivered on the main thread only
        // after onCreateView returns.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button Number0 = (Button) rootView.findViewById(R.id.button0);
        Number0.setOnClickListener(this);
        Button Number1 = (Button) rootView.findViewById(R.id.button1);
        Number1.setOnClickListener(this);
        Button Number2 = (Button) rootView.findViewById(R.id.button2);
        Number2.setOnClickListener(this);
        Button Number3 = (Button) rootView.findViewById(R.id.button3);
        Number3.setOnClickListener(this);
        Button Number4 = (Button) rootView.findViewById(R.id.button4);
        Number4.setOnClickListener(this);
        Button Number5 = (Button) rootView.findViewById(R.id.button5);
        Number5.setOnClickListener(this);
        Button Number6 = (Button) rootView.findViewById(R.id.button6);
        Number6.setOnClickListener(this);
        Button Number7 = (Button) rootView.findViewById(R.id.button7);
        Number7.setOnClickListener(this);
        Button Number8 = (Button) rootView.findViewById(R.id.button8);
        Number8.setOnClickListener(this);
        Button Number9 = (Button) rootView.findViewById(R.id.button9);
        Number9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_List = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_List.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button Volume_Up = (Button) rootView.findViewById(R.id.volume_UP);
        Volume_Up.setOnClickListener(this);
        Button Channel_Up = (Button) rootView.findViewById(R.id.channel_UP);
        Channel_Up.setOnClickListener(this);
        Button Ok_Left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_Left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_Right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_Right.setOnClickListener(this);
        Button Volume_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        Volume_Down.setOnClickListener(this);
        Button Channel_Down = (Button) rootView.findViewById(R.id.channel_DOWN);
        Channel_Down.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button Menu = (Button) rootView.findViewById(R.id.menu_full);
        Menu.setOnClickListener(this);
        Button Red = (Button) rootView.findViewById(R.id.red);
        Red.setOnClickListener(this);
        Button Green = (Button) rootView.findViewById(R.id.green);
        Green.setOnClickListener(this);
        Button Blue = (Button) rootView.findViewById(R.id.blue);
        Blue.setOnClickListener(this);
        Button Yellow = (Button) rootView.findViewById(R.id.yellow);
        Yellow.setOnClickListener(this);

        // Keys are view IDs and values are the comma-separated commands from buildIrCommand. Each
        // string is converted once here using the Build values of the running device, so the
        // scaling branch chosen in buildIrCommand is fixed for the life of the map.
        patternMap = new SparseArray<String>();
        // Every entry needs at least four space-separated hex tokens for buildIrCommand. A new
        // button needs both a listener above and a put here with the same ID, or its clicks send
        // nothing.
        patternMap.put(R.id.powerOnOff,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));


        patternMap.put(R.id.mute,
                buildIrCommand("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));


        patternMap.put(R.id.buttonAV,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button1,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button2,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button3,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button4,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button5,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button6,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button7,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button8,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button9,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.button0,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.index,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.Ch_list,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.volume_UP,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.volume_DOWN,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.channel_UP,
                buildIrCommand("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.channel_DOWN,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.menu_full,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.Ok,
                buildIrCommand("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.Ok_left,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.Ok_right,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.Ok_Up,
                buildIrCommand("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.OK_Down,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.red,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.green,
                buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 000F 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.blue,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        patternMap.put(R.id.yellow,
                buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));


        // Initialize the IR transmitter based on Android API level
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Runs on API 19 and up only; below that consumerIrManager stays null and only the
            // irda path is used.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // This test is the exact complement of the one above, so one of the two branches
            // always runs. Without an "irda" service, writeMethod stays null and hasIrEmitter
            // keeps the feature-check value, and sendViaIrda's writeMethod check still blocks
            // sending.
            if (getActivity().getSystemService("irda") != null) {
                // The reflective lookup is attempted only when the irda service is present.
                initIrdaService();
                // Overrides the feature check: below API 19 the emitter counts as present exactly
                // when write_irsend was found, whatever FEATURE_CONSUMER_IR reported.
                hasIrEmitter = writeMethod != null;
            }
        }
        return rootView;
    }

    // Build the pattern
    protected String buildIrCommand(String irString) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove and add calls below would throw UnsupportedOperationException. Tokens must be
        // split by single spaces, since a double space yields an empty token that parseInt
        // rejects. Fewer than four tokens make a remove(0) throw IndexOutOfBoundsException. The
        // second token is read as hex for the frequency: 0064 is 100, and (int) (1000000 / (100 *
        // .241246)) = (int) 41451.46 = 41451. A token of 0000 divides by 0.0, and the int cast
        // turns Infinity into Integer.MAX_VALUE.
        List<String> irList = new ArrayList<String>(
                Arrays.asList(irString.split(" ")));

        // Remove irCode
        irList.remove(0);

        // Parse frequency code, convert to Hz
        int frequency = (int) (1000000 / (Integer.parseInt(irList.remove(0), 16) * .241246));

        // Remove sequence counts
        irList.remove(0);
        // Once the four leading tokens are gone only timing items remain, so each loop index is an
        // item index. The frequency is put back at index 0 only after the loop.
        irList.remove(0);

        // Convert pattern items to decimal and post-process timings
        for (int i = 0; i < irList.size(); i++) {
            // Exactly one branch assigns patternItem. The first test compares RELEASE as text, so
            // "4.4.2" and also "4.4" sort before "4.4.3" and take the unscaled branch.
            int patternItem;
            // On API 19 before 4.4.3, items become plain decimal counts with no scaling.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT
                    && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Example: 0x20 stays 32 here, where the middle branch would give 832.
                patternItem = Integer.parseInt(irList.get(i), 16);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                    || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from 4.4.3 on, or below API 19 on HTC devices. Each item is
                // multiplied by 26, so 0x20 = 32 becomes 832. The HTC test only matters below API
                // 19, because API 19 and up are caught here or by the branch above.
                patternItem = Integer.parseInt(irList.get(i), 16) * 26;
            } else {
                // Other devices get plain decimal counts too
                patternItem = Integer.parseInt(irList.get(i), 16);
            }
            // set keeps the list size, so replacing the hex token with its decimal form in place
            // does not shift later indexes.
            irList.set(i, Integer.toString(patternItem));

        }

        // Add the frequency to the begin of list
        irList.add(0, Integer.toString(frequency));

        // Format as "frequency,pattern" and return
        String irCommand = "";
        // Every item, the last included, is followed by a comma, giving e.g. "41451,832,416,".
        // transmitConsumerIr relies on String.split dropping the final empty part, while
        // sendViaIrda passes the string with the comma.
        for (String s : irList) {
            irCommand += s + ",";
        }
        return irCommand;
    }

    // Initialize Irda service
    public void initIrdaService() {
        // Looks the service up again and returns early on null, leaving writeMethod unset.
        irService = getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class<?> serviceManagerClass = null;
        // The lookup runs on the service's runtime class. getMethod finds only public methods,
        // inherited ones included, taking exactly one String parameter.
        serviceManagerClass = irService.getClass();

        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // On NoSuchMethodException writeMethod keeps its previous value and the trace is
            // printed. onCreateView then reads writeMethod to set hasIrEmitter.
            writeMethod = serviceManagerClass.getMethod("write_irsend",
                    paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // Initialize consumer IR
    @TargetApi(23)
    public void initConsumerIr() {
        // Only called from onCreateView on API 19 and up. transmitConsumerIr uses the result
        // whenever hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Counted before the send on every API level, whether or not anything is transmitted, for
        // example for a device without an emitter.
        clickCount++;
        // One send path runs per click, chosen by the same API-level split as in onCreateView, so
        // each path only sees fields its own init set up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // The IR command goes out first, so the seventh click still transmits. One
            // "join_group" event is then logged per seven clicks and the counter restarts, so
            // clicks 7, 14 and 21 each log once.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                // item_id joins the activity's local class name with the fixed suffix "_RC_2",
                // while group_id is a fixed string.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC_2");
                bundle.putString("group_id", "Remote_Button_Clicks");
                analytics.logEvent("join_group", bundle);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            sendViaIrda(view);

    }
}
