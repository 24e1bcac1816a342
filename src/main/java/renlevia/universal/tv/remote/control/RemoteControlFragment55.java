/*
 * Drives one on-screen TV remote by mapping each remote button's view id to an IR code string
 * built once per view creation. On API 19 and above a click sends that string through the platform
 * consumer IR manager. Below 19 it goes through a write_irsend method found by reflection on the
 * irda system service. onCreateView wires every button to onClick, fills irCodes and picks the
 * back end, and hasIrSupport gates both send paths. A separate button steps a ViewFlipper with
 * fade animations, and on API 19 and above every seventh remote press logs an analytics event.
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

public class RemoteControlFragment55 extends androidx.fragment.app.Fragment implements android.view.View.OnClickListener {
    /**
     * Reflective handle to write_irsend(String) on the irda service. It stays null unless
     * initIrdaService finds the method, and transmitViaIrda sends nothing while it is null.
     */
    Method writeIrsendMethod;
    /**
     * Assigned only on API 19 and above by initConsumerIr. transmitConsumerIr calls transmit on
     * it, and onCreateView sets it before returning the view that holds the buttons.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Object returned for the "irda" system service, used as the receiver when writeIrsendMethod
     * is invoked.
     */
    Object irdaService;
    /**
     * Presses counted since the last analytics event. It is reset to 0 in onCreateView and after
     * each logged event.
     */
    int clickCount;
    /**
     * Maps a button's view id to the string from buildIrPattern: frequency first, then durations,
     * with a trailing comma. Ids with no entry return null, and both send paths then do nothing.
     */
    SparseArray<String> irCodes;
    FirebaseAnalytics firebaseAnalytics;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    /**
     * Given its own listener instead of this fragment, so its clicks do not go through onClick
     * here.
     */
    Button flipperButton;
    /**
     * Boxed Boolean, set in onCreateView before any button listener is attached.
     */
    Boolean hasIrSupport;
    View rootView;

    /**
     * Pre-19 send path. It passes the whole stored string, frequency and trailing comma included,
     * as the single argument to write_irsend. Reflection failures are printed and swallowed, so a
     * failed press has no visible effect.
     */
    private void transmitViaIrda(View view) {
        String value = this.irCodes.get(view.getId());
        if (value != null && this.hasIrSupport && this.writeIrsendMethod != null) {
            try {
                this.writeIrsendMethod.invoke(this.irdaService, value);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * API 19+ send path. It splits the stored string, uses the first field as the carrier
     * frequency and the rest as the duration array. Example: "38000,832,832," splits into three
     * fields, because split drops the trailing empty field, giving frequency 38000 and pattern
     * {832, 832}.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String value = this.irCodes.get(view.getId());
        if (value != null && this.hasIrSupport) {
            String[] s = value.split(",");
            int[] pattern = new int[(s.length - 1)];
            for (int i = 0; i < pattern.length; i++) {
                // Offset by one because s[0] is the frequency. A non-numeric field throws
                // NumberFormatException here, outside the try below, so it leaves onClick
                // uncaught.
                pattern[i] = Integer.parseInt(s[i + 1]);
                Log.d("PATTERN", s[i + 1]);
            }
            try {
                // The same frame is transmitted twice back to back. An IllegalArgumentException
                // from transmit, or a NumberFormatException from parsing s[0], is printed and the
                // press is dropped.
                this.consumerIrManager.transmit(Integer.parseInt(s[0]), pattern);
                this.consumerIrManager.transmit(Integer.parseInt(s[0]), pattern);
                Log.d("FREQ", s[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Assigns every field that the click handlers read before the root view is returned. Calling
     * it again rebuilds the codes, the counter and the back end for the new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.view_flipper, container, false);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Restarted with each new view, so a recreated view begins a fresh run of seven presses.
        this.clickCount = 0;
        this.flipperButton = (Button) this.rootView.findViewById(R.id.view_flipper_button);
        this.viewFlipper = (ViewFlipper) this.rootView.findViewById(R.id.viewflipper);
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        this.viewFlipper.setInAnimation(this.fadeInAnimation);
        this.viewFlipper.setOutAnimation(this.fadeOutAnimation);
        this.flipperButton.setOnClickListener(new FlipperNextClickListener14(this));
        // Checked once per view creation, and below 19 reset from the irda lookup. When it is
        // false, both transmit paths send nothing.
        this.hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        // Rebuilt each time onCreateView runs. A second put for the same id replaces the first.
        this.irCodes = new SparseArray<>();
        // Each code is converted once here, so the device-dependent scaling in buildIrPattern is
        // fixed at view creation. The index, Ch_list, red, green, blue and yellow buttons get
        // listeners above but no entry, so pressing them only advances clickCount.
        this.irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        this.irCodes.put(R.id.mute, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        this.irCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        this.irCodes.put(R.id.button1, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        this.irCodes.put(R.id.button2, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        this.irCodes.put(R.id.button3, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        this.irCodes.put(R.id.button4, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        this.irCodes.put(R.id.button5, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        this.irCodes.put(R.id.button6, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        this.irCodes.put(R.id.button7, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        this.irCodes.put(R.id.button8, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        this.irCodes.put(R.id.button9, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        this.irCodes.put(R.id.button0, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0CC5"));
        this.irCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        this.irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        this.irCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        this.irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        this.irCodes.put(R.id.menu_full, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));
        this.irCodes.put(R.id.Ok, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        // Ok_left, Ok_right, Ok_Up and OK_Down use exactly the same strings as volume_UP,
        // volume_DOWN, channel_UP and channel_DOWN, so each pair sends identical signals.
        this.irCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        this.irCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        this.irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        this.irCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        // On API 19 and above the manager is fetched even without the feature, since transmit
        // checks the flag itself. Below 19 write_irsend is looked up only when the irda service
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this branch the hasSystemFeature result stays as the gate for transmitConsumerIr.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // If write_irsend is missing, writeIrsendMethod stays null and the next line turns
            // hasIrSupport off. When the irda service is absent neither branch runs: the feature
            // flag is kept, but writeIrsendMethod stays null, so transmitViaIrda still sends
            // nothing.
            initIrdaService();
            this.hasIrSupport = this.writeIrsendMethod != null;
        }
        return this.rootView;
    }

    /* Converts a Pronto hex code into "frequency,duration,duration,..." form. */
    protected String buildIrPattern(String rawHex) {
        // Grows by one token plus a comma per step, so a non-empty result always ends with ','.
        String pattern = "";
        // Copied into an ArrayList because Arrays.asList is fixed-size and header tokens are
        // removed below. Input with fewer than four space-separated tokens throws
        // IndexOutOfBoundsException from these removes.
        List<String> hexBytes = new ArrayList<>(Arrays.asList(rawHex.split(" ")));
        // Drops the first header token, which leaves the second token at index 0.
        hexBytes.remove(0);
        // Parsed as hexadecimal and used only for the frequency computed after the loop.
        int ratio = Integer.parseInt(hexBytes.remove(0), 16);
        // The third and fourth header tokens are discarded, so only duration words remain for the
        // loop.
        hexBytes.remove(0);
        hexBytes.remove(0);
        // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes the unscaled
        // branch. The branch choice is the same for every token of one call.
        for (int i = 0; i < hexBytes.size(); i++) {
            // Example: "0020" is 32, which stays 32 on API 19 before 4.4.3. It becomes 32 * 26 =
            // 832 from 4.4.3 or on any HTC device. Other devices below 19 get the plain decimal
            // count.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                hexBytes.set(i, Integer.toString(Integer.parseInt(hexBytes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                hexBytes.set(i, Integer.toString(Integer.parseInt(hexBytes.get(i), 16) * 26));
            } else {
                hexBytes.set(i, Integer.toString(Integer.parseInt(hexBytes.get(i), 16)));
            }
        }
        // The frequency is added in front after the loop, so it is not scaled. Example: a ratio
        // token of 0064 (100) gives 1.0E6 / (100 * 0.241246) = 41451.46, which the int cast
        // truncates to 41451.
        hexBytes.add(0, Integer.toString((int) (1.0E6d / (((double) ratio) * 0.241246d))));
        for (String hex : hexBytes) {
            pattern = pattern + hex + ",";
        }
        return pattern;
    }

    /**
     * Looks up write_irsend(String) by reflection, and a missing method is printed and leaves
     * writeIrsendMethod null. onCreateView calls this only after getSystemService("irda") returned
     * non-null, because getClass() on null would throw.
     */
    public void initIrdaService() {
        this.irdaService = getActivity().getSystemService("irda");
        try {
            this.writeIrsendMethod = this.irdaService.getClass().getMethod("write_irsend", new Class[]{String.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        // Incremented on every press on both API paths, including buttons with no IR code, but
        // only the API 19+ branch compares and resets it.
        this.clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Logs an analytics event on every seventh button press.
            if (this.clickCount == 7) {
                // Reset before logging, so the next event needs seven more presses.
                this.clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is getActivity().getLocalClassName() with "_RC" appended.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                this.firebaseAnalytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Sends through the reflective write_irsend handle prepared by initIrdaService. No
            // analytics event is logged on this path.
            transmitViaIrda(v);
        }
    }
}
