/*
 * A fragment that shows a flippable remote-control keypad and sends an infrared code when one of
 * its buttons is tapped. While the view is created it wires every keypad button to its own
 * onClick. It also converts one Pronto hex string per button into a comma-separated
 * "frequency,burst,..." string, stored by view id. It then picks a transmitter by platform level:
 * ConsumerIrManager from API 19, otherwise a write_irsend method found by reflection on the "irda"
 * system service. onClick looks up the tapped view's string and hands it to the matching sender,
 * and on API 19 and up it logs an analytics event on every seventh tap.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
 * Acts as the one click listener for all 29 IR buttons, so a button sends only if its view id was
 * registered here and also has an entry in irCodes.
 */
public class RemoteControlFragment70 extends Fragment implements View.OnClickListener {

    /**
     * Obtained for the host activity in onCreateView and used only by onClick for the seventh-tap
     * event.
     */
    FirebaseAnalytics analytics;

    /**
     * Maps a button's view id to the string built by buildIrPattern, e.g. "38028,8918,4446,...".
     * It is filled once in onCreateView with 29 entries, one per registered button; for an id not
     * in the map, get returns null and both send paths then do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIr only on API 19 and up, and left null on lower levels, where
     * transmitConsumerIr is never called.
     */
    ConsumerIrManager consumerIrManager;  /*Api19 */
    /**
     * Holds the object returned for the "irda" system service; write_irsend is invoked on this
     * instance, so it has to be set together with irsendMethod.
     */
    Object irdaService;

    /**
     * Found reflectively by initIrdaTransmitter as a public method taking one String; stays null
     * when the service class has no such method.
     */
    Method irsendMethod; /*Api 14-18*/

    /**
     * From API 19 this holds the result of the consumer IR feature check; below 19 with an irda
     * service it is replaced by whether write_irsend was found. It is a boxed Boolean that both
     * send guards unbox.
     */
    Boolean hasIrEmitter;


    /**
     * Kept so that every button lookup and the returned view come from the same inflated layout.
     */
    View rootView;
    Button flipButton;
    /**
     * Its fade animations play when it changes child, which the flip button's listener triggers.
     */
    ViewFlipper viewFlipper;
    Animation fadeIn;
    Animation fadeOut;
    /**
     * Counts taps that reached onClick; it goes back to 0 only when it reaches 7 on the API 19
     * path.
     */
    int clickCount;



    /**
     * Adds nothing to the base behaviour; no transmitter, service or listener is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // requireActivity throws if the fragment is not attached, unlike the getActivity calls
        // used further on, which return null in that case.
        analytics = FirebaseAnalytics.getInstance(requireActivity());

        // Resetting on each view creation means a recreated view starts a new cycle of seven taps.
        clickCount = 0;



        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are the platform's built-in android.R.anim fades, loaded through the
        // application context.
        fadeIn = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(requireActivity().getApplicationContext(), android.R.anim.fade_out);

        // A ViewFlipper plays the in animation on the child being shown and the out animation on
        // the one being hidden, so each flip cross-fades.
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        // The flip button gets its own listener, built with this fragment, instead of onClick, and
        // irCodes has no entry for its id.
        flipButton.setOnClickListener(new NumpadFlipNextListener(this));
        // Check for IR Emitter.

        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Create OnClickListener for each button.

        final Button mute= (Button) rootView.findViewById(R.id.mute);
        // Every IR button shares this fragment as its listener; onClick tells them apart only by
        // view id, which must match a key put into irCodes below.
        mute.setOnClickListener(this);

        final  Button on_off = (Button) rootView.findViewById(R.id.powerOnOff);
        // Power is registered like the others; there is no special handling for it beyond its own
        // code.
        on_off.setOnClickListener(this);

        final Button AV = (Button) rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        final Button b0 = (Button) rootView.findViewById(R.id.button0);
        // The ten digit buttons follow, and each id from button0 to button9 has its own code in
        // irCodes.
        b0.setOnClickListener(this);

        final Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);

        final Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);

        final Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);

        final Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);

        final Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);

        final Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);

        final Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);

        final Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);

        final Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);

        final Button index = (Button) rootView.findViewById(R.id.index);
        // Index and channel-list keys use the same shared listener and id lookup.
        index.setOnClickListener(this);

        final Button chList = (Button) rootView.findViewById(R.id.Ch_list);
        chList.setOnClickListener(this);



        final Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        // Navigation group: the four Ok_ direction keys and Ok, plus volume and channel steps,
        // each matched by id to a code below.
        Ok_Up.setOnClickListener(this);

        final Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        final Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        final Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        final Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        final Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        final Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        final Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        final Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);

        final Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        // menu_full is registered like the rest and has its own entry in the table.
        menu_full.setOnClickListener(this);

        final Button red = (Button) rootView.findViewById(R.id.red);
        // Colour keys; a button added here without an irCodes entry would still be counted in
        // onClick but would send nothing.
        red.setOnClickListener(this);

        final Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        final Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        final Button yellow = (Button) rootView.findViewById(R.id.yellow);
        // The table below stores strings that are already converted, so the version test inside
        // buildIrPattern runs 29 times here and never at tap time. Zero, Eight and both volume
        // codes have 006E as their second word, which buildIrPattern turns into 37683 instead of
        // the 38028 the others get.
        yellow.setOnClickListener(this);


        /* Init SparseArray */
        irCodes = new SparseArray<>();
        // Power
        irCodes.put(R.id.powerOnOff,buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        // Mute
        irCodes.put(R.id.mute,buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0016 05FB"));
        // AV
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        // Zero
        irCodes.put(R.id.button0, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0016 0E3F"));
        // One

        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        // Two
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E45"));
        // Three
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        // Four
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E45"));
        // Five
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46"));
        // Six
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        // Seven
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E41"));
        // Eight
        irCodes.put(R.id.button8, buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0015 0E3F"));
        // Nine
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0015 0E43"));

        // Index
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        // Channel list
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0054 0016 0E45"));

        // Ok_Up
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        // Volume_UP
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3"));
        // Volume_DOWN
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        // Channel_UP
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        // Channel_DOWN
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        //06.  menu_full
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));

        // Ok
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46"));
        // Ok_left
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        // Ok_right
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        // Ok_Down
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));

        // Red
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        // Green
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        // Blue
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        // Yellow
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));


        // Do we have Api >= 19?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Use new API for Consumer Infrared.
            initConsumerIr();

            // What? You have an older Api? Does the device have an irda service?
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            //Do reflection
            initIrdaTransmitter();
            // Below 19 the feature flag is discarded and replaced by the reflection result, so an
            // irda device without write_irsend reports no emitter; on API 19 and up the
            // hasSystemFeature value stays.
            hasIrEmitter = irsendMethod != null;

        }

        // On API below 19 without an irda service, neither transmitter is set up. Both send paths
        // check hasIrEmitter before using one.
        return rootView;
    }

    /**
     * buildIrPattern
     * <p>
     * Simple convenince method to process strings into the correct format
     * for consumerIr.transmit().
     *
     * @param irString a test Pronto formatted code (unmodified) 0000 006D ...
     * @return an IR pattern formatted for usage as arguments for consumerIr.
     */

    protected String buildIrPattern(String irString) {
        // Splits on single spaces, so the input must have exactly one space between words. The
        // ArrayList copy is needed because the fixed-size list from Arrays.asList does not support
        // remove.
        List<String> code = new ArrayList<String>(Arrays.asList(irString.split(" ")));

        //Strip the leading format word (0000).
        code.remove(0);

        //Take 'raw' frequency and grab.
        int frequency = Integer.parseInt(code.remove(0), 16);

        //Drop the two sequence-length words that follow the frequency.
        code.remove(0);
        // From here code holds only the burst words, and index 0 is the first burst.
        code.remove(0);

        //Converts pulse codes in a string format to updated values.
        for (int i = 0; i < code.size(); i++) {


            // On API 19 before 4.4.3 the words stay as plain cycle counts in decimal, e.g. 0x0157
            // becomes 343. From 4.4.3, or on HTC, each count is multiplied by 26, about one
            // carrier cycle in microseconds at roughly 38 kHz (1 / 38028 Hz is about 26.3 us), so
            // 0x0157 becomes 8918. Below 19 on a non-HTC device the words become plain cycle
            // counts in decimal too.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Plain hex-to-decimal, e.g. 00AB becomes 171. RELEASE is compared as text, so
                // "4.4" and "4.4.2" take this branch while "4.4.3" and "4.4.4" do not.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //Get the decimal value of the current iteration, then multiply it by a fixed factor of 26.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
            } else {
                // Same conversion as the first branch; it is reached only below API 19 on a device
                // whose maker is not HTC.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            }
        }


        //Compute the carrier frequency in Hz.
        int period = (int) (1000000 / (frequency * 0.241246));

        //Insert the carrier frequency at the beginning of the list.
        code.add(0, Integer.toString(period));

        // Worked example of the period line above: 006D is 109, 109 × 0.241246 is about 26.296,
        // and 1000000 divided by that is 38028.9, which the int cast truncates to 38028. 006E,
        // which is 110, gives 37683. The value named period is this frequency in Hz.
        String pattern = "";

        // Every element, the last included, gets a trailing comma, and transmitConsumerIr depends
        // on String.split dropping the trailing empty field that results.
        for (String s : code) {
            pattern += s + ",";
        }

        // Format is "frequency,burst,burst,...," e.g. on API 21 and up the Power code gives
        // "38028,8918,4446,572,546,...". On 19 before 4.4.3 it gives "38028,343,171,22,21,...".
        return pattern;
    }


    /**
     * Finds a public write_irsend(String) on the runtime class of the "irda" service. If the
     * method is absent, the stack trace is printed and irsendMethod stays null. The caller must
     * already know the service exists, since getClass on a null service would throw.
     */
    public void initIrdaTransmitter() {


        irdaService = getActivity().getSystemService("irda");
        // getMethod searches the public methods of the concrete class, inherited ones included.
        Class cRemote = irdaService.getClass();
        // The signature array makes the lookup match exactly one String parameter.
        Class[] mSig = {String.class};

        try {
            irsendMethod = cRemote.getMethod("write_irsend", mSig);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // Called from onCreateView on API 19 and up; it only stores the system manager for
        // transmitConsumerIr and does not touch hasIrEmitter.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // Each tap on a registered button is counted before dispatch, whether or not a code or an
        // emitter exists.
        clickCount++;

        // Uses the same level test as onCreateView, so the sender chosen here matches the
        // transmitter that was set up there.
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)) {
            transmitConsumerIr(v);

            // Fires on taps 7, 14, 21 and so on, because the counter returns to 0 each time it
            // gets here.
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the activity class name relative to the app package, and
                // "_RC" is appended to form the item id.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // Reached only on this branch; taps on the lower-level path are never reported.
                analytics.logEvent("join_group", bundle);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {

            // Passes the tapped view to the reflective sender; no analytics event is logged here.
            sendViaIrda(v);
        }
    }

    /*********************************** API 19 **********************************/
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View b) {

        // Rebuilds the int arguments for ConsumerIrManager.transmit from the stored string: field
        // 0 is the carrier frequency and each later field is one burst duration. Nothing happens
        // for an id without a code or when hasIrEmitter is false.
        String irString = irCodes.get(b.getId());
        String[] irStringParts;
        int period;
        int[] pattern;

        if (irString != null && hasIrEmitter) {

            irStringParts = irString.split(",");

            // One slot fewer than the fields because field 0 is the frequency. E.g.
            // "38028,8918,4446," splits into three fields, since the trailing empty one is
            // dropped, and gives a pattern of length 2.
            pattern = new int[irStringParts.length - 1];

            // The update clause logs field i + 1 before incrementing i, so each burst is logged
            // right after it is parsed.
            for (int i = 0; i < pattern.length; Log.d("PATTERN", irStringParts[i + 1]), i++) {
                pattern[i] = Integer.parseInt(irStringParts[i + 1]);
            }
            
            try {
                // Only this parse and the transmit call are inside the try; a
                // NumberFormatException here is an IllegalArgumentException and is caught with
                // transmit's own argument errors.
                period = Integer.parseInt(irStringParts[0]);
                consumerIrManager.transmit(period, pattern);
                // The frequency is logged only after transmit returns without throwing.
                Log.d("FREQ", irStringParts[0]);

            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

        }
    }
    /******************************************************************************/

    /**********************************  Api 14-18 ********************************/
    private void sendViaIrda(View b) {

        // Sends the stored string unchanged as the single argument to write_irsend. On this
        // lower-level path the bursts are plain decimal counts, unless the maker is HTC, in which
        // case buildIrPattern multiplied them by 26.
        String irString = irCodes.get(b.getId());

        // irsendMethod is only looked up when the irda service exists, and this check uses the
        // flag set from that lookup.
        if (irString != null && hasIrEmitter && irsendMethod != null) {
            try {
                // invoke calls write_irsend on irdaService; any exception thrown inside that
                // method arrives wrapped in InvocationTargetException and is printed below.
                irsendMethod.invoke(irdaService, irString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }




}
