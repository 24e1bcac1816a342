/*
 * Turns taps on a TV remote layout into infrared transmissions. When the view is created, the
 * remote keys are wired to this fragment's click handler, and a table maps button ids to
 * comma-separated strings that buildPattern derives from space-separated hexadecimal words; the
 * first number of each string is a carrier frequency and the rest are timings. The same setup
 * picks one sending route by API level: ConsumerIrManager from API 19 on, or a reflectively found
 * write_irsend method on an "irda" system service before it. onClick looks up the tapped button's
 * string and hands it to that route, and on API 19+ it also logs an analytics event every seventh
 * click. onCreateView must run before any click, since it fills the table and sets the emitter
 * flag that both send methods read.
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
 * Acts as its own OnClickListener for every remote key, so one onClick serves all of them and
 * tells them apart by view id.
 */
public class RemoteControlFragment76 extends androidx.fragment.app.Fragment implements View.OnClickListener
{
    /**
     * Maps a button's view id to the string made by buildPattern: carrier frequency first, then
     * timing values, each followed by a comma. Filled once in onCreateView; an id without an entry
     * makes both send methods do nothing, because get returns null.
     */
    SparseArray<String> irPatterns;
    /**
     * Reflective handle to write_irsend(String), found by initLegacyIr; it stays null on API 19+
     * and when the lookup fails, and sendLegacy then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Receiver for writeIrsendMethod.invoke; only set before API 19.
     */
    Object irdaService;
    /**
     * Set by initConsumerIr on API 19+ and used only by transmitPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that both send methods unbox in their checks, so onCreateView must have set it
     * before the first click.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Clicks since the last analytics event; onCreateView sets it to zero and the API 19+ branch
     * of onClick resets it at seven.
     */
    int clickCount;
    /**
     * Kept from onCreateView for the click-count event in onClick.
     */
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Pre-API-19 route: passes the whole buildPattern string, carrier and trailing comma included,
     * to write_irsend on the irda service. Reflection failures are printed and swallowed, so a
     * click that cannot be sent has no visible effect.
     */
    private void sendLegacy(View view) {
        String pattern = irPatterns.get(view.getId());
        // The id may have no pattern, the flag may be false, and the method stays null on API 19+,
        // so all three are checked before invoking.
        if (pattern != null&&hasIrEmitter&&writeIrsendMethod != null) {
            try {
                // InvocationTargetException wraps any exception thrown inside write_irsend itself.
                writeIrsendMethod.invoke(irdaService, pattern);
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
     * API 19+ route: splits the stored string back into a carrier and an int timing array and
     * passes them to ConsumerIrManager.transmit, which takes the carrier in hertz and alternating
     * on/off durations in microseconds. For example "41451,416,832," splits into three parts,
     * since String.split drops the trailing empty part, giving carrier 41451 and timings {416,
     * 832}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null&&hasIrEmitter) {
            String arrayofPattern[] = pattern.split(",");
            // One slot fewer than the parts, because part 0 is the carrier; the loop copies parts
            // 1..n into slots 0..n-1.
            int[] finalPattern = new int[arrayofPattern.length-1];
            for(int i=0;i<finalPattern.length;i++){
                finalPattern[i] = Integer.parseInt(arrayofPattern[i+1]);
                Log.d("PATTERN",arrayofPattern[i+1]);
            }
            try {
                // NumberFormatException from this parse is a subclass of IllegalArgumentException,
                // so it and transmit's own rejection of a bad frequency or pattern end in the same
                // catch.
                int freq = Integer.parseInt(arrayofPattern[0]);
                consumerIrManager.transmit(freq, finalPattern);
                Log.d("FREQ",arrayofPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only delegates to the base class; nothing built in onCreateView is refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the whole remote: inflates the layout, sets up the view flipper, registers this
     * fragment for each key, fills irPatterns and then prepares the send route. The route step
     * comes last because on older releases it replaces hasIrEmitter with the outcome of the
     * reflective lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // The analytics instance is obtained from the fragment's Context and kept for onClick.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts a fresh count toward the seven-click analytics event.
        clickCount=0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform's built-in fade resources, loaded with the
        // application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The flipper fades the outgoing child out while fading the next one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Taps on the flip button go to its own listener, which is handed this fragment, not to
        // onClick, so they are not counted toward the analytics event.
        flipButton.setOnClickListener(new NextFlipperClickListener3(this));
        // Only decides whether patterns are sent; below API 19 it is reset from the irda lookup. On
        // API 19+ the ConsumerIrManager is fetched even when this is false.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Set listeners for button clicks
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
            // Rebuilt on each onCreateView; every entry goes through buildPattern, so the version
            // checks inside it set the timing scale for the whole table.
            irPatterns = new SparseArray<>();
            irPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
            irPatterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0156 0055 0015 0621"));
            irPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0016 0624"));
            irPatterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
            irPatterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
            irPatterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
            irPatterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
            irPatterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0622"));
            irPatterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));
            irPatterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
            irPatterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
            irPatterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));
            irPatterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0E44"));
            irPatterns.put(R.id.index, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0054 0016 0622"));
            irPatterns.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
            irPatterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
            irPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
            irPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0016 0623"));
            irPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0623 0157 0055 0015 0623"));
            irPatterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0156 0055 0015 0E48"));
            irPatterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0622 0156 0055 0016 0622"));
            irPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
            irPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
            irPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));
            irPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));
            irPatterns.put(R.id.red, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0622 0157 0055 0015 0622"));
            irPatterns.put(R.id.green, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));
        // Exactly one send path is prepared per device, matching the branch onClick takes:
        // ConsumerIrManager on API 19+, or reflection on older releases and only when an irda
        // service exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The service is looked up by the name "irda"; when it is absent initLegacyIr is
            // skipped and writeIrsendMethod stays null.
            if (getActivity().getSystemService("irda") != null) {
                initLegacyIr();
            }
            // Overrides the feature check made earlier: before API 19, sending is enabled exactly
            // when write_irsend was found.
            hasIrEmitter = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Converts a space-separated hexadecimal code into the comma-separated decimal string both
     * send methods read. Word 1 is dropped, word 2 gives the frequency, words 3 and 4 are dropped,
     * and each remaining word becomes a timing value. Fewer than four words make remove(0) throw
     * IndexOutOfBoundsException, and a word that is not hexadecimal throws NumberFormatException.
     */
    protected String buildPattern(String rawInput) {
        // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject remove and add.
        List<String> pattern = new ArrayList<String>(Arrays.asList(rawInput.split(" ")));
        pattern.remove(0);
        // Parsed as base 16, so "0064" gives 100.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);

        for (int i = 0; i < pattern.size(); i++) {
            int val;
            // RELEASE is compared as text, so "4.4.2" and "4.4" both sort before "4.4.3" and take
            // the first branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // API 19 before 4.4.3 takes the cycle counts as they are
                val = Integer.parseInt(pattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // newer releases and HTC get the cycle counts scaled by 26
                val = Integer.parseInt(pattern.get(i), 16) * 26;
            } else {
                // other devices take the cycle counts as they are
                val = Integer.parseInt(pattern.get(i), 16);
            }
            // Each value replaces its hex word in place, keeping the order transmit needs; "0010"
            // becomes "16" unscaled or "416" on the scaled branch.
            pattern.set(i, Integer.toString(val));
        }
        // Derived from the parsed frequency word, not from the timings. With frequency 100:
        // 1000000 / (0.241246 * 100) = 1000000 / 24.1246 ≈ 41451.46, and the cast truncates to
        // 41451. A frequency word of 0 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int carrierFrequency = (int)(1000 * 1000 / (0.241246 * (double)frequency));
        // Inserted at index 0 so transmitPattern reads it as part 0.
        pattern.add(0, Integer.toString(carrierFrequency));
        // Every value, the last included, is followed by a comma; String.split in transmitPattern
        // drops the resulting trailing empty part, so the comma adds no array slot.
        String finalPatternString = "";
        for (String s : pattern){
            finalPatternString = finalPatternString + s +  ",";
        }
        return finalPatternString;
    }

    /**
     * Called only before API 19 and only with an irda service. A NoSuchMethodException is logged
     * and leaves writeIrsendMethod unset.
     */
    public void initLegacyIr() {
        // Looked up again rather than reusing the check in onCreateView; the result stays as the
        // receiver for each later invoke.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaManager = irdaService.getClass();
        Class<String> stringClass = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, with exactly one
            // String parameter.
            writeIrsendMethod = irdaManager.getMethod("write_irsend", stringClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the platform infrared service and keeps it for transmitPattern; onCreateView calls
     * this only on API 19+.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
            consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Shared handler for every remote key: counts the click, then sends by the route chosen in
     * onCreateView.
     */
    @Override
    public void onClick(View view) {
        // Counted on every click, whether or not the key has a pattern or the send succeeds.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitPattern(view);
            // Every seventh click since the last reset logs one event; clicks 7, 14 and 21 each
            // log, as the count returns to 0 after each.
            if (clickCount == 7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");

                // Tags the event with the host activity's class name relative to its package, plus
                // "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                firebaseAnalytics.logEvent("join_group", bundle);

            }
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This route logs no analytics event.
            sendLegacy(view);
        }
    }
}
