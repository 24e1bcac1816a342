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
 * A remote control fragment that sends IR codes for its buttons.
 */
public class RemoteFragment14 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Devices below API 19 are driven through a manufacturer-specific service called 'irda'.
     */

    /**
     * STORAGE OF IR CODES
     * We're storing the ir codes in a SparseArray who's keys will be resource ids
     */
    SparseArray<String> irCodes;

    /**
     * First we need to instantiate and access an instance of our services
     * @IRDA IRDA is on the irdaService
     * @API19 API19 is on the consumerIrManager
     */
    Object irdaService;
    /**
     * Set only by initConsumerIr, which onCreateView calls only when SDK_INT is 19 or above.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * The write_irsend method of the irda service, looked up by reflection
     */
    Method writeIrsendMethod;

    /**
     * Check to make sure the device supports IR in the first place, so we know whether to
     * even send ir!
     */
    Boolean hasIrEmitter;

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts presses routed to onClick. The flipper button has its own listener and is not
     * counted. Reset to 0 in onCreateView and after each analytics event.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    private void sendViaIrda(View view) {
        /**
         * This method takes in a view and sends the correct ir code for its id (if it exists)
         */
        String code = irCodes.get(view.getId());

        // A view with no entry in irCodes sends nothing. Every button given this listener in onCreateView
        // has an entry.
        if (code != null) {
            /**
             * We need to check if the hasIrEmitter is true which is set in the
             * onCreateView method
             */
            if (hasIrEmitter && writeIrsendMethod != null) {
                /**
                 * Many try/catch clauses are required for robust ir sending, we need to try to invoke
                 * the method on the irdaService, and catch the exceptions accordingly
                 */
                try {
                    // The code string is passed as the single String argument that initIrdaSender
                    // looked up. Below API 19 encodeIrCode writes pattern values as unscaled
                    // decimal counts unless the maker is HTC.
                    writeIrsendMethod.invoke(irdaService, code);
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
    private void transmitConsumerIr(View view) {
        /**
         * This method takes in a view and sends the correct ir code for its id (if it exists) using the
         * ConsumerIrManager
         */
        String code = irCodes.get(view.getId());

        // As in sendViaIrda, an id with no stored code is ignored.
        if (code != null) {
            // We need to check if hasEmitter is true, waste not want not!
            if (hasIrEmitter) {
                // Split the stored code on commas: the first entry is the frequency,
                // the rest is the pattern

                String[] pattern = code.split(",");
                // Pre-incremented before each read, so the loop reads pattern[1] through
                // pattern[length - 1] and skips the frequency at pattern[0].
                int countFreq = 0;
                // Every entry after the frequency becomes the pattern. The stored string ends with
                // a comma, but String.split drops trailing empty strings, so no empty entry
                // reaches parseInt. For "38028,546,546," this gives 3 entries and a pattern of
                // length 2.
                int[] pattern2 = new int[pattern.length - 1];
                for (int i = 0; i < pattern2.length; i++) {
                    // Entries must be decimal. encodeIrCode converts them on API 19 and up, the
                    // only versions that call this method.
                    pattern2[i] = Integer.parseInt(pattern[++countFreq]);
                    Log.d("PATTERN", pattern[countFreq]);
                }


                /**
                 * We use try/catch blocks in case the transmit call rejects the pattern
                 */
                try {
                    // If transmit rejects the frequency or pattern with an
                    // IllegalArgumentException, it is printed and that press sends nothing.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), pattern2);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }


            }
        }
    }


    /**
     * Lifecycle methods are next
     */


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());

        // Each new view starts the analytics press count over.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // The flipper fades the new child in and the old child out on each flip.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The flipper button gets its own listener, so its presses never reach onClick, send IR or
        // add to clickCount.
        flipperButton.setOnClickListener(new RemoteFragment14FlipListener(this));

        // Here we check for the presence of an IrEmitter
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // We need to assign the onClickListener of our Activity to all Buttons whom we want functionality to

        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Keys are the same view ids the buttons above were given. A button added there needs a
        // matching put here, or its presses are ignored. The map is rebuilt, and encodeIrCode run
        // again, each time the view is created.
        irCodes = new SparseArray<>();

        irCodes.put(R.id.powerOnOff, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.buttonAV, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button1, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button2, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button3, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button4, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button5, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button6, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button7, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button8, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button9, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button0, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.index, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ch_list, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volume_UP, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.channel_UP, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
        irCodes.put(R.id.menu_full, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_left, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok_right, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok_Up, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
        irCodes.put(R.id.OK_Down, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irCodes.put(R.id.red, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.green, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irCodes.put(R.id.blue, encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4D"));
        irCodes.put(R.id.yellow, encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        /**
         * For initialising the relevant services we need to check the version
         * @IRDA The IRDA service is used below API 19
         * @API19 The ConsumerIrManager is used from API 19
         */

        int version = Build.VERSION.SDK_INT;
        // From API 19 the ConsumerIrManager is fetched whether or not hasIrEmitter is true, and
        // transmitConsumerIr checks the flag at send time. Below 19 the irda lookup happens only
        // when the service exists, and the flag then says whether write_irsend was found.
        if(version >= 19) { initConsumerIr(); }
        else if (version < 19 && getActivity().getSystemService("irda") != null) { initIrdaSender(); hasIrEmitter = writeIrsendMethod != null; }

        return rootView;
    }

    /**
     * Storing the IRCodes
     * We need these methods to transform the ircodes
     */

    protected String encodeIrCode(String codeFromService) {
        /**
         * This method takes a space-separated hex IR code and converts it into the
         * comma-separated frequency and pattern string used by sendViaIrda and
         * transmitConsumerIr. The conversion of the values depends on the version check.
         */
        List<String> list = new ArrayList<String>(Arrays.asList(codeFromService.split(" ")));

        list.remove(0); // Drop the leading format word
        // The next word is the frequency code, read as hex
        int frequency = Integer.parseInt(list.remove(0), 16);
        // Two more header words are discarded unread. Everything left after this is treated as
        // pattern values.
        list.remove(0);
        list.remove(0);


       // We now convert the pattern values which remain in the list
        for (int i = 0; i < list.size(); i++) {
            // Only SDK_INT and MANUFACTURER decide the branch, so every code built on one device
            // is converted the same way.
            int newValue;
            // API 19 before 4.4.3 takes the hex value as is; later API 19+ and HTC devices take it
            // multiplied by 26; on other devices the value is taken as is too
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            newValue = Integer.parseInt(list.get(i), 16);
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            newValue = Integer.parseInt(list.get(i), 16) * 26;

            else
                newValue = Integer.parseInt(list.get(i), 16);

            // The value is written back at the same index, so list order and size never change
            // inside this loop.
            list.set(i, Integer.toString(newValue));

        }
        // Our list of patterns is formatted on, but we haven't added our frequency into them yet
       // In this convert our frequency back into a string and then add it list
        double newValue = (
                (1000000) /
                        ((double) frequency * 0.241246)
        );

        // The cast truncates toward zero, so 38028.9 is stored as "38028".
        String freqString = Integer.toString((int) newValue);
        // Inserted at index 0 because transmitConsumerIr reads pattern[0] as the frequency and
        // everything after it as the pattern.
        list.add(0, freqString);


        // A pattern (ArrayList of Strings) can now be converted in an iteration fashion into the final pattern
        String finalPattern = "";
        // Each element is followed by a comma, including the last. String.split in
        // transmitConsumerIr drops that final empty piece.
        for (String s : list) {
            finalPattern += s + ",";


        }

        return finalPattern; // This is then fed through on TransmitConsumerIr as pattern2[]



    }







    /**
     * Reached only below API 19 and only when the irda service exists.
     */
    public void initIrdaSender() {
        /**
         * Obtain Irda Service
         */

        irdaService = getActivity().getSystemService("irda"); // the service!
        final Class irdaClass = irdaService.getClass(); // the irda service class
        Class[] paramTypes = new Class[1]; // we are only passing in one param
        paramTypes[0] = String.class; // the ircode will be parsed as a string

        /**
         * try/catch clauses are required so we put the service obtained in a try/catch clause
         */
        try {
            // If no public write_irsend(String) exists, the exception is printed and
            // writeIrsendMethod stays null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @TargetApi(23)
    public void initConsumerIr () {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Finally we have the click listener
     */

    @Override
    public void onClick(View v) {
        clickCount++;
        int version = Build.VERSION.SDK_INT;
        // From API 19 every press sends first. On every 7th press counted since clickCount was
        // last reset, the analytics event is logged and the count goes back to 0. Presses 1 to 6
        // log nothing, the 7th logs, and the 14th logs again.
        if(version >= 19) { transmitConsumerIr(v); if (clickCount == 7) {
            clickCount = 0;
            Bundle interaction = new Bundle();
            interaction.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            // The item id is the getLocalClassName() result of getActivity() with "_RC" appended.
            interaction.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, interaction);
        }
        }
        else if (version < 19) { sendViaIrda(v); }

    }
    }
