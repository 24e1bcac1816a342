/*
 * Drives an on-screen TV remote that sends infrared codes when its buttons are tapped.
 * onCreateView inflates the flipper layout and makes this fragment the click listener for each
 * button. It passes one hex code per button through parseIrCode and stores the resulting
 * comma-separated string in irPatterns under that button's view id, then sets up a transmitter
 * according to the API level. onClick sends through ConsumerIrManager on API 19 and above and
 * otherwise through sendViaIrda, which invokes a write_irsend method found by reflection on the
 * "irda" system service. hasConsumerIr, irPatterns and the transmitter fields must be filled in by
 * onCreateView before any click arrives, and every seventh click on API 19 and above also logs a
 * Firebase Analytics event.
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

import newuniversal.tv.lcd.remote.control.R;

public class RemoteFragment19 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ConsumerIrManager consumerIrManager;
    /**
     * Keys are button view ids and values are strings built by parseIrCode: the carrier value
     * first, then the scaled durations, each followed by a comma. Buttons that get a listener but
     * no entry here (index, Ch_list and the red, green, blue and yellow buttons) send nothing,
     * because both send paths return when the lookup gives null.
     */
    SparseArray<String> irPatterns;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks since the last analytics event. It is set to zero on each view creation and
     * after every seventh click on API 19 and above.
     */
    int clickCount;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = rootView.findViewById( R.id.view_flipper_button );
        viewFlipper = rootView.findViewById( R.id.viewflipper );
        // Both fades are loaded once and reused by the flipper on every page change: the in
        // animation plays on the page that appears and the out animation on the page that leaves.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation( fadeInAnimation );
        viewFlipper.setOutAnimation( fadeOutAnimation );
        flipperButton.setOnClickListener(new FirstScreenNextListener(this));

        // Assigned before any listener can fire, and below 19 again after useIrdaService. Both send
        // paths unbox this Boolean, so they depend on it being set here first.
        hasConsumerIr = getActivity()
                .getApplicationContext()
                .getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        // Every button wired below shares this fragment as its listener, so onClick can only tell
        // them apart by view id.
        Button mute = rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button power = rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        Button AV = rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        Button button0 = rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_List = rootView.findViewById(R.id.Ch_list);
        Ch_List.setOnClickListener(this);

        Button Ok_Up = rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);

        Button volume_UP = rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button Ok_left = rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        Button Ok = rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button Ok_right = rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button volume_DOWN = rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button OK_Down = rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);

        Button menu_full = rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // The map is filled after the listeners are attached, but clicks are delivered on the main
        // thread only after onCreateView returns, so the map is complete before the first lookup.
        // Each code is converted once here, so the API-specific scaling in parseIrCode is fixed at
        // view creation.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // API 19 and above use ConsumerIrManager. Below 19 the reflective service is set up only
        // when it exists, so irService and writeIrsendMethod stay null on other devices; the flag
        // then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            useConsumerIrService();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
            useIrdaService();
            hasConsumerIr = writeIrsendMethod != null;
        }
        return rootView;
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string.
    protected String parseIrCode(String irCode) {
        // Words must be separated by single spaces. Two spaces in a row produce an empty word, and
        // Integer.parseInt then throws NumberFormatException, as it does for any word that is not
        // hex.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(irCode.split(" ")));

        // The first word is discarded unread and the second is taken as the timebase. The input
        // therefore needs at least four words, or one of the remove(0) calls throws
        // IndexOutOfBoundsException; an empty string fails on the second removal.
        list.remove(0);
        double base;
        int timebase = Integer.parseInt(list.remove(0), 16);
        // Example with timebase 0064 (100): base = 1000000 / 24.1246, about 41451.46. The double
        // multiplier makes this floating-point division, so a timebase of 0 gives Infinity, which
        // the later int cast turns into Integer.MAX_VALUE.
        base = (1000000 / (timebase * 0.241246));

        // Words three and four are dropped without being checked, so every word that remains is
        // converted into a duration.
        list.remove(0);
        list.remove(0);

        // API 19 before 4.4.3 keeps the raw counts; newer versions and HTC devices scale them by 26
        for (int i  = 0; i < list.size(); i++) {
            // Example for 0015 (21): API 19 before 4.4.3 gives 21, while later API 19 and above
            // give 546. Below 19, only HTC devices get 546; any other device gets 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, not as a version: "4.4.2" and "4.4" sort before
                // "4.4.3", while "4.4.4" does not.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // The carrier value is inserted after the loop so that it is not scaled along with the
        // durations. The cast truncates, so 41451.46 becomes 41451.
        list.add(0, Integer.toString((int)base));

        // Every element, the last included, is followed by a comma, so [41451, 546, 1690] becomes
        // "41451,546,1690,". transmitConsumerIr is unaffected by the trailing comma because
        // String.split drops trailing empty strings.
        String freqlist = "";
        for (String s: list) {
            freqlist += s + ",";
        }
        return freqlist;
    }

    /**
     * Holds the object returned for the "irda" system service. Only useIrdaService sets it, and it
     * is the receiver when writeIrsendMethod is invoked.
     */
    Object irService;
    public void useIrdaService() {
        // onCreateView calls this only after getSystemService("irda") has returned non-null, so
        // getClass() has an object to work on.
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();

        Method irMethod = null;

        Class[] write_irsend = new Class[]{String.class};

        try {
            // getMethod finds only a public method, possibly inherited, named write_irsend that
            // takes a single String. If there is none, the stack trace is printed and irMethod
            // stays null.
            irMethod = irClass.getMethod("write_irsend", write_irsend);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        writeIrsendMethod = irMethod;
    }

    /**
     * Null until useIrdaService finds write_irsend. Below API 19, onCreateView copies whether it
     * is non-null into hasConsumerIr.
     */
    Method writeIrsendMethod;

    @TargetApi(23)
    public void useConsumerIrService() {
        // Stored for transmitConsumerIr, which calls transmit on it whenever hasConsumerIr is true
        // for a mapped button. This must therefore run before clicks arrive on API 19 and above.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    private void sendViaIrda(View v) {
        // The full string from parseIrCode, trailing comma included, is passed unsplit as the
        // single String argument of write_irsend.
        String patternString = irPatterns.get(v.getId());

        if (patternString != null) {
            if (hasConsumerIr && writeIrsendMethod != null) {
                try {
                    // Reflection failures, and exceptions thrown inside write_irsend (which arrive
                    // wrapped in InvocationTargetException), are printed and swallowed. A failed
                    // send therefore shows up only in the log.
                    writeIrsendMethod.invoke(irService, patternString);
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

    Boolean hasConsumerIr;
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        // Looks up the pattern by the clicked view's id, the same key that onCreateView used when
        // filling irPatterns.
        String patternString = irPatterns.get(v.getId());

        if (patternString != null) {
            if (hasConsumerIr) {
                // Element 0 is the carrier value and the rest are durations. For example,
                // "41451,546,1690," splits into three parts, giving frequency 41451 and pattern
                // [546, 1690].
                String[] splitPattern = patternString.split(",");
                int[] pattern;

                // The array is one shorter than the split parts so that the frequency is skipped.
                // A string holding only a frequency gives an empty pattern.
                pattern = new int[splitPattern.length-1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(splitPattern[i+1]);
                    Log.d("PATTERN", splitPattern[i+1]);
                }

                try {
                    // An IllegalArgumentException from transmit is printed and swallowed, so a
                    // rejected pattern has no other effect on the click. The FREQ line is logged
                    // only when transmit returns normally.
                    consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), pattern);
                    Log.d("FREQ", splitPattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The count is incremented before the API check, so buttons without a pattern still count.
        // Below API 19 it only grows, because the reset happens only in the API 19 branch.
        clickCount += 1;

        // Same API split as in onCreateView: 19 and above go through ConsumerIrManager, older versions
        // through the reflective service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Fires on the seventh, fourteenth and every later multiple-of-seven click, because
            // resetting to zero puts the next event seven clicks away.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the class name returned by getActivity() with "_RC" appended, so events from
                // different screens can be told apart.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");

                // Logged under the predefined join_group event name. group_id is fixed and only
                // item_id changes between screens.
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(v);
        }
    }

}
