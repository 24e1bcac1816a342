/*
 * Turns on-screen remote buttons into infrared transmissions. onCreateView sets this fragment as
 * click listener on the layout's buttons. It maps each button id in irPatterns to a
 * comma-separated string that parsePattern builds from a Pronto hex code. It then picks a
 * transmitter by API level: ConsumerIrManager from API 19, or below it the irda service's
 * write_irsend method, found by reflection. onClick looks up the clicked view's string and sends
 * it through transmitIr or sendIrByReflection, so onCreateView must run first to fill irPatterns,
 * hasIrEmitter and the transmitter fields.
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

import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote control fragment that sends IR codes through the ConsumerIrManager or, on older
 * devices, through the vendor "irda" service.
 */
public class RemoteFragment16 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Holds the pages of buttons; it fades between them using the two animations loaded in
     * onCreateView.
     */
    ViewFlipper viewFlipper;
    /**
     * Gets a FlipButtonListener4 built with this fragment, not the fragment's own onClick, so
     * pressing it sends no IR code.
     */
    Button flipButton;
    /**
     * Loaded from the platform's fade_in and fade_out resources and set as the flipper's in and
     * out animations.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * The inflated layout; every button lookup in onCreateView goes through this view.
     */
    View rootView;

    /**
     * Keyed by button view id and valued with the strings parsePattern returns, such as
     * "41451,546,1664,"; a view id with no entry makes both send paths do nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Set in onCreateView from the "android.hardware.consumerir" system feature, or below API 19 from the
     * write_irsend lookup. It is a boxed Boolean, so reading it before onCreateView runs would fail on
     * unboxing.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr from API 19 on and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service below API 19; it is the receiver that
     * writeIrsendMethod is invoked on.
     */
    Object irdaService;
    /**
     * Stays null when the irda service is absent or has no public write_irsend(String), and that
     * null keeps sendIrByReflection from sending.
     */
    Method writeIrsendMethod;
    /**
     * Obtained in onCreateView and used only for the event logged on every seventh click.
     */
    FirebaseAnalytics analytics;
    /**
     * Reset to 0 in onCreateView, so the seven-click count restarts each time the view is rebuilt.
     */
    int clickCount;


    /**
     * Used below API 19. Hands the whole pattern string, commas included, to write_irsend. On
     * these releases non-HTC devices get their durations as unscaled decimal counts, e.g.
     * "38028,342,171,...,".
     */
    private void sendIrByReflection(View v) {
        // SparseArray.get returns null for an id with no mapping, which the next check relies on.
        String pattern = irPatterns.get(v.getId());
        // Nothing is sent for an unmapped view id, when the device reports no IR feature or when
        // write_irsend was not found.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            // The three reflective failures are only printed, so a failed send leaves the fragment
            // as it was and the next click tries again.
            try {
                // The string goes out with its trailing comma, exactly as parsePattern built it.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrEmitter) {

            }
        }
    }

    @TargetApi(23)
    private void transmitIr(View v) {
        // The lookup is by the clicked view's id, so only views that have a mapping in irPatterns
        // produce a transmission.
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the final comma adds no element:
            // "41451,546,1664," gives ["41451", "546", "1664"].
            String[] parts = pattern.split(",");
            // One slot fewer than parts because element 0 is the carrier frequency; the example
            // above gives an array of length 2.
            int[] patternArray = new int[parts.length - 1];
            for (int i = 0; i < patternArray.length; i++) {
                // Shifted by one to skip the frequency, so the example fills the array with 546
                // and 1664.
                patternArray[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
                // on/off durations in microseconds; an IllegalArgumentException from it is only
                // printed.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), patternArray);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrEmitter) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, since the fragment framework
        // adds the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton =(Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper =(ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The animations are loaded with the application context, so they do not hold a reference
        // to the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, which keeps it out of
        // onClick and its IR lookup.
        flipButton.setOnClickListener(new FlipButtonListener4(this));
        //region onClickListeners
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // One Button variable is reused for each lookup; every one of these buttons shares this
        // fragment as listener, and onClick tells them apart by view id.
        Button b = (Button)rootView.findViewById(R.id.mute);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.powerOnOff);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.buttonAV);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button0);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button1);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button2);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button3);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button4);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button5);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button6);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button7);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button8);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.button9);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.index);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.Ch_list);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.Ok_Up);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.volume_UP);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.channel_UP);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.Ok_left);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.Ok);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.Ok_right);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.volume_DOWN);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.channel_DOWN);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.OK_Down);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.menu_full);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.red);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.green);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.blue);
        b.setOnClickListener(this);
        b = (Button)rootView.findViewById(R.id.yellow);
        b.setOnClickListener(this);

        //endregion

        irPatterns = new SparseArray<>();

        //region irPatterns
        irPatterns.put(R.id.powerOnOff,             parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        // Each put runs parsePattern once, here at view creation, so the Build checks inside it
        // are applied when the map is built and not on each click.
        irPatterns.put(R.id.mute,                   parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.buttonAV,               parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.button1,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button2,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button3,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button4,                parsePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button5,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button6,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button7,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button8,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button9,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.button0,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.index,                  parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.Ch_list,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.volume_UP,              parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.volume_DOWN,            parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.channel_UP,             parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.channel_DOWN,           parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.menu_full,              parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.Ok,                     parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.Ok_left,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.Ok_right,               parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.Ok_Up,                  parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.OK_Down,                parsePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irPatterns.put(R.id.red,                    parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.green,                  parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.blue,                   parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irPatterns.put(R.id.yellow,                 parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4A"));

        //endregion

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 the ConsumerIrManager path is used, and hasIrEmitter keeps the value
            // from the system-feature check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19, when no irda service exists, no lookup is done and hasIrEmitter keeps
            // its system-feature value while writeIrsendMethod stays null, which still keeps
            // sendIrByReflection from sending.
            if (getActivity().getSystemService("irda") != null) {
                // The irda lookup runs only when the service exists, and the flag then says
                // whether writeIrsendMethod was found.
                initIrdaService();
                hasIrEmitter = writeIrsendMethod != null;
            }
        }
        // The same view is kept in rootView so the other fields built from it stay reachable.
        return rootView;
    }

    /**
     * Converts a Pronto hex code into a comma-separated string: the carrier frequency followed by
     * the burst durations, scaled to what the running platform expects.
     */
    protected String parsePattern(String pattern) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove and add calls below would throw on it.
        List<String> pat = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // The first word is dropped without being read.
        pat.remove(0);

        // The second word, read as hex, is the frequency word used in the calculation below; after
        // this remove it is no longer in the list.
        int frequency = Integer.parseInt(pat.remove(0), 16);

        // The third and fourth words are dropped as well, so the loop sees only the duration
        // words.
        pat.remove(0);
        pat.remove(0);
        // Walks the remaining words in order and replaces each in place, so positions and count
        // stay the same.
        for (int i = 0; i < pat.size(); i++) {
            // Every branch below assigns this value, so the 0 is never used.
            int value = 0;
            // On API 19 before 4.4.3 the hex words become decimal carrier-cycle counts, e.g.
            // "0015" gives 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // String comparison of the release name decides this: "4.4.2" and "4.4" both sort
                // before "4.4.3", while "4.4.4" does not and falls to the scaled branch.
                value = Integer.parseInt(pat.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The word is converted and multiplied by 26, roughly one 38 kHz period in
                // microseconds, e.g. "0015" gives 21 * 26 = 546 and "0040" gives 64 * 26 = 1664.
                // The HTC check only decides anything below API 19.
                value = Integer.parseInt(pat.get(i), 16) * 26;
            } else {
                // older non-HTC devices get the unscaled decimal count
                value = Integer.parseInt(pat.get(i), 16);
            }
            // Every entry is replaced, so no hex word is left.
            pat.set(i, Integer.toString(value));
        }

        // Converts the frequency word to hertz, with integer truncation by the cast: a word of 100
        // gives 1000000 / (100 * 0.241246) = 1000000 / 24.1246, about 41451.4, stored as 41451. A
        // word of 0 would make the double division give infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int detectedFrequency = (int) (1000000 / (frequency * 0.241246));

        // The frequency goes in front of the durations, so callers find it at index 0 after
        // splitting.
        pat.add(0, Integer.toString(detectedFrequency));

        // Built by plain concatenation, so every element, the last one included, ends with a
        // comma, e.g. "41451,546,1664,".
        String formattedPattern = "";
        for (String s : pat) {
            formattedPattern += s + ",";
        }
        // No word is left after the loop, so an input of only four words returns just the
        // frequency and a comma.
        return formattedPattern;

    }

    /**
     * Called from onCreateView only when the "irda" service lookup returned non-null, so
     * irdaService is not null on the next line.
     */
    public void initIrdaService() {
        // Only reached below API 19 and only when the irda service exists.
        irdaService = getActivity().getSystemService("irda");
        // Uses the runtime class of the returned service object, so the method search is made on
        // its actual type.
        Class<?> irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Class.getMethod finds only public methods, including inherited ones, taking exactly
            // one String argument.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // The exception is only printed; writeIrsendMethod stays null and onCreateView turns
            // that into hasIrEmitter being false.
            e.printStackTrace();
        }
    }

    /**
     * Runs only on API 19 and above, chosen by the SDK check in onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The cast assumes the service returned is a ConsumerIrManager.
        consumerIrManager = ((ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE));
    }

    @Override
    public void onClick(View v) {
        // Counted before the API check, so clicks on every API level add to it, but only the API
        // 19 branch below resets it or logs.
        clickCount++;
        // Chooses between ConsumerIrManager and the reflective irda path. This matches the split
        // made in onCreateView when the transmitter was set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitIr sends only when the view has a mapping and hasIrEmitter is true; the
            // count and event below run either way.
            transmitIr(v);
            // Fires on the seventh click and resets, so a session of 15 clicks logs twice, at
            // clicks 7 and 14.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                // The event is sent as the standard "join_group" event, with "group_id" and
                // "item_id" as its parameters.
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package,
                // followed by "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Durations sent this way are unscaled decimal counts on older non-HTC devices, as
            // parsePattern writes them.
            sendIrByReflection(v);
        }
    }
}
