/*
 * Shows a paged TV remote whose buttons send infrared codes through the phone's IR emitter. When
 * the view is created, it wires every button to this fragment, converts one Pronto hex string per
 * button into a comma-separated "frequency,duration,..." string, and picks a sender based on the
 * Android version. On KitKat and later a press is turned back into an int array and passed to
 * ConsumerIrManager; on older versions the stored string goes to a method found by reflection on
 * the "irda" system service. The converted codes, the sender objects and the emitter flag are all
 * set up in onCreateView, so they must exist before any button press is handled.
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
 * Acts as the click listener for every remote button, looking up each press in the irCodes table
 * by the view id. A separate inner listener handles page flipping.
 */
public class RemoteFragment9 extends Fragment implements View.OnClickListener {
    /**
     * Used from onClick to log a grouped event on every seventh button press on KitKat and later.
     */
    FirebaseAnalytics analytics;
    /**
     * clickCount counts remote button presses between analytics events. hasIrEmitter gates both
     * send paths: it starts from the system IR feature flag and, on pre-KitKat devices with an
     * "irda" service, is replaced by whether the reflective send method was found.
     */
    int clickCount;Boolean hasIrEmitter;Animation inAnimation,outAnimation;
    Button flipButton;ViewFlipper viewFlipper;
    /**
     * irCodes maps a button's view id to its converted code string. irSendMethod and irService are
     * used only on the reflective pre-KitKat path, and consumerIrManager only on the
     * KitKat-and-later path.
     */
    View rootView;SparseArray<String> irCodes;Method irSendMethod;ConsumerIrManager consumerIrManager;Object irService;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());clickCount = 0;flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Loaded from the application context so the fade animations don't hold the activity; the
        // flipper plays them on every page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        flipButton.setOnClickListener(new RemoteFragment9.FlipClickListener());
        // Records whether the device reports the consumer IR feature; transmitIr and
        // sendByReflection send nothing while this is false.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // Every button registered here reaches onClick, but only ids that also get an irCodes
        // entry below send a signal; buttonAV and index have no entry, so irCodes.get returns null
        // and the press only counts toward analytics.
        rootView.findViewById(R.id.mute).setOnClickListener(this);rootView.findViewById(R.id.powerOnOff).setOnClickListener(this);rootView.findViewById(R.id.buttonAV).setOnClickListener(this);rootView.findViewById(R.id.button0).setOnClickListener(this);rootView.findViewById(R.id.button1).setOnClickListener(this);rootView.findViewById(R.id.button2).setOnClickListener(this);
        rootView.findViewById(R.id.button3).setOnClickListener(this);rootView.findViewById(R.id.button4).setOnClickListener(this);rootView.findViewById(R.id.button5).setOnClickListener(this);rootView.findViewById(R.id.button6).setOnClickListener(this);rootView.findViewById(R.id.button7).setOnClickListener(this);rootView.findViewById(R.id.button8).setOnClickListener(this);
        rootView.findViewById(R.id.button9).setOnClickListener(this);rootView.findViewById(R.id.index).setOnClickListener(this);rootView.findViewById(R.id.Ch_list).setOnClickListener(this);rootView.findViewById(R.id.Ok_Up).setOnClickListener(this);rootView.findViewById(R.id.volume_UP).setOnClickListener(this);rootView.findViewById(R.id.channel_UP).setOnClickListener(this);rootView.findViewById(R.id.Ok_left).setOnClickListener(this);rootView.findViewById(R.id.Ok).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_right).setOnClickListener(this);rootView.findViewById(R.id.volume_DOWN).setOnClickListener(this);rootView.findViewById(R.id.channel_DOWN).setOnClickListener(this);rootView.findViewById(R.id.OK_Down).setOnClickListener(this);rootView.findViewById(R.id.menu_full).setOnClickListener(this);rootView.findViewById(R.id.red).setOnClickListener(this);rootView.findViewById(R.id.green).setOnClickListener(this);
        // A SparseArray keyed by int view ids avoids boxing keys; a duplicate put for the same id
        // would replace the earlier code.
        rootView.findViewById(R.id.blue).setOnClickListener(this);rootView.findViewById(R.id.yellow).setOnClickListener(this);irCodes = new SparseArray<String>();
        // Each Pronto string is converted once, here, so the per-press path only splits and parses
        // the stored result.
        irCodes.put(R.id.powerOnOff, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.mute, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button1, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button2, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button3, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button4, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button5, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button6, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button7, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button8, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button9, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button0, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ch_list, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volume_UP, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volume_DOWN, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_UP, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.channel_DOWN, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.menu_full, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_left, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_right, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.Ok_Up, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.OK_Down, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.red, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.green, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.blue, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.yellow, this.toTransmitString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        // Set up the IR service that fits this Android version
        int sdkVersionInt = Build.VERSION.SDK_INT;
        // KitKat and later use the public ConsumerIrManager; older releases fall back to the
        // reflective sender.
        if (sdkVersionInt >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (sdkVersionInt < Build.VERSION_CODES.KITKAT) {
            // Older devices look up the reflective sender only when the "irda" service exists.
            if (getActivity().getSystemService("irda") != null) {
                // The service lookup is repeated inside initLegacyIr, which relies on this null
                // check having passed.
                initLegacyIr();
                // Replaces the feature-flag result with whether reflection found the send method,
                // so the legacy path is enabled only when there is something to call.
                hasIrEmitter = irSendMethod != null;
            }
        }
        // When no sender was set up (pre-KitKat without an "irda" service), hasIrEmitter keeps the
        // feature-flag value and presses have nothing to call.
        return rootView;
    }
    /**
     * Advances the flipper one page per tap and relabels the button on two specific pages; on any
     * other page the label stays as it was.
     */
    private class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            viewFlipper.showNext();
            // getDisplayedChild is read after showNext, so the label matches the page now visible.
            if(viewFlipper.getDisplayedChild()==2) {
                flipButton.setText("BACK");
            }
            if(viewFlipper.getDisplayedChild()==3) {
                flipButton.setText("FWD");
            }
        }
    }
    /**
     * Adds no behaviour of its own; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Turns a space-separated Pronto hex string into "frequency,d1,d2,...," with a trailing comma.
     * The first four header words are removed, each remaining word is parsed as hex and maybe
     * scaled, and the computed frequency is inserted in front. A string with fewer than four words
     * throws IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
     */
    protected String toTransmitString(String pronto) {
        // Pronto format is hex based:
        // first word -- not used here
        // second word -- frequency word
        // third and fourth words -- numbers of intro and repeat pairs
        // the rest -- the pattern
        List<String> list = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        list.remove(0); // Sample rate code, unimplemented in this code
        // Get the carrier frequency
        int freqCode = Integer.parseInt(list.remove(0),16);
        // The intro and repeat pair counts are dropped unused, so every remaining word is sent as
        // one flat pattern in its original order.
        list.remove(0);
        list.remove(0);

        // Convert the rest of the array: KitKat before 4.4.3 takes the raw values, 4.4.3 and later
        // or HTC devices take them multiplied by 26, anything else takes the raw values too
        for (int i=0; i<list.size(); i++) {
            int value;
            // The version checks sit inside the loop, so every word of one string takes the same
            // branch.
            int sdkVersionInt = Build.VERSION.SDK_INT;
            // KitKat before 4.4.3 keeps the plain counts, so 0015 becomes 21.
            if (sdkVersionInt == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(list.get(i),16);
            } else if (sdkVersionInt >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Here each count is multiplied by 26, so "0015" becomes 21 × 26 = 546.
                value = Integer.parseInt(list.get(i),16) * 26;
            } else {
                // The word becomes its plain count, so "0015" is passed on as 21.
                value = Integer.parseInt(list.get(i),16);
            }
            // The hex word is replaced in place by its decimal text, so the list keeps its length
            // and order.
            list.set(i, Integer.toString(value));
        }
        // The frequency is 1000000 / (0.241246 × freqCode), truncated by the int cast; for a
        // frequency word of 0064 (100) that is 1000000 / 24.1246 ≈ 41451.46, stored as "41451".
        double divisor = 0.241246 * freqCode;
        double rawValue = 1000000;
        double value = rawValue / divisor;
        // Placed at index 0 so transmitIr can read the frequency from the first field and the
        // pattern from the rest.
        list.add(0,Integer.toString((int)value));
        // Create the string separated by commas
        String buff = "";
        for (String it : list) {
            // Leaves a trailing comma; String.split drops the trailing empty field, so transmitIr
            // sees no extra element.
            buff += it + ",";
        }
        return buff;
    }
    /**
     * Looks up a public "write_irsend(String)" method on whatever object the "irda" service
     * returns and keeps that object in irService as the receiver for later calls.
     */
    public void initLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones, that match the single
            // String parameter.
            irSendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // On failure irSendMethod stays null, which makes hasIrEmitter false in onCreateView
            // and stops sendByReflection from invoking it.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on KitKat and later; the result can be null on devices without
        // the service.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Rebuilds the int pattern from the stored string for the pressed view and sends it at the
     * stored frequency. Nothing is sent when the view has no code or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String buff = irCodes.get(view.getId());
        if (buff != null && hasIrEmitter) {
            String[] irPattern = buff.split(",");
            // One slot shorter than the split result because field 0 is the frequency, not a
            // duration.
            int[] pattern = new int[irPattern.length - 1];
            for (int i=0; i < pattern.length; ++i) {
                // Shifted by one so pattern[0] takes the first duration, irPattern[1].
                pattern[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN",irPattern[i+1]);
            }
            try {
                // ConsumerIrManager.transmit rejects bad patterns or frequencies with
                // IllegalArgumentException, which is caught below, so the press is only logged and
                // the app keeps running.
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), pattern);
                Log.d("FREQ",irPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole stored string, frequency field and trailing comma included, to the
     * reflected method on irService. It needs a code for the view, hasIrEmitter and a found
     * method; any exception from the call is caught and printed.
     */
    private void sendByReflection(View view) {
        String buff = irCodes.get(view.getId());
        if (buff != null && hasIrEmitter && irSendMethod != null) {
            try {
                // An exception thrown inside the target method arrives wrapped in
                // InvocationTargetException.
                irSendMethod.invoke(irService, buff);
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
     * Routes each remote button press to the sender that matches the Android version and counts
     * the press. Only the KitKat-and-later branch checks and resets clickCount, so analytics is
     * logged only there.
     */
    public void onClick(View view) {
        // Incremented before the version branch, so the pre-KitKat path increments clickCount as
        // well.
        clickCount++;
        int sdkVersionInt = Build.VERSION.SDK_INT;
        if (sdkVersionInt >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // Resets to zero on the seventh press, so one event is logged for each seven presses:
            // presses 7, 14 and 21 each log once.
            if (clickCount == 7) {clickCount = 0;
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package with "_RC"
                // appended, so events can be told apart per hosting activity.
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, b);
            }
        } else if (sdkVersionInt < Build.VERSION_CODES.KITKAT) {
            sendByReflection(view);
        }
    }
}
