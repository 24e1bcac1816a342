/*
 * Shows a remote-control layout inside a ViewFlipper and sends an infrared code when one of its
 * buttons is pressed. onCreateView inflates the layout, makes this fragment the click listener of
 * each remote button, and fills irPatterns with one comma-separated timing string per button id,
 * built by buildIrPattern. It then picks a transmit path by API level. On API 19 and later,
 * onClick calls transmitIrPattern, which parses the string into a frequency and an int array for
 * ConsumerIrManager; below 19 it calls sendIrdaCommand, which passes the string as-is to a
 * "write_irsend" method found by reflection on the "irda" system service. The fields set in
 * onCreateView are state that the click handlers read, so onCreateView must run before any click.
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is the listener for every remote button; the flipper button gets its own listener
 * object instead.
 */
public class TvRemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Maps a button view id to the string from buildIrPattern: the decimal frequency, then the
     * decimal timings, each followed by a comma. An id with no entry makes both send methods do
     * nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Assigned only on API 19 and later by initConsumerIr; below that the ConsumerIrManager path
     * is never taken, so it stays null.
     */
    ConsumerIrManager consumerIrManager;
    Boolean hasIrSupport;

    /**
     * Whatever getSystemService("irda") returns; its class is only known at runtime, so it is held
     * as Object and called through writeIrsendMethod.
     */
    Object irdaService;

    /**
     * Stays null if the reflective lookup throws NoSuchMethodException; sendIrdaCommand checks for
     * null before invoking it.
     */
    Method writeIrsendMethod;
    View rootView;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
Animation inAnimation;
Animation outAnimation;
/**
 * Counts presses handled by onClick; it is compared and reset only on the API 19+ branch, where
 * every seventh press logs an analytics event.
 */
int clickCount;
/**
 * Created in onCreateView and used only for the seven-press event in onClick.
 */
FirebaseAnalytics analytics;


         /**
          * Pre-KitKat send path: the whole stored string, commas included, becomes the single
          * String argument of write_irsend on irdaService. Nothing is sent when the id has no
          * pattern, hasIrSupport is false, or the method was not found.
          */
         private void sendIrdaCommand(View view)
    {
        String pattern = irPatterns.get(view.getId());
        if(pattern != null && hasIrSupport && writeIrsendMethod != null)
        {
            try
            {
                // Failures are printed and dropped, including exceptions thrown inside
                // write_irsend itself, which arrive wrapped in InvocationTargetException; the
                // press then simply has no effect.
                writeIrsendMethod.invoke(irdaService, pattern);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses the string built by buildIrPattern: element 0 is passed as the carrier frequency
     * and the remaining elements as the timing array for ConsumerIrManager.transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrSupport) {
            // String.split drops trailing empty strings, so the comma that buildIrPattern appends
            // after the last value gives no empty final element. Example: "41451,416,546," splits
            // into 3 items.
            String[] patternArray = pattern.split(",");
            // One shorter than the split result because element 0 is the frequency; for
            // "41451,416,546," this is {416, 546}.
            int[] intPattern = new int[patternArray.length - 1];
            for (int i = 0; i < intPattern.length; i++) {
                intPattern[i] = Integer.parseInt(patternArray[i + 1]);
                // Logs every timing on every press, so one press writes one log line per timing.
                Log.d("PATTERN", patternArray[i + 1]);
            }
            try {
                // A malformed frequency throws NumberFormatException, a subclass of
                // IllegalArgumentException, so it is caught here just like a pattern that transmit
                // rejects.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), intPattern);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment machinery adds the returned view to the
       // container itself.
       rootView=inflater.inflate(R.layout.view_flipper,container,false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created, so the count toward the seven-press event starts
        // again after the view is recreated.
        clickCount=0;

        viewFlipperButton=(Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both platform fade animations are loaded from the application context and applied to the
        // flipper for incoming and outgoing children.
        inAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        outAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // The flipper button is not routed straight to this fragment's onClick and has no entry in
        // irPatterns; its listener is built with a reference to this fragment.
        viewFlipperButton.setOnClickListener(new ShowNextClickListener7(this));



        // Must be set before any click arrives. The send methods unbox this Boolean, and it is
        // assigned here and, below API 19, again after the irda lookup.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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



        // Each of the 29 buttons registered above gets an entry below, so a lookup in the send
        // methods finds a pattern for any of them. All strings are converted once here, using the
        // device checks inside buildIrPattern at view-creation time.
        irPatterns = new SparseArray<>();

        // buildIrPattern splits on single spaces, so tokens must be separated by exactly one
        // space; every token after the first four becomes one timing value.
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));

        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));

        irPatterns.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));

        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        // These four strings have different third and fourth tokens than the ones above, but
        // buildIrPattern discards both tokens, so only the second token and the timings affect the
        // result.
        irPatterns.put(R.id.red, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));

        irPatterns.put(R.id.green, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));

        irPatterns.put(R.id.blue, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));

        irPatterns.put(R.id.yellow, buildIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        // On API 19 and later the ConsumerIrManager is fetched whether or not the feature is
        // present; the send path checks hasIrSupport instead. Below API 19 the reflective service
        // is set up only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //For KitKat and newer devices

            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null)
        {
            //For pre-KitKat devices
            initIrdaService();
            // Overrides the feature check, so on these devices whether a press sends anything
            // depends only on whether write_irsend was found.
            hasIrSupport = writeIrsendMethod != null;
        }
        // By this point every field the click handlers read is set for the running API level.
        return rootView;
    }

    /**
     * Converts a hex IR code into a comma-separated string: the frequency first,
     * followed by the pulse/space durations.
     *
     * @param pattern Raw hex IR code
     * @return IR pattern as a comma-separated string
     */
    protected String buildIrPattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove and add calls below would throw UnsupportedOperationException on it.
        List<String> patterns = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Four remove(0) calls follow: tokens 0, 2 and 3 are discarded and token 1 is parsed as
        // the frequency, so afterwards index 0 holds the first timing token.
        patterns.remove(0);//Should be "0000"
        // Assume freq is hexidecimal
        int frequency = Integer.parseInt(patterns.remove(0), 16);
        patterns.remove(0);
        patterns.remove(0);
        // Each token is replaced in place with set, so the list size does not change and every
        // timing is visited once.
        for (int i = 0; i < patterns.size(); i++) {
            int newValue;
            // The count conversion depends on the device at the moment the pattern is built. On
            // API 19 before 4.4.3 each count is only converted from hex. From 4.4.3, or on any
            // HTC device, it is also multiplied by 26, so "000A" becomes 260.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                // Build.VERSION.RELEASE is compared as a string, character by character; for
                // example "4.4.2".compareTo("4.4.3") is negative, so a 4.4.2 device takes this
                // branch and "0010" becomes 16.
                newValue = Integer.parseInt(patterns.get(i),16);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Scale each count by 26
                newValue = Integer.parseInt(patterns.get(i),16) * 26;
            }else
            {
                // On older non-HTC devices each count is also only converted from hex, so the
                // resulting string is decimal throughout.
                newValue = Integer.parseInt(patterns.get(i),16);
            }
            // The list now holds decimal strings; for example "0010" becomes "416" on a 4.4.3 or
            // later device and "16" on 4.4.2.
            patterns.set(i, Integer.toString(newValue));
        }
        // Added after the loop so the frequency is not scaled with the timings. Example: a
        // frequency token "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 =
        // 41451.46, which the int cast truncates to 41451. A frequency token of zero divides by
        // 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        patterns.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        String newPattern = "";
        for (String timing : patterns) {
            // Appends a comma after every element, the last one included, so a frequency 41451
            // with timings 416 and 546 gives "41451,416,546,".
            newPattern += timing + ",";
        }
        // The trailing comma is harmless for transmitIrPattern, because split drops the trailing
        // empty string.
        return newPattern;
    }

    /**
     * Grab the irda service to be used to send IR commands
     */
    public void initIrdaService() {
        // In this file it is called only from onCreateView, after that method has checked that
        // getSystemService("irda") returns non-null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaObjectClass = irdaService.getClass();
        Class<?>[] paramClasses = new Class<?>[1];
        paramClasses[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, and the parameter type
            // must be exactly String.
            writeIrsendMethod = irdaObjectClass.getMethod("write_irsend", paramClasses);

        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and onCreateView then sets hasIrSupport to
            // false.
            e.printStackTrace();
        }
    }

    /**
     * Grab the Consumer IR service to be used to send IR commands
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs on every API 19+ device regardless of the feature check; transmitIrPattern relies
        // on hasIrSupport to skip sending when the feature is absent.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view)
    {
        // Incremented before the version check and before any send, so it counts every press,
        // including ones that send nothing.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIrPattern(view);
            // Example: presses 1 to 6 only transmit; press 7 transmits, then resets the count and
            // logs one event, giving one event per seven presses.
            if(clickCount==7)
            {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, so
                // events from different host activities can be told apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                // Logged under the analytics library's predefined "join_group" event name, with
                // the group and item ids set above as its parameters.
                analytics.logEvent("join_group", bundle);
            }
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // Below API 19 no analytics event is logged, and clickCount keeps growing without
            // being reset.
            sendIrdaCommand(view);
        }
    }


}
