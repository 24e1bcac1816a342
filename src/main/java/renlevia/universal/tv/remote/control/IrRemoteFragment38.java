/*
 * onCreateView builds the page in one pass. It wires the buttons to this fragment, converts each
 * Pronto string once with parseIrCode into a decimal "frequency,value,...," string kept in
 * codeMap, and then binds either ConsumerIrManager or the reflected write_irsend method, depending
 * on the SDK level. onClick picks its send method with the same SDK test, so the route bound at
 * creation is the one used on each click. codeMap, hasIrEmitter and the service fields are set
 * only in onCreateView, so it must run before the first click. On API 19 and above, every seventh
 * click also logs an analytics event.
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
 * Shows a ViewFlipper plus a set of remote-control buttons. Each button's view id maps to an IR
 * pattern in codeMap. On API 19+ a click sends its pattern through ConsumerIrManager; below that
 * it goes through the "irda" service.
 */
public class IrRemoteFragment38 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    View rootView;
    ViewFlipper viewFlipper;
    /**
     * Both animations are handed to viewFlipper in onCreateView. No other method reads these
     * fields.
     */
    Animation inAnimation;
    Animation outAnimation;
    Button flipperButton;
    /**
     * Set to 0 by onCreateView, and set back to 0 by onClick after each analytics event.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Keyed by view id. Only buttons given an entry in onCreateView produce a signal.
     */
    SparseArray<String> codeMap;
    /**
     * Holds the result of the "android.hardware.consumerir" feature check, or below API 19
     * whether write_irsend was found. Both send paths transmit only when it is true.
     */
    Boolean hasIrEmitter;
    //For pre API 19
    Method irsendMethod;
    /**
     * This field and irsendMethod are assigned only by initIrdaService, so on API 19 and above
     * both stay null.
     */
    Object irdaService;

    /**
     * Path for devices below API 19. The whole comma-separated string from parseIrCode is passed
     * to write_irsend through reflection. Every reflection failure is printed and swallowed.
     */
    private void sendViaIrda(View view) {
        // The stored string already has its final form, because parseIrCode ran for this device in
        // onCreateView.
        String code = codeMap.get(view.getId());
        // hasIrEmitter is a Boolean that onCreateView assigns before any listener is attached. It is
        // unboxed here.
        if (code != null && hasIrEmitter && irsendMethod != null) {
            // Trigger the IR Emitter
            try {
                // The call passes code as the single String argument that matches the parameter
                // list resolved in initIrdaService. irdaService must be the object that method was
                // taken from.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter) {
        } else {
        }
    }

    //For API 19 +
    ConsumerIrManager consumerIrManager;
    /**
     * The annotation only affects lint. onClick calls this method only on API 19 and above, where
     * ConsumerIrManager exists.
     */
    @TargetApi(23)
    private void sendConsumerIr(View view) {
        // R.id.index is the one wired button whose lookup returns null here, since it has no
        // codeMap entry.
        String code = codeMap.get(view.getId());
        // The pattern string was built by parseIrCode when onCreateView ran, so its number format matches
        // the SDK branch chosen on this device. A null code means the button has no entry in
        // codeMap, and nothing is sent.
        if (code != null && hasIrEmitter) {
            // Split the comma-separated pattern
            String[] pattern = code.split(",");

            // Convert the remaining values to an int[]
            int[] irData = new int[pattern.length - 1];
            // Index 0 holds the frequency, so the timing array is one shorter than the split
            // result and is filled from pattern[i + 1]. A non-numeric entry here throws
            // NumberFormatException, which is outside the try below and is not caught.
            for (int i = 0; i < irData.length; i++){
                // Worked through: for "38000,260,520," irData has two slots, and this loop fills
                // them with 260 and 520 from pattern[1] and pattern[2].
                irData[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            // Transmit the pattern; the first value is the frequency
            try {
                // NumberFormatException is a subclass of IllegalArgumentException. A bad frequency
                // and a pattern rejected by transmit are both only logged, and nothing is retried.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), irData);
                // Logged only after transmit returns. A missing FREQ line after PATTERN lines
                // therefore marks a bad frequency or a rejected pattern.
                Log.d("FREQ",pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter) {

        } else {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view, wires every button to this click listener, then fills codeMap. The IR
        // service is chosen last, by SDK level.
        rootView = inflater.inflate(R.layout.view_flipper,container,false);
        // Kept for onClick, which logs through this instance every seventh click.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Starting from 0 means a recreated view begins a fresh count toward seven.
        clickCount=0;
        // Both ids must exist in R.layout.view_flipper. findViewById returns null for a missing
        // id, and the next call on that view throws.
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // After these two calls, each change of the shown child in viewFlipper fades the new child
        // in and the old one out.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flipper button gets its own listener object, built with this fragment, rather than
        // this fragment's onClick.
        flipperButton.setOnClickListener(new FlipperClickListener5(this));

        // Must be set before any click, because both send methods unbox it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        // One variable is reused for every lookup. findViewById's generic result is cast to Button
        // on assignment, so a view of another type at one of these ids would throw
        // ClassCastException.
        Button button;
        button = rootView.findViewById(R.id.mute);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);
        // R.id.index gets a listener but no codeMap entry. Its clicks send nothing but still count
        // toward the analytics counter in onClick.
        button = rootView.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        // Unlike R.id.index, volume_UP and volume_DOWN do get codeMap entries in this page, so
        // their clicks send.
        button = rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.red);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.green);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button = rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);
        // Each pattern is converted once here, for the SDK of the running device. Changing a
        // Pronto string only takes effect the next time onCreateView runs.
        codeMap = new SparseArray<>();

        // parseIrCode uses only the second header word and drops the third and fourth unread, so
        // every word after them is sent whatever they hold. Putting the same id twice would keep
        // only the later pattern.
        codeMap.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // The order of the puts does not affect lookups, because SparseArray keeps its keys sorted
        // and finds them by binary search.
        codeMap.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        codeMap.put(R.id.red,parseIrCode( "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.green, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        codeMap.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Every entry is in place before the service is bound and rootView is returned, so no
        // click can meet a half-filled map.
        codeMap.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // On API 19+ the ConsumerIrManager is fetched even when hasIrEmitter is false. Below 19
        // the "irda" service is looked up only when it is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Assigns only consumerIrManager. On this branch hasIrEmitter keeps the feature-check
            // result.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Runs before the next line reads irsendMethod. The surrounding test has already seen
            // a non-null irda service.
            initIrdaService();
            // Below API 19 this replaces the feature check: true only when write_irsend was found.
            // If no irda service exists this line is skipped; irsendMethod then stays null, which
            // sendViaIrda also tests before sending.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;
    }

    /**
     * Turns a Pronto hex string into "frequency,value,value,...," for sendConsumerIr. The first
     * four words are the header and are consumed in order. The input must hold at least four
     * space-separated words, or remove(0) throws IndexOutOfBoundsException.
     */
    protected String parseIrCode(String pronto) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow remove
        // and set. The split is on one space, so two spaces in a row yield an empty word, which
        // Integer.parseInt rejects with a NumberFormatException that escapes onCreateView.
        List<String> prontoList = new ArrayList<>(Arrays.asList(pronto.split(" ")));

        // Remove type
        prontoList.remove(0);

        // Get frequency
        int freqMhz = Integer.parseInt(prontoList.remove(0),16);

        // Remove sequence 1
        prontoList.remove(0);

        // Remove sequence 2
        prontoList.remove(0);

        // Each value is rewritten according to the running device. On API 19 before 4.4.3 it
        // becomes the plain decimal of the hex word, for example "0010" becomes "16". From 4.4.3
        // on or on HTC it is multiplied by 26, so "0010" becomes 416. On any other device it
        // becomes the plain decimal of the hex word.
        for (int i = 0; i < prontoList.size(); i++) {
            // The branch order matters: the second test's SDK_INT >= KITKAT also matches API 19
            // before 4.4.3, so the first test must come first to keep those devices on raw values.
            int signal;
            //API 19 before 4.4.3 takes the pronto values as they are
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) &&
                    (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // The release is compared as text, so "4.4" and "4.4.2" sort before "4.4.3" and
                // take this branch, while "4.4.4" does not.
                signal = Integer.parseInt(prontoList.get(i),16);
            }
            //API 19 from 4.4.3 and HTC devices scale the values by 26
            else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ||
                    (Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
                // This covers every device above API 19 as well as later API 19 releases. The
                // largest word, FFFF, is 65535, and 65535 × 26 = 1703910, well inside int range.
                signal = Integer.parseInt(prontoList.get(i),16) * 26;
            }
            //other devices take the pronto values as plain decimal
            else {
                // Reached only below API 19 on devices whose manufacturer is not HTC, ignoring
                // case.
                signal = Integer.parseInt(prontoList.get(i),16);
            }
            // Every branch writes a decimal string back at the same index, so the list size is
            // fixed and each word is visited once. The frequency is added only after the loop, so
            // it is never scaled.
            prontoList.set(i, Integer.toString(signal));
        }

        // Add frequency to beginning
        prontoList.add(0, Integer.toString((int)(1000000/(0.241246 * freqMhz))));
        // The list now starts with the carrier frequency in hertz, which is 1000000 / (0.241246 *
        // header word), truncated. For example, a header word of 0x0064 (100) gives 1000000 /
        // 24.1246 ≈ 41451.46, stored as 41451.
        String irData = "";
        // A header frequency word of 0 makes the divisor 0.0 and the quotient Infinity, and the
        // int cast turns that into Integer.MAX_VALUE without an exception.
        for (String value : prontoList) {
            // Every value, including the last, is followed by a comma. String.split(",") drops
            // trailing empty strings, so sendConsumerIr gets no empty last entry.
            irData = irData + value + ",";
        }
        // Worked through: the list ["38000", "260", "520"] is returned as "38000,260,520,".
        return irData;
    }

    /**
     * Looks up write_irsend(String) on whatever object the "irda" service name returns. If the
     * method is absent, the exception is printed and irsendMethod stays unassigned.
     */
    public void initIrdaService() {
        // Dereferences getActivity(), so the fragment must be attached. The getClass call below
        // would throw on a null service, which is why onCreateView checks the service first.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        // A one-element parameter list, so only a write_irsend that takes exactly one String
        // parameter matches.
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. Anything else leads to
            // NoSuchMethodException.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null from getSystemService passes the cast and leaves consumerIrManager null. Only a
     * non-null object of another type would throw ClassCastException.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Only called on API 19+. onClick uses the same version test before calling
        // sendConsumerIr, so this field is assigned whenever that path runs.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Counts every click, including buttons that send nothing. The counter is reset only in
        // the API 19+ branch below.
        clickCount++;

        // This is the same SDK test onCreateView used, so the service bound there always matches
        // the send method called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The send runs before the counter check, so the seventh click still transmits its
            // code before the event is logged.
            sendConsumerIr(v);
            // Logs one analytics event per 7 clicks, then starts counting again from 0. The 7th
            // click in a row triggers the event, and the 6 before it log nothing.
            if(clickCount==7){
                clickCount=0;
                Bundle params = new Bundle();
                // The library constants Param.GROUP_ID, Param.ITEM_ID and Event.JOIN_GROUP stand
                // for the keys "group_id", "item_id" and "join_group", the same literals
                // IrRemoteFragment31 writes.
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the local class name of the host with "_RC" appended. It does not
                // depend on which button was pressed.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP , params);
            }
        }
        else if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.KITKAT) {
            // The string passed on is the decimal form from parseIrCode, raw on non-HTC devices
            // and scaled by 26 on HTC ones.
            sendViaIrda(v);
        }
    }
}
