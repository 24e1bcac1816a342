/*
 * Shows a TV remote inside a view flipper and sends an infrared code for each button press.
 * onCreateView inflates the layout, makes this fragment the click listener of each IR button,
 * converts every code string with parseIrCode and stores the result by button id, then prepares a
 * sender by API level: ConsumerIrManager from 19 on, a reflective write_irsend call on the "irda"
 * service below. onClick repeats the same API test to pick transmitIr or sendIrReflective, and
 * both look up the clicked view's id in irCodes. From 19 on, every seventh click also logs a
 * Firebase Analytics join_group event.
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

public class RemoteControlFragment90 extends androidx.fragment.app.Fragment implements View.OnClickListener
{

    Button flipperButton;

    /**
     * Counts IR button clicks; from API 19 on onClick resets it to 0 on the seventh click, below
     * 19 it is never reset.
     */
    int clickCount;

    FirebaseAnalytics analytics;
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Maps a button's view id to the comma-separated frequency-then-durations string from
     * parseIrCode; both senders read it, and an id with no entry yields null, which they treat as
     * nothing to send.
     */
    SparseArray<String> irCodes;
    /**
     * The "irda" system service and its write_irsend method, filled only below API 19 by
     * initLegacyIr; irWriteMethod stays null when the lookup fails.
     */
    Object irService;
    Method irWriteMethod;
    /**
     * Filled only from API 19 on by initConsumerIr and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that both senders unbox; onCreateView assigns it on every run before any click
     * listener can fire, so it is non-null when read.
     */
    Boolean hasIrSupport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so a recreated view starts a new count toward the seventh
        // click.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new FlipperNextClickListener21(RemoteControlFragment90.this));
        // This is read before the IR setup below; below 19 the legacy setup sets it again from
        // the write_irsend lookup.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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

        // Built once per onCreateView with the running device's scaling already applied by
        // parseIrCode, so a click only looks up and splits a string. Each of the 29 buttons
        // registered above has an entry here.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.mute,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        irCodes.put(R.id.buttonAV,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050c"));
        irCodes.put(R.id.button1,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.button2,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button3,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button4,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button5,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button6,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button7,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button8,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button9,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.button0,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.index,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.Ch_list,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.volume_UP,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        irCodes.put(R.id.volume_DOWN,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        irCodes.put(R.id.channel_UP,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        irCodes.put(R.id.channel_DOWN,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        irCodes.put(R.id.menu_full,parseIrCode("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        irCodes.put(R.id.Ok,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050c"));
        irCodes.put(R.id.Ok_left,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050c"));
        irCodes.put(R.id.Ok_right,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050b"));
        irCodes.put(R.id.Ok_Up,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));
        irCodes.put(R.id.OK_Down,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));
        irCodes.put(R.id.red,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050c"));
        irCodes.put(R.id.green,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050b"));
        irCodes.put(R.id.blue,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 050b"));
        irCodes.put(R.id.yellow,parseIrCode("0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));

        int apiLevel = Build.VERSION.SDK_INT;
        // From 19 on, the ConsumerIrManager is fetched whatever hasIrSupport says, and transmitIr
        // checks the flag on each click. Below 19 the reflective service is set up only when it
        // exists, and the flag then says whether write_irsend was found.
        if (apiLevel >= 19) {
            initConsumerIr();
        } else if (apiLevel < 19 && getActivity().getSystemService("irda") != null) {
            initLegacyIr();
            hasIrSupport = irWriteMethod != null;
        }

        return rootView;
    }

    /**
     *
     * @param irData a '0000 0071 0000 0015...' style code
     * @return a comma-separated string of consumerIrManager-specific codes
     */
    protected String parseIrCode(String irData) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; the remove
        // and add calls below would otherwise throw UnsupportedOperationException. Words must be
        // separated by single spaces, since an empty token from a double space makes
        // Integer.parseInt throw NumberFormatException.
        List<String> list = new ArrayList<>(Arrays.asList(irData.split(" ")));

        // Remove "0000"
        list.remove(0);

        // Get frequency.
        int frequencyTemp = Integer.parseInt(list.remove(0), 16);

        // Remove rawLength values pair.
        list.remove(0);
        // After these four removes only the duration words are left; input with fewer than four
        // words throws IndexOutOfBoundsException in one of them.
        list.remove(0);

        // Convert values to integers.
        int temp;
        String tempString;
        // Each word is replaced in place by its decimal string, so the list length never changes
        // and index x stays in step; parseInt with radix 16 accepts upper- and lower-case hex
        // alike.
        for (int x = 0; x < list.size(); x++) {
            // Read inside the loop, but it has the same value for every word.
            int apiLevel = Build.VERSION.SDK_INT;
            // Scaling depends on the running API level. Level 19 before 4.4.3 keeps the raw word
            // value, and later levels multiply by 26, so 0x0020 becomes 32 or 832 and 0x0060
            // becomes 96 or 2496.
            if (apiLevel == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                temp = Integer.parseInt(list.get(x), 16);
            } else if (apiLevel >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                temp = Integer.parseInt(list.get(x), 16) * 26;
            } else {
                // Below 19 on other makers the word keeps its raw value, only turned into decimal.
                temp = Integer.parseInt(list.get(x), 16);
            }
            tempString = Integer.toString(temp);
            list.set(x, tempString);
        }

        // Convert frequency to Hz for consumerIrManager API
        frequencyTemp = (int) (1000000 / (frequencyTemp * .241246));
        tempString = Integer.toString(frequencyTemp);
        // The frequency goes in front of the durations so that element 0 of the result is the
        // carrier in Hz, which transmitIr relies on when it splits the string.
        list.add(0, tempString);

        // Every value, the last included, is followed by a comma. For "0000 0064 0000 0001 0020
        // 0060" the ×26 path returns "41451,832,2496," and a raw path returns "41451,32,96,".
        String ret = "";
        for (String s : list) {
            ret += s + ",";
        }

        return ret;
    }

    /**
     * Initialize reflective objects.
     */
    public void initLegacyIr() {

        // Fetched again rather than reused from the check in onCreateView; a null here would make
        // getClass below throw NullPointerException, so callers must make sure the service exists.
        irService = getActivity().getSystemService("irda");

        // Set up our reflective classes.
        Class<?> irServiceClass = irService.getClass();
        Class<?>[] paramDef = new Class[1];
        paramDef[0] = String.class;

        // Retrieve the IR method and store!
        try {
            // getMethod finds only a public method taking a single String; when none exists the
            // stack trace is printed, irWriteMethod stays null and onCreateView then sets
            // hasIrSupport to false.
            irWriteMethod = irServiceClass.getMethod("write_irsend", paramDef);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize ConsumerIrManager object.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Stored for transmitIr, which is the only reader of this field.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Send a reflective method invocation IR command.
     *
     * @param v the View that called it
     */
    private void sendIrReflective(View v) {
        String code = irCodes.get(v.getId());
        // Nothing is sent for a view with no table entry, when the device does not report the IR
        // feature or when write_irsend was not found.
        if (code != null && hasIrSupport && irWriteMethod != null) {
            try {
                // The whole stored string, frequency first and trailing comma included, is passed
                // as the single String argument; any of the three caught exceptions is printed and
                // the click then does nothing more.
                irWriteMethod.invoke(irService, code);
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
     * Send an actual ConsumerIr Manager command.
     *
     * @param v the View that called it
     */
    @TargetApi(23)
    private void transmitIr(View v) {
        String code = irCodes.get(v.getId());
        // Only the table entry and hasIrSupport are checked here; the manager used is the one
        // initConsumerIr stored when the view was created.
        if (code != null && hasIrSupport) {
            String sCode[] = code.split(",");
            // Element 0 is the frequency, so the pattern is one shorter than the split;
            // String.split drops the trailing empty string left by the final comma. For
            // "41451,832,2496," the split gives three strings, iCode becomes {832, 2496} and 41451
            // is the frequency.
            int iCode[] = new int[sCode.length - 1];
            for (int x = 0; x < iCode.length; x++) {
                iCode[x] = Integer.parseInt(sCode[x + 1]);
                Log.d("PATTERN", sCode[x + 1]);

            }
            try {
                // An IllegalArgumentException from transmit is printed and dropped, so a rejected
                // pattern leaves the click with no effect; FREQ is logged only after a send that
                // did not throw.
                consumerIrManager.transmit(Integer.parseInt(sCode[0]), iCode);
                Log.d("FREQ", sCode[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Counted before the API test, so clicks below 19 also raise it even though only the 19+
        // branch reads and resets it.
        clickCount++;
        int apiLevel = Build.VERSION.SDK_INT;
        // The send path uses the same API test as onCreateView, so only the sender initialised there is
        // used.
        if (apiLevel >= 19) {
            transmitIr(v);
            // Track 7 clicks and joining in a group
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id joins the hosting activity's class name, relative to its package,
                // with the suffix "_RC", so events from different activities carry different ids.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (apiLevel < 19) {
            sendIrReflective(v);
        }
    }

}
