/*
 * Builds a TV remote screen as a fragment whose buttons send infrared codes. onCreateView inflates
 * a flipper layout with fade animations and makes this class the click listener for each remote
 * button. It then fills irCodes with one signal string per button id, each made by buildIrSignal
 * from a Pronto hex code, and picks an IR back end by API level: the platform ConsumerIrManager
 * from API 19, or below that a write_irsend method found by reflection on the "irda" system
 * service. onClick splits on the same API level and calls transmitIr or sendLegacyIr, which look
 * up the pressed view's string and send it. hasIrEmitter, irCodes and the chosen back end are
 * shared state that onCreateView must set before any click is handled.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
import android.widget.Toast;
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
 * Is the shared click listener for the remote buttons; the flip button alone gets a separate
 * listener built with this fragment, so its taps never reach onClick.
 */
public class RemoteControlFragment78 extends Fragment implements View.OnClickListener {

    /**
     * The inflated layout that every findViewById in onCreateView searches, returned as the
     * fragment's view.
     */
    View rootView;
    /**
     * Receives one JOIN_GROUP event per seven button clicks, and only on API 19 and up.
     */
    FirebaseAnalytics analytics;
    /**
     * Platform fade animations, set as the flipper's in and out transitions.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Counts button clicks since the last analytics event; set to 0 in onCreateView and reset
     * after the seventh click on the API 19 path.
     */
    int clickCount;

        /**
         * Set in onCreateView before any click can arrive. Both send paths unbox it, so it must not be null
         * when a button is clicked.
         */
        Boolean hasIrEmitter;
        /**
         * Maps a clicked view's id to its comma-joined signal string from buildIrSignal; an id
         * with no entry makes both send paths do nothing unless there is no emitter.
         */
        SparseArray<String> irCodes;
        /**
         * Set only on API 19 and up, by initConsumerIr; only transmitIr uses it.
         */
        ConsumerIrManager consumerIrManager;
        /**
         * The "irda" system service, set only below API 19 when that service exists; the reflected
         * method is invoked on it.
         */
        Object irService;
        /**
         * The public write_irsend(String) of the irda service class, or null if the service or
         * method is absent; below API 19 its presence decides hasIrEmitter.
         */
        Method writeIrsendMethod;


    /**
     * Sends the pressed button's whole string, frequency first, as one argument to the reflected
     * write_irsend. The three reflection failures are only printed, so a failed send gives no
     * message. Below API 19, hasIrEmitter is true only when writeIrsendMethod was found, so the
     * null check here agrees with the flag.
     */
    private void sendLegacyIr(View v) {
        String irCode = irCodes.get(v.getId());

        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Turns the stored string back into numbers for ConsumerIrManager.transmit: field 0 is the
     * carrier frequency and the rest are the on and off durations. buildIrSignal ends the string
     * with a comma, and String.split drops trailing empty strings, so pattern holds just the
     * frequency and the durations. For example "40000,546,1638," splits into three fields,
     * finalPattern becomes {546, 1638} and 40000 is the frequency.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            String[] pattern = irCode.split(",");
            // One shorter than the field count because index 0 is the frequency; the loop reads
            // pattern[i + 1] to skip it.
            int[] finalPattern = new int[pattern.length - 1];
            for (int i = 0; i < finalPattern.length; i++) {
                finalPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN",pattern[i + 1]);
            }

            try {
                // An IllegalArgumentException from transmit is caught and only printed, so the
                // press then fails without any message to the user.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), finalPattern);
                Log.d("FREQ",pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG);
            toast.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view, the button wiring, the code table and the IR back end in one pass, then
     * returns the inflated root. Listeners are attached before irCodes is filled, which works
     * because no click can reach onClick until the returned view is on screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-click analytics count each time the view is rebuilt.
        clickCount = 0;

        // The layout must contain each id looked up here and below; a missing one yields null, and
        // the next setOnClickListener or setInAnimation call throws.
        flipButton =  (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new MjFlipListener(this));


        // This must run before the setup below, which resets it below 19 from the irda lookup, and
        // before any click, which reads the flag.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each button below uses this fragment as listener; onClick tells them apart only by view
        // id, through irCodes.
        Button mute=(Button)rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff=(Button)rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV=(Button)rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0=(Button)rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1=(Button)rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2=(Button)rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3=(Button)rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4=(Button)rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5=(Button)rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6=(Button)rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7=(Button)rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8=(Button)rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9=(Button)rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index=(Button)rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_list=(Button)rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);
        Button Ok_Up=(Button)rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP=(Button)rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP=(Button)rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left=(Button)rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok=(Button)rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right=(Button)rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN=(Button)rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN=(Button)rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down=(Button)rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full=(Button)rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red=(Button)rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green=(Button)rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue=(Button)rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow=(Button)rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);



        // Conversion runs once per button here, so the device-dependent scaling in buildIrSignal
        // is fixed for the life of this view.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff,buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.index,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ch_list,buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.buttonAV,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8"));
        irCodes.put(R.id.mute,buildIrSignal("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E40"));
        irCodes.put(R.id.button1,buildIrSignal("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        irCodes.put(R.id.button2,buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E45"));
        irCodes.put(R.id.button3,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        irCodes.put(R.id.button4,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.button5,buildIrSignal("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        irCodes.put(R.id.button6,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        irCodes.put(R.id.button7,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
        irCodes.put(R.id.button8,buildIrSignal("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        irCodes.put(R.id.button9,buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.button0,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.volume_UP,buildIrSignal("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F7 0156 0055 0015 0E45"));
        irCodes.put(R.id.menu_full,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.Ok_Up,buildIrSignal("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 003F 0016 0016 0015 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
        irCodes.put(R.id.Ok_left,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ok,buildIrSignal("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        irCodes.put(R.id.Ok_right,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
        irCodes.put(R.id.volume_DOWN,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.channel_UP,buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        irCodes.put(R.id.channel_DOWN,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        irCodes.put(R.id.OK_Down,buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        irCodes.put(R.id.red,buildIrSignal("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F4 0155 0055 0015 0E39"));
        irCodes.put(R.id.green,buildIrSignal("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F7 0155 0055 0015 0E3E"));
        irCodes.put(R.id.yellow,buildIrSignal("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0055 0016 05F8"));
        irCodes.put(R.id.blue,buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        // API 19+ always gets the ConsumerIrManager, whether or not an emitter is reported. Older
        // levels only set up the reflected service when an irda service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // KitKat
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Only tests that the service exists; initIrdaService fetches it again for its own
            // use.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
            }
            // So below API 19 the toast path in sendLegacyIr is taken whenever the reflection
            // lookup failed, whatever the package manager reported.
            hasIrEmitter = writeIrsendMethod != null;
        }


        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex code into the "frequency,duration,duration,...," form
     * that transmitIr and sendLegacyIr read. Words 1, 3 and 4 are dropped, word 2 becomes the
     * frequency, and each remaining word is parsed as hex and written out in decimal, scaled or
     * not by platform. The input needs at least four words, or remove throws. A word that is not
     * hex makes Integer.parseInt throw NumberFormatException, which nothing here catches, so
     * onCreateView would fail.
     */
    protected String buildIrSignal(String str) {
        List<String> pattern = new ArrayList<String>(Arrays.asList(str.split(" ")));

        // Remove useless stuff
        pattern.remove(0);
        // Second word read as hex; for example 0068 gives 104, which feeds the frequency formula
        // below.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // The third and fourth words are removed unread, so all burst words after them are
        // converted whatever those counts hold.
        pattern.remove(0);
        pattern.remove(0);

        //Convert in microseconds
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3 each word becomes its decimal count with no scaling. This
            // branch is tested first, so it also wins for HTC devices there.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) { // KitKat
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scaled path: each hex word is multiplied by 26, for example 0015 is 21 and
                // becomes 546. It applies from API 19 on release 4.4.3 and later, on every level
                // above 19, and on HTC devices below API 19.
                pattern.set(i, Integer.toString(26 * Integer.parseInt(pattern.get(i), 16)));
            } else {
                // Other devices below API 19 get the unscaled decimal count, as in the early
                // KitKat branch.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // Convert the Pronto frequency code to hertz
        int frequencyMicrosecond = (int) (1E06 / ((double) frequency * 0.241246));

        // Set Frequency at the beginning of the "pattern"
        pattern.add(0, Integer.toString(frequencyMicrosecond));

        // Puts a comma after every field, including the last.
        String patternStr = "";
        for (String ps : pattern) {
            patternStr += ps + ",";
        }

        return patternStr;
    }

    /**
     * Fetches the "irda" service and looks up its public write_irsend(String) by reflection. It
     * needs the service to be non-null, since getClass on null throws; onCreateView calls it only
     * after checking that. When the method is missing the exception is printed and
     * writeIrsendMethod stays null, which onCreateView then turns into hasIrEmitter being false.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");
        Class classRemote = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = classRemote.getMethod("write_irsend", paramTypes );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the platform IR service by its string name "consumer_ir"; onCreateView calls this
     * only on API 19 and up, where ConsumerIrManager exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    /**
     * Handles each remote button press: counts it, then sends its code through the back end that
     * onCreateView prepared. It uses the same SDK_INT split as onCreateView, so the API 19 path
     * finds consumerIrManager set and the older path finds the reflection state.
     */
    @Override
    public void onClick(View v) {

            clickCount++;
            int sdk = android.os.Build.VERSION.SDK_INT;

            if (sdk >= 19) { //Build.VERSION_CODES.KITKAT
                transmitIr(v);
                // Every seventh click on this path logs one JOIN_GROUP event and restarts the
                // count: clicks 1 to 6 only send, and click 7 sends, logs and sets the count to 0.
                // The item id is the activity's local class name plus "_RC".
                if(clickCount == 7)
                {
                    clickCount = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                    analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
                }
            } else if (sdk < 19) {
                // Below API 19 the count still rises but is not checked or reset, so no analytics
                // event is logged there.
                sendLegacyIr(v);
            }

    }

}
