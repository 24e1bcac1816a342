/*
 * Sends infrared commands for a fixed set of remote buttons. onCreateView inflates a flipping
 * layout, registers the fragment as click listener on each command button, and fills irPatterns
 * once by passing one hex-word code string per button through encodeIrCode. encodeIrCode turns
 * each string into comma-separated decimal text that starts with a carrier frequency. Depending on
 * API level it then prepares either a ConsumerIrManager or a reflected write_irsend method on the
 * irda service. onClick looks up the clicked view's id and hands the text to transmitIr or
 * sendViaIrda, which both return without sending when there is no pattern or no emitter.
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
 * Remote-control page. Each button's view id maps to a pattern string built once in onCreateView, shaped
 * "frequency,d1,d2,...,". On KitKat and newer it is sent through ConsumerIrManager, and on older
 * devices through the "irda" system service by reflection.
 */
public class IrRemoteFragment45 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Inflated root of the flipper layout; every button lookup in onCreateView goes through it.
     */
    View rootView;
    /**
     * Set in onCreateView from the consumer-IR feature check, then replaced on pre-KitKat devices
     * that have an irda service; both send methods return early when it is false.
     */
    Boolean hasIrEmitter;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    /**
     * Receiver object for irsendMethod; stays null unless initIrda ran and the irda service was
     * found.
     */
    Object irService;
    /**
     * write_irsend(String) found by reflection on the service's runtime class; null when the
     * lookup failed or initIrda never ran.
     */
    Method irsendMethod;
    /**
     * Keyed by button view id and filled once in onCreateView, so each click is a single lookup;
     * an id with no entry gives null and nothing is sent.
     */
    SparseArray<String> irPatterns;
    /**
     * Assigned only on KitKat and newer by initConsumerIr, and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Clicks since the last analytics event; reset to zero in onCreateView and after every seventh
     * click on KitKat and newer.
     */
    int clickCount;
    /**
     * Used by onClick to log the click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Adds nothing beyond the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Recreating the view restarts the seven-click analytics cycle.
        clickCount=0;
        viewFlipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // The flipper fades the incoming page in and the outgoing page out.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Page switching is delegated to a listener that receives this fragment.
        viewFlipperButton.setOnClickListener(new FlipperPageThreeNextClickListener(this));


        // This only checks the consumer-IR feature and says nothing about the irda path, which is
        // why the pre-KitKat branch below overwrites it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Every command button shares this fragment as its listener, so onClick tells them apart
        // only by view id.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button numbZero = (Button) rootView.findViewById(R.id.button0);
        numbZero.setOnClickListener(this);
        Button numbOne = (Button) rootView.findViewById(R.id.button1);
        numbOne.setOnClickListener(this);
        Button numbTwo = (Button) rootView.findViewById(R.id.button2);
        numbTwo.setOnClickListener(this);
        Button numbThree = (Button) rootView.findViewById(R.id.button3);
        numbThree.setOnClickListener(this);
        Button numbFour = (Button) rootView.findViewById(R.id.button4);
        numbFour.setOnClickListener(this);
        Button numbFive = (Button) rootView.findViewById(R.id.button5);
        numbFive.setOnClickListener(this);
        Button numbSix = (Button) rootView.findViewById(R.id.button6);
        numbSix.setOnClickListener(this);
        Button numbSeven = (Button) rootView.findViewById(R.id.button7);
        numbSeven.setOnClickListener(this);
        Button numbEight = (Button) rootView.findViewById(R.id.button8);
        numbEight.setOnClickListener(this);
        Button numbNine = (Button) rootView.findViewById(R.id.button9);
        numbNine.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button chList = (Button) rootView.findViewById(R.id.Ch_list);
        chList.setOnClickListener(this);
        Button upOk = (Button) rootView.findViewById(R.id.Ok_Up);
        upOk.setOnClickListener(this);
        Button upVol = (Button) rootView.findViewById(R.id.volume_UP);
        upVol.setOnClickListener(this);
        Button upChannel = (Button) rootView.findViewById(R.id.channel_UP);
        upChannel.setOnClickListener(this);
        Button leftOk = (Button) rootView.findViewById(R.id.Ok_left);
        leftOk.setOnClickListener(this);
        Button centerOk = (Button) rootView.findViewById(R.id.Ok);
        centerOk.setOnClickListener(this);
        final Button rightOk = (Button) rootView.findViewById(R.id.Ok_right);
        rightOk.setOnClickListener(this);
        final Button downVolume = (Button) rootView.findViewById(R.id.volume_DOWN);
        downVolume.setOnClickListener(this);
        Button downChannel = (Button) rootView.findViewById(R.id.channel_DOWN);
        downChannel.setOnClickListener(this);
        Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);
        // Each of the 29 buttons registered above gets an entry below, so every click on them
        // finds a pattern.
        irPatterns = new SparseArray<>();

        // encodeIrCode splits each string on single spaces, so words must be separated by exactly
        // one space; a double space yields an empty word, Integer.parseInt throws, and
        // onCreateView fails.
        irPatterns.put(R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));

        irPatterns.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));

        irPatterns.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E48"));

        irPatterns.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));

        irPatterns.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.Ok, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));

        irPatterns.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));

        irPatterns.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0624 0155 0055 0015 0E48"));

        irPatterns.put(R.id.red, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E48"));

        irPatterns.put(R.id.green, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E47"));

        irPatterns.put(R.id.blue, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0624 0155 0055 0015 0E47"));

        irPatterns.put(R.id.yellow, encodeIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0624 0155 0055 0015 0E47"));

        // ConsumerIrManager is fetched on KitKat and newer even without an emitter. The send path
        // checks hasIrEmitter before touching it. The reflective irda path is set up only when the
        // irda service exists, so irsendMethod stays null otherwise. sendViaIrda returns before
        // using it in that case.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // This replaces the package-manager answer, so on this path sending depends only on
            // whether write_irsend was found.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;

    }


    // Converts Pronto code to raw pattern
    protected String encodeIrCode(String code) {
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // rejects remove and add; input with fewer than four words makes one of the removes below
        // throw IndexOutOfBoundsException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(code.split(" ")));
        // The first word is dropped without being read.
        pattern.remove(0);

        // The second word, read as hex, gives the carrier: for a word 0064 (100), 100 * 0.241246 =
        // 24.1246, 1000000 / 24.1246 ≈ 41451.5, and the cast truncates to 41451. A word of 0000
        // divides by zero in double arithmetic, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (Integer.parseInt(pattern.remove(0), 16) * 0.241246));
        // The third and fourth words are dropped as well, so every remaining word, however many
        // there are, is treated as a duration.
        pattern.remove(0);
        pattern.remove(0);

        // The rewrite depends on the platform. On KitKat before 4.4.3, each hex word becomes
        // its decimal value (0015 gives 21). On 4.4.3 and newer, or on an HTC device, it
        // becomes that value times 26 (0015 gives 546). On any other pre-KitKat device the words
        // also become their decimal value. transmitIr parses every entry as decimal, which works
        // because every branch writes decimal text.
        for(int i = 0; i < pattern.size(); i++) {
            // Different devices have different rules to calculate duration
            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The hex value is multiplied as an int before toString; for any four-digit word
                // this stays well inside int range, since 0xFFFF * 26 = 1703910.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            }
            else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // The frequency is inserted only after the loop so it is not rewritten as if it were a hex
        // word.
        pattern.add(0, Integer.toString(frequency));

        // Every entry, the last included, gets a trailing comma. For frequency 41451 and words
        // 0015 0015 on the times-26 branch, the result is 41451,546,546, and String.split in
        // transmitIr drops the empty field after the final comma.
        String irPattern = "";
        for (Object p : pattern) {
            irPattern += p + ",";
        }

        return irPattern;
    }


    // Initialize Infrared transmitter (pre-KitKat devices)
    public void initIrda() {

        // Get instance of IRDA service
        irService = getActivity().
                getSystemService("irda");
        // Leaves irsendMethod untouched, so sendViaIrda will return before invoking anything.
        if (irService == null) {
            return;
        }

        // Get "write_irsend" method to invoke
        java.lang.Class irdaClass = irService.getClass();
        // Parameter types for the lookup are exactly one String, matching the single
        // comma-separated pattern text that sendViaIrda passes.
        Class[] arrayOfClass = {String.class};

        try {
            // getMethod sees only public methods, including inherited ones.
            irsendMethod = irdaClass.getMethod("write_irsend", arrayOfClass);
        } catch (NoSuchMethodException e) {
            // On failure the stack trace is printed and irsendMethod stays null, which
            // onCreateView turns into hasIrEmitter false.
            e.printStackTrace();
        }
    }


    // Initialize Infrared transmitter (KitKat and newer devices)
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // The result is used only after transmitIr has checked hasIrEmitter.
        consumerIrManager =
                (ConsumerIrManager) getActivity()
                        .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Counted on every API level, but only the KitKat branch ever resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Checked after the send, so the seventh click still transmits first: clicks 1 to 6
            // only send, and click 7 sends, logs and resets the count to 0.
            if(clickCount==7){
                clickCount=0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to its package, with _RC
                // appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
            //for kitkat and newer versions, transmit the command
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Pre-KitKat clicks send but never log analytics.
            sendViaIrda(v);
            //for versions before kitkat, send command
        }
    }


    // Send selected Infrared pattern synchronously (pre-KitKat devices)
    private void sendViaIrda(View v) {

        // A view id with no entry gives null, and the method does nothing.
        String irPattern = irPatterns.get(v.getId());

        if (irPattern != null) {
            // Check hardware support
            if (!hasIrEmitter || irsendMethod == null) return;

            // The pattern text is passed as is, with the frequency first and a trailing comma,
            // because the reflected method takes a single String.
            try {
                // Send pattern
                irsendMethod.invoke(irService, irPattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure, including an exception thrown inside write_irsend and
                // wrapped in InvocationTargetException, is only printed, and the click has no
                // further effect.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    // Send selected Infrared pattern synchronously (KitKat and newer devices)
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        // The pattern comes from the map built in onCreateView, already in decimal form on this API level.
        String irPattern = irPatterns.get(v.getId());

        String[] pattern;
        // A view id with no entry skips the send entirely.
        if (irPattern != null) {

            // Check hardware support
            if (!hasIrEmitter) return;

            // Get carrier frequency and data pattern array
            pattern = irPattern.split(",");
            // The array is one slot shorter than the split result because index 0 holds the
            // frequency; 41451,546,546, splits into three fields, so pattern2 gets two.
            int pattern2[] = new int[pattern.length - 1];
            for (int i = 0; i < pattern2.length; i++) {
                // Each field is parsed as decimal, matching what encodeIrCode writes; a
                // non-numeric field throws NumberFormatException here, before the try block below.
                pattern2[i] = Integer.parseInt(pattern[i + 1]);
                // Each duration is logged on its own line under the tag PATTERN.
                Log.d("PATTERN",pattern[i + 1]);
            }

            // Send pattern
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
                // on and off durations in microseconds, starting with on.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), pattern2);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ",pattern[0]);
            } catch (IllegalArgumentException e) {
                // transmit reports rejected arguments with IllegalArgumentException; the exception
                // is printed, and the click otherwise has no effect.
                e.printStackTrace();
            }
        }
    }

}
