/*
 * Builds a TV remote screen in a fragment: it inflates a layout holding a view flipper and a
 * keypad, maps each keypad button's view id to an infrared code, and sends that code when the
 * button is clicked. The codes are written in the source as space-separated hex words.
 * onCreateView converts each one once with buildTransmitString into a comma-separated
 * "frequency,duration,..." string and stores it in irCodes. onCreateView also sets hasIrEmitter
 * and prepares one of two senders: ConsumerIrManager on API 19 and later, or a reflective
 * write_irsend method on an "irda" service below that. onClick sends each click through the sender
 * for the running API level, and on API 19 and later logs an analytics event every seventh click.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is the click listener for every keypad button, so onClick has to tell buttons apart
 * by view id through irCodes. The flipper button gets a separate listener.
 */
public class RemoteControlFragment11 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Counts keypad clicks. onCreateView resets it to zero, and on API 19 and later onClick resets
     * it again after it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * irdaService and irsendMethod are set only by setupLegacyIrda, so on API 19 and later they
     * stay null.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Keys are view ids and values are strings from buildTransmitString. A clicked button with no
     * entry, such as red, green, blue or yellow, gets null and sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on API 19 and later, by setupConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed and null until onCreateView sets it. Both transmit methods unbox it, so they depend on
     * onCreateView having run first.
     */
    Boolean hasIrEmitter;

    /**
     * Sends the button's whole comma string as the single String argument of write_irsend. It
     * sends only when a code exists, an emitter was detected and the method lookup succeeded. Each
     * reflection failure is printed and that click is otherwise dropped.
     */
    private void transmitLegacy(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        // Null for buttons that were never put into irCodes, which skips the send.
        String irCodeString = irCodes.get(v.getId());
        if (irCodeString != null && hasIrEmitter) {

            // First entry is the carrier frequency, the rest is the on/off pattern
            String[] irCodeDigits = irCodeString.split(",");
            // The pattern holds every entry after the frequency. For example, "41451,16,32,"
            // splits into three pieces because String.split drops the trailing empty piece, so the
            // pattern is [16, 32].
            int[] pattern = new int[irCodeDigits.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // This parse runs outside the try below, so a NumberFormatException here is not
                // caught in this method.
                pattern[i] = Integer.parseInt(irCodeDigits[i + 1]);
                Log.d("PATTERN", irCodeDigits[i + 1]);
            }
            try {
                // The frequency parse and the transmit call share this try. An
                // IllegalArgumentException from either one, including NumberFormatException, is
                // printed and the click sends nothing.
                consumerIrManager.transmit(Integer.parseInt(irCodeDigits[0]) , pattern);
                Log.d("FREQ", irCodeDigits[0]);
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
        // Inflated with attachToRoot false; the fragment machinery attaches the returned view to
        // the container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Kept for the click events that onClick logs.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // The count restarts whenever the view is recreated.
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Both animations use the application context and are applied to every flip in either
        // direction.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button has its own listener, built with this fragment, instead of
        // this.onClick. Its clicks neither transmit nor count.
        flipperButton.setOnClickListener(new FlipperNextListenerC(this));

        // Below KitKat an emitter is assumed when the "irda" system service exists. From KitKat
        // on, the package manager's consumer IR feature flag decides. The result gates both
        // transmit paths.
        hasIrEmitter = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                ? getActivity().getSystemService("irda") != null
                : getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Filled later in this same call than the listeners are set, but before the view is
        // returned, so the map is complete before any click can arrive.
        irCodes = new SparseArray<>();

        // Each code is converted here, once. The conversion depends on the device build, so the
        // stored strings can differ between devices. A malformed hex word would throw out of
        // onCreateView.
        irCodes.put(R.id.powerOnOff, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.mute, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb"));
        irCodes.put(R.id.buttonAV, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));

        irCodes.put(R.id.button1, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button2, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button3, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button4, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button5, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button6, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button7, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button8, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.button9, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));

        irCodes.put(R.id.button0, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb" ));

        // This entry has more words than the others but goes through the same conversion. All of
        // its words after the header end up in one pattern.
        irCodes.put(R.id.index, buildTransmitString("0000 0067 0000 0044 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 03a6 0155 00aa 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 03bb" ));
        irCodes.put(R.id.Ch_list, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 03bb"));

        irCodes.put(R.id.volume_UP, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.Ok_Up, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        irCodes.put(R.id.channel_UP, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));

        irCodes.put(R.id.Ok_left, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        irCodes.put(R.id.Ok, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb"));
        irCodes.put(R.id.Ok_right, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));

        irCodes.put(R.id.volume_DOWN, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        irCodes.put(R.id.OK_Down, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        irCodes.put(R.id.channel_DOWN, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));

        irCodes.put(R.id.menu_full, buildTransmitString("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later the manager is fetched even when no emitter is reported.
            // transmitConsumerIr checks hasIrEmitter before touching it. Below KitKat the
            // reflective lookup runs only when the "irda" service is present.
            this.setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            this.setupLegacyIrda();
        }

        // The flipper, listeners, code map and sender are all ready before the view is handed
        // back.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,pattern..." as a comma-separated string
    protected String buildTransmitString(String irCode) {
        // Splits on single spaces. Two spaces in a row would produce an empty word, and parseInt
        // would then throw on it.
        String[] irCodeDigits = irCode.split(" ");
        List<String> irCodeList = new ArrayList<String>(Arrays.asList(irCodeDigits));
        // The first word is dropped without being read.
        irCodeList.remove(0);

        // The second word is read as hex, for example "0064" gives 100. It is used only to compute
        // the frequency inserted at the end.
        int freq = Integer.parseInt(irCodeList.remove(0), 16);
        // The third and fourth words are also dropped, so only the duration words remain in the
        // list.
        irCodeList.remove(0);
        irCodeList.remove(0);


        // Each remaining word is replaced in place, so the list size does not change during the
        // loop.
        for (int i=0; i<irCodeList.size(); i++) {
            // RELEASE is compared as a plain string, so "4.4.2" and "4.4" both sort before "4.4.3"
            // and take this branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the counts are only turned from hex into decimal and are
                // not scaled, so 0x0010 becomes 16.
                irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, and on HTC devices below KitKat, each burst count becomes
                // a duration by a fixed factor of 26, whatever frequency was parsed. For example,
                // 0x0010 (16) becomes 416.
                irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16) * 26));
            } else {
                // Below KitKat on other makers the counts are only turned into decimal too.
                irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16)));
            }
        }

        // The frequency becomes 1000000 / (freq * 0.241246), truncated to int, and is inserted at
        // index 0 so transmitConsumerIr reads it as the first field. With freq 100 the divisor is
        // 24.1246, giving 41451. A freq of 0 divides by double zero, giving Infinity, which the
        // int cast turns into Integer.MAX_VALUE.
        irCodeList.add(0,Integer.toString((int)(1000000/(freq*0.241246))));

        String transmitString = "";

        // A comma follows every entry, including the last, which gives "41451,16,32,".
        // String.split in transmitConsumerIr drops that trailing empty piece. The raw iterator
        // needs the String cast.
        Iterator iter = irCodeList.iterator();
        while(iter.hasNext())
            transmitString += (String)iter.next() + ",";
        return transmitString;
    }

    /**
     * Resolves the irda service and its write_irsend(String) method. If either lookup fails,
     * irsendMethod stays null and transmitLegacy sends nothing.
     */
    public void setupLegacyIrda() {
        // The "irda" service is looked up by name, and the getClass() call below needs it to be
        // non-null, so a missing service returns early.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class irdrClass = irdaService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones, whose single
            // parameter is String.
            irsendMethod = irdrClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void setupConsumerIr() {
        // Uses the activity, so the fragment must be attached, as it is during onCreateView.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // The count goes up before the API check, so clicks below KitKat are counted as well. Only
        // the API 19 and later branch ever resets it or logs.
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.transmitConsumerIr(v);
            // The event fires on the 7th click after each reset, so every seventh click on API 19
            // and later is reported, whether or not a code was sent.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.transmitLegacy(v);
        }
    }
}
