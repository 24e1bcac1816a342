/*
 * Shows a TV remote keypad inside a fragment and sends an infrared pattern for each pressed key.
 * onCreateView wires the keypad buttons to this fragment as their click listener, turns each key's
 * hex pattern into a comma-separated string of a carrier frequency and durations with
 * encodePattern, stores it in irPatterns under the key's view id, and sets up one sender chosen by
 * API level. onClick later looks up that string by view id and hands it to transmitConsumerIr,
 * which parses it back to ints for ConsumerIrManager, or to sendIrLegacy, which passes the string
 * to a write_irsend method found by reflection on the irda service. Both senders read fields
 * filled in onCreateView, so clicks rely on it having run first. On API 19 and up every seventh
 * click also logs a Firebase Analytics event.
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * One instance is the click listener for all keypad buttons, and onClick tells them apart only by
 * view id, which is also the key into irPatterns.
 */
public class IrRemoteFragment  extends Fragment implements View.OnClickListener{
    /**
     * The flipper and its button come from the view_flipper layout; the flipper fades children in
     * and out, and the button's listener is built with this fragment.
     */
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
     /**
      * Counts clicks since the view was created; on API 19 and up it goes back to 0 when it
      * reaches 7, after an analytics event is logged, while below API 19 nothing resets it.
      */
     int clickCount;

    /**
     * Set only on API 19 and up, by initConsumerIr; transmitConsumerIr calls it without a null
     * check.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its encoded pattern, a decimal carrier frequency then decimal
     * durations, each followed by a comma. A view id with no entry sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * This is a boxed Boolean that stays null until onCreateView sets it. Both send methods unbox it, so
     * they depend on onCreateView having run.
     */
    Boolean hasIrEmitter;
    // IR Emitter service methods (pre-API 19)
    Method irsendMethod;
    /**
     * Holds the object returned for the "irda" service below API 19; irsendMethod is invoked on
     * this object.
     */
    Object irService;
    /**
     * Inflated once per onCreateView; every findViewById in this fragment searches this view.
     */
    View rootView;
    /**
     * Used only in onClick, for the event logged every seventh click.
     */
    FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // getContext is non-null while the fragment is attached, which holds during onCreateView.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Flipper setup
        clickCount =0;
     // create objects for viewflipper items
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        // Both ids must exist in the view_flipper layout; otherwise findViewById returns null and
        // the setup calls below throw a NullPointerException.
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // set animation to appear when view slides in and out of view
        fadeInAnimation =
                AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                        android.R.anim.fade_in);

        fadeOutAnimation =
                AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                        android.R.anim.fade_out);

        // assign animation to viewflipper
        viewFlipper.setInAnimation( fadeInAnimation);
        // Each change of the shown child fades the old one out and the new one in, using the
        // platform's stock fade animations.
        viewFlipper.setOutAnimation( fadeOutAnimation);

        // set onclick listener for the flip button
        flipButton.setOnClickListener(new ThirdFlipperClickListener(IrRemoteFragment.this));


         // On API 19 and up this feature check stays the emitter flag; below API 19 it is
         // overwritten when the irda service exists.
         hasIrEmitter = getActivity().getApplicationContext().
                getPackageManager().hasSystemFeature("android.hardware.consumerir");
         // Every keypad button gets this fragment as listener. A new button needs both a listener
         // here and a put into irPatterns below, or its clicks are counted but send nothing.
         Button buttonMute = (Button) rootView.findViewById(R.id.mute);
         buttonMute.setOnClickListener(this);
        Button buttonPower = (Button) rootView.findViewById(R.id.powerOnOff);
         buttonPower.setOnClickListener(this);
         Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
         buttonAV.setOnClickListener(this);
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
         Button buttonIndex = (Button) rootView.findViewById(R.id.index);
         buttonIndex.setOnClickListener(this);
         Button buttonCH_list = (Button) rootView.findViewById(R.id.Ch_list);
         buttonCH_list.setOnClickListener(this);
         Button buttonOK_Up = (Button) rootView.findViewById(R.id.Ok_Up);
         buttonOK_Up.setOnClickListener(this);
         Button buttonvolume_Up = (Button) rootView.findViewById(R.id.volume_UP);
         buttonvolume_Up.setOnClickListener(this);
         Button buttonchannel_Up = (Button) rootView.findViewById(R.id.channel_UP);
         buttonchannel_Up.setOnClickListener(this);
         Button buttonOK_Left = (Button) rootView.findViewById(R.id.Ok_left);
         buttonOK_Left.setOnClickListener(this);
         Button buttonOK = (Button) rootView.findViewById(R.id.Ok);
         buttonOK.setOnClickListener(this);
         Button buttonOK_Right = (Button) rootView.findViewById(R.id.Ok_right);
         buttonOK_Right.setOnClickListener(this);
         Button buttonVolume_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
         buttonVolume_Down.setOnClickListener(this);
         Button buttonChannel_Down = (Button) rootView.findViewById(R.id.channel_DOWN);
         buttonChannel_Down.setOnClickListener(this);
         Button buttonOK_Down = (Button) rootView.findViewById(R.id.OK_Down);
         buttonOK_Down.setOnClickListener(this);
         Button buttonMenu_full = (Button) rootView.findViewById(R.id.menu_full);
         buttonMenu_full.setOnClickListener(this);
         Button buttonRed = (Button) rootView.findViewById(R.id.red);
         buttonRed.setOnClickListener(this);
         Button buttonGreen = (Button) rootView.findViewById(R.id.green);
         buttonGreen.setOnClickListener(this);
         Button buttonBlue = (Button) rootView.findViewById(R.id.blue);
         buttonBlue.setOnClickListener(this);
         Button buttonYellow = (Button) rootView.findViewById(R.id.yellow);
         buttonYellow.setOnClickListener(this);
        // Map the buttons to their IR patterns
        irPatterns = new SparseArray<>();
        // Each pattern is encoded once here, so the API and manufacturer checks inside
        // encodePattern run at view creation, not per click. A word that is not hex, or a string
        // with fewer than four words, makes encodePattern throw, and the exception leaves
        // onCreateView.
        irPatterns.put(R.id.powerOnOff, encodePattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0016 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0627 0158 0056 0015 0627"));
        irPatterns.put(R.id.mute, encodePattern("0000 006D 0022 0002 0158 00AC 0015 0016 0016 0016 0016 0040 0016 0016 0015 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0041 0015 0041 0015 0017 0015 0041 0015 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0628 0157 0056 0016 062"));
        irPatterns.put(R.id.buttonAV, encodePattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0015 0041 0015 0017 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0628 0157 0056 0016 0628"));
        irPatterns.put(R.id.button1, encodePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0624 0156 0055 0015 0E48"));
        irPatterns.put(R.id.button2, encodePattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0016 0040 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0016 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0627 0156 0056 0015 0E4F"));
        irPatterns.put(R.id.button3, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0623 0156 0055 0015 0E46"));
        irPatterns.put(R.id.button4, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.button5, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0624 0156 0055 0015 0E49"));
        irPatterns.put(R.id.button6, encodePattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0625 0156 0056 0015 0E4B"));
        irPatterns.put(R.id.button7, encodePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0016 0016 0015 0016 0015 0625 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.button8, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46"));
        irPatterns.put(R.id.button9, encodePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0624 0156 0055 0015 0E48"));
        irPatterns.put(R.id.button0, encodePattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0041 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0016 0016 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0628 0157 0056 0015 0E51"));
        irPatterns.put(R.id.index, encodePattern("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0626 0156 0056 0015 0E4D"));
        irPatterns.put(R.id.Ch_list, encodePattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0016 0016 0015 0016 0015 0016 003F 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0015 0E49"));
        irPatterns.put(R.id.volume_UP, encodePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        irPatterns.put(R.id.volume_DOWN, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0627 0156 0056 0016 0627"));
        irPatterns.put(R.id.channel_UP, encodePattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0016 0016 0040 0016 0015 0016 0015 0015 0016 0016 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0625 0156 0056 0015 0E4B"));
        irPatterns.put(R.id.channel_DOWN, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0040 0015 0015 0016 0625 0156 0056 0015 0E4B"));
        irPatterns.put(R.id.menu_full, encodePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0015 0E48"));
        irPatterns.put(R.id.Ok, encodePattern("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0625 0156 0056 0015 0E4B"));
        irPatterns.put(R.id.Ok_left, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 0017 0015 0626 0156 0055 0015 0E4C"));
        irPatterns.put(R.id.Ok_right, encodePattern("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 003F 0016 0016 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0041 0015 0015 0016 0016 0016 0015 0015 0016 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0040 0015 0041 0015 0625 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.Ok_Up, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0624 0156 0055 0015 0E49"));
        irPatterns.put(R.id.OK_Down, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0040 0016 0015 0016 0015 0015 0016 0016 0040 0016 0015 0016 003F 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0015 0016 0015 0015 0017 0015 0041 0015 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0626 0156 0056 0015 0E4C"));
        irPatterns.put(R.id.red, encodePattern("0000 006D 0022 0002 0158 00AC 0015 0017 0015 0016 0016 0040 0016 0016 0016 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0015 0015 0017 0015 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0628 0157 0056 0016 0628"));
        irPatterns.put(R.id.green, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0016 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0015 0016 0016 0016 0016 0016 0015 0015 0627 0157 0056 0016 0627"));
        irPatterns.put(R.id.blue, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0016 0016 0040 0015 0041 0015 0016 0015 0041 0015 0041 0015 0627 0156 0056 0016 0627"));
        irPatterns.put(R.id.yellow, encodePattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0017 0015 0041 0015 0040 0016 0016 0016 0015 0016 0016 0015 0016 0016 0040 0016 0628 0157 0056 0016 0628"));

        // Only one of the two senders is set up, chosen by API level. The legacy one is also set
        // up only when the "irda" service exists, and hasIrEmitter then says whether write_irsend
        // was found, which is what sendIrLegacy checks before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            hasIrEmitter = irsendMethod != null;
        }

        // The view is returned after all listeners and patterns are in place, so no click can
        // reach onClick before irPatterns is filled.
        return rootView;
    }

    /**
     * Converts a space-separated hex pattern into a comma-separated list:
     * the carrier frequency first, then the pulse values
     * @param irPattern space-separated hex words
     * @return comma-separated pattern compatible with ConsumerIR
     */

    protected String encodePattern(final String irPattern) {
        // Splitting on a single space means a doubled space yields an empty word, which
        // Integer.parseInt rejects with NumberFormatException.
        String[] patternArray = irPattern.split(" ");
        // Convert array to ArrayList for easy manipulation
        List<String> decodedPattern = new ArrayList<>(Arrays.asList(patternArray));
        decodedPattern.remove(0); // Remove the first header word
        // The second header word is read as hex and, after the loop, becomes 1000000 / (word *
        // 0.241246) truncated to int; a word of 0064 is 100, so 1000000 / 24.1246 gives 41451.
        int frequency = Integer.parseInt(decodedPattern.remove(0), 16);
        decodedPattern.remove(0); // Remove the third header word
        decodedPattern.remove(0); // Remove the fourth header word

        // The size is taken after the four header words are gone, so the loop touches only
        // duration words and replaces each in place, keeping their order.
        int listSize = decodedPattern.size();
        // The branch depends on the device, not the pattern, so all patterns on one device get the
        // same treatment. Release is compared as a string with compareTo, so the check is
        // lexicographic, not numeric.
        for (int i = 0; i < listSize; i++) {
            int currentVal;

            // API 19 before 4.4.3 takes the values as they are; 4.4.3+ and
            // older HTC devices take them multiplied by 26; other older
            // devices take them as they are too
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On this level each word is only converted from hex to decimal, with no
                // scaling.
                currentVal = Integer.parseInt(decodedPattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The HTC test only matters below API 19, since 19 and up are taken by the
                // branches above. For example, a word of 0010 is 16 and becomes 416.
                currentVal = Integer.parseInt(decodedPattern.get(i), 16) * 26;
            } else {
                // The word is only converted from hex to decimal. Only the legacy irda path below
                // API 19 can receive such a list, and there the string is passed on as it is.
                currentVal = Integer.parseInt(decodedPattern.get(i), 16);
            }
            // The value goes back into the list as decimal text; for example, a word of 001A is 26
            // and becomes 676 in the scaled branch.
            decodedPattern.set(i, Integer.toString(currentVal));
        }
        // Make this into a proper carrier frequency
        decodedPattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // By now the frequency sits at index 0. Each item is followed by a comma, including the
        // last, so the result ends in a comma; transmitConsumerIr's split drops the empty tail,
        // while the legacy path passes the string on with it.
        String result = "";
        for (String item : decodedPattern) {
            result += item + ",";
        }
        // For input 0000 0064 0000 0000 0001 0002 on a device taking the scaled branch, this
        // returns 41451,26,52, with the trailing comma.
        return result;
    }

    /**
     * Legacy IR initializer for devices below API 19,
     * using the "irda" service through reflection
     */

    public void initLegacyIr() {
        // onCreateView calls this only after seeing a non-null irda service, so getClass is not
        // called on null from there.
        irService = getActivity().getSystemService("irda");
        Class ir = irService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            // getMethod finds a public method named write_irsend taking one String, including one
            // inherited from a superclass.
            irsendMethod = ir.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed; irsendMethod stays null, and onCreateView turns
            // that into a false emitter flag.
            e.printStackTrace();
        }
    }

    /**
     * ConsumerIR initializer, used from API 19 on
     */

    @TargetApi(23)
    public void initConsumerIr() {
        // Casts whatever the activity returns for the consumer IR service; transmitConsumerIr
        // later uses it without checking for null.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
       // Every click is counted before the API split, including clicks on a view that has no
       // pattern.
       clickCount++;
        // KITKAT is API 19, so these two branches cover every level. They match the split used to
        // pick the initializer in onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sends first, so the analytics step below runs even when the send did nothing.
            transmitConsumerIr(v);
            // Reaching exactly seven logs one event and starts the count again, so events are
            // logged at clicks 7, 14, 21 and so on after view creation.
            if(clickCount ==7) {
                clickCount = 0;
                Bundle data = new Bundle();
                data.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to the app package,
                // and _RC is appended to form the item id.
                data.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logged under the name join_group with the group and item parameters above;
                // nothing is logged on the legacy path.
                this.analytics.logEvent("join_group", data);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the pattern goes out through the reflected irda method, and the click
            // count is not checked or reset.
            sendIrLegacy(v);
        }

 }

    // IR Emitter service methods (pre-API 19)

    private void sendIrLegacy(final View v) {
        // Null for any view id that has no pattern in the map.
        String patternString = irPatterns.get(v.getId());
        if (patternString != null) {
            // hasIrEmitter is unboxed here, so it must have been set by onCreateView; the
            // irsendMethod check covers devices where reflection found no method.
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    // Below API 19 the string holds a decimal frequency followed by values scaled
                    // by 26 on HTC devices, or the plain decimal counts on other devices.
                    irsendMethod.invoke(irService, patternString);
                } catch (IllegalArgumentException e) {
                    // Each of the three failures from the reflective call is printed and
                    // swallowed, so a failed send is not reported to the user.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ConsumerIR service method
    @TargetApi(23)

    private void transmitConsumerIr(final View v) {
        String patternString;
        // Same lookup as the legacy path; a view without a pattern leaves this null and nothing is
        // sent.
        patternString = irPatterns.get(v.getId());
        if (patternString != null) {
            // Only the feature flag guards this path; consumerIrManager is used as set by
            // initConsumerIr, which onCreateView runs on API 19 and up.
            if (hasIrEmitter) {
                // Element 0 is the carrier frequency and the rest are durations; the empty piece
                // after the last comma is dropped by split.
                String[] pattern = patternString.split(",");
                // One slot shorter than the split array because the frequency is not a duration.
                int patternInt[] = new int[pattern.length - 1];
                for (int i = 0; i < patternInt.length; i++) {
                    // Indices are shifted by one to skip the frequency, and each duration is also
                    // written to the debug log under the PATTERN tag.
                    patternInt[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d("PATTERN", pattern[i + 1]);
                }
                try {
                    // The frequency is parsed from element 0. If transmit throws
                    // IllegalArgumentException, the catch below takes it and the FREQ log line is
                    // skipped.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
