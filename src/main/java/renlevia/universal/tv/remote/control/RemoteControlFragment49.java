/*
 * Shows a remote-control screen whose buttons send infrared codes, plus a button that flips
 * between pages of a ViewFlipper. onCreateView inflates the layout and registers this fragment as
 * the click listener for the remote buttons. It then converts each hex code with parseIrCode into
 * a "frequency,duration,...," string stored in irPatterns under the button's view id, and picks a
 * transmitter: ConsumerIrManager from KitKat on, or a write_irsend method found by reflection on
 * an "irda" system service below it. onClick makes the same version check to route each press to
 * sendConsumerIr or sendIrViaReflection, which look up the pattern by the pressed view's id. On
 * KitKat and later, every seventh press also logs an analytics event.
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as its own OnClickListener, so one onClick handles every remote button and the clicked
 * view's id is the key into irPatterns.
 */
public class RemoteControlFragment49 extends Fragment implements View.OnClickListener{

    /**
     * Set only by initIrdaService below KitKat, and used as the receiver when irsendMethod is
     * invoked.
     */
    Object irdaService;
    /**
     * Stays null when the reflective lookup fails, and onCreateView then turns that into
     * hasIrBlaster being false.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to its parseIrCode output; an id with no entry makes both send
     * methods do nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * A boxed Boolean that the send methods unbox, so onCreateView must assign it before any click
     * can arrive.
     */
    Boolean hasIrBlaster;
    Button flipButton;
    /**
     * Assigned only on KitKat and later, the same versions on which onClick calls sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts presses toward the analytics event; onCreateView resets it to zero each time the view
     * is built.
     */
    int clickCount;



    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view){

        int buttonPressed = view.getId();

        // Null for buttons registered without a pattern, such as red, green, blue and yellow, so
        // those presses transmit nothing.
        String pattern = irPatterns.get(buttonPressed);

        if (pattern != null  && hasIrBlaster) {

            // Patterns end with a comma, and String.split drops trailing empty strings, so the
            // segments are the frequency followed by exactly the durations; "41451,546,546,"
            // splits into three segments.
            String[] pattenrSegments = pattern.split(",");

            // One slot fewer than the segments because the first segment is the carrier frequency;
            // the three-segment example above gives an array of length 2.
            int[] irPattern = new int[pattenrSegments.length-1];

            for(int i = 0; i < irPattern.length; ){
                // Reads with an offset of one so that segment 0, the frequency, is skipped.
                irPattern[i] = Integer.parseInt(pattenrSegments[i+1]);
                Log.d("PATTERN", pattenrSegments[i+1]);
                i += 1;
            }

            try {
                // The frequency is parsed from segment 0 at send time; an IllegalArgumentException
                // from transmit is printed and swallowed so a rejected pattern does not end the
                // click handler.
                consumerIrManager.transmit(Integer.parseInt(pattenrSegments[0]), irPattern);
                Log.d("FREQ", pattenrSegments[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }



        } else if (!hasIrBlaster) {

        }

    }

    private void sendIrViaReflection(View view){

        int buttonPressed = view.getId();

        String irPattern = irPatterns.get(buttonPressed);

        // The hasIrBlaster check keeps this away from irdaService and irsendMethod. Those fields
        // are only looked up when the "irda" service exists.
        if (irPattern != null && hasIrBlaster && irsendMethod != null) {

            try {
                // The whole stored string, including its leading frequency and trailing comma,
                // goes unchanged to write_irsend; the three reflective exceptions are printed and
                // swallowed.
                irsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!hasIrBlaster) {


        }

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        // Obtained once per view creation; onClick uses it for the periodic event.
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Load animation
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set in/out flipping animations
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Set on click listener
        flipButton.setOnClickListener(new CFlipperClickListener(this));




        // Starts from the platform's consumer-IR feature flag; the pre-KitKat branch below may
        // replace this value.
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);

        ((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Built after the listeners are attached, which works because no click can arrive until
        // rootView is returned. Each key matches a button registered above.
        irPatterns = new SparseArray<>();
        // Each code is converted only here, with the scaling factor chosen from the running
        // device's version, so the stored durations are already in the form the transmitter path
        // expects.
        this.irPatterns.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        this.irPatterns.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        this.irPatterns.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        this.irPatterns.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E44"));
        this.irPatterns.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E42"));
        this.irPatterns.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        this.irPatterns.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        this.irPatterns.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
        this.irPatterns.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
        this.irPatterns.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        this.irPatterns.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        this.irPatterns.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
        this.irPatterns.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        this.irPatterns.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0015 0015 0016 05FA 0157 0055 0015 05FA"));
        this.irPatterns.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0041 0015 05FC 0156 0055 0016 05FC"));
        this.irPatterns.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        this.irPatterns.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        this.irPatterns.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        this.irPatterns.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        this.irPatterns.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0155 0055 0016 0E42"));

        this.irPatterns.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        this.irPatterns.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        this.irPatterns.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F8 0157 0055 0016 05F8"));
        this.irPatterns.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 0E46"));
        this.irPatterns.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0016 05F8"));



        // From KitKat on, the ConsumerIrManager is fetched whether or not the feature was
        // reported. Below KitKat, the reflection lookup happens only with an "irda" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On these versions the feature flag read above stays in hasIrBlaster; only the
            // manager is fetched.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {

            // Runs only when an "irda" service exists, so initIrdaService can call getClass on it.
            initIrdaService();
            // The result of the reflective lookup replaces the feature-flag value; if the service
            // is absent, this line is skipped and the flag value stays.
            hasIrBlaster = irsendMethod != null;

        }


        return rootView;

    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrCode(String inputCode){

        // Words must be separated by single spaces, since an empty word from a double space would
        // make the hex parsing below throw NumberFormatException.
        String[] inputCodeArray = inputCode.split(" ");

        List<String> list = new ArrayList<>(Arrays.asList(inputCodeArray));

        // The first word is discarded without being read.
        list.remove(0);

        // The second word is parsed as hex and later turned into the frequency placed at the front
        // of the output.
        int frequency = Integer.parseInt(list.remove(0), 16);

        // The third and fourth words are dropped as well, leaving only duration words; a code with
        // fewer than four words throws IndexOutOfBoundsException.
        list.remove(0);
        list.remove(0);

        // Kept as a double so the frequency division below happens in floating point.
        double freq = frequency;

        for(int i = 0; i < list.size(); i++) {

            int out;

            // API 19 before 4.4.3 gets the raw cycle counts (factor 1). 4.4.3 and later, and HTC
            // on any older version, get counts scaled by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                out = 1;

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){

                out = 26;

            } else {

                // older non-HTC devices get the decimal cycle counts (factor 1)
                out = 1;

            }

            // Hex durations become decimal counts scaled by the version factor. For example,
            // "0015" is 21, which stays 21 on KitKat before 4.4.3 and becomes 546 on Lollipop or
            // HTC.
            list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)*out));
        }

        // 1000*1000 is an int, but dividing by the double makes it a floating-point division. A
        // word of 100 gives 1000000 / 24.1246 ≈ 41451.2, truncated to 41451; a zero word gives
        // Infinity, which the cast clamps to Integer.MAX_VALUE.
        frequency = (int) (1000 * 1000 / (freq * .241246));

        // Put at index 0 so that sendConsumerIr reads it as segment 0.
        list.add(0, Integer.toString(frequency));

        String output = "";

        for(String s : list) {
            // Every value, the last included, is followed by a comma; frequency 41451 with
            // durations 546 and 546 becomes "41451,546,546,".
            output +=  s + ",";
        }

        return output;

    }

    public void initIrdaService() {

        // onCreateView has already checked that this service is non-null before calling.
        this.irdaService = getActivity().getSystemService("irda");

        // The service has no compile-time type here, so its runtime class is searched for the
        // method.
        Class<?> irdaClass = this.irdaService.getClass();

        Class<?>[] paramTypes= new Class[1];

        paramTypes[0]= String.class;

        try {

            // getMethod finds only a public method named write_irsend taking one String, inherited
            // ones included; on NoSuchMethodException irsendMethod stays null.
            this.irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);


        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // Called from onCreateView only on KitKat and later; sendConsumerIr uses the result for
        // every transmission.
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    @Override
    public void onClick(View v) {
        // Incremented on every press and every version, but only the KitKat branch checks or
        // resets it.
        this.clickCount += 1;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            // The code is sent before the analytics check, so logging never delays or blocks the
            // transmission.
            sendConsumerIr(v);

            // Resetting to zero at 7 makes the event fire on the 7th, 14th, 21st press and so on.
            if(this.clickCount == 7){

                this.clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name followed by "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                // Logged as Firebase's standard JOIN_GROUP event, with the group and item ids set
                // above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);


            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){

            // Below KitKat no analytics event is logged, and clickCount keeps growing without a
            // reset.
            sendIrViaReflection(v);

        }



    }
}
