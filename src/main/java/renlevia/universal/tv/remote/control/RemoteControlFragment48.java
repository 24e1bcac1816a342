/*
 * Turns the screen into a TV remote: onCreateView inflates a flipper layout, routes every key
 * button to onClick, and turns each key's Pronto hex string into a "frequency,duration,..."
 * pattern with buildIrPattern, stored in irCodes by view id. Clicks take one of two send paths
 * chosen by SDK level: from 19 upward transmitIr splits the pattern back into numbers for
 * ConsumerIrManager, and below 19 sendIrByReflection hands the raw pattern string to a reflected
 * write_irsend method on the "irda" service. Both paths read the shared state hasIrEmitter,
 * irCodes and the service handles, so onCreateView must finish before any key is pressed. On SDK
 * 19 and up, clicks are also counted, and each seventh one sends an analytics event.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as the single click listener for every remote key; the flip button gets its own listener
 * object built around this fragment instead.
 */
public class RemoteControlFragment48 extends androidx.fragment.app.Fragment implements View.OnClickListener
{

    View rootView;

    /**
     * Assigned by initConsumerIr only on SDK 19 and up; below that it stays null, and transmitIr
     * is not reached there.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Whatever getSystemService returns for the name "irda" on devices below SDK 19; irSendMethod
     * is invoked on this object.
     */
    Object irService;
    /**
     * Public write_irsend(String) found by reflection on irService; it stays null on SDK 19 and
     * up, when the service is absent, or when the lookup fails, and sendIrByReflection then sends
     * nothing.
     */
    Method irSendMethod;
    /**
     * Maps a key's view id to its finished pattern string, such as "41451,416,416,"; a view id
     * with no entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Starts as the consumer IR feature check; below SDK 19 it is replaced by whether write_irsend
     * was found, but only when the irda service exists.
     */
    Boolean hasIrEmitter;
    /**
     * Key clicks since the view was last created; on SDK 19 and up it returns to zero after every
     * seventh click, while below 19 it only grows because the reset sits in the other branch.
     */
    int clickCount;

    ViewFlipper viewFlipper;

    Button flipButton;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Created in onCreateView and used only by onClick to log the click-batch event.
     */
    FirebaseAnalytics analytics;

    private void sendIrByReflection(View v)
    {
        // The lookup key is the clicked view's id, so only views with an irCodes entry can send
        // anything.
        String pattern = irCodes.get(v.getId());
        // hasIrEmitter is a boxed Boolean unboxed here, so it must already be assigned in onCreateView
        // before any click arrives.
        if (pattern != null && hasIrEmitter && irSendMethod != null)
        {
            try
            {
                // The whole pattern string, trailing comma included, is the single String
                // argument; each of the three reflection failures is printed and the press is
                // otherwise dropped.
                irSendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        else if(hasIrEmitter)
        {

        }
        else
        {

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v)
    {
        // Same lookup as the reflection path, but the string is parsed into numbers here for
        // ConsumerIrManager.
        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrEmitter)
        {
            // The stored pattern ends in a comma and String.split drops trailing empty strings, so
            // "41451,416,416," yields three tokens, not four.
            String[] patternArray = pattern.split(",");
            // One slot fewer than the tokens because token 0 is the frequency; for the three
            // tokens above this becomes {416, 416}.
            int[] patternIntArray = new int[patternArray.length - 1];
            for (int i = 0; i < patternIntArray.length; i++)
            {
                // Parsed outside the try block, so a non-numeric duration token throws out of
                // onClick instead of being caught below.
                patternIntArray[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }
            try
            {
                // Only IllegalArgumentException is caught; NumberFormatException is a subclass, so
                // a bad frequency token is caught and printed here as well.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), patternIntArray);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        else if(hasIrEmitter)
        {

        }
        else
        {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater your_array_list, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        rootView = your_array_list.inflate(R.layout.view_flipper, container, false);

        analytics=FirebaseAnalytics.getInstance(getContext());

        // Reset on every view creation, so a recreated view starts a fresh seven-click batch.
        clickCount=0;

        flipButton=rootView.findViewById(R.id.view_flipper_button);

        viewFlipper=rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded with the application context; as a pair they make each flip
        // fade the old child out and the new one in.
        fadeInAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button is not registered with this fragment's onClick and has no irCodes entry.
        flipButton.setOnClickListener(new RemoteControl48FlipClickListener(this));

            // Must be set before any click handler can run. Below 19 the SDK branch at the end of
            // this method sets it again.
            hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        (rootView.findViewById(R.id.mute)).setOnClickListener(this);
        (rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        (rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        (rootView.findViewById(R.id.button0)).setOnClickListener(this);
        (rootView.findViewById(R.id.button1)).setOnClickListener(this);
        (rootView.findViewById(R.id.button2)).setOnClickListener(this);
        (rootView.findViewById(R.id.button3)).setOnClickListener(this);
        (rootView.findViewById(R.id.button4)).setOnClickListener(this);
        (rootView.findViewById(R.id.button5)).setOnClickListener(this);
        (rootView.findViewById(R.id.button6)).setOnClickListener(this);
        (rootView.findViewById(R.id.button7)).setOnClickListener(this);
        (rootView.findViewById(R.id.button8)).setOnClickListener(this);
        (rootView.findViewById(R.id.button9)).setOnClickListener(this);
        (rootView.findViewById(R.id.index)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        (rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        (rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        (rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        (rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        (rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        (rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        (rootView.findViewById(R.id.red)).setOnClickListener(this);
        (rootView.findViewById(R.id.green)).setOnClickListener(this);
        (rootView.findViewById(R.id.blue)).setOnClickListener(this);
        (rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Filled after the listeners are attached but still inside onCreateView, so the map is
        // complete before any click reaches onClick; each buildIrPattern call runs once here,
        // which fixes the SDK-dependent duration scaling for the life of this view.
        irCodes=new SparseArray<>();
        // Each key registered above gets exactly one entry; a key given a listener but no put here
        // sends nothing when pressed.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0626 0156 0055 0016 0626"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.green, buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0000 0022 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0F7A"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));

        // SDK 19+ always gets the ConsumerIrManager, even without an emitter, because transmitIr
        // checks hasIrEmitter itself. Below 19, the reflected service is looked up only when the
        // "irda" service exists.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
        {
            // Only fetches the manager; hasIrEmitter keeps the feature check result.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT&& getActivity().getSystemService("irda") != null)
        {
            // Repeats the irda lookup, stores the service and then resolves write_irsend on it.
            initIrdaService();
            // From here on, below SDK 19, hasIrEmitter means "write_irsend was found" rather than
            // the package manager feature.
            hasIrEmitter = irSendMethod != null;
        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    protected String buildIrPattern(String code)
    {
        // Filled by string concatenation in the final loop.
        String pattern = "";

        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and the remove
        // calls below would throw UnsupportedOperationException on it.
        List<String> patternList = new ArrayList<String>(Arrays.asList(code.split(" ")));
        // Four header words are dropped: the first and the third and fourth are discarded, and the
        // second becomes the frequency, so every word left is treated as a duration; a code with
        // fewer than four words throws IndexOutOfBoundsException.
        patternList.remove(0);
        // Read as hex, so a word "0064" gives 100.
        int frequency = Integer.parseInt(patternList.remove(0), 16);
        patternList.remove(0);
        patternList.remove(0);

        // Each remaining word is replaced in place by its decimal string; the branch condition
        // does not change between iterations.
        for (int i = 0; i < patternList.size(); i++)
        {
            // Duration conversion depends on the SDK level. On 19 before 4.4.3, and below 19 on
            // other makers than HTC, "0015" becomes "21".
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT&&Build.VERSION.RELEASE.compareTo("4.4.3")<0)
            {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT||Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Here each duration is scaled by 26, so a word "0010" is 16 and becomes "416".
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }
            else
            {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }
        // With a frequency word of 100, 1000000 / (100 * 0.241246) is about 41451.46, and the int
        // cast truncates it to 41451; a word of 0 gives Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        double patternDecimal = 1000000 / (frequency * 0.241246);
        // Placed first so transmitIr can read token 0 as the frequency and the rest as durations.
        patternList.add(0, Integer.toString((int) patternDecimal));

        for (String item : patternList)
        {
            // Each item, the last one included, is followed by a comma, giving "41451,416,416,";
            // transmitIr relies on split discarding the empty token after the final comma.
            pattern = pattern + item + ",";
        }
        return pattern;
    }

    // Older devices expose the IR emitter through a vendor "irda" service reached by reflection
    public void initIrdaService()
    {
        // The service is looked up by the name "irda". A null result ends the lookup here.
        irService = getActivity().getSystemService("irda");
        if (irService == null)
        {
            return;
        }
        // getMethod finds only public methods, inherited ones included, that take exactly one
        // String.
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];

        paramTypes[0] = String.class;
        try
        {
            irSendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e)
        {
            // On failure irSendMethod keeps its previous value, null on the first call, which
            // onCreateView turns into hasIrEmitter being false.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // The cast assumes the returned service object is a ConsumerIrManager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // Counted for every key on every SDK level, before the branch picks a send path.
        clickCount++;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
        {
            transmitIr(v);
            // When the counter reaches 7 it restarts at zero and one JOIN_GROUP event is logged,
            // carrying the group "Remote_Button_Clicks" and an item id of the activity's local
            // class name plus "_RC".
            if(clickCount==7)
            {
                clickCount=0;
                Bundle bundle= new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT)
        {
            // No analytics event is logged on this path.
            sendIrByReflection(v);
        }
    }
}
