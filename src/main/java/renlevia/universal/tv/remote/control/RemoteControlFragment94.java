/*
 * Builds a TV remote control screen inside a view flipper and sends an infrared pattern when one
 * of its buttons is clicked. onCreateView inflates the layout, makes this fragment the click
 * listener for every remote button, fills pressCodes with one converted pattern per button id
 * through buildPatternString, and then picks an IR backend by SDK level. Each click goes to
 * onClick, which routes by the same SDK split either to transmitPattern, using ConsumerIrManager,
 * or to sendViaIrdaService, which calls a reflectively found write_irsend method. Both senders
 * read the state that onCreateView leaves behind: pressCodes, supportsIr, and either
 * consumerIrManager or irdaService with legacyWriteMethod. On SDK 19 and up, every seventh click
 * also logs an analytics event.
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
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the single click listener for all remote buttons, so onClick tells buttons apart only by
 * view id through pressCodes.
 */
public class RemoteControlFragment94 extends Fragment implements View.OnClickListener {

    /**
     * Shows the pages of the remote; onCreateView gives it the fade in and fade out animations
     * before any page change.
     */
    ViewFlipper viewFlipper;
    /**
     * Gets its own FlipNextClickListenerB built with this fragment instead of this fragment as
     * listener, so its clicks never reach onClick or pressCodes.
     */
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Layout inflated in onCreateView and returned from it; every button lookup runs against it.
     */
    View rootView;
    /**
     * Counts clicks that reach onClick. It is reset to 0 in onCreateView and, on SDK 19 and up,
     * after the seventh click. Below 19 it keeps growing, since that branch never resets it.
     */
    int clickCount;
    /**
     * Maps a button view id to the "frequency,duration,...," string made by buildPatternString. An
     * id with no entry gives null, which both senders treat as nothing to send.
     */
    SparseArray<String> pressCodes;
    /**
     * Set only on SDK 19 and up by setupConsumerIr. transmitPattern reads it only after supportsIr
     * is true.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, and set only in onCreateView. Every button listener is also attached in onCreateView, so no click can
     * unbox it while it is still null.
     */
    Boolean supportsIr;
    /**
     * Service object found under the name "irda", set only below SDK 19 when that service exists.
     * It is the receiver passed to legacyWriteMethod.invoke.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) method looked up on irdaService's class. It stays null when the
     * lookup throws NoSuchMethodException.
     */
    Method legacyWriteMethod;
    /**
     * Obtained in onCreateView and used only by onClick to log the seventh-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Legacy send path, used by onClick below SDK 19. The converted string from pressCodes goes to
     * write_irsend unchanged, trailing comma included.
     */
    private void sendViaIrdaService(View v) {
        String pattern = pressCodes.get(v.getId());
        if (pattern != null){
            // Without the irda service or its write_irsend method, supportsIr is false, so
            // irdaService and legacyWriteMethod are never touched here.
            if (supportsIr && legacyWriteMethod != null){
                try {
                    // Reflective call with irdaService as receiver. The three caught exceptions
                    // are printed and dropped, so a failed send leaves the click with no other
                    // effect.
                    legacyWriteMethod.invoke(irdaService, pattern);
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

    @TargetApi(23)
    private void transmitPattern(View v) {
        String pattern = pressCodes.get(v.getId());
        if (pattern != null){
            if (supportsIr){
                // String.split drops trailing empty strings, so the trailing comma from
                // buildPatternString adds no element. For example, "41451,416,832," splits into
                // three parts: frequency 41451 and durations [416, 832].
                String[] tempArray = pattern.split(",");
                // One slot fewer than the parts, because element 0 is the frequency and not a
                // duration.
                int[] intArray = new int[tempArray.length - 1];
                for (int j = 0; j < intArray.length; j++) {
                    // Index is shifted by one to skip the frequency in element 0.
                    intArray[j] = Integer.parseInt(tempArray[j + 1]);
                    Log.d("PATTERN", tempArray[j + 1]);

                }
                try {
                    // Element 0 is parsed again here as the carrier frequency. An
                    // IllegalArgumentException from transmit is printed and the click ends with
                    // nothing sent.
                    consumerIrManager.transmit(Integer.parseInt(tempArray[0]), intArray);
                    Log.d("FREQ", tempArray[0]);

                } catch (IllegalArgumentException ex){ ex.printStackTrace(); }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new view starts counting toward the seventh-click event from zero.
        clickCount = 0;

        final Button mute = (Button) rootView.findViewById(R.id.mute);
        final Button pow = (Button) rootView.findViewById(R.id.powerOnOff);
        final Button av = (Button) rootView.findViewById(R.id.buttonAV);
        final Button one = (Button) rootView.findViewById(R.id.button0);
        final Button two = (Button) rootView.findViewById(R.id.button1);
        final Button three = (Button) rootView.findViewById(R.id.button2);
        final Button four = (Button) rootView.findViewById(R.id.button3);
        final Button five = (Button) rootView.findViewById(R.id.button4);
        final Button six = (Button) rootView.findViewById(R.id.button5);
        final Button seven = (Button) rootView.findViewById(R.id.button6);
        final Button eight = (Button) rootView.findViewById(R.id.button7);
        final Button nine = (Button) rootView.findViewById(R.id.button8);
        final Button ten = (Button) rootView.findViewById(R.id.button9);
        final Button index = (Button) rootView.findViewById(R.id.index);
        final Button ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        final Button ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        final Button vol_Up = (Button) rootView.findViewById(R.id.volume_UP);
        final Button ch_up = (Button) rootView.findViewById(R.id.channel_UP);
        final Button left = (Button) rootView.findViewById(R.id.Ok_left);
        final Button ok = (Button) rootView.findViewById(R.id.Ok);
        final Button right = (Button) rootView.findViewById(R.id.Ok_right);
        final Button vol_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        final Button ch_Down = (Button) rootView.findViewById(R.id.channel_DOWN);
        final Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        final Button menu = (Button) rootView.findViewById(R.id.menu_full);
        final Button red = (Button) rootView.findViewById(R.id.red);
        final Button green = (Button) rootView.findViewById(R.id.green);
        final Button blue = (Button) rootView.findViewById(R.id.blue);
        final Button yellow = (Button) rootView.findViewById(R.id.yellow);

        //Assigning buttons to the viewFlipper
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        //Creating animation to be applied on the viewFlipper
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        //Binding animation to the flipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new FlipNextClickListenerB(this));

        // On SDK 19 and up this feature check is the final value of supportsIr. Below 19 it is
        // replaced when the irda service exists.
        supportsIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Each remote button shares this fragment as listener, and its view id must also be a key
        // in pressCodes for a click to send anything.
        mute.setOnClickListener(this);
        pow.setOnClickListener(this);
        av.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        ten.setOnClickListener(this);
        index.setOnClickListener(this);
        ch_list.setOnClickListener(this);
        ok_Up.setOnClickListener(this);
        vol_Up.setOnClickListener(this);
        ch_up.setOnClickListener(this);
        left.setOnClickListener(this);
        ok.setOnClickListener(this);
        right.setOnClickListener(this);
        vol_Down.setOnClickListener(this);
        ch_Down.setOnClickListener(this);
        ok_down.setOnClickListener(this);
        menu.setOnClickListener(this);
        red.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);

        // A fresh map on each view creation, so stale entries from an earlier view do not carry
        // over.
        pressCodes = new SparseArray<String>();

        // Each hex code is converted once here, at view creation. The SDK and manufacturer checks
        // inside buildPatternString therefore decide the scaling for the life of this view.
        pressCodes.put(R.id.powerOnOff, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        pressCodes.put(R.id.mute, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.buttonAV, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        pressCodes.put(R.id.button1, buildPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067B 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button2, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4B"));

        pressCodes.put(R.id.button3, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button4, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067B 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button5,buildPatternString( "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button6, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button7, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button8, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button9, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.button0, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.index, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 067B 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.Ch_list, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        pressCodes.put(R.id.volume_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.volume_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.channel_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.channel_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.menu_full, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4B"));

        pressCodes.put(R.id.Ok, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067B 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.Ok_left, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.Ok_right, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.Ok_Up,buildPatternString( "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.OK_Down, buildPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067B 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.red, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        pressCodes.put(R.id.green, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.blue, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 067A 0155 0055 0015 0E4A"));

        pressCodes.put(R.id.yellow, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Same SDK split as onClick. The manager is fetched on 19 and up even without the IR
        // feature. Below 19, the irda service is only set up when it exists, and the flag then
        // says whether write_irsend was found.
        int sdk = Build.VERSION.SDK_INT;
        // Runs after the feature check at the top, so the legacy branch can overwrite supportsIr
        // with the result of the method lookup.
        if (sdk >= 19){
            setupConsumerIr();
        } else if (sdk < 19 && getActivity().getSystemService("irda") != null) {
            setupLegacyIrService();
            supportsIr = legacyWriteMethod != null;
        }
        // The returned view already has its listeners set and pressCodes filled.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildPatternString(String patternString) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed size and would
        // throw UnsupportedOperationException on remove.
        List<String> patternList = new ArrayList<>(Arrays.asList(patternString.split(" ")));
        // Each remove(0) shifts the list left. After the four steps, word 0 is dropped, word 1 is
        // read as the frequency, and words 2 and 3 are dropped. Only the duration words remain.
        patternList.remove(0);
        // Parsed as hex and held as a double, so the frequency formula below uses floating point.
        // For example, the word "0064" gives 100.0.
        double freq = Integer.parseInt(patternList.remove(0), 16);
        patternList.remove(0);
        patternList.remove(0);

        // Rewrites each duration word in place as a decimal string, so the list keeps its length
        // and order.
        for (int i = 0; i < patternList.size(); i++){
            int newInt;

            // Durations stay as word counts on SDK 19 before 4.4.3. They are multiplied by 26 on
            // later SDK 19 and up, or on any HTC device. For example, word 0x10 gives 16 on 4.4.2
            // and 416 on SDK 21. In every other case the word becomes its plain decimal count.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                newInt = Integer.parseInt(patternList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                newInt = Integer.parseInt(patternList.get(i), 16) * 26;
            } else {
                newInt = Integer.parseInt(patternList.get(i), 16);
            }

            patternList.set(i, Integer.toString(newInt));
        }

        // Inserted at index 0 after the loop, so the frequency is not scaled like the durations.
        // For example, freq 100.0 gives 1000000 / 24.1246 ≈ 41451.46, and the int cast cuts that
        // to 41451.
        patternList.add(0, Integer.toString((int) (1000000 / (freq * .241246))));
        Iterator iterator = patternList.iterator();

        // Every value, the last one included, is followed by a comma. The durations 416 and 832
        // with frequency 41451 give "41451,416,832,".
        String newString = "";
        while (iterator.hasNext()){
            newString += (String)iterator.next() + ",";
        }
        return newString;
    }

    /**
     * Called by onCreateView only after getSystemService("irda") has returned non-null, so
     * getClass below has an object to work on.
     */
    public void setupLegacyIrService(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = {String.class};
        try {
            // Finds the method only if it is public on the service's runtime class. On failure the
            // exception is printed and legacyWriteMethod is left as it was.
            legacyWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void setupConsumerIr(){
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Counted before the SDK split, so clicks below 19 are counted too, although only the SDK
        // 19 branch uses or resets the count.
        clickCount++;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 19){
            transmitPattern(view);
            // Every seventh click logs one event and starts the count again. Clicks 1 to 6 log
            // nothing, click 7 logs and resets to 0, and click 14 logs again.
            if (clickCount==7){
                clickCount=0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the local class name returned by getActivity() with "_RC_2" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC_2");
                // The event is logged under the name "join_group", with the group_id and item id
                // put in the bundle above.
                analytics.logEvent("join_group", params);
            }
        } else if (sdk < 19) {
            // Below SDK 19 the click goes to the reflective write_irsend path and no analytics
            // event is logged.
            sendViaIrdaService(view);
        }
    }
}
