/*
 * Inflates a TV remote layout with a cross-fading ViewFlipper, registers this fragment as the
 * click listener of each remote button, and maps button view ids to IR strings that buildIrPattern
 * builds from Pronto hex codes. On API 19 and up, a click goes to sendConsumerIr, which splits the
 * stored "frequency,duration,...," string and calls ConsumerIrManager.transmit. Below 19 it goes
 * to sendIrdaCode, which calls a write_irsend method found by reflection on the "irda" system
 * service. onCreateView must run before any click, since it fills irCodes, hasIrEmitter and the IR
 * handles that both send methods read. On API 19 and up, every seventh button click also logs one
 * analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

public class RemoteFragment10 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Set as the flipper's in-animation in onCreateView; fadeOutAnimation is its out-animation, so
     * each page change cross-fades.
     */
    Animation fadeInAnimation;
    /**
     * Page-flip button; its clicks go to a FlipperNextListenerJh given this fragment, not to
     * onClick here.
     */
    Button flipButton;
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeOutAnimation;
    /**
     * Null until onCreateView. It then holds the FEATURE_CONSUMER_IR answer, except below API 19
     * with an irda service present, where it is true only if write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to the comma string from buildIrPattern, e.g. "41451,260,520,": the
     * carrier frequency first, then the durations. Ids with no entry give null.
     */
    SparseArray<String> irCodes;
    /**
     * Clicks since the last analytics event; set to 0 in onCreateView and again after each seventh
     * click on API 19+.
     */
    int clickCount;
    /**
     * write_irsend(String) found by reflection; stays null unless initIrda ran and the method was
     * found.
     */
    Method irWriteMethod;
    /**
     * The irda system service that irWriteMethod is invoked on; only set below API 19.
     */
    Object irService;
    FirebaseAnalytics analytics;
    /**
     * Set by initConsumerIr on API 19+, even on devices without an emitter; sendConsumerIr only
     * uses it while hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Below API 19, passes the clicked button's whole stored string to write_irsend on irService.
     * Any reflection failure, including an exception thrown inside write_irsend, is printed and
     * dropped, so a failed send has no visible effect.
     */
    private void sendIrdaCode(View v) {
        String irCodeString = irCodes.get(v.getId());
        // hasIrEmitter is a Boolean set in onCreateView, so this unboxing needs the view to have been
        // created. Buttons with no mapped code send nothing.
        if (null != irCodeString && hasIrEmitter && irWriteMethod != null) {
            try {
                irWriteMethod.invoke(irService, irCodeString);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
            } catch (InvocationTargetException ite) {
                ite.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    private void sendConsumerIr(View v) {
        String irCodeString = irCodes.get(v.getId());
        if (null != irCodeString && hasIrEmitter) {
            // String.split drops trailing empty strings, so the final comma adds no field. For
            // "41451,260,520," codes is [41451, 260, 520], irPattern is {260, 520}, and transmit
            // gets 41451 Hz.
            String[] codes = irCodeString.split(",");
            int[] irPattern = new int[codes.length - 1];
            // Pattern slot i reads codes[i + 1], which skips the frequency field.
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(codes[i + 1]);
                Log.d("PATTERN", codes[i + 1]);

            }
            // An IllegalArgumentException from transmit is printed and swallowed, so the FREQ log
            // line appears only after a transmit that did not throw.
            try {
                consumerIrManager.transmit(Integer.parseInt(codes[0]), irPattern);
                Log.d("FREQ", codes[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarting the count here means a recreated view begins a fresh seven-click cycle.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, so its clicks never reach onClick, never send IR
        // and never count toward analytics.
        flipButton.setOnClickListener(new FlipperNextListenerJh(RemoteFragment10.this));
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // Read before any click, which depends on it; below 19 the IR init branch sets it again.
        hasIrEmitter = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        Button mute, powerOnOff, buttonAV, button0, button1, button2, button3, button4, button5, button6, button7,
                button8, button9, index, Ch_list, vol_up, ch_up, okUp, okRight, ok, okLeft, ok_down, vol_down, ch_down,
                menu, red, green, blue, yellow;


        // Each remote button registers this fragment as its listener. onClick then finds the code
        // by the clicked view's id, so these ids must match the irCodes keys below.
        mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        okUp = (Button) rootView.findViewById(R.id.Ok_Up);
        okUp.setOnClickListener(this);

        vol_up = (Button) rootView.findViewById(R.id.volume_UP);
        vol_up.setOnClickListener(this);

        ch_up = (Button) rootView.findViewById(R.id.channel_UP);
        ch_up.setOnClickListener(this);

        okLeft = (Button) rootView.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);

        ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        okRight = (Button) rootView.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);

        vol_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        vol_down.setOnClickListener(this);

        ch_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        ch_down.setOnClickListener(this);

        ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Codes are built once per view creation. buildIrPattern's output depends on the device's
        // API level, release string and maker, so the stored strings differ between devices.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.mute,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.buttonAV,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button1,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button2,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button3,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button4,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button5,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button6,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button7,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button8,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button9,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.button0,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));

        irCodes.put(R.id.index,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.Ch_list,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.volume_UP,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.Ok_Up,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        // Longer codes like this one give longer patterns, because buildIrPattern drops both count
        // words and converts every word after them, whatever the counts say.
        irCodes.put(R.id.channel_UP,
                buildIrPattern("0000 006d 0024 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0769 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.Ok_left,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.Ok_right,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));

        irCodes.put(R.id.volume_DOWN,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irCodes.put(R.id.OK_Down,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        irCodes.put(R.id.channel_DOWN,
                buildIrPattern("0000 006d 0024 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0768 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));

        irCodes.put(R.id.menu_full,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));

        irCodes.put(R.id.red,
                buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
        // Each code's own frequency word sets its carrier, so entries need not share one
        // frequency.
        irCodes.put(R.id.green,
                buildIrPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        irCodes.put(R.id.blue,
                buildIrPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        irCodes.put(R.id.yellow,
                buildIrPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));


        // On 19+ the manager is fetched even without an emitter. The irda service is only looked
        // up when it exists, and the flag then says whether write_irsend was found.
        int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            initConsumerIr();
        } else if (version < 19 && getActivity().getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = irWriteMethod != null;
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...,"
    protected String buildIrPattern(String s) {

        // Splits on single spaces, so words must be separated by exactly one space; an empty token
        // would make parseInt throw. The list is copied into an ArrayList because the list from
        // Arrays.asList has a fixed size and remove would throw.
        List<String> irList = new ArrayList<>(Arrays.asList(s.split(" ")));
        // drop the leading format word
        irList.remove(0);
        // Get the carrier frequency
        int freq = Integer.parseInt(irList.remove(0), 16);
        // Converts the frequency word to hertz. For a word of 0x0064 (100), 1000000 / (100 *
        // 0.241246) ≈ 41451.46, and the cast truncates it to 41451. A word of 0 divides by 0.0 and
        // gives Infinity, which the cast turns into Integer.MAX_VALUE.
        freq = (int) (1000000 / (freq * 0.241246));
        // drop the two burst pair counts
        irList.remove(0);
        irList.remove(0);
        // Android 4.4 before 4.4.3: raw carrier cycle counts

        for (int i = 0; i < irList.size(); i++) {
            // On API 19 before 4.4.3 the first branch wins, and on later 19+ the second always
            // applies. The HTC check therefore only matters below 19. Below 19 on other makers,
            // the durations become unscaled decimal counts.
            int j;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                j = Integer.parseInt(irList.get(i), 16);
                irList.set(i, Integer.toString(j));
            }
            // Android >= 4.4.3 or HTC: cycle counts times roughly 26 us per carrier period
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example, 0x000a = 10 cycles becomes 260 on API 21+, but stays 10 on API
                // 19 before 4.4.3.
                j = Integer.parseInt(irList.get(i), 16) * 26;
                irList.set(i, Integer.toString(j));
            } else {
                j = Integer.parseInt(irList.get(i), 16);
                irList.set(i, Integer.toString(j));
            }
        }

        // The frequency is put back in front only after the loop, so it is never scaled like the
        // durations.
        irList.add(0, Integer.toString(freq));

        // Every field, the last one included, gets a trailing comma. For frequency 41451 and words
        // 000a 0014 on API 21, the result is "41451,260,520,". sendConsumerIr relies on split
        // dropping that final empty field.
        s = "";
        for (String pattern : irList) {
            s = s + (pattern + ",");
        }

        return s;
    }

    /**
     * Looks up the irda system service and finds its public write_irsend(String) by reflection.
     * Callers must first check that the service is non-null, since getClass on null would throw.
     * If the method is missing, the exception is printed and irWriteMethod keeps its earlier
     * value, null on first use, which onCreateView turns into hasIrEmitter false.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class irServiceClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irWriteMethod = irServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
        }
    }

    /**
     * Stores the ConsumerIrManager without checking it for null or for an emitter; sendConsumerIr
     * relies on hasIrEmitter to skip it on devices without one.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every remote button click lands here. On API 19+ the code goes out through ConsumerIrManager
     * and the count drives analytics. Below 19 it goes through the reflected irda call, and no
     * event is logged.
     */
    @Override
    public void onClick(View v) {
        //Analytics
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // Fires on every seventh click: clicks 1 to 6 only count, click 7 logs one join_group
            // event and resets the count to 0, so click 14 logs the next one.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the host activity's local class name followed by "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCode(v);
        }
    }
}
