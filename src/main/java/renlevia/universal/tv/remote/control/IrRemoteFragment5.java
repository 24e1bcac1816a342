/*
 * Shows a TV remote layout inside a ViewFlipper, turns a fixed Pronto hex code for each remote
 * button into a comma-separated "frequency,pattern" string, and sends that signal when the button
 * is clicked. onCreateView must run first: it decides hasConsumerIr, fills irCodes keyed by button
 * view id, and prepares the transmitter for the running API level. onClick then routes by API
 * level, to transmitConsumerIr through ConsumerIrManager from API 19, or to sendIrByReflection,
 * which calls write_irsend on the "irda" service, below it. Both send paths read the same irCodes
 * and hasConsumerIr state, and from API 19 every seventh click also logs an analytics event.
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
 * The fragment itself is the click listener for every remote button, and onClick tells them apart
 * only through irCodes; the flipper button gets a separate listener.
 */
public class IrRemoteFragment5 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Inflated anew in each onCreateView, and the only view every button lookup runs against.
     */
    View rootView;
    /**
     * Maps a button's view id to the string built by buildIrTransmitString; it stays null until
     * onCreateView fills it, and both send methods read from it.
     */
    SparseArray<String> irCodes = null;
    /**
     * Set only by initIrdaTransmitter, so it stays null from API 19, where the reflective path is
     * never taken.
     */
    Object irdaTransmitter;
    /**
     * The write_irsend method looked up on irdaTransmitter; sendIrByReflection invokes it with a
     * whole transmit string.
     */
    Method writeIrsendMethod;
    /**
     * Fetched only from API 19; it can be null, and transmitConsumerIr only uses it while
     * hasConsumerIr is true.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, so it is null until onCreateView assigns it; the send methods unbox it, which only
     * happens on clicks after the view exists.
     */
    Boolean hasConsumerIr;
    /**
     * Both are loaded once per view and handed to the flipper, which plays the fade-in on the
     * entering child and the fade-out on the leaving one.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;
    FirebaseAnalytics analytics;
    /**
     * Counts remote button clicks toward the analytics event in onClick; onCreateView resets it,
     * so counting starts over whenever the view is rebuilt.
     */
    int clickCount;

    /**
     * Pre-API-19 path: the whole comma string, carrier frequency and trailing comma included, goes
     * as one argument to write_irsend. Any reflection error is printed and swallowed, so a failed
     * send leaves the click with no other effect.
     */
    private void sendIrByReflection(View view) {
        String irSendString;
        irSendString = irCodes.get(view.getId());
        if (irSendString != null) {
            // Checking this also covers writeIrsendMethod. It is only looked up when the irda
            // service is present, and the flag is cleared when it is not found.
            if (hasConsumerIr) {
                try {
                    writeIrsendMethod.invoke(irdaTransmitter, irSendString);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * API 19+ path that splits the stored string back into a carrier frequency and an int pattern
     * for ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String irSendString;
        String[] irDataAsString;
        int[] irDataAsInt;

        irSendString = irCodes.get(view.getId());
        if (irSendString != null) {
            if (hasConsumerIr) {
                // first entry is the carrier frequency, the rest is the pattern
                irDataAsString = irSendString.split(",");
                // One element shorter than the split because element 0 is the frequency.
                // String.split drops the trailing empty entry, so "38028,8866,4446," splits into 3
                // parts and gives a pattern of 2.
                irDataAsInt = new int[(irDataAsString.length - 1)];
                for(int x = 0; x < irDataAsInt.length; x++){
                    // Offset by one so pattern index 0 reads split index 1, skipping the
                    // frequency.
                    irDataAsInt[x] = Integer.parseInt(irDataAsString[x + 1]);
                    Log.d("PATTERN", irDataAsString[x+1]);
                }
                try {
                    // The frequency is parsed inside the try, and since NumberFormatException
                    // extends IllegalArgumentException, a bad frequency is caught along with any
                    // rejection from transmit.
                    consumerIrManager.transmit(Integer.parseInt(irDataAsString[0]), irDataAsInt);
                    Log.d("FREQ", irDataAsString[0]);
                }
                catch (IllegalArgumentException e) {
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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // The application context is used for loading both fade animations.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener, built with this fragment, instead of the
        // shared onClick.
        flipperButton.setOnClickListener(new ViewFlipperNextClickListener2(this));
        // KITKAT is API 19, the same cutoff onClick and the transmitter setup use: from it the
        // answer comes from the package manager's consumer IR feature, below it only from whether
        // an "irda" service exists.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Every button registered here must also have an irCodes entry, or a click on it sends
        // nothing, because both send methods skip ids with no string.
        Button btnAV = (Button) rootView.findViewById(R.id.mute);
        btnAV.setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Filled before onCreateView returns, so it is complete before any click can reach
        // onClick; every button registered above has an entry below.
        irCodes = new SparseArray<String>();
        // Worked trace: the second word 006D is 109, which buildIrTransmitString turns into a
        // 38028 Hz carrier, and 0155 becomes 341 or 341 × 26 = 8866 depending on platform.
        irCodes.put(R.id.powerOnOff, buildIrTransmitString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.mute, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E51"));
        // Unlike the others, this code's carrier word is 0067, which is 103, giving (int)(1000000
        // / 24.848338) = 40244 Hz, and its body has a different length.
        irCodes.put(R.id.buttonAV, buildIrTransmitString("0000 0067 0000 0011 0014 0014 0014 00A7 0014 00D0 0014 0014 0014 00A7 0014 0014 0014 00A7 0014 00D0 0014 0014 0014 00A7 0014 00D0 0014 00D0 0014 0014 0014 00A7 0014 0014 0014 00A7 0014 131E"));
        irCodes.put(R.id.button1, buildIrTransmitString("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button2, buildIrTransmitString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.button3, buildIrTransmitString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.button4, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button5, buildIrTransmitString("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button6, buildIrTransmitString("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button7, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button8, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button9, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button0, buildIrTransmitString("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.index, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.Ch_list, buildIrTransmitString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.volume_UP, buildIrTransmitString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.volume_DOWN, buildIrTransmitString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.channel_UP, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.channel_DOWN, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.menu_full, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E51"));
        irCodes.put(R.id.Ok, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_left, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_right, buildIrTransmitString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_Up, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.OK_Down, buildIrTransmitString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
        irCodes.put(R.id.red, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.green, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.blue, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.yellow, buildIrTransmitString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));

        int apiLevel = Build.VERSION.SDK_INT;
        // From API 19 the manager is fetched whether or not the feature is present. Below 19, the
        // reflective lookup runs only when the irda service is.
        if (apiLevel >= 19) {
            initConsumerIr();
        }
        else if (apiLevel < 19 && hasConsumerIr) {
            initIrdaTransmitter();
        }

        // Returned without being attached; the fragment manager inserts it into the container.
        return rootView;

    }

    // Converts a Pronto hex code into "frequency,value,value,..." for transmission.
    protected String buildIrTransmitString(String irString) {
        int remoteFreq;
        int multiplier;
        String irStringEdited;

        // Applied only in the branch of the loop that scales values; both other branches keep
        // plain counts.
        multiplier = 26;
        // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size and the remove
        // calls below would throw UnsupportedOperationException on it.
        List<String> irList = new ArrayList<>(Arrays.asList(irString.split(" ")));
        // Drops the leading format word, so the carrier word moves to index 0 for the next line.
        irList.remove(0);
        // The carrier word read as hex, for example 006D giving 109; a string with fewer than four
        // words fails in these removes with IndexOutOfBoundsException.
        remoteFreq = Integer.parseInt(irList.remove(0), 16);
        // These two removes drop the two pair-count words. The counts are never used afterwards,
        // so every remaining word is converted, whichever sequence it belongs to.
        irList.remove(0);
        irList.remove(0);
        // The form of each value depends on the platform. On API 19 before 4.4.3 it becomes a
        // plain decimal count. From 4.4.3 on, or on an HTC device, it becomes a decimal count
        // times 26. Anywhere else it becomes a plain decimal count too.
        for(int x = 0; x < irList.size(); x++){
            int apiLevel = Build.VERSION.SDK_INT;
            // A lexicographic String comparison: "4.4.2" and "4.4" sort before "4.4.3" and count
            // as older, while "4.4.4" does not.
            if (apiLevel == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irList.set(x, Integer.toString(Integer.parseInt(irList.get(x), 16)));
            }
            else if (apiLevel >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example 0015 becomes 21 × 26 = 546 and 0040 becomes 64 × 26 = 1664, against
                // 21 and 64 in the other branches.
                irList.set(x, Integer.toString(Integer.parseInt(irList.get(x), 16) * multiplier));
            }
            else {
                irList.set(x, Integer.toString(Integer.parseInt(irList.get(x), 16)));
            }
        }
        // For 109 the divisor is 0.241246 × 109 = 26.295814, so 1000000 / 26.295814 ≈ 38028.87,
        // truncated to 38028. A carrier word of 0000 divides by 0.0, and the resulting Infinity is
        // cast to Integer.MAX_VALUE.
        final int hz = (int) (1000000 / (0.241246 * remoteFreq));
        // Inserted at index 0 because transmitConsumerIr reads the first comma field as the
        // frequency and everything after it as the pattern.
        irList.add(0, Integer.toString(hz));
        irStringEdited = "";
        // Each value gets a trailing comma, so the result ends in ","; String.split in
        // transmitConsumerIr drops the empty last field.
        for (String s : irList) {
            irStringEdited += (s + ",");
        }
        return irStringEdited;
    }

    /**
     * Used only below API 19, and only when the device has the irda service. If write_irsend does
     * not exist, writeIrsendMethod stays null.
     */
    public void initIrdaTransmitter(){
        // A null result means the device has no such service; clearing hasConsumerIr keeps
        // sendIrByReflection from touching the null method.
        irdaTransmitter = getActivity().getSystemService("irda");
        if (irdaTransmitter == null) {
            hasConsumerIr = false;
            return;
        }
        Class irdaClass = irdaTransmitter.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasConsumerIr = false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // May return null where the hardware is absent; in that case hasConsumerIr is false from
        // the feature check, so transmitConsumerIr never calls into it.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        int apiLevel;
        // Incremented on every click at every API level, but only the API 19+ branch ever resets
        // it.
        clickCount++;
        apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= 19) {
            // The signal is sent before the analytics check, so logging never delays the transmit.
            transmitConsumerIr(v);
            // Fires on the 7th, 14th, 21st… click since the view was created, because the counter
            // is reset to 0 each time it reaches 7.
            if(clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_RC" appended, so a local
                // name X is logged as "X_RC".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        }
        else if (apiLevel < 19) {
            // Below API 19 no event is logged, and clickCount keeps growing without a reset.
            sendIrByReflection(v);
        }
    }

}
