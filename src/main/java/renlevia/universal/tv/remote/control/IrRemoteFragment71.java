/*
 * Fragment that shows a TV remote keypad inside a view flipper and sends infrared codes when its
 * buttons are pressed. onCreateView wires each keypad button to onClick. It converts a hard-coded
 * Pronto hex string for each button into a comma-separated string of frequency and durations,
 * stored in irCodes under the button's view id. It then sets up the sender that fits the running
 * SDK. From KitKat on, onClick goes through transmitIr to the ConsumerIrManager and logs an
 * analytics event every seventh press; below KitKat it goes to sendLegacyIr, which calls a
 * write_irsend method found by reflection on the irda service. hasIrSupport gates both paths, and
 * onCreateView must run before any click, since it fills irCodes, analytics and the sender fields.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment71 extends Fragment implements View.OnClickListener {
    /**
     * The irda system service object; only initIrdaSender sets it, and it is the receiver that
     * writeMethod is invoked on.
     */
    Object service;
    /**
     * Reflected write_irsend(String); it stays null if the lookup failed or was never attempted,
     * which sendLegacyIr checks before invoking it.
     */
    Method writeMethod;
    /**
     * Maps a button's view id to the string built by buildIrPattern, shaped like "41451,416,832,"
     * with the frequency first and a trailing comma; an id with no entry yields null and nothing
     * is sent.
     */
    SparseArray<String> irCodes;
    /**
     * Set from KitKat on by initConsumerIr and read only by transmitIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Boxed flag that both send paths auto-unbox, so onCreateView must assign it before the first
     * click or the unboxing throws a NullPointerException.
     */
    Boolean hasIrSupport;
    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeInAnim;
    Animation fadeOutAnim;
    /**
     * Presses since the view was created or since the last analytics event; onCreateView sets it
     * back to zero.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Below-KitKat send path: looks up this button's converted string and passes it whole, commas
     * included, to write_irsend on the irda service.
     */
    private void sendLegacyIr(View view) {
        String irPattern = irCodes.get(view.getId());
        // writeMethod is only looked up when the irda service exists, so this check also keeps
        // an unset method from being invoked on devices without it.
        if (irPattern != null && hasIrSupport && writeMethod != null) {
            // Invoke the method
            try {
                // Each of the three failures below only prints a stack trace, so the press sends
                // nothing; InvocationTargetException wraps an exception thrown inside write_irsend
                // itself.
                writeMethod.invoke(service, irPattern);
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
     * KitKat-and-later send path: splits the stored string into the carrier frequency and an int
     * array of durations for ConsumerIrManager.transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String irPattern = irCodes.get(view.getId());
        if (irPattern != null && hasIrSupport) {
            // String.split drops trailing empty strings, so the comma that buildIrPattern leaves
            // at the end adds no empty element: "41451,416,832," gives three parts.
            String[] pairs = irPattern.split(",");
            // Element 0 is the frequency, so the durations array is one element shorter; for the
            // example above it holds 416 and 832.
            int[] pattern = new int[pairs.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(pairs[i + 1]);
                Log.d("PATTERN", pairs[i+1]);
            }
            // NumberFormatException is a subclass of IllegalArgumentException, so this catch
            // handles a bad frequency field as well as an IllegalArgumentException from transmit;
            // either way only a stack trace is printed.
            try {
                int frequency = Integer.parseInt(pairs[0]);
                consumerIr.transmit(frequency, pattern);
                Log.d("FREQ", pairs[0]);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = rootView.findViewById(R.id.view_flipper_button);
        flipper = rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded from the application context, and the flipper plays them on
        // every page change, fading the new page in and the old one out.
        fadeInAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnim);
        flipper.setOutAnimation(fadeOutAnim);
        // The flip button gets its own listener, built with a reference to this fragment, so its
        // presses never reach onClick.
        flipButton.setOnClickListener(new FlipNextClickListener3(this));

        // Read by both send paths; below KitKat the branch at the end of this method resets it.
        hasIrSupport = getActivity().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // The map is rebuilt on every onCreateView, after the listeners are set but before the
        // view is returned, so no click can reach a send path while it is empty.
        irCodes = new SparseArray<String>();
        // Pronto hex codes for each button, converted for the IR API in use.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));
        // Every code here starts with the same four header words, so buildIrPattern gives every
        // button the same frequency and only the durations after them differ; each button that got
        // this fragment as its listener above has an entry.
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050c"));

        irCodes.put(R.id.button1, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050c"));

        irCodes.put(R.id.button2, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));

        irCodes.put(R.id.button3, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));

        irCodes.put(R.id.button4, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c"));

        irCodes.put(R.id.button5, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));

        irCodes.put(R.id.button6, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));


        irCodes.put(R.id.button7, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));


        irCodes.put(R.id.button8, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c"));

        irCodes.put(R.id.button9, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050c"));

        // button0 is put after button9, but SparseArray keeps its keys sorted by id, so the order
        // of these puts has no effect.
        irCodes.put(R.id.button0, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050c"));

        irCodes.put(R.id.index, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050b"));

        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));

        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b"));

        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b"));

        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050b"));

        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050b"));

        irCodes.put(R.id.menu_full, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050b"));

        irCodes.put(R.id.mute, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b"));

        irCodes.put(R.id.Ok, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050c"));

        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050c"));

        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050b"));

        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));

        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));

        irCodes.put(R.id.red, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050c"));

        irCodes.put(R.id.green, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050b"));

        irCodes.put(R.id.blue, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 050b"));

        irCodes.put(R.id.yellow, buildIrPattern("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));


        int sdk = Build.VERSION.SDK_INT;
        // From KitKat the ConsumerIr manager is fetched even without the IR feature, and
        // transmitIr still refuses to send when hasIrSupport is false. Below KitKat the reflective
        // sender is set up only when the irda service exists, and hasIrSupport says if it worked.
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (sdk < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaSender();
            // This overrides the package manager flag, so a device that reports no IR feature but
            // exposes write_irsend can still send, and one whose lookup failed cannot.
            hasIrSupport = writeMethod != null;
        }
        return rootView;
    }

    /**
     * Turns a space-separated Pronto hex string into "frequency,d1,d2,...,". It drops the first
     * word, reads the second as the frequency word and drops the next two. It then converts each
     * remaining duration word in a way chosen by SDK level, release string and manufacturer, and
     * finally puts the computed frequency in front. The input needs at least four words of valid
     * hex separated by single spaces: fewer throws IndexOutOfBoundsException, and an empty or
     * non-hex word throws NumberFormatException.
     */
    protected String buildIrPattern(String sPattern) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // calling remove on it would throw UnsupportedOperationException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(sPattern.split(" ")));
        // remove first item
        pattern.remove(0);
        // get frequency
        double frequency = Integer.parseInt(pattern.remove(0), 16);
        // skip the two sequence length fields
        pattern.remove(0);
        pattern.remove(0);
        // convert the remaining durations from hex, scaled by 26 where the platform expects it
        for (int i = 0; i < pattern.size(); i++) {
            int dec = 0;
            // Duration units depend on the platform. On 19 before 4.4.3 they are raw counts in
            // decimal. From 4.4.3 on, or HTC below KitKat, they are counts times 26, e.g. "0010"
            // -> 16 -> 416. Other devices below KitKat get raw counts in decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4" and "4.4.2" both sort before "4.4.3"
                // and take this unscaled branch.
                dec = Integer.parseInt(pattern.get(i), 16);
            } else {
                // equalsIgnoreCase means "htc" in any letter case counts as HTC and falls through
                // to the scaled case.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase(("HTC"))) {
                    // Written here unscaled and the scaling below is skipped, so the legacy
                    // sender receives decimal durations next to a decimal frequency.
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
                    continue;
                }
                // Reached on 4.4.3 and later, on any SDK above KitKat, and on HTC below KitKat.
                dec = 26 * Integer.parseInt(pattern.get(i), 16);
            }
            // Both the unscaled KitKat case and the scaled case end here, writing the decimal
            // value back in place of the hex word.
            pattern.set(i, Integer.toString(dec));
        }
        // Now get the actual frequency and finally set it into the list.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // Inserted at index 0 so that transmitIr can read it as pairs[0]; no branch scales the
        // frequency.
        pattern.add(0, Integer.toString((int) frequency));
        // build string
        String newpattern = "";
        // Every value is followed by a comma, the last one too, so the result always ends with a
        // comma; the list is never empty here, because the frequency was just added.
        for (String value : pattern) {
            newpattern += value + ",";
        }
        return newpattern;
    }

    /**
     * Only called below KitKat when the irda service is present. It looks up write_irsend(String)
     * by reflection. If that method is absent, writeMethod stays null and only the stack trace
     * is printed.
     */
    public void initIrdaSender() {
        // Get the IRDA hardware service.
        service = getActivity().getSystemService("irda");
        // Prepare some things for method invocation
        Class irdaClass = service.getClass();
        // getMethod matches only public methods, by name and exact parameter list, so only a
        // public write_irsend that takes one String is found, inherited ones included.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        // Get the 'write_irsend' method
        try {
            writeMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the manager and transmits nothing; transmitIr is its only reader and still
     * checks hasIrSupport first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get a reference to the ConsumerIr system service.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Shared handler for every keypad button; it chooses the send path by SDK level at each press.
     */
    @Override
    public void onClick(View view) {
        // Incremented on every press on both paths; the check and the reset happen only in the
        // KitKat branch below.
        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // The event is logged after the IR send on the seventh press, and the counter is
            // zeroed first, so events follow presses 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the local class name from getActivity() with "_RC" appended.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (sdk < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged; only the reflective send runs.
            sendLegacyIr(view);
        }
    }
}
