/*
 * Drives a TV remote screen: it inflates a layout holding a ViewFlipper and a set of remote
 * buttons, and sends an infrared pattern when one of those buttons is clicked. At view creation
 * each button id is mapped to a hex pattern that toTimings converts into a comma-separated
 * frequency and timing list, and one of two send paths is bound by API level. From API 19 up,
 * onClick sends the list through ConsumerIrManager via transmitIr and logs an analytics event
 * every seventh click. Below 19, sendReflective passes the whole list string to a write_irsend
 * method found by reflection on the "irda" service. onCreateView must run before any click, since
 * it fills the map, the emitter flag and the service fields that both send paths read.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
import java.util.Iterator;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is the click listener for every remote button, so one onClick serves them all and
 * tells them apart only by the view id, which is the key into codes.
 */
public class RemoteFlipperPage extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to its converted pattern, "frequency,timing,...,", as built by
     * toTimings. A click on an id with no entry sends nothing, since get returns null and both
     * send methods stop on a null code.
     */
    SparseArray<String> codes;
    /**
     * A boxed Boolean, set in onCreateView from the consumer IR feature check, or below API 19 from the
     * irsend lookup. It must be set before any click, or unboxing it in the send methods throws.
     */
    Boolean hasIrEmitter;
    /**
     * Bound only from API 19 up, by bindConsumerIr; it stays null below 19.
     */
    ConsumerIrManager irManager;
    /**
     * Set only below API 19, by bindIrdaService. irdaService is the object the "irda" system
     * service returned, and irsendMethod is its write_irsend(String) method, left null when the
     * lookup fails so that sendReflective skips sending.
     */
    Object irdaService;
    Method irsendMethod;
    FirebaseAnalytics analytics;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeIn;
    Animation fadeOut;
    /**
     * Counts clicks since the last analytics event or since the view was created. onClick resets
     * it to 0 when it reaches 7, but only from API 19 up.
     */
    int clickCount;

    /**
     * Splits the stored string and sends it through irManager; it returns quietly when the id has
     * no code or hasIrEmitter is false.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        // The stored string is already in toTimings form, so token 0 is the frequency and the rest
        // are the pulse timings.
        String code = codes.get(view.getId());
        if (code != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma toTimings leaves
            // adds no empty element: "41451,546,416," splits into three tokens and gives a
            // two-entry pattern.
            String[] ts = code.split(",");
            // The length is one less than the token count because token 0 is the frequency; entry
            // i of the pattern comes from token i + 1.
            int[] pattern = new int[ts.length - 1];

            for(int i = 0; i < pattern.length; ++i) {
                pattern[i] = Integer.parseInt(ts[i + 1]);
                Log.d("PATTERN", ts[i + 1]);
            }

            // NumberFormatException is a subclass of IllegalArgumentException, so this catch also
            // covers a frequency token that is not a number, as well as any
            // IllegalArgumentException from transmit; either way the click sends nothing and only
            // a stack trace is printed.
            try {
                Integer frequency = Integer.parseInt(ts[0]);
                irManager.transmit(frequency, pattern);
                Log.d("FREQ", ts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    private void sendReflective(View view) {
        // Unlike transmitIr, this path does not split the code: the whole "frequency,timing,...,"
        // string goes as the single String argument. A null irsendMethod after a failed lookup is
        // what stops this path.
        String code = codes.get(view.getId());
        if (code != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The receiver is irdaService, the same object whose class the method was looked
                // up on. A failure inside write_irsend arrives wrapped in
                // InvocationTargetException and is only printed.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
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
     * Builds the view and, as side effects, sets every field the click path reads: codes,
     * hasIrEmitter, and either irManager or irdaService with irsendMethod.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated tree is handed back to the fragment machinery
        // rather than added to container here.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(RemoteFlipperPage.this.getContext());
        // Resetting here means each new view of the fragment starts the seven-click analytics
        // count from zero.
        clickCount = 0;

        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Both fades come from the platform's stock animation resources, and the ViewFlipper
        // applies them whenever it changes child.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        // The flipper button gets its own listener object, built with a reference to this
        // fragment, instead of onClick, so pressing it never reaches the infrared send path.
        flipperButton.setOnClickListener(new NextClickListener2(this
        ));
          // Computed before the IR service is bound; below 19 the binding below sets it again.
          hasIrEmitter = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Every button below uses this fragment as its listener, so all of them reach onClick.
        // Each id must resolve to a view in the layout; a missing one would make findViewById
        // return null and setOnClickListener throw a NullPointerException.
        View finalView = rootView;
        Button b;
        b = (Button) finalView.findViewById(R.id.mute);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.powerOnOff);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.buttonAV);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button0);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button1);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button2);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button3);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button4);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button5);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button6);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button7);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button8);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.button9);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.index);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.Ch_list);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.Ok_Up);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.volume_UP);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.channel_UP);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.Ok_left);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.Ok);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.Ok_right);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.volume_DOWN);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.channel_DOWN);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.OK_Down);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.menu_full);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.red);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.green);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.blue);
        b.setOnClickListener(this);

        b = (Button) finalView.findViewById(R.id.yellow);
        b.setOnClickListener(this);

        // Filled after the listeners are set but before the view is returned, so it is ready by
        // the time a click can arrive. Every button registered above gets one entry, and each
        // pattern is converted once here, with the device checks in toTimings fixed at that
        // moment.
        this.codes = new SparseArray();
        this.codes.put(R.id.powerOnOff, this.toTimings("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0016 0015 0016 0016 0015 0016 0015 0016 0040 0016 003F 0015 0041 0015 0040 0015 05FD 0157 0056 0015 0E4D"));
        this.codes.put(R.id.mute, this.toTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        this.codes.put(R.id.buttonAV, this.toTimings("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0041 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0041 0015 0016 0015 0041 0015 0040 0016 003F 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0055 0016 0E4D"));
        this.codes.put(R.id.button1, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
        this.codes.put(R.id.button2, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        this.codes.put(R.id.button3, this.toTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46"));
        this.codes.put(R.id.button4, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        this.codes.put(R.id.button5, this.toTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
        this.codes.put(R.id.button6, this.toTimings("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E40"));
        this.codes.put(R.id.button7, this.toTimings("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E42"));
        this.codes.put(R.id.button8, this.toTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E42"));
        this.codes.put(R.id.button9, this.toTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        this.codes.put(R.id.button0, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E41"));
        this.codes.put(R.id.index, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));
        this.codes.put(R.id.Ch_list, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E49"));
        this.codes.put(R.id.volume_UP, this.toTimings("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0040 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 0E49"));
        this.codes.put(R.id.volume_DOWN, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        this.codes.put(R.id.channel_UP, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        this.codes.put(R.id.channel_DOWN, this.toTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        this.codes.put(R.id.menu_full, this.toTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E49"));
        this.codes.put(R.id.Ok, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
        this.codes.put(R.id.Ok_left, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        this.codes.put(R.id.Ok_right, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        this.codes.put(R.id.Ok_Up, this.toTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        this.codes.put(R.id.OK_Down, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
        this.codes.put(R.id.red, this.toTimings("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0016 0E46"));
        this.codes.put(R.id.green, this.toTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        this.codes.put(R.id.blue, this.toTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        this.codes.put(R.id.yellow, this.toTimings("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0040 0016 0015 0016 0016 0016 003F 0015 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0041 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0015 0016 0016 0016 003F 0016 003F 0016 0040 0016 05FA 0157 0055 0015 0E4B"));
        // Only one send path is bound: from API 19 the ConsumerIrManager, otherwise the reflective
        // irda path when that service exists. Below 19 with no "irda" service neither is bound and
        // hasIrEmitter keeps the feature-check value, yet sendReflective still sends nothing
        // because irsendMethod is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.bindConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this.getActivity().getSystemService("irda") != null) {
            this.bindIrdaService();
            // Below 19 the emitter flag is overridden to mean only that write_irsend was found,
            // whatever the feature check returned.
            this.hasIrEmitter = this.irsendMethod != null;
        }

        return rootView;
    }

    // Turns a space-separated hex code into "frequency,timing,timing,..." for the IR emitter.
    protected String toTimings(String rawPattern) {
        // The input must hold at least four tokens separated by single spaces. Fewer makes a
        // remove(0) below throw IndexOutOfBoundsException, and any token that is not hex throws
        // NumberFormatException.
        String[] values = rawPattern.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject remove.
        ArrayList<String> timings = new ArrayList(Arrays.asList(values));
        // The first token is discarded unread; the next one, parsed as hex, becomes the timebase
        // that sets the frequency.
        timings.remove(0);
        int timebase = Integer.parseInt(timings.remove(0), 16);
        // The third and fourth tokens are dropped without being read, leaving only the tokens from
        // the fifth on as timings.
        timings.remove(0);
        timings.remove(0);

        for(int i = 0; i < timings.size(); ++i) {
            // On API 19 before 4.4.3 the hex timings become decimal counts unchanged. On later API
            // 19 and up, or on HTC below 19, each count is multiplied by 26; for example "10" hex
            // is 16, giving 416. Otherwise, below 19 on other makers, they are unscaled counts too.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    int timing = Integer.parseInt(timings.get(i), 16);
                    timing *= 26;
                    timings.set(i, Integer.toString(timing));
                } else {
                    timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
                }
            } else {
                int timing = Integer.parseInt(timings.get(i), 16);
                timings.set(i, Integer.toString(timing));
            }
        }
        // For a timebase token "0064", that is 100, the frequency is 1000000 / (100 × 0.241246) =
        // 1000000 / 24.1246 ≈ 41451.46, which the int cast truncates to 41451. A timebase of 0
        // divides by zero in double arithmetic and gives infinity, which the cast turns into
        // Integer.MAX_VALUE.
        double frequency = 1000000 / (timebase * 0.241246);
        Integer freq = (int)frequency;
        // The frequency goes at index 0, ahead of the timings, which is the position transmitIr
        // reads it from.
        timings.add(0, freq.toString());
        String pattern = "";

        String timing;
        // The update clause runs after each body and appends the token just read plus a comma, so
        // every entry, the last included, ends in a comma: ["41451","546"] becomes "41451,546,".
        // transmitIr depends on split dropping that trailing empty field.
        for(Iterator iterator = timings.iterator(); iterator.hasNext(); pattern = pattern + timing + ",") {
            timing = (String)iterator.next();
        }

        return pattern;
    }

    /**
     * Used only below API 19 when the "irda" service exists. It looks up write_irsend(String) by
     * reflection on whatever object the "irda" system service returns. If the lookup fails,
     * irsendMethod stays unset.
     */
    public void bindIrdaService() {
        // getSystemService with a raw name string returns whatever object the platform registers
        // under it. getClass would throw a NullPointerException on a null result, which is why
        // onCreateView checks the service first.
        this.irdaService = this.getActivity().getSystemService("irda");
        Class irdaClass = this.irdaService.getClass();
        Class[] paramTypes = new Class[]{String.class};

        try {
            // getMethod searches only public methods, including inherited ones, that take exactly
            // one String. A match is kept in irsendMethod, and whether it is set decides
            // hasIrEmitter in onCreateView.
            this.irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void bindConsumerIr() {
        // The name "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. The cast result is
        // stored as is, and transmitIr only uses it when hasIrEmitter is true.
        this.irManager = (ConsumerIrManager)this.getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        // The counter rises on every click at any API level, but it is compared and reset only in
        // the API 19 branch, so below 19 it just keeps growing.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(v);
            // Analytics fires on the seventh click since the last reset, whether or not transmitIr
            // sent anything. Clicks one to six only send; the seventh sends, resets the count to 0
            // and logs one event.
            if(clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, so the item id names the activity hosting this page with "_RC"
                // appended.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendReflective(v);
        }
    }
}
