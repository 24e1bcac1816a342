/*
 * Shows a remote-control screen inside a view flipper and sends an infrared code when a remote
 * button is pressed. onCreateView inflates the layout and registers this fragment as the click
 * listener on the remote buttons. It converts one hex code string per button through toIrPattern
 * into a comma-separated "frequency,duration,...," string, stores it in irCodes by view id, and
 * picks an IR back end by API level. onClick routes each press either to transmitIr, which parses
 * that string into ints for ConsumerIrManager, or to sendIrLegacy, which hands the string to a
 * reflectively found write_irsend method. Both send paths read irCodes and hasIrEmitter, and only
 * onCreateView fills those.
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
 * Acts as the single OnClickListener for all remote buttons; only the flip button gets a separate
 * listener object, which is constructed with this fragment.
 */
public class RemoteControlFragment26 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Used only by onClick, for the event logged on every seventh press.
     */
    FirebaseAnalytics analytics;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded once per onCreateView and handed to the flipper, one for the incoming child and one
     * for the outgoing child of each transition.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Presses since the last analytics event; set to 0 in onCreateView and after the seventh press
     * on API 19 and above, but on the legacy path it only grows.
     */
    int clickCount;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false), because the fragment manager adds the returned view
        // to the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context; the standard fade resources
        // give a cross-fade when the flipper changes child.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button is handled by its own listener, so its presses do not go through onClick
        // here and irCodes needs no entry for it.
        flipButton.setOnClickListener(new RemoteControlFragment26FlipListener(this));

        // Starts from the system feature flag; on API 19 and above this value alone decides
        // whether transmitIr sends, while below 19 it may be replaced after the reflective lookup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        // Every button registered from here on shares this fragment as its listener; onClick tells
        // them apart only by view id through irCodes, so the local variable names play no part in
        // what is sent.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);


        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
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

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button channel_list = (Button) rootView.findViewById(R.id.Ch_list);
        channel_list.setOnClickListener(this);
        Button volume_up = (Button) rootView.findViewById(R.id.Ok_Up);
        volume_up.setOnClickListener(this);
        Button channel_up = (Button) rootView.findViewById(R.id.volume_UP);
        channel_up.setOnClickListener(this);
        Button channel = (Button) rootView.findViewById(R.id.channel_UP);
        channel.setOnClickListener(this);
        Button volume_left = (Button) rootView.findViewById(R.id.Ok_left);
        volume_left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button volume_right = (Button) rootView.findViewById(R.id.Ok_right);
        volume_right.setOnClickListener(this);
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);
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

        // Keyed by view id, and every button registered above has an entry. The values are built
        // once per onCreateView, so the API-level branch inside toIrPattern is baked into the
        // stored strings.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button2, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button3, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button6, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button8, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button9, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.index, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.Ch_list, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.menu_full, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.Ok, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.red, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.green, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.blue, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0600 0155 0055 0016 0900"));
        irCodes.put(R.id.yellow, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600 0155 0055 0016 0900"));


        // On 19 and above the manager is fetched even when there is no emitter; hasIrEmitter then
        // stops sending in transmitIr. Below 19 the reflective lookup runs only when the "irda"
        // service exists.
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion >= 19) {
            initConsumerIr();
        } else if (androidVersion < 19) {
            if (getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                // Overrides the feature flag: below 19 the emitter counts as present exactly when
                // write_irsend was found. If the "irda" service is absent, the feature flag from
                // above is kept.
                hasIrEmitter = irsendMethod != null;
            }
        }
        return rootView;
    }


    /**
     * Set only by initLegacyIr; the receiver of the reflective write_irsend call.
     */
    Object irService;

    /**
     * Boxed, so it is null until onCreateView assigns it; transmitIr and sendIrLegacy unbox it,
     * which would throw if either ran before that.
     */
    Boolean hasIrEmitter;

    @TargetApi(23)
    private void transmitIr(View v) {
        // Views without a stored code get null here and are ignored.
        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // The stored string ends with a comma, and String.split drops the trailing empty
            // piece. For "41451,260,572," parts is [41451, 260, 572] and patternInt becomes {260,
            // 572}.
            String[] parts = pattern.split(",");
            int[] patternInt = new int[parts.length - 1];

            for (int i = 0; i < patternInt.length; i++) {
                // Offset by one because parts[0] holds the carrier frequency, which is passed
                // separately.
                patternInt[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
                // on/off durations in microseconds. Invalid arguments raise
                // IllegalArgumentException, which is printed, and that press is dropped.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), patternInt);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Button view id to the string built by toIrPattern; read by both send paths.
     */
    SparseArray<String> irCodes;


    /**
     * Returns the frequency value followed by each remaining duration entry, every one followed by
     * a comma, for example "41451,260,572,".
     */
    protected String toIrPattern(String pronto) { //TRANSFORM THE LISTED PRONTO CODES INTO CONSUMER IR PATTERN
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove. A code with fewer than four words makes one of the removes below throw
        // IndexOutOfBoundsException.
        List<String> list = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // The first word is discarded unread.
        list.remove(0);
        // The second word is read as hex and kept as the frequency word; removing it here keeps it
        // out of the duration loop.
        int frequency = Integer.parseInt(list.remove(0), 16);
        // The third and fourth words are also dropped unread, so only the words after them become
        // durations.
        list.remove(0);
        list.remove(0);

        for (int i = 0; i < list.size(); i++) {
            // 19 before 4.4.3 is tested first, so an HTC device on it also gets unscaled values.
            // Below 19 on other makers, the entries become plain decimal counts, which is the form
            // sendIrLegacy passes on.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Hex to decimal without scaling: a word "000A" becomes "10". Any word that is not
                // valid hex throws NumberFormatException out of onCreateView.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scaled path: "000A" becomes 10 * 26 = 260.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // Computed in double and then truncated: a frequency word "0064" (100) gives 1000000 /
        // 24.1246 = 41451.4..., which is stored as 41451. A zero word divides by 0.0, giving
        // Infinity, and the cast turns that into Integer.MAX_VALUE.
        int frequencyINT = (int) ((1000000 / (frequency * 0.241246)));
        // Placed first because transmitIr reads parts[0] as the carrier frequency.
        list.add(0, Integer.toString(frequencyINT));

        String irPattern = "";
        // Every entry, including the last one, gets a trailing comma; transmitIr depends on split
        // discarding the empty piece that follows it.
        for (String entry : list) {
            irPattern += entry + ",";
        }

        return irPattern;
    }

    /**
     * Set by initConsumerIr on API 19 and above, and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * Found by initLegacyIr; it stays null when the method is missing, and onCreateView then sets
     * hasIrEmitter to false.
     */
    Method irsendMethod;
    // reflective IR access used below API 19
    public void initLegacyIr() {
        // Assumes the service exists: onCreateView checks for it before calling, and a null result
        // here would fail at getClass.
        irService = getActivity().getSystemService("irda");
        Class IRService = irService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds only a public method named write_irsend that takes one String,
            // declared on or inherited by the service's runtime class.
            irsendMethod = IRService.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // The emitter is treated as absent; onCreateView afterwards sets hasIrEmitter from the
            // null irsendMethod with the same result.
            hasIrEmitter = false;
        }
    }

    /**
     * Called from onCreateView on API 19 and above, after irCodes has been filled; it does not
     * itself consult hasIrEmitter.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Passes the stored string unchanged. Below 19 it holds the frequency followed by decimal
     * counts (times 26 on HTC), each ending in a comma. The three reflection exceptions are
     * printed and the press is dropped.
     */
    private void sendIrLegacy(View v) {
        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // The stored pattern is the single String argument; exceptions thrown inside
                // write_irsend arrive wrapped as InvocationTargetException.
                irsendMethod.invoke(irService, pattern);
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
    public void onClick(View v) {
        // Counted before the API branch, so legacy presses also advance the counter.
        clickCount++;
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion >= 19) {
            // The code is sent before the analytics check, so the seventh press still transmits.
            transmitIr(v);
            // Presses one to six only transmit; the seventh also logs and resets the counter to 0,
            // so events are logged on presses 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (androidVersion < 19) {
            // No analytics on this path, and clickCount is never reset here.
            sendIrLegacy(v);
        }
    }
}
