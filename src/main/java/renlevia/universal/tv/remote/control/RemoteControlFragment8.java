/*
 * Shows a remote-control screen whose buttons send infrared codes, and moves between pages of that
 * screen with a fade. onCreateView inflates the layout and makes this fragment the click listener
 * for the remote buttons. It turns one hex code string per button, through buildPattern, into a
 * comma-separated "frequency,durations" string stored in irPatterns under the button's view id,
 * then prepares one transmitter. On KitKat and later, onClick sends through ConsumerIrManager in
 * transmitByConsumerIr and logs an analytics event every seventh click; below KitKat it passes the
 * whole string to a vendor irda service's write_irsend method by reflection. The patterns and the
 * transmitter are set up in onCreateView, before any click can arrive.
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

public class RemoteControlFragment8 extends androidx.fragment.app.Fragment
        implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Maps a button's view id to its prepared string. A lookup for an id with no entry returns
     * null, which both transmit methods treat as "send nothing".
     */
    SparseArray<String> irPatterns;
    /**
     * Set only on KitKat and later, by setupConsumerIr, and read only by transmitByConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag holding the consumer IR feature check. Below KitKat, when an irda service exists,
     * it is overwritten with whether write_irsend was found. It is auto-unboxed in the transmit
     * checks, so it must be assigned before the first click, which onCreateView does.
     */
    Boolean hasConsumerIr;
    /**
     * irService and irWriteMethod form the receiver and method for the reflective write; both stay
     * null unless setupLegacyIr ran.
     */
    Object irService;
    Method irWriteMethod;
    /**
     * Counts clicks handled by onClick. It is reset to zero on each view creation and, on KitKat
     * and later, after every seventh click.
     */
    int clickCount;
    FirebaseAnalytics analytics;



    /**
     * Adds nothing to the base fragment's resume handling.
     */
    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container,
                false);


        // Analytics and the click counter are set per view creation, so recreating the view
        // restarts the seven-click count.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;



        flipperButton = (Button) rootView
                .findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded with the application context and applied to the flipper, so each
        // showNext fades the current child out and the next one in, wrapping from the last child
        // back to the first.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Page changes are not IR clicks: this listener bypasses onClick, so it neither transmits
        // nor adds to clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Read once per view creation (below KitKat reset from the irda lookup); both transmit
        // methods check it on every click.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");



        // Each button registered below routes to onClick, which finds its string in irPatterns by
        // the clicked view's id.
        Button irButtonMute = (Button) rootView.findViewById(R.id.mute);
        irButtonMute.setOnClickListener(this);

        Button irButtonPowerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        irButtonPowerOnOff.setOnClickListener(this);

        Button irButtonAV = (Button) rootView.findViewById(R.id.buttonAV);
        irButtonAV.setOnClickListener(this);

        Button irButton0 = (Button) rootView.findViewById(R.id.button0);
        irButton0.setOnClickListener(this);
        Button irButton1 = (Button) rootView.findViewById(R.id.button1);
        irButton1.setOnClickListener(this);
        Button irButton2 = (Button) rootView.findViewById(R.id.button2);
        irButton2.setOnClickListener(this);
        Button irButton3 = (Button) rootView.findViewById(R.id.button3);
        irButton3.setOnClickListener(this);
        Button irButton4 = (Button) rootView.findViewById(R.id.button4);
        irButton4.setOnClickListener(this);
        Button irButton5 = (Button) rootView.findViewById(R.id.button5);
        irButton5.setOnClickListener(this);
        Button irButton6 = (Button) rootView.findViewById(R.id.button6);
        irButton6.setOnClickListener(this);
        Button irButton7 = (Button) rootView.findViewById(R.id.button7);
        irButton7.setOnClickListener(this);
        Button irButton8 = (Button) rootView.findViewById(R.id.button8);
        irButton8.setOnClickListener(this);
        Button irButton9 = (Button) rootView.findViewById(R.id.button9);
        irButton9.setOnClickListener(this);

        Button irButtonindex = (Button) rootView.findViewById(R.id.index);
        irButtonindex.setOnClickListener(this);
        // Ch_list is registered but gets no entry in irPatterns, so its clicks send nothing; on
        // KitKat and later they still count toward the analytics event.
        Button irButtonchList = (Button) rootView.findViewById(R.id.Ch_list);
        irButtonchList.setOnClickListener(this);
        Button irButtonok = (Button) rootView.findViewById(R.id.Ok_Up);
        irButtonok.setOnClickListener(this);


        Button irButtonvolumeUP = (Button) rootView.findViewById(R.id.volume_UP);
        irButtonvolumeUP.setOnClickListener(this);
        Button irButtonChannelUP = (Button) rootView.findViewById(R.id.channel_UP);
        irButtonChannelUP.setOnClickListener(this);

        Button okLeft = (Button) rootView.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button okRight = (Button) rootView.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);

        Button irButtonvolumeDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        irButtonvolumeDown.setOnClickListener(this);
        Button irButtonChannelDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        irButtonChannelDown.setOnClickListener(this);
        Button irButtonOKDown = (Button) rootView.findViewById(R.id.OK_Down);
        irButtonOKDown.setOnClickListener(this);




        Button irButtonMenu = (Button) rootView.findViewById(R.id.menu_full);
        irButtonMenu.setOnClickListener(this);

        // The four color buttons, like Ch_list, have no pattern entry, so their clicks reach
        // onClick but transmit nothing.
        Button irButtonRed = (Button) rootView.findViewById(R.id.red);
        irButtonRed.setOnClickListener(this);

        Button irButtonGreen = (Button) rootView.findViewById(R.id.green);
        irButtonGreen.setOnClickListener(this);

        Button irButtonBlue = (Button) rootView.findViewById(R.id.blue);
        irButtonBlue.setOnClickListener(this);

        Button irButtonYellow = (Button) rootView.findViewById(R.id.yellow);
        irButtonYellow.setOnClickListener(this);



        // SparseArray keys on the int view ids, and a second put with the same id would replace
        // the first string. Each buildPattern call reads the build version and manufacturer at
        // this point, so the stored strings already carry the duration scaling chosen for this
        // device.
        irPatterns = new SparseArray<String>();

        irPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.index, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // On KitKat and later the manager is fetched whether or not hasConsumerIr is set; the
        // legacy path is set up only when the irda service is present. irPatterns is filled before
        // this point because both transmit paths read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; hasConsumerIr keeps its feature-check value on this path.
            setupConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            setupLegacyIr();
            // If write_irsend was not found, this makes hasConsumerIr false, so
            // transmitByReflection sends nothing.
            hasConsumerIr = irWriteMethod != null;
        }

        return rootView;



    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String buildPattern(String outputIRCode) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and the remove calls below would throw UnsupportedOperationException. The split is on
        // single spaces: two spaces in a row give an empty token that parseInt rejects with
        // NumberFormatException, and fewer than four words make remove(0) throw. Either exception
        // would escape onCreateView.
        List<String> pattern = new ArrayList<String>(Arrays.asList(outputIRCode
                .split(" ")));

        // Drops the first word; the code never reads it.
        pattern.remove(0);

        // The second word is read as hex. For "006D" this gives 109, which is converted into the
        // leading value after the loop.
        int frequency = Integer.parseInt(pattern.remove(0), 16);

        // The third and fourth words are discarded as well, so only duration words remain and the
        // loop converts all of them.
        pattern.remove(0);
        pattern.remove(0);

        // Durations are rewritten in place. On KitKat before 4.4.3 each hex word becomes its
        // decimal value; on 4.4.3 and later, or on any HTC device, it becomes value × 26. For
        // example, "0015" becomes 21 or 546. The KitKat check comes first, so an HTC device on
        // KitKat before 4.4.3 still gets the plain value. Pre-KitKat non-HTC devices get the plain
        // decimal value too.
        for (int i = 0; i < pattern.size(); i++) {
            // RELEASE is compared as a string, lexicographically: "4.4.2" sorts before "4.4.3" and
            // takes this branch, while "4.4.3" and "4.4.4" fall through to the next one.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // KitKat before 4.4.3 takes durations as carrier cycle counts
                pattern.set(i,
                        Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Other devices take durations in microseconds
                pattern.set(i,
                        Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i,
                        Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // Inserted after the loop so the frequency is not scaled along with the durations. For
        // 109: 109 × 0.241246 ≈ 26.2958, 1000000 / 26.2958 ≈ 38028.9, and the int cast truncates
        // this to 38028. A zero frequency word divides by 0.0, giving Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Each value, the last one included, is followed by a comma, as in "38028,21,22,".
        // String.split in transmitByConsumerIr drops the trailing empty piece, while the
        // reflective path passes the string unchanged.
        String finalPattern = "";
        for (String irCodeLength : pattern) {
            finalPattern = finalPattern + irCodeLength + ",";
        }
        return finalPattern;
    }

    // Pre-KitKat devices expose the IR blaster through the vendor "irda" service.
    public void setupLegacyIr() {
        // This runs only before KitKat, and only when the irda service is present. irService and
        // irWriteMethod are kept for transmitByReflection. If write_irsend is not found, the
        // exception is printed and irWriteMethod stays null.
        irService = getActivity().getSystemService("irda");
        // getMethod finds only public methods, inherited ones included, whose parameter list is
        // exactly one String.
        Class<?> ConsumerIrManagerClass = irService.getClass();

        Class<?>[] writeRequestParamTypes = new Class<?>[] { String.class };

        try {
            irWriteMethod = ConsumerIrManagerClass.getMethod("write_irsend",
                    writeRequestParamTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @TargetApi(23)
    public void setupConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. @TargetApi only tells lint
        // which API level to assume and adds no runtime check; the KitKat test in onCreateView is
        // what keeps this call off older versions.
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService("consumer_ir");
    }

    @TargetApi(23)
    private void transmitByConsumerIr(View v) {

        // Ids without a pattern give null, and then nothing is sent.
        String irCode = irPatterns.get(v.getId());
        if (irCode != null && hasConsumerIr) {
            String[] pattern = irCode.split(",");
            // Element 0 is the frequency, so the duration array is one element shorter. Split has
            // already dropped the empty piece after buildPattern's final comma, so each copied
            // element parses as an int; each one is also logged under the PATTERN tag.
            int[] pattern2 = new int[pattern.length - 1];
            for (int i = 0; i < pattern2.length; i++) {
                pattern2[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // transmit gets the frequency first and the durations in order. An
                // IllegalArgumentException from it is printed and swallowed, so the click does not
                // fail, and the FREQ log line is then skipped.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), pattern2);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }
    private void transmitByReflection(View v) {

        String irCode = irPatterns.get(v.getId());
        // Below KitKat with an irda service present, hasConsumerIr holds whether write_irsend was
        // found; otherwise it holds the feature check. irWriteMethod is tested again because it
        // stays null when setupLegacyIr never ran.
        if (irCode != null && hasConsumerIr && irWriteMethod != null) {
            try {
                // Passes the full string, frequency first and trailing comma kept, as
                // write_irsend's single argument. InvocationTargetException wraps anything the
                // vendor method itself throws, and all three caught exceptions are only printed.
                irWriteMethod.invoke(irService, irCode);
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
        // Incremented before the version branch, so clicks on buttons without patterns count too.
        // Below KitKat the counter only grows and is never read.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitByConsumerIr(v);
            // One analytics event is logged per seven clicks, not one per click. ITEM_ID is the
            // local class name from getActivity() with "_RC" appended.
            if (clickCount == 7) {
                // Reset before logging, so within one view's life events fire at clicks 7, 14, 21
                // and so on.
                clickCount = 0;
                Bundle bundle = new Bundle();
                // getLocalClassName gives the hosting activity's class name relative to the
                // package, so the item id identifies which screen's remote produced the clicks.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // This path sends through the reflective write only and logs no analytics.
            transmitByReflection(v);
        }







    }
}
