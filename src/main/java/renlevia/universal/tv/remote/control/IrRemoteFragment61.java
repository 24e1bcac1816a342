/*
 * Shows a paged TV remote that sends infrared codes from the phone. onCreateView wires one button
 * to flip pages and every remote key to onClick. It converts each key's pronto hex string once
 * through buildIrCommand into a comma-separated carrier-and-pulse string kept in irCodes, then
 * picks a transmitter by API level. From API 19 onClick passes the view to transmitConsumerIr,
 * which splits that string into ints for ConsumerIrManager; below 19 sendLegacyIr hands the string
 * to a write_irsend method found by reflection. All shared state is set in onCreateView, which
 * also registers the listeners.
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

/**
 * The fragment is itself the click listener, so one onClick serves every remote key; only the
 * page-flip button uses NextListener instead.
 */
public class IrRemoteFragment61 extends androidx.fragment.app.Fragment
        implements View.OnClickListener {

    /**
     * Advances viewFlipper; it never transmits and never counts toward clickCount.
     */
    Button flipperButton;
    ViewFlipper viewFlipper;
    /**
     * Set as the flipper's in and out transitions, so each page change is a cross-fade.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * The inflated layout returned from onCreateView; every key button is looked up in it.
     */
    View rootView;
    /**
     * Handle to the legacy write_irsend(String) method. It stays null on API 19 and above and when
     * the lookup fails, and sendLegacyIr refuses to send while it is null.
     */
    Method irsendMethod;

    /**
     * Shows the flipper's next page; ViewAnimator wraps back to the first page after the last.
     */
    void goNext(View view) {
        viewFlipper.showNext();
    }

    /**
     * Forwards the page-flip button's clicks to goNext, kept apart from the fragment's own onClick
     * so that flipping pages sends no IR code.
     */
    private class NextListener implements Button.OnClickListener {
        final IrRemoteFragment61 fragment;

        public NextListener(IrRemoteFragment61 fragment) {
            this.fragment = fragment;
        }

        public void onClick(View view) {
            fragment.goNext(view);
        }
    }


    /**
     * Counts remote key presses. On the API 19 path it goes back to zero on the seventh press,
     * when one analytics event is logged; onCreateView also resets it.
     */
    int clickCount;


    /**
     * Read with auto-unboxing in both transmit paths, so it must be assigned before any key press;
     * onCreateView assigns it before registering any key listener.
     */
    Boolean hasIrSupport;

    /**
     * Set only on API 19 and above; transmitConsumerIr sends through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The irda system service object that write_irsend is invoked on; set only below API 19 when
     * that service exists.
     */
    Object irService;
    /**
     * Used only on the API 19 path, to log one grouped event every seventh key press.
     */
    FirebaseAnalytics analytics;
    /**
     * Maps a button view ID to its IR frequency and pattern
     */
    SparseArray<String> irCodes;

    /**
     * The framework recreates fragments through a public no-argument constructor, so all setup
     * lives in onCreateView instead.
     */
    public IrRemoteFragment61() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutinflater, final ViewGroup viewgroup, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = layoutinflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, viewgroup, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarting the count here means a recreated view begins a fresh seven-press cycle.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, so flipping pages
        // neither transmits nor increments clickCount.
        flipperButton.setOnClickListener(new NextListener(this));
        // This flag gates both transmit paths. Below API 19 the legacy lookup below sets it from
        // the irda service instead.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        // Set the click handlers for all buttons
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
        // Set the IR command for each button
        irCodes = new SparseArray<>();

        // Each entry is converted once, here, so the pulse scaling chosen in buildIrCommand stays
        // fixed for the life of this view. Every key registered above has an entry; a key without
        // one would be ignored by both transmit paths. Traced: the second word 006D is 109, which
        // becomes the carrier 38028. A word such as 0015 becomes 21, or 546 where pulses are
        // scaled by 26.
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.powerOnOff, buildIrCommand("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.mute, buildIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.buttonAV, buildIrCommand("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0626 0156 0055 0016 0626"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button1, buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button2, buildIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button3, buildIrCommand("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button4, buildIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button5, buildIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button6, buildIrCommand("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button7, buildIrCommand("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));

        // As with every entry, buildIrCommand drops the third and fourth words without checking
        // them. The differing words here therefore do not change how many pulses are sent, and
        // every word after them becomes a pulse.
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button8, buildIrCommand("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));

        // This entry and a few others start with 006E rather than 006D: 110 × 0.241246 = 26.537,
        // and 1,000,000 / 26.537 truncates to 37683. That is a slightly lower carrier than the
        // 38028 from 006D.
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button9, buildIrCommand("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0015 0E3F"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button0, buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.index, buildIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ch_list, buildIrCommand("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.volume_UP, buildIrCommand("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN, buildIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.channel_UP, buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN, buildIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.menu_full, buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok, buildIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_left, buildIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_right, buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_Up, buildIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.OK_Down, buildIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.red, buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.green, buildIrCommand("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.blue, buildIrCommand("0000 006D 0000 0022 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0F7A"));

        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.yellow, buildIrCommand("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));


        // Detect the type of IR support available for
        // this version of Android (19+ or 18-)
        final int sdkVersion = Build.VERSION.SDK_INT;
        // On API 19 and above the manager is fetched even without the IR feature, because the
        // transmit path checks hasIrSupport itself. Below API 19 the reflective lookup runs only
        // when the irda service is present, and hasIrSupport then says whether it succeeded.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; hasIrSupport keeps the system feature value assigned
            // earlier.
            initConsumerIr();
        } else if (sdkVersion < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Runs only after the irda service was seen to be non-null, since initLegacyIr calls
            // getClass on it.
            initLegacyIr();
            // Replaces the feature check, so the legacy path sends only when write_irsend was
            // actually found.
            hasIrSupport = irsendMethod != null;
        }
        return rootView;
    }

    /**
     * Converts an IR command in pronto hex format into a comma-separated string
     * holding the frequency followed by the pulse durations.
     *
     * @param irCommand A IR command using the pronto format
     * @return IR command as a comma-separated string for the Android IR APIs
     */
    protected String buildIrCommand(String irCommand) {
        // Splits on single spaces. A doubled space would yield an empty token, and parseInt would
        // then throw NumberFormatException out of onCreateView. The words are copied into an
        // ArrayList because the fixed-size list from Arrays.asList does not support remove.
        List<String> commands = new ArrayList<>(Arrays.asList(irCommand.split(" ")));

        // Remove first
        commands.remove(0);

        // Get frequency variable from second value before converting to int
        final int frequency = Integer.parseInt(commands.remove(0), 16);

        // Drops the next two header words. The pulse list is simply every word left, whatever
        // counts these words declare.
        commands.remove(0);
        commands.remove(0);


        // Each remaining word is replaced in place by its decimal value, so the list keeps its
        // length and order.
        for (int i = 0; i < commands.size(); i++) {
            int pulseTime;
            // API 19 before 4.4.3 takes the raw pronto counts; 4.4.3+ and HTC devices
            // get them scaled by 26; other devices get the raw counts in decimal
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text: "4.4.2" and "4.4" sort before "4.4.3" and take this
                // branch, while "4.4.4" falls through to the next one.
                pulseTime = Integer.parseInt(commands.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: 0015 is 21 and is sent as 546; 0157 is 343 and is sent as 8918. Every
                // API 19 device that is not routed to the branch above reaches this one whatever
                // its manufacturer, so the HTC check only matters below API 19.
                pulseTime = Integer.parseInt(commands.get(i), 16) * 26;
            } else {
                pulseTime = Integer.parseInt(commands.get(i), 16);
            }
            commands.set(i, Integer.toString(pulseTime));
        }

        // Prepend the frequency and join all values with commas
        commands.add(0, Integer.toString((int) ((1000 * 1000) / (frequency * 0.241246))));
        // The carrier prepended just above is 1,000,000 / (frequency × 0.241246), truncated to
        // int: for 006D, 109 × 0.241246 = 26.2958, which gives 38028. Unlike the pulses, it is
        // never scaled on any API level.
        StringBuilder freqPattern = new StringBuilder();
        for (String command : commands) {
            // Every value, the last included, is followed by a comma, so the result always ends
            // with one.
            freqPattern.append(command).append(",");
        }

        return freqPattern.toString();
    }


    /**
     * Looks up the legacy "irda" service and its write_irsend method,
     * used before Android 4.4
     */
    public void initLegacyIr() {

        // Looks the service up again by name. The caller has checked that it is non-null; a null
        // here would throw NullPointerException at getClass.
        irService = getActivity().getSystemService("irda");
        final Class irTransmitter = irService.getClass();
        final Class[] types = new Class[]{String.class};
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String parameter.
            irsendMethod = irTransmitter.getMethod("write_irsend", types);
        } catch (NoSuchMethodException e) {
            // On failure irsendMethod stays null, which onCreateView turns into hasIrSupport being
            // false, so legacy sends are skipped rather than crashing.
            e.printStackTrace();
        }

    }

    /**
     * Initialises Consumer IR for Android version of KitKat and above
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only on API 19 and above; transmitConsumerIr uses the result on every key press.
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * IR transmitter for Android KitKat and above versions
     *
     * @param view View for the corresponding IR button
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // Patterns are looked up by the clicked view's id, the same ids used as keys in
        // onCreateView.
        String pattern = irCodes.get(view.getId());
        if (pattern == null || !hasIrSupport) {
            return;
        }

        // Element 0 is the carrier and the rest are pulses. The trailing comma adds no empty
        // element because split drops trailing empty strings. For "38028,546,546," the array has
        // three elements, and pulsePattern gets two.
        String[] irFreqPattern = pattern.split(",");
        int[] pulsePattern = new int[irFreqPattern.length - 1];

        for (int i = 0; i < pulsePattern.length; i++) {
            // buildIrCommand has already scaled the values and written them in decimal, so they
            // are parsed as base 10 with no further conversion.
            int pulseLength = Integer.parseInt(irFreqPattern[i + 1]);
            pulsePattern[i] = pulseLength;
            // Logs each pulse under the PATTERN tag, one line per value.
            Log.d("PATTERN", irFreqPattern[i + 1]);
        }

        try {
            // The carrier is parsed from element 0 on its own. An IllegalArgumentException from
            // transmit is printed and swallowed, so one bad key press does not crash the fragment.
            consumerIrManager.transmit(Integer.parseInt(irFreqPattern[0]), pulsePattern);
            Log.d("FREQ", irFreqPattern[0]);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {

        // Incremented on every press before either path runs, including presses for keys without a
        // pattern or on devices without IR.
        clickCount++;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // On the seventh press the counter resets and one event is logged, so 14 presses log
            // twice. The item id joins the activity's local class name with _RC.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (sdkVersion < Build.VERSION_CODES.KITKAT) {

            // Below API 19 the counter keeps growing, and no analytics event is logged.
            sendLegacyIr(view);
        }
    }


    /**
     * Sends a key's pattern through the write_irsend method that initLegacyIr found on the irda
     * service object.
     */
    private void sendLegacyIr(View view) {
        String pattern = irCodes.get(view.getId());
        // This return also keeps irService and irsendMethod unused whenever initLegacyIr was
        // skipped because the irda service was absent.
        if (pattern == null || !hasIrSupport || irsendMethod == null) {
            return;
        }
        try {
            // The string is passed on exactly as built, including the trailing comma. On these API
            // levels it holds the decimal carrier value followed by pulses that are scaled by 26
            // on HTC devices and plain decimal counts on all other devices.
            irsendMethod.invoke(irService, pattern);
        } catch (IllegalArgumentException e) {
            // Reflection failures and exceptions thrown inside write_irsend are printed and
            // ignored, so a failing press sends nothing and the click returns normally.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
