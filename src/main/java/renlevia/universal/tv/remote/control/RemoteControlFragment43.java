/*
 * Shows a remote-control layout in a view flipper and sends an infrared code for each of its
 * buttons. onCreateView wires the buttons to this fragment. It turns one hex code string per
 * button into a "frequency,duration,...," string keyed by view id. It then picks a transmitter by
 * SDK: ConsumerIrManager at 19 and above, or an "irda" system service reached by reflection below
 * 19. onClick looks up the clicked view's string and passes it to the matching send method: the
 * CIR path parses it into ints, while the IRDA path passes it on as text. All of this needs
 * onCreateView to run before any click, since irCodes, hasIrBlaster and the transmitter fields are
 * set only there.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the click listener for every remote button in its layout; the flip button is the one
 * view here given a different listener.
 */
public class RemoteControlFragment43 extends Fragment implements View.OnClickListener {


    /**
     * Root of the inflated layout; the buttons and the flipper are all found under it.
     */
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;


    /**
     * Set in onCreateView and used only in onClick on the CIR path.
     */
    FirebaseAnalytics analytics;


    //IRDA
    Object irdaService;
    /**
     * Found by name with getMethod in initIrda, and left null if the lookup fails; onCreateView
     * then sets hasIrBlaster to false, so sendIrdaCode never invokes a null method.
     */
    Method irdaWriteMethod;

    //CIR
    ConsumerIrManager consumerIrManager;

    /**
     * Counts every onClick call, including clicks on buttons with no code. It is reset to 0 only
     * on the CIR path when it reaches 7. On the IRDA path it is never reset and keeps growing.
     */
    int clickCount;

    /**
     * Maps a view id to the string built by convertIrString. A lookup on an id with no entry gives
     * null, which both send methods treat as "send nothing".
     */
    SparseArray<String> irCodes;
    /**
     * First set from the consumer IR feature flag. Below SDK 19 it is replaced by whether the
     * "irda" service exists and its write method was found.
     */
    Boolean hasIrBlaster;
    /**
     * IRDA path, used below SDK 19. irdaService and irdaWriteMethod are set only when initIrda has
     * run, and onCreateView calls it only when hasIrBlaster is true, which this method also checks.
     */
    private void sendIrdaCode(View v) {
        // Keyed by view id, so a button with no registered code gives null here.
        String irCode = irCodes.get(v.getId());

        // Ids with no entry in irCodes give null and send nothing. hasIrBlaster is a Boolean, so
        // it must be set in onCreateView before any click, or unboxing it here throws.
        if (irCode != null && hasIrBlaster) {

        try {
            // Passes the whole comma string, with its trailing comma, as the one String argument.
            // Any exception thrown inside the service arrives wrapped in
            // InvocationTargetException. Each caught exception is only printed, so a failed send
            // leaves the UI unchanged.
            irdaWriteMethod.invoke(irdaService,irCode);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        }
        if (!hasIrBlaster == true) {
        }
    }


    //CIR
    @TargetApi(23)
        private void sendConsumerIrCode(View v){

            // Each entry has the form "frequency,d1,d2,...,". Example: "38000,100,200," splits
            // into three parts, because String.split drops the trailing empty string.
            String pattern = irCodes.get(v.getId());

            // hasIrBlaster comes from the consumer IR feature check on this path, so
            // consumerIrManager is expected to be set by initConsumerIr.
            if (pattern != null && hasIrBlaster) {




        String[] irString = pattern.split(",");
        // One slot fewer than the split parts, because part 0 is the frequency. In the example
        // above, the buffer holds 100 and 200.
        int[] buffer = new int[irString.length-1];

        for (int i = 0; i < buffer.length; i++) {
            // Shifted by one to skip the frequency. A part that is not a decimal int throws
            // NumberFormatException, which nothing here catches.
            buffer[i] = Integer.parseInt(irString[i + 1]);
            Log.d("PATTERN", irString[i + 1]);
        }

try{
    // Frequency in Hz, then the on/off durations. The platform rejects bad arguments with
    // IllegalArgumentException, which is caught and printed.
    consumerIrManager.transmit(Integer.parseInt(irString[0]), buffer);
    Log.d("FREQ", irString[0]);
}catch (IllegalArgumentException e){
    e.printStackTrace();
}


            }//endof if statement
            if (!hasIrBlaster == true) {
            }

        } //endof method




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper,
                container,false);


//Analytics

        analytics = FirebaseAnalytics.getInstance(getContext());

        //START override viewFlipper
        clickCount = 0;




        // Set up before the IR setup; the flip button is wired to its own listener and not to this
        // fragment's onClick.
        flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Fade in and fade out are set on the flipper once, so every flip uses them.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The listener gets this fragment so it can reach the fragment's fields.
        flipButton.setOnClickListener(new RemoteControlFragment43FlipperClickListener(this));

        //END override viewFlipper


        hasIrBlaster = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);




      //Buttons onCLICKS
        Button mute = rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        // Each button below sends its click to onClick. Ch_list, red, green, blue and yellow get
        // no entry in irCodes, so their clicks send nothing but still raise clickCount.
        Button powerOnOff = rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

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
        Button index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button ChList = rootView.findViewById(R.id.Ch_list);
        ChList.setOnClickListener(this);
        Button ok_up = rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);
        Button volumeUp = rootView.findViewById(R.id.volume_UP);
        volumeUp.setOnClickListener(this);
        Button channelUp = rootView.findViewById(R.id.channel_UP);
        channelUp.setOnClickListener(this);
        Button okLeft = rootView.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);
        Button ok = rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button okRight = rootView.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);


        Button volumeDown = rootView.findViewById(R.id.volume_DOWN);
        volumeDown.setOnClickListener(this);
        Button channelDown = rootView.findViewById(R.id.channel_DOWN);
        channelDown.setOnClickListener(this);
        Button okDown = rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);




        Button full = rootView.findViewById(R.id.menu_full);
        full.setOnClickListener(this);

        Button red = rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);




        //Code list by button id

        irCodes = new SparseArray<>();


        //powerOnOff
       irCodes.put(R.id.powerOnOff, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //mute
        irCodes.put(R.id.mute, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Input
        irCodes.put(R.id.buttonAV, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //1
        irCodes.put(R.id.button1, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //2
        irCodes.put(R.id.button2, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //3
        irCodes.put(R.id.button3, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //4
        irCodes.put(R.id.button4, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //5
        irCodes.put(R.id.button5, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //6
        irCodes.put(R.id.button6, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //7
        irCodes.put(R.id.button7, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        //8
        irCodes.put(R.id.button8, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //9
        irCodes.put(R.id.button9, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //0
        irCodes.put(R.id.button0, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //index
        irCodes.put(R.id.index, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //volume_UP
        irCodes.put(R.id.volume_UP, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //volume_DOWN
        irCodes.put(R.id.volume_DOWN, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //channel_UP
        irCodes.put(R.id.channel_UP, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //channel_DOWN
        irCodes.put(R.id.channel_DOWN, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));




        //menu_full
        irCodes.put(R.id.menu_full, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //OK in the center
        irCodes.put(R.id.Ok, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // The four direction keys around OK, like the keys above, are converted at build time with
        // the same SDK-dependent scaling.
        irCodes.put(R.id.Ok_left, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_right, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_Up, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.OK_Down, convertIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));





        // The table is already built at this point, so its durations follow the device checks in
        // convertIrString whichever branch runs here.
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= 19) {
            // On this path hasIrBlaster keeps the result of the feature check made above.
            initConsumerIr();

        } else if (sdk < 19) {
            // Replaces the feature-flag result. The "irda" service is looked up by name, and a
            // null lookup means no transmitter.
            hasIrBlaster = getActivity().getSystemService("irda") != null;
            if (hasIrBlaster) {
                initIrda();
                // initIrda swallows NoSuchMethodException and leaves the method null, so this
                // check is what keeps sendIrdaCode from invoking it.
                hasIrBlaster = irdaWriteMethod != null;
            }
        }





        return rootView;
    } //FRAGMENT MAIN METHOD





    //CIR
    protected String convertIrString(String irString) {
        // Arrays.asList gives a fixed-size list whose remove throws, so it is copied into an
        // ArrayList. Words must be separated by single spaces; a doubled space gives an empty
        // token that parseInt rejects.
        List<String> tokens = new ArrayList<>(Arrays.asList(irString.split(" ")));
        //drop header

        tokens.remove(0);
        //get frequency
        int freqDivisor = Integer.parseInt(tokens.remove(0), 16);
        //drop repeat and pattern length
        tokens.remove(0);
        // Four words are removed in all, so index 0 now holds the first duration. The two
        // discarded count words are not used to split the durations, and every remaining word goes
        // into the pattern in order.
        tokens.remove(0);

        //math it
        for (int i = 0; i < tokens.size(); i++) {



            // Values stay in int range even with scaling: the largest four-digit hex word, 65535,
            // times 26 gives 1703910.
            int ii;
            // The SDK is checked when the table is built, so the stored durations depend on the
            // device. Example: the word "0010" becomes "16" on 19 before 4.4.3, and "416" on
            // 4.4.3 and above or on HTC.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 ) {  //on 19 before 4.4.3 the values are used as-is
                ii = Integer.parseInt(tokens.get(i), 16);
            }

            //on 4.4.3 and above, and on HTC, values are multiplied by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC")) ) {
                ii = (Integer.parseInt(tokens.get(i), 16)) *26;
            }
            else{
                // Below 19 on other makers the token becomes its plain decimal count, and that is
                // what the IRDA path receives.
                ii = Integer.parseInt(tokens.get(i), 16);
            }



            // Overwritten in place, so the durations keep their order.
            tokens.set(i, Integer.toString(ii));
        }

        // carrier frequency in Hz from the Pronto frequency code
        double frequency = 1000000 / (freqDivisor * 0.241246);

        // Truncates toward zero. Example: a divisor of 100 gives 1000000 / 24.1246, about
        // 41451.46, which is stored as 41451.
        int timeUs = (int) frequency;





        // result: frequency first, then the durations, comma separated
        tokens.add(0, Integer.toString(timeUs));

        // Each part gets a comma after it, so the result ends with a trailing comma. The split in
        // sendConsumerIrCode drops the empty string that follows it.
        String pattern = "";

        for (String temp : tokens){
            pattern += temp;
            pattern += ",";
        }



        // Example: frequency 41451 with durations "16" and "416" gives "41451,16,416,".
        return  pattern;
    }













    //IRDA
    public void initIrda() {
        // Runs only below SDK 19 and only with an "irda" service. The service is looked up by the
        // name "irda", and its write method by reflection as write_irsend(String).
        irdaService = getActivity().getSystemService("irda");
        // irdaService must be non-null here; onCreateView calls this only after confirming the
        // lookup returned an object.
        Class irdaClass = irdaService.getClass();
        Class[] paramWriteIrsend = new Class[1];
        paramWriteIrsend[0] = String.class;
        try {

            // getMethod sees only public methods, including inherited ones, whose single parameter
            // is a String.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", paramWriteIrsend);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }  //enof irda method


    //CIR
    @TargetApi(23)
        public void initConsumerIr() {
            // Stored for sendConsumerIrCode; it is read on every click at SDK 19 and above.
            consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        } //end of init method





    //SHARED METHODS

    public void onClick(View v) {

        // Counted before the SDK branch, so every click on either path raises it.
        clickCount = clickCount + 1;

        int sdk = Build.VERSION.SDK_INT;


            // Uses the same SDK threshold as onCreateView, so each path finds the transmitter
            // fields that were set for it.
            if ( sdk >= 19) {
                // The send comes before the counter check, and the count does not depend on
                // whether anything was sent.
                sendConsumerIrCode(v);

                // report every seventh click
                if (clickCount == 7) {
                    // Reset before logging, so the next report comes after seven more clicks.
                    // Example: clicks 1 to 6 only send, click 7 logs and resets, and click 14 logs
                    // again.
                    clickCount = 0;

                    Bundle fireBundleX = new Bundle();
                    // A fixed group id, so every report from this fragment shares it.
                    fireBundleX.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                    // The item id is the value of getActivity().getLocalClassName() with "_RC" appended, so
                    // the reports can be grouped by that name.
                    fireBundleX.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC" );

                    // Logged as a join-group event carrying the two parameters above.
                    analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, fireBundleX);


                }

            }

            else if	(sdk < 19)
            {
                // On this path onClick does no counter reset and logs no analytics.
                sendIrdaCode(v);

            }

    }









}
