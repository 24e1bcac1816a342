/*
 * Turns presses on an inflated remote-control layout into infrared transmissions. onCreateView
 * registers this fragment on the buttons, builds irCodes from hex strings through toIrPattern, and
 * prepares one of two send routes by API level: ConsumerIrManager from KitKat on, or a
 * write_irsend method found by reflection on an "irda" system service below it. onClick sends the
 * pattern stored under the clicked view's ID through the matching route. On the KitKat path it
 * also logs an analytics event every seventh click. Patterns are converted once, when the view is
 * created, so their duration scaling follows the device at that moment.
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
 * Serves as the single click listener for every remote button, so onClick has to look each press
 * up by view ID rather than by which listener fired.
 */
public class RemoteControlFragment92 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Set by initConsumerIr on KitKat and later only; it stays null below KitKat, where
     * transmitConsumerIr is never reached.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The write_irsend(String) method found on the irda service, or null when the lookup fails or
     * when running on KitKat or later; transmitReflective checks it before invoking.
     */
    Method irsendMethod;
    /**
     * Receiver object for irsendMethod.invoke; assigned by initIrda, which runs only below KitKat.
     */
    Object irService;
    /**
     * Inflated in onCreateView, searched for every button and the flipper, then returned as the
     * fragment's view.
     */
    View rootView;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded once per view creation and installed as the flipper's in and out transitions.
     */
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Read in onCreateView, and below KitKat set again after initIrda. Both transmit methods do nothing
     * while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view ID to its comma-separated pattern: the carrier value first, then the
     * durations, then a trailing comma. It is filled once in onCreateView, so an ID with no entry
     * transmits nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Below KitKat, passes the clicked button's whole comma string, trailing comma included, as
     * the single String argument of write_irsend. Nothing is sent when the ID has no pattern, no
     * emitter was detected, or the method lookup failed. Reflection errors are only printed, so a
     * failed send stays silent to onClick.
     */
    private void transmitReflective(View v) {
        String pattern = irCodes.get(v.getId());
        if (pattern != null) {
            if (this.hasIrEmitter && this.irsendMethod != null) {
                try {
                    this.irsendMethod.invoke(this.irService, new Object[]{pattern});
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                } catch (InvocationTargetException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * From KitKat on, the stored string is split at commas. String.split drops the empty last
     * piece left by the final comma, so subStr holds the carrier value and then exactly the
     * durations, and irPattern is one element shorter. For "41451,416,832," subStr is [41451, 416,
     * 832] and irPattern is {416, 832}.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String pattern = this.irCodes.get(v.getId());
        if (pattern != null) {
            if (this.hasIrEmitter) {
                String[] subStr = pattern.split(",");
                int[] irPattern = new int[(subStr.length - 1)];
                for (int i = 0; i < irPattern.length; i++) {
                    irPattern[i] = Integer.parseInt(subStr[i + 1]);
                    // Writes one debug log line per duration and one for the carrier on every
                    // click.
                    Log.d("PATTERN", subStr[i + 1]);
                }
                try {
                    // The first piece becomes the carrier argument of transmit. Any
                    // IllegalArgumentException from the call is printed rather than rethrown, so
                    // that press simply sends nothing.
                    this.consumerIrManager.transmit(Integer.parseInt(subStr[0]), irPattern);
                    Log.d("FREQ", subStr[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the whole remote in one pass: inflate, set analytics and the counter, configure the
     * flipper, detect IR hardware, register the buttons, fill irCodes, then prepare the send route
     * for the running API level. Everything onClick reads is assigned here, before the view is
     * returned and can receive clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(newuniversal.tv.lcd.remote.control.R.layout.view_flipper, container, false);

        // The analytics handle and counter start fresh each time the view is created, so a
        // recreated view restarts the seven-click cycle.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        viewFlipperButton = (Button) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(newuniversal.tv.lcd.remote.control.R.id.viewflipper);

        // The platform's stock fade animations, loaded through the application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button is not registered with this fragment as its listener. Its clicks go to a
        // separately built listener that is handed this fragment.
        viewFlipperButton.setOnClickListener(new FlipperPageTwoNextListener(this));

        // Result of the consumer-IR feature check. On KitKat and later this value stays as the
        // send gate, while the older branch below overwrites it.
        this.hasIrEmitter = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // The layout must contain every one of these IDs. A missing one makes findViewById return
        // null, and the setOnClickListener call on it would then fail. Each button registered
        // below also gets a pattern under the same ID.
        Button power = (Button) this.rootView.findViewById(R.id.powerOnOff);
        Button mute = (Button) this.rootView.findViewById(R.id.mute);
        Button AV = (Button) this.rootView.findViewById(R.id.buttonAV);
        Button num_0 = (Button) this.rootView.findViewById(R.id.button0);
        Button num_1 = (Button) this.rootView.findViewById(R.id.button1);
        Button num_2 = (Button) this.rootView.findViewById(R.id.button2);
        Button num_3 = (Button) this.rootView.findViewById(R.id.button3);
        Button num_4 = (Button) this.rootView.findViewById(R.id.button4);
        Button num_5 = (Button) this.rootView.findViewById(R.id.button5);
        Button num_6 = (Button) this.rootView.findViewById(R.id.button6);
        Button num_7 = (Button) this.rootView.findViewById(R.id.button7);
        Button num_8 = (Button) this.rootView.findViewById(R.id.button8);
        Button num_9 = (Button) this.rootView.findViewById(R.id.button9);
        Button index = (Button) this.rootView.findViewById(R.id.index);
        Button chList = (Button) this.rootView.findViewById(R.id.Ch_list);
        Button OkUp = (Button) this.rootView.findViewById(R.id.Ok_Up);
        Button volumeUP = (Button) this.rootView.findViewById(R.id.volume_UP);
        Button channelUP = (Button) this.rootView.findViewById(R.id.channel_UP);
        Button OkLeft = (Button) this.rootView.findViewById(R.id.Ok_left);
        Button Ok = (Button) this.rootView.findViewById(R.id.Ok);
        Button OkRight = (Button) this.rootView.findViewById(R.id.Ok_right);
        Button volumeDown = (Button) this.rootView.findViewById(R.id.volume_DOWN);
        Button channelDown = (Button) this.rootView.findViewById(R.id.channel_DOWN);
        Button OkDown = (Button) this.rootView.findViewById(R.id.OK_Down);
        // The button held as back uses the menu_full ID, and its pattern is stored under that same
        // ID.
        Button back = (Button) this.rootView.findViewById(R.id.menu_full);
        Button red = (Button) this.rootView.findViewById(R.id.red);
        Button green = (Button) this.rootView.findViewById(R.id.green);
        Button blue = (Button) this.rootView.findViewById(R.id.blue);
        Button yellow = (Button) this.rootView.findViewById(R.id.yellow);

        mute.setOnClickListener(this);
        power.setOnClickListener(this);
        AV.setOnClickListener(this);
        num_0.setOnClickListener(this);
        num_1.setOnClickListener(this);
        num_2.setOnClickListener(this);
        num_3.setOnClickListener(this);
        num_4.setOnClickListener(this);
        num_5.setOnClickListener(this);
        num_6.setOnClickListener(this);
        num_7.setOnClickListener(this);
        num_8.setOnClickListener(this);
        num_9.setOnClickListener(this);
        index.setOnClickListener(this);
        chList.setOnClickListener(this);
        OkUp.setOnClickListener(this);
        volumeUP.setOnClickListener(this);
        channelUP.setOnClickListener(this);
        OkLeft.setOnClickListener(this);
        Ok.setOnClickListener(this);
        OkRight.setOnClickListener(this);
        volumeDown.setOnClickListener(this);
        channelDown.setOnClickListener(this);
        OkDown.setOnClickListener(this);
        back.setOnClickListener(this);
        red.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);

        // A new map is built on each view creation. Every entry runs its space-separated hex
        // string through toIrPattern once, so the stored form already reflects this device's API
        // level and maker.
        this.irCodes = new SparseArray<>();
        this.irCodes.put(R.id.powerOnOff, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.mute, this.toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        this.irCodes.put(R.id.buttonAV, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button1, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button2, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        this.irCodes.put(R.id.button3, toIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        this.irCodes.put(R.id.button4, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button5, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button6, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.button7, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button8, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button9, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.button0, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.index, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.Ch_list, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.volume_UP, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.channel_UP, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.menu_full, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.Ok, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.Ok_left, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.Ok_right, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.Ok_Up, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.OK_Down, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.red, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.green, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        this.irCodes.put(R.id.blue, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        this.irCodes.put(R.id.yellow, toIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0055 0015 0E40"));

        // This threshold must match the one in onClick, which uses the same KitKat test to choose
        // the transmit method.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT && this.getActivity().getSystemService("irda") != null) {
            // The reflective service is only looked up when it exists, and the flag then says
            // whether write_irsend was found. Otherwise irService and irsendMethod stay null.
            this.initIrda();
            this.hasIrEmitter = this.irsendMethod != null;
        }


        return rootView;
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,...," form.
    protected String toIrPattern(String pronto) {
        // Works on a mutable copy of the tokens: the first is discarded, the second is read as hex
        // and kept as the frequency word, the third and fourth are discarded, and every remaining
        // token is a duration. The input needs at least four space-separated tokens, or remove(0)
        // throws, and a non-hex token makes parseInt throw.
        List<String> pulses = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        pulses.remove(0);
        // Example: a second token of 0064 gives a frequency of 100.
        int frequency = Integer.parseInt(pulses.remove(0), 16);
        pulses.remove(0);
        pulses.remove(0);

        // Each duration is replaced in place by a decimal string. The scaling rule is tested again
        // for every token, though the answer is the same for the whole run.
        for (int i = 0; i < pulses.size(); i++) {
            int pulse;
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;

            // On API 19 before 4.4.3 the durations are only converted from hex to decimal.
            if (currentapiVersion == android.os.Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pulse = Integer.parseInt(pulses.get(i), 16);
            } else if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from 4.4.3 on, on any later API, and on HTC devices below
                // KitKat. Hex 0010 becomes 16 * 26 = 416. RELEASE is compared as text, so "4.4.2"
                // sorts before "4.4.3" and "4.4.4" after it.
                pulse = Integer.parseInt(pulses.get(i), 16) * 26;
            } else {
                // older devices get the raw value in decimal, unscaled
                pulse = Integer.parseInt(pulses.get(i), 16);
            }
            pulses.set(i, Integer.toString(pulse));
        }

        // The frequency word becomes the leading value. For 100, 1000000 / (100 * 0.241246) is
        // about 41451.46, and the int cast truncates it to 41451. A zero word divides by 0.0,
        // giving infinity, which the cast turns into Integer.MAX_VALUE.
        pulses.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        String IrPatern = "";

        // Appends a comma after every value, including the last. A leading 41451 with durations
        // 416 and 832 gives "41451,416,832,". The trailing comma does not disturb
        // transmitConsumerIr, because split drops the empty final piece.
        for (String aPulse : pulses) {
            IrPatern = IrPatern + aPulse + ',';
        }

        return IrPatern;
    }

    /**
     * Precondition: the irda service exists. onCreateView checks this before calling, and a null
     * service would fail at getClass. The lookup asks for a public method named write_irsend that
     * takes one String. If there is none, the exception is printed and irsendMethod stays null,
     * which the caller turns into hasIrEmitter false.
     */
    public void initIrda() {
        // find the IrDA service
        this.irService = this.getActivity().getSystemService("irda");

        // ir send services
        Class AdroidClass = this.irService.getClass();
        Class[] type = new Class[1];
        type[0] = String.class;
        try {
            this.irsendMethod = AdroidClass.getMethod("write_irsend", type);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreateView on KitKat and later. It only stores the service handle; whether
     * sending happens is still decided by hasIrEmitter.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Both fields are set in onCreateView before any click can reach onClick.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts presses since the last analytics event. It is zeroed when the view is created and
     * again after each logged event.
     */
    int clickCount;

    /**
     * Every remote button lands here, and the SDK test picks the same route onCreateView prepared.
     * The counter rises on both branches, but only the KitKat branch compares and resets it. Below
     * KitKat it keeps growing and never triggers an event.
     */
    @Override
    public void onClick(View v) {
        clickCount += 1;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            this.transmitConsumerIr(v);
            // Checked after the transmit, so the seventh press is sent before its event is logged.
            // A transmit failure is caught inside and does not stop the count. Each run of seven
            // presses on this path produces one "join_group" event.
            if(clickCount==7) {
                clickCount=0;
                Bundle mItemBundle = new Bundle();
                mItemBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item ID is the host activity's local class name followed by "_RC"; the group
                // ID is a fixed label.
                mItemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_" + "RC");
                analytics.logEvent("join_group", mItemBundle);
            }

        } else if (currentapiVersion < android.os.Build.VERSION_CODES.KITKAT) {
            // Below KitKat the press goes to the reflective sender, and no analytics event is
            // logged on this path.
            this.transmitReflective(v);
        }
    }

}
