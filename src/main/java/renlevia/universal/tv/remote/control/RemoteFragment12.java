/*
 * Shows a TV remote screen and sends infrared codes from the phone when its buttons are pressed.
 * onCreateView inflates the layout, registers the fragment as click handler for each remote
 * button, and fills patternsById by running every hex code through buildIrString. It then picks a
 * transmitter by API level: ConsumerIrManager from API 19, or the "irda" system service's
 * write_irsend method found by reflection below that. onClick looks up the pressed button's
 * pattern and sends it through the matching path, and on API 19 and above logs an analytics event
 * every seventh press. The map, the emitter flag and the transmitter references are all set in
 * onCreateView, so they must exist before any click arrives.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is the click handler for the remote buttons; the flip button gets its own listener,
 * so onClick never sees it.
 */
public class RemoteFragment12 extends androidx.fragment.app.Fragment implements android.view.View.OnClickListener
{

    /**
     * The object returned by getSystemService("irda"), used as the target of irdaWriteMethod; set
     * only by initIrdaService.
     */
    Object remoteService;
    /**
     * Stays null unless initIrdaService finds write_irsend, and sendByReflection does nothing
     * while it is null.
     */
    Method irdaWriteMethod;
    /**
     * Maps a button's view id to the comma-separated string built by buildIrString; both send
     * paths look up the clicked view's id here.
     */
    SparseArray<String> patternsById;
    /**
     * Set only on API 19 and above, by initConsumerIr; transmitIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Read in onCreateView and checked before every send; a click never transmits while it is false.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    /**
     * The ViewFlipper from the layout, given fade animations in onCreateView.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses toward the analytics event in onClick. onCreateView resets it to zero whenever the
     * view is rebuilt.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Pre-API-19 send path: passes the whole comma-separated string, trailing comma included, to
     * write_irsend as its single argument.
     */
    private void sendByReflection(final View btnPressed)
    {
        final String irPattern = patternsById.get(btnPressed.getId());
        // All three conditions are needed: the view must have a pattern, the device must report an
        // emitter, and the reflected method must have been found.
        if(irPattern != null && hasIrEmitter.booleanValue() && irdaWriteMethod != null)
        {
            try
            {
                // Any failure of the reflected call is caught below and only printed, so a press
                // that fails to send gives the user no feedback.
                irdaWriteMethod.invoke(remoteService, new Object[] {
                   irPattern
                });
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                illegalargumentexception.printStackTrace();
            }
            catch(IllegalAccessException illegalaccessexception)
            {
                illegalaccessexception.printStackTrace();
            }
            catch(InvocationTargetException invocationtargetexception)
            {
                invocationtargetexception.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    private void transmitIr(View btnPressed)
    {
        // Looks up the pattern by the clicked view's id; views without an entry return null and
        // are skipped.
        String s = patternsById.get(btnPressed.getId());
        if(s != null && hasIrEmitter.booleanValue())
        {
            // A pattern such as "41451,416,832," splits into ["41451","416","832"], because
            // String.split drops the trailing empty item left by buildIrString's final comma.
            String as[] = s.split(",");
            // One slot fewer than the split result, since index 0 is the carrier frequency; for
            // the example above ai holds two durations.
            int ai[] = new int[as.length - 1];
            int i = 0;
            do
            {
                if(i >= ai.length)
                    break;
                // Shifts by one so ai[0] receives as[1]; the example gives ai = [416, 832].
                ai[i] = Integer.parseInt(as[i + 1]);
                Log.d("PATTERN", as[i + 1]);
                i++;
            } while(true);
            try
            {
                // The frequency string is parsed inside the try, so a NumberFormatException there,
                // being an IllegalArgumentException, is caught as well; the durations were already
                // parsed above, outside the try.
                consumerIrManager.transmit(Integer.parseInt(as[0]), ai);
                Log.d("FREQ", as[0]);
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                illegalargumentexception.printStackTrace();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = layoutinflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations come from platform fade resources, loaded with the application context,
        // and are used for every change of the flipper's child.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The listener is built with a reference to this fragment.
        flipButton.setOnClickListener(new RemoteFragment12FlipperListener(this));
        // Must be set before the API branch at the end of this method and before any click.
        // Below API 19 it is set again after initIrdaService, and both send paths check it.
        hasIrEmitter = Boolean.valueOf(getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // The map is rebuilt on every onCreateView. Each of the 29 buttons registered above has an
        // entry, so the null checks in the send paths only matter for other views. The strings are
        // built here, at run time, because buildIrString's output depends on the device's API
        // level, release and manufacturer.
        patternsById = new SparseArray();
        patternsById.put(R.id.powerOnOff, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.mute, buildIrString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.buttonAV, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button1,    buildIrString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.button2,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.button3,    buildIrString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.button4,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.button5,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.button6,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.button7,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.button8,    buildIrString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.button9,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.button0,    buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.index, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.Ch_list, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.volume_UP, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.volume_DOWN, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.channel_UP, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.channel_DOWN, buildIrString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.menu_full, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.Ok, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.Ok_left, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.Ok_right, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.Ok_Up, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E52"));
        patternsById.put(R.id.OK_Down, buildIrString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        patternsById.put(R.id.red, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.green, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.blue, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.yellow, buildIrString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // ConsumerIrManager is used from API 19. Older devices use the reflected "irda" service,
        // and only when that service exists; the flag then says whether write_irsend was found.
        int i = android.os.Build.VERSION.SDK_INT;
        // Runs after the map is built and after hasIrEmitter is first set; on API 19 and above the
        // flag keeps the hardware feature result.
        if(i >= 19)
            initConsumerIr();
        else
            if(i < 19 && getActivity().getSystemService("irda") != null)
            {
                initIrdaService();
                // A missing write_irsend turns the flag off even if the hardware feature was
                // reported.
                hasIrEmitter = Boolean.valueOf(irdaWriteMethod != null);
            }
        return rootView;
    }

    // Converts a space-separated hex code into a comma-separated list: carrier frequency first, then the durations.
    protected String buildIrString(String s)
    {
        // The copy into an ArrayList is needed because Arrays.asList returns a fixed-size list and
        // the remove calls below would throw on it. The input must hold at least four
        // space-separated words, or a remove throws IndexOutOfBoundsException.
        ArrayList arraylist = new ArrayList(Arrays.asList(s.split(" ")));
        // The first word is discarded.
        arraylist.remove(0);
        // The second word is read as hexadecimal and kept as the frequency code; for example
        // "0064" gives 100.
        int frequencyCode = Integer.parseInt((String)arraylist.remove(0), 16);
        // The third and fourth words are also discarded, so after these removes index 0 is the
        // first duration and every remaining word is converted by the loop.
        arraylist.remove(0);
        arraylist.remove(0);
        for(int i = 0; i < arraylist.size(); i++)
        {
            int timeValue;
            // The API level is read again for each element, but it is the same for every one, so
            // all durations in a string get the same scaling.
            int j = android.os.Build.VERSION.SDK_INT;
            // On API 19 before 4.4.3 each duration is only converted from hex to decimal, for
            // example "0010" becomes 16.
            if(j == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                // The release check compares strings, so "4.4" and "4.4.2" sort before "4.4.3" and
                // use this branch, while "4.4.4" does not.
                timeValue = Integer.parseInt((String)arraylist.get(i), 16);
            } else
            if(j >= 19 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Multiplies by 26: "0020" is 32 and becomes 832. This branch covers API 19 on
                // 4.4.3 or later, every level above 19, and HTC devices below API 19.
                timeValue = Integer.parseInt((String)arraylist.get(i), 16) * 26;
            } else
            {
                // other devices get the plain decimal value, unscaled
                timeValue = Integer.parseInt((String)arraylist.get(i), 16);
            }
            // The converted value replaces the hex word in place, so the list ends up holding
            // decimal strings in their original order.
            arraylist.set(i, Integer.toString(timeValue));
        }

        // Inserted at index 0 so the frequency comes first. With a frequency code of 100: 1000000
        // / (100 * 0.241246) = 1000000 / 24.1246 ≈ 41451.46, which the int cast truncates to
        // 41451.
        arraylist.add(0, Integer.toString((int)(1000000D / ((double)frequencyCode * 0.241246D))));
        // Every item is followed by a comma, including the last, so the result looks like
        // "41451,416,832,". transmitIr's split ignores the trailing comma, and sendByReflection
        // passes it through unchanged.
        String irPattern = "";
        String tempValue;
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); irPattern = irPattern + tempValue + ",")
            tempValue = (String)iterator.next();

        return irPattern;
    }

    public void initIrdaService()
    {
        // Kept in a field because sendByReflection later invokes the method on this same object.
        remoteService = getActivity().getSystemService("irda");
        if(remoteService == null)
        {
            // With no service, irdaWriteMethod stays null and no reflected send will happen.
            return;
        }
        Class class1 = remoteService.getClass();
        Class aclass[] = {
            String.class
        };
        try
        {
            // getMethod finds only a public method named write_irsend with a single String
            // parameter, including an inherited one.
            irdaWriteMethod = class1.getMethod("write_irsend", aclass);
        }
        catch(NoSuchMethodException nosuchmethodexception)
        {
            // On failure the method stays null; onCreateView then sets hasIrEmitter to false.
            nosuchmethodexception.printStackTrace();
        }
    }

    /**
     * "consumer_ir" is the name the platform uses for the consumer IR system service.
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        // Only called on API 19 and above, from onCreateView.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v)
    {
        // The count goes up on every press at every API level, but only the API 19 branch checks
        // it and resets it, so below 19 it never returns to zero.
        clickCount++;
        int i = android.os.Build.VERSION.SDK_INT;
        if(i >= 19)
        {
            // The send comes before the analytics check, and transmitIr returns quietly when there
            // is no pattern or no emitter, so presses still count toward the event on devices that
            // cannot send.
            transmitIr(v);
            // an analytics event is logged on every seventh press
            if (clickCount == 7)
            {
                // Reset before logging, so the next event needs seven more presses; presses 7, 14
                // and 21 each produce one event.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // Tags the event with the class name returned by getActivity() plus "_RC".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // Logs the bundle under the analytics "join_group" event, with a fixed group id
                // and an item id built from the hosting activity's name.
                analytics.logEvent("join_group", params);
            }
        }
        else
            if(i < 19)
                sendByReflection(v);
    }

}
