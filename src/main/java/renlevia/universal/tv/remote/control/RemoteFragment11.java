/*
 * Shows a remote-control screen inside a view flipper and turns button taps into infrared
 * transmissions. onCreateView makes this fragment the click listener of each key button, converts
 * a fixed Pronto hex code per key with parseIrCode, and stores the result in irCodes by view id.
 * It then picks a transmitter by API level: ConsumerIrManager from API 19 up, or below that the
 * "irda" system service, reached by reflection. onClick routes each tap to transmitViaConsumerIr
 * or sendViaIrda, which look up the tapped view's string and send it. Both send paths need
 * onCreateView to have run first, since they read irCodes, hasIrEmitter and the transmitter it
 * sets up.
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
 * One onClick serves every IR key, so the tapped view's id is the only thing that selects which
 * code is sent.
 */
public class RemoteFragment11 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * The one button that is not an IR key; its clicks go to a separate listener built with this
     * fragment, not to onClick.
     */
    Button flipperButton;
    /**
     * Keyed by view id. Each value is "frequency,v1,v2,...," with a trailing comma, built once per
     * view creation in onCreateView.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed, so reading it before onCreateView has set it throws on unboxing; both send paths read it
     * unboxed.
     */
    Boolean hasIrEmitter;
    /**
     * The inflated layout, kept so onCreateView can look up every button from it and return it.
     */
    View rootView;
    /**
     * Set only by initConsumerIr on API 19 and above; below that it stays null and only
     * sendViaIrda is used.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Cross-fades between its child pages using the two animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Obtained in onCreateView and used only by onClick to log a grouped tap event.
     */
    FirebaseAnalytics analytics;
    /**
     * Taps since the view was created or since the last analytics event; onClick resets it only on
     * its API 19+ branch.
     */
    int clickCount;
    /**
     * The object returned for the "irda" service name, written only by initIrda and used as the
     * receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) method; it stays null when initIrda never ran or the
     * lookup failed, and sendViaIrda then does nothing.
     */
    Method writeIrsendMethod;

    /**
     * Send the request via the legacy "irda" system service
     *
     * @param view The View that was tapped on
     */
    private void sendViaIrda(View view) {
        // A view whose id was never put into irCodes gives null here, and the tap is dropped
        // silently.
        String slowCmd = irCodes.get(view.getId());
        if (slowCmd != null) {
            // Both checks are needed: below API 19 without an irda service, hasIrEmitter still
            // holds the feature check, and only the null test keeps the call from running without
            // a method.
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // Receives the whole comma-joined string unchanged. Below API 19 its values
                    // are unscaled decimal counts, except on HTC devices, where they are already
                    // scaled by 26.
                    writeIrsendMethod.invoke(irdaService, slowCmd);
                } catch (IllegalArgumentException e) {
                    // A failed reflective call is only printed; the tap is lost and nothing is
                    // retried or shown to the user.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Send the request via the Consumer IR API
     *
     * @param view The View that was tapped on
     */
    @TargetApi(23)
    private void transmitViaConsumerIr(View view) {
        // Same lookup as the irda path; keys with no code send nothing.
        String slowCmd = irCodes.get(view.getId());
        if (slowCmd != null) {
            if (hasIrEmitter) {
                // split drops the trailing empty piece left by the final comma, so values holds
                // the frequency followed by exactly the durations: "38028,572,1118," gives three
                // values.
                String[] values = slowCmd.split(",");
                // One slot fewer than values, because index 0 is the carrier frequency rather than
                // a duration; the example above gives a pattern of two.
                int[] pattern = new int[values.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    // Offset by one to skip the frequency; each entry is a decimal string already
                    // scaled or left unscaled by parseIrCode.
                    pattern[i] = Integer.parseInt(values[i + 1]);

                    Log.d("PATTERN", values[i + 1]);
                }
                try {
                    // The frequency goes out in Hz exactly as parseIrCode computed it; an
                    // IllegalArgumentException from this call is printed and the tap is dropped.
                    consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);

                    Log.d("FREQ", values[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only forwards to the base class; all IR state comes from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());

        // Each new view starts the analytics tap count from zero.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        // Both animations are the platform's built-in fade resources, set once as the flipper's in
        // and out transitions, so every page change cross-fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);



        // This listener is not the fragment itself, so flipper taps never reach onClick, never
        // transmit and never count toward analytics.
        flipperButton.setOnClickListener(new FlipperNextClickListener5(this));
        // Checked before the codes are built and before init*, since both send paths depend on
        // it; below 19 the irda setup sets it again.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");





        // Each IR key is wired to this fragment; a new key needs both a setOnClickListener call
        // here and an irCodes entry further down, or its taps send nothing.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        Button onOff = (Button) rootView.findViewById(R.id.powerOnOff);
        Button AV = (Button) rootView.findViewById(R.id.buttonAV);


        mute.setOnClickListener(this);
        onOff.setOnClickListener(this);
        AV.setOnClickListener(this);

        Button num0 = (Button) rootView.findViewById(R.id.button0);
        Button num1 = (Button) rootView.findViewById(R.id.button1);
        Button num2 = (Button) rootView.findViewById(R.id.button2);
        Button num3 = (Button) rootView.findViewById(R.id.button3);
        Button num4 = (Button) rootView.findViewById(R.id.button4);
        Button num5 = (Button) rootView.findViewById(R.id.button5);
        Button num6 = (Button) rootView.findViewById(R.id.button6);
        Button num7 = (Button) rootView.findViewById(R.id.button7);
        Button num8 = (Button) rootView.findViewById(R.id.button8);
        Button num9 = (Button) rootView.findViewById(R.id.button9);


        num0.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);


        Button index = (Button) rootView.findViewById(R.id.index);
        Button CH_LIST = (Button) rootView.findViewById(R.id.Ch_list);


        index.setOnClickListener(this);
        CH_LIST.setOnClickListener(this);

        Button oK_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        Button updChannel = (Button) rootView.findViewById(R.id.channel_UP);


        oK_Up.setOnClickListener(this);
        volume_UP.setOnClickListener(this);
        updChannel.setOnClickListener(this);


        Button oK_left = (Button) rootView.findViewById(R.id.Ok_left);
        Button oK = (Button) rootView.findViewById(R.id.Ok);
        Button oK_Right = (Button) rootView.findViewById(R.id.Ok_right);

        oK_left.setOnClickListener(this);
        oK.setOnClickListener(this);
        oK_Right.setOnClickListener(this);


        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        Button oK_DOWN = (Button) rootView.findViewById(R.id.OK_Down);

        volume_DOWN.setOnClickListener(this);
        channel_DOWN.setOnClickListener(this);
        oK_DOWN.setOnClickListener(this);


        Button menu = (Button) rootView.findViewById(R.id.menu_full);

        menu.setOnClickListener(this);


        Button red = (Button) rootView.findViewById(R.id.red);
        Button green = (Button) rootView.findViewById(R.id.green);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);


        red.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);


        // IR patterns per button, converted from Pronto hex codes
        irCodes = new SparseArray<>();
        // Each string is read as Pronto hex: a leading 0000, a frequency word, two length words,
        // then the durations; parseIrCode keeps only the frequency and the durations. For this
        // code "0319" (793) becomes 793, or 793 * 26 = 20618, depending on the branch taken.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));
        // The mute and AV codes use frequency word 0067 (103), giving 1000000 / (103 * 0.241246),
        // about 40244 Hz, while the other keys use 006d and 38028 Hz.
        irCodes.put(R.id.mute, parseIrCode("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button1, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button2, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button3, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button4, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button5, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button6, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button7, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0032 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button8, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button9, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.button0, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        // The index and channel-list codes have 0044 in their length word and a longer list of
        // durations; parseIrCode discards the length words, so every duration after the header
        // goes into one transmission.
        irCodes.put(R.id.index, parseIrCode("0000 006d 0001 0044 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 094a 0319 018c 0032 0095 0032 0095 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0032 0031 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 094a"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006d 0001 0044 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0032 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 094a 0319 018c 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0031 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 094a"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0031 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0031 094a"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006d 0001 0022 0319 018c 0318 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0031 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 094a"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0031 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0095 0032 0095 0031 0032 0032 0095 0032 0032 0032 0095 0031 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0032 0031 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0031 0032 0032 0949"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 094a"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006d 0001 0022 0319 018c 0318 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0949"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0031 0095 0032 0032 0031 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0095 0032 0032 0032 0095 0031 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0031 0095 0032 0095 0032 0031 0032 094a"));


        // KitKat and above use the Consumer IR API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched here; hasIrEmitter keeps the feature-check value set
            // earlier.
            initConsumerIr();
        } // Below KitKat, fall back to the irda service
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // The irda service is only looked up when it exists, and the flag then says whether
            // write_irsend was found.
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

        // Below API 19 with no irda service neither init method runs, so writeIrsendMethod stays
        // null and sendViaIrda never sends.
        return rootView;
    }


    /**
     * Turns a space-separated Pronto hex string into "frequencyHz,d1,d2,...," ending in a comma;
     * the input needs at least four words, and each word after the fourth becomes one duration.
     */
    protected String parseIrCode(String raw) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // header words are removed from it.
        List<String> irCode = new ArrayList<String>(Arrays.asList(raw.split(" ")));

        // Get rid of the '0000' indicating it's a PRONTO code
        irCode.remove(0);
        // Read the PRONTO frequency word
        int pronto_freq = Integer.parseInt(irCode.remove(0), 16);
        // Get rid of the rawLen1 and rawLen2 values.
        irCode.remove(0);
        irCode.remove(0);

        // Multiply each value by 26 where the platform expects microseconds
        for (int i = 0; i < irCode.size(); i++) {
            // The branch depends only on the device, so every word of one code is converted the
            // same way. The release test compares strings character by character, so "4.4.2" and
            // "4.4" both sort before "4.4.3".
            int new_int;
            // KitKat before 4.4.3: keep the raw pulse counts
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the entry becomes a plain decimal count: "0016" becomes 22.
                new_int = Integer.parseInt(irCode.get(i), 16);
            }
            // KitKat 4.4.3 and above, or HTC devices
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later API 19+ or HTC the count is scaled: "0016" becomes 22 * 26 = 572.
                new_int = 26 * Integer.parseInt(irCode.get(i), 16);
            } else {
                // Below API 19 on non-HTC devices the word becomes a plain decimal count.
                new_int = Integer.parseInt(irCode.get(i), 16);
            }
            // Replaces the hex word in place with its decimal result, so indexes stay aligned and
            // the list length is unchanged.
            irCode.set(i, Integer.toString(new_int));
        }

        // Insert the frequency after converting it to Hz
        irCode.add(0, Integer.toString((int) ((1000000 / (pronto_freq * 0.241246)))));

        // By now index 0 holds the frequency in Hz: for word 006d (109), 1000000 / (109 *
        // 0.241246) is about 38028.9, and the int cast truncates it to 38028.
        String irLine = "";
        for (String val : irCode) {
            // Every value, the last one included, is followed by a comma; transmitViaConsumerIr
            // relies on split dropping that trailing empty piece, while sendViaIrda passes the
            // string on unchanged.
            irLine += val + ",";
        }

        return irLine;
    }

    /**
     * Below KitKat, look up the "irda" service's write_irsend method via reflection
     */
    @SuppressWarnings("unchecked")
    public void initIrda() {

        // Runs only from onCreateView, after getSystemService returned non-null for the same name;
        // the service is fetched again here and kept in irdaService.
        irdaService = getActivity().getSystemService("irda");

        Class irdaServiceClass = irdaService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that take a single
            // String. If none exists the exception is printed, writeIrsendMethod is left
            // unchanged, and onCreateView derives hasIrEmitter from it.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE; this runs once per
        // onCreateView, from API 19 up.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        // Counted before sending, on both branches, including taps on keys that have no code.
        clickCount++;
        // Decided by API level alone, as in onCreateView, so the transmitter set up there is the
        // one used here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitViaConsumerIr(v);
            // Taps 1 to 6 log nothing; tap 7 logs one event and sets the count back to 0, so the
            // next event comes seven taps later.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name followed by "_RC", so
                // events can be told apart by which screen the remote sits in.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This branch neither checks nor resets clickCount, so below API 19 no analytics event
            // is ever logged.
            sendViaIrda(v);
        }
    }
}
