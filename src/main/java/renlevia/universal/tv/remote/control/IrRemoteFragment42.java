/*
 * A fragment showing a view-flipper remote whose buttons send fixed infrared codes. onCreateView
 * inflates the layout, routes the remote buttons' clicks to this fragment, converts each hex code
 * with parseIrCode into a comma-separated pattern stored by button view id, and prepares one
 * transmitter chosen by SDK level. From KitKat on that transmitter is ConsumerIrManager; below
 * KitKat it is a write_irsend method found by reflection on the "irda" system service. onClick
 * repeats the same SDK test and calls the matching transmit method, which looks up the clicked
 * view's pattern and sends it. Both transmit paths read state that only onCreateView sets.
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

public class IrRemoteFragment42 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper flipper;
    /**
     * Set in onCreateView. Both transmit methods unbox it, so they must not run before onCreateView.
     */
    Boolean hasIrSupport;
    /**
     * Holds the object returned by getSystemService("irda"). It is only the target that
     * writeIrsendMethod is invoked on below KitKat.
     */
    Object irService;
    /**
     * Looked up in initIrdaService. It stays null if the service has no write_irsend(String), and
     * transmitLegacy then sends nothing.
     */
    Method writeIrsendMethod;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;
    /**
     * Set by initConsumerIr on KitKat and later, the same SDK range in which onClick calls
     * transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its converted pattern "value,d1,d2,...,". An id with no entry
     * gives null, which both transmit methods treat as nothing to send.
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Counts clicks since the last analytics event. On KitKat and later it goes back to 0 when it
     * reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Passes the whole converted string, trailing comma included, as the single String argument of
     * the reflected write_irsend. The pattern null check runs first, so the Boolean is not unboxed
     * for views with no entry. Reflection failures are printed and the click is dropped.
     */
    private void transmitLegacy(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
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

    /**
     * Splits the converted pattern into entry 0, passed to transmit as the frequency, and the
     * remaining entries as durations. For "39857,2496,624," split drops the empty tail and gives
     * three parts, so the duration array is [2496, 624].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern != null && hasIrSupport) {
            String[] patternStringArray = pattern.split(",");
            // One shorter than the parts, because index 0 holds the frequency value rather than a
            // duration.
            int[] patternIntArray = new int[patternStringArray.length - 1];
            for (int i = 0; i < patternIntArray.length; i++) {
                patternIntArray[i] = Integer.parseInt(patternStringArray[i + 1]);
                Log.d("PATTERN", patternStringArray[i + 1]);
            }
            // Only the frequency parse and the transmits are inside this try.
            // NumberFormatException extends IllegalArgumentException, so a bad frequency entry is
            // caught and printed here, while a bad duration in the loop above is not.
            try {
                int i = Integer.parseInt(patternStringArray[0]);
                consumerIrManager.transmit(i, patternIntArray);
                consumerIrManager.transmit(Integer.parseInt(patternStringArray[0]), patternIntArray);
                Log.d("FREQ", patternStringArray[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the seven-click analytics cycle starts from zero.
        clickCount = 0;
        flipButton = rootView.findViewById(R.id.view_flipper_button);
        flipper = rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Page changes on the flipper cross-fade, using the platform's fade animations.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new FourthScreenNextListener(this));
        // Must be set before any click; below KitKat the branch near the end of this method
        // resets it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        Button rc_one = rootView.findViewById(R.id.mute);
        Button rc_two = rootView.findViewById(R.id.powerOnOff);
        Button rc_three = rootView.findViewById(R.id.buttonAV);

        Button rc_1 = rootView.findViewById(R.id.button1);
        Button rc_2 = rootView.findViewById(R.id.button2);
        Button rc_3 = rootView.findViewById(R.id.button3);
        Button rc_4 = rootView.findViewById(R.id.button4);
        Button rc_5 = rootView.findViewById(R.id.button5);
        Button rc_6 = rootView.findViewById(R.id.button6);
        Button rc_7 = rootView.findViewById(R.id.button7);
        Button rc_8 = rootView.findViewById(R.id.button8);
        Button rc_9 = rootView.findViewById(R.id.button9);
        Button rc_0 = rootView.findViewById(R.id.button0);

        Button rc_index = rootView.findViewById(R.id.index);
        Button rc_ch_list = rootView.findViewById(R.id.Ch_list);
        Button rc_vol_up = rootView.findViewById(R.id.volume_UP);
        Button rc_ok_up = rootView.findViewById(R.id.Ok_Up);
        Button rc_ch_up = rootView.findViewById(R.id.channel_UP);
        Button rc_ok_left = rootView.findViewById(R.id.Ok_left);
        Button rc_ok = rootView.findViewById(R.id.Ok);
        Button rc_ok_right = rootView.findViewById(R.id.Ok_right);
        Button rc_vol_down = rootView.findViewById(R.id.volume_DOWN);
        Button rc_ok_down = rootView.findViewById(R.id.OK_Down);
        Button rc_ch_down = rootView.findViewById(R.id.channel_DOWN);
        Button rc_menu_full = rootView.findViewById(R.id.menu_full);

        // Every button wired here reports to onClick, where the clicked view's id alone selects
        // the code to send.
        rc_one.setOnClickListener(this);
        rc_two.setOnClickListener(this);
        rc_three.setOnClickListener(this);

        rc_1.setOnClickListener(this);
        rc_2.setOnClickListener(this);
        rc_3.setOnClickListener(this);
        rc_4.setOnClickListener(this);
        rc_5.setOnClickListener(this);
        rc_6.setOnClickListener(this);
        rc_7.setOnClickListener(this);
        rc_8.setOnClickListener(this);
        rc_9.setOnClickListener(this);
        rc_0.setOnClickListener(this);

        rc_index.setOnClickListener(this);
        rc_ch_list.setOnClickListener(this);
        rc_vol_up.setOnClickListener(this);
        rc_ok_up.setOnClickListener(this);
        rc_ch_up.setOnClickListener(this);
        rc_ok_left.setOnClickListener(this);
        rc_ok.setOnClickListener(this);
        rc_ok_right.setOnClickListener(this);
        rc_vol_down.setOnClickListener(this);
        rc_ok_down.setOnClickListener(this);
        rc_ch_down.setOnClickListener(this);
        rc_menu_full.setOnClickListener(this);


        Button rc_red = rootView.findViewById(R.id.red);
        Button rc_green = rootView.findViewById(R.id.green);
        Button rc_blue = rootView.findViewById(R.id.blue);
        Button rc_yellow = rootView.findViewById(R.id.yellow);

        // Red, green, blue and yellow get no entry in patternsByButtonId. Their clicks send
        // nothing but still count toward clickCount.
        rc_red.setOnClickListener(this);
        rc_green.setOnClickListener(this);
        rc_blue.setOnClickListener(this);
        rc_yellow.setOnClickListener(this);


        // Rebuilt on each onCreateView, and each code is converted once, up front. A click then
        // only has to split and parse decimal text.
        patternsByButtonId = new SparseArray<>();
        patternsByButtonId.put(R.id.powerOnOff, parseIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6")); //power Off
        patternsByButtonId.put(R.id.mute, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c")); //mute
        patternsByButtonId.put(R.id.buttonAV, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404")); //button AV

        patternsByButtonId.put(R.id.button1, parseIrCode("0000 0068 005b 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044b")); //button 1
        patternsByButtonId.put(R.id.button2, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0433")); //button 2
        patternsByButtonId.put(R.id.button3, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434")); //button 3
        patternsByButtonId.put(R.id.button4, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c")); //button 4
        patternsByButtonId.put(R.id.button5, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434")); //button 5
        patternsByButtonId.put(R.id.button6, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c")); //button 6
        patternsByButtonId.put(R.id.button7, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c")); //button 7
        patternsByButtonId.put(R.id.button8, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404")); //button 8
        patternsByButtonId.put(R.id.button9, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434")); //button 9
        patternsByButtonId.put(R.id.button0, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c")); //button 0

        patternsByButtonId.put(R.id.index, parseIrCode("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc")); //index
        patternsByButtonId.put(R.id.Ch_list, parseIrCode("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4")); //Ch list

        patternsByButtonId.put(R.id.Ok_Up, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec")); //Ok_Up
        patternsByButtonId.put(R.id.volume_UP, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patternsByButtonId.put(R.id.channel_UP, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));

        patternsByButtonId.put(R.id.Ok_left, parseIrCode("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        patternsByButtonId.put(R.id.Ok, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.Ok_right, parseIrCode("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));


        patternsByButtonId.put(R.id.volume_DOWN, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        patternsByButtonId.put(R.id.OK_Down, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
        patternsByButtonId.put(R.id.channel_DOWN, parseIrCode("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
        patternsByButtonId.put(R.id.menu_full, parseIrCode("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));

        // Prepares one transmitter per view creation. onClick makes the same SDK test, so the path
        // that sends always matches the one prepared here.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Below KitKat, support depends on reflection having found write_irsend rather than on
            // the package feature flag.
            hasIrSupport = writeIrsendMethod != null;
        }
        return rootView;
    }

    /**
     * Converts a space-separated hex IR code into a comma-separated pattern for the IR transmitters
     *
     * @param pattern String with the hex header and pulse-gap lengths, separated by spaces
     * @return String "frequency,pulse,gap,pulse,gap,...,"
     */

    protected String parseIrCode(String pattern) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList rejects the
        // remove and add calls below.
        List<String> patternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Token 0 is dropped, the next is read as the hex frequency, and the next two are dropped,
        // which leaves only durations. For "0000 0068 0000 000d 0060 0018 ..." the frequency is
        // 0x68 = 104 and the loop starts at "0060". Fewer than four tokens throws
        // IndexOutOfBoundsException.
        patternList.remove(0);
        int frequency = Integer.parseInt(patternList.remove(0), 16);
        patternList.remove(0);
        patternList.remove(0);
        for (int i = 0; i < patternList.size(); i++) {
            int factor;
            // Scaling depends on the device. On API 19 before 4.4.3 the raw count is used. On 4.4.3
            // and later, or on HTC, it is multiplied by 26, so "0060" gives 96 × 26 = 2496 and
            // "0018" gives 24 × 26 = 624. All other devices get the raw count for the legacy
            // service.
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                factor = Integer.parseInt(patternList.get(i), 16);
            else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                factor = Integer.parseInt(patternList.get(i), 16) * 26;
            else
                // older non-HTC devices keep the raw count, in decimal
                factor = Integer.parseInt(patternList.get(i), 16);
            // Replaces the hex token in place with its scaled decimal text, so the list ends up
            // holding only decimal durations.
            patternList.set(i,Integer.toString(factor));
        }
        // Frequency 104 gives 1000000 / (104 × 0.241246) ≈ 39857.18, which the int cast below
        // truncates to 39857. A zero frequency divides to Infinity, and that cast turns it into
        // Integer.MAX_VALUE.
        double pulseFactorInNanoseconds = (1000000d / ((double)frequency * 0.241246));

        // Inserted at index 0 so the value comes before the durations, the order
        // transmitConsumerIr reads.
        patternList.add(0, Integer.toString((int)pulseFactorInNanoseconds));
        String convertedCode = "";
        // Every part, the last one included, gets a trailing comma. String.split in
        // transmitConsumerIr discards the empty string this leaves at the end.
        for (String part : patternList)
            convertedCode += part + ",";
        return convertedCode;
    }

    /**
     * onCreateView calls this only below KitKat, after getSystemService("irda") returned non-null.
     * A missing write_irsend is printed and leaves writeIrsendMethod null.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");
        Class irdaService = irService.getClass();
        // write_irsend is looked up with exactly one String parameter, matching the single
        // converted pattern string that transmitLegacy passes.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irdaService.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Counted before the SDK branch, so clicks on buttons with no code are counted too.
        clickCount++;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Every seventh click logs one JOIN_GROUP event and restarts the count; clicks one to
            // six log nothing.
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to the package, so
                // the item id is that name followed by "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat only the legacy send happens; no analytics event is logged here.
            transmitLegacy(v);
        }
    }
}
