/*
 * Shows a TV remote layout inside a fragment and sends an infrared code for each button press.
 * When the view is created, onCreateView wires the buttons to this fragment's click handler. It
 * converts each hex code string into a comma-separated list whose first value is a derived
 * frequency, and stores it under the button's view id. It then picks the sender from the SDK
 * level: ConsumerIrManager from API 19, or below that a write method found by reflection on the
 * "irda" service. onClick looks up the clicked id, hands the stored string to the matching sender
 * and, on the API 19+ path, logs an analytics event every seventh click. onCreateView must run
 * before any click, because it fills the pattern map and sets the support flag that both senders
 * read.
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
import androidx.fragment.app.Fragment;

/**
 * Fragment showing a TV remote control.
 *
 * From API 19 the IR patterns are sent through ConsumerIrManager.
 * On older versions they are sent through the "irda" system service,
 * whose write method is looked up by reflection, but only when the
 * device reports IR support.
 */
public class RemoteControlFragment71 extends Fragment implements View.OnClickListener
{
    /**
     * The "irda" service and its write method, used through reflection
     * below API 19.
     */
    Object irService;
    /**
     * Stays null from API 19 up, when the service is absent, or when write_irsend isn't found;
     * sendReflective checks it before invoking.
     */
    Method irWriteMethod;

    /**
     * ConsumerIrManager used from API 19 onwards.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Converted IR patterns, keyed by the view id of each button.
     */
    SparseArray<String> irPatterns;

    /**
     * Boolean to determine whether IR is supported for the user's device
     */
    Boolean hasIrSupport;

    /**
     * Standard view object
     */
    View rootView;
    /**
     * Pages through the layout's child views; the fade animations below are set as its in and out
     * animations in onCreateView.
     */
    ViewFlipper viewFlipper;
    /**
     * Gets its own FlipperNextClickListener17, built with this fragment, instead of having this
     * fragment as its listener.
     */
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts clicks handled by onClick; it is reset to 0 only on the API 19+ path when it reaches
     * 7, and again each time the view is created.
     */
    int clickCount;

    /**
     * Obtained in each onCreateView from the fragment's context and used only for the
     * seventh-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Adds nothing to resume behaviour beyond the superclass call.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Builds everything the click handlers need: the layout, the flipper, listener registration,
     * irPatterns and the IR back end. Because the patterns are converted here, the SDK-dependent
     * scaling in buildIrCommand is fixed for the life of the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics=FirebaseAnalytics.getInstance(getContext());
        // Restarting the count when the view is recreated means the seventh-click event counts
        // only clicks on the current view.
        clickCount=0;
        flipperButton=rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=rootView.findViewById(R.id.viewflipper);
        // The application context is used to load the platform fade animations, which are then
        // shared with the flipper below.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperNextClickListener17(this));


        // This must run before the API check at the end of this method, because the pre-19 branch
        // there resets it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Every id registered here has a matching entry in irPatterns below. A button registered
        // without an entry is ignored by both senders, since they skip a null pattern.
        rootView.findViewById(R.id.mute).setOnClickListener(this);
        rootView.findViewById(R.id.powerOnOff).setOnClickListener(this);
        rootView.findViewById(R.id.buttonAV).setOnClickListener(this);
        rootView.findViewById(R.id.button0).setOnClickListener(this);
        rootView.findViewById(R.id.button1).setOnClickListener(this);
        rootView.findViewById(R.id.button2).setOnClickListener(this);
        rootView.findViewById(R.id.button3).setOnClickListener(this);
        rootView.findViewById(R.id.button4).setOnClickListener(this);
        rootView.findViewById(R.id.button5).setOnClickListener(this);
        rootView.findViewById(R.id.button6).setOnClickListener(this);
        rootView.findViewById(R.id.button7).setOnClickListener(this);
        rootView.findViewById(R.id.button8).setOnClickListener(this);
        rootView.findViewById(R.id.button9).setOnClickListener(this);
        rootView.findViewById(R.id.index).setOnClickListener(this);
        rootView.findViewById(R.id.Ch_list).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_Up).setOnClickListener(this);
        rootView.findViewById(R.id.volume_UP).setOnClickListener(this);
        rootView.findViewById(R.id.channel_UP).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_left).setOnClickListener(this);
        rootView.findViewById(R.id.Ok).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_right).setOnClickListener(this);
        rootView.findViewById(R.id.volume_DOWN).setOnClickListener(this);
        rootView.findViewById(R.id.channel_DOWN).setOnClickListener(this);
        rootView.findViewById(R.id.OK_Down).setOnClickListener(this);
        rootView.findViewById(R.id.menu_full).setOnClickListener(this);
        rootView.findViewById(R.id.red).setOnClickListener(this);
        rootView.findViewById(R.id.green).setOnClickListener(this);
        rootView.findViewById(R.id.blue).setOnClickListener(this);
        rootView.findViewById(R.id.yellow).setOnClickListener(this);
        /**
         * Fill SparseArray with IR Patterns for all buttons
         */
        irPatterns = new SparseArray<String>();

        // Each code is converted once, here, into the frequency-first decimal string. A code with
        // fewer than four tokens or a non-hex token makes buildIrCommand throw, and onCreateView
        // fails with it.
        irPatterns.put(R.id.powerOnOff, this.buildIrCommand("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, this.buildIrCommand("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.buttonAV, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        irPatterns.put(R.id.button1, this.buildIrCommand("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button2, this.buildIrCommand("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button3, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button4, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button5, this.buildIrCommand("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button6, this.buildIrCommand("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F"));
        irPatterns.put(R.id.button7, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button8, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button9, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.button0, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.index, this.buildIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
        irPatterns.put(R.id.Ch_list, this.buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));
        irPatterns.put(R.id.volume_UP, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));
        irPatterns.put(R.id.volume_DOWN, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));

        irPatterns.put(R.id.channel_UP, this.buildIrCommand("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        irPatterns.put(R.id.channel_DOWN, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        irPatterns.put(R.id.menu_full, this.buildIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 0E45"));
        irPatterns.put(R.id.Ok, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irPatterns.put(R.id.Ok_left, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irPatterns.put(R.id.Ok_right, this.buildIrCommand("0000 006D 0024 0015 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E56"));
        irPatterns.put(R.id.Ok_Up, this.buildIrCommand("0000 006D 0030 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
        irPatterns.put(R.id.OK_Down, this.buildIrCommand("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        irPatterns.put(R.id.red, this.buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));
        irPatterns.put(R.id.green, this.buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        irPatterns.put(R.id.blue, this.buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));
        irPatterns.put(R.id.yellow, this.buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));

        /**
         * From API 19 the ConsumerIrManager is used. Below that the
         * reflective "irda" service is set up, but only when the
         * device has that service.
         */
        int ver = android.os.Build.VERSION.SDK_INT;
        // From 19 the flag keeps the value read from the package manager, and transmitIr relies on
        // both it and the consumerIrManager set here.
        if(ver >= 19)
        {
            this.initConsumerIr();
        }
        else  if(ver < 19 && getActivity().getSystemService("irda") != null)
        {
            // If the service exists, the flag afterwards reflects only whether the write method
            // was found, overriding the feature check. If the service is absent, neither line
            // runs, so the flag keeps the feature value but irWriteMethod stays null and
            // sendReflective still sends nothing.
            this.initLegacyIr();
            hasIrSupport = this.irWriteMethod != null;
        }

        return rootView;
    }


    /**
     * Converts a space separated hex IR code into the string that is
     * sent to the device
     *
     * @param irString hex IR code with space separators
     * @return Comma separated string of ints after conversion
     */
    protected String buildIrCommand(String irString)
    {
        String sendString = "";
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove or add. Splitting on single spaces means two spaces in a row give an empty token,
        // which parseInt rejects with NumberFormatException.
        List<String> params = new ArrayList(Arrays.asList(irString.split(" ")));

        // The first four tokens are consumed as a header: the first, third and fourth are
        // discarded and only the second is kept. With fewer than four tokens a remove throws
        // IndexOutOfBoundsException.
        params.remove(0);
        // For "006D" freq is 109.
        int freq = Integer.parseInt(params.remove(0), 16); // frequency code
        params.remove(0);
        params.remove(0);

        // Every token left after the header is converted in place, one per step, so the list keeps
        // its length and order.
        for(int step = 0; step < params.size(); step++)
        {
            // The branch depends only on the running device, so all values of one code get the
            // same treatment.
            switch(Build.VERSION.SDK_INT)
            {
                // On API 19 before 4.4.3 each value is only converted from hex to decimal, for
                // example "0015" becomes 21 and "0040" becomes 64. From 4.4.3 it falls through.
                case 19:
                    // The comparison is on strings, character by character: "4.4.2" sorts before
                    // "4.4.3" and takes the plain conversion, while "4.4.3" and "4.4.4" continue
                    // to the multiplying branch. A release of "4.4" also sorts before "4.4.3".
                    if(Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                    {
                        int inter = Integer.parseInt(params.get(step), 16);
                        params.set(step, Integer.toString(inter));
                        // This break leaves the switch. Without it the converted text would be
                        // parsed as hex a second time: "0015" would become 21, then 0x21 × 26 =
                        // 858.
                        break;
                    }

                // Cases 20 and 21 add nothing beyond default. From API 19 (4.4.3), or on HTC at any
                // other level, each value is multiplied by 26; below 19 on other makers the hex
                // text is only converted to decimal.
                case 20:
                case 21:
                default:
                    // other versions below 19 get plain decimal values unless the maker is HTC
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    {
                        // Example: "0015" is 21, and 21 × 26 = 546; "0040" is 64, giving 1664;
                        // "0155" is 341, giving 8866.
                        int calc = Integer.parseInt(params.get(step), 16) * 26;
                        params.set(step, Integer.toString(calc));
                    }
                    else
                    {
                        // Here "0040" becomes 64, the same number the API 19 pre-4.4.3 branch
                        // yields.
                        int inter = Integer.parseInt(params.get(step), 16);
                        params.set(step, Integer.toString(inter));
                    }
                    break;
            }
        }

        // The frequency is inserted at index 0 after the loop, so the loop never scales it. freq ×
        // 0.241246 is a double and the cast truncates the quotient: for freq 109 that is 1000000 /
        // 26.295814 ≈ 38028.87, stored as 38028. A "0000" frequency token makes the divisor 0.0,
        // the quotient Infinity, and the cast Integer.MAX_VALUE.
        params.add(0, Integer.toString((int)(1000000 / (freq * 0.241246))));

        // Each value is followed by a comma, so the result always ends in one: frequency 38028
        // with values 546 and 546 gives "38028,546,546,".
        for(String param : params)
        {
            sendString = sendString + param + ",";
        }

        // transmitIr splits this on commas and sendReflective passes it unchanged, so the
        // frequency-first, comma-separated format has to stay as it is.
        return sendString;
    }

    /**
     * Looks up the "irda" system service and its write method by
     * reflection, for devices below API 19
     */
    public void initLegacyIr()
    {
        // get "irda" system service
        this.irService = getActivity().getSystemService("irda");
        // Without the service, irService is left null and irWriteMethod is not touched, so it
        // keeps its earlier value, null on a fresh fragment.
        if(this.irService == null)
        {
            return;
        }
        // The lookup is done on the runtime class of the returned service object.
        Class irClass = this.irService.getClass();
        // parameter types of the write method
        Class[] args = new Class[]{String.class};
        try
        {
            // getMethod finds only public methods, here one named write_irsend taking a single
            // String; that is why sendReflective passes the whole pattern as one string.
            this.irWriteMethod = irClass.getMethod("write_irsend", args);
        }
        catch (NoSuchMethodException e)
        {
            // A missing method is only printed. irWriteMethod stays null, which onCreateView turns
            // into hasIrSupport false.
            e.printStackTrace();
        }
    }

    /**
     * Get the ConsumerIR manager for sending IR from API 19 onwards
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        // The result is stored for transmitIr; this is the only place consumerIrManager is
        // assigned.
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends the IR pattern of the clicked button and logs an analytics
     * event on every seventh click from API 19 onwards
     *
     * @param button is the View that was clicked
     */
    @Override
    public void onClick(View button)
    {
        // Every click increments the counter, whatever the SDK level.
        clickCount++;
        // Example: on API 18 the case 18 label sends reflectively. On API 16 no label matches, so
        // default runs and its below-KitKat branch also sends reflectively. On API 23 default
        // sends through ConsumerIrManager.
        switch(Build.VERSION.SDK_INT)
        {
            case 17:
            case 18:
                this.sendReflective(button);
                break;

            case 19:
            case 20:
            case 21:
            default:
                // KITKAT is API 19, so this branch covers cases 19 to 21 and every higher level.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    this.transmitIr(button);

                    // Testing for exactly 7 right after the increment, then resetting to 0, makes
                    // the event fire on clicks 7, 14, 21 and so on since the view was created.
                    if(clickCount==7){
                        clickCount=0;
                        // Each event carries a fixed group id and an item id made from the hosting
                        // activity's class name plus "_RC", logged under the predefined join_group
                        // event name.
                        Bundle analyticsBundle=new Bundle();
                        analyticsBundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
                        analytics.logEvent("join_group",analyticsBundle);
                    }

                }
                else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                {
                    // Reached for levels below 19 that no case label names, such as 16.
                    this.sendReflective(button);
                }
                break;
        }
    }

    /**
     * Below API 19 the IR pattern is sent through reflection
     *
     * @param button the View that was clicked
     */
    private void sendReflective(View button)
    {
        // get returns null for an id with no entry, and the check below ignores such clicks.
        String pattern = irPatterns.get(button.getId());
        // The hasIrSupport check stops the call when the service was never set up. Below 19 it is
        // true only when irWriteMethod was found.
        if(pattern != null && hasIrSupport && this.irWriteMethod != null)
        {
            // hasIrSupport is only ever set from booleans in onCreateView, so it is non-null here
            // as long as onCreateView has run.
            try
            {
                // The whole comma-separated string is passed in one piece, with the frequency
                // first. Below 19 on makers other than HTC, the values after the frequency are
                // plain decimal counts.
                this.irWriteMethod.invoke(this.irService, pattern);
            }
            catch(IllegalArgumentException e)
            {
                // Each reflective failure is printed and the click is otherwise dropped;
                // InvocationTargetException wraps an exception thrown inside write_irsend.
                e.printStackTrace();
            }
            catch(IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch(InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        else if(! hasIrSupport)
        {
        }
    }

    /**
     * From API 19 the IR pattern is sent through the ConsumerIrManager
     *
     * @param button the View that was clicked
     */
    @TargetApi(23)
    private void transmitIr(View button)
    {
        // Same lookup as sendReflective: an id with no entry gives null, and nothing is sent.
        String pattern = this.irPatterns.get(button.getId());
        // Unlike the reflective path, only the flag is checked here. onCreateView sets
        // consumerIrManager on every level from 19, the only levels onClick routes to this method.
        if(pattern != null && hasIrSupport)
        {
            // String.split drops trailing empty strings, so the trailing comma from buildIrCommand
            // adds no element: "38028,546,546," yields three parts.
            String[] pattern_parts = pattern.split(",");
            // One slot per value after the frequency; three parts give an array of length 2.
            int[] transmitPattern = new int[pattern_parts.length - 1];

            for(int i = 0; i < transmitPattern.length; i++)
            {
                // Parts are read from index 1 so that the frequency at index 0 is skipped; this
                // parse is outside the try, so a bad part throws out of onClick.
                transmitPattern[i] = Integer.parseInt(pattern_parts[i + 1]);

                // Each value is logged at debug level under the tag PATTERN before transmission.
                Log.d("PATTERN", pattern_parts[i + 1]);
            }

            try
            {
                // For the "006D" codes above the frequency passed is 38028, with values such as
                // 546 from API 19 4.4.3 onwards and 21 on API 19 before 4.4.3.
                this.consumerIrManager.transmit(Integer.parseInt(pattern_parts[0]), transmitPattern);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ", pattern_parts[0]);
            }
            catch(IllegalArgumentException e)
            {
                // This also catches a NumberFormatException from parsing the frequency, which
                // extends IllegalArgumentException; either way the exception is printed and the
                // click sends nothing.
                e.printStackTrace();
            }
        }
        else if(! hasIrSupport)
        {
        }
    }
}
