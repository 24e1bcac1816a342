/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code when one of its buttons
 * is pressed. onCreateView inflates the layout, makes this fragment the click listener for the
 * remote buttons, and fills irCodes with a comma-separated "frequency,pulse,pulse,..." string per
 * view id, built by toIrPattern. It then sets up one of two transmit paths by API level:
 * ConsumerIrManager from API 19, or a reflected write_irsend method on an "irda" system service
 * below that. onClick picks the same path by API level, and on API 19+ it also logs a Firebase
 * Analytics event on every seventh click. All of this depends on onCreateView having run first,
 * since it fills irCodes, hasIrEmitter and the transmitter handles.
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
 * The fragment itself handles clicks for all remote buttons; the flip button is the one button
 * given a separate listener.
 */
public class RemoteFragment3 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;
    /**
     * Boxed flag, null until onCreateView sets it. The send methods compare it with == true, which
     * unboxes it. Below API 19 with an "irda" service present, it is replaced by whether
     * write_irsend was found.
     */
    Boolean hasIrEmitter;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks since the last analytics event. On API 19+ it is reset to 0 at 7; below 19 it
     * is only ever incremented.
     */
    int clickCount;
    // for sdk below 19
    Object irdaService;
    /**
     * Stays null when the reflective lookup fails or when the ConsumerIrManager path is used
     * instead.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to the string from toIrPattern; an id with no entry means the click
     * sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set only on API 19 and above, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Send with sdk below 19
     */

    private void sendIrdaReflect(View view) {
        // Ids with no entry in irCodes return null and send nothing. The hasIrEmitter and
        // irsendMethod checks also keep irdaService and irsendMethod from being read on devices
        // where they were never set up.
        String string = irCodes.get(view.getId());
        if (string != null && hasIrEmitter == true && irsendMethod != null) {
            try {
                // The whole converted string, including the leading frequency and the trailing
                // comma, is passed as the method's single String argument. Unlike the
                // ConsumerIrManager path, it is not split here.
                irsendMethod.invoke(irdaService, string);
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
     * Send with ConsumerIrManager on sdk 19 and above
     */

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String string = irCodes.get(view.getId());
        if (string != null && hasIrEmitter == true) {
            // The string from toIrPattern ends with a comma, but String.split drops trailing empty
            // strings. For example, "41451,17,34," gives ["41451","17","34"].
            String[] parts = string.split(",");
            // One slot fewer than parts, because parts[0] holds the frequency. Each following part
            // becomes one pulse length in the pattern array.
            int myPattern[] = new int[parts.length - 1];
            for (int i = 0; i < myPattern.length; i++) {
                // Any non-numeric part throws NumberFormatException here, outside the try block,
                // so the exception leaves the click handler.
                myPattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row, one call after
                // the other. Only IllegalArgumentException is caught.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), myPattern);
                consumerIrManager.transmit(Integer.parseInt(parts[0]), myPattern);
                Log.d("FREQ", parts[0]);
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
        // With attachToRoot false, container only supplies layout parameters; the fragment
        // attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

// Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is recreated, so the count toward the next analytics event
        // starts again from zero.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades are loaded from the application context rather than the fragment's context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // Each flip fades the outgoing child out and the incoming child in.
        viewFlipper.setInAnimation(fadeInAnimation);

        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The listener is given this fragment, not the button.
        flipButton.setOnClickListener(new FlipClickListener(RemoteFragment3.this));
        // The string is the system feature name for consumer IR hardware. On API 19+ this result
        // is the final value of hasIrEmitter.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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
        // The map is created after the listeners above are registered. Clicks cannot arrive until
        // the returned view is shown, and by then it is filled. Every button registered with this
        // fragment above has an entry below. Each toIrPattern call reads the Build values, so the
        // pulse scaling is decided when the view is created.
        irCodes = new SparseArray<String>();

        // initialize all keys
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011" +
                " 0046 0011 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023" +
                " 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0046 0011 0023 0011 0046 0011 0107"));


        irCodes.put(R.id.mute, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 012A"));

        irCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011" +
                " 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011" +
                " 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0046 0011 0046 0011 0023 0011 0023 0011 0107"));
        irCodes.put(R.id.button1, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 012A"));
        irCodes.put(R.id.button2, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 012A"));
        irCodes.put(R.id.button3, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 012A"));
        irCodes.put(R.id.button4, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 012A"));
        irCodes.put(R.id.button5, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 012A"));
        irCodes.put(R.id.button6, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 012A"));
        irCodes.put(R.id.button7, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 012A"));
        irCodes.put(R.id.button8, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 012A"));
        irCodes.put(R.id.button9, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 012A"));
        irCodes.put(R.id.button0, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 012A"));
        irCodes.put(R.id.index, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 012A"));
        irCodes.put(R.id.Ch_list, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026" +
                " 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 012A"));
        irCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026" +
                " 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 012A"));
        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026" +
                " 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 012A"));
        irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026" +
                " 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 012B"));
        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023" +
                " 0011 0023 0011 0046 0011 0023 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023" +
                " 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0046 0011 0046 0011 0107"));
        irCodes.put(R.id.menu_full, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013" +
                " 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013" +
                " 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 012A"));
        irCodes.put(R.id.Ok, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C" +
                " 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013" +
                " 0026 0013 004C 0013 004C 0013 012A"));
        irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013" +
                " 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 012A"));
        irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026" +
                " 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 012A"));
        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026" +
                " 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 012A"));
        irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013" +
                " 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026" +
                " 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 012A"));

        irCodes.put(R.id.red, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011" +
                " 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011" +
                " 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0107"));

        irCodes.put(R.id.green, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011" +
                " 0046 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011" +
                " 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0046 0011 0046 0011 0107"));

        irCodes.put(R.id.blue, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011" +
                " 0046 0011 0046 0011 0023 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011" +
                " 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0023 0011 0023 0011 0046 0011 0046 0011 0046 0011 0107"));

        irCodes.put(R.id.yellow, toIrPattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046" +
                " 0011 0046 0011 0046 0011 0023 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023" +
                " 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0046 0011 0046 0011 0107"));
        // Below 19, the reflection path is set up only when the "irda" service exists. Both send
        // methods check hasIrEmitter first, so fields left null in the other case are never read.
        int rm = Build.VERSION.SDK_INT;
        if (rm >= 19) {
            initConsumerIr();
        } else if (rm < 19 && getActivity().getSystemService("irda") != null) {
            // Must come before the next line, because the emitter flag is derived from the result
            // of this lookup.
            initIrdaReflection();
            // If getMethod threw NoSuchMethodException, irsendMethod is null. hasIrEmitter then
            // becomes false and no click on this device sends anything.
            hasIrEmitter = irsendMethod != null;
        }

        // This is reached on every path, whether or not an IR path was set up.
        return rootView;

    }


    /**
     * The function which accepts string and then converts it into
     * the accepted format of ir.transmit
     */

    protected String toIrPattern(String irString) {
        // Tokens are split on single spaces and must each be valid hex, or Integer.parseInt throws
        // NumberFormatException out of onCreateView. The list is wrapped in an ArrayList because
        // the list from Arrays.asList cannot have items removed.
        List<String> res = new ArrayList<String>(Arrays.asList(irString.split(" ")));
        //discard not used 0000
        res.remove(0);
        //the second is frequency.
        int frequency = Integer.parseInt(res.remove(0), 16);
        //discard the next 2 parts till pattern starts
        res.remove(0);
        // After these four removals, res holds only the pulse tokens, in their original order.
        res.remove(0);
        for (int i = 0; i < res.size(); i++) {
            int curPart;
            // Converts each hex pulse value in place. On API 19 before 4.4.3 the value is kept as
            // is, so "0011" becomes "17". From 4.4.3, or on HTC devices at any level, it is
            // multiplied by 26, so "0011" becomes "442".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                curPart = Integer.parseInt(res.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                curPart = Integer.parseInt(res.get(i), 16) * 26;
            } else {
                // Reached only below API 19 on non-HTC devices. The count is kept as is, only
                // converted from hex, and reaches the irda path that way.
                curPart = Integer.parseInt(res.get(i), 16);
            }
            // Each token is replaced in place by its scaled value written in decimal, so the list
            // size does not change during the loop.
            res.set(i, Integer.toString(curPart));
        }

        // Converts the parsed header value with the fixed factor 0.241246, then truncates to int.
        // For a header value 0x64 (100): 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
        // 41451.5, which gives 41451. A header value of 0 divides by 0.0, giving Infinity, which
        // the cast turns into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));

        // The frequency goes in front so that sendConsumerIr can read it from parts[0].
        res.add(0, Integer.toString(frequency));

        String stringToReturn = "";
        for (String part : res) {
            // Every part, including the last, is followed by a comma, so the result ends in ",".
            // For a frequency of 41451 and pulses 17 and 34, the result is "41451,17,34,".
            stringToReturn += part + ",";
        }
        return stringToReturn;
    }

    public void initIrdaReflection() {
        // Precondition: the "irda" service is non-null, or getClass below throws
        // NullPointerException. onCreateView checks this before calling.
        irdaService = getActivity().getSystemService("irda");
        Class cls = irdaService.getClass();
        Class[] methParam = new Class[1];
        methParam[0] = String.class;

        try {
            // getMethod finds only public methods, including inherited ones, that take exactly one
            // String. On failure, the stack trace is printed and irsendMethod is left unchanged.
            irsendMethod = cls.getMethod("write_irsend", methParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The name string is the consumer IR service name. The cast assumes the service returned
        // is a ConsumerIrManager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

    }


    @Override
    public void onClick(View v) {
        // Incremented before the API check, so it counts clicks on both paths.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sent before the analytics check, so the seventh click still transmits its code.
            sendConsumerIr(v);
            // Fires on the 7th click, then on the 14th (7 more after the reset), and so on; clicks
            // 1 to 6 only transmit.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // item_id combines the hosting activity's local class name with "_RC", so events
                // can be told apart by the activity that hosts this fragment.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 only the reflected irda send is tried, and no analytics event is
            // logged.
            sendIrdaReflect(v);

        }

    }
}
