/*
 * Builds a flipper of remote key pages and turns each key press into an infrared transmission.
 * onCreateView inflates the layout and makes this fragment the click listener of every key. It
 * converts each hex code with buildPulseString into a comma-separated string, stores it in irCodes
 * under the key's view id, and then picks a send path by API level. onClick looks up the pressed
 * id and hands the string to transmitConsumerIr (KitKat and later, through irMan) or to
 * sendViaIrda (older releases, through the reflected write_irsend). Every click shares the fields
 * filled in onCreateView, so the view must be built before any key can send.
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
 * Fragment showing a ViewFlipper of remote-control pages. Each button click sends the IR pattern
 * stored under that button's view id, through ConsumerIrManager on KitKat and later, or through
 * the vendor "irda" service on older releases.
 */
public class RemoteControlFragment28 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * The flipper that holds the key pages. onCreateView gives it both fade animations, so every
     * page change it makes fades the old page out and the new one in.
     */
    ViewFlipper viewFlipper;
    /**
     * Loaded from the platform's own android.R.anim resources, so no app resource is needed. They
     * are only installed on the flipper and are never started directly.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * The only button that is not routed to onClick. It has its own handler and no entry in
     * irCodes.
     */
    Button flipButton;
    /**
     * Kept so onCreateView can find every key by id. It is also the view handed back to the
     * fragment framework.
     */
    View rootView;
    /**
     * Fetched again each time the view is built. Only onClick uses it, on KitKat and later, to log
     * one event per seven clicks.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts clicks between analytics events. It is reset to zero whenever the view is built.
     */
    int PressedCount;
    /**
     * Set from the consumer IR feature flag in onCreateView. Below KitKat, when an irda service
     * exists, it is replaced by whether write_irsend was found. Both send paths unbox it, so it
     * must be assigned before the first click, and onCreateView makes sure it is.
     */
    Boolean intIrdcheck;
    /**
     * The object returned by getSystemService("irda"). It is only assigned below KitKat and serves
     * as the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) of irdaService's runtime class. It is null when the
     * service or the method was not found, and sendViaIrda then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Assigned by initConsumerIr on KitKat and later and read only by transmitConsumerIr. The
     * pre-KitKat path never touches it.
     */
    ConsumerIrManager irMan;
    /**
     * Maps a button's view id to a comma-separated pattern. Entry 0 is the time base and the
     * remaining entries are durations. Buttons with no entry, such as the colour keys, send
     * nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Everything the send paths need is built here, so each new view rebuilds the code table,
     * reads the feature flag again and resets the click counter. The order matters: intIrdcheck is
     * first set from the feature flag, and only afterwards, below KitKat, overwritten by the irda
     * check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the attaching to the fragment framework, which adds the returned
        // view to container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Fetched here rather than in a field initialiser because it needs a context, which the
        // fragment has once onCreateView runs.
        analytics = FirebaseAnalytics.getInstance(getContext());
        PressedCount =0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // With both set, every page change the flipper makes runs the fade-out on the leaving page
        // and the fade-in on the arriving one.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Because the flip button is not routed to onClick, pressing it never sends IR and never
        // counts toward the analytics event.
        flipButton.setOnClickListener(new FlipperShowNextHandler(this));

        // Both send paths check this flag, so nothing is transmitted when the device reports no
        // consumer IR feature. Below KitKat the irda branch below sets it again.
        intIrdcheck = getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // Keys are view ids. Calling put twice with the same id keeps only the last pattern.
        irCodes = new SparseArray<>();

        // Every pattern is converted once, here. buildPulseString's API-level and manufacturer
        // checks therefore fix the scaling when the view is built, not on each click. Each string
        // has four header tokens followed by durations, which is the layout buildPulseString
        // requires.
        irCodes.put(R.id.powerOnOff, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.mute, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 003f 0016 03f4"));
        irCodes.put(R.id.buttonAV, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

        // The digit keys share the same header tokens, so each one gets the same time base in
        // entry 0 and the same scaling for its durations.
        irCodes.put(R.id.button1, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button2, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button3, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button4, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button5, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button6, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button7, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button8, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button9, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.button0, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        // This pattern is longer than the others. buildPulseString skips the count tokens in the
        // header and keeps every token after them, so the extra values are sent as well.
        irCodes.put(R.id.index, buildPulseString("0000 0067 0000 0066 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 03f4 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 003f 0016 03f4 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 02e6"));
        // The navigation keys also use the common header. They are stored under their own view
        // ids, which onClick matches through v.getId().
        irCodes.put(R.id.Ch_list, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 03f4"));
        irCodes.put(R.id.volume_UP, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.Ok_Up, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        irCodes.put(R.id.channel_UP, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

        // The left and right direction keys and the centre key follow the same pattern layout as
        // every other entry.
        irCodes.put(R.id.Ok_left, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        irCodes.put(R.id.Ok, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.Ok_right, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));

        // As with every entry, a later put with the same id would replace this one rather than add
        // a second pattern.
        irCodes.put(R.id.volume_DOWN, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
        irCodes.put(R.id.OK_Down, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
        irCodes.put(R.id.channel_DOWN, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));

        // This is the last entry. red, green, blue and yellow got listeners above but have no put,
        // so clicking them still raises the click counter while transmitting nothing.
        irCodes.put(R.id.menu_full, buildPulseString("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 03f4"));


        // Check for an IR Blaster based on API level first
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Newer devices using the ConsumerIrManager class
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // older devices using the vendor "irda" service
            if (getActivity().getSystemService("irda") != null) {
                // initIrda looks the service up again and resolves write_irsend by reflection.
                initIrda();
                // This replaces the feature-flag value, so on these releases sending depends only
                // on whether write_irsend was found. When the irda service is null, this line is
                // skipped and writeIrsendMethod stays null, so sendViaIrda sends nothing.
                intIrdcheck = writeIrsendMethod != null;
            }
        }

        // When the view is returned, every key listener and the whole code table are already in
        // place.
        return rootView;
    }

    /**
     * Turns a space-separated hex code into "timeBase,d1,d2,...,". Needs at least four tokens, and
     * the second must parse as hex. Fewer tokens make the header removals throw
     * IndexOutOfBoundsException.
     */
    protected String buildPulseString(String raw)
    {
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it.
        List<String> values = new ArrayList<String>(Arrays.asList(raw.split(" ")));

        //remove first header value
        values.remove(0);

        //get frequency and convert to decimal
        int frequency = Integer.parseInt(values.remove(0), 16);

        //the next two header values are ignored
        values.remove(0);values.remove(0);

        //process each value
        for (int i = 0; i < values.size(); i++) {
            // After the four header tokens are removed, index 0 is the first duration.
            String v = values.get(i);
            // Every branch below assigns it, and every branch parses the token as hex. A token
            // that is not hex throws NumberFormatException out of buildPulseString and so out of
            // onCreateView.
            int length;

            //KitKat before 4.4.3 takes the raw count, 4.4.3 and later and HTC devices take it
            //scaled by 26; on other devices the value is only converted from hex
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                // Reached only on API 19 with a release string that sorts before "4.4.3". The
                // comparison is by characters, so "4.4.2" and "4.4" both sort lower, and a token
                // "0015" stays 21.
                length = Integer.parseInt(v, 16);
            }
            else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Example: "000a" parses to 10, which is stored as 260.
                length = Integer.parseInt(v, 16)*26;
            }
            else
            {
                // On any other device the token becomes its plain decimal count, unscaled.
                length = Integer.parseInt(v, 16);
            }
            // Replaces the token in place, so later entries keep their positions.
            values.set(i, Integer.toString(length));
        }

        //carrier frequency in Hz derived from the header value
        double frequencyToPeriodFactor = 1000000.0 / (frequency * 0.241246);
        // The cast truncates the value. Example: a header of "0064" (100) gives 1000000 / 24.1246
        // ≈ 41451.46, stored as 41451. A header of zero divides to Infinity, which the cast turns
        // into Integer.MAX_VALUE.
        int timeBase = (int) frequencyToPeriodFactor;

        //the frequency goes first
        values.add(0, Integer.toString(timeBase));

        // Trace on a device at 4.4.3 or later: "0000 0064 0000 0002 000a 0014" loses its first
        // token and gives 100 as the frequency. Two more tokens are dropped, 10 and 20 are scaled
        // to 260 and 520, 41451 is put in front, and the result is "41451,260,520,".
        String irPattern = "";

        //Create a comma separated string
        for (String value : values) irPattern += value + ",";
        // The result always ends with a comma. String.split drops the trailing empty field, so
        // readers never see an empty entry.
        return irPattern;
    }
    /**
     * Fills irdaService and writeIrsendMethod for sendViaIrda. A missing service returns early and
     * leaves writeIrsendMethod as it was. A missing method only prints a stack trace.
     */
    public  void initIrda() {
        // The vendor service is looked up by name and used through reflection. It is expected to
        // expose write_irsend(String).
        irdaService = getActivity().getSystemService("irda");
        // getSystemService gives null when no service is registered under that name.
        if (irdaService == null) {
            return;
        }
        // getMethod on the runtime class finds only public methods, inherited ones included.
        Class<?> irdaClass = irdaService.getClass();
        // The parameter types must match exactly, so only an overload that takes a single String
        // is found.
        Class<?>[] params = new Class<?>[1];
        params[0] = String.class;
        try {
            // If the method is not found, the stack trace is printed and writeIrsendMethod stays
            // null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", params);

        } catch (NoSuchMethodException e) {
            // The exception is swallowed after printing, so the caller cannot tell a missing
            // method from success except by checking writeIrsendMethod for null.
            e.printStackTrace();
        }
    }
    /**
     * Sends only when three conditions hold: the clicked id has a pattern, intIrdcheck is true,
     * and write_irsend was found. Any failure of the reflective call is printed, and the click
     * ends without a retry.
     */
    private void sendViaIrda(View v) {
        // irCodes is keyed by view id, so a button with no put returns null here.
        String sIrCodeOut = irCodes.get(v.getId());
        if(sIrCodeOut != null && intIrdcheck && writeIrsendMethod != null) {
            try {
                // The whole pattern string is passed as one argument, including the leading time
                // base.
                this.writeIrsendMethod.invoke(this.irdaService, sIrCodeOut);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever write_irsend itself threw; only its
                // stack trace is printed.
                e.printStackTrace();
            }
        }
    }
    @TargetApi(23)
    public  void initConsumerIr() {
        // Runs on KitKat and later. The TargetApi annotation only affects lint, not when this code
        // runs.
        irMan = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Turns the stored string back into numbers. Entry 0 goes to transmit as the frequency
     * argument, and the rest become the duration array. buildPulseString wrote every entry as a
     * decimal integer, which is the form the parsing below expects.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v)
    {
        // Buttons with no stored pattern fall through silently.
        String sIrCodeOut = irCodes.get(v.getId());
        // When intIrdcheck is false, as on a device that reports no consumer IR feature, the whole
        // transmission is skipped, logging included.
        if(sIrCodeOut != null && intIrdcheck) {
            // Example: "41451,260,520," splits into three entries, so nCodes holds 260 and 520,
            // and 41451 is passed as the frequency.
            String[] sCodes = sIrCodeOut.split(",");
            // One entry shorter than the split result, because entry 0 is the frequency and is
            // passed separately to transmit.
            int[] nCodes = new int[sCodes.length - 1];
            for (int i = 0; i < nCodes.length; i++) {
                // The durations are parsed as decimal here. This runs outside the try block, so a
                // token that does not parse throws out of onClick.
                nCodes[i] = Integer.parseInt(sCodes[i + 1]);
                // Logged once for each duration under the tag PATTERN, before transmit is called.
                Log.d("PATTERN", sCodes[i + 1]);
            }
            // transmit is called only after the whole array is built. An IllegalArgumentException
            // thrown by transmit is printed, and the click ends there.
            try {
                // NumberFormatException is a subclass of IllegalArgumentException, so a frequency
                // that does not parse is also caught and logged here. Nothing is retried.
                irMan.transmit(Integer.parseInt(sCodes[0]), nCodes);
                // Logged only when transmit returned without throwing.
                Log.d("FREQ", sCodes[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The shared listener for every key except the flip button. It counts the click and then picks
     * the send path by API level.
     */
    @Override
    public void onClick(View v) {
        // The counter also increases below KitKat, but only the KitKat branch resets it and logs
        // an event.
        PressedCount++;
        // Routing follows the same API split used when the view is built. irMan is only set on
        // KitKat and later, and the irda objects only below it.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The transmission runs before the counter check, so the seventh click is sent before
            // its event is logged.
            transmitConsumerIr(v);
            // One analytics event is sent for every seven clicks, counting clicks on buttons that
            // had no pattern. The count then starts over from zero.
            if(PressedCount ==7){
                // Reset before the event is built, so the next event needs seven more clicks.
                PressedCount =0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the hosting activity's class name, taken relative to the package,
                // with "_RC", so events from different remote screens can be told apart.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // The event name and group id are fixed; only item_id changes from one screen to
                // another.
                analytics.logEvent("join_group", params);
            }
        }
        else if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {

            // Below KitKat each click goes to the reflected vendor call, and this path sends no
            // analytics event.
            sendViaIrda(v);
        }
    }
    /**
     * Only calls the superclass. Nothing is checked again on resume, so the IR objects set up in
     * onCreateView are reused as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
