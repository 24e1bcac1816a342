/*
 * Builds a TV remote screen whose buttons send infrared codes through the phone's IR emitter. When
 * the view is created, each mapped button ID is paired with a pattern converted once from a Pronto
 * hex string into a comma-separated "carrier,duration,..." string, and the IR back end is
 * prepared. On KitKat and later the ConsumerIrManager system service is used. Below KitKat, a
 * `write_irsend(String)` method is looked up by reflection on the "irda" system service. Every
 * button click goes to `onClick`, which looks up the pattern by view ID and hands it to the
 * matching back end. On KitKat and later, every seventh click also logs one Firebase Analytics
 * event. The fields filled in `onCreateView` (`irCodes`, `hasIrEmitter` and the back-end handles)
 * must be set before any click arrives.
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

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * The fragment is itself the click listener for every remote button, so one `onClick` serves them
 * all and tells them apart only by view ID.
 */
public class RemoteControlFragment62 extends Fragment implements View.OnClickListener {

    android.view.View rootView;
    android.widget.ViewFlipper viewFlipper;
    android.view.animation.Animation fadeInAnimation;
    android.view.animation.Animation fadeOutAnimation;
    android.widget.Button flipperButton;
    ConsumerIrManager consumerIrManager;
    /**
     * This is a boxed flag that both transmit paths compare with `== true`. It is assigned in
     * `onCreateView` before any listener is attached.
     */
    Boolean hasIrEmitter;
    /**
     * Keys are button view IDs. Values are the strings built by `parseIrCode`: the carrier first,
     * then the durations, each followed by a comma. A button with no entry gets null back and
     * sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Counts clicks since the view was created or since the last analytics event. It is only reset
     * on the KitKat-and-later branch of `onClick`.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    
    /**
     * The "irda" service object, set only by `initLegacyIr`. It stays null on KitKat and later.
     */
    Object irdaService;
    /**
     * Stays null when the service has no `write_irsend(String)` method. `transmitReflective` tests
     * for that case before invoking.
     */
    Method writeIrsendMethod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the view and the
        // framework attaches it.
        rootView = inflater.inflate(R.layout.view_flipper, parentView, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        
        // The click counter starts again at zero each time the view is rebuilt.
        clickCount = 0;

        flipperButton =  (android.widget.Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (android.widget.ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context. The flipper then plays one
        // as a page enters and the other as a page leaves.
        fadeInAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = android.view.animation.AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button gets its own listener, not this fragment. Clicks on it never reach
        // `onClick` and are not counted.
        flipperButton.setOnClickListener(new FourthFlipperNextClickListener(this));

        // Read once per view creation, and below KitKat reset from the irda lookup. Both transmit
        // paths check it, so nothing is sent on devices without the consumer IR feature.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((android.widget.Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((android.widget.Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // The table is rebuilt on every view creation. Each entry is converted with the API level
        // and maker of the running device, so the stored numbers differ between devices.
        irCodes = new SparseArray<>();

        // There are 25 entries here, while 29 buttons are wired to `onClick`. The red, green, blue
        // and yellow buttons have no code, so clicking them only bumps `clickCount`.
        irCodes.put(R.id.powerOnOff,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        irCodes.put(R.id.mute,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.buttonAV,parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        irCodes.put(R.id.button1,parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        irCodes.put(R.id.button2,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        irCodes.put(R.id.button3,parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        irCodes.put(R.id.button4,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.button5,parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        irCodes.put(R.id.button6,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.button7,parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.button8,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.button9,parseIrCode("0000 006E 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05EB 0155 0056 0014 0E41"));
        irCodes.put(R.id.button0,parseIrCode("0000 006E 0022 0002 0155 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05EB 0155 0056 0014 0E41"));
        irCodes.put(R.id.index,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.Ch_list,parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        irCodes.put(R.id.volume_UP,parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.volume_DOWN,parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        irCodes.put(R.id.channel_UP,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.channel_DOWN,parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.menu_full,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.Ok,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        irCodes.put(R.id.Ok_left,parseIrCode("0000 006E 0022 0002 0154 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        irCodes.put(R.id.Ok_right,parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.Ok_Up,parseIrCode("0000 006E 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05EB 0155 0056 0014 0E41"));
        irCodes.put(R.id.OK_Down,parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));

        // ConsumerIrManager is set up on KitKat and later whatever hasIrEmitter says. The
        // reflective path is set up only when the irda service is present, and its transmit method
        // checks the same flag.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // `initConsumerIr` is only called on this branch, and `transmitConsumerIr` is only reached
        // on the same branch of `onClick`. Because of that, `consumerIrManager` is set whenever it
        // is used.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }else if(currentapiVersion < android.os.Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            initLegacyIr();
            // On this path the feature flag is replaced. Transmission is allowed exactly when
            // reflection found the method, whatever the package manager reported.
            hasIrEmitter = writeIrsendMethod != null;
        }
        return rootView;
    }


    /**
     * This only delegates. No IR or analytics state is refreshed on resume.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Counted before the version check, so clicks on buttons without a code still count toward
        // the seventh-click event.
        clickCount++;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // Only when the count is exactly seven does it reset and send one event. The next
            // event therefore comes after seven more clicks.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item ID is the hosting activity's class name without the package prefix,
                // plus "_RC", so events can be grouped by screen.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);

            }

        }else if(currentapiVersion < android.os.Build.VERSION_CODES.KITKAT){
            transmitReflective(view);
        }
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,..." with pulse units chosen per platform.
    protected String parseIrCode(String irCode){
        // `Arrays.asList` returns a fixed-size list, and `remove` would throw on it. Copying into
        // an ArrayList makes the header removals possible.
        List<String> chunks = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        // The Pronto header is four words: format, frequency divisor, and the two burst-pair
        // counts. Only the divisor is kept. A string with fewer than four words throws
        // IndexOutOfBoundsException out of `onCreateView`.
        chunks.remove(0);
        // Parsed as hex. A word that is not valid hex throws NumberFormatException, which is not
        // caught here or in `onCreateView`.
        int freq = Integer.parseInt(chunks.remove(0), 16);
        chunks.remove(0);
        chunks.remove(0);
        for(int i=0; i<chunks.size(); i++){
            // Re-read on every pass, but the value cannot change within the loop, so every
            // duration gets the same scaling.
            int currentapiVersion = Build.VERSION.SDK_INT;
            int j;
            // On KitKat (19) before 4.4.3, durations stay as carrier-cycle counts. From 4.4.3, or
            // on HTC at any level, each is multiplied by 26, close to the period in µs of a ~38 kHz
            // carrier. For example, 0015 (21) becomes 546 and 0155 (341) becomes 8866. Below
            // KitKat on other makers the entries become plain carrier-cycle counts.
            if (currentapiVersion == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                j = Integer.parseInt(chunks.get(i),16);
            else if(currentapiVersion >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                j = 26 * Integer.parseInt(chunks.get(i),16);
            else
                j = Integer.parseInt(chunks.get(i),16);
            // Each hex word is replaced in place by its decimal form, so the list keeps its length
            // and order.
            chunks.set(i,Integer.toString(j));
        }
        // The Pronto divisor becomes a carrier frequency in Hz, inserted at the front. For
        // example, a divisor of 0x0064 (100) gives 1000000 / 24.1246 ≈ 41451.3, and the int cast
        // truncates that to 41451. A divisor of zero divides by 0.0, giving Infinity, which the
        // cast turns into Integer.MAX_VALUE.
        chunks.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        String irParsed_to_Decimal = "";
        for(String hex : chunks){
            // Every element, including the last, is followed by a comma. `String.split(",")` drops
            // the trailing empty piece, so readers see only the frequency and the durations.
            irParsed_to_Decimal += hex + ",";
        }
        return irParsed_to_Decimal;
    }

    /**
     * Finds `write_irsend` taking one String on the runtime class of the "irda" service. If the
     * lookup fails, the stack trace is printed and `writeIrsendMethod` stays null. The caller then
     * clears `hasIrEmitter`.
     */
    public void initLegacyIr(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends through the reflected method. Unlike the KitKat path, the whole stored string is
     * passed unsplit: carrier first, then durations and the trailing comma.
     */
    private void transmitReflective(View view) {

        String irCode = irCodes.get(view.getId());
        // All three guards are needed. Unmapped buttons give null, the flag may be false, and the
        // method is null whenever the lookup failed.
        if (irCode != null && hasIrEmitter == true && writeIrsendMethod != null){
            try {
                Object[] oArgs = new Object[1];
                oArgs[0] = irCode;
                // Errors thrown inside the service method arrive wrapped in
                // InvocationTargetException. Like the other two exceptions, it is only printed, so
                // a failed send is silent to the user.
                writeIrsendMethod.invoke(irdaService, oArgs);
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
     * Only caches the system service handle. It is called on API 19 and later even though the
     * annotation names API 23.
     */
    @TargetApi(Build.VERSION_CODES.M) public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Splits the stored string back into numbers. Index 0 is the carrier in Hz and the rest form
     * the on/off pattern. For example, "38000,546,546," splits into three pieces, giving carrier
     * 38000 and pattern {546, 546}.
     */
    @TargetApi(Build.VERSION_CODES.M) private void transmitConsumerIr(View view) {
        String rawIR = irCodes.get(view.getId());
        // Unmapped buttons and devices without the consumer IR feature return here without
        // touching `consumerIrManager`.
        if (rawIR != null && hasIrEmitter == true) {
            String[] sArray = rawIR.split(",");
            // Sized one less than the pieces, because the first piece is the carrier and not a
            // duration.
            int[] pattern = new int[sArray.length-1];
            for (int i = 0; i < pattern.length; i++) {
                // Shifted by one so that `pattern[0]` is the first duration. Each value is also
                // logged under the "PATTERN" tag.
                pattern[i] = Integer.parseInt(sArray[i + 1]);
                Log.d("PATTERN", sArray[i + 1]);
            }
            try{
                // The pattern is sent at the carrier from index 0. An IllegalArgumentException
                // from `transmit` is caught and printed, so the click simply sends nothing.
                consumerIrManager.transmit(Integer.parseInt(sArray[0]), pattern);
                // Logged only after `transmit` returns without throwing, so a "FREQ" line marks a
                // send that raised no exception.
                Log.d("FREQ", sArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
