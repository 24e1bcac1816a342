/*
 * Shows a remote-control layout inside a ViewFlipper and sends an infrared code when one of its
 * control buttons is pressed. onCreateView loads the layout, makes the fragment the click listener
 * for 28 control buttons, and builds irCodes, which maps each of those button ids to a
 * comma-separated string produced by convertProntoCode. It then picks a send path by API level:
 * ConsumerIrManager from KitKat (19) on, and a write_irsend method found by reflection on the
 * "irda" service below it. onClick relies on irCodes, hasIrSupport and the chosen path's fields
 * being set by onCreateView. On 19 and up, every seventh click also logs a Firebase Analytics
 * event.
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

public class RemoteControlFragment10 extends Fragment implements View.OnClickListener {

    View rootView;
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    /**
     * Counts button presses for analytics. It increments on every click, but only the
     * KitKat-and-up branch of onClick resets it after logging at 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    // IR code variables

    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIr, which onCreateView calls only on API 19 and up. It stays null on
     * older devices.
     */
    ConsumerIrManager consumerIrManager;

    // Legacy IR specific variables

    Object target;
    /**
     * Stays null unless initLegacyIr finds a public write_irsend(String) method. onCreateView then
     * turns that result into hasIrSupport.
     */
    Method writeIrsend;
    /**
     * A boxed Boolean that is null until onCreateView assigns it. Both send methods unbox it, so
     * they must not run before onCreateView.
     */
    Boolean hasIrSupport;

    /**
     * Function used to transmit the IR code of the clicked button through the ConsumerIrManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // Button ids without an entry in irCodes get null here, so such clicks send nothing.
        String irValue = irCodes.get(view.getId());
        // Check to make sure the IR Value exists and that we have IR Emitters.
        if (irValue != null && hasIrSupport) {
            // Split the value at comma: the frequency first, then the pattern
            String[] pattern = irValue.split(",");

            // Convert the pattern strings into an int pattern.
            int[] intPattern = new int[pattern.length - 1];
            // String.split drops the trailing empty piece left by the final comma in
            // convertProntoCode's output. That makes pattern.length - 1 exactly the number of
            // durations. For example, "38028,4446,4446," splits into three pieces, giving a
            // two-element intPattern.
            for (int i = 0; i < intPattern.length; i++) {
                intPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }

            // Try to transmit.
            try {
                // The first element is the carrier frequency in hertz and the rest are the
                // durations. A NumberFormatException from this parseInt is a subclass of
                // IllegalArgumentException, so the catch below also handles it.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), intPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                // A rejected transmission is only logged, and the button press has no other
                // effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Function to use WriteIrsend to transmit the IR code
     */
    private void sendLegacyIr(View view) {
        // hasIrSupport is a Boolean set in onCreateView before the control buttons get their listener, so
        // the unboxing in the check below sees a value.
        String irValue = irCodes.get(view.getId());
        // Check to make sure the IR Value exists and that we have IR Emitters.
        if (irValue != null && hasIrSupport && writeIrsend != null) {
            // Invoked on the "irda" service object stored in target. The string still carries its
            // trailing comma.
            try {
                // The stored string is passed as it is. Below API 19 on devices other than HTC it
                // holds the decimal frequency followed by the decimal cycle counts.
                writeIrsend.invoke(target, irValue);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and the press is otherwise ignored.
                // InvocationTargetException wraps any exception thrown by write_irsend itself.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates the remote layout, wires up the buttons and loads the IR codes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view itself and the
        // fragment manager attaches it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded with the application context. The flipper then fades
        // pages in and out whenever it changes page.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets a separate listener object that receives this fragment. The IR
        // buttons below use the fragment's own onClick instead.
        flipButton.setOnClickListener(new RemoteControlFragment10ShowNextClickListener(this));

        // IR_BLASTER WORK
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //Initialization of controls.
        Button button = (Button) rootView.findViewById(R.id.mute);
        // All control buttons share this fragment as their listener. onClick tells them apart only
        // by view id, through the irCodes lookup.
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);


        button = (Button) rootView.findViewById(R.id.index);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.red);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.green);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);


        // Keys are the same view ids registered above. Each of the 28 buttons given this listener
        // has an entry. The codes are converted once, here, and convertProntoCode applies the
        // device checks, so the stored strings already match the send path chosen below.
        irCodes = new SparseArray<>();
        //POWER
        irCodes.put(R.id.powerOnOff, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        //MUTE
        irCodes.put(R.id.mute, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //AV
        irCodes.put(R.id.buttonAV, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //0
        irCodes.put(R.id.button0, convertProntoCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AA 00AA 0015 0040 0015 0E44"));

        //1
        irCodes.put(R.id.button1, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        //2
        irCodes.put(R.id.button2, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //3
        irCodes.put(R.id.button3, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //4
        irCodes.put(R.id.button4, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //5
        irCodes.put(R.id.button5, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //6
        irCodes.put(R.id.button6, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        //7
        irCodes.put(R.id.button7, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        //8
        irCodes.put(R.id.button8, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //9
        irCodes.put(R.id.button9, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        //Index
        irCodes.put(R.id.index, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //CH LIST
        irCodes.put(R.id.Ch_list, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //Ok Up
        irCodes.put(R.id.Ok_Up, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        //VOLUME_UP
        irCodes.put(R.id.volume_UP, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        //VOLUME_DOWN
        irCodes.put(R.id.volume_DOWN, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //CHANNEL_UP
        irCodes.put(R.id.channel_UP, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));

        //CHANNEL_DOWN
        irCodes.put(R.id.channel_DOWN, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //OK_RIGHT
        irCodes.put(R.id.Ok_right, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //OK_LEFT
        irCodes.put(R.id.Ok_left, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        //OK
        irCodes.put(R.id.Ok, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        //OK_DOWN
        irCodes.put(R.id.OK_Down, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        //MENU_FULL
        irCodes.put(R.id.menu_full, convertProntoCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        //RED
        irCodes.put(R.id.red, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //GREEN
        irCodes.put(R.id.green, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));

        //BLUE
        irCodes.put(R.id.blue, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));

        //YELLOW

        irCodes.put(R.id.yellow, convertProntoCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E42"));


        // IR_WORK
        // Check our sdk version and call proper method based on that
        int sdk = Build.VERSION.SDK_INT;
        // API 19 and up always fetch the ConsumerIrManager, even without the feature, and the send
        // path checks hasIrSupport before using it. Older versions set up the legacy path only
        // when the "irda" service exists, and hasIrSupport then says whether writeIrsend was found.
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager. Whether it is used is still decided by hasIrSupport, which
            // was set from the system feature above.
            initConsumerIr();
        } else if (sdk < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            // If initLegacyIr could not find write_irsend, this makes hasIrSupport false, so
            // sendLegacyIr sends nothing.
            hasIrSupport = writeIrsend != null;
        }

        // The returned view holds every listener set above, and irCodes is already filled.
        return rootView;
    }

    /**
     * Function used to convert a Pronto Hex code to a IR Code for transmission.
     * The result is the frequency followed by the pattern, each value followed by a comma.
     */
    protected String convertProntoCode(String prontoCode) {
        // A local variable named String holds the text being built. Java still reads String as the
        // class name where a type is expected, as in the loop below.
        String String;
        // Reused for each converted duration and then for the computed carrier frequency.
        int irFrequency;

        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException. Copying it into an ArrayList allows the removals below.
        // The split uses single spaces, so the input must use exactly one space between words.
        List<String> lProntoCodes = new ArrayList<>(Arrays.asList(prontoCode.split(" ")));
        // Drops the leading word without reading it.
        lProntoCodes.remove(0);

        // The second word is parsed as hexadecimal and kept for the frequency calculation after
        // the loop. For example, 006D gives 109.
        int frequency = Integer.parseInt(lProntoCodes.remove(0), 16);
        // The next two words are dropped without being read. Every word after them is treated as a
        // duration and converted, whatever those two words contain.
        lProntoCodes.remove(0);
        lProntoCodes.remove(0);

        // Converts the list in place, so after the loop it holds decimal strings in their original
        // order.
        for (int ii = 0; ii < lProntoCodes.size(); ++ii) {
            // Every duration is converted to decimal. On 19 before 4.4.3 each Pronto word is kept
            // as its count of carrier cycles, so 0015 becomes 21. This test comes first, so an HTC
            // device on 19 before 4.4.3 also gets raw cycle counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irFrequency = Integer.parseInt(lProntoCodes.get(ii), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, and on HTC devices below 19, each count is multiplied by a
                // fixed 26. For example, 0015 gives 21 * 26 = 546 and 00AB gives 171 * 26 = 4446.
                // The factor does not follow the frequency word; for 006D the carrier period works
                // out to about 26.3 microseconds.
                irFrequency = Integer.parseInt(lProntoCodes.get(ii), 16) * 26;
            } else {
                // On every other device each word is kept as its count of carrier cycles in
                // decimal, as on 19 before 4.4.3, so 0015 becomes 21.
                irFrequency = Integer.parseInt(lProntoCodes.get(ii), 16);
            }
            // Each hex word is replaced by its decimal text.
            lProntoCodes.set(ii, Integer.toString(irFrequency));
        }
        // The double arithmetic result is truncated by the cast. For 006D, 109 * 0.241246 =
        // 26.295814, and 1000000 divided by that is 38028.87, which gives 38028. For 006C, the
        // result is 38380.
        irFrequency = (int) (1000000 / (frequency * 0.241246));
        // Putting the frequency at index 0 gives the frequency-first layout that
        // transmitConsumerIr expects.
        lProntoCodes.add(0, Integer.toString(irFrequency));

        String = "";
        // Every value, including the last, is followed by a comma. From 4.4.3 on, the power code
        // therefore begins "38028,4446,4446,546,546,".
        for (String digit : lProntoCodes) {
            String += digit + ",";
        }
        return String;
    }

    /**
     * Function used to get access to the WriteIrsend command.
     */
    public void initLegacyIr() {
        // Grab a reference to the class that holds the irda service
        target = getActivity().getSystemService("irda");
        // onCreateView calls this only below KitKat and only when the "irda" service was found.
        Class<?> irdaClass = target.getClass();
        // Get a reference to the writeIrsend method that takes a string
        Class[] paramStringArgs = new Class[1];
        // getMethod searches only public methods whose parameter types match this array, so it
        // needs exactly one String parameter.
        paramStringArgs[0] = String.class;
        try {
            // The method is looked up by the exact name write_irsend on the runtime class of the
            // service object.
            writeIrsend = irdaClass.getMethod("write_irsend", paramStringArgs);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsend stays null, and onCreateView then sets hasIrSupport to false.
            e.printStackTrace();
        }
    }

    /**
     * This method call the global consumer IR manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stored for transmitConsumerIr. The fragment must be attached for getActivity to return
        // the activity.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * This method runs when any of our control buttons are clicked.
     * It sends the IR code of the clicked button.
     */
    @Override
    public void onClick(View view) {
        // Count the clicks for analytics.
        clickCount += 1;
        // The SDK level is read again on each click, so the send path always matches the one
        // onCreateView set up.
        int sdk = Build.VERSION.SDK_INT;
        // On API 19+ (version 4.4) use Consumer IR, otherwise use the legacy irda service
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            // Sends before the analytics check, so logging never delays the transmission.
            transmitConsumerIr(view);
            //FireBase Analytics
            if(clickCount ==7) {
                // The count restarts here, so an event goes out on the 7th, 14th, 21st and later
                // presses. It counts every click, even when nothing is transmitted.
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_RC" appended.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (sdk < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the click is counted but no analytics event is logged, because only the
            // branch above resets and reports clickCount.
            sendLegacyIr(view);
        }
    }
}
