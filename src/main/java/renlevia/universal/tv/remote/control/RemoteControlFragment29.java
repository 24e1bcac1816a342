/*
 * Builds a TV remote screen: it inflates a layout holding a view flipper and a set of buttons, and
 * maps each button's view id to an IR code string. Each code starts as space-separated hex and
 * becomes comma-separated decimal. onCreateView fills every field and picks a transmit path by API
 * level: ConsumerIrManager on KitKat and above, or a reflective write_irsend call on an "irda"
 * system service below it. onClick then looks up the pressed view's id and sends through the
 * matching path. On KitKat and above, every seventh click also logs an analytics event. Clicks
 * depend on onCreateView having run first, because it sets irCodes, hasIrBlaster and the service
 * fields.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is its own click listener for every remote button, so one onClick handles them all
 * and tells them apart by view id.
 */
public class RemoteControlFragment29 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Set in onCreateView and used only by onClick on KitKat and above.
     */
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    // Map to store the codes
    SparseArray<String> irCodes;

    //ir blaster
    Object irdaService;
    /**
     * Holds the reflected write_irsend(String) method. It stays null if setupIrdaReflection never
     * runs or cannot find the method, and sendViaReflection checks for that.
     */
    Method irsendMethod;
    /**
     * Starts as the consumer IR feature flag from PackageManager. Below KitKat, when an "irda"
     * service exists, it is overwritten with whether reflection succeeded. Both send paths unbox
     * it in their conditions.
     */
    Boolean hasIrBlaster;

    // KitKat code
    ConsumerIrManager consumerIrManager;
    /**
     * Counts clicks for analytics batching. It is reset in onClick only on KitKat and above, so on
     * older devices it keeps growing.
     */
    int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false as the last argument means the inflated layout is not attached to
        // container here; the fragment framework attaches the returned rootView.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resets the analytics counter each time the view is recreated, so a partial batch of
        // clicks is dropped.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and given to the flipper,
        // so every page change fades out the old child and fades in the new one.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // Paging is handled by a separate listener that receives this fragment. The IR buttons
        // below use this fragment's onClick instead.
        flipButton.setOnClickListener(new FlipperNextListener3(this));

        // Get the context
        Context mContext = getActivity().getApplicationContext();

        // Check if ir transmitter exists
        PackageManager pckManager = mContext.getPackageManager();
        // The flag is read before the API-level branch below, so on KitKat and above it decides on
        // its own whether sendViaConsumerIr transmits.
        hasIrBlaster = pckManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Get a list of the views
        List<View> buttons = new ArrayList<View>();
        // Each cast fails with ClassCastException if the layout declares a view with this id that
        // is not a Button. Of the 29 views listed, index and Ch_list get no entry in irCodes, so
        // clicking them only counts toward analytics.
        buttons.add((Button) rootView.findViewById(R.id.mute));
        buttons.add((Button) rootView.findViewById(R.id.powerOnOff));
        buttons.add((Button) rootView.findViewById(R.id.buttonAV));
        buttons.add((Button) rootView.findViewById(R.id.button0));
        buttons.add((Button) rootView.findViewById(R.id.button1));
        buttons.add((Button) rootView.findViewById(R.id.button2));
        buttons.add((Button) rootView.findViewById(R.id.button3));
        buttons.add((Button) rootView.findViewById(R.id.button4));
        buttons.add((Button) rootView.findViewById(R.id.button5));
        buttons.add((Button) rootView.findViewById(R.id.button6));
        buttons.add((Button) rootView.findViewById(R.id.button7));
        buttons.add((Button) rootView.findViewById(R.id.button8));
        buttons.add((Button) rootView.findViewById(R.id.button9));
        buttons.add((Button) rootView.findViewById(R.id.index));
        buttons.add((Button) rootView.findViewById(R.id.Ch_list));
        buttons.add((Button) rootView.findViewById(R.id.Ok_Up));
        buttons.add((Button) rootView.findViewById(R.id.volume_UP));
        buttons.add((Button) rootView.findViewById(R.id.channel_UP));
        buttons.add((Button) rootView.findViewById(R.id.Ok_left));
        buttons.add((Button) rootView.findViewById(R.id.Ok));
        buttons.add((Button) rootView.findViewById(R.id.Ok_right));
        buttons.add((Button) rootView.findViewById(R.id.volume_DOWN));
        buttons.add((Button) rootView.findViewById(R.id.channel_DOWN));
        buttons.add((Button) rootView.findViewById(R.id.OK_Down));
        buttons.add((Button) rootView.findViewById(R.id.menu_full));
        buttons.add((Button) rootView.findViewById(R.id.red));
        buttons.add((Button) rootView.findViewById(R.id.green));
        buttons.add((Button) rootView.findViewById(R.id.blue));
        buttons.add((Button) rootView.findViewById(R.id.yellow));

        //Add clickListener
        for (View button : buttons) {
            // Listeners are attached before irCodes is built. That order is harmless, because no
            // click can arrive until the view is returned and shown.
            button.setOnClickListener(this);
        }


        //Map each button to its IR code
        irCodes = new SparseArray<String>();

        // Every code is parsed once here, at view creation, for the current device. The stored
        // value is already in the comma-separated decimal form that the send methods expect.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //Choose the right supplier for the commands
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and above always take this path, whether or not the device reports an IR
            // feature. hasIrBlaster then stays as PackageManager reported it.
            setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reflection is set up only when the "irda" service is present, so irsendMethod stays
            // null otherwise.
            setupIrdaReflection();
            // If write_irsend was not found, sending is disabled even though the service exists.
            // Below KitKat with no "irda" service, hasIrBlaster keeps the feature-flag value, but
            // irsendMethod stays null, so nothing is sent.
            hasIrBlaster = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Drops the first token and the two after the second, turns the second into a frequency value,
     * and converts each remaining hex token to decimal. Example: "0000 0064 0002 0000 0010 0020"
     * on 4.4.3 or later gives "41451,416,832,". Fewer than four tokens throws
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     */
    protected String parseIrCode(String irCode) {

        // The tokens are copied into an ArrayList because Arrays.asList returns a fixed-size list,
        // and the remove calls below would fail on it. Splitting on single spaces means a double
        // space gives an empty token, which Integer.parseInt rejects.
        List<String> irCodeList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // First value will be irCode type, which we do not need
        // because IR codes represented in this fragment are pronto codes
        irCodeList.remove(0);

        // After removing first value representing the type,
        // next value is the carrier frequency divisor
        int freq = Integer.parseInt(irCodeList.remove(0), 16);
        // Get rid of the next 2 values which represent
        // the burst pair counts of the pattern
        irCodeList.remove(0);
        // After these four removals, index 0 holds the first duration token, and the loop below
        // rewrites the list in place.
        irCodeList.remove(0);

        for (int i = 0; i < irCodeList.size(); i++) {

            int part = 0;

            // The build checks give the same answer for every token, so all durations in one code
            // use the same rule. The release check is a plain String.compareTo, so it compares
            // character by character.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) { // 19 before 4.4.3
                // On API 19 before 4.4.3 the hex value is passed through as a plain count, not
                // multiplied.
                part = Integer.parseInt(irCodeList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // all except HTC is 4.4.3+

                // Convert the carrier cycle count to microseconds
                part = Integer.parseInt(irCodeList.get(i), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the hex value is passed through as a plain
                // count, in decimal like the frequency.
                part = Integer.parseInt(irCodeList.get(i), 16);
            }

            // Replaces the hex token with its decimal form. For example, hex 0010 becomes "416" on
            // 4.4.3+ (16 * 26) and "16" on API 19 before 4.4.3.
            irCodeList.set(i, Integer.toString(part));
        }

        double frequencyDivisor = freq;
        // The frequency becomes 1E06 / (divisor * 0.241246), truncated toward zero by the int
        // cast. For example, divisor 100 gives 1E06 / 24.1246 = 41451.46, stored as "41451". A
        // divisor of 0 gives Infinity, which the cast turns into Integer.MAX_VALUE. The result is
        // inserted at index 0 so that it leads the string.
        irCodeList.add(0, Integer.toString((int) (1E06 / (frequencyDivisor * 0.241246))));

        Iterator<String> i = irCodeList.iterator();
        String parsedIrCode = "";
        // Every value, including the last, is followed by a comma. The trailing comma is harmless
        // because String.split drops trailing empty strings in sendViaConsumerIr.
        while (i.hasNext()) {
            parsedIrCode += i.next() + ",";
        }
        return parsedIrCode;
    }

    /**
     * Sets up the pre-KitKat ir blaster through reflection
     */
    public void setupIrdaReflection() {
        // Assign the service
        irdaService = getActivity().getSystemService("irda");
        // Called only after onCreateView has seen a non-null "irda" service. The lookup repeats
        // that call, so it relies on getting a non-null result again; a null here would throw
        // NullPointerException on getClass.
        Class irClass = irdaService.getClass();
        // Transmitting code
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public write_irsend with exactly one String parameter. If it
            // is missing, the exception is printed and irsendMethod stays null, which later turns
            // sending off.
            irsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the system service for Kitkat and above
     */
    @TargetApi(23)
    public void setupConsumerIr() {
        // Leaves consumerIrManager null on devices without this service. sendViaConsumerIr checks
        // only hasIrBlaster, not this field, before calling transmit.
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Execute this when the Android's API is lower than api 19
     *
     * @param button the button that has being pressed
     */
    private void sendViaReflection(View button) {
        // Views without an entry in irCodes, such as index and Ch_list, give null here and send
        // nothing.
        int id = button.getId();
        // Retrieve the IR code associated with the button
        String irCode = irCodes.get(id);
        // Send the Ir code associated with the button
        // Send only when valid ir code exist and we have an Ir blaster
        if (irCode != null && hasIrBlaster && irsendMethod != null) {
            try {
                // Passes the whole parsed string to the service, trailing comma included, with the
                // frequency still at its head. Reflection errors are printed and the click is
                // otherwise dropped.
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

    /**
     * Uses the consumer ir manager, which makes
     * it possible to use the ir blasters directly, but it works only
     * for Kitkat and above.
     *
     * @param button the button that has being pressed
     */
    @TargetApi(23)
    private void sendViaConsumerIr(View button) {
        int id = button.getId();
        // This is the same string parseIrCode built: the frequency first, then the durations.
        String irCode = irCodes.get(id);
        // Send only when valid ir code exist and we have an Ir blaster
        if (irCode != null && hasIrBlaster) {
            // Convert the IR code from string to int[]
            String[] irCodeStringArray = irCode.split(",");
            // The array is one shorter than the token count because token 0 is the frequency, sent
            // separately. For "41451,416,832," split gives three tokens, so the pattern is {416,
            // 832}.
            int[] irCodeIntArray = new int[irCodeStringArray.length - 1];
            for (int i = 0; i < irCodeIntArray.length; i++) {
                // Offset by one to skip the frequency. A non-decimal token would throw
                // NumberFormatException here, which is not caught.
                irCodeIntArray[i] = Integer.parseInt(irCodeStringArray[i + 1]);
                // Logs every pattern value, so one click writes one debug line per duration.
                Log.d("PATTERN", irCodeStringArray[i + 1]);
            }
            // Only IllegalArgumentException from transmit is caught, and it is printed without
            // notifying the user. The frequency parse happens inside the same try.
            try {
                // Send the code
                consumerIrManager.transmit(Integer.parseInt(irCodeStringArray[0]), irCodeIntArray);
                Log.d("FREQ", irCodeStringArray[0]);
            } catch (IllegalArgumentException e) {
                // Handle here the error when you use the consumerIrManager
                // We prefer to let it flow since it would be quite
                // invasive anyway
                e.printStackTrace();
            }
        }
    }

    /**
     * The controller of when it should execute
     * on a KitKat, Lollipop or above
     *
     * @param button the button pressed in which we identify by id.
     */
    @Override
    public void onClick(View button) {
        // The count rises on every click, including buttons with no code and devices without an IR
        // blaster.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(button);
            // On the seventh click the counter resets to 0, so one event covers each run of seven
            // clicks. Clicks 1 to 6 log nothing.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id combines the hosting activity's local class name with "_RC", so the
                // events can be told apart by activity.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged, and clickCount is never reset.
            sendViaReflection(button);
        }
    }

}
