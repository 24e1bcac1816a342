/*
 * Shows a TV remote layout inside a view flipper and sends an infrared code when a remote button
 * is tapped. While the view is created, each button's raw hex code is converted once by
 * encodeIrCode into a comma-separated string of decimal numbers, frequency first, and stored by
 * view id. Also during that step, one sender is set up by Android release: ConsumerIrManager on
 * KitKat and later, or a reflected "write_irsend" method on the "irda" service before that.
 * onClick then picks the matching transmit method on the same release test. On the KitKat path,
 * every seventh counted click also logs a Firebase Analytics event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as its own click listener for every remote button; the flip button is the only one with a
 * separate listener, so its taps neither send codes nor count toward the analytics counter.
 */
public class RemoteControlFragment19 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts remote-button taps for the analytics event. It is reset in onCreateView and after the
     * seventh tap on the KitKat path; before KitKat it is only ever incremented.
     */
    int clickCount;
    //Remote
    SparseArray<String> irCodes;
    //Reflection
    Object irdaService;
    /**
     * irdaService and irsendMethod are set only by initIrdaReflection before KitKat; irsendMethod
     * stays null if the lookup failed, which makes transmitReflective do nothing.
     */
    Method irsendMethod;

    /**
     * Assigned only on KitKat and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Boxed Boolean set once in onCreateView; both transmit methods unbox it, so they rely on
     * onCreateView having run before any click.
     */
    Boolean hasIrSupport;

    FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // clickCount is reset here, so a recreated view starts a fresh count of seven.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Cycles to the next child of the flipper using the fade animations set just above; this
        // listener sends no IR code.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On KitKat and later, support comes from the declared consumer-IR system feature; earlier
        // it only means an "irda" system service object exists. The same flag guards both transmit
        // paths.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // One variable is reused for each lookup. Every button registered here also has an entry
        // in irCodes below, so a tap normally finds a code.
        Button b = (Button) rootView.findViewById(R.id.mute);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.powerOnOff);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.buttonAV);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button0);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button1);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button2);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button3);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button4);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button5);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button6);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button7);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button8);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button9);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.index);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ch_list);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok_Up);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.volume_UP);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.channel_UP);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok_left);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok_right);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.volume_DOWN);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.channel_DOWN);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.OK_Down);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.menu_full);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.red);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.green);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.blue);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.yellow);
        b.setOnClickListener(this);

        // Keyed by view id, so transmit methods look codes up with v.getId(). Encoding runs here,
        // once per view creation, so the release and maker checks inside encodeIrCode are fixed
        // into the stored strings. A malformed string would throw here rather than on a tap.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.red, encodeIrCode("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.green, encodeIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.blue, encodeIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.yellow, encodeIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));

        // The release is read again here rather than reused from the hasIrSupport test; both come
        // from Build.VERSION.SDK_INT and agree.
        int currentapiVersion = Build.VERSION.SDK_INT;
        // KitKat and later always take the ConsumerIrManager path, whether or not the feature flag
        // is set. Older releases set up reflection only when the "irda" service exists. This matches
        // the split in onClick.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            initIrdaReflection();
        }
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @return A String with the frequency and the burst pattern of the desired IR command. Compatible with the ConsumerIrManager.
     */
    protected String encodeIrCode(String raw)
    {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // throw UnsupportedOperationException on the remove calls below. Splitting on one space
        // means a doubled space would give an empty token that parseInt rejects.
        List<String> tokens = new ArrayList<String>(Arrays.asList(raw.split(" ")));
        // The first token is dropped without being read or checked.
        tokens.remove(0);

        // The second token is read as hex and kept for the frequency computed after the loop; a
        // non-hex token throws NumberFormatException. Fewer than four tokens makes one of these
        // removes throw IndexOutOfBoundsException.
        int frequencyCode = Integer.parseInt(tokens.remove(0), 16);
        // The third and fourth tokens are dropped unread, so everything from the fifth token
        // onward is treated as burst values. Their count is never checked against those dropped
        // tokens.
        tokens.remove(0);
        tokens.remove(0);

        // Each remaining token is replaced in place by its decimal value; the list size does not
        // change inside the loop.
        for (int i = 0; i < tokens.size(); i++)
        {
            int currentapiVersion = Build.VERSION.SDK_INT;
            // The release test compares version strings character by character, not as numbers.
            // Apart from that early KitKat case, values are multiplied by 26 on KitKat and later,
            // and on pre-KitKat HTC devices.
            if (!(currentapiVersion == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0))
            {
                // Below KitKat, tokens are only converted from hex to decimal unless the maker is
                // HTC. For example, "000A" becomes "10", where the scaled branch would give "260".
                if (currentapiVersion < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
                else
                    tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * 26));
            }
            else
            {
                // On KitKat before 4.4.3, the value is only converted from hex to decimal, with no
                // scaling. For example, "000A" becomes "10".
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            }
        }
        // Prepended after the loop, so the frequency is never scaled by 26. For a second token of
        // "0064" (100), 100 * 0.241246 = 24.1246 and 1000000 / 24.1246 = 41451.8, truncated to
        // 41451. A zero code gives division by 0.0, which is Infinity and casts to
        // Integer.MAX_VALUE.
        tokens.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246))));

        // Every token gets a trailing comma, including the last. For example, "x 0064 y z 000A
        // 0014" on a recent release becomes "41451,260,520,", and on a pre-KitKat non-HTC device
        // "41451,10,20,".
        String result = "";
        for (Iterator<String> iterator = tokens.iterator(); iterator.hasNext();)
        {
            String token = iterator.next();
            result += token + ",";
        }

        // The trailing comma is harmless for transmitConsumerIr, because String.split drops
        // trailing empty strings.
        return result;
    }

    /**
     * Runs only before KitKat and only when hasIrSupport is true. It first gets the "irda" service
     * again, then finds a public one-argument String method on its runtime class.
     */
    public void initIrdaReflection()
    {
        irdaService = getActivity().getSystemService("irda");
        // If the service is missing, irsendMethod stays null, and transmitReflective then sends
        // nothing.
        if (irdaService == null)
        {
            return;
        }
        Class<?> classType = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try
        {
            // Class.getMethod finds only public methods, including inherited ones. When it fails,
            // the stack trace is printed and the fragment carries on without a sender.
            irsendMethod = classType.getMethod("write_irsend", paramTypes);
        }
        catch (NoSuchMethodException e1)
        {
            e1.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // Called on every KitKat-or-later device, whatever hasIrSupport says; the stored manager
        // is used only when that flag is true.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Transmit a IR command using ConsumerIrManager
     *
     * @param v The button pressed
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v)
    {
        // The lookup gives null for a view id that has no code, and the guard below skips it.
        String irCode = irCodes.get(v.getId());

        // The null check comes before the Boolean is unboxed.
        if (irCode != null && hasIrSupport)
        {
            // Element 0 is the frequency and the rest are burst values, all decimal after
            // encoding. The trailing empty entry is already gone because split drops it, so the
            // pattern has exactly one fewer element than the parts.
            String[] irPattern = irCode.split(",");
            // With the earlier example "41451,260,520," there are three parts, so the pattern
            // holds two values: 260 and 520.
            int[] pattern = new int[irPattern.length - 1];

            for (int i = 0; i < pattern.length; i++)
            {
                // Offset by one so the frequency at index 0 is skipped. Each value is logged as it
                // is parsed.
                pattern[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN", irPattern[i + 1]);
            }

            try
            {
                // Only IllegalArgumentException is caught, with its stack trace printed. Any other
                // exception from transmit goes up to onClick.
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), pattern);
                Log.d("FREQ", irPattern[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transmit a IR command using reflection
     *
     * @param v The button pressed
     */
    private void transmitReflective(View v)
    {
        // Uses the same map and lookup as the ConsumerIrManager path; it is reached only from the
        // pre-KitKat branch of onClick.
        String irCode = irCodes.get(v.getId());

        // All three guards must hold: a code for this view, the support flag, and a method found
        // by initIrdaReflection. Otherwise the tap sends nothing.
        if (irCode != null && hasIrSupport && irsendMethod != null)
        {
            // Each of the three reflection failures only prints its stack trace, so a failed send
            // leaves the fragment running with no other sign to the user.
            try
            {
                // The string passed is the full comma-separated encoder output, frequency first.
                // On this pre-KitKat path its burst values are decimal, scaled only on HTC.
                irsendMethod.invoke(irdaService, irCode);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v)
    {

        // Incremented before the release check, so taps are counted on both paths even though only
        // the KitKat branch reads and resets the counter.
        clickCount++;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The transmit method is chosen by the same release split as in onCreateView, so it
        // matches the sender prepared there.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT)
        {
            // The IR code is sent before the analytics check, so the seventh tap both transmits
            // and logs.
            transmitConsumerIr(v);
            // Only an exact match to 7 fires, and the counter goes back to 0. For example, taps 7,
            // 14 and 21 on one view each log one event.
            if(clickCount == 7)
            {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name plus "_RC", so events
                // from each activity hosting this fragment stay apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                // The event is logged under the name "join_group", with the group id and item id
                // above as its parameters.
                analytics.logEvent("join_group", params);
            }
        }
        else if (currentapiVersion < Build.VERSION_CODES.KITKAT)
        {
            //Transmit using reflection
            transmitReflective(v);
        }
    }
}
