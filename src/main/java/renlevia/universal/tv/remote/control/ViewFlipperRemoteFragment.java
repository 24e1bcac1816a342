/*
 * Shows a TV remote screen inside a ViewFlipper and sends an infrared pattern when one of its
 * buttons is tapped. onCreateView runs first: it inflates the layout, routes each remote button to
 * onClick, and fills buttonCodes through toIrPattern. It also sets hasConsumerIr and prepares one
 * sender for the running SDK level. onClick reads that shared state and picks transmitConsumerIr
 * or sendViaIrda by SDK level. On the newer path it also logs an analytics event every seventh
 * click, so any click before onCreateView has run would find the state unset.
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote-control screen whose buttons send infrared codes. Each button id maps to a
 * comma-separated pattern built once in onCreateView. On KitKat and newer it sends through
 * ConsumerIrManager; below KitKat it sends through a write_irsend method looked up by reflection
 * on the "irda" system service.
 */
public class ViewFlipperRemoteFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Its listener is a ViewFlipperRemoteClickListener built around this fragment, not this
     * fragment's own onClick.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Boxed flag that both send methods unbox. On KitKat and newer it holds the consumerir feature
     * check. Below KitKat with an irda service it holds whether write_irsend was found. Below
     * KitKat without that service it keeps the feature check, but sendViaIrda still sends nothing
     * because writeIrsendMethod stays null.
     */
    Boolean hasConsumerIr;
    View rootView;
    /**
     * Keyed by button view id, each value has the form "first,d1,d2,...," with a trailing comma.
     * For an id with no entry, get returns null, and both send methods then do nothing.
     */
    SparseArray<String> buttonCodes;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Both fields are set only by initIrdaService. writeIrsendMethod stays null when no public
     * write_irsend(String) exists on the service's class.
     */
    Object irdaService;
    Method writeIrsendMethod;
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * On KitKat and newer it counts up to 7, then resets after one analytics event. Below KitKat
     * it is incremented but never reset.
     */
    int clickCount;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor has to stay.
     */
    public ViewFlipperRemoteFragment() {
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // This is reset on every view creation, so the seven-click cycle restarts whenever the
        // view is rebuilt.
        clickCount=0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView
                .findViewById(R.id.viewflipper);
        // The outgoing child fades out and the incoming child fades in on each flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new ViewFlipperRemoteClickListener(this));


        // Both send paths check this flag. Below KitKat it is set again from the irda service's
        // send method further down.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //setting up buttons..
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



        //Associating buttons code
        buttonCodes = new SparseArray<>();
        // Each call runs the SDK and manufacturer checks inside toIrPattern, so every stored
        // string is already scaled for this device. Nothing is recomputed later. Every code here
        // must be space-separated hex with at least four tokens.
        buttonCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05C4"));
        buttonCodes.put(R.id.mute, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0016 0015 003F 0015 0040 0015 0015 0015 0015 0016 003F 0015 0015 0015 0016 0015 003F 0015 0015 0016 0015 0015 0015 0015 0040 0015 0015 0015 003F 0016 003F 0015 0015 0015 0040 0015 003F 0016 003F 0015 05BE"));
        buttonCodes.put(R.id.button1, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button2, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button3, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button4, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button5, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button6, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button7, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button8, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button9, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.button0, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        buttonCodes.put(R.id.index, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));


        //Volume Buttons
        buttonCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0000 0022 0153 00AA 0015 0016 0015 0016 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0015 0016 0015 0040 0015 0015 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0015 0040 0015 05BE"));
        buttonCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0000 0022 0151 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0016 0015 003F 0015 0015 0015 003F 0015 0015 0015 0040 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05B8"));

        //Channel Buttons
        buttonCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0016 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 05BD"));
        buttonCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0000 0022 0152 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 003F 0015 003F 0015 0015 0015 0016 0015 0015 0015 003F 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 003F 0015 003F 0015 003F 0015 0040 0015 003F 0015 003F 0015 0015 0015 05B9"));

        //Middle Buttons
        buttonCodes.put(R.id.menu_full, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.Ok, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

        buttonCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        buttonCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

        buttonCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));
        buttonCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));

        //color Buttons
        buttonCodes.put(R.id.red, toIrPattern("0000 006D 0000 0022 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));
        buttonCodes.put(R.id.green, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C5"));
        buttonCodes.put(R.id.blue, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));
        buttonCodes.put(R.id.yellow, toIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));


        // consumerIrManager is set only on KitKat and newer, and irdaService only below KitKat
        // when the "irda" service exists. Each field is read only on its own SDK branch in onClick.
        int sdk = Build.VERSION.SDK_INT;
        // On KitKat and newer, no irda lookup happens. Below KitKat without an irda service
        // neither sender is prepared, so clicks send nothing.
        if(sdk>=Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }else if(sdk<Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda")!=null){
            initIrdaService();
            // This overrides the feature flag, so below KitKat sending depends only on whether
            // reflection found write_irsend.
            hasConsumerIr = writeIrsendMethod!=null;
        }
        return rootView;
    }
    /**
     * Drops the first token, parses the second as hex into the leading value, and drops the third
     * and fourth. Every remaining token becomes a decimal string. A non-hex token throws
     * NumberFormatException, and fewer than four tokens throws IndexOutOfBoundsException from
     * remove(0) on an empty list.
     */
    protected String toIrPattern(String irCode) {
        // The tokens are copied into an ArrayList because Arrays.asList is fixed-size, and the
        // removals below would throw UnsupportedOperationException.
        List<String> arrayList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        arrayList.remove(0);
        // Every header step removes index 0. After the first removal the second token sits at
        // index 0, and the next two removals take the third and fourth.
        int freq = Integer.parseInt(arrayList.remove(0),16);//frequency
        arrayList.remove(0);
        arrayList.remove(0);
        // The branch test is re-evaluated for each token, but its result is the same for every
        // token on a given device.
        for(int i=0; i<arrayList.size();i++){

            // KitKat before 4.4.3 is checked first, so an HTC device there gets plain decimal
            // counts, not the scaled values. A device below KitKat that is not HTC also gets
            // plain decimal counts.
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3")<0) {
                // RELEASE is compared as text, so "4.4.2" sorts before "4.4.3" and takes this
                // branch while "4.4.4" does not. Example: the token "001A" becomes "26" here.
                arrayList.set(i, Integer.toString(Integer.parseInt(arrayList.get(i), 16)));
            }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                int num = Integer.parseInt(arrayList.get(i), 16);
                // Example: "001A" is 26, and times 26 gives "676". A four-digit token cannot
                // overflow int, since 0xFFFF*26 is 1,703,910.
                num = num * 26;
                arrayList.set(i, Integer.toString(num));
            }else{
                // Below KitKat on a manufacturer other than HTC, values are left unscaled, the
                // same as the first branch.
                arrayList.set(i, Integer.toString(Integer.parseInt(arrayList.get(i), 16)));
            }
        }
        // Example with a second token worth 100: 100*0.241246 = 24.1246, and 1,000,000/24.1246 ≈
        // 41451.46, which the cast truncates to 41451. A zero token gives Infinity in double,
        // which the int cast turns into Integer.MAX_VALUE.
        int period = (int)(1000000.0/(freq* 0.241246));
        // It is inserted after the loop so it is never scaled, and transmitConsumerIr reads it
        // back as pattern[0].
        arrayList.add(0,Integer.toString(period));//frequency goes first
        // Every part, the last included, gets a comma after it, so the result ends in ','.
        // Example: leading value 41451 and one token "676" give "41451,676,".
        String toret="";
        for(String part : arrayList){
            toret+=part+',';
        }
        return toret;
    }

    /**
     * Fetches the irda service again and, if it is present, looks up write_irsend(String) on the
     * service's runtime class. A NoSuchMethodException is printed and leaves writeIrsendMethod
     * null, which onCreateView turns into hasConsumerIr false.
     */
    @SuppressWarnings("deprecation")
    public void initIrdaService(){
        // Runs only below KitKat and only when the "irda" service exists.
        irdaService = getActivity().getSystemService("irda");
        // On a null service, irdaService is left null and no method lookup happens.
        if(irdaService==null){
            return;
        }

        Class<? extends Object> irdaClass = irdaService.getClass();
        Class[] argsStr = new Class[1];
        argsStr[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, so a non-public
            // write_irsend is not found.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", argsStr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreateView calls this only on KitKat and newer. The manager it stores is used only when
     * hasConsumerIr is true, so that flag decides whether this service is ever touched.
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Every click increments clickCount, including a click on an id with no pattern, and then the
     * SDK level picks the send path. Only the KitKat-and-newer branch logs analytics. Its item id
     * is the activity's local class name plus "_RC".
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Because the count resets to zero here, it cycles from 1 to 7. The seventh,
            // fourteenth, and so on clicks each log exactly one event.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            // Clicks on this path never reset clickCount and never log an analytics event.
            sendViaIrda(v);
        }
    }

    /**
     * Passes the whole stored string, leading value and trailing comma included, as the single
     * argument to write_irsend. Reflection errors and exceptions thrown inside the call are
     * printed and dropped, so a failed send shows nothing to the user.
     */
    protected void sendViaIrda(View v){
        String irCode = buttonCodes.get(v.getId());
        if(irCode!=null) {
            // Both checks matter: without an irda service, hasConsumerIr can be true from the
            // feature check while writeIrsendMethod is null.
            if(hasConsumerIr && writeIrsendMethod!=null){
                String ccf = irCode;
                try {
                    writeIrsendMethod.invoke(irdaService, ccf);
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

    /**
     * Splits the stored string on commas. Field 0 becomes transmit's first argument and the
     * remaining fields become the int array. Only IllegalArgumentException from transmit is caught
     * and printed.
     */
    @TargetApi(23)
    protected void transmitConsumerIr(View v){
        String irCode = buttonCodes.get(v.getId());
        if(irCode!=null){
            if(hasConsumerIr){
                String[] pattern = irCode.split(",");
                // The array is one shorter than the split result because field 0 is not part of
                // the array. The trailing comma adds no field, since String.split drops trailing
                // empty strings. Example: "41451,26,676," splits into three fields, giving an
                // array of length 2 holding 26 and 676.
                int[] patternInt = new int[pattern.length-1];
                for(int i=0; i<patternInt.length;i++){
                    patternInt[i] = Integer.parseInt(pattern[i+1]);
                    // Each array entry is logged under the PATTERN tag, one line per entry, before
                    // transmit runs.
                    Log.d("PATTERN",pattern[i+1]);
                }
                try{
                    // consumerIrManager is read only here, and only when hasConsumerIr was true
                    // for this click.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);
                    Log.d("FREQ",pattern[0]);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
        }
    }

}
