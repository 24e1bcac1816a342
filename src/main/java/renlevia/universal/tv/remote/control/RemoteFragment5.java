/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code when one of its buttons
 * is pressed. onCreateView inflates the layout, sets this fragment as the click listener of each
 * remote button, and turns each Pronto hex string into a "frequency,duration,duration,...," string
 * with buildIrPattern. It then picks a transmit path by API level. onClick makes the same split:
 * from API 19 it parses the stored string into an int array for ConsumerIrManager, and below 19 it
 * hands the string unchanged to a method found by reflection on the "irda" system service.
 * irCodes, hasIrEmitter and the transmit handles are set in onCreateView and only read on the
 * click path, so onCreateView must run before any press is handled.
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
import androidx.fragment.app.Fragment;

/**
 * Acts as the single click listener for every remote button and tells them apart only by view id,
 * which is also the key into irCodes.
 */
public class RemoteFragment5 extends Fragment implements View.OnClickListener {

    //Variables
    View rootView;
    /**
     * Gets a RemoteFragment5ShowNextClickListener built with this fragment, rather than this
     * fragment as its listener.
     */
    Button flipButton;
    ViewFlipper viewFlipper;

    //Ir
    SparseArray<String> irCodes;
    /**
     * The object returned for the "irda" system service; set only by useIrdaService, so it stays
     * null on API 19 and above.
     */
    Object irdaService;
    /**
     * The public write_irsend(String) method of irdaService's runtime class; it stays null if the
     * lookup fails or is never made, and transmitReflective then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Set only on API 19 and above by useConsumerIr; the reflective path below 19 never touches
     * it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the package manager's consumer IR feature flag; below API 19, when the irda
     * service exists, it is replaced by whether write_irsend was found.
     */
    Boolean hasIrEmitter;

    /**
     * Both animations are applied to viewFlipper once in onCreateView, so each later flip fades
     * the outgoing child out and the incoming one in.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts button presses so analytics is logged once per seven presses instead of on every
     * press; it is reset whenever the view is created again.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    // The onCreateView method is called when Fragment should create its View object hierarchy,
    // either dynamically or via XML layout inflation.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // parent itself; attaching here as well would add it twice.
        rootView = inflater.inflate(R.layout.view_flipper, parent,false);
        // Kept in a field because onClick logs through it long after this method returns.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset here, so the seven-press count starts over each time the view is recreated.
        clickCount = 0;
        //FlipButton
        flipButton  = (Button) rootView.findViewById(R.id.view_flipper_button);

        // viewFlipper
        viewFlipper= (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Loaded with the application context so the animations don't hold on to the activity.
        fadeInAnimation   = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation  = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set In and Out Animations
        viewFlipper.setInAnimation( fadeInAnimation );
        // Both animations must be set before the first flip, or that flip switches children
        // without fading.
        viewFlipper.setOutAnimation( fadeOutAnimation );

        // The flip button gets its own listener; it has no irCodes entry and is never routed
        // through onClick.
        flipButton.setOnClickListener(new RemoteFragment5ShowNextClickListener(this));

        //Check for IR
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //Find buttons
        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Every remote button below shares this listener, and onClick finds its code by view id.
        mute.setOnClickListener(this);

        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button AV = (Button) rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button vi = (Button) rootView.findViewById(R.id.index);
        vi.setOnClickListener(this);

        Button chlist = (Button) rootView.findViewById(R.id.Ch_list);
        chlist.setOnClickListener(this);

        Button okup = (Button) rootView.findViewById(R.id.Ok_Up);
        okup.setOnClickListener(this);

        Button volUP = (Button) rootView.findViewById(R.id.volume_UP);
        volUP.setOnClickListener(this);

        Button chUP = (Button) rootView.findViewById(R.id.channel_UP);
        chUP.setOnClickListener(this);

        Button okLeft = (Button) rootView.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);

        Button okBtn = (Button) rootView.findViewById(R.id.Ok);
        okBtn.setOnClickListener(this);

        Button okRight = (Button) rootView.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);

        Button volDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        volDown.setOnClickListener(this);

        Button chDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        chDown.setOnClickListener(this);

        Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        // The four colour buttons have no irCodes entry, so a press on them sends nothing,
        // although onClick still counts it toward clickCount.
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Built fresh on each view creation, keyed by the same view ids registered above, so a
        // button's code is found from v.getId() in the transmit methods.
        irCodes = new SparseArray<String>();

        // IR codes in Pronto hex format

        //Power Off/On
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03ff"));

        //Mute
        irCodes.put(R.id.mute, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 03ff"));

        //AV_Button
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 03ff"));

        //Button0
        irCodes.put(R.id.button0, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //1
        irCodes.put(R.id.button1, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //2
        irCodes.put(R.id.button2, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        //3
        irCodes.put(R.id.button3, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        //4
        irCodes.put(R.id.button4, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        //5
        irCodes.put(R.id.button5, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        //6
        irCodes.put(R.id.button6, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //7
        irCodes.put(R.id.button7, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //8
        irCodes.put(R.id.button8, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //9
        irCodes.put(R.id.button9, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //Index button
        irCodes.put(R.id.index, buildIrPattern("0000 0067 0000 0044 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 03ff 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 03ff"));

        //Ch List
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f8"));

        //Volume UP
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03ff"));

        //OK+Up
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        //Channel_Up
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));

        //Ok_Left
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        //Ok
        irCodes.put(R.id.Ok, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03ff"));

        //Ok_Right
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        //Volume_Down
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03ff"));

        // OkDown
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        //channel_down
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));

        //Menu
        irCodes.put(R.id.menu_full, buildIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03ff"));

        //Get transmit method
        int sdkVersion = Build.VERSION.SDK_INT;
        // The transmit path is chosen by API level, not by the emitter check. On 19+ the
        // ConsumerIrManager is fetched even without an emitter, while below 19 the reflective
        // service is only looked up when the "irda" service exists. onClick makes the same split
        // at 19, so the two must change together.
        if (sdkVersion >= 19) useConsumerIr();
        else if (sdkVersion < 19 && getActivity().getSystemService("irda") != null) {
            // Runs only when the service exists, since useIrdaService calls getClass on the
            // returned object.
            useIrdaService();
            // Below 19 the feature flag is overridden, so a press is sent only when the reflective
            // method was actually found.
            hasIrEmitter = writeIrsendMethod != null;
        }

        // By this point irCodes and the chosen transmit handle are ready, so clicks on the
        // returned view can transmit at once.
        return rootView;
    }

    /**
     * Expects single-space-separated hex words: a leading word, a frequency word, two count words,
     * then durations. Fewer than four words makes a remove(0) throw, and a word that isn't hex
     * makes parseInt throw NumberFormatException. The two counts are dropped and never checked, so
     * every remaining word is sent. For the Index code, which holds two sequences, both are sent
     * in one pattern.
     */
    protected String buildIrPattern(String irCode) {
        //the carrier frequency word of the Pronto code
        int frequency;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // throw UnsupportedOperationException on remove.
        List<String> list = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        //remove the 0000
        list.remove(0);
        //store the frequency value in Hex
        frequency = Integer.parseInt(list.remove(0), 16);
        //remove the two burst pair counts
        list.remove(0);
        // After these four removals the list holds only durations, so index 0 of the loop is the
        // first on-time.
        list.remove(0);
        //calculate time intervals of the On-part and Off-part of the signal
        for (int i = 0; i < list.size(); i++) {
            // The unit of each interval depends on the platform. On API 19 before 4.4.3 the hex
            // value is only turned into decimal, so 0016 becomes 22. From 4.4.3 or on HTC devices
            // it is also multiplied by 26, so 0016 becomes 572. KitKat is tested first, so an HTC
            // on API 19 before 4.4.3 gets no scaling. Below API 19 on other makers the hex value
            // is only turned into decimal as well, which is what transmitReflective then sends.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }
        //calculate the HZ value
        final double MHZ = 1000000;
        final double K = 0.241246;
        // Example: the frequency word 0067 is 103, and 1000000 / (103 × 0.241246) is about
        // 40244.1, stored as 40244. The word 0066 gives 40638. A frequency word of 0000 gives
        // infinity, which the int cast below turns into Integer.MAX_VALUE.
        double frequency_marker = (MHZ / ((double) frequency * K));
        // Dividing by 1 leaves the value unchanged; the result comes only from frequency and K.
        double damper = 1;

        //put the carrier frequency in front of the intervals
        list.add(0, Integer.toString((int) (frequency_marker / damper)));
        //put together final string

        String finalString = "";

        // Each value, the last one included, gets a trailing comma. transmitConsumerIr relies on
        // String.split dropping that trailing empty piece, while transmitReflective passes the
        // string as built.
        for (String ir_interval : list)
            finalString += ir_interval + ",";
        return finalString;
    }

    /**
     * Adds nothing to the base behaviour; the view fields keep pointing at the old views until the
     * next onCreateView replaces them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Precondition: the "irda" service must exist, because getClass is called on it with no null
     * check; onCreateView checks this before calling.
     */
    public void useIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        // The method is looked up on the runtime class of the service object, since no
        // compile-time type for it is used here.
        Class cls = irdaService.getClass();
        Class[] paramTypes;
        paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only public methods. On failure the trace is printed and
            // writeIrsendMethod keeps its previous value, which is null on first use.
            writeIrsendMethod = cls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the manager; whether an emitter exists is checked separately through
     * hasIrEmitter at send time.
     */
    @TargetApi(23)
    public void useConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every press increments clickCount, even when no code is sent. The API 19 split matches the
     * one in onCreateView, so the path used here is the same one whose handle was prepared there.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19) {
            transmitConsumerIr(v);
            // Fires on every seventh press: the counter is reset and a "join_group" event is
            // logged with the activity's class name plus "_RC" as item_id. Below 19 no event is
            // logged and the counter is never reset.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params2 = new Bundle();
                params2.putString("group_id", "Remote_Button_Clicks");
                params2.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params2);
            }
        }
        else if (sdkVersion < 19)
            transmitReflective(v);
    }

    /**
     * Sends the whole stored string, frequency first and trailing comma included, to write_irsend
     * on the irda service object.
     */
    private void transmitReflective(View v) {
        String irCode = irCodes.get(v.getId());
        // All three must hold: the button has a code, an emitter was reported, and the reflective
        // method was found. Otherwise the press is dropped silently.
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Any of the three caught exceptions only prints a trace, so a failed send leaves
                // no other sign.
                writeIrsendMethod.invoke(irdaService, irCode);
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
     * Rebuilds the int pattern from the stored string on every press; nothing parsed is cached
     * between presses.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            // Index 0 is the carrier frequency and the rest are durations; the trailing comma adds
            // no empty element because split removes trailing empty strings.
            String[] ir_code_array = irCode.split(",");
            // One slot fewer than the pieces, since the first piece is the frequency and not part
            // of the on/off pattern.
            int[] pattern = new int[ir_code_array.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Shifted by one so pattern[0] is the first on-time. Each value is also logged
                // under the "PATTERN" tag, one log line per duration.
                pattern[i] = Integer.parseInt(ir_code_array[i + 1]);
                Log.d("PATTERN", ir_code_array[i+1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and the
                // alternating on/off durations. An IllegalArgumentException it raises is caught
                // below, the trace is printed and that press is not sent.
                consumerIrManager.transmit(Integer.parseInt(ir_code_array[0]), pattern);
                Log.d("FREQ", ir_code_array[0]);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }
}
