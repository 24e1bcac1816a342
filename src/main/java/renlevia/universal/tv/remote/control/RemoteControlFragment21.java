/*
 * Turns taps on a remote-control layout into infrared transmissions. onCreateView inflates a
 * flipper layout and registers this fragment as click listener on the remote buttons. It then
 * builds a map from button view id to a comma-separated pattern, which parseIrCode produces from a
 * space-separated hex code, and prepares one of two senders depending on API level:
 * ConsumerIrManager from KitKat on, or a write_irsend method found by reflection on the "irda"
 * system service below it. onClick looks up the clicked id and hands the stored pattern to the
 * matching sender, so onCreateView must have run before any click. On the KitKat path it also
 * counts clicks and logs one analytics event per seven clicks.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
 * Acts as the click listener for each remote button itself, while the flip button gets a separate
 * listener; every field below is filled in onCreateView and read later by the click path.
 */
public class RemoteControlFragment21 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Fade animations loaded once in onCreateView and attached to the flipper, so each change of
     * the displayed child fades out the old one and fades in the new one.
     */
    Animation fadeInAnimation , fadeOutAnimation;

    /**
     * Maps a button view id to its pattern string "frequency,t1,t2,...," as returned by
     * parseIrCode; an id with no entry yields null, and both senders then skip the click.
     */
    SparseArray<String> irCodes;
    /**
     * Pre-KitKat sender state: the object returned for the "irda" service and its
     * write_irsend(String) method. Both stay null when the service is absent, and irsendMethod
     * also stays null when the lookup fails, which makes sendViaIrda do nothing.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Result of the feature check in onCreateView; it is a boxed Boolean that sendViaConsumerIr
     * unboxes, so it has to be set before any click arrives.
     */
    Boolean hasIrEmitter;

    ConsumerIrManager consumerIrManager;
    /**
     * Clicks since the last analytics event; set to 0 in onCreateView and after each seventh click
     * on the KitKat path. Below KitKat it is incremented but never read or reset.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper , container , false);
        // Used only by onClick for the event logged on every seventh click.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        //VIEWFLIPPER FUNCTIONING
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_out);

        // With both animations set on the flipper, every change of the displayed child fades
        // instead of switching instantly.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener rather than this fragment, so onClick never sees
        // its id.
        flipButton.setOnClickListener(new RemoteControlFragment21FlipperListener(this));

        // This string is the same value as PackageManager.FEATURE_CONSUMER_IR. The result gates
        // sending on the KitKat-and-newer path.
        hasIrEmitter = getActivity().getApplicationContext().
                getPackageManager().
                hasSystemFeature("android.hardware.consumerir");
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


        // Each key below is one of the buttons registered above, and each registered remote button
        // has an entry. All codes are parsed here at view creation, so the API-level choice in
        // parseIrCode is made once per view rather than per click, and a malformed code string
        // would throw out of onCreateView.
        irCodes = new SparseArray<String>();
        // Traced on 4.4.3 or newer: header 006D = 109 gives the leading frequency 38028, and the
        // timings 0156, 00AB, 0015, 003F become 8892, 4446, 546, 1638, so the stored string begins
        // "38028,8892,4446,546,1638,".
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FF 0156 0055 0015 0E54"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FC 0156 0055 0015 0E4E"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0024 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));

        // Below KitKat the reflective service is set up whenever the "irda" service exists. From
        // KitKat the manager is obtained unconditionally, and hasIrEmitter is
        // checked later at send time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Exactly one of these two branches runs, since the second condition is the negation
            // of the first.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initIrdaService();
        }
        return rootView;
    }

    /**
     * Converts a space-separated hex code into "frequency,timing,timing,...," with a trailing
     * comma. The first header entry is dropped, the second becomes the frequency, the third and
     * fourth are dropped, and each remaining entry is converted by the API-level rules below. The
     * input needs at least four entries of hex digits separated by single spaces: fewer entries
     * make remove(0) throw IndexOutOfBoundsException, and a non-hex token makes parseInt throw
     * NumberFormatException.
     */
    protected String parseIrCode(String irCode) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list whose remove
        // and add throw UnsupportedOperationException.
        List<String> irCodeEntries = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        irCodeEntries.remove(0); // leading header entry is not used

        // The second token read as hex, e.g. 006D = 109, feeds only the frequency computed after
        // the loop and is never scaled like the timings.
        int frequency = Integer.parseInt(irCodeEntries.remove(0), 16);
        // the next two header entries are not used
        irCodeEntries.remove(0);
        irCodeEntries.remove(0);

        // Fix timings for newer API levels
        // Also adjust timings for newer HTC devices
        for (int i = 0; i < irCodeEntries.size(); i++) {
            // On API 19 before 4.4.3 each entry is only converted from hex to decimal, for example
            // "0015" becomes "21". An HTC device on these levels takes this branch, not the
            // multiply-by-26 one.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4", "4.4.1" and "4.4.2" all sort before
                // "4.4.3" and land here, while "4.4.4" does not.
                irCodeEntries.set(i, Integer.toString(Integer.parseInt(irCodeEntries.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on HTC below 19, each entry is multiplied by 26, for example
                // 0x0015 = 21 gives 546 and 0x003F = 63 gives 1638.
                int timing = 26 * Integer.parseInt(irCodeEntries.get(i), 16);
                // Because the first branch already takes API 19 below 4.4.3, this one covers 19
                // from 4.4.3, every level above 19 whatever its RELEASE, and HTC below 19; e.g.
                // 0x0156 = 342 becomes 8892.
                irCodeEntries.set(i, Integer.toString(timing));
            } else {
                // On any other device below 19 the entries are only converted to decimal too.
                irCodeEntries.set(i, Integer.toString(Integer.parseInt(irCodeEntries.get(i), 16)));
            }
        }

        // carrier frequency derived from the header value goes first
        irCodeEntries.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // The frequency inserted at index 0 above: header 0x006D = 109 gives 1000000 / (109 *
        // 0.241246) = 1000000 / 26.2958, about 38028.9, which the int cast truncates to 38028.
        String pattern = "";
        // Every value, the last included, is followed by a comma; the split in sendViaConsumerIr
        // drops the resulting trailing empty string, while sendViaIrda passes the string with that
        // comma as it is.
        for (String value : irCodeEntries) {
            pattern += value + ",";
        }
        return pattern;
    }

    /**
     * Looks up the "irda" system service by name and finds its write_irsend(String) method by
     * reflection, keeping both in fields for sendViaIrda. If the method is missing, the stack
     * trace is printed and irsendMethod stays null, so later clicks send nothing.
     */
    public void initIrdaService() {
        // Runs only below KitKat; does nothing when the "irda" service is absent.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod searches only public methods, inherited ones included, with exactly one
            // String parameter.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Handles every remote button; the clicked view's id selects the code inside each sender.
     * Counting happens before the version check, so it also runs below KitKat.
     */
    @Override
    public void onClick(View view) {
        clickCount ++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(view);
            // Every seventh click on this path logs one JOIN_GROUP event, whether or not a code
            // was found or transmitted, then the counter restarts; e.g. clicks 7, 14 and 21 since
            // view creation each log once.
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity class name relative to the app package, so
                // the item id names the hosting activity with an "_RC" suffix.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(view);
        }
    }


    /**
     * Splits the stored pattern back into the frequency at index 0 and the timing array, then
     * calls transmit with the frequency in hertz and the alternating on/off durations. Nothing is
     * sent when the id has no code or the device lacks the IR feature. For "38028,8892,4446," the
     * split gives three entries, out has length 2 holding 8892 and 4446, and transmit gets 38028.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendViaConsumerIr(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasIrEmitter) {
            String[] pattern = irCode.split(",");
            // Length minus one because index 0 holds the frequency, not a timing.
            int[] out = new int[pattern.length - 1];
            for (int i = 0; i < out.length; i++) {
               out[i] = Integer.parseInt(pattern[i + 1]);
                // One debug line under tag PATTERN per timing entry.
                Log.d("PATTERN" , pattern[i + 1]);
            }
            try {
                // Only this call and the frequency parse sit inside the try; an
                // IllegalArgumentException from either, a NumberFormatException included, is
                // printed and the click is dropped. FREQ is logged only after transmit returns.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), out);
                Log.d("FREQ" , pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole stored string, frequency first and trailing comma included, as the single
     * argument to write_irsend on the irda object. The click is skipped when the id has no code or
     * the method lookup failed; irdaService is non-null whenever irsendMethod is set, because
     * initIrdaService returns before the lookup when the service is null.
     */
    private void sendViaIrda(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever write_irsend itself threw; each of the
                // three failures only prints a stack trace, and the click sends nothing.
                e.printStackTrace();
            }
        }
    }
}
