/*
 * Implements one TV remote screen as a fragment that sends infrared key codes. onCreateView
 * inflates a flipper layout, registers this fragment as click listener on each key button, and
 * fills patternMap with one comma-separated "frequency,timing,..." string per key, built from
 * Pronto hex by buildPulseTimings. It then picks the transmitter by API level: ConsumerIrManager
 * on KitKat and later, or a write_irsend method found by reflection on the "irda" service below
 * that. onClick routes each press to transmitConsumerIr or sendIrCommand, and on KitKat and later
 * it also logs an analytics event every seventh press. onCreateView must run before any click,
 * because it sets every field the senders read.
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
 * This is a fragment that has a button.
 */
public class RemoteControlFragment47 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Set by initConsumerIr on KitKat and later and read only by transmitConsumerIr; below KitKat
     * it stays null.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service, the receiver for writeIrsend; only set
     * below KitKat when that service exists.
     */
    Object irdaService;
    /**
     * The public write_irsend(String) method looked up on irdaService; it stays null if the lookup
     * fails, which turns off sending below KitKat.
     */
    Method writeIrsend;
    /**
     * This is boxed and stays null until onCreateView runs; the send conditions unbox it.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button view id to the string buildPulseTimings made for it; ids with no entry give
     * null from get, and nothing is sent for them.
     */
    SparseArray<String> patternMap;
    /**
     * The inflated layout, kept so onCreateView can find every button and the flipper in it.
     */
    View rootView;
    /**
     * Switches between the layout's child panels; onCreateView gives it fade animations, and the
     * flip listener works on it through this fragment.
     */
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * The button whose listener receives this fragment, separate from the key buttons handled by
     * onClick.
     */
    Button flipperButton;
    /**
     * Counts key presses for the analytics event; reset to zero in onCreateView and, on KitKat and
     * later, after each seventh press.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used only by onClick to log the press-count event.
     */
    FirebaseAnalytics analytics;

    /**
     * Left empty and public because the framework recreates fragments through a no-argument
     * constructor.
     */
    public RemoteControlFragment47() {}

    /**
     * Legacy path used by onClick below KitKat. It gets its pattern the same way as
     * transmitConsumerIr, but sends the whole string, frequency included, in one reflective call
     * instead of splitting it.
     */
    private void sendIrCommand(View view) {
        // Retrieve the IR Pattern
        String pattern = patternMap.get(view.getId());

        // If an emitter is available and a pattern exists, send the command
        if (pattern != null && hasIrEmitter && writeIrsend != null) {
            try {
                // The pattern string is passed unchanged through reflection to write_irsend. Below
                // KitKat its timings are decimal counts, or counts times 26 on HTC. irdaService and
                // writeIrsend are only set when the "irda" service exists, and the condition above
                // also requires writeIrsend. Reflection failures are printed and the click is
                // otherwise ignored.
                writeIrsend.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure only prints its stack trace; the press is dropped and
                // nothing is retried.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {

        }
    }

    /**
     * The annotation only quiets lint API warnings; the real guard is onClick, which calls this
     * method only when SDK_INT is KitKat or higher.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        // Only KitKat or later can use this
        // Retrieve the IR Pattern
        String pattern = patternMap.get(view.getId());

        // If an emitter is available and a pattern exists, send the command
        if (pattern != null && hasIrEmitter) {
            // The string from buildPulseTimings ends in a comma, and String.split drops trailing
            // empty strings. For example "41451,546,1638," splits into three parts, not four.
            String[] codesArray = pattern.split(",");

            // The other elements are the pulse train pattern
            // Create an array that is (length - 1) so it doesn't include frequency
            int[] irPattern = new int[codesArray.length - 1];
            // Element i of the pulse array is part i + 1 of the string, so the two arrays stay
            // offset by one.
            for (int i = 0; i < irPattern.length; i++) {
                // Parsing happens outside the try below, so a part that isn't a decimal integer
                // throws out of this method.
                irPattern[i] = Integer.parseInt(codesArray[i + 1]);
                Log.d("PATTERN", codesArray[i + 1]);
            }
            // Only the frequency parse and transmit are guarded. NumberFormatException is an
            // IllegalArgumentException, so a bad first part is caught here as well as a pattern
            // that transmit rejects.
            try {
                // The first element of the array is the carrier frequency
                int frequency = Integer.parseInt(codesArray[0]);
                // Sends the carrier frequency and the alternating on/off durations built above;
                // with "41451,546,1638," that is transmit(41451, {546, 1638}).
                consumerIrManager.transmit(frequency, irPattern);
                Log.d("FREQ", codesArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {

        }
    }

    /**
     * Adds nothing to the base behaviour; resuming changes none of this fragment's fields.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater  layoutInflater,  ViewGroup  viewGroup,  Bundle  bundle)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.view_flipper, viewGroup, false);

        // Created before any button listener is attached, so onClick never finds analytics unset.
        analytics =FirebaseAnalytics.getInstance(getContext());
        // Restarts the press count each time the view is recreated.
        clickCount=0;

        //SET Flipper
        flipperButton= (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations load from the application context, so they don't hold a reference
        // to the activity.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip listener gets this fragment so it can reach fields such as viewFlipper and
        // flipperButton.
        flipperButton.setOnClickListener(new RemoteControl47FlipClickListener(this));


        // Check if device has an IR emitter
        hasIrEmitter=getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");



        //INTIALIZE THE BUTTONS.
        //IR EMITTER BUTTONS.
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

        //NUMERIC KEYS
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);



        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        //ADDING IR_PATTERN.
        // Create a map that associates button ids with their IR pattern strings
        patternMap = new SparseArray<String>();
        // Every map entry is built here, so the device checks in buildPulseTimings are fixed at
        // view creation. The six buttons index, Ch_list, red, green, blue and yellow send nothing
        // because they get no entry, though their presses are still counted.
        patternMap.put(R.id.powerOnOff,buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.mute, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.buttonAV, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.button1, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button2, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button3, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.button4, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button5, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button6, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.button7, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button8, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button9, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button0, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.volume_UP, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.volume_DOWN, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.channel_UP, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.channel_DOWN, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.menu_full, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.Ok_Up, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.OK_Down, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.Ok_left, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.Ok,     buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        patternMap.put(R.id.Ok_right, buildPulseTimings("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


        // Use ConsumerIrManager if supported
        int currentapiVersion= Build.VERSION.SDK_INT;
        // Must follow the feature check and map setup. On KitKat and later hasIrEmitter keeps its
        // value from hasSystemFeature.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
            // Below KitKat use the IrDA service if an emitter is available
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Only reached when getSystemService("irda") is not null, which initIrdaService needs
            // because it calls getClass on that result.
            initIrdaService();
            // Below KitKat the feature check is replaced: the emitter counts as present only when
            // write_irsend was found, so a failed lookup turns off sending.
            hasIrEmitter = writeIrsend != null;
        }
        // Below KitKat with no "irda" service, writeIrsend stays null and sendIrCommand sends
        // nothing whatever hasIrEmitter holds.
        return rootView;

      }

  ////////////////////////////////////////////////////////////////////////////

    /**
     * Converts a Pronto hex code into a comma-separated string of the
     * carrier frequency followed by the pulse timings.
     * @param pattern the input IR raw pattern
     * @return frequency and timings, each followed by a comma
     */
    protected String buildPulseTimings(String pattern) {
        // Returns the carrier frequency first, then one converted timing per remaining word. Words
        // must be separated by single spaces; an empty token from a double space makes parseInt
        // throw.
        int frequency, i;
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // throws on remove.
        List<String> timings = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // The first word is discarded. After that removal the frequency word sits at index 0, so
        // each remove(0) takes the next word in order.
        timings.remove(0);
        frequency = Integer.parseInt(timings.remove(0), 16);
        // The third and fourth words are discarded unread, so every word after them is treated as
        // a timing whatever count they hold.
        timings.remove(0);
        timings.remove(0);
        // Rewrites the list in place. The version and manufacturer tests give the same branch for
        // every element on a given device.
        for (i = 0; i < timings.size(); i++) {
            // The unit of each timing depends on the device when the map is built. On KitKat before
            // 4.4.3 each hex count becomes a decimal count. On 4.4.3 and later, and on HTC below
            // KitKat, each count is multiplied by 26. On other devices below KitKat each hex count
            // also becomes a decimal count. For example, "0015" becomes "21" on KitKat before
            // 4.4.3 and "546" on Lollipop.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Hex count to decimal count unchanged, for example "003F" becomes "63".
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && !(Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            } else {
                // Applies to KitKat 4.4.3 and later, newer releases, and HTC below KitKat; "003F"
                // becomes "1638".
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16) * 26));
            }
        }
        // Worked example: a frequency word of "0064" is 100, so the factor is 24.1246 and 1000000
        // / 24.1246 truncates to 41451. That value goes in front of the timings.
        double frequencyFactor = (double) frequency * 0.241246;
        timings.add(0, Integer.toString((int) (1000000 / frequencyFactor)));
        // Every value, the last included, gets a trailing comma. Both senders accept this: split
        // ignores the final empty part, and sendIrCommand passes the string unchanged.
        String returnString = "";
        for (String s : timings)
            returnString += s + ",";
        return returnString;
    }

    /**
     * Looks up the IrDA service and its write_irsend method.
     * Used below KitKat.
     */
    public void initIrdaService() {
        // The service is only known as an Object here, which is why write_irsend is reached
        // through reflection instead of a typed call.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // The single String parameter matches the one string sendIrCommand passes to invoke.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones. On failure
            // writeIrsend keeps its previous value, null on first creation.
            writeIrsend = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the Consumer IR
     * for KitKat and later.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. The cast gives
        // transmitConsumerIr its typed transmit call.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }
  ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {

        // Counted before routing, so presses on keys with no pattern or with no emitter still
        // count toward the analytics event.
        clickCount++;
        // Use ConsumerIrManager if supported
        int currentapiVersion= Build.VERSION.SDK_INT;
        // Uses the same KitKat split as onCreateView, so each press reaches the sender whose
        // transmitter fields were set up.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
            transmitConsumerIr(view);
            // Exactly every seventh press logs one event: presses 7, 14 and 21 each log and reset
            // the count. Below KitKat the count is never reset.
            if(clickCount==7)
            {
              clickCount=0;
              //Track User Engagement with Firebase
                Bundle bundle=new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                // The item id is the hosting activity's local class name followed by "_RC", so
                // events from different activities can be told apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);
            }
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT){
            // Below KitKat presses are counted but never logged, since the analytics branch exists
            // only above.
            sendIrCommand(view);
        }
    }
}
