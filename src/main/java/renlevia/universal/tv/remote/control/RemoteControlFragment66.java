/*
 * Builds a TV remote-control screen: the layout holds a view flipper and a grid of buttons, and
 * each button press sends an infrared code for that button. onCreateView does all setup. It wires
 * the buttons to this fragment, converts each button's space-separated hex code once into a
 * comma-separated string of frequency and durations, and picks a transmit path by SDK level. On
 * KitKat and later that path is ConsumerIrManager; below KitKat it is a reflectively found
 * "write_irsend" method on an "irda" system service. onClick then looks up the pressed button's
 * string and sends it through the chosen path. onCreateView must therefore run before any click,
 * because the code table, the support flag and the analytics instance are all set there.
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Implements View.OnClickListener so one onClick serves every remote button, telling them apart
 * only by the view id used as the key into irCodes.
 */
public class RemoteControlFragment66 extends Fragment implements View.OnClickListener {

    /**
     * Boxed Boolean assigned in onCreateView. The send methods unbox it only after finding a code, and
     * irCodes is also built in onCreateView.
     */
    Boolean hasIrSupport;
    /**
     * Assigned only by initConsumerIr, which onCreateView calls on KitKat and later; below KitKat
     * it stays null and is never read.
     */
    ConsumerIrManager consumerIr;
    /**
     * Holds the layout inflated in onCreateView; every findViewById call runs against it and it is
     * the view returned to the fragment.
     */
    View rootView;
    /**
     * Maps a button's view id to the string toIrPattern produced for it: frequency first, then
     * durations, each followed by a comma. A missing key yields null, which both send methods
     * treat as "send nothing".
     */
    SparseArray<String> irCodes;
    /**
     * The object returned for the "irda" system service, set only below KitKat and only when that
     * service exists; sendIrReflective invokes irsendMethod on it.
     */
    Object irService;
    /**
     * The public write_irsend(String) method found on irService's class; it stays null when the
     * lookup fails, and that null also turns hasIrSupport false.
     */
    Method irsendMethod;
    /**
     * Counts button presses since the view was created or since the last analytics event; onClick
     * resets it at seven.
     */
    int clickCount;
    Button flipButton;
    /**
     * The flipper swaps child views with the fade animations set in onCreateView; it is driven by
     * flipButton's own listener, not by onClick.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Created in onCreateView and used only by onClick's every-seventh-press event.
     */
    FirebaseAnalytics analytics;

    /**
     * Below-KitKat send path: passes the whole converted string, commas included, as the single
     * argument of write_irsend. Each reflective exception is printed and swallowed, so a failed
     * send changes nothing on screen.
     */
    private void sendIrReflective(View view) {
        String irCode = irCodes.get(view.getId());

        if (irCode != null && hasIrSupport && irsendMethod != null) {
            try {
                // irService is the receiver object and irCode the one String argument, matching
                // the parameter types used for the lookup in initIrda.
                irsendMethod.invoke(irService, irCode);


            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * KitKat-and-later send path: splits the stored string and hands the first field to
     * ConsumerIrManager.transmit as the carrier frequency and the rest as the on/off duration
     * pattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        String irCode = irCodes.get(view.getId());

        if (irCode != null && hasIrSupport) {

            // String.split drops trailing empty strings, so the comma toIrPattern leaves after the
            // last value adds no empty field; "41451,416,832," splits to three fields.
            String arr[] = irCode.split(",");

            // One slot fewer than the fields because field 0 is the frequency; with the three
            // fields above, pattern becomes {416, 832}.
            int pattern[] = new int[arr.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", arr[i + 1]);
            }

            try {
                // Only IllegalArgumentException is caught here; the parseInt calls above sit
                // outside the try.
                consumerIr.transmit(Integer.parseInt(arr[0]), pattern);

                Log.d("FREQ", arr[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing beyond the superclass call; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);



        // Kept in a field because onClick needs it for the analytics event.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Resets the press counter each time the view is created, so the seventh-press count
        // restarts with a new view.
        clickCount=0;



        flipButton= (Button)rootView.findViewById(R.id.view_flipper_button);
        flipper= (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and set on the flipper
        // before its first flip.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener, built with this fragment, and is not registered
        // with onClick, so its presses send no IR code and are not counted.
        flipButton.setOnClickListener(new FlipperFiveClickListener(this));




        // Must be set before the backend is chosen below, which resets it below KitKat. On KitKat
        // and later, initConsumerIr runs regardless of this flag, but transmitConsumerIr still
        // sends only when it is true.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");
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

        // Each code is converted here, once per onCreateView, so the SDK and manufacturer branch
        // inside toIrPattern is fixed for the life of the table. Every button registered above has
        // an entry.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.mute, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.buttonAV, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.button1, toIrPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));

        irCodes.put(R.id.button2, toIrPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));

        irCodes.put(R.id.button3, toIrPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));

        irCodes.put(R.id.button4, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.button5, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.button6, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.button7, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.button8, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.button9, toIrPattern("0000 006d 0022 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 00ac"));

        irCodes.put(R.id.button0, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.index, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.Ch_list, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.volume_UP, toIrPattern("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));

        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));

        irCodes.put(R.id.channel_UP, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.menu_full, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.Ok, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.Ok_left, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.Ok_right, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.OK_Down, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.red, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.green, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.blue, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        irCodes.put(R.id.yellow, toIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));



        // Below KitKat the reflective service is looked up only when the "irda" service is
        // present. Without it, irService and irsendMethod stay null and sendIrReflective skips the
        // send on the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Only fetches the manager; hasIrSupport keeps the hardware-feature value on this
            // path.
            initConsumerIr();

        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                && getActivity().getSystemService("irda") != null) {
            // The service was just checked to be non-null in the condition, which initIrda needs
            // because it calls getClass on the result without checking.
            initIrda();
            // Below KitKat the flag now reflects only whether the reflective method was found, so
            // the hardware-feature check above has no effect there.
            hasIrSupport = irsendMethod != null;
        }



        // At this point irCodes is complete and one backend, or none, is set up, so onClick can
        // run.
        return rootView;
    }

    // Convert a Pronto hex code into a comma-separated list:
    // carrier frequency first, then the burst pattern
    protected String toIrPattern(String pattern) {

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList because the
        // remove calls below would otherwise throw. Splitting on a single space means a double
        // space yields an empty word that parseInt rejects.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern
                .split(" ")));

        // The first word is discarded without being read.
        list.remove(0);

        // The second word is read as hex; for example "0064" gives 100.
        int freq = Integer.parseInt(list.remove(0), 16);
        list.remove(0); // NumPairs (first)
        list.remove(0); // NumPairs (second)

        // After the four header words are removed, every remaining word is a duration and is
        // rewritten in place. A code with fewer than four words throws IndexOutOfBoundsException
        // at the removes above.
        for (int i = 0; i < list.size(); i++) {

            int val;

            // Values are handled three ways. On KitKat before 4.4.3 the hex value is kept, so
            // "0010" becomes "16". Below KitKat on non-HTC devices it is kept too. Everywhere else
            // it is multiplied by 26, so "0010" becomes "416".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                // RELEASE is compared as a string, lexicographically, so "4.4.2" takes this branch
                // and "4.4.4" does not.
                val = Integer.parseInt(list.get(i), 16);

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                    && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Older non-HTC devices get the plain decimal value
                val = Integer.parseInt(list.get(i), 16);
            } else {
                // The branch is chosen from Build constants on each iteration, but those never
                // change, so every word of one code ends up on the same scale.
                val = Integer.parseInt(list.get(i), 16) * 26;
            }

            // Replaces the word in place, so list indices stay aligned.
            list.set(i, Integer.toString(val));

        }

        /* Factor Set to 0.241246 as know Factor */
        int factor = (int) (1000000 / (freq * 0.241246));
        // Prepended at index 0 so that it becomes the first comma field, which transmitConsumerIr
        // reads as arr[0]. With freq 100, 1000000 / 24.1246 is about 41451.3, and the int cast
        // truncates it to 41451. A zero freq divides by 0.0, and the cast of that infinity gives
        // Integer.MAX_VALUE.
        list.add(0, Integer.toString(factor));

        // Each value is followed by a comma, including the last. For "0000 0064 0002 0000 0010
        // 0020" on the multiplying branch the result is "41451,416,832,".
        String pat = "";

        for (String s : list) {
            pat += s + ",";
        }

        // sendIrReflective passes this string unchanged, trailing comma included, while
        // transmitConsumerIr splits it.
        return pat;

    }

    /**
     * Called only below KitKat and only after the "irda" service was found non-null. It fills
     * irService and, if the lookup succeeds, irsendMethod.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");// retrieve the service

        // The method is looked up on the runtime class of the returned object, since the service
        // has no compile-time type here.
        Class c = irService.getClass();// retrieve the class of the object

        Class[] paramTypes = new Class[1];// initialize the array with the size
        // of number of parameters

        paramTypes[0] = String.class; // specify the parameters
        try {
            // getMethod finds only public methods, including inherited ones, whose single
            // parameter is exactly String.
            irsendMethod = c.getMethod("write_irsend", paramTypes);// retrieve
            // the method
        } catch (NoSuchMethodException e) {
            // On failure the stack trace is printed and irsendMethod stays null; onCreateView then
            // sets hasIrSupport to false, so sends are skipped.
            e.printStackTrace();
        }// retrieve the "write_irsend" method of
        // irService object
    }

    /**
     * Stores the platform IR manager for transmitConsumerIr. It is called only when SDK_INT is at
     * least KitKat.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every registered remote button lands here. The send path is chosen again from SDK_INT on
     * each press, matching the choice onCreateView made when it set up the backend.
     */
    @Override
    public void onClick(View view) {
        // Incremented on every press in both branches, but reset only in the KitKat branch, so
        // below KitKat it only ever grows.
        clickCount = clickCount+1;



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The analytics counting below runs whether or not a code was sent, so presses on a
            // device without IR support are still counted.
            transmitConsumerIr(view);



            // Report every seventh button press
            if (clickCount == 7){
                // Reset before the event is logged; for example, presses 1 to 6 log nothing, press
                // 7 logs and sets the count to 0, and press 14 logs again.
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the local class name returned through getActivity() with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // Logged as a JOIN_GROUP event, with GROUP_ID set to the fixed
                // "Remote_Button_Clicks" string so these presses can be grouped.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged; only the reflective send is attempted.
            sendIrReflective(view);

        }
    }

}
