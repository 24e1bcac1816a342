/*
 * Turns a fixed table of hex-coded IR codes into per-button transmit patterns, and sends one
 * whenever a remote button in the flipper layout is tapped. onCreateView inflates the layout and
 * routes every remote button to onClick. It also encodes each code once into a comma-separated
 * string keyed by view id, and picks the transmit backend by API level: ConsumerIrManager from API
 * 19, or a reflected "write_irsend" method on the "irda" service below it. onClick routes to
 * transmitPattern or sendViaIrda using the same API test, so each click uses the backend that
 * onCreateView prepared. onCreateView must run before any click, because both senders read
 * irPatterns, hasIrEmitter and the backend fields it sets.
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
 * The fragment is itself the click listener for every remote button, so one onClick serves them
 * all and tells them apart only by view id.
 */
public class IrRemoteFragment27 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    ConsumerIrManager consumerIrManager;
    /**
     * Used only below API 19: the object returned for the "irda" service, on which irsendMethod is
     * invoked.
     */
    Object systemIrService;
    /**
     * Stays null when the reflective lookup fails, and that disables sending on the pre-19 path.
     */
    Method irsendMethod;
    /**
     * Maps a view id to the string built by encodeIrPattern; it is filled once per onCreateView
     * and read by both senders.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed Boolean that both senders unbox in their guard, so it has to be assigned in
     * onCreateView before any click arrives.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation inAnimation;
    Animation outAnimation;

    FirebaseAnalytics analytics;
    /**
     * Counts taps; on the API 19+ path it goes back to 0 each time it reaches 7, when an analytics
     * event is logged.
     */
    int clickCount;


    public IrRemoteFragment27() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Needs the fragment to be attached, since getContext() and getActivity() are dereferenced
     * without checks. The pattern table and the backend are both set up here, before the view is
     * returned and so before any click can reach onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The count restarts at 0 each time the view is created, so the seven-click cycle does not
        // carry over between views.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;


        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        // The platform fade animations are attached to the flipper so that changing pages
        // cross-fades instead of cutting.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        //Listeners for Flipping views
        flipperButton.setOnClickListener(new IrFlipNextClickListener(this));


        // The feature test gives a primitive boolean that is autoboxed into the field; on API 19
        // and up it is the only thing that decides whether transmitPattern sends.
        this.hasIrEmitter = this.getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature("android.hardware.consumerir");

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


        // Every button routed to onClick above has an entry here; a view id with no entry makes
        // both senders do nothing. Encoding runs once, so the duration format chosen from Build
        // values stays fixed for the life of the view.
        this.irPatterns = new SparseArray<>();
        this.irPatterns.put(R.id.powerOnOff, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.mute, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.buttonAV, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button1, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button2, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button3, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button4, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button5, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button6, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button7, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button8, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button9, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.button0, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.index, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.Ch_list, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.volume_UP, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.channel_UP, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.menu_full, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.Ok, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.Ok_left, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.Ok_right, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.Ok_Up, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.OK_Down, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.red, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.green, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.blue, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        this.irPatterns.put(R.id.yellow, encodeIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // hasIrEmitter must be set before this point; the pre-19 path then resets it. From
        // API 19 the manager is fetched regardless of the feature flag; transmitPattern checks the
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this.getActivity().getSystemService("irda") != null) {
            this.initIrdaSender();
            // A failed reflective lookup turns the flag off even when the feature test was true;
            // if the irda service is absent, this branch is skipped and the flag keeps the
            // feature-test value.
            this.hasIrEmitter = this.irsendMethod != null;
        }

        return rootView;
    }

    /*
    Converts a Pronto hex code into a comma-separated pattern:
    the carrier frequency first, then the burst durations.
    Durations are converted to decimal on API 19 before 4.4.3 and multiplied by 26
    on later API 19+ or on HTC devices; otherwise they are converted to decimal too.
     */
    protected String encodeIrPattern(String text)
    {
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and would
        // reject remove and add. Words must be split by single spaces: an empty token from a
        // double space makes parseInt throw NumberFormatException, and fewer than four words make
        // remove throw IndexOutOfBoundsException.
        List<String> timings = new ArrayList<String>(Arrays.asList(text.split(" ")));
        // The first word is discarded without being read.
        timings.remove(0);

        // The second word is read as hex for the frequency. The third and fourth are then dropped,
        // so the loop sees only duration words.
        int frequency = Integer.parseInt(timings.remove(0), 16);
        timings.remove(0);
        timings.remove(0);

        // Each word has at most four hex digits, so the largest product, 65535 × 26 = 1,703,910,
        // stays well inside int range.
        for (int i = 0; i < timings.size(); i++)
        {
            // API 19 before 4.4.3 is tested first, so an HTC device on that release gets plain
            // decimal durations, not the ×26 form. Below API 19 on any other maker, the last
            // branch turns the durations into plain decimal too.
            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)&&(Build.VERSION.RELEASE.compareTo("4.4.3") < 0))
            {timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            }else if((Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)||(Build.MANUFACTURER.equalsIgnoreCase("HTC")))
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16) * 26));
            else
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
        }

        // The frequency is added at index 0 only after the loop, so it is never rescaled. The
        // division is done in double and then truncated by the cast: for a second word of 0010, 16
        // × 0.241246 = 3.859936 and 1000000 / 3.859936 ≈ 259071.7, giving 259071. A word of 0000
        // divides by zero in double, gives Infinity, and the cast clamps that to
        // Integer.MAX_VALUE.
        timings.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Worked through for the input "0000 0010 0001 0000 0020 0040" on API 20 or higher, the
        // result is "259071,832,1664,": the durations 0x20 = 32 and 0x40 = 64 are each multiplied
        // by 26.
        String newPattern = "";
        for (String timing : timings)
        {
            // Every value, the last included, is followed by a comma. transmitPattern relies on
            // String.split dropping the trailing empty field, while sendViaIrda passes the string
            // on with its final comma.
            newPattern += timing + ",";
        }
        return newPattern;
    }

    /**
     * Looks up the "irda" system service and the "write_irsend(String)" method on it by
     * reflection. It is only called below API 19 when the irda service is present.
     */
    public void initIrdaSender()
    {
        // The service is fetched again rather than reused from the check in onCreateView; if it is
        // null, irsendMethod stays null and sendViaIrda sends nothing.
        systemIrService = getActivity().getSystemService("irda");
        if (systemIrService == null)
        {
            return;
        }

        Class irdaClass = systemIrService.getClass();

        // getMethod finds only public methods, inherited ones included, and needs an exact
        // one-argument String signature.
        Class<?>[] params = new Class[1];
        params[0] = String.class;
        try
        {
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException nsme)
        {
            // The failure is only printed. irsendMethod stays null, and onCreateView then sets
            // hasIrEmitter to false.
            nsme.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // The manager is read only by transmitPattern, which transmits through it without a null
        // check of its own.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Passes the stored string unchanged, trailing comma included, as the single argument to
     * write_irsend. Nothing is sent if the view id has no pattern, the flag is off, or the method
     * was not found. Reflection errors, and any exception the target method throws (which arrives
     * wrapped in InvocationTargetException), are printed and swallowed, so a tap never ends here
     * in a thrown exception.
     */
    private void sendViaIrda(View v)
    {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null)
        {
            try
            {
                irsendMethod.invoke(systemIrService, pattern);

            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Undoes the string form built by encodeIrPattern: field 0 becomes the carrier frequency and
     * the remaining fields become the int array handed to ConsumerIrManager.transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v)
    {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter)
        {
            String[] parsedPattern = pattern.split(",");
            // The array has one slot fewer than the fields, because field 0 is the frequency; for
            // "259071,832,1664," split gives three fields and this array holds 832 and 1664.
            int[] patternInt = new int[parsedPattern.length - 1];

            for (int index = 0; index < patternInt.length; index++)
            {
                patternInt[index] = Integer.parseInt(parsedPattern[index + 1]);
                // Each duration is logged as it is parsed, so the log shows the exact values
                // handed to the IR hardware.
                Log.d("PATTERN", parsedPattern[index + 1]);
            }
            try
            {
                // IllegalArgumentException, which transmit throws for a pattern it rejects, is
                // caught and printed so the click handler keeps running. The frequency is logged
                // only after a transmit that did not throw.
                consumerIrManager.transmit(Integer.parseInt(parsedPattern[0]), patternInt);
                Log.d("FREQ", parsedPattern[0]);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * clickCount rises on every tap, but only the API 19+ branch resets it and logs an event, so
     * older devices send no analytics. The sender is chosen by the same API test that decided in
     * onCreateView which backend fields were set.
     */
    @Override
    public void onClick(View v)
    {
        this.clickCount+=1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.transmitPattern(v);
            // The event is logged after the transmit attempt, on every seventh tap since the view
            // was created, for example taps 7, 14 and 21.
            if(clickCount==7){clickCount=0;
                Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                        // ITEM_ID is the activity's class name relative to its package, with "_RC"
                        // appended.
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.sendViaIrda(v);
        }
    }


}
