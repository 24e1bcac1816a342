/*
 * Builds a TV remote screen whose buttons send infrared codes through the phone's IR emitter. When
 * the view is created, each button ID is mapped to a comma-separated pattern made from a Pronto
 * hex string by toIrPattern. The same step picks the sending path: ConsumerIrManager from API 19,
 * or a reflectively found write_irsend method on the older "irda" service. A click looks up the
 * pattern and hands it to whichever path matches the SDK level. On the API 19+ path, every seventh
 * click is also reported to Firebase Analytics.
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
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is the click listener for every remote button, so onClick tells them apart only by
 * view ID through buttonCodes.
 */
public class RemoteControlFragment35 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Maps a button's view ID to its pattern string: the carrier frequency in Hz first, then the
     * on/off durations, each followed by a comma. A registered button with no entry here looks up
     * null and sends nothing, though its click still counts.
     */
    SparseArray<String> buttonCodes;
    View rootView;
    /**
     * Boxed Boolean that both send methods unbox. It is always assigned in onCreateView before any
     * click can arrive, so it is never null when read.
     */
    Boolean hasIrEmitter;
    /**
     * The raw "irda" system service, set only on the pre-19 path, and the object that
     * writeIrsendMethod is invoked on.
     */
    Object irService;
    /**
     * Stays null unless initIrda finds a public write_irsend(String) on the irda service's class.
     */
    Method writeIrsendMethod;
    ConsumerIrManager consumerIrManager;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts clicks on every path, but it is only reset when the API 19+ branch logs its analytics
     * event at seven.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires up the flipper, listeners and code table, then chooses the IR backend. Everything the
     * click handlers read is set here, so no button works until this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the application context and set as the flipper's in and out
        // animations, so every page change cross-fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Clicks on the flipper button go to a separate listener, not to this fragment's onClick,
        // so they never send IR or count toward analytics.
        flipperButton.setOnClickListener(new FlipperNextClickListener10(this));
        // This feature check gates sending on both paths; below API 19 it is replaced by whether
        // the irda send method was found.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);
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
        // Every Pronto string is converted once here, so clicks only split an already built
        // string. The result depends on the SDK level and maker at creation time.
        buttonCodes = new SparseArray<String>();
        // Each entry uses the same format, with the header words first, then the lead pair, then
        // the burst pairs. toIrPattern needs at least the four header words, or its removals fail.
        buttonCodes.put(R.id.powerOnOff, toIrPattern(
                                "0000 006D 0000 0022 " +
                                "0157 00AC " +
                                "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.mute, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.buttonAV, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button1, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button2, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button3, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button4, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button5, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button6, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button7, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button8, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button9, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.button0, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.index, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.volume_UP, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.volume_DOWN, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.channel_UP, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.channel_DOWN, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.menu_full, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.Ok, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.Ok_Up, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        buttonCodes.put(R.id.OK_Down, toIrPattern(
                "0000 006D 0000 0022 " +
                        "0157 00AC " +
                        "0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"
                )
        );

        // API 19 and later use ConsumerIrManager. Older devices use the reflective "irda" service,
        // and only when that service exists.
        int sdkVersion = Build.VERSION.SDK_INT;
        // The choice is made once per view creation, and onClick checks the same threshold. The
        // backend set up here is therefore the one each click uses.
        if (sdkVersion >= 19) {
            initConsumerIr();
        }
        else if (sdkVersion < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }
        return rootView;
    }


    //Convert Pronto hex code to a comma-separated IR pattern, carrier value first

    protected String toIrPattern(final String pronto) {
        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and cannot have its header words removed.
        final List<String> prontoList = new ArrayList<String>(
                Arrays.asList(pronto.split(" ")));
        // remove the format word
        prontoList.remove(0);
        // read frequency from pronto
        final int frequency = Integer.parseInt(prontoList.remove(0), 16);
        // A Pronto frequency word N gives a carrier period of N × 0.241246 µs, so the Hz value is
        // one million divided by that. For example, word 0x0068 = 104 gives 25.089584 µs, and
        // 1000000 / 25.089584 ≈ 39857.2, which the int cast truncates to 39857.
        final int frequencyPart = (int) (1000000 / (frequency * 0.241246));
        // These two removals drop the words that give the once and repeat sequence lengths in
        // Pronto. After them, every remaining word is a duration, and all of them are converted,
        // whatever those counts say.
        prontoList.remove(0);
        prontoList.remove(0);
        // The loop converts the list in place by index, so its size stays fixed and each word
        // keeps its position. For every word, the SDK and maker checks are made again.
        for (int index = 0; index < prontoList.size(); index++) {
            final int repeat = Build.VERSION.SDK_INT;
            final int repeater;

            // RELEASE is compared as a string, not as a version. "4.4.2" sorts before "4.4.3" and
            // takes this branch, and so does "4.4", because a prefix sorts first. "4.4.4" goes to
            // the scaled branch.
            if (repeat == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3, the words are only turned from hex into decimal counts
                // of carrier cycles, with no scaling.
                repeater = Integer.parseInt(prontoList.get(index), 16);
            } else if (repeat >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on HTC, each word is multiplied by 26 to give microseconds,
                // since one carrier cycle at about 38 kHz lasts about 26 µs. For example, 0x0015 =
                // 21 becomes 546, 0x0041 = 65 becomes 1690, and 0x0157 = 343 becomes 8918.
                repeater = Integer.parseInt(prontoList.get(index), 16) * 26;
            } else {
                // Below API 19 on devices other than HTC, the words become unscaled decimal counts,
                // like the decimal carrier value before them.
                repeater = Integer.parseInt(prontoList.get(index), 16);
            }

            // Each hex word is replaced by its decimal string, so the list holds only decimal text
            // before the frequency is added.
            prontoList.set(index, Integer.toString(repeater));
        }
        // The carrier value is put at the front only after the loop, so it is never scaled. Both
        // send methods rely on it being the first field.
        prontoList.add(0, Integer.toString(frequencyPart));
        // Every value, including the last one, is followed by a comma, so a result looks like
        // "39857,546,1690,". The consumer path's split(",") drops the trailing empty field.
        String pattern = "";
        for (final String irDuration : prontoList) {
            pattern = pattern + irDuration + ",";
        }
        return pattern;
    }

    /**
     * Looks the method up by name with a single String parameter. getMethod only finds public
     * methods, including inherited ones. The method is later called with the whole comma string.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class classRemote = irService.getClass();
        Class[] type = new Class[1];
        type[0] = String.class;
        try {
            writeIrsendMethod = classRemote.getMethod("write_irsend", type);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // onCreateView then sets hasIrEmitter again from whether writeIrsendMethod is null, so
            // on that path the result is the same.
            hasIrEmitter = false;
        }

    }

    /**
     * "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. The manager is only fetched here,
     * and any emitter check is left to the hasIrEmitter feature flag.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService("consumer_ir");
    }



    /**
     * Sends the clicked button's pattern through the backend for this SDK level. Only the API 19+
     * branch does analytics, logging a JOIN_GROUP event whose item ID is the activity's local
     * class name plus "_RC" when the count reaches 7, then starting the count again from zero.
     */
    @Override
    public void onClick(View v) {
        clickCount = clickCount + 1;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19) {
            sendViaConsumerIr(v);
            if (clickCount == 7 ) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, RemoteControlFragment35.this.getActivity().getLocalClassName()
                        + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (sdkVersion < 19) {
            sendViaIrda(v);
        }

    }

    /**
     * Turns the stored string back into numbers. Field 0 becomes the carrier frequency, and fields
     * 1 onward become the int pattern that ConsumerIrManager.transmit expects.
     */
    @TargetApi(23)
    private void sendViaConsumerIr(final View view) {
        // get the IR pattern
        final String pattern = buttonCodes.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            // For "39857,546,1690,", split gives three fields, because the trailing empty one is
            // dropped. The pattern array therefore has length 2 and holds 546 and 1690.
            final String[] irDatas = pattern.split(",");
            final int[] pattern1 = new int[irDatas.length - 1];
            for (int i = 0; i < pattern1.length; i++) {
                // The index is shifted by one so the carrier field is skipped. Each duration is
                // logged under "PATTERN" as it is parsed.
                pattern1[i] = Integer.parseInt(irDatas[i + 1]);
                Log.d("PATTERN", irDatas[i + 1]);
            }
            try {
                final int carrierFrequency = Integer.parseInt(irDatas[0]);
                // transmit throws IllegalArgumentException for input it rejects. It is caught and
                // printed here, so a bad pattern makes the click do nothing instead of crashing.
                // The "FREQ" log line is only reached after a transmit that did not throw.
                consumerIrManager.transmit(carrierFrequency, pattern1);
                Log.d("FREQ", irDatas[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Passes the stored string unchanged, with the carrier value first and a trailing comma, as
     * the single String argument of write_irsend. Without both a pattern and hasIrEmitter set,
     * nothing is invoked.
     */
    private void sendViaIrda(final View view) {
        final String pattern = buttonCodes.get(view.getId());
        if (pattern != null && hasIrEmitter)
            try {
                // Each reflection failure is caught and printed, so a rejected call or an
                // exception thrown inside write_irsend leaves the click without effect instead of
                // ending the app.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
    }
}
