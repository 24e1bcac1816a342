/*
 * Turns button presses on a TV remote screen into infrared transmissions. onCreateView inflates
 * the flipper layout and sends every key button's clicks to onClick. It also builds irCodes, which
 * maps each button's view id to a comma-separated string that convertIrCode makes from a
 * Pronto-style hex code. On API 19 and above, onClick splits that string into a leading number and
 * an int pulse array and sends them through ConsumerIrManager. Below 19 it hands the whole string
 * by reflection to a write_irsend method on the "irda" system service. hasIrEmitter, irCodes and
 * the service handles are filled in onCreateView, so it must run before any click, and every
 * seventh click on the newer path also logs an analytics event.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the single click listener for all key buttons. Its state lives in fields that
 * onCreateView sets up, so both send methods depend on that method having run.
 */
public class RemoteControlFragment87 extends Fragment implements View.OnClickListener {


    /**
     * Inflated layout, kept so the buttons can be found by id.
     */
    View rootView;
    /**
     * Flipper whose child views switch with the two fade animations below; flipButton's listener
     * is built with this fragment.
     */
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeOutAnimation, fadeInAnimation;


    //////////////// IRDA Init ////////////////////////////

    Boolean hasIrEmitter;

    /**
     * Object returned by getSystemService("irda") below API 19. It is typed as Object because its
     * method is reached only through writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String). It is null when the lookup failed or never ran, and
     * sendWithIrda then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Keyed by button view id. Each value is convertIrCode output: a leading number derived from
     * the frequency word, then the converted durations, each followed by a comma.
     */
    SparseArray<String> irCodes;

    /**
     * Set only by initConsumerIr on API 19 and above. transmitIr calls it directly, so it must be
     * set whenever hasIrEmitter is true on that path.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; it is reset to 0 in onCreateView and after each
     * event.
     */
    int clickCount;
    /**
     * Looks up the string for the clicked view and passes it unchanged, trailing comma included,
     * to write_irsend on the irda service. Nothing is sent for a view without a code, when
     * hasIrEmitter is false, or when the reflection lookup failed. Reflection failures and
     * exceptions thrown inside write_irsend are printed and swallowed, so a failed send gives the
     * user no sign.
     */
    private void sendWithIrda(View v){
        String pattern = irCodes.get(v.getId());

        // hasIrEmitter is a Boolean and is unboxed here; onCreateView always assigns it, which is
        // one more reason it must run before any click.
        if(pattern != null && hasIrEmitter && writeIrsendMethod != null){
            try {
                // invoke wraps any exception thrown by write_irsend itself in
                // InvocationTargetException, which is caught below.
                writeIrsendMethod.invoke(irdaService, pattern);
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
     * Splits the stored string on commas: field 0 becomes the first argument to transmit, and the
     * remaining fields become the int pattern. Example: "41451,546,1638," splits into three items,
     * because split drops the trailing empty string, so vlen is 2 and patarr is {546, 1638}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
        String pattern = irCodes.get(v.getId());

        if(pattern != null && hasIrEmitter){
            // The -1 leaves out the leading field; the pattern therefore starts at index 1 of the
            // split array, hence the i+1 below.
            int vlen = pattern.split(",").length -1;
            int[] patarr = new int[vlen];
            String[] patstrarr = pattern.split(",");
            for(int i=0; i < patarr.length; i++){
                patarr[i] = Integer.parseInt(patstrarr[i+1]);
                // Logs every pattern value under tag PATTERN on every click.
                Log.d("PATTERN",patstrarr[i+1]);
            }


            try {

                // A bad number in field 0 throws NumberFormatException, an
                // IllegalArgumentException, and is caught here with the transmit error. The
                // parseInt calls in the loop above run outside this try.
                consumerIrManager.transmit(Integer.parseInt(patstrarr[0]), patarr);
                Log.d("FREQ",patstrarr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the screen and the send state in one pass: views and animations first, then the
     * emitter check, listeners, the code table and finally the platform IR handle. Because
     * clickCount, irCodes and hasIrEmitter are reassigned here, recreating the view resets them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The analytics instance is used only on the API 19+ branch of onClick.
        analytics=FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context and set on the flipper, so each
        // child switch fades the old view out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button goes to a FlipperCycleClickListener built with this fragment, not to
        // onClick, and it has no entry in irCodes.
        flipButton.setOnClickListener(new FlipperCycleClickListener(this));
        // This flag gates both send methods, so a device without an emitter never transmits.
        // Below 19 it is set again from the IRDA setup.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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

        // Every button registered above gets an entry here, so the null checks in the send methods
        // matter only for other views. The codes are converted again on each view creation, under
        // the current device's version rules in convertIrCode.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,convertIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 04D7"));
        irCodes.put(R.id.mute,convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.buttonAV,convertIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 04D7"));
        irCodes.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.red, convertIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 04D7"));
        irCodes.put(R.id.green, convertIrCode("0000 006D 0000 0024 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0155 0055 0015 04D7"));
        irCodes.put(R.id.blue, convertIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 04D7"));
        irCodes.put(R.id.yellow, convertIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 04D7"));
        // On API 19 and above, the ConsumerIrManager path is used and the feature-check result
        // stands. Below 19, the irda path is tried only if that service exists. Otherwise
        // hasIrEmitter keeps the feature-check value and neither handle is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();

        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){ initIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }
        // By this point every key button has its listener and its code.
        return rootView;
    }


    /**
     * Turns a space-separated hex code into the string stored in irCodes. The first word is
     * dropped, the second is parsed as the hex frequency, the third and fourth are dropped, and
     * every remaining word becomes a decimal string, scaled on some devices. Malformed input
     * throws: fewer than four words make remove(0) throw IndexOutOfBoundsException, and a non-hex
     * word makes parseInt throw NumberFormatException.
     */
    protected String convertIrCode(String irCode) {
        // this converts a pronto format IR code string to
        // a carrier frequency followed by pulse lengths separated by commas...

        // there is no error checking for simplicity, so for
        // good ir codes only...

        String[] numbers = irCode.split(" ");

        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on remove.
        ArrayList<String> numberList = new ArrayList<String>(Arrays.asList(numbers));
        // Drops the leading word without reading it.
        numberList.remove(0);

        // get the frequency, convert from hex...
        int frequency = Integer.parseInt(numberList.remove(0), 16);

        // skip the two burst pair counts
        numberList.remove(0);
        numberList.remove(0);

        // convert from hex strings to decimal strings; unscaled before 4.4.3 except on HTC devices
        for(int i=0; i<numberList.size(); i++) {
            // On KitKat before 4.4.3 the values become decimal carrier-cycle counts. From 4.4.3 on,
            // or on any HTC device, they are multiplied by a fixed 26 to give microseconds, for
            // example 0x0015 = 21 becomes 546 and 0x003F = 63 becomes 1638. The 26 does not depend
            // on the parsed frequency. Below KitKat on other devices the words become decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // The string comparison is lexicographic: "4.4.2" sorts below "4.4.3", and so does
                // "4.4" as a shorter prefix, while "4.4.4" does not.
                numberList.set(i, Integer.toString(Integer.parseInt(numberList.get(i), 16)));
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // Four hex digits are at most 65535, and 65535 times 26 is 1703910, well inside
                // int range.
                numberList.set(i, Integer.toString(Integer.parseInt(numberList.get(i), 16)*26));
            }else{
                numberList.set(i, Integer.toString(Integer.parseInt(numberList.get(i), 16)));
            }

        }


        // Example: a frequency word of 0064 (100) gives 1000000 / 24.1246, about 41451.46. A
        // frequency word of zero divides by 0.0, which gives Infinity, and the int cast below
        // turns that into 2147483647.
        double frequencyPeriodInMicroseconds = 1000000.0/(frequency * 0.241246);

        // store the generated IR code as a comma separated list...
        StringBuilder message = new StringBuilder();

        // The cast truncates toward zero, so 41451.46 becomes "41451". Index 0 puts it ahead of
        // the durations, where transmitIr reads it as the carrier frequency.
        numberList.add(0,Integer.toString((int) frequencyPeriodInMicroseconds));

        for (String s : numberList){
            // A comma follows every field, including the last. transmitIr's split drops that
            // trailing empty piece, while sendWithIrda passes the string with it.
            message.append(s+",");
        }
        return  message.toString();
    }


    /**
     * Called only below KitKat and only when the irda service exists. It looks up
     * write_irsend(String) by reflection. If that method is missing, the stack trace is printed
     * and writeIrsendMethod stays null.
     */
    public void initIrdaService() {

        // The service is fetched again here. The code assumes it is non-null, which holds because
        // onCreateView checks before calling.
        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is exactly String.
            writeIrsendMethod =	irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the platform IR manager by CONSUMER_IR_SERVICE; onCreateView calls this on API 19
     * and above only.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) (getActivity().getSystemService(Context.CONSUMER_IR_SERVICE));
    }



    /**
     * Counts each click, then sends by the platform path on API 19 and above or by the reflection
     * path below. Only the newer path checks the count: each seventh click logs a JOIN_GROUP event
     * and restarts it, while below 19 the count just grows.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Sending comes before the count check, so clicks whose send is skipped or fails still
            // count toward the event.
            transmitIr(view);
            if(clickCount==7){
                clickCount=0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // item_id is the hosting activity's class name relative to its package, with "_RC"
                // appended.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged.
            sendWithIrda(view);
        }

    }
}
