/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code when a remote button is
 * pressed. onCreateView wires the remote buttons to this fragment's onClick. It converts one
 * hard-coded Pronto hex string per button id into a "frequency,timing,..." string with parseIrCode
 * and stores these in irCodes. It then prepares one transmit path by API level: ConsumerIrManager
 * from API 19, or a reflected write_irsend method on the "irda" system service below it. onClick
 * looks the pressed view's id up in irCodes and sends through the matching path, and from API 19
 * it also logs an analytics event on every seventh press.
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

public class IrRemoteFragment44 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Presses counted since the last analytics event; onClick resets it to zero when it reaches 7,
     * but only on API 19 and up.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Starts as the consumer-IR system feature flag; below API 19 it may be replaced by whether
     * write_irsend was found. Both transmit methods send nothing while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by button view id; each value is parseIrCode output, a decimal frequency followed by
     * decimal timings, each one followed by a comma.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on API 19 and up; the reflection path never reads it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only by findIrdaService below API 19; irService is the instance that irsendMethod is
     * invoked on.
     */
    Method irsendMethod;
    Object irService;
    FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created, so the seven-press count restarts with a new view.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        // The flipper button gets its own listener, built with this fragment, instead of onClick,
        // so pressing it sends no IR code.
        flipperButton.setOnClickListener(new FlipperPageTwoNextClickListener(this));
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the platform's animation resources and set as the flipper's
        // in and out animations, so changing pages cross-fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // On API 19 and up this flag is the only gate on sending.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature( PackageManager.FEATURE_CONSUMER_IR);

        // Every remote button shares this fragment as its listener and onClick tells them apart by
        // view id. The index button is wired but has no entry in irCodes, so pressing it sends
        // nothing.
        Button button0 = (Button) rootView.findViewById(R.id.mute);
        button0.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.powerOnOff);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.buttonAV);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button0);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button1);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button2);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button3);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button4);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button5);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button6);
        button9.setOnClickListener(this);

        Button button10 = (Button) rootView.findViewById(R.id.button7);
        button10.setOnClickListener(this);

        Button button11 = (Button) rootView.findViewById(R.id.button8);
        button11.setOnClickListener(this);

        Button button12 = (Button) rootView.findViewById(R.id.button9);
        button12.setOnClickListener(this);

        Button button13 = (Button) rootView.findViewById(R.id.index);
        button13.setOnClickListener(this);

        Button button14 = (Button) rootView.findViewById(R.id.Ch_list);
        button14.setOnClickListener(this);

        Button button34 = (Button) rootView.findViewById(R.id.Ok_Up);
        button34.setOnClickListener(this);

        Button button15 = (Button) rootView.findViewById(R.id.volume_UP);
        button15.setOnClickListener(this);

        Button button16 = (Button) rootView.findViewById(R.id.channel_UP);
        button16.setOnClickListener(this);

        Button button17 = (Button) rootView.findViewById(R.id.Ok_left);
        button17.setOnClickListener(this);

        Button button18 = (Button) rootView.findViewById(R.id.Ok);
        button18.setOnClickListener(this);

        Button button19 = (Button) rootView.findViewById(R.id.Ok_right);
        button19.setOnClickListener(this);

        Button button20 = (Button) rootView.findViewById(R.id.volume_DOWN);
        button20.setOnClickListener(this);

        Button button21 = (Button) rootView.findViewById(R.id.channel_DOWN);
        button21.setOnClickListener(this);

        Button button22 = (Button) rootView.findViewById(R.id.OK_Down);
        button22.setOnClickListener(this);

        Button button23 = (Button) rootView.findViewById(R.id.menu_full);
        button23.setOnClickListener(this);

        Button button28 = (Button) rootView.findViewById(R.id.red);
        button28.setOnClickListener(this);

        Button button29 = (Button) rootView.findViewById(R.id.green);
        button29.setOnClickListener(this);

        Button button30 = (Button) rootView.findViewById(R.id.blue);
        button30.setOnClickListener(this);

        Button button31 = (Button) rootView.findViewById(R.id.yellow);
        button31.setOnClickListener(this);


        // Codes are converted once here. parseIrCode reads Build values, so the stored timings
        // already carry the scaling chosen for this device.
        irCodes = new SparseArray<>();

        // parseIrCode drops the four header words, keeps the second header word as the frequency,
        // and turns every later word into one timing, so the digit-by-digit differences between
        // these strings become different pulse patterns.
        irCodes.put(R.id.powerOnOff, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.mute, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.buttonAV, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button1, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button2, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button3, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button4, this.parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button5, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button6, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button7, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button8, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button9, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button0, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ch_list, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.volume_UP, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.volume_DOWN, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.channel_UP, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.channel_DOWN, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.menu_full, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ok, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_left, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_right, this.parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_Up, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.red, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.green, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.blue, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.yellow, this.parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));

        // From API 19 the manager is fetched even when the emitter feature is missing, and sending
        // is still gated by hasIrEmitter. Below 19 the reflected service is looked up only when
        // it exists, and the flag then says whether irsendMethod was found. Otherwise irsendMethod
        // stays null, and it is not invoked because transmitByReflection checks it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            findConsumerIrManager();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            if(getActivity().getSystemService("irda") != null) {
            // findIrdaService fetches the service again and stores it in irService; the check
            // above makes a null service unlikely there.
            findIrdaService();
            // If getMethod failed, irsendMethod is null, so the flag becomes false even though the
            // service exists.
            hasIrEmitter = irsendMethod != null;
            }


        return rootView;

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void findConsumerIrManager() {
        // transmitByConsumerIr calls this manager without a null check. It sends only while
        // hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Looks up the vendor "irda" service and its write_irsend(String) method by reflection
    public void findIrdaService() {
        Class servicemanager = null;
        // The service is fetched again here instead of being passed in. The caller has already
        // checked that a fetch of the same name returned non-null.
        irService = getActivity().getSystemService("irda");
        servicemanager = irService.getClass();

        // getMethod searches only public methods of the service's runtime class and its
        // supertypes, so the match must be public, named write_irsend and take exactly one String.
        Class[] param_types = {String.class};
        try {
            irsendMethod = servicemanager.getMethod("write_irsend", param_types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitByConsumerIr(View view) {
        // Null when the id has no code, as for the index button, and then nothing is sent.
        String irCode = irCodes.get(view.getId());

        if (irCode != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from parseIrCode
            // adds no empty element; elements holds the frequency and then each timing.
            String elements[] = irCode.split(",");

            // One slot fewer than elements because element 0 is the frequency. For example,
            // "38028,546,546," splits into three elements and gives the two-entry pattern {546,
            // 546}.
            int pattern[] = new int[elements.length - 1];
            for(int i = 1; i < elements.length; i++) {

                pattern[i-1] = Integer.parseInt(elements[i]);
                Log.d("PATTERN", elements[i]);
            }
            // parseInt cannot fail on a well-formed entry, because parseIrCode writes the
            // frequency through an int cast and never as a decimal fraction.
            int frequency = Integer.parseInt(elements[0]);

            try {
                // ConsumerIrManager.transmit throws IllegalArgumentException for a pattern it
                // rejects. Here it is caught and printed, so the click does not crash.
                consumerIrManager.transmit(frequency, pattern);
                Log.d("FREQ", elements[0]);
            } catch  (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used below API 19. It passes the whole comma string, frequency first, to the reflected
     * write_irsend. On non-HTC devices the timings are the plain decimal values of the hex words;
     * on HTC devices they have been multiplied by 26.
     */
    private void transmitByReflection(View view) {
        // Reads the same irCodes map as the API 19 path, so the string passed on is the full
        // parseIrCode output, trailing comma included.
        String irCode = irCodes.get(view.getId());

        // irsendMethod is checked on its own because it stays null when the irda service was
        // absent or its method was not found.
        if (irCode != null && hasIrEmitter && irsendMethod != null) {
            try {
                // invoke wraps any exception thrown inside write_irsend in
                // InvocationTargetException. All three failures are printed and otherwise ignored,
                // so a failed send looks like a silent press.
                irsendMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view){
        // Counted on every press at every API level, though only the API 19 branch below resets
        // it.
        clickCount++;
        // This is the same SDK test as in onCreateView, so the transmit path chosen here matches
        // the one prepared there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitByConsumerIr(view);
            // Logs an analytics event once every seven button presses
            if(clickCount == 7){
                clickCount = 0;
                // The event carries a fixed group id and an item id built from the host activity's
                // local class name plus "_RC", so presses are reported per activity.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks" );
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            transmitByReflection(view);
    }

    // Converts a Pronto hex code into "frequency,timing,timing,..."
    protected String parseIrCode(String str) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and does
        // not support the remove and add calls below.
        List<String> list = new ArrayList<String>(Arrays.asList(str.split(" ")));
        double unit;
        list.remove(0); // 0000
        // khz * unit becomes the divisor of 1000000 when the frequency is computed; for a
        // frequency word of 0x006D it is about 26.296.
        unit = 0.241246;
        // Read as hex. After this remove the next two removes drop the Pronto burst-pair count
        // words. Their counts are not used, so every remaining word becomes a timing, and both
        // sequences are treated alike.
        int khz = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // After the four removals, index 0 is the first timing word. Each word is replaced in
        // place by its decimal string, so the list keeps its length.
        for (int i=0; i<list.size(); i++) {
            int timing;
            // On API 19 before 4.4.3 each word is kept as its plain decimal value, e.g. 0x0015 → 21.
            // On 4.4.3 and up or on HTC devices it is multiplied by 26, close to the 26.3 µs period
            // above, e.g. 0x0015 → 546 and 0x0156 → 8892.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // RELEASE is compared as a string, character by character, so "4.4.2" and "4.4"
                // both sort below "4.4.3" and keep plain values, while "4.4.4" is multiplied.
                timing = Integer.parseInt(list.get(i), 16);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                timing = Integer.parseInt(list.get(i), 16) * 26;
            else timing = Integer.parseInt(list.get(i), 16);
            // On other devices below API 19 each word is also kept as its plain decimal value.
            list.set(i, Integer.toString(timing));
        }
        // The frequency is inserted after the loop so it is never scaled as a timing. Worked: a
        // word of 0x006D is 109, 1000000 / (109 * 0.241246) is about 38028.9, and the int cast
        // truncates it to 38028.
        list.add(0, Integer.toString((int) (1000000 / (khz * unit))));
        // Every value, the last one included, is followed by a comma. For example, frequency 38028
        // with timings 8892 and 4446 gives "38028,8892,4446,", and String.split on the reading
        // side drops the empty trailing field.
        String str1 = "";
        for (String a : list) { str1 += a + ","; }
        return str1;
    }

    /**
     * Only calls the superclass; all codes, listeners and IR handles are prepared in onCreateView
     * and are not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
