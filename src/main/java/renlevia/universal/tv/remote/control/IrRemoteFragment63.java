/*
 * A TV remote screen that turns each button's hex IR code into a comma-separated pattern string
 * and sends it on click. onCreateView inflates a flipper layout, registers this fragment as the
 * click listener for the remote buttons and fills patternMap by running every code through
 * buildPattern. It then prepares one transmit path: ConsumerIrManager on API 19 and above, or a
 * reflective "write_irsend" call on the "irda" service below that. onClick looks up the clicked
 * view's pattern and sends it through the matching path, so onCreateView must run before any
 * click. Clicks are also counted for analytics.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as the click listener for every remote button, while the flip button gets its own
 * listener; hasIrSupport and patternMap are shared by both send paths.
 */
public class IrRemoteFragment63 extends Fragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView and used only there to find child views.
     */
    View rootView;

    /**
     * Set only on API 19 and above, in initConsumerIr; transmitIr reads it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed Boolean, null until onCreateView assigns it; the send methods unbox it, so they rely
     * on onCreateView having run first. It can also be cleared later by initIrdaReflection.
     */
    Boolean hasIrSupport;

    /**
     * The object returned for the "irda" system service, set only below API 19 when that service
     * exists; it is the receiver for writeIrsendMethod.
     */
    Object irService;
    /**
     * Resolved by name in initIrdaReflection; it stays null if the lookup fails, and hasIrSupport
     * is then false, which keeps sendIrByReflection from invoking it.
     */
    Method writeIrsendMethod;

    /**
     * Maps a button's view ID to its converted pattern string, "frequency,duration,duration,...,".
     * IDs without an entry return null, and the send methods treat that as nothing to send.
     */
    SparseArray<String> patternMap;

    ViewFlipper viewFlipper;
    Button flipButton;
    Animation inAnimation;
    Animation outAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks since the view was created; onClick resets it when it reaches
     * seven on the API 19+ path.
     */
    int clickCount;

    /**
     * Pre-API-19 path: passes the whole pattern string, frequency first and trailing comma
     * included, as the single String argument of write_irsend.
     */
    private void sendIrByReflection(View view) {

        //Lookup the current button here
        String pattern = patternMap.get(view.getId());

        //Send the pattern if available
        if (pattern != null && hasIrSupport) {
            try {
                // Failures of any kind are only printed, so a failed send leaves no other trace.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                // Thrown if the reflected method rejects the receiver or the argument type.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps any exception thrown inside write_irsend itself.
                e.printStackTrace();
            }
        }
    }
    /**
     * API 19+ path: splits the stored string back into the carrier frequency and an int array of
     * durations for ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitIr(View view) {

        //Lookup the current button here
        String pattern = patternMap.get(view.getId());

        //Send the pattern if available
        if (pattern != null && hasIrSupport) {
            // The pattern ends with a comma, but String.split drops trailing empty strings.
            // "38028,8892,4446," therefore gives three elements, not four.
            String[] patternString = pattern.split(",");
            // One slot fewer than the split result, because element 0 is the frequency rather than
            // a duration.
            int[] patternInt = new int[patternString.length - 1];
            for (int i = 0; i < patternInt.length; i++) {
                // Shifts by one to skip the frequency. A non-numeric piece would throw
                // NumberFormatException here, outside the try block below.
                patternInt[i] = Integer.parseInt(patternString[i + 1]);
                Log.d("PATTERN", patternString[i + 1]);
            }
            try {
                // NumberFormatException from parsing the frequency is an IllegalArgumentException,
                // so it is caught by the handler below along with argument errors from transmit.
                consumerIrManager.transmit(Integer.parseInt(patternString[0]), patternInt);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", patternString[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The analytics instance used in onClick for the every-seventh-click event.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts each time the view is recreated.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and set on the flipper, so
        // page changes cross-fade.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Flip-button clicks go to a separate listener built with this fragment, so they never
        // reach onClick and are not counted.
        flipButton.setOnClickListener(new FlipperNextClickListener18(this));

        //Check for consumer IR support, or below 19 for the irda service
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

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

        //Init the patternMap
        patternMap = new SparseArray<>();
        // Each code is converted once, here, using the running device's API level, release and
        // manufacturer, so the stored string already carries the final units. The literal pieces
        // join with exactly one space between tokens; a doubled space would give an empty token
        // and a NumberFormatException in buildPattern. Worked number: the second token "006D" is
        // 109, so the stored frequency is (int)(1000000 / (109 * 0.241246)) = (int)38028.87 =
        // 38028.
        patternMap.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016" +

                " 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016" +
                " 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 003F 0016 06F4 0156 0055 0016 06F4"));

        patternMap.put(R.id.mute, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016" +
                " 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F4 0157 0055 0015 06F4"));



        patternMap.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015" +
                " 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F4 0157 0055 0015 06F4"));

        // Codes with second token "006E" (110) store a frequency of (int)(1000000 / 26.53706) =
        // 37683 instead.
        patternMap.put(R.id.button1, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015" +
                " 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0040 0015 0040 0015 0040 0015 06ED 0154 0055 0016 0E34"));

        patternMap.put(R.id.button2, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015" +
                " 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015" +
                " 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F" +
                " 0016 003F 0016 003F 0016 003F 0016 06EF 0155 0055 0015 0E3B"));

        patternMap.put(R.id.button3, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 06EF 0156 0054 0016 06EF"));

        patternMap.put(R.id.button4, buildPattern("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 06EE 0154 0055 0016 06EE"));

        patternMap.put(R.id.button5, buildPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 06EE 0154 0055 0015 0E38"));

        patternMap.put(R.id.button6, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016" +
                " 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 06EF 0155 0055 0015 0E3A"));

        patternMap.put(R.id.button7, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0016 0E3E"));

        patternMap.put(R.id.button8, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0040 0015 0040 0015 0040 0015 06EF 0155 0055 0015 06EF"));

        patternMap.put(R.id.button9, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0040 0015 0040 0015 0040 0015 06F0 0156 0055 0015 06F0"));

        patternMap.put(R.id.index, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040" +
                " 0015 0040 0015 0040 0015 0015 0016 003F 0016 06F4 0155 0055 0016 06F4"));


        patternMap.put(R.id.Ch_list, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015" +
                " 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015" +
                " 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 06F0 0155 0055 0016 0E3C"));


        patternMap.put(R.id.volume_UP, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F" +
                " 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016" +
                " 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0016 06F0"));

        patternMap.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016" +
                " 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016" +
                " 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F3 0155 0055 0016 06F3"));
        patternMap.put(R.id.channel_UP, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015" +
                " 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 06EF 0155" +
                " 0055 0016 0E3B"));

        patternMap.put(R.id.channel_DOWN, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015" +
                " 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0015" +
                " 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 06EF 0156 0055 0016 06EF"));
        patternMap.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015" +
                " 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0040 0015 0015 0016 003F 0016 06F3 0156 0054 0016 06F3"));
        patternMap.put(R.id.Ok, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015" +
                " 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F" +
                " 0016 003F 0016 003F 0016 06F1 0155 0055 0015 0E3C"));

        patternMap.put(R.id.Ok_left, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                " 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015" +
                " 0040 0015 003F 0016 003F 0016 06F0 0156 0055 0015 06F0"));

        patternMap.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015" +
                " 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015" +
                " 0016 003F 0016 003F 0016 003F 0016 06F2 0155 0055 0015 0E42"));

        patternMap.put(R.id.Ok_Up, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015" +
                " 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0015 06F3 0155 0055 0016 0E3E"));

        patternMap.put(R.id.OK_Down, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0015 0E3C"));

        patternMap.put(R.id.red,  buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015" +
                " 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015" +
                " 0015 0016 003F 0016 003F 0016 003F 0016 06F4 0156 0055 0015 06F4"));

        patternMap.put(R.id.green,  buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016" +
                " 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 06F1 0156 0055 0015 06F1"));

        patternMap.put(R.id.blue,  buildPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016" +
                " 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0016 06F1"));

        patternMap.put(R.id.yellow, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015" +
                " 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0016 06F1"));


        //Determine which API needs to be used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the manager is fetched whatever hasIrSupport says; the send path
            // still checks hasIrSupport before using it. Below 19, reflection runs only when the
            // "irda" service was found, because initIrdaReflection dereferences that service
            // object.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            //Use reflection here
            initIrdaReflection();
        }

        return rootView;
    }

    /**
     * Input must be space-separated hex tokens, at least four of them. The first four are consumed
     * as header fields and only the second is used. An input with fewer than four tokens throws
     * IndexOutOfBoundsException. Returns the decimal frequency followed by each converted
     * duration, every value followed by a comma.
     */
    protected String buildPattern(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException.
        List<String> patternList = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        // Parsed as hex from the second token, e.g. "006E" gives 110.
        int frequency;

        //First item is not used
        patternList.remove(0);
        //Decode frequency
        frequency = Integer.parseInt(patternList.remove(0), 16);
        //Drop the length of the pattern
        patternList.remove(0);
        //And drop this one
        patternList.remove(0);

        //Convert values to decimal and calculate uSec when necessary
        for (int i = 0; i < patternList.size(); i++) {
            // On API 19 before 4.4.3 the durations are only rewritten from hex to decimal and stay
            // in carrier cycles, e.g. 0x0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check compares strings character by character, so "4.4.2" sorts
                // before "4.4.3".
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
            //Multiply by 26 to turn carrier cycles into microseconds
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Both branches here compute the same value. The first duration token "0156" (342)
                // becomes 342 * 26 = 8892.
                if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
                }
                else {
                    patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
                }
            }
            //Older devices convert to microseconds on HTC, others only to decimal cycles
            else if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Below API 19, "0156" becomes 8892 on HTC devices and stays 342 elsewhere.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }
            else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }
        //Calculate and insert frequency
        patternList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        //Convert to comma-separated string
        String pattern = "";
        // Index 0 now holds the decimal frequency inserted just above, so it is written first. For
        // the power code the result begins "38028,8892,".
        for(String hex : patternList) {
            // Appends a comma after every value, including the last; transmitIr relies on
            // String.split to discard the resulting empty tail.
            pattern += hex + ",";
        }

        // An empty token list cannot reach this point, because the header removals would already
        // have thrown.
        return pattern;
    }
    /**
     * Runs only below API 19 with the "irda" service present. It resolves a public
     * one-String-argument method named "write_irsend" on the service's runtime class.
     */
    public void initIrdaReflection() {
        //Get the IR service
        irService = getActivity().getSystemService("irda");
        //Method reference
        Class irClass = irService.getClass();
        //Use the 'write_irsend' method to send the IR pattern
        Class partypes[] = new Class[1];
        // The signature looked up is write_irsend(String).
        partypes[0] = String.class;
        try {
            // getMethod only finds public methods, including inherited ones.
            writeIrsendMethod = irClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // Clearing support makes sendIrByReflection skip every later click instead of invoking
            // a null Method.
            hasIrSupport = false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The result is stored for transmitIr. It is called on API 19 and above whether or not the
        // device reported IR hardware.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    @Override
    public void onClick(View v) {
        // Incremented on every remote-button click, on both paths and for buttons with no pattern
        // alike. It is reset only in the API 19+ branch.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sends the pattern first; the analytics logic below runs whether or not anything was
            // transmitted.
            transmitIr(v);
            // Fires on the 7th, 14th, 21st click and so on since the view was created, because the
            // counter returns to zero each time.
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item ID is the hosting activity's local class name with "_RC" appended, e.g.
                // "MainActivity_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                // Logged as the standard "join_group" event, with the group and item parameters
                // set above.
                analytics.logEvent("join_group",bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 clicks are sent through reflection and never logged to analytics.
            sendIrByReflection(v);
        }
    }
}
