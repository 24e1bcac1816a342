/*
 * Shows a TV remote keypad inside a ViewFlipper and sends an infrared pattern when a keypad button
 * is tapped. onCreateView inflates the layout, makes the fragment the click listener for each
 * keypad button, runs one Pronto-style hex string per button through parseIrCode and stores the
 * result in patternsByButton under the button's view id. It then prepares one IR path:
 * ConsumerIrManager on API 19 and up, or a reflectively found write_irsend method on an "irda"
 * service below that. onClick takes the same version test at click time; transmitConsumerIr splits
 * the stored string back into a frequency and an int array, while transmitReflective passes the
 * string unchanged. patternsByButton, hasIrEmitter and the IR objects must all be set by
 * onCreateView before a click arrives, and clickCount drives an analytics event every seventh
 * click on the API 19 path.
 */
package renlevia.universal.tv.remote.control;

import static android.os.Build.VERSION_CODES.KITKAT;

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

@SuppressWarnings("ALL")
public class RemoteFragment18 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Keys are button view ids and values are parseIrCode output ("frequency,pulse,pulse,...,");
     * red, green, blue and yellow are registered for clicks but have no entry, so get returns null
     * and their clicks send nothing.
     */
    SparseArray<String> patternsByButton;
    /**
     * Result of getSystemService("irda"), used only as the receiver for irsendMethod below API 19.
     */
    Object irService;
    /**
     * Stays null when the reflective lookup fails or never runs; transmitReflective checks it
     * before invoking.
     */
    Method irsendMethod;
    /**
     * Set only on the API 19 and up path by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that is first set from the consumer IR feature check and, below API 19, replaced
     * by whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipperButton;
    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Counts every click since the view was created; only the API 19 path resets it, at seven.
     */
    int clickCount;


    public RemoteFragment18() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds the keypad, fills patternsByButton and sets up the IR path; all of this must finish
     * before onClick can send anything.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        //Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-click analytics counter each time the view is created again.
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        //Instantiate Animation Objects
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        //Set In and Out Animation to ViewFlipper Object using created objects.
        viewFlipper.setInAnimation(fadeInAnimation);
        // The flipper fades between its children using the two animations loaded above.
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button gets its own listener built with this fragment instead of
        // this.onClick, so its taps never reach the IR code.
        flipperButton.setOnClickListener(new ShowNextClickListener3(this));


        // On API 19 and up this feature check is the only gate transmitConsumerIr uses before
        // sending.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");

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

        // Filled before onCreateView returns; onClick later looks patterns up with view.getId(),
        // so keys must be the same R.id values registered above.
        patternsByButton = new SparseArray<String>();

        // Each code is converted once here, so the version-dependent pulse scaling in parseIrCode
        // is fixed at view creation, not per click.
        patternsByButton.put(R.id.powerOnOff, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f5"));


        patternsByButton.put(R.id.mute, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.buttonAV, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button1, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button2, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button3, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button4, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button5, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button6, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button7, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button8, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button9, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.button0, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.index, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 03f5"));

        // This code has more words than the others; parseIrCode converts every word after the four
        // header words, so the whole sequence is sent as one pattern.
        patternsByButton.put(R.id.Ch_list, parseIrCode("0000 0067 0000 0044 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 03f5 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.volume_UP, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.Ok_Up, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));

        patternsByButton.put(R.id.channel_UP, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.Ok_left, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));

        patternsByButton.put(R.id.Ok, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f5"));

        patternsByButton.put(R.id.Ok_right, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));

        patternsByButton.put(R.id.volume_DOWN, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.OK_Down, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));

        patternsByButton.put(R.id.channel_DOWN, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f5"));

        patternsByButton.put(R.id.menu_full, parseIrCode("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f5"));


        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // On KitKat or later, the ConsumerIrManager is fetched whether or not the emitter feature
        // is present; sending is gated by hasIrEmitter at click time instead. Below KitKat, the
        // reflective service is set up only when it exists, and the flag then says whether
        // write_irsend was found.
        if (currentApiVersion >= KITKAT) {
            initConsumerIr();
        } else if (currentApiVersion < KITKAT) {
            // initIrdaService calls getClass on the service, so it is only run when the service
            // lookup returned non-null; otherwise hasIrEmitter keeps its feature-check value.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                // The emitter counts as present only when the write_irsend lookup succeeded.
                hasIrEmitter = irsendMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex code into a comma-separated string of the carrier frequency followed by the pulse pattern.
     */
    protected String parseIrCode(String irCode) {
        // get rid of spaces in string and create ArrayList
        List<String> pattern =
                new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Input needs at least four space-separated hex words; fewer makes a remove throw
        // IndexOutOfBoundsException, and a non-hex word makes parseInt throw
        // NumberFormatException.
        pattern.remove(0); // get rid of "type" argument

        // carrier frequency code
        int hz = Integer.parseInt(pattern.remove(0), 16);

        // The third and fourth header words are dropped, so the pulse count comes only from the
        // words that remain, not from any count in the header.
        pattern.remove(0); // unused
        pattern.remove(0); // unused

        // Read once so every pulse in the loop takes the same branch.
        int currentApiVersion = Build.VERSION.SDK_INT;
        // adjust pulses: KitKat before 4.4.3 keeps the raw values, later KitKat and up or HTC
        // scale them by 26, anything else gets the raw values in decimal
        for (int i = 0; i < pattern.size(); i++) {
            // KITKAT_WATCH (API 20) is treated like later KitKat. Worked value: "000a" becomes
            // "10" on this branch and "260" on the next.
            if (currentApiVersion == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text: "4.4.2" and "4.4" sort before "4.4.3" and take this
                // branch, while "4.4.3" or "4.4.4" fall to the scaling branch.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (currentApiVersion >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int temp = Integer.parseInt(pattern.get(i), 16);
                // Worked value: "0010" parses to 16 and becomes "416". Below API 19 this branch is
                // taken only on HTC devices.
                temp *= 26;
                pattern.set(i, Integer.toString(temp));
            } else {
                // Any other device below API 19 gets the hex word unchanged except for conversion
                // to decimal.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // push frequency data back
        pattern.add(0, Integer.toString((int) (1000000.0 / (hz * 0.241246))));

        // format back to string
        String irPattern = "";
        // Index 0 now holds 1000000 / (hz * 0.241246) truncated to int; a hz of 100 gives 41451. A
        // hz of 0 gives Infinity in double arithmetic, which the int cast turns into
        // Integer.MAX_VALUE.
        for (String item : pattern) {
            // Every item, including the last, is followed by a comma, so ["41451","260"] becomes
            // "41451,260,".
            irPattern = irPattern + item + ",";
        }
        // The trailing comma is harmless for transmitConsumerIr, since String.split drops trailing
        // empty entries; transmitReflective passes the string with the comma as is.
        return irPattern;
    }


    /**
     * Only called after onCreateView has seen a non-null "irda" service.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");

        Class irClass = irService.getClass();
        Class[] argClasses = new Class[]{String.class};
        try {
            // getMethod finds only a public write_irsend taking one String; on failure the stack
            // trace is printed and irsendMethod stays null, which onCreateView then turns into
            // hasIrEmitter false.
            irsendMethod = irClass.getMethod("write_irsend", argClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from the API 19 and up branch of onCreateView.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Runs for every registered keypad button; the flipper button has its own listener and does
     * not come here.
     */
    @Override
    public void onClick(View view) {
        // Counts clicks before any pattern check, so buttons without a pattern and clicks below
        // API 19 also advance the counter.
        clickCount++;
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Same version test as in onCreateView. It keeps clicks on the path whose IR object was set up
        // there: the ConsumerIrManager on KitKat or later, the reflective service below.
        if (currentApiVersion >= KITKAT) {
            transmitConsumerIr(view);
            // The counter is incremented before this test, so the first event fires on the seventh
            // click and each later one after seven more.
            if (clickCount==7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (currentApiVersion < KITKAT) {
            // irService and irsendMethod are only set when the irda service exists.
            // transmitReflective checks hasIrEmitter and irsendMethod before using them.
            transmitReflective(view);
        }
    }


    /**
     * Sends a button's pattern through ConsumerIrManager; buttons without a pattern or devices
     * without the feature send nothing.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String pattern = patternsByButton.get(view.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                // first entry is the carrier frequency, the rest is the on/off pattern
                String[] sPeriods = pattern.split(",");

                // Array length is the entry count minus the leading frequency; "41451,260,572,"
                // splits into three entries and yields {260, 572}.
                int[] vPatArray1 = new int[sPeriods.length - 1];

                for (int i = 0; i < vPatArray1.length; i++) {
                    // Entries are shifted by one because index 0 is the frequency, which goes to
                    // transmit separately.
                    vPatArray1[i] = Integer.parseInt(sPeriods[(i + 1)]);
                    Log.d("PATTERN", sPeriods[(i + 1)]);
                }
                try {
                    // An IllegalArgumentException from transmit is printed and the click is
                    // otherwise ignored.
                    consumerIrManager.transmit(Integer.parseInt(sPeriods[0]), vPatArray1);
                    Log.d("FREQ", sPeriods[0]);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a button's pattern through write_irsend below API 19, passing the whole stored string,
     * frequency and trailing comma included.
     */
    private void transmitReflective(View view) {
        String pattern = patternsByButton.get(view.getId());
        if (pattern != null) {
            // Both checks are needed: hasIrEmitter may still hold the feature-check value when the
            // irda service was missing, and irsendMethod is then null.
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    // irService is the receiver, so it must come from the same
                    // getSystemService("irda") lookup that produced irsendMethod.
                    irsendMethod.invoke(irService, pattern);
                } catch (IllegalArgumentException e) {
                    // Each reflective failure only prints its stack trace; nothing is rethrown and
                    // the click has no further effect.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
