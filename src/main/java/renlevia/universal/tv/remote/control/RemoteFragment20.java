/*
 * Turns taps on a TV remote layout into infrared sends and picks one of two send paths by API
 * level. onCreateView inflates the layout and wires the remote buttons to onClick. It converts
 * each button's hex code through buildPattern into a "frequency,duration,..." string, stores it in
 * irCodes by view id, and then sets up either a ConsumerIrManager (API 19 and up) or the reflected
 * irda service (below 19). onClick passes the tapped view to transmitConsumerIr, which splits and
 * parses the stored string, or to sendViaIrda, which passes it whole. Both paths read fields
 * filled in onCreateView, and on API 19 and up every seventh tap also logs an analytics event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;
import androidx.fragment.app.Fragment;

/**
 * Acts as the click listener itself, so all remote buttons share onClick; only the flipper button
 * gets a separate listener.
 */
public class RemoteFragment20 extends Fragment implements View.OnClickListener{
    /**
     * Set only by initIrdaService, so it stays null on API 19 and up, where nothing reads it.
     */
    Object irdaService;
    /**
     * The write_irsend(String) method found on the irda service's class; it is null if the lookup
     * failed or never ran, and sendViaIrda then sends nothing.
     */
    Method irsendMethod;
    /**
     * Boxed and null until onCreateView runs; the send methods unbox it, so they must only run after onCreateView
     * has set it.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to the string buildPattern made, such as "38028,8892,4446,546,...,"
     * with its trailing comma. It is filled in onCreateView after the listeners are set, but still
     * within the same call, so before any tap can be handled.
     */
    SparseArray<String> irCodes;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    /**
     * Stock fade-in and fade-out animations that onCreateView attaches to the ViewFlipper.
     */
    Animation inAnimation, outAnimation;
    /**
     * Counts clicks toward the analytics event in onClick; onCreateView resets it to zero.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used only by the seventh-tap event in onClick.
     */
    FirebaseAnalytics analytics;

    /**
     * Set only by initConsumerIr on API 19 and up; onClick reaches transmitConsumerIr, its only
     * reader, on that same range.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Passes the whole comma-separated string to the reflected write_irsend method. An id with no
     * entry, or a device without the IR feature or write_irsend, sends nothing.
     */
    private void sendViaIrda(View view) {
        // An id with no entry gives null here and nothing is sent; each button wired to onClick in
        // onCreateView has an entry.
        String pattern = irCodes.get(view.getId());
        // hasIrSupport is unboxed here, so onCreateView must already have set it. Below API 19
        // without an irda service the flag is just the feature check while irsendMethod stays
        // null, so the null test is what stops the call then.
        if (pattern != null && hasIrSupport && irsendMethod != null) {
            try {
                // The stored string goes over unchanged, trailing comma included; any of the three
                // reflection failures is printed and the tap is dropped.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {

        }
    }

    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        // Same lookup as sendViaIrda: ids without an entry, or a device without the IR feature,
        // send nothing.
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrSupport) {
            // String.split drops trailing empty strings, so buildPattern's trailing comma adds no
            // empty element: "38028,8892,4446," splits into three elements.
            String arr[] = pattern.split(",");
            int cnt = 0;
            // Element 0 is the frequency, so the duration array is one shorter than arr; for the
            // three-element example it holds 8892 and 4446.
            int[] inpattern = new int[arr.length - 1];
            for (int i = 0; i < inpattern.length; i++) {
                // The values are already decimal and scaled, because buildPattern converted them
                // when onCreateView built irCodes.
                inpattern[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", arr[i + 1]);
            }
            try {
                // The frequency comes from element 0, 38028 in the example. An
                // IllegalArgumentException from this parse or from transmit is printed, and the
                // tap sends nothing.
                consumerIrManager.transmit(Integer.parseInt(arr[0]), inpattern);
                // cnt never changes from 0, so this logs arr[0], the frequency.
                Log.d("FREQ", arr[cnt]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {

        }
    }

    /**
     * Adds nothing to the superclass's resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; every later findViewById searches this
        // view.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded with the application context, not the fragment's.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);


        // The flipper button gets its own listener, built with this fragment, so its taps never
        // reach onClick, the IR code or the click counter.
        flipperButton.setOnClickListener(new SecondFlipperNextClickListener3(this));

        // Read before any click can reach the send methods; below API 19 the IR setup below sets
        // it again.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // One reused local wires the 29 remote buttons to onClick. A button added here also needs
        // a put into irCodes below, or its taps reach onClick but send nothing.
        Button menuBtn = (Button) rootView.findViewById(R.id.mute);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.powerOnOff);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.buttonAV);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button0);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button1);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button2);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button3);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button4);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button5);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button6);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button7);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button8);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.button9);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.index);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.Ch_list);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.Ok_Up);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.volume_UP);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.channel_UP);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.Ok_left);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.Ok);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.Ok_right);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.volume_DOWN);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.channel_DOWN);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.OK_Down);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.menu_full);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.red);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.green);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.blue);
        menuBtn.setOnClickListener(this);
        menuBtn = (Button) rootView.findViewById(R.id.yellow);
        menuBtn.setOnClickListener(this);


        // A new map is built on every onCreateView, so a recreated view gets fresh entries; the
        // strings are computed once here, not on each tap.
        irCodes = new SparseArray<String>();
        // Each put converts its hex code at once through buildPattern, so the stored numbers
        // already carry the API-level scaling chosen there.
        irCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button1, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button2, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button3, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button4, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button5, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button6, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button7, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button8, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button9, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button0, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.red, buildPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.green, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0155 0055 0015 0E40"));
        irCodes.put(R.id.blue, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));

        int SDK_INT = Build.VERSION.SDK_INT;
        // On API 19+ the manager is fetched whether or not the feature exists; hasIrSupport is
        // checked again at send time. Below 19 the irda service is looked up only when it exists,
        // and the flag then says whether write_irsend was found.
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched here; hasIrSupport keeps the feature flag read earlier.
            initConsumerIr();
        } else if (SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Replaces the feature flag read earlier: below API 19, with an irda service present,
            // support means write_irsend was found, whatever the feature flag said.
            hasIrSupport = irsendMethod != null;
        }
        // The fragment displays this view, and it is also kept in rootView.
        return rootView;
    }

    /* Converts a Pronto hex code into a comma-separated "frequency,pattern..." string.
     *
     * Example for input:
     * 0000 006D 0022 0002 0156 00AB 0015 0015 ...
     *
     * 0000 = raw format field, dropped
     * 006D hex -> 109 dec yields the frequency F = (1000000/(109*0.241246)) = 38 kHz
     * 0022 and 0002 = sequence lengths, dropped
     * the remaining words are the on/off durations of the pattern
     */

    protected String buildPattern(String irps) {
        // Copied into an ArrayList because the Arrays.asList view is fixed-size and remove would
        // throw. The split is on single spaces, so a double space yields an empty token that
        // parseInt rejects with NumberFormatException.
        List<String> patternString = new ArrayList<>(Arrays.asList(irps.split(" ")));
        String retval = "";
        int frequency = 0;
        int pattern;

        // Four words are taken off the front, so the input needs at least four, or remove throws
        // IndexOutOfBoundsException; afterwards index 0 is the first duration word.
        patternString.remove(0);                                        // Raw format 0-field
        // The header word is parsed as hex, 006D giving 109; it becomes a frequency only after the
        // loop.
        frequency = Integer.parseInt(patternString.remove(0), 16);      // Raw format Frequency
        patternString.remove(0);                                        // sequence length
        patternString.remove(0);                                        // sequence length

        // Translate the remaining hex words to decimal durations; on API 19 before 4.4.3 they stay
        // as counts, on later API 19+ or HTC devices they are scaled by 26, otherwise unscaled
        for (int i = 0; i < patternString.size(); i++) {
            // Every pattern in onCreateView goes through here, so the same hex table yields different
            // numbers on different API levels.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check compares strings, not numbers: "4.4.2" and "4.4" both sort
                // before "4.4.3" and land here, while "4.4.4" takes the scaled branch.
                pattern = Integer.parseInt(patternString.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scaling examples: 0015 is 21 and becomes 546, 003F is 63 and becomes 1638, and
                // 0156 is 342 and becomes 8892. Below API 19, only HTC devices reach this branch.
                pattern = Integer.parseInt(patternString.get(i), 16) * 26;
            }else{
                // The word becomes its plain decimal count, unscaled, like on API 19 before 4.4.3.
                pattern = Integer.parseInt(patternString.get(i), 16);
            }
            // Written back at the same index, so the durations keep their order.
            patternString.set(i, Integer.toString(pattern));
        }
        // Traced for 006D: 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the
        // cast cuts to 38028. The frequency is not scaled by 26 on any branch, and a zero word
        // gives a double Infinity that the int cast turns into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * (0.241246)));
        // Put first so both send paths find the frequency as element 0.
        patternString.add(0, Integer.toString(frequency));
        Iterator<String> iterator = patternString.iterator();
        // Every element, the last included, is followed by a comma, so the result always ends with
        // ",".
        while (iterator.hasNext()) {
            retval = retval + iterator.next() + ",";
        }
        // Example on API 19 from 4.4.3 on: the power code yields
        // "38028,8892,4446,546,546,546,546,546,1638,...", ending with a comma.
        return retval;
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. Called
     * only below API 19 and only when the irda service exists.
     */
    public void initIrdaService() {
        Class irdaClass = null;
        Class[] params = new Class[1];
        params[0] = String.class;
        // Looked up again rather than reusing the lookup in onCreateView; that caller's non-null
        // check is what keeps getClass from throwing.
        irdaService = getActivity().getSystemService("irda");
        irdaClass = irdaService.getClass();

        try {
            // getMethod finds only a public method taking exactly one String. If there is none,
            // irsendMethod stays null and onCreateView then sets hasIrSupport to false.
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called on every API 19+ run, whether or not the IR feature exists; transmitConsumerIr
        // checks hasIrSupport before using it.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // Counts every tap routed here on all API levels, including ids with no code; only the API
        // 19+ branch resets it.
        clickCount++;
        int SDK_INT = Build.VERSION.SDK_INT;
        // The API split must match the one in onCreateView. consumerIrManager is set only on 19+, and
        // irdaService and irsendMethod are set only below 19.
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);
            // Taps 1 to 6 do nothing extra; tap 7 logs and resets the count to 0. Below API 19 the
            // count keeps growing and no event is logged.
            if(clickCount==7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC"; getActivity() must not be null while a tap is handled.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group",bundle);
            }
        } else if (SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 only the reflected path is used, and the analytics event never fires.
            sendViaIrda(view);

        }

    }
    }
