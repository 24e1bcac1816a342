/*
 * Shows a TV remote layout in a fragment and sends the infrared code for each pressed button.
 * onCreateView wires every remote button to onClick, turns each hex pattern into a comma-separated
 * "frequency,pulse,pulse,..." string with toIrCommand, and stores it in irCodes under the button's
 * view id. It then prepares one of two transmit paths by API level: ConsumerIrManager on 19 and
 * newer, or a reflectively found write_irsend method on the older "irda" service. onClick sends
 * through transmitPattern or sendLegacyIr, and both read irCodes and hasIrEmitter, so onCreateView
 * must run before any click. On 19 and newer, every seventh click also logs an analytics event.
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

/**
 * One onClick serves all remote buttons, so the clicked view's id is the only thing that selects
 * the IR command in irCodes.
 */
public class RemoteFragment17 extends androidx.fragment.app.Fragment
        implements View.OnClickListener {

    /**
     * The object returned for the "irda" system service, set only by initLegacyIr; it is the
     * receiver for irWriteMethod.invoke.
     */
    Object irService;
    /**
     * The public write_irsend(String) method found on irService's class; it stays null when the
     * lookup fails, and that null turns the legacy path off.
     */
    Method irWriteMethod;
    /**
     * Keyed by button view id; each value is the output of toIrCommand, with the frequency first
     * and the pulse lengths after it.
     */
    SparseArray <String> irCodes;
    /**
     * Boxed, so it must be assigned in onCreateView before any click reaches sendLegacyIr or
     * transmitPattern, or unboxing it there throws.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initConsumerIr, so it is used only on the API 19 and newer path.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts remote-button clicks since the view was created; only the API 19 and newer branch of
     * onClick tests it and resets it.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // adds it to the container itself.
        rootView = inflater.inflate( newuniversal.tv.lcd.remote.control.R.layout.view_flipper , container , false );
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the seven-click analytics cycle starts over when the
        // fragment's view is rebuilt.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);
        // Both fade animations are loaded from the application context, so they do not hold a
        // reference to the activity.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation( inAnimation );
        viewFlipper.setOutAnimation(outAnimation);
        // The flipper button gets its own listener instead of this fragment, so pressing it sends
        // no IR command and does not count toward clickCount.
        flipperButton.setOnClickListener(new ShowNextClickListener2(this));
        // Check to see if we have an IR emitter
        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        // Read once per view creation, and below 19 set again after initLegacyIr. The send methods
        // test it on every click, so a device without the feature builds the codes but never
        // transmits.
        hasIrEmitter = manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        // Each button below uses this fragment as its listener; a button registered here without a
        // matching irCodes entry is ignored in both send methods because the lookup returns null.
        Button mute = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.mute );
        mute.setOnClickListener( this );
        Button power = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.powerOnOff );
        power.setOnClickListener( this );
        Button av = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.buttonAV );
        av.setOnClickListener( this );
        Button nb0 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button0 );
        nb0.setOnClickListener( this );
        Button nb1 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button1 );
        nb1.setOnClickListener( this );
        Button nb2 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button2 );
        nb2.setOnClickListener( this );
        Button nb3 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button3 );
        nb3.setOnClickListener( this );
        Button nb4 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button4 );
        nb4.setOnClickListener( this );
        Button nb5 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button5 );
        nb5.setOnClickListener( this );
        Button nb6 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button6 );
        nb6.setOnClickListener( this );
        Button nb7 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button7 );
        nb7.setOnClickListener( this );
        Button nb8 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button8 );
        nb8.setOnClickListener( this );
         Button nb9 = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.button9 );
         nb9.setOnClickListener( this );
        Button index = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.index );
        index.setOnClickListener( this );
        Button ch = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.Ch_list );
        ch.setOnClickListener(this);
        Button upup = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.Ok_Up );
        upup.setOnClickListener(this);
        Button vu = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.volume_UP );
        vu.setOnClickListener(this);
        Button cu = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.channel_UP );
        cu.setOnClickListener(this);
        Button left = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.Ok_left );
        left.setOnClickListener(this);
        Button okbtn = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.Ok );
        okbtn.setOnClickListener(this);
        Button right = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.Ok_right );
        right.setOnClickListener(this);
        Button vd = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.volume_DOWN);
        vd.setOnClickListener(this);
        Button cd = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.channel_DOWN );
        cd.setOnClickListener(this);
        Button okd  = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.OK_Down);
        okd.setOnClickListener(this);
        Button menu  = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.menu_full);
        menu.setOnClickListener(this);
        Button rd  = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.red);
        rd.setOnClickListener(this);
        Button gr  = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.green);
        gr.setOnClickListener(this);
        Button bl  = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.blue);
        bl.setOnClickListener(this);
        Button yl  = ( Button ) rootView.findViewById( newuniversal.tv.lcd.remote.control.R.id.yellow);
        yl.setOnClickListener(this);
        

        // Map button IDs to IR commands: carrier frequency followed by the pulse lengths
        irCodes = new SparseArray <String>();
        // Every pattern is converted once, here, so the version and maker checks in toIrCommand
        // decide the pulse units for the life of this view; a malformed hex token would throw
        // NumberFormatException during view creation.
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.powerOnOff, toIrCommand( "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CD 0155 0055 0016 05CD" ));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.mute, toIrCommand( "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05CF 0156 0055 0016 0E45"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.buttonAV, toIrCommand( "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 05CF 0157 0055 0015 05CF"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button1, toIrCommand( "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CF 0156 0055 0016 05CF"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button2, toIrCommand( "0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 05C7 0154 0055 0016 05C7"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button3, toIrCommand( "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05CD 0155 0055 0016 0E42"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button4, toIrCommand( "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CC 0155 0055 0016 0E3F"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button5, toIrCommand( "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CE 0155 0055 0016 0E43"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button6, toIrCommand( "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0156 0055 0015 0E45"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button7, toIrCommand( "0000 006E 0022 0002 0154 00AA 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05C8 0154 0055 0016 0E35"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button8, toIrCommand( "0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05C8 0154 0055 0016 0E33"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button9, toIrCommand( "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CD 0155 0055 0016 0E40"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button0, toIrCommand( "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05D0 0156 0055 0016 0E48"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.index, toIrCommand( "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E46"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ch_list, toIrCommand( "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0157 0055 0015 05CF"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.volume_UP, toIrCommand( "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E46"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN, toIrCommand( "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05CF 0156 0055 0015 0E46"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.channel_UP, toIrCommand( "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 05CE 0157 0055 0015 05CE"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN, toIrCommand("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05C8 0154 0055 0015 0E35"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.menu_full, toIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E47"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok, toIrCommand("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05C6 0154 0055 0016 05C6"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_left, toIrCommand("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05CF 0156 0055 0016 05CF"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_right, toIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CD 0155 0055 0016 05CD"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_Up, toIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CE 0156 0055 0016 05CE"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.OK_Down, toIrCommand("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05CF 0157 0055 0015 05CF"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.red, toIrCommand("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0155 0055 0016 05CE"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.green, toIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CE 0155 0055 0016 05CE"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.blue, toIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0155 0055 0016 05CE"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.yellow, toIrCommand("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05D0 0157 0055 0016 05D0"));

        // Exactly one backend is set up: consumerIrManager on 19 and newer, or irService and
        // irWriteMethod below 19 when the "irda" service exists; below 19 without that service
        // neither is set.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            // API 19 or newer: use ConsumerIrManager
            initConsumerIr();
        } else if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService( "irda" ) != null ) {
            // Older devices with the legacy "irda" service: use it if write_irsend is found
            initLegacyIr();
            // Below 19 the emitter flag depends only on whether write_irsend was found, which
            // replaces the package-manager feature result read above.
            hasIrEmitter = irWriteMethod != null;
        }
        // The IR setup above runs on every view creation, so irCodes and the backend fields are
        // rebuilt each time the view is recreated.
        return rootView;
    }
    /**
     * Expects space-separated hex tokens: a leading token that is discarded, the frequency word,
     * two count words that are discarded, then the pulse lengths; fewer than four tokens make a
     * remove(0) throw IndexOutOfBoundsException.
     */
    protected String toIrCommand( String pattern ) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
        // would throw UnsupportedOperationException; splitting on a single space means a double
        // space yields an empty token that parseInt rejects.
        List<String> remNums = new ArrayList <String> ( Arrays.asList( pattern.split( " " )));
        // The first token is discarded without being parsed.
        remNums.remove( 0 );
        // The frequency word is parsed as hex here and converted to Hz only after the loop, so the
        // loop sees only pulse tokens.
        int frequency = Integer.parseInt( remNums.remove( 0 ), 16 );

        // Drop the two burst pair counts
        remNums.remove( 0 );
        // After this the list holds only pulse tokens. The release test in the loop below compares
        // strings character by character, not as version numbers: "4.4.2" sorts before "4.4.3" and
        // takes the unscaled branch.
        remNums.remove( 0 );

        // Convert each HEX pulse length to decimal; on API 19 from 4.4.3 on and HTC devices
        // the value is scaled by 26, other versions below 19 keep it unscaled
        for ( int i = 0; i < remNums.size(); i++ )
        {
            // Branch order matters: on API 19 before 4.4.3 this branch wins, so the HTC test only
            // changes the result below 19. Example for "0015": 21 on API 19 before 4.4.3, 546 on
            // later 19 and newer or HTC below 19, 21 otherwise.
            if ( android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.
                    Build.VERSION.RELEASE.compareTo( "4.4.3" ) < 0 )
                remNums.set( i, Integer.toString( Integer.parseInt( remNums
                        .get( i ), 16 ) ) );
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                remNums.set( i, Integer.toString( Integer.parseInt(remNums.get(i), 16) * 26 ) );
            else
                remNums.set( i, Integer.toString( Integer.parseInt( remNums.get( i ), 16 ) ) );
        }

        // Prepend the carrier frequency in Hz
        double multiplier = ( 1000000 / ( frequency * 0.241246 ) );
        // Floating-point division, truncated toward zero by the int cast. Example: a frequency
        // word of hex 64 (100) gives 1000000 / 24.1246, about 41451.46, stored as "41451". A zero
        // word would give Infinity, which the cast turns into Integer.MAX_VALUE.
        remNums.add( 0, Integer.toString( (int) multiplier ) );

        // Convert into comma separated string
        Iterator iter = remNums.iterator();
        // Built by repeated concatenation, so every token, including the last, is followed by a
        // comma; for example "41451,21,21,".
        String result = "";
        // A raw Iterator is used here, so each element needs the String cast below.
        while ( iter.hasNext() )
        {
            // The trailing comma is harmless for transmitPattern, because String.split drops
            // trailing empty strings.
            result += (String) iter.next() + ",";
        }

        // Return Android IR command.
        return result;
    }
    /**
     * Looks up the legacy "irda" service and its write method, used below API 19
     */
    public void initLegacyIr() {
        // Looked up again on each call; when the service is absent the method returns early and
        // leaves irWriteMethod unchanged.
        irService = getActivity().getSystemService( "irda" );
        if ( irService == null ) {
            return;
        }
        // getMethod finds only public methods, inherited ones included, whose parameter list is
        // exactly one String.
        Class irClass = irService.getClass();
        Class[] paramTypes =  new Class[1];
        paramTypes[0] = String.class;

        try {
            // On success the method is kept in a field, so later clicks do not have to look it up
            // again.
            irWriteMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed; irWriteMethod keeps its earlier value, which is
            // null on the first creation, and onCreateView then sets hasIrEmitter to false.
            e.printStackTrace();
        }
    }

    /**
     * Gets the ConsumerIrManager used on API 19 and newer
     */
    @TargetApi( Build.VERSION_CODES.M )
    public void initConsumerIr() {
        // Must run before the first click on API 19 and newer, because transmitPattern calls
        // transmit on this field without a null test.
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService( Context.CONSUMER_IR_SERVICE );
    }

    @Override
    public void onClick( View v ) {
         // Incremented for every remote button on both API paths, but only the 19 and newer branch
         // ever reads or resets it.
         clickCount++;
        // On API 19 and newer the code is sent before the click-count check, so the analytics step
        // never delays or blocks transmission.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            transmitPattern( v );
            // The count is reset when it reaches seven, so clicks 7, 14, 21 and so on each log one
            // event and the clicks between them log nothing.
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString( "group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, so
                // events from different activities can be told apart.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below 19 no analytics event is logged, whatever the count.
            sendLegacyIr( v );
        }
    }

    /**
     * Sends the button's IR command through the legacy "irda" service
     */
    private void sendLegacyIr( View v ) {
        // The whole stored string, frequency first, is passed as one argument. Below 19 its pulses
        // are unscaled decimal counts, unless the maker is HTC.
        String signal = irCodes.get( v.getId() );
        // Sends only when the button has a code, the emitter flag is true and write_irsend was
        // found; otherwise the click does nothing.
        if ( signal != null && hasIrEmitter && irWriteMethod != null ) {
            try {
                // The stored string is passed as the single String argument; write_irsend is
                // looked up on irService's class, so irService is the receiver it is invoked on.
                irWriteMethod.invoke( irService, signal );
            } catch ( IllegalArgumentException e ) {
                e.printStackTrace();
            } catch ( IllegalAccessException e ) {
                e.printStackTrace();
            } catch ( InvocationTargetException e ) {
                // InvocationTargetException wraps whatever write_irsend itself threw; like the
                // other two exceptions it is only printed, and the click fails silently.
                e.printStackTrace();
            }
        }
    }

    /**
     * Transmits the button's IR command through ConsumerIrManager
     */
    @TargetApi( Build.VERSION_CODES.M )
    private void transmitPattern ( View v ) {
        // The same lookup as the legacy path; buttons without a stored code return null and are
        // skipped by the check below.
        String signal = irCodes.get( v.getId() );
        if ( signal != null && hasIrEmitter ) {
            // Index 0 is the frequency in Hz and the rest are pulse lengths; for "41451,21,21,"
            // the split gives three elements, because the trailing empty string is dropped.
            String[] irNums = signal.split( "," );
            // One element shorter than irNums because the frequency is not part of the pattern; in
            // the example above the pattern has two entries.
            int[] irPattern = new int[ irNums.length - 1 ];

            for ( int i = 0; i < irPattern.length; i++ ) {
                // Offset by one to skip the frequency; the tokens are already decimal, so a plain
                // parseInt is used here.
                irPattern[ i ] = Integer.parseInt( irNums[ i + 1 ] );
                // Logs every pulse separately, so one click writes as many PATTERN entries as the
                // pattern has pulses.
                Log.d( "PATTERN", irNums[ i + 1 ] );
            }

            try
            {
                // The pulse units differ by version: raw counts on API 19 before 4.4.3, counts
                // times 26 from 4.4.3 on. An IllegalArgumentException from transmit is only printed.
                consumerIrManager.transmit( Integer.parseInt( irNums[ 0 ] ),
                        irPattern );
                // Logged only after transmit returns, so a rejected pattern skips this FREQ line.
                Log.d( "FREQ", irNums[ 0 ] );
            } catch ( IllegalArgumentException e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the framework's behavior; all IR setup lives in onCreateView, so resuming
     * does not rebuild codes or backends.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
