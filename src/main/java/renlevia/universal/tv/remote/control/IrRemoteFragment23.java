/*
 * Turns the buttons of an inflated remote-control layout into infrared sends. onCreateView makes
 * this fragment the click listener of each button, uses parseIrCode to build a map from button
 * view id to a comma-separated code string, and prepares a transmitter for the running SDK. At
 * KitKat and above, onClick sends through ConsumerIrManager and logs an analytics event on every
 * seventh click. Below KitKat it calls a write_irsend method, found by reflection on the "irda"
 * system service. onCreateView must run before any click, because irCodes, hasIrEmitter and the
 * transmitter fields are set only there.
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
import java.util.Iterator;
import java.util.List;

public class IrRemoteFragment23 extends Fragment implements View.OnClickListener {


    /**
     * Button that switches the ViewFlipper's pages; its listener is a separate class that is given
     * this fragment.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Both animations are loaded in onCreateView from the platform's fade_in and fade_out
     * resources and attached to the flipper as its in and out animations.
     */
    Animation fadeIn;
    Animation fadeOut;

    /**
     * Used below KitKat. It hands the whole string from parseIrCode, frequency first and ending in
     * a comma, to the reflected write_irsend method as its single String argument.
     */
    private void transmitViaIrda(View v) {

        // A view id with no entry gives null. The index button is registered as a listener but has
        // no code, so clicking it sends nothing.
        String irCode = irCodes.get(v.getId());
        if (irCode != null) {
            // Both checks are needed. hasIrEmitter can still be true from the feature check when
            // the irda service was missing, in which case irsendMethod was never looked up and is
            // null.
            if (hasIrEmitter && irsendMethod != null)
                try {
                    // irdaService is the receiver. It is non-null whenever irsendMethod is,
                    // because initIrdaTransmitter stores the service before looking up the method.
                    irsendMethod.invoke(irdaService, irCode);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    // Exceptions thrown inside write_irsend arrive wrapped here. Like the other
                    // two, they are only printed, and the click ends silently.
                    e.printStackTrace();
                }
        }
    }

    /**
     * Used at KitKat and above. It splits the parseIrCode output back into numbers for
     * ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {

        String irCode = irCodes.get(v.getId());
        if (irCode != null) {
            if (hasIrEmitter) {
                // The trailing comma written by parseIrCode makes no empty last piece, because
                // split drops trailing empty strings. For example, "41451,16,416," gives three
                // pieces.
                String[] pieces = irCode.split(",");
                // Every piece after the first goes into the pattern, so three pieces give a
                // pattern of length 2. A code holding only a frequency would give an empty
                // pattern.
                int[] pattern = new int[pieces.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(pieces[i + 1]);
                    Log.d("PATTERN", pieces[i + 1]);
                }
                try {
                    // The first piece is passed as the carrier frequency argument, and the rest as
                    // the alternating on/off pattern that transmit expects. consumerIrManager is
                    // set only by initConsumerIr, which runs only on this SDK range.
                    consumerIrManager.transmit(Integer.parseInt(pieces[0]), pattern);
                    // Logged only after transmit returns, so a rejected pattern logs the pieces
                    // but not the frequency.
                    Log.d("FREQ", pieces[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keyed by button view id. Filled once in onCreateView, already converted for the running SDK.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed Boolean, so it stays null until onCreateView sets it, and unboxing it in a transmit method
     * before then throws NullPointerException.
     */
    Boolean hasIrEmitter;

    /**
     * Set only by initIrdaTransmitter, which runs only below KitKat on a device with the irda
     * service.
     */
    Object irdaService;
    /**
     * The public write_irsend(String) method of the irda service's class, found by reflection. It
     * stays null unless the lookup succeeds.
     */
    Method irsendMethod;
    /**
     * Set only at KitKat and above by initConsumerIr. It is read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    View view;

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Counts button clicks since the view was created. onCreateView resets it to 0, and at KitKat
     * and above onClick resets it after each seventh click.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used only by onClick's periodic event.
     */
    FirebaseAnalytics firebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view to the container itself.
        view = inflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, container, false);

        // Must be set before any click reaches onClick, which logs through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipButton = (Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);

        // The animations are loaded with the application context rather than the fragment's, from
        // the platform's own animation resources.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        // Set listener on button's click event
        flipButton.setOnClickListener(new IrRemoteFragment23FlipperListener(this));


        // Set before the init branch below, which below KitKat resets it to whether write_irsend
        // was found.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.mute)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.powerOnOff)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.buttonAV)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button0)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button1)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button2)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button3)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button4)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button5)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button6)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button7)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button8)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.button9)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.index)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ch_list)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_Up)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_UP)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_UP)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_left)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.Ok_right)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.OK_Down)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.menu_full)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.red)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.green)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.blue)).setOnClickListener(this);
        ((Button) view.findViewById(newuniversal.tv.lcd.remote.control.R.id.yellow)).setOnClickListener(this);

        // Rebuilt on every view creation. Each code is converted once here, so a click only looks
        // up a ready string. The conversion depends on the SDK and manufacturer at the moment of
        // this call.
        irCodes = new SparseArray<String>();
        // Each raw string is a series of four-digit hex words separated by single spaces.
        // parseIrCode skips the first word, reads the second as the frequency, skips the third and
        // fourth, and converts the rest.
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.red, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.green, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.blue, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(newuniversal.tv.lcd.remote.control.R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // At KitKat and above, hasIrEmitter keeps the system feature check. Below KitKat, the irda
        // path is taken only when that service exists. Otherwise no transmitter field is set, and
        // transmitViaIrda's check on irsendMethod keeps clicks from sending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaTransmitter();
            // After this, below KitKat, the emitter flag means only that the reflective lookup
            // succeeded, whatever the feature check said.
            hasIrEmitter = irsendMethod != null;
        }


        // All listeners, the code map and the transmitter are set before the view is handed back.
        return view;
    }


    /**
     * Takes a string of hex words and returns the frequency followed by the converted durations,
     * each as a decimal number followed by a comma. At least four words are required, or the
     * removals below throw IndexOutOfBoundsException, and any word that is not hex makes
     * Integer.parseInt throw NumberFormatException.
     */
    protected String parseIrCode(String irCodeString) {
        // Copies the words into an ArrayList, because the list from Arrays.asList has a fixed size
        // and its remove calls would throw UnsupportedOperationException. Splitting on a single
        // space means a double space yields an empty word, which parseInt then rejects.
        List pattern = new ArrayList<String>(Arrays.asList(irCodeString.split(" ")));
        // The first word is dropped without being read.
        pattern.remove(0);

        // After the removal above, index 0 holds the frequency word, parsed as hex. For example,
        // "0064" gives 100.
        int frequency = Integer.parseInt((String) pattern.remove(0), 16);

        pattern.remove(0); //sequence1Length
        pattern.remove(0); //sequence2Length

        // Only the duration words are left in the list by now. Each one is replaced in place by
        // its decimal string, so the list keeps its order and size.
        for (int i = 0; i < pattern.size(); i++) {

            int result = 0;

            // This branch must be tested before the next one, because the next condition also
            // matches every KitKat device. The release check compares strings, so "4.4.2" counts
            // as earlier than "4.4.3". Below KitKat on a non-HTC device, the final else keeps the
            // plain decimal value.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On KitKat before 4.4.3 the hex word is only converted to decimal, with no
                // scaling. For example, "0010" becomes 16.
                result = Integer.parseInt((String) pattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat 4.4.3 and later, or on any HTC device, the value is scaled by 26. For
                // example, "0010" becomes 16 * 26 = 416.
                result = Integer.parseInt((String) pattern.get(i), 16) * 26;
            } else result = Integer.parseInt((String) pattern.get(i), 16);

            // Integer.toString always stores a decimal string, which the joining loop below and
            // transmitConsumerIr's parseInt rely on.
            pattern.set(i, Integer.toString(result));

        }
        // The computed frequency becomes the first element. For a frequency word of 100: 100 ×
        // 0.241246 = 24.1246, and 1,000,000 / 24.1246 ≈ 41451.46, which the int cast cuts to
        // 41451. A frequency of 0 divides a double by zero, giving Infinity, which the cast turns
        // into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000 * 1000 / (frequency * 0.241246))));

        // Each element is followed by a comma, including the last. For example, [41451, 16, 416]
        // becomes "41451,16,416,". Both transmit methods read this layout, with the frequency
        // first.
        String outputIrString = "";
        Iterator<String> i = pattern.iterator();
        while (i.hasNext()) {
            outputIrString += i.next().toString() + ",";
        }

        return outputIrString;

    }

    /**
     * Must be called only when the "irda" service exists, since getClass on a null service throws
     * NullPointerException. onCreateView checks for this before calling.
     */
    public void initIrdaTransmitter() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only a public method with exactly one String parameter. When there
            // is none, the exception is printed and irsendMethod keeps its earlier value, null on
            // the first run.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called only at KitKat and above from onCreateView. The cast matches the service
        // registered under CONSUMER_IR_SERVICE.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // Every click is counted before any checks, including clicks on buttons with no code and
        // clicks on devices without an emitter.
        clickCount++;

        // Chooses the transmitter by SDK, in the same way onCreateView chose which one to
        // initialise, so each path uses only the fields its own init set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);

            // Clicks 1 to 6 only transmit. Click 7 transmits, then logs a "join_group" event and
            // resets the count, so the next event comes on click 14. Below KitKat the count is
            // never reset and no event is sent.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is built from getActivity()'s class name with "_RC" appended.
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // The event carries a fixed group id and an item id made from the activity's class
                // name, as its comment above says.
                firebaseAnalytics.logEvent("join_group", b);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The irda path runs on every click below KitKat, whether or not the service was
            // found. Its null checks decide whether anything is sent.
            transmitViaIrda(v);
        }
    }

}
