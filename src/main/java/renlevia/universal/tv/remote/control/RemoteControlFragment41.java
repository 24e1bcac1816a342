/*
 * Shows a TV remote screen in a fragment and sends an infrared pattern for each key press.
 * onCreateView inflates a view flipper layout and sets onClick as the listener on each key button.
 * It then uses buildIrPattern to turn fixed hex code strings into comma-separated
 * frequency-and-duration strings, stores them in a SparseArray keyed by button view ID, and picks
 * an IR back end by API level. On API 19 and above, onClick passes a press to sendConsumerIrCode,
 * which parses the string and transmits it through ConsumerIrManager. Below 19 it calls
 * sendIrdaCode, which hands the string unchanged to a write_irsend method found by reflection on
 * the "irda" system service. The flipper's page button and onClick share the clickCount field.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.SuppressLint;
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

@SuppressWarnings("all")
@SuppressLint("NewApi")
public class RemoteControlFragment41 extends Fragment implements View.OnClickListener{
    View rootView;
    /**
     * Maps a button's view ID to its prepared pattern string, whose first comma-separated entry is
     * the carrier frequency and whose remaining entries are durations; filled once in
     * onCreateView, and a lookup for an unmapped ID returns null.
     */
    SparseArray<String> irCodes;
    /**
     * The object returned by getSystemService("irda"), kept so sendIrdaCode can invoke
     * irsendMethod on it; only set on the pre-19 path.
     */
    Object irService;
    Method irsendMethod;
    Button button;
    /**
     * Shared by the flipper button's listener and onClick, so a key press moves the counter the
     * flipper logic reads, and a flipper press can reset it before onClick reaches its analytics
     * threshold.
     */
    int clickCount;
    ViewFlipper v_flipper;
    Animation fadeIn, fadeOut;
    /**
     * Holds the result of the consumer IR feature check, overwritten below API 19 with whether
     * write_irsend was found; both send methods read it before transmitting.
     */
    Boolean irSupported;
    /**
     * Only assigned by initConsumerIrService, which onCreateView calls on API 19 and above, the
     * same levels on which onClick uses sendConsumerIrCode.
     */
    ConsumerIrManager mCIR ;
    FirebaseAnalytics fAnalytics;

    //for Ir blaster
    private void sendIrdaCode (View v) {

            // The clicked view's ID selects the pattern, so this works only for views whose IDs
            // were put into irCodes in onCreateView.
            String irPattern =   irCodes.get(v.getId() );

            // A null here means the view has no pattern entry, and the press is silently ignored.
            if (irPattern != null) {

                // This path runs only below API 19, and irService and irsendMethod are only looked
                // up there when an "irda" service exists. The call passes the same comma-separated
                // pattern built by buildIrPattern.
                if (irSupported && irsendMethod != null) {
                    // InvocationTargetException wraps any exception thrown inside write_irsend
                    // itself; all three failures are printed and the press is dropped.
                    try {
                        //if irda blaster is present
                        irsendMethod.invoke(irService, irPattern);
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

    //for Ir blaster
    @TargetApi(23)
    private void sendConsumerIrCode (View v) {

            // Same lookup as the irda path; the string has one entry for the frequency and one for
            // each duration, all in decimal.
            String irPattern =   irCodes.get(v.getId() );

            if (irPattern != null) {

                if (irSupported) {
                    try {
                        //first entry is the frequency, the rest are pulse durations
                        String[] strPattern = irPattern.split(",");
                        // The string ends with a comma, but String.split drops trailing empty
                        // strings, so "38000,416,416," gives three parts and a pattern array of
                        // length two.
                        int[] pattern = new int[strPattern.length-1];
                        for (int p = 0 ; p < pattern.length ; p++) {
                            // Starting at index p+1 skips the frequency entry, so pattern[0]
                            // receives the first duration.
                            pattern[p] = Integer.parseInt(strPattern[p+1]);
                            Log.d("PATTERN", strPattern[p+1]);
                        }

                        // ConsumerIrManager.transmit takes the carrier frequency in hertz and an
                        // array of alternating on/off durations in microseconds.
                        mCIR.transmit(Integer.parseInt(strPattern[0]), pattern);
                        Log.d("FREQ", strPattern[0]);

                    } catch (IllegalArgumentException e) {
                        // NumberFormatException extends IllegalArgumentException, so a malformed
                        // number in the string is also caught here and the press ends without
                        // sending.
                        e.printStackTrace();
                    }

                }

            }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the layout detached; the fragment framework adds the returned view
        // to the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        fAnalytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        button = (Button) rootView.findViewById(R.id.view_flipper_button);
        v_flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The same fade pair is used for every flip, so each page change fades the new page in as
        // the old one fades out.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        v_flipper.setInAnimation(fadeIn);
        v_flipper.setOutAnimation(fadeOut);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button's background is replaced when the counter reads zero, which happens
                // on the first press and again after each reset.
                if (clickCount == 0){
                    button.setBackground(getActivity().getResources().getDrawable(R.drawable.bt_arrow));
                }

                // Starting from zero, a press steps back twice (the counter becomes 1, so the
                // second showPrevious runs); the next press steps back once, the counter becomes 2
                // and is reset to 0, and the cycle repeats.
                v_flipper.showPrevious();

                clickCount++;

                if(clickCount == 1){
                    v_flipper.showPrevious();
                }

                else{
                    // Any other value, including one left high by key presses in onClick, also
                    // lands here, so that press steps back only once and the counter restarts.
                    clickCount = 0;
                }

            }
        });

        // This must be set before any key press; the pre-19 branch of the service choice at the
        // end of this method sets it again.
        irSupported = ((this.getActivity().getApplicationContext())).getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        //add all possible button IDs and IR patterns to the array

        irCodes = new SparseArray<>();
        // Patterns are converted once here rather than on each press, so a key press only has to
        // split and parse the stored decimal string.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.button2,buildIrPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button3,buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button4,buildIrPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA"));
        irCodes.put(R.id.button5,buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button6,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.button7,buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button8,buildIrPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button9,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.button0,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.index,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.Ch_list,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.volume_UP,buildIrPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.volume_DOWN,buildIrPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.channel_UP,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.channel_DOWN,buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.menu_full,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.Ok,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        irCodes.put(R.id.Ok_left,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        irCodes.put(R.id.Ok_right,buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        irCodes.put(R.id.Ok_Up,buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.OK_Down,buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.red, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.green, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689"));

        //choose method for sending IR commands based on SDK version / device compatibility...
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //KitKat + supports built-in
            // On this path irSupported keeps the value of the consumer IR feature check made
            // above.
            initConsumerIrService();
        }
        else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) { //older Androids use the vendor irda service
            // write_irsend is looked up only when the "irda" service exists; otherwise
            // irsendMethod stays null.
            initIrdaService();
            // Overwrites the feature flag so the pre-19 send path runs only when write_irsend was
            // actually found.
            irSupported = irsendMethod != null;
        }

        return rootView;
    }

    /**
     * Takes a space-separated string of four-digit hex words and returns decimal entries joined by
     * commas, with the frequency first; it reads Build values, so the result depends on the device
     * it runs on.
     */
    protected String buildIrPattern ( String code ) {
        //converts a Pronto hex code into a comma-separated frequency followed by pulse durations
        String codeResult = "";
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it.
        List<String> newCode = new ArrayList<>(Arrays.asList(code.split(" ")));
        // The first word is dropped without being read.
        newCode.remove(0);
        // The second word, parsed as hex, is the frequency word used in the formula after the
        // loop.
        int freq = Integer.parseInt(newCode.remove(0), 16);
        // The third and fourth words are dropped too, so every remaining word becomes a duration
        // and the count of durations comes from the string's length, not from these words.
        newCode.remove(0);
        newCode.remove(0);
        //Run a for loop for every remaining int and adjust their values:
        for (int i = 0; i < newCode.size(); i++) {
            int value = Build.VERSION.SDK_INT;
            // The release check is a string comparison, so "4.4.2" counts as below "4.4.3" while
            // "4.4.4" does not; an API level taken from SDK_INT is only a starting value here and
            // is always replaced by a parsed word.
            if ( (value == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) ) { //KitKat before 4.4.3
                // On API 19 before 4.4.3 the hex word only becomes decimal and is not scaled, so a
                // word of 0x0010 is sent as 16.
                value = Integer.parseInt(newCode.get(i), 16);
            }
            else if ( (value >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) ) { //4.4.3+ or HTC
                value = Integer.parseInt(newCode.get(i), 16);
                // On 4.4.3 and above, or on HTC below 19, each unit counts as 26 microseconds
                // whatever the parsed frequency, so a word of 0x0010 becomes 16 * 26 = 416.
                value = value * 26;
            }
            else {
                //older non-HTC devices get the unscaled decimal value
                value = Integer.parseInt(newCode.get(i), 16);
            }
            // Each word is replaced in place, so after the loop the list holds only decimal
            // durations in their original order.
            newCode.set(i, Integer.toString(value)); //puts the new integer in replacement of old one
        }
        // Turns the frequency word into hertz; for example, a word of 0x0064 is 100, and 1000000 /
        // (100 × 0.241246) ≈ 41451.5, which the cast truncates to 41451.
        double value = (1000000.00 / (freq * 0.241246));
        // Inserting at index 0 puts the frequency first, which is where sendConsumerIrCode reads
        // it.
        newCode.add(0, Integer.toString((int) value));
        for (String s : newCode) {
            // Every entry, the last included, is followed by a comma; the split in
            // sendConsumerIrCode discards the trailing empty piece.
            codeResult = codeResult + s + ",";
        }

        // For input whose words stop before the fourth, the remove calls above throw
        // IndexOutOfBoundsException, and onCreateView makes no check for this.
        return codeResult;
    }

    /**
     * Looks up the "irda" service and, through reflection, a public method named write_irsend that
     * takes one String; on return irService and irsendMethod are both set, or irsendMethod stays
     * null.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService ("irda");
        if (irService == null) {
            return;
        }
        Class irdaClass = irService.getClass();

        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only public methods, including inherited ones; when none matches,
            // the stack trace is printed and irsendMethod keeps its previous value.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIrService () {
        // Stores the platform consumer IR service that sendConsumerIrCode later transmits through.
        mCIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // The counter rises on every key press on both API paths, but only the API 19 and above
        // branch below resets it.
        clickCount++;

        int value = Build.VERSION.SDK_INT;

        if (value >= 19) { //KitKat
            sendConsumerIrCode(v);

            // When the count reaches 7, it is reset to 0 and one analytics event is logged.
            // Because the flipper button also changes the counter, seven key presses in a row
            // trigger it only if the flipper is not pressed in between.
            if ( clickCount == 7 ) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item ID is the host activity's class name relative to its package, with
                // "_RC" appended.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                fAnalytics.logEvent("join_group", bundle);
            }
        }
        else if (value < 19) {
            // Below API 19 the press goes to the reflective irda path, which sends only when
            // write_irsend was found in onCreateView.
            sendIrdaCode(v);
        }
    }
}
