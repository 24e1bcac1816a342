/*
 * Drives a TV remote screen: a fragment inflates a flippable layout, wires its remote buttons to
 * itself and sends a stored infrared pattern when one of them is clicked. onCreateView must run
 * before any click. It converts each Pronto hex string once, through buildIrPattern, into a
 * comma-separated string keyed by button id, sets hasIrEmitter and picks the sending back end by
 * API level. On API 19 and later, onClick splits that string into a frequency and an int pattern
 * for ConsumerIrManager. Below 19, it passes the whole string to a write_irsend method found by
 * reflection on the irda service.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
 * Handles every remote key itself through onClick. The flip button is the exception: it gets a
 * separate listener that is given this fragment.
 */
public class RemoteControlFragment74 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    FirebaseAnalytics analytics;
    /**
     * Clicks since the view was last created, used to log one analytics event per seven clicks on
     * API 19 and later.
     */
    int count;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the IR pattern for transmission.
     */
    protected String buildIrPattern(String code) {
        // The code must hold at least four space-separated tokens, or a remove(0) below throws
        // IndexOutOfBoundsException. Every token must be hex, or parseInt throws
        // NumberFormatException. Runs of spaces would yield empty tokens that fail to parse.
        List<String> codeList = new ArrayList<String>(Arrays.asList(code.split(" ")));
        // drop the Pronto header (format word, carrier word and two sequence lengths)
        codeList.remove(0);
        // The second header word is the only one kept: it is read as hex and used for the
        // frequency. The two words removed next are discarded without being checked against the
        // number of pulse tokens.
        int freq = Integer.parseInt(codeList.remove(0), 16);
        codeList.remove(0);
        codeList.remove(0);

        // Turns the frequency word into the value placed first in the result. For example, a word
        // of 0x64 = 100 gives 1000000 / 24.1246 ≈ 41451.3, which becomes 41451 after the int cast
        // at the insert below. A word of zero gives Infinity, and the cast turns that into
        // Integer.MAX_VALUE.
        double r = 1000000 / (freq * 0.241246);

        // Only the pulse tokens are left at this point. Below API 19 on a non-HTC device they
        // become carrier-cycle counts in decimal.
        for (int i = 0; i < codeList.size(); i++) {

            // The API 19 check comes first, so HTC devices on 19 before 4.4.3 also take this
            // branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // API 19 before 4.4.3 keeps carrier-cycle counts, only rewritten in decimal: 0015
                // becomes 21.
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // convert to base 10
                // scale carrier cycle counts to microseconds
                int newCode = Integer.parseInt(codeList.get(i), 16) * 26;
                // For example, a token of 0010 is 16 cycles, which becomes 16 * 26 = 416.
                codeList.set(i, Integer.toString(newCode));

            } else {
                // Below API 19 on a non-HTC device, the output is the same as in the first branch:
                // the hex count in decimal with no scaling.
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));
            }
        }
        // The frequency goes back in at index 0, after the loop, so that the loop only touches
        // pulse tokens. Both transmit methods depend on this layout: frequency first, then the
        // pulses.
        codeList.add(0, Integer.toString((int) r));

        String finalCode = "";

        // Every entry, the last one included, is followed by a comma. String.split later drops the
        // trailing empty piece, so the comma adds no element there. The irda path, however, sends
        // the string with the comma still on.
        for (String hex : codeList) {
            finalCode += (hex + ",");
        }
        // The result depends on the device the pattern is built on, because the branch is chosen
        // per token from Build values at build time and not at send time.
        return finalCode;
    }

    /**
     * Maps a button view id to its built pattern string. It is filled only in onCreateView. A
     * button with no entry sends nothing when clicked, but the click still counts toward the
     * analytics cycle.
     */
    SparseArray<String> irPatterns;

    /**
     * Called only after onCreateView has seen a non-null irda service. It resolves
     * write_irsend(String) on the concrete class of that service.
     */
    public void initIrda() {
        // Used only below API 19 when the device has an irda service.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = null;
        irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];

        paramTypes[0] = String.class;
        try {
            // If the method does not exist, the exception is only printed and irsendMethod stays
            // null. onCreateView then sets hasIrEmitter to false, so transmitViaIrda sends
            // nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The irda service object on which irsendMethod is invoked. It stays null on API 19 and later.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed; it stays null until onCreateView has run, and both transmit methods unbox it.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on API 19 and later. transmitConsumerIr calls it without a null check once
     * hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;

    @TargetApi(23)
    public void initConsumerIr() {
        // "consumer_ir" is the same string as Context.CONSUMER_IR_SERVICE.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every findViewById below reads from this inflated view, so each id must exist in the
        // view_flipper layout, or the cast and setOnClickListener fail on null.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the seven-click cycle each time the view is recreated.
        count=0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper  = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The application context is used to load the fade animations. The flipper then plays them
        // whenever it switches children.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button gets its own listener rather than this fragment, so its clicks never
        // reach onClick and never count toward analytics.
        flipButton.setOnClickListener(new RemoteControlFragment74FlipNextListener(this));

        // Both transmit methods send nothing while this is false, even when a manager or service
        // was obtained. Below API 19 it is reset from the irda lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // IR patterns keyed by button id, converted from Pronto hex codes
        irPatterns = new SparseArray<String>();
        // Each call runs the full Pronto conversion once at view creation. A malformed string here
        // throws during onCreateView, before the back end is chosen and before the view is
        // returned.
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.mute, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button1, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button2, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button3, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button4, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button5, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button6, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button8, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button9, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.button0, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


        // API 19+ uses ConsumerIrManager; older devices with an irda service use it via reflection
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19+ the irda fields are never set. Below 19 without an irda service, neither
            // service is obtained.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // getSystemService("irda") is looked up again inside initIrda, so the null check above
            // and the object stored there come from separate calls.
            initIrda();
            // Below API 19, this overrides the feature flag: having the reflective method is what
            // decides whether anything is sent.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }

    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        // Looks up the pattern by the id of the clicked view, so one method serves all registered
        // buttons.
        String irCode = irPatterns.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            // With the trailing comma dropped by split, ary[0] is the frequency and the rest are
            // pulse durations. For example, "38000,416,416," splits into three elements.
            String[] ary = irCode.split(",");
            // One slot shorter than ary, because index 0 holds the frequency. A one-element string
            // gives an empty pattern.
            int[] intary = new int[ary.length - 1];

            for (int i = 0; i < intary.length; i++) {
                // The index is shifted by one to skip the frequency. The loop also logs each value
                // under the PATTERN tag.
                intary[i] = Integer.parseInt(ary[i + 1]);
                Log.d("PATTERN", ary[i + 1]);
            }
            try {
                // The frequency is parsed again from ary[0] as a decimal int.
                // ConsumerIrManager.transmit takes that carrier frequency in hertz and the
                // alternating on/off durations. An IllegalArgumentException from the call is only
                // printed, so a rejected pattern fails silently.
                consumerIrManager.transmit(Integer.parseInt(ary[0]), intary);
                Log.d("FREQ", ary[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used only below API 19. The whole stored string, frequency first and trailing comma
     * included, goes to the service in a single call.
     */
    private void transmitViaIrda(View v) {
        String irCode = irPatterns.get(v.getId());

        if (irCode != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Reflective call on the service instance taken in initIrda. Any failure,
                // including an exception thrown inside write_irsend, which arrives as
                // InvocationTargetException, is printed and dropped.
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented on every click at every API level. Below 19 it is never reset and never
        // logged.
        count++;
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // The check runs after the transmit attempt, so the seventh click both sends its code
            // and logs one event, and the counter starts again from zero.
            if( count==7){
                count =0;
           Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The API 19 boundary matches the one used in onCreateView, so this path is taken only
            // where initIrda may have run.
            transmitViaIrda(v);
        }
    }
}
