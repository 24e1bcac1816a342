/*
 * Turns taps on a grid of on-screen remote buttons into infrared transmissions. onCreateView
 * inflates a flipper layout and makes this fragment the click listener for 29 buttons. It then
 * fills irCodes, which maps each button's view id to a comma-separated string that buildIrPattern
 * makes from a hex pulse code. Last, it picks a transmitter by API level: ConsumerIrManager from
 * API 19 up, or a reflected write_irsend method on the "irda" service below that. onClick looks up
 * the clicked id and hands the stored string to transmitIr or sendLegacy, and both do nothing when
 * no pattern exists or irAvailable is false. Every field those methods read is set in
 * onCreateView, so the click path depends on that method having run first.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.SuppressLint;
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
 * Acts as both the fragment and the single click listener for the remote buttons. Which code is
 * sent depends only on the clicked view's id, not on which Button object fired.
 */
@SuppressWarnings("ConstantConditions")
public class RemoteControlFragment30 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    /**
     * Maps a button's view id to the string from buildIrPattern: the carrier value first, then one
     * decimal integer per duration token, each followed by a comma. Looking up an id that was
     * never put returns null, and both senders treat null as nothing to send.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed, so it is null until onCreateView runs; onClick unboxes it, so no click may reach this fragment
     * before the view is built.
     */
    Boolean irAvailable;

    /**
     * Kept as a field so the inflated layout can be returned at the end of onCreateView after all
     * the lookups on it.
     */
    View rootView;

    //INITIALIZE OBJECTS FOR CONSUMER IR OR IRDA SERVICE
    //IRDA SERVICE
    Object irdaService;
    /**
     * Stays null unless initIrdaService finds a public write_irsend(String) on the irda service
     * object. On that path onCreateView derives irAvailable from it, and sendLegacy checks it
     * again before invoking.
     */
    Method irsendMethod;

    //CONSUMER IR
    ConsumerIrManager consumerIrManager;

    //VIEW FLIPPER FOR SWITCHING CARDS
    ViewFlipper viewFlipper;
    /**
     * The only button not routed to onClick; it gets its own CardFlipperNextListener, which is
     * handed this fragment.
     */
    Button flipperButton;
    /**
     * Platform fade animations, installed on the flipper as the enter and exit transitions between
     * its cards.
     */
    Animation outAnimation, inAnimation;

    //COUNTS BUTTON CLICKS, EVERY SEVENTH CLICK LOGS AN ANALYTICS EVENT
    int clickCount;

    //FIREBASE
    FirebaseAnalytics analytics;

    /**
     * Only delegates to the superclass; nothing is rebuilt on resume, so the state set in
     * onCreateView carries over unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds everything the click path needs, in this order: views and listeners, the irAvailable
     * flag, the irCodes table, and then the transmitter for the running API level. Listeners are
     * attached before irCodes is filled, but clicks are delivered only after this method returns,
     * so the table is complete by the time onClick reads it.
     */
    @SuppressLint("InflateParams")
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        rootView =  inflater.inflate(R.layout.view_flipper, container, false);

        // The counter is reset whenever the view is recreated, so the count toward the seventh
        // click starts again with a rebuilt view.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The flipper button does not go through onClick, so it never transmits IR or counts
        // toward the analytics clicks.
        flipperButton.setOnClickListener(new CardFlipperNextListener(this));

        //CHECK IF IR TRANSMITTER IS AVAILABLE
        irAvailable = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //SET THE CLICK LISTENERS FOR ALL THE BUTTONS

        Button muteButton = rootView.findViewById(R.id.mute);
        // Each Button below registers this fragment as its listener. A new button needs both a
        // listener here and an irCodes entry under the same id; without the entry, its click
        // transmits nothing.
        muteButton.setOnClickListener(this);

        Button powerButton = rootView.findViewById(R.id.powerOnOff);
        powerButton.setOnClickListener(this);

        Button avButton = rootView.findViewById(R.id.buttonAV);
        avButton.setOnClickListener(this);

        Button button0 = rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button indexButton = rootView.findViewById(R.id.index);
        indexButton.setOnClickListener(this);

        Button channelListButton = rootView.findViewById(R.id.Ch_list);
        channelListButton.setOnClickListener(this);

        Button okUpButton = rootView.findViewById(R.id.Ok_Up);
        okUpButton.setOnClickListener(this);

        Button volumnUpButton = rootView.findViewById(R.id.volume_UP);
        volumnUpButton.setOnClickListener(this);

        Button channelUpButton = rootView.findViewById(R.id.channel_UP);
        channelUpButton.setOnClickListener(this);

        Button okLeftButton = rootView.findViewById(R.id.Ok_left);
        okLeftButton.setOnClickListener(this);

        Button okButton = rootView.findViewById(R.id.Ok);
        okButton.setOnClickListener(this);


        Button okRightButton = rootView.findViewById(R.id.Ok_right);
        okRightButton.setOnClickListener(this);

        Button volumnDownButton = rootView.findViewById(R.id.volume_DOWN);
        volumnDownButton.setOnClickListener(this);

        Button channelDownButton = rootView.findViewById(R.id.channel_DOWN);
        channelDownButton.setOnClickListener(this);

        Button okDownButton = rootView.findViewById(R.id.OK_Down);
        okDownButton.setOnClickListener(this);

        Button menuButton = rootView.findViewById(R.id.menu_full);
        menuButton.setOnClickListener(this);

        Button redButton = rootView.findViewById(R.id.red);
        redButton.setOnClickListener(this);

        Button greenButton = rootView.findViewById(R.id.green);
        greenButton.setOnClickListener(this);

        Button blueButton = rootView.findViewById(R.id.blue);
        blueButton.setOnClickListener(this);

        Button yellowButton = rootView.findViewById(R.id.yellow);
        yellowButton.setOnClickListener(this);

        //SETUP IR CODES

        irCodes = new SparseArray<>();

        // Every one of the 29 ids given a listener above has an entry here. The strings are parsed
        // once, when the view is created, so the per-device scaling chosen in buildIrPattern is
        // fixed into each stored pattern. Some strings have "0022 0002" as their count fields and
        // others "0000 0024". The parser discards both fields, so those differences do not change
        // the output.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));

        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));

        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        irCodes.put(R.id.red, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));

        //BUILD A DIFFERENT PATTERN IF DEVICE RUNS KITKAT +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 the manager is only looked up here. irAvailable keeps the result of the
            // hardware feature check and is not tied to whether the lookup returned a manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {

            //IF DEVICE RUNS BELOW KITKAT (19) INITIALIZE IRDASERVICE

            initIrdaService();
            // Below API 19 with an irda service, the feature check is overridden: irAvailable
            // becomes true only if write_irsend was found. Below 19 without that service,
            // irAvailable keeps the feature result and irsendMethod stays null, which sendLegacy
            // checks for.
            irAvailable = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Converts a space-separated hex code into a comma-separated decimal string. The first four
     * tokens are consumed, so every token that remains is treated as a duration, whatever the
     * count fields say. A string with fewer than four tokens makes remove(0) throw
     * IndexOutOfBoundsException, and a token that is not hex makes parseInt throw
     * NumberFormatException.
     */
    protected String buildIrPattern(String hexVal) {

        /*
        format of input string
        <prefix> <frequency> <# of pairs in sequence 1> <# pairs in sequence 2> <sequence 1> <sequence 2>
        0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015...
        */

        //USE A STRING LIST AS A TEMP STORAGE FOR COMPUTATION PURPOSES
        List<String> stringValues = new ArrayList<>(Arrays.asList(hexVal.split(" ")));
        // Filled by concatenation in the final loop; the finished string always ends with a comma.
        String irPattern = "";
        // Drops the leading prefix token without reading it.
        stringValues.remove(0);

        // Kept as its raw parsed count until after the loop. For example, "006D" parses to 109;
        // then 109 * 0.241246 is about 26.2958, and 1000000 divided by that truncates to 38028.
        int frequency = Integer.parseInt(stringValues.remove(0), 16);

        //REMOVE NUMBER OF PAIRS IN SEQUENCE 1 AND SEQUENCE 2 TO REDUCE INDEX ERRORS
        stringValues.remove(0);
        // With both count fields gone, index 0 is now the first duration, and the loop below
        // covers every remaining token.
        stringValues.remove(0);

        // SDK_INT does not change between iterations, so every token in one call takes the same
        // branch of the switch.
        int newHexVal;
        //CONVERT THE REMAINING HEX STRINGS TO INTEGERS, TIMES 26 FROM 4.4.3 UP AND ON HTC
        for (int i = 0; i < stringValues.size(); i++) {

            //ADD CASES HERE FOR DIFFERENT AFFECTED DEVICES
            switch (Build.VERSION.SDK_INT) {
                // On API 19 before 4.4.3 the values are only converted from hex to decimal, with
                // no scaling: "0015" gives 21. From 4.4.3 it falls through to default.
                case 19:
                    // compareTo compares Strings character by character. "4.4.2" sorts below
                    // "4.4.3" and takes the unscaled path, while "4.4.3" or "4.4.4" leave the if
                    // without a break and run into default.
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        newHexVal = Integer.parseInt(stringValues.get(i), 16);
                        break;
                    }
                default:
                    //CHECK MANUFACTURER AS A LAST COURSE OF ACTION.
                    if (Build.MANUFACTURER.equalsIgnoreCase("HTC")
                            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Below 19 only HTC reaches this branch, since 19 before 4.4.3 is handled
                        // above and everything else from 19 up is scaled here. Example: "0015" is
                        // 21, times 26 gives 546; "0156" is 342, giving 8892.
                        newHexVal = Integer.parseInt(stringValues.get(i), 16) * 26;
                    } else {
                        // The token becomes its plain decimal count, like the frequency; this is
                        // the string sendLegacy passes on unchanged.
                        newHexVal = Integer.parseInt(stringValues.get(i), 16);
                    }
                    break;
            }
            // Each token is replaced in place, so the list keeps its order and each mark stays
            // next to the space that follows it.
            stringValues.set(i, Integer.toString(newHexVal));
        }

        //FINALLY FOR CONSUMER IR, ADD THE FREQUENCY VALUE IN THE 0TH POSITION TR0UGH THE LIST
        //EVENTUALLY, CONVERT THE LIST TO A STRING TO RETURN

        frequency = (int) (1000000 / (frequency * .241246));
        // Inserted at index 0 after the loop, so the carrier value is never multiplied by 26 and
        // both senders find it in the first comma field.
        stringValues.add(0, Integer.toString(frequency));

        // Every value gets a trailing comma. String.split(",") later drops the final empty field,
        // so the last real value is not lost.
        for (String s : stringValues) {
            irPattern += s + ",";
        }
        return irPattern;
    }

    /*
    * USE THIS BELOW KITKAT
     */

    @SuppressLint("WrongConstant")
    public void initIrdaService() {

        // Looked up only below API 19 when the service is present; the string name is used
        // because there is no Context constant for it.
        irdaService = getActivity().getSystemService("irda");
        // Without the service, the method returns early and irsendMethod stays null.
        if (irdaService == null) {
            return;
        }
        Class irdaClass = irdaService.getClass();
        // The signature looked up is exactly one String parameter, matching the single string
        // sendLegacy passes in invoke.
        Class[] paramTypes = {String.class};
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed; irsendMethod stays null, which onCreateView turns
            // into irAvailable being false.
            e.printStackTrace();
        }

    }

    /*
    * USE THIS FOR KITKAT AND ABOVE
     */

    @SuppressWarnings("ResourceType")
    @TargetApi(23)
    public void initConsumerIr() {
        // The cast result is not checked here. transmitIr reaches the manager only when
        // irAvailable is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    //IF BUTTON IS CLICKED, THIS METHOD IS RAN

    @Override
    public void onClick(View buttonView) {

        //INCREMENT #OF CLICKS
        clickCount++;
        // Repeats the API split from onCreateView, so each click goes to the transmitter that was
        // set up there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            //SEND IR MESSAGE IF DEVICE IS RUNNING KITKAT +
            transmitIr(buttonView);

            //LOG AN ANALYTICS EVENT EVERY SEVENTH CLICK
            if(clickCount == 7) {
                // Resetting to zero makes the event fire on clicks 7, 14, 21 and so on. Because
                // this block sits only in the API 19+ branch, no event is logged below 19.
                clickCount = 0; //AND RESET THE COUNT
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the host activity's class name relative to its package, with "_RC"
                // appended.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // Logged under the "join_group" event name, with the group and item ids as its two
                // parameters.
                analytics.logEvent("join_group", bundle);
            }
            }

        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below API 19 the click goes to the reflected sender and the analytics block above is
            // skipped.
            sendLegacy(buttonView); //IF LEGACY METHOD IS APPLICABLE, SEND USING METHOD
        }

    }

    /**
     * Turns the stored string back into ints: values[0] is the carrier value and values[1..] are
     * the durations. For "38028,546,546," split yields three entries, so pattern gets two, parsed
     * from indexes 1 and 2.
     */
    @TargetApi(23)
 private void transmitIr(View buttonView){

     String hexPattern = irCodes.get(buttonView.getId());
     // && short-circuits, so when no pattern exists irAvailable is never unboxed.
     if(hexPattern != null && irAvailable) {
         String[] values = hexPattern.split(",");
         // One slot shorter than values because the carrier value in values[0] is passed to
         // transmit separately.
         int[] pattern = new int[values.length - 1];
         for (int j = 0; j < pattern.length; j++) {
             pattern[j] = Integer.parseInt(values[j + 1]);
             // Logs one line per duration under the tag PATTERN, before any transmission is
             // attempted.
             Log.d("PATTERN", values[j + 1]);
         }

         try {
             // If transmit throws IllegalArgumentException, the exception is printed and the click
             // ends there. FREQ is logged only after transmit returns normally.
             consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
             Log.d("FREQ", values[0]);
         } catch (IllegalArgumentException ex) {
             ex.printStackTrace();
         }
     }
        else
            irAvailable.booleanValue();
 }

    /**
     * Passes the whole stored string, carrier value first and trailing comma included, as the
     * single String argument to write_irsend on the irda service object.
     */
    private void sendLegacy(View buttonView) {
        String data = irCodes.get(buttonView.getId());
        // irsendMethod and irdaService are set only when irAvailable was true below API 19 and the
        // service and its method were found, which this check mirrors.
        if(data != null && irAvailable && irsendMethod != null) {
            try {
                // A throw inside write_irsend itself arrives wrapped as InvocationTargetException.
                // All three exceptions are only printed, and nothing is retried.
                irsendMethod.invoke(irdaService, data);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else
            irAvailable.booleanValue();
    }

}
