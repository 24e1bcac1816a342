/*
 * Shows a TV remote layout and sends an infrared code for each tapped button. onCreateView
 * inflates a view flipper layout, wires the remote buttons to onClick, and fills patternsByButton
 * with one comma-separated string per button view id, built by encodeIrCode from a space-separated
 * hex code. onClick picks a sending path by SDK level: from KitKat on, transmitConsumerIr splits
 * the string back into a frequency and an int array for ConsumerIrManager. Below KitKat,
 * sendViaIrda passes the whole string by reflection to a write_irsend method on the irda system
 * service. hasIrSupport, the manager, the service object and the reflected method are all set in
 * onCreateView, which must therefore run before any click is handled.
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
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One fragment instance is the click listener for every remote button, so onClick tells the
 * buttons apart only by view id, through patternsByButton.
 */
public class IrRemoteFragment29 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Layout object
     */
    View rootView;

    /**
     * Infrared sensor manager
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Object of infracom
     */
    Object irService;

    /**
     * Small hashmap. Saving the button to the corresponding code for it.
     */
    SparseArray<String> patternsByButton;

    /**
     * Method sends a signal
     */
    Method writeIrsendMethod;

    /**
     * Let's see if we have an infrared sensor
     */
    Boolean hasIrSupport;

    /**
     * Button that flips the view flipper
     */
    Button flipButton;

    /**
     * Number of remote button clicks since the last analytics event
     */
    int clickCount;

    /**
     * Holds the pages of the remote layout; it is set in onCreateView and gets fade animations
     * there.
     */
    ViewFlipper viewFlipper;
    /**
     * Both are loaded once per onCreateView from the platform fade_in and fade_out resources and
     * then handed to viewFlipper.
     */
    Animation inAnimation, outAnimation;

    /**
     * Firebase analytics
     */
    FirebaseAnalytics analytics;

    /**
     * Sends the pattern of the clicked button through the irda service.
     *
     * @param irName - clicked button
     */
    private void sendViaIrda(View irName) {
        // Looks up by view id, so a view with no stored pattern gives null and nothing is sent.
        String patternAsString = this.patternsByButton.get(irName.getId());
        // writeIrsendMethod stays null when initIrda was never run or found no write_irsend
        // method, so this check covers both the KitKat-and-later case and a failed lookup.
        if (patternAsString != null && hasIrSupport && writeIrsendMethod != null) try {
            // invoke write_irsend with the pattern
            writeIrsendMethod.invoke(irService, patternAsString);
        } catch (IllegalArgumentException e) {
            // A wrong argument type is logged and the click is dropped; the fragment keeps
            // running.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            // Reflection access failures are only logged, like the other two cases.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Anything thrown inside write_irsend arrives wrapped here and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * One feature of Android 4.4+
     * For it we need ConsumerIrManager and Infrared sensor
     *
     * @param irName - clicked button
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View irName) {
        // The string was built by encodeIrCode: frequency first, then one value per word, each
        // followed by a comma.
        String patternAsString = this.patternsByButton.get(irName.getId());
        // Unlike the irda path this does not check consumerIrManager; it relies on initConsumerIr
        // having run in onCreateView.
        if (patternAsString != null && hasIrSupport) {
            // Split pattern into array
            String[] patternStringArray = patternAsString.split(",");
            // Create int array with size patternStringArray - [0]
            int[] patternIntArray = new int[patternStringArray.length - 1];
            // String.split drops the trailing empty piece left by the final comma, so for
            // "259071,416,832," the array is [259071, 416, 832] and patternIntArray gets 2 slots
            // holding 416 and 832.
            for (int i = 0; i < patternIntArray.length; i++) {
                // start with index 1
                patternIntArray[i] = Integer.parseInt(patternStringArray[i + 1]);
                // Logs each pattern value as it is parsed, under the PATTERN tag.
                Log.d("PATTERN", patternStringArray[i + 1]);
            }
            // ConsumerIrManager.transmit can throw IllegalArgumentException for a pattern it
            // rejects; catching it keeps a bad code from crashing the click handler.
            try { // use method transmit
                // Element 0 is the frequency value that encodeIrCode placed at the front; it is
                // parsed here rather than kept in the int array.
                consumerIrManager.transmit(Integer.parseInt(patternStringArray[0]), patternIntArray);
                // Logged only after transmit returns, so a rejected pattern leaves no FREQ line.
                Log.d("FREQ", patternStringArray[0]);
            } catch (IllegalArgumentException e) {
                // A rejected pattern is printed and the tap produces no signal.
                e.printStackTrace();
            }
        }

    }

    /**
     * Adds nothing beyond the base fragment's resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called each time the fragment builds its view, so the map, the analytics handle and the IR
     * objects are rebuilt with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        rootView = inflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, viewGroup, false);

        // Initialization Firebase analytics
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resets the analytics click counter whenever the view is rebuilt.
        clickCount = 0;

        // The flip button and the flipper come from the same inflated layout, so both lookups must
        // run after inflation.
        flipButton = (Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);
        // Animations are loaded with the application context, not the fragment's context.
        inAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The fade animations apply to every page change made on this flipper.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The flip button gets its own listener built with this fragment, not onClick, so flipping
        // pages sends no IR code and does not count as a click.
        flipButton.setOnClickListener(new ScreenFlipperNextListener(this));

        // Check for an infrared emitter
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature
                ("android.hardware.consumerir");

        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ch_list)).setOnClickListener(this);



        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_UP)).setOnClickListener(this);

        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_right)).setOnClickListener(this);

        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.OK_Down)).setOnClickListener(this);

        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.menu_full)).setOnClickListener(this);

        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.yellow)).setOnClickListener(this);



        // Keys are view ids and values are the encoded strings; every button registered above with
        // onClick has an entry below, so a tap on any of them finds a code.
        patternsByButton = new SparseArray<String>();

        // Each entry is encoded once here, so the SDK and manufacturer checks inside encodeIrCode
        // apply for the life of this view.
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.mute, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // All digit codes share the same leading words and differ only further along the string; a
        // copy error there sends another button's code with no error shown.
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button1, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button1
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button2, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button2
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button3, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94")); // button3
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button4, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button4
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button5, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button5
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button6, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94")); // button6
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button7, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button7
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button8, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button8
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button9, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94")); // button9
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.button0, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")); // button0
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.index, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));



        // Volume and channel codes follow the same format as the rest; only the words after the
        // shared header differ.
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // The five navigation keys (Ok and its four directions) each map to their own code; Ok_Up
        // and OK_Down use ids spelled as they are in the layout.
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.Ok, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // The four colour keys close the table; adding a button needs both a listener call above
        // and an entry here, or its taps send nothing.
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.red, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.green, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.blue, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButton.put(newuniversal.tv.lcd.remote.control.R.id.yellow, encodeIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // On KitKat and above, the ConsumerIrManager is fetched whatever hasIrSupport says.
        // Transmission itself is still guarded by hasIrSupport. The older irda path is only set up
        // when the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the ConsumerIrManager; it does not touch hasIrSupport.
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {

            // Reached only when the irda service exists, so initIrda can call getClass on the
            // service object without a null check.
            initIrda(); // Initialize the IR device
            // On this path the system feature flag is replaced: IR counts as supported only when
            // the reflected write_irsend lookup succeeded.
            hasIrSupport = writeIrsendMethod != null;
        }

        // Returned to the fragment manager, which places it in the container.
        return rootView;

    }

    /**
     * Converts a hex IR code into a comma-separated string:
     * the frequency first, then the pattern values.
     *
     * @param receivedPattern hex words separated by spaces
     * @return frequency and pattern, each followed by a comma
     */
    protected String encodeIrCode(String receivedPattern) {
        // Built up by string concatenation at the end; it stays empty until then.
        String irHexString;
// Drop the leading format word, it is not needed
        List<String> pattern = new ArrayList<String>
                (Arrays.asList(receivedPattern.split(" ")));
        // Works on an ArrayList copy because the list from Arrays.asList cannot shrink, and
        // removing from the front shifts each following word down to index 0.
        pattern.remove(0);
// We read the frequency of the code
        int hz = Integer.parseInt(pattern.remove(0), 16);
// Remove the number of pairs
        pattern.remove(0);
        pattern.remove(0);
        // Loops over every remaining word, whatever count the header words gave; for input "0000
        // 0010 0001 0000 0010 0020" hz is 16 and the loop sees only "0010" and "0020".
        for (int i = 0; i < pattern.size(); i++) {
            // Every branch reads the word as hex; they differ only in whether the result is
            // multiplied by 26.
            int intValue;

            // Order matters here: the SDK 19 before 4.4.3 check comes first, so an HTC device there
            // gets the raw values. The HTC ×26 branch only applies below 19. Example: word "0010"
            // becomes 16 on SDK 19 before 4.4.3 and 416 from 4.4.3 on.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" and "4.4" are both less than "4.4.3"
                // and keep raw values, while "4.4.4" falls through to the next branch.
                intValue = Integer.parseInt(pattern.get(i), 16);
            }
// Android 4.4.3+ and HTC devices get the value multiplied by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // A word is at most four hex digits, so the largest product is 65535 × 26 =
                // 1703910, well inside int range; with the example words, 16 and 32 become 416 and
                // 832.
                intValue = Integer.parseInt(pattern.get(i), 16) * 26;

            } else {

                // On SDK below 19 and not HTC, the word is only turned from hex into decimal, like
                // the frequency at the front.
                intValue = Integer.parseInt(pattern.get(i), 16);

            }
            // Overwrites the word in place, so once the loop ends the list holds only decimal
            // strings.
            pattern.set(i, Integer.toString(intValue));

        }
// We put the frequency to the beginning of the line
        pattern.add(0, Integer.toString((int) (1000.0 * 1000.0
                / (Double.valueOf(hz) * 0.241246))));

        // The frequency value is now at index 0, so the loop writes it first; the example gives
        // "259071,416,832,", with a comma after the last value too.
        irHexString = "";
        // Each value is followed by a comma, and transmitConsumerIr's split relies on that layout.
        for (String value : pattern) {
            irHexString += value + ",";
        }
        // sendViaIrda passes this exact string, trailing comma included, to write_irsend.
        return irHexString;
    }

    /**
     * Public and called from onCreateView only below KitKat and only after the irda service was
     * found.
     */
    public void initIrda() {
        // Use IR device
        irService = getActivity().getSystemService("irda");
        // The method is looked up on the runtime class of the service object, since the platform
        // defines no public type for it.
        Class<?> irsendO = irService.getClass();
        // The reflected method must take exactly one String, the comma-separated form built by
        // encodeIrCode.
        Class<?>[] irsendParams = new Class<?>[]{String.class};
        // On a device whose irda service has no matching write_irsend, the lookup fails and
        // writeIrsendMethod keeps its old value.
        try {
            writeIrsendMethod = irsendO.getMethod("write_irsend", irsendParams);
        } catch (NoSuchMethodException e) {
            // The failure is only printed; onCreateView then reads the null method and sets
            // hasIrSupport to false.
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView only on KitKat or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The manager is stored for transmitConsumerIr.
        consumerIrManager = (ConsumerIrManager)
                getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The single handler for every remote button; the flip button has its own listener.
     */
    @Override
    public void onClick(View view) {
        // Counts taps on every SDK level, but only the KitKat branch reads or resets the counter.
        clickCount++;
        // Uses the same SDK split as onCreateView, so each path uses only the objects that were
        // set up for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // The code is sent before any analytics work, so logging never delays the IR signal.
            this.transmitConsumerIr(view);
            // Fires on every seventh tap: taps 1 to 6 only count, tap 7 logs one event and resets
            // to 0, and tap 14 logs the next.
            if (clickCount == 7) {
                // The reset happens before the event is built, so a failure in logging does not
                // stop the next count from starting at zero.
                clickCount = 0;
                Bundle bundle = new Bundle();
                // The group id is a fixed label, so every remote screen logs under one group.
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id adds the host activity's local class name plus "_RC", telling events
                // from different activities apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logs the seven-tap batch as a join-group event through Firebase Analytics.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat there is no analytics call, so the click count keeps rising and is
            // never reset.
            this.sendViaIrda(view);
        }
    }
}
